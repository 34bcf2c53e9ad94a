/*
 * Default press callbacks; a subclass overrides only the ones it needs.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Press callbacks of a MyImgButton (MyImgButton.addListener keeps one and forwards its own
 * touchDown/touchUp to it).
 */
public abstract class MyInputListener {
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// By default this answers true, reporting the press as handled.
		return true;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}
}
