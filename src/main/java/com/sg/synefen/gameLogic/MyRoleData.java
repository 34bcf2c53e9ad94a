/*
 * Holds one role's fixed data: name, purchase cost, level cap, gold value, kill increment, size,
 * glide and triple-jump flags, a per-level stats table, the advance costs and one skill-id array
 * for each advance level 0 to 3. Fields are final and set once by the constructor. The getters
 * return the stored arrays themselves, which MyRole reads by level and advance level.
 */
package com.sg.synefen.gameLogic;

/**
 * One row of roleData.json (MyData.loadRoleData). The level table is float[levelMax][10]: level,
 * coinPercent, scorePercent, magnetTime, goldFrequently, powerTime, rushTime, escalatorTime,
 * upCost, upCosttype. advance[2n] / [2n+1] are the fragments / gold of advance level n+1;
 * skillN are the skill ids a role of advance level N has.
 */
public class MyRoleData {
	private final String name, info;
	private final int id, buyCost, levelMax, goldValue, enemyKillIncrement, w, h;
	private final float[][] roleLevelData;
	private final boolean canGlide, canJumpThrice;
	/**
	 * skill0 to skill3 match advance levels 0 to 3; MyRole picks one by index.
	 */
	private final int[] advance, skill0, skill1, skill2, skill3;

	public MyRoleData(String name, int id, String info, int buyCost, int levelMax, int goldValue,
			int enemyKillIncrement, float[][] roleLevelData, boolean canGlide, boolean canJumpThrice, int w, int h,
			int[] advance, int[] skill0, int[] skill1, int[] skill2, int[] skill3) {
		this.name = name;
		this.id = id;
		this.info = info;
		this.buyCost = buyCost;
		this.levelMax = levelMax;
		this.goldValue = goldValue;
		this.enemyKillIncrement = enemyKillIncrement;
		this.roleLevelData = roleLevelData;
		this.canGlide = canGlide;
		this.canJumpThrice = canJumpThrice;
		this.w = w;
		this.h = h;
		this.advance = advance;
		this.skill0 = skill0;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
	}

	public String getName() {
		return name;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public float[][] getRoleLevelData() {
		return roleLevelData;
	}

	public boolean isCanGlide() {
		return canGlide;
	}

	public boolean isCanJumpThrice() {
		return canJumpThrice;
	}

	/**
	 * Pairs per advance level: index 2 and 3 hold the fragment and gold cost of advance level 2.
	 */
	public int[] getAdvance() {
		return advance;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}
}
