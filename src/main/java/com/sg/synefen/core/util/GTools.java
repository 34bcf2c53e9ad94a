/*
 * Static helpers: random numbers from MathUtils, an overlap test, a string splitter,
 * anchor-to-corner conversion and a line angle.
 */
package com.sg.synefen.core.util;

import java.util.ArrayList;

import com.badlogic.gdx.math.MathUtils;

/**
 * 工具: random numbers, rectangle hits, string splitting, anchors and angles.
 * Anchor codes (y down): 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right, 4 centre,
 * 5 top-centre, 6 bottom-centre, 7 left-centre, 8 right-centre; (x,y) is where that point goes.
 */
public class GTools {

	/** 随机数 min..max, both ends included */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** 随机数 0..max, both ends included */
	public static int getRandom(int max) {
		return MathUtils.random(max);
	}

	/** 矩形碰撞 */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Edges are strict, so rectangles that only touch do not hit: (0,0,10,10) and (10,0,5,5)
		// give 10 < 10, which is false.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * 分割字符串: pieces are trimmed and empty ones dropped; a '\r' just before the key is cut off
	 * (as MyRank.splitString).
	 */
	public static String[] splitString(String src, String key) {
		ArrayList<String> list = new ArrayList<String>();
		int w = 0;
		boolean end = false;
		while (!end) {
			int pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}
			// With key ",", "a,b\r,,c" gives "a", then "b" with its \r cut, then an empty piece
			// that is dropped, then "c"; an empty src gives an empty array.
			int cut = pos > 0 && src.charAt(pos - 1) == '\r' ? pos - 1 : pos;
			// Math.max keeps the end from falling before the start, which substring would reject.
			String s = src.substring(w, Math.max(w, cut)).trim();
			if (!s.equals("")) {
				list.add(s);
			}
			w = pos + 1;
		}
		return list.toArray(new String[list.size()]);
	}

	/** 左边 of an image of width w whose anchor point is at x */
	public static float getX(float x, float w, int anchor) {
		switch (anchor) {
		case 2:
		case 3:
		case 8:
			return x - w;
		case 4:
		case 5:
		case 6:
			// For example, anchor 4 with x=100 and w=40 gives 80; codes 0, 1 and 7 and any unknown
			// code keep x unchanged.
			return x - w / 2;
		default:
			return x;
		}
	}

	/** 上边 (y down) of an image of height h whose anchor point is at y */
	public static float getY(float y, float h, int anchor) {
		switch (anchor) {
		case 1:
		case 3:
		case 6:
			return y - h;
		case 4:
		case 7:
		case 8:
			return y - h / 2;
		default:
			return y;
		}
	}

	/** 两点连线角度 in degrees, from point 1 to point 2 */
	public static float getLineAngle(float x1, float y1, float x2, float y2) {
		// With y pointing down, 90 points down the screen: (0,0) to (0,10) gives 90, and results
		// lie in -180..180.
		return MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
	}
}
