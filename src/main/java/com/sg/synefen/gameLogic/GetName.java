/*
 * Builds random names from fixed character and nickname lists with MathUtils, so results differ
 * from call to call.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/**
 * 随机名字：a person-style name (surname + given name) or an account-style nickname, for the
 * player's default name, PK opponents and leaderboard rows.
 */
public class GetName {
	private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡林郭何高罗";
	private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰涛明超秀兰霞平刚飞鹏华";
	private static final String[] NICKS = { "跑酷达人", "奥特小子", "光之战士", "飞毛腿", "超人迷", "闪电侠" };

	/** 人名：姓 + 一或两个字 */
	public static String getName() {
		String name = pick(SURNAMES) + pick(GIVEN);
		// The name is two or three characters, each length equally likely.
		return MathUtils.randomBoolean() ? name + pick(GIVEN) : name;
	}

	/** 网名：昵称或 "player" 加数字 */
	public static String getUserName() {
		if (MathUtils.randomBoolean()) {
			return NICKS[MathUtils.random(NICKS.length - 1)] + MathUtils.random(1, 99);
		}
		// The number runs from 1000 to 99999, both ends included.
		return "player" + MathUtils.random(1000, 99999);
	}

	private static String pick(String chars) {
		// random(n) includes n, so length()-1 keeps the index in range; every listed character is
		// a single char.
		int i = MathUtils.random(chars.length() - 1);
		return chars.substring(i, i + 1);
	}
}
