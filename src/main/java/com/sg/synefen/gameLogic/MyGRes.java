/*
 * Thin wrappers over GRes.getDataPath; for example, getDataCoinPath("1.json") gives
 * "data/coin/1.json".
 */
package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GRes;

/**
 * Game-side data paths: data/ (as GRes) and the coin folder data/coin/.
 */
public class MyGRes {
	public static String getDataPath(String name) {
		return GRes.getDataPath(name);
	}

	/** 金币数据（objDef.json、1.json..137.json）所在目录 */
	public static String getDataCoinPath(String name) {
		return GRes.getDataPath("coin/" + name);
	}
}
