/*
 * Holds one main quest's fixed data: its type and target, the description text, a gold reward
 * amount, and a second reward given as a type code and an amount. Fields are final and set by the
 * constructor. getGoldNum reads rewardNum1, and getRewardsType and getRewardsNum read the second
 * reward.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * One main quest of mainQuest.json (MyData.loadMainQuestData): reward 1 is gold, reward 2 is of
 * rewardType2 (1 diamonds, 2 soul burn, 3 shield, 4 energy, 5 relay).
 */
public class MyMainQuest {
	private final int id, type, target, rewardNum1, rewardType2, rewardNum2;
	private final String info;

	public MyMainQuest(int id, int type, int target, String info, int rewardNum1, int rewardType2, int rewardNum2) {
		this.id = id;
		this.type = type;
		this.target = target;
		this.info = info;
		this.rewardNum1 = rewardNum1;
		this.rewardType2 = rewardType2;
		this.rewardNum2 = rewardNum2;
	}

	public int getType() {
		return type;
	}

	public int getTarget() {
		return target;
	}

	public String getInfo() {
		return info;
	}

	public int getGoldNum() {
		return rewardNum1;
	}

	public int getRewardsType() {
		return rewardType2;
	}

	public int getRewardsNum() {
		return rewardNum2;
	}
}
