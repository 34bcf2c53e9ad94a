package com.sg.synefen.desktop;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Stand-in for the device's text prompt on the desktop: libGDX's desktop input cancels every
 * getTextInput, so this one asks in a plain Swing input dialog, off the game thread, and hands the
 * answer (or the cancel) to the game thread, as the Android prompt does. As under the Android
 * prompt, the game takes no input while the dialog is open.
 */
public class DesktopTextInput extends DefaultLwjgl3Input {
	private boolean asking;

	public DesktopTextInput(Lwjgl3Window window) {
		super(window);
	}

	@Override
	public void getTextInput(TextInputListener listener, String title, String text, String hint,
			OnscreenKeyboardType type) {
		asking = true;
		new Thread(() -> {
			// The hint and keyboard type are ignored here, unlike the Android prompt, which shows
			// the hint in its empty field.
			String answer = JOptionPane.showInputDialog(null, title, text);
			Gdx.app.postRunnable(() -> {
				asking = false;
				if (answer == null) {
					listener.canceled();
				} else {
					listener.input(answer);
				}
			});
		}).start();
	}

	@Override
	public void update() {
		if (asking) {
			resetPollingStates(); // drops the taps and keys given while the dialog is open
		} else {
			super.update();
		}
	}
}
