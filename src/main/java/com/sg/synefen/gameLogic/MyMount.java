/*
 * Holds one mount's id and level and caches that level's row from its MyMountData. The level
 * getters read columns of that row; the rest read the mount data.
 */
package com.sg.synefen.gameLogic;

/**
 * A mount at a level, from MyData.mountData (level row columns as in MyRoleData).
 */
public class MyMount {
	private final int id;
	private final MyMountData data;
	private int level;
	private float[] row;

	public MyMount(int mountId, int level) {
		id = mountId;
		// mountId must be a key of MyData.mountData.
		data = MyData.mountData.get(mountId);
		setLevelData(level);
	}

	/** 设置等级并读取该等级的属性；超过最大等级按最大等级算 */
	public void setLevelData(int level) {
		this.level = level;
		// Rows are indexed from level 1, so level must be at least 1; for example, levelMax 10
		// with level 12 reads row index 9, while getLevel still returns 12.
		row = data.getMountLevelData()[Math.min(level, data.getLevelMax()) - 1];
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return data.getName();
	}

	public int getLevel() {
		return level;
	}

	public int getLevelMax() {
		return data.getLevelMax();
	}

	public int getBuyCost() {
		return data.getBuyCost();
	}

	public int getUpCost() {
		// The cast truncates the float column.
		return (int) row[8];
	}

	/** 0 金币，其他为钻石 */
	public int getUpCostType() {
		return (int) row[9];
	}

	public int getCoinPercent() {
		return (int) row[1];
	}

	public int getScorePercent() {
		return (int) row[2];
	}

	public float getMagnetTime() {
		return row[3];
	}

	public int getGoldFrequently() {
		return (int) row[4];
	}

	public float getPowerTime() {
		return row[5];
	}

	public float getRushTime() {
		return row[6];
	}

	public float getEscalatorTime() {
		return row[7];
	}

	public int getEnemyKillIncrement() {
		return data.getEnemyKillIncrement();
	}

	public boolean isFiveBonus() {
		return data.isFiveBonus();
	}

	public boolean isOpenFly() {
		return data.isOpenFly();
	}
}
