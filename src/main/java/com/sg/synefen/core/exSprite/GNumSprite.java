/*
 * Draws a number or string as image glyphs cut from one strip of equal cells. init slices the
 * strip once per sprite, maps each character to a cell index and sizes the actor to the whole run.
 * draw then lays the cells out left to right from the anchored corner.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GTools;

import java.util.Arrays;

/**
 * 图片数字：从一条等宽字条（"0123456789"，给了符号时后跟一个符号格）切出各字，按锚点画出。
 * (x,y) 是锚点所在位置（锚点编号同 GTools.getX/getY）。
 */
public class GNumSprite extends Actor {

	private TextureRegion[] cells;
	private int[] glyphs;
	private float cellW, spacing;
	private int anchor;

	public GNumSprite(TextureRegion strip, String text, String symbols, int spacing, int anchor) {
		init(strip, text, symbols, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing) {
		init(strip, num + "", null, spacing, 0);
	}

	public GNumSprite(TextureRegion strip, int num, String symbols, int spacing, int anchor) {
		init(strip, num + "", symbols, spacing, anchor);
	}

	public GNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
		init(strip, num + "", null, spacing, anchor);
	}

	private void init(TextureRegion strip, String text, String symbols, int spacing, int anchor) {
		// Cell order is the digits first, then the symbols in the order given.
		String chars = symbols == null ? "0123456789" : "0123456789" + symbols;
		int n = chars.length();
		// 用 u/v 切格，保留载入时的竖直翻转
		float u = strip.getU(), du = (strip.getU2() - u) / n;
		cells = new TextureRegion[n];
		for (int i = 0; i < n; i++) {
			cells[i] = new TextureRegion(strip.getTexture(), u + du * i, strip.getV(), u + du * (i + 1), strip.getV2());
		}
		// Example: a strip 220 wide with symbols "+" has 11 cells, each 20 wide.
		cellW = strip.getRegionWidth() / (float) n;
		glyphs = new int[text.length()];
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			// Characters not in the strip are dropped, e.g. "-5" with no symbols shows only 5.
			int g = chars.indexOf(text.charAt(i));
			if (g >= 0) {
				glyphs[count++] = g;
			}
		}
		glyphs = Arrays.copyOf(glyphs, count);
		this.spacing = spacing;
		this.anchor = anchor;
		setSize(getNumImageWidth(), strip.getRegionHeight());
	}

	/** 数字图片的实际宽度 */
	public float getNumImageWidth() {
		// Example: 2 glyphs 20 wide with spacing 2 give 2*22-2 = 42, with no gap after the last
		// glyph.
		return glyphs.length == 0 ? 0 : glyphs.length * (cellW + spacing) - spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		float old = batch.getPackedColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = getWidth(), h = getHeight();
		// GTools gives left and top for the anchor, from the sprite's whole width and height.
		float left = GTools.getX(getX(), w, anchor), top = GTools.getY(getY(), h, anchor);
		// 绕 (x,y)+origin 缩放、旋转
		float px = getX() + getOriginX(), py = getY() + getOriginY();
		for (int i = 0; i < glyphs.length; i++) {
			float gx = left + i * (cellW + spacing);
			// The origin is passed relative to each glyph, so px-gx and py-top bring every glyph
			// to the one pivot (px,py).
			batch.draw(cells[glyphs[i]], gx, top, px - gx, py - top, cellW, h, getScaleX(), getScaleY(), getRotation());
		}
		batch.setPackedColor(old);
	}
}
