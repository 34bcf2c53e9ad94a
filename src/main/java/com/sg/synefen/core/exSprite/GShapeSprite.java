/*
 * Draws its own rectangle in its colour, then draws its children on top.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GShapeTools;

/**
 * 形状精灵：用自身颜色画实心或空心矩形（蒙版、进度条），边界即矩形，可挡住其后的触摸。
 */
public class GShapeSprite extends Group {

	private final Color drawColor = new Color();
	private boolean filled;

	/** 矩形区域 x,y,w,h（y 向下） */
	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		this.filled = filled;
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// drawColor is a reused scratch copy, so parentAlpha is applied without changing the
		// actor's colour or allocating.
		drawColor.set(getColor()).a *= parentAlpha;
		GShapeTools.drawRectangle(batch, drawColor, getX(), getY(), getWidth(), getHeight(), filled);
		super.draw(batch, parentAlpha);
	}
}
