package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Group that clips its children to a rectangle given in stage coordinates (ScissorStack).
 * Without a clip area it draws like a plain Group.
 */
public class GClipGroup extends Group {
	private final Rectangle area = new Rectangle();
	private final Rectangle scissor = new Rectangle();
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
		batch.flush();
		getStage().calculateScissors(area, scissor);
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}
}
