/*
 * Holds the current screen and forwards the application lifecycle to it. A switch asked for by a
 * screen waits in nextScreen until the next render, so the frame that asked for it finishes on the
 * old screen. Each frame draws the screen, then the transition over it, then updates the music.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.transitions.GTransitionSlice;

/**
 * 游戏导演: the ApplicationListener that owns the current GScreen. setScreen disposes the old
 * screen (also when the new one is the same instance) and inits the new one; the slice transition
 * plays the old frame away over the new screen.
 */
public abstract class GDirectedGame implements ApplicationListener {
	static GDirectedGame game;
	private GScreen screen;
	private GScreen nextScreen;

	public GDirectedGame() {
		// game is static, so the last instance built is the one that GScreen.setScreen and
		// currentScreen reach.
		game = this;
	}

	public static GScreen currentScreen() {
		return game == null ? null : game.screen;
	}

	/** 切换场景 at once */
	public void setScreen(GScreen next) {
		if (screen != null) {
			GTransitionSlice.capture();
			screen.dispose();
		}
		screen = next;
		next.init();
	}

	/** 切换场景 at the start of the next frame (GScreen.setScreen) */
	void setScreenLater(GScreen next) {
		nextScreen = next;
	}

	@Override
	public void render() {
		// Switching here, before any rendering, keeps a screen from being disposed while its own
		// run() is still on the stack; if several switches are asked for in one frame, only the
		// last is kept.
		if (nextScreen != null) {
			GScreen next = nextScreen;
			nextScreen = null;
			setScreen(next);
		}
		float delta = Gdx.graphics.getDeltaTime();
		if (screen != null) {
			screen.render(delta);
		}
		GTransitionSlice.render(delta);
		GSound.update();
	}

	@Override
	public void resize(int width, int height) {
		// Needs GStage.init to have run first, since the stage is made only there.
		GStage.resize(width, height);
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	@Override
	public void pause() {
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	public void resume() {
		if (screen != null) {
			screen.resume();
		}
	}

	@Override
	public void dispose() {
		if (screen != null) {
			screen.dispose();
		}
	}
}
