/*
 * All state is static. init stores the look, capture renders the current stage into an off-screen
 * buffer and sets time to 0. render, called after each new frame, draws the buffer's slices at the
 * eased distance until duration passes, then sets time back to -1.
 */
package com.sg.synefen.core.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sg.synefen.core.util.GStage;

/**
 * 场景过渡 (slices): GDirectedGame.setScreen captures the old frame into a FrameBuffer before the
 * old screen is disposed; then, over the new screen, the old frame cut into vertical slices moves
 * off screen during the duration. Only drawing: input and the stage are untouched.
 */
public class GTransitionSlice {
	/** 方向: slices move up, down, or alternately up and down */
	public static final int UP = 1, DOWN = 2, UP_DOWN = 3;

	private static float duration;
	private static int direction;
	private static int sliceCount;
	private static Interpolation easing;
	private static FrameBuffer frame;
	/** time into the transition, negative when none plays */
	private static float time = -1;

	/** 设置过渡效果 */
	public static void init(float duration, int direction, int sliceCount, Interpolation easing) {
		GTransitionSlice.duration = duration;
		GTransitionSlice.direction = direction;
		// At least one slice, so render never divides by zero.
		GTransitionSlice.sliceCount = Math.max(1, sliceCount);
		GTransitionSlice.easing = easing;
	}

	/** 截取旧场景画面 and start the transition (nothing when init was never called) */
	public static void capture() {
		Stage stage = GStage.getStage();
		if (easing == null || stage == null) {
			return;
		}
		Viewport viewport = stage.getViewport();
		int w = (int) viewport.getWorldWidth(), h = (int) viewport.getWorldHeight();
		if (frame == null) {
			// Created once, at the first capture's world size, and reused for later captures.
			frame = new FrameBuffer(Format.RGBA8888, w, h, false);
		}
		frame.begin();
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// The viewport is pointed at the buffer so the stage draws one pixel per world unit.
			// The finally block puts it back on the window even if drawing throws.
			viewport.setScreenBounds(0, 0, w, h);
			stage.draw();
		} finally {
			frame.end();
			viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		}
		time = 0;
	}

	/** 绘制过渡 over the frame just drawn */
	public static void render(float delta) {
		if (time < 0) {
			return;
		}
		// the first frame after a switch may carry a long init; the transition steps at most 1/30 s
		time += Math.min(delta, 1 / 30f);
		if (time >= duration) {
			time = -1;
			return;
		}
		Stage stage = GStage.getStage();
		Texture texture = frame.getColorBufferTexture();
		int w = texture.getWidth(), h = texture.getHeight();
		// Distance in pixels, from 0 up to the full height. With linear easing, halfway through a
		// 480-high frame it is 240.
		float move = easing.apply(time / duration) * h;
		Batch batch = stage.getBatch();
		stage.getViewport().apply();
		batch.setProjectionMatrix(stage.getCamera().combined);
		batch.setColor(1, 1, 1, 1);
		batch.begin();
		for (int i = 0; i < sliceCount; i++) {
			// Integer division spreads the remainder: width 848 in 3 slices gives x 0, 282, 565
			// and widths 282, 283, 283, with no gap.
			int x = i * w / sliceCount, sw = (i + 1) * w / sliceCount - x;
			// For UP_DOWN, even slices go up and odd ones go down.
			boolean up = direction == UP || (direction == UP_DOWN && i % 2 == 0);
			// y-down camera: the frame buffer texture comes out upright unflipped
			batch.draw(texture, x, up ? -move : move, sw, h, x, 0, sw, h, false, false);
		}
		batch.end();
	}
}
