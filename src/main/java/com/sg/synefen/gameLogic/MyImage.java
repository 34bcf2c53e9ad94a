/*
 * A scene2d actor that draws one region, or a pixel block of its texture. x,y is the anchor point,
 * and both draw and hit turn it into the top-left corner with GTools.getX and getY, so the drawn
 * and touchable areas match. Changing the anchor moves the image without changing x,y.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GTools;

/**
 * Image actor: one region drawn so that its anchor point (GTools anchor codes) sits at the actor's
 * x,y. The size is the region's size at construction; setTextureRegion does not resize. Origin,
 * scale and rotation are relative to the drawn top-left corner, as in MyPoolImage.
 */
public class MyImage extends Actor {
	private TextureRegion region;
	private int anchor;
	private float[] clipArea;// 纹理像素的剪切区域 srcX,srcY,srcW,srcH
	private boolean canDrawOutside;

	/** 不可触摸的图片 */
	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, false);
	}

	/** 纹理文件图片，经 GAssetsManager.getTextureRegion 取得 */
	public MyImage(String textureFile, float x, float y, int anchor) {
		this(GAssetsManager.getTextureRegion(textureFile), x, y, anchor, false);
	}

	/** The area and flag of MyPoolImage's form; the only caller passes none, so they are not kept. */
	public MyImage(TextureRegion region, float x, float y, int anchor, float[] area, int flag) {
		this(region, x, y, anchor, false);
	}

	/**
	 * Touch is set before the region, because MyImgButton's setTouchable override swaps the region
	 * before its own fields exist.
	 */
	public MyImage(TextureRegion region, float x, float y, int anchor, boolean touchable) {
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
		this.region = region;
		this.anchor = anchor;
		// The region must be non-null here, since its size is read; a null region set later just
		// draws nothing.
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setPosition(x, y);
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	/** 只画纹理中的这一块（进度条），位置仍按锚点 */
	public void setClipArea(float srcX, float srcY, float srcW, float srcH) {
		clipArea = new float[] { srcX, srcY, srcW, srcH };
	}

	/** Kept for the scroll areas; GClipGroup clips with scissors, so the image is always drawn. */
	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		float w = getWidth(), h = getHeight();
		float x = GTools.getX(getX(), w, anchor);
		// Recomputed every frame, so a new x,y or anchor takes effect at once; for example, anchor
		// 3 with x=100, y=50, w=40 and h=20 draws from (60, 30).
		float y = GTools.getY(getY(), h, anchor);
		Color c = getColor();
		// The actor's alpha is multiplied by the parent's, so fading a group fades the image.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (clipArea != null) {
			// Flipped in y, like every region the engine hands out.
			batch.draw(region.getTexture(), x, y, getOriginX(), getOriginY(), clipArea[2], clipArea[3],
					getScaleX(), getScaleY(), getRotation(), (int) clipArea[0], (int) clipArea[1],
					(int) clipArea[2], (int) clipArea[3], false, true);
		} else {
			batch.draw(region, x, y, getOriginX(), getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
		}
	}

	/** 触摸区域跟随锚点，与绘制的位置一致 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() != Touchable.enabled || !isVisible()) {
			return null;
		}
		float w = getWidth(), h = getHeight();
		// x,y are local, with the anchor point at (0,0): anchor 4 with w=40 gives left -20, so
		// hits run from -20 up to but not including 20. The box uses the unscaled size.
		float left = GTools.getX(0, w, anchor), top = GTools.getY(0, h, anchor);
		return x >= left && x < left + w && y >= top && y < top + h ? this : null;
	}
}
