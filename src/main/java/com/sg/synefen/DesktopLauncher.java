/*
 * Starts the desktop build of the game in a fixed-size LWJGL3 window.
 */
package com.sg.synefen;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.sg.synefen.desktop.DesktopPay;
import com.sg.synefen.desktop.DesktopTextInput;

/**
 * Desktop start: opens an 848x480 window running the game, with the billing stand-in as the pay
 * interface and a plain text dialog for the text prompts.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		// The run moves by a fixed step each frame, as on a 60 Hz device.
		cfg.setForegroundFPS(60);
		cfg.setTitle("GMain");
		// Set before the Lwjgl3Application constructor, which runs the game loop and returns only
		// when the window closes.
		GMain.payInter = new DesktopPay();
		new Lwjgl3Application(new GMain(), cfg) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				// Every window gets DesktopTextInput as its input, so text prompts go through its
				// dialog.
				return new DesktopTextInput(window);
			}
		};
	}
}
