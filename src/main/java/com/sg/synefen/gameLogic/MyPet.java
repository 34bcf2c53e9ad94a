/*
 * Holds one pet's fixed data: identity and star rank, coin and score bonus percentages, extra gold
 * while flying, the durations it gives the magnet, power, rush and escalator effects, its size,
 * its AI type, three skill flags and a level byte. Every field is final and set by the
 * constructor, and the getters only return them.
 */
package com.sg.synefen.gameLogic;

/**
 * One pet of petData.json (MyData.loadPetData). The name is also the pet's animation pack and
 * region prefix; canFly is the AI type (0 land, 1 fly).
 */
public class MyPet {
	/**
	 * canFly is an int code and not a boolean, so compare it with 0 or 1 and do not treat it as a
	 * flag.
	 */
	private final int id, star, coinPercent, scorePercent, goldFlyAdd, w, h, canFly;
	private final String info, name;
	private final float magnetTime, powerTime, rushTime, escalatorTime;
	private final boolean skill1, skill2, skill3;
	/**
	 * A byte, so the level range is -128 to 127.
	 */
	private final byte lv;

	public MyPet(int id, int star, String info, String name, int coinPercent, int scorePercent, int goldFlyAdd,
			float magnetTime, float powerTime, float rushTime, float escalatorTime, int w, int h, int canFly,
			boolean skill1, boolean skill2, boolean skill3, byte lv) {
		this.id = id;
		this.star = star;
		this.info = info;
		this.name = name;
		this.coinPercent = coinPercent;
		this.scorePercent = scorePercent;
		this.goldFlyAdd = goldFlyAdd;
		this.magnetTime = magnetTime;
		this.powerTime = powerTime;
		this.rushTime = rushTime;
		this.escalatorTime = escalatorTime;
		this.w = w;
		this.h = h;
		this.canFly = canFly;
		this.skill1 = skill1;
		this.skill2 = skill2;
		this.skill3 = skill3;
		this.lv = lv;
	}

	public int getId() {
		return id;
	}

	public int getStar() {
		return star;
	}

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public int getCoinPercent() {
		return coinPercent;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public int getGoldFlyAdd() {
		return goldFlyAdd;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public int getCanFly() {
		return canFly;
	}

	public byte getLv() {
		return lv;
	}
}
