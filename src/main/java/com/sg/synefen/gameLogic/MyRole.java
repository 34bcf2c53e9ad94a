/*
 * Combines a role's fixed data with a chosen level and advance level. The constructor picks one of
 * the four skill-id arrays by advance level and keeps the stats row for the level. Level getters
 * read columns of that row, the equip percentages add 5 per advance level, and each ability check
 * scans the skill array for one id; glide and triple jump also accept the role's own flags.
 */
package com.sg.synefen.gameLogic;

/**
 * A role at a level and advance level, from MyData.roleData. Stats come from the level row; the
 * ability flags come from the skills of the advance level (skill ids as named in
 * MyRoleChooseGroup.getSkillName), glide and triple jump also from the role's own data.
 */
public class MyRole {
	/** 开局冲刺的距离，骑宠飞行的最小值也是400 */
	private static final int OPEN_FLY_LENGTH = 400;
	/** 进阶每级的金币与得分加成（百分比） */
	private static final int ADVANCE_PERCENT = 5;

	private final int id, advanceLevel;
	private final MyRoleData data;
	private final int[] skills;
	private int level;
	private float[] row;

	public MyRole(int roleId, int level, int advanceLevel) {
		id = roleId;
		this.advanceLevel = advanceLevel;
		data = MyData.roleData.get(roleId);
		int[][] all = { data.getSkill0(), data.getSkill1(), data.getSkill2(), data.getSkill3() };
		// advanceLevel must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
		skills = all[advanceLevel];
		setLevelData(level);
	}

	/** 设置等级并读取该等级的属性；超过最大等级按最大等级算 */
	public void setLevelData(int level) {
		this.level = level;
		// Rows start at level 1, so level 1 reads row 0. Above levelMax the last row is read while
		// getLevel still reports the level asked for: with levelMax 10, level 12 reads row 9.
		row = data.getRoleLevelData()[Math.min(level, data.getLevelMax()) - 1];
	}

	/**
	 * Linear scan over a short array; a duplicate id changes nothing.
	 */
	private boolean has(int skill) {
		for (int s : skills) {
			if (s == skill) {
				return true;
			}
		}
		return false;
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
		// Column 8 of the level row, with the float truncated to int.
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

	public int getCoinPercentEquip() {
		// Example: advance level 3 gives 15 percent, the same for coins as for score.
		return advanceLevel * ADVANCE_PERCENT;
	}

	public int getScorePercentEquip() {
		return advanceLevel * ADVANCE_PERCENT;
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

	public boolean isCanGilde() {
		// Glide comes from the role's own data or from skill 0 of its advance level.
		return data.isCanGlide() || has(0);
	}

	public boolean isCanJumpThice() {
		return data.isCanJumpThrice() || has(1);
	}

	public boolean isCanJumpFour() {
		return has(2);
	}

	public boolean isReBrith() {
		return has(3);
	}

	public boolean isChangeGold() {
		return has(4);
	}

	public boolean isFastGoSky() {
		return has(5);
	}

	public boolean isTimeSpaceBig() {
		return has(6);
	}

	public boolean isOpenShield() {
		return has(7);
	}

	public boolean isOpenFly() {
		return has(8);
	}

	public boolean isInterceptMissile() {
		return has(12);
	}

	public boolean isRushAdd() {
		return has(13);
	}

	public boolean isKillEnemyAdd() {
		return has(14);
	}

	public boolean isBouns() {
		return has(18);
	}

	public boolean isFlyCionAdd() {
		return has(23);
	}

	public int getOpenFlyLength() {
		// The same constant for every role and level.
		return OPEN_FLY_LENGTH;
	}

	/** MyGameData adds 1, so 踩怪翻倍 doubles */
	public int getKillEnemyMultiple() {
		return 1;
	}

	/** Bouns强化: the bonus counts twice */
	public int getBounsMultiple() {
		return 2;
	}

	/** MyGameData adds 1, so 飞币翻倍 doubles */
	public int getFlyCionAddNum() {
		return 1;
	}
}
