/*
 * Clips its children's drawing and touches to one stage-space rectangle. draw pushes that
 * rectangle onto the ScissorStack around Group.draw, and hit drops points outside it.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Group that clips its children to a rectangle given in stage coordinates (ScissorStack).
 * Without a clip area it draws like a plain Group.
 */
public class GClipGroup extends Group {
	private final Rectangle area = new Rectangle();
	private final Rectangle scissor = new Rectangle();
	private final Vector2 point = new Vector2();
	private boolean clip;

	/** 设置裁剪区域 (stage coordinates, top-left x,y) */
	public void setClipArea(int x, int y, int w, int h) {
		area.set(x, y, w, h);
		clip = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!clip || getStage() == null) {
			super.draw(batch, parentAlpha);
			return;
		}
		// Flushing first keeps sprites batched before this group from being clipped. The flush
		// after draws the children while the scissor is still set.
		batch.flush();
		// Converts the stage rectangle to window pixels through the stage camera and the batch
		// transform.
		getStage().calculateScissors(area, scissor);
		// false means the area is empty on screen, and nothing is drawn.
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}

	/** 裁剪区域外不接受触摸，与画出的部分一致 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// hit gets local coordinates, which are turned into stage coordinates to compare with
		// area. point is reused to avoid allocating.
		if (clip && !area.contains(localToStageCoordinates(point.set(x, y)))) {
			return null;
		}
		return super.hit(x, y, touchable);
	}
}
