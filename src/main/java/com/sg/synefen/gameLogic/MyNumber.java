/*
 * Draws an integer as a row of digit images cut from one texture strip, as a scene2d actor that
 * ignores touches; the sign is never drawn. setNum turns the absolute value into text and resizes
 * the actor to the row's width and the strip's height. For each character, draw points one shared
 * TextureRegion at that digit's cell and draws it shifted along x. The anchor code, through
 * GTools, moves the whole row relative to x,y.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GTools;

/**
 * A number cut from a digit strip: the region holds `cells` equal cells "0123456789" left to right
 * (cell width = region width / cells). Digits are spaced by `spacing` pixels (negative overlaps);
 * the whole number is placed by its anchor code at x,y.
 */
public class MyNumber extends Actor {
	private final TextureRegion strip;
	/**
	 * Reused for every digit on every frame; only its UV bounds change, and its texture is set
	 * once in the constructor.
	 */
	private final TextureRegion digit = new TextureRegion();
	private final int anchor;
	private final float spacing, cellW;
	private int num;
	private String text;
	private boolean canDrawOutside;

	public MyNumber(TextureRegion strip, float x, float y, int anchor, float spacing, int num, int cells) {
		this.strip = strip;
		this.anchor = anchor;
		this.spacing = spacing;
		// Float division, so a 200-pixel strip with 10 cells gives 20-pixel cells.
		cellW = (float) strip.getRegionWidth() / cells;
		digit.setTexture(strip.getTexture());
		setTouchable(Touchable.disabled);
		setPosition(x, y);
		setNum(num);
	}

	public MyNumber(TextureRegion strip, float x, float y, int anchor, float spacing, int num, int cells,
			boolean canDrawOutside) {
		this(strip, x, y, anchor, spacing, num, cells);
		this.canDrawOutside = canDrawOutside;
	}

	public void setNum(int num) {
		this.num = num;
		// Math.abs drops the sign, so -42 is drawn as 42 while getNum still returns -42.
		text = String.valueOf(Math.abs(num));
		setSize(getNumImageWidth(), strip.getRegionHeight());
	}

	public int getNum() {
		return num;
	}

	/** 整个数字的宽度 */
	public float getNumImageWidth() {
		// Example: text "123", cellW 20, spacing -4 gives 3 * 16 - (-4) = 52, which is three
		// 20-pixel cells with two 4-pixel overlaps.
		return text.length() * (cellW + spacing) - spacing;
	}

	/** As MyImage's: GClipGroup clips with scissors, so the number is always drawn. */
	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getWidth(), h = getHeight();
		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// UV width of one cell: the strip's U span scaled by cellW over the strip's pixel width,
		// so cells are sliced in texture space and not in pixels.
		float du = (strip.getU2() - strip.getU()) * cellW / strip.getRegionWidth();
		for (int i = 0; i < text.length(); i++) {
			int d = text.charAt(i) - '0';
			// v and v2 are kept as they are, so a flipped strip stays flipped.
			digit.setRegion(strip.getU() + d * du, strip.getV(), strip.getU() + (d + 1) * du, strip.getV2());
			// Subtracting dx from the origin keeps every digit's origin on the same point, so
			// scale and rotation turn the whole number and not each digit.
			float dx = i * (cellW + spacing);
			batch.draw(digit, x + dx, y, getOriginX() - dx, getOriginY(), cellW, h, getScaleX(), getScaleY(),
					getRotation());
		}
	}
}
