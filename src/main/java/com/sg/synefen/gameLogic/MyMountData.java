/*
 * Holds one mount's fixed data as loaded from data: name, description, level cap, purchase cost,
 * size, kill increment, the five-bonus and open-fly flags, and a table of float rows, one per
 * level. Every field is final and set once by the constructor. The getters hand out the stored
 * values; getMountLevelData returns the table array itself, so writes into it change this mount's
 * data.
 */
package com.sg.synefen.gameLogic;

/**
 * One row of mountData.json (MyData.loadMountData); the level table has the ten columns of
 * MyRoleData's.
 */
public class MyMountData {
	private final String name, info;
	private final int id, levelMax, enemyKillIncrement, buyCost, w, h;
	private final boolean fiveBonus, openFly;
	private final float[][] mountLevelData;

	public MyMountData(String name, int id, String info, int levelMax, boolean fiveBonus, int enemyKillIncrement,
			boolean openFly, int buyCost, int w, int h, float[][] mountLevelData) {
		this.name = name;
		this.id = id;
		this.info = info;
		this.levelMax = levelMax;
		this.fiveBonus = fiveBonus;
		this.enemyKillIncrement = enemyKillIncrement;
		this.openFly = openFly;
		this.buyCost = buyCost;
		this.w = w;
		this.h = h;
		this.mountLevelData = mountLevelData;
	}

	public String getName() {
		return name;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public boolean isFiveBonus() {
		return fiveBonus;
	}

	public int getEnemyKillIncrement() {
		return enemyKillIncrement;
	}

	public boolean isOpenFly() {
		return openFly;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public float[][] getMountLevelData() {
		return mountLevelData;
	}
}
