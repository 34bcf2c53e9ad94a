/*
 * Base for the screens GDirectedGame runs. Each frame, render clears to black, runs the subclass
 * logic, then acts and draws the shared GStage. The key hooks are called from GStage's input
 * processor.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * 场景基类: init() builds the scene on every entry, run() is the per-frame logic, dispose() is
 * called when the screen is left. Constructors touch nothing of Gdx (screens are built before
 * libGDX starts).
 */
public abstract class GScreen implements Screen {

	/** 场景初始化 */
	public abstract void init();

	/** 场景逻辑 (every frame, before the stage acts) */
	public abstract void run();

	/** 清屏, run(), then the stage acts and draws */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// Only the color buffer is cleared, to opaque black.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		run();
		GStage.render(delta);
	}

	/** 切换场景 (done by the game at the start of the next frame) */
	public void setScreen(GScreen screen) {
		// Needs a GDirectedGame to exist, since game is set only in its constructor.
		GDirectedGame.game.setScreenLater(screen);
	}

	/** 按键按下; true when handled */
	public boolean gKeyDown(int keycode) {
		return false;
	}

	/** 按键抬起; true when handled */
	public boolean gKeyUp(int keycode) {
		return false;
	}

	/**
	 * The lifecycle methods are empty so a subclass overrides only what it needs; GDirectedGame
	 * calls init rather than show.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
