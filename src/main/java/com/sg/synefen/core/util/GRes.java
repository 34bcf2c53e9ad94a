/*
 * Builds asset paths from a kind folder and a file name, opens them as internal files, and reads
 * text files and fonts from them.
 */
package com.sg.synefen.core.util;

import java.io.BufferedReader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * 资源路径: one folder per kind of asset under the internal files (src/main/assets):
 * image/ (atlases and textures), font/, sound/, music/, particle/, data/.
 */
public class GRes {

	public static String getTextureAtlasPath(String name) {
		// For example, "x.png" gives "image/x.png"; atlases and textures share this folder.
		return "image/" + name;
	}

	public static String getTexturePath(String name) {
		return "image/" + name;
	}

	public static String getFontPath(String name) {
		return "font/" + name;
	}

	public static String getSoundPath(String name) {
		return "sound/" + name;
	}

	public static String getMusicPath(String name) {
		return "music/" + name;
	}

	public static String getParticlePath(String name) {
		return "particle/" + name;
	}

	public static String getDataPath(String name) {
		return "data/" + name;
	}

	public static FileHandle openFileHandle(String path) {
		// Internal files are the read-only files packed with the app.
		return Gdx.files.internal(path);
	}

	/** 读文本文件 (UTF-8): each line trimmed and ended with "\n"; null when it cannot be read */
	public static String readTextFile(String path) {
		FileHandle file = openFileHandle(path);
		if (!file.exists()) {
			return null;
		}
		StringBuilder buff = new StringBuilder();
		// try-with-resources closes the reader on every path, and any exception, including a
		// decoding error, makes the result null.
		try (BufferedReader br = new BufferedReader(file.reader("UTF-8"))) {
			String str;
			while ((str = br.readLine()) != null) {
				// For example, the lines "  a " and "b" give "a\nb\n": the last line also ends in
				// "\n", and an empty file gives "".
				buff.append(str.trim()).append('\n');
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}

	/** 直接加载字体 (flipped for the y-down stage; not managed by GAssetsManager) */
	public static BitmapFont loadFont(String name) {
		// Each call builds a new font, which the caller owns.
		return new BitmapFont(openFileHandle(getFontPath(name)), true);
	}
}
