/*
 * Plays frames from GAnimationManager at a fixed 0.1 s each and keeps the actor's size equal to
 * the current frame's original size. setAnimation resets the clock, then runs the animation's
 * script rows through the registered parser; getFrames has loaded the pack by then, so those rows
 * exist. act advances the clock and the frame, and draw and hit both treat (x,y) as the frame's
 * bottom-centre.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.animation.GAnimationManager.GAnimationCompleteListener;
import com.sg.synefen.core.animation.GAnimationManager.GAnimationScriptParser;

/**
 * 图集动画精灵：播放动画包中的一个动画（格式见 GAnimationManager），名字即当前动画名。
 * playMode 0 播放一次（停在末帧并回调完成监听），其他值循环。
 */
public class GSimpleAnimation extends Actor {

	private static final float FRAME_TIME = 0.1f;

	private String pack;
	private Array<AtlasRegion> frames;
	private byte playMode;
	private float time;
	private int frame;
	private boolean stopped, completed;
	private GAnimationCompleteListener listener;

	public GSimpleAnimation(String animationPack, String animationName) {
		// playMode 2 loops.
		this(animationPack, animationName, (byte) 2, false);
	}

	public GSimpleAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setAnimation(animationPack, animationName, playMode);
	}

	/** isFastMode 未使用 */
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setAnimation(animationPack, animationName, playMode);
	}

	/** 沿用当前播放模式 */
	public void changeAnimation(String animationPack, String animationName) {
		changeAnimation(animationPack, animationName, playMode, false);
	}

	private void setAnimation(String animationPack, String animationName, byte playMode) {
		pack = animationPack;
		setName(animationName);
		frames = GAnimationManager.getFrames(animationPack, animationName);
		this.playMode = playMode;
		time = 0;
		frame = 0;
		stopped = false;
		completed = false;
		updateSize();
		runInitScript(animationName);
	}

	public String getAnimationPack() {
		return pack;
	}

	public void setCompleteListener(GAnimationCompleteListener listener) {
		this.listener = listener;
	}

	/** 冻结在当前帧（参数未使用），动作照常执行 */
	public void stopAnimation(int frameIndex) {
		stopped = true;
	}

	/** 从 frameIndex 帧继续播放；与当前帧相同时保持帧内计时 */
	public void resumeAnimation(int frameIndex) {
		stopped = false;
		if (frameIndex != frame) {
			// frameIndex must lie in 0..n-1, since updateSize reads that frame. The clock moves to
			// the start of the frame, e.g. frame 3 gives time 0.3.
			frame = frameIndex;
			time = frameIndex * FRAME_TIME;
			completed = false;
			updateSize();
		}
	}

	public int getAnimationFrameIndex() {
		return frame;
	}

	/** 把动画 animationName 的脚本行交给注册的解析器 */
	public void runInitScript(String animationName) {
		String[][] script = GAnimationManager.getScript(pack, animationName);
		GAnimationScriptParser parser = GAnimationManager.parser;
		if (script != null && parser != null) {
			parser.parse(this, script);
		}
	}

	public void free() {
		remove();
	}

	@Override
	public void act(float delta) {
		int n = frames.size;
		if (!stopped && n > 0) {
			time += delta;
			int i = (int) (time / FRAME_TIME);
			if (playMode != 0) {
				// Looping wraps both the clock and the index. Example with 4 frames: time 0.45
				// gives i 4, then time wraps to 0.05 and i to 0.
				time %= n * FRAME_TIME;
				i %= n;
			} else if (i >= n) {
				// Playing once, the clock keeps running but the frame stays on the last one.
				i = n - 1;
			}
			if (i != frame) {
				frame = i;
				updateSize();
			}
			// With 4 frames this fires when time reaches 0.4. completed keeps it from firing again
			// until the animation is reset.
			if (playMode == 0 && time >= n * FRAME_TIME && !completed) {
				completed = true;
				if (listener != null) {
					listener.complete(this);
				}
			}
		}
		// Runs after the frame step and also while stopped, so actions keep moving a frozen
		// animation.
		super.act(delta);
	}

	private void updateSize() {
		if (frames.size > 0) {
			AtlasRegion r = frames.get(frame);
			setSize(r.originalWidth, r.originalHeight);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (frames.size == 0) {
			return;
		}
		AtlasRegion r = frames.get(frame);
		// 底边中点在 (x,y)；去白边的偏移按 y 向下换算
		float dx = getX() - r.originalWidth / 2f + r.offsetX;
		// Example: a frame with original size 40x72 and offset (5,4), on an actor at (100,200), is
		// drawn from (85,132).
		float dy = getY() - r.originalHeight + r.offsetY;
		Color c = getColor();
		float old = batch.getPackedColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// The origin arguments are relative to (dx,dy), so scale and rotation pivot on (x+originX,
		// y+originY). With origin 0 that is the bottom-centre point.
		batch.draw(r, dx, dy, getX() + getOriginX() - dx, getY() + getOriginY() - dy, r.packedWidth, r.packedHeight,
				getScaleX(), getScaleY(), getRotation());
		batch.setPackedColor(old);
	}

	/** 触摸区域与画出的帧一致 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled || !isVisible()) {
			return null;
		}
		float w = getWidth(), h = getHeight();
		// Example: a 40x72 frame is hit for x in [-20,20) and y in [-72,0).
		return x >= -w / 2 && x < w / 2 && y >= -h && y < 0 ? this : null;
	}
}
