/*
 * Routes key presses to a single listener. setDeviceKeyListener replaces the listener and the
 * custom key list, and tells libGDX which system keys to catch. keyDown runs for every press and
 * checks back, then menu, then the custom keys, in that order.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/**
 * 设备按键: the back, menu and custom keys of the listener the current screen installs.
 * GStage hands every key press here.
 */
public class GDevice {
	/**
	 * Null until the first setDeviceKeyListener; until then keyDown reports every key as
	 * unhandled.
	 */
	private static GDeviceKeyListener listener;
	private static int[] customKeys = {};

	/** 设置设备按键监听 (replaces the previous one) */
	public static void setDeviceKeyListener(int[] keys, GDeviceKeyListener keyListener) {
		customKeys = keys;
		listener = keyListener;
		// Catching a key stops the system's own handling of it, so a listener with catchBack false
		// leaves the back key to the platform.
		Gdx.input.setCatchKey(Keys.BACK, keyListener.catchBack);
		Gdx.input.setCatchKey(Keys.MENU, keyListener.catchMenu);
	}

	/** 按键按下; true when the listener took the key */
	static boolean keyDown(int keycode) {
		if (listener == null) {
			return false;
		}
		// Escape is the back key of a desktop keyboard.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && listener.catchBack) {
			listener.runBackKey();
			return true;
		}
		if (keycode == Keys.MENU && listener.catchMenu) {
			listener.runMenuKey();
			return true;
		}
		for (int key : customKeys) {
			if (key == keycode) {
				listener.runCustomKey(keycode);
				return true;
			}
		}
		return false;
	}

	/** 按键监听: catchBack / catchMenu say which of the two system keys it handles */
	public abstract static class GDeviceKeyListener {
		final boolean catchBack;
		final boolean catchMenu;

		public GDeviceKeyListener(boolean catchBack, boolean catchMenu) {
			this.catchBack = catchBack;
			this.catchMenu = catchMenu;
		}

		public abstract void runBackKey();

		public abstract void runMenuKey();

		public abstract void runCustomKey(int keyCode);
	}
}
