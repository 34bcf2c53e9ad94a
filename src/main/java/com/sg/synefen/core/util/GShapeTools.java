/*
 * A single method that draws a rectangle into a batch already between begin and end.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * 图形绘制: rectangles drawn on the open batch with a 1x1 white texture.
 */
public class GShapeTools {
	private static Texture white;

	/** 画矩形 (filled, or a 1-pixel outline) in the batch's coordinates */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean filled) {
		// The texture is made on first use, which needs the GL context, and is kept for all later
		// calls.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		// The batch's own color is restored afterwards, so later draws are not tinted.
		float old = batch.getPackedColor();
		batch.setColor(color);
		if (filled) {
			batch.draw(white, x, y, w, h);
		} else {
			batch.draw(white, x, y, w, 1);
			// For example, x=10, y=20, w=5, h=3 gives rows at y 20 and 22 and columns at x 10 and
			// 14.
			batch.draw(white, x, y + h - 1, w, 1);
			batch.draw(white, x, y, 1, h);
			batch.draw(white, x + w - 1, y, 1, h);
		}
		batch.setPackedColor(old);
	}
}
