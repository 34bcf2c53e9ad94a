/*
 * Draws a texture region as a pooled scene2d actor, placed by an anchor and shifted by a
 * check-area offset. Instances come from a shared static pool that is filled with 400 objects when
 * the class loads. getInstance obtains one, sets its region and then calls init; free() detaches
 * it and hands it back, and the pool calls reset() to clear it. The superposition flag switches
 * the batch to additive blending for a single draw. The region must be set before init, because
 * init reads the region's size.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GTools;

public class MyPoolImage extends Actor implements Pool.Poolable {
    private float[] checkArea;
    private float[] clipArea;
    private TextureRegion region;
    private int anchor;
    private int flag;
    private boolean isSuperposition;// 是否用于叠加效果

    final static int POOLMIN = 100;
	
	/**
	 * Initial capacity 100, and at most 400 free objects are kept; newObject builds a fresh image
	 * whenever the free list is empty.
	 */
	static Pool<MyPoolImage> pool = new Pool<MyPoolImage>(POOLMIN, POOLMIN * 4) {
        @Override
        protected MyPoolImage newObject() {
        	return new MyPoolImage();
        }
    };
	
	static{
		// Fills the free list up front, so the first 400 obtain calls reuse objects instead of
		// allocating.
		for (int i = 0; i < 4 * POOLMIN; i++) {
			pool.free(new MyPoolImage());
        }	
	}
	public static void freePool(){
		// libGDX Pool keeps at most its max of 400 free objects, so new instances beyond that
		// limit are not stored.
		for (int i = 0; i < 4 * POOLMIN; i++) {
			pool.free(new MyPoolImage());
    	}	
	}
	
	public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, float[] area, int flag){
		MyPoolImage image = pool.obtain();
		image.setTextureRegion(region);
		image.init(x, y, anchor, area, flag);
    	return image;
	}
	
    static MyPoolImage getInstance(TextureAtlas.AtlasRegion atlas, float x, float y,int anchor,float[] area, int flag) {
        MyPoolImage sprite = pool.obtain();
        sprite.setTextureRegion(atlas);
        sprite.init(x,y,anchor,area, flag);
        return sprite;
    }
    
    static MyPoolImage getInstance(String imgName, float x, float y,int anchor,float[] area, int flag) {
        MyPoolImage sprite = pool.obtain();
        sprite.setTextureRegion(GAssetsManager.getTextureRegion(imgName));
        sprite.init(x,y,anchor,area, flag);
        return sprite;
    }

    /**
     * Order matters: width and height come from the region, and a null area then defaults to that
     * size. isFree is cleared so free() works again after reuse.
     */
    private void init(float x, float y, int anchor, float[] area, int type) {
    	setPosition(x, y);
    	setAnchor(anchor);
    	setWidth(region.getRegionWidth());
    	setHeight(region.getRegionHeight());
        setCheckArea(area);
        setTouchable(Touchable.disabled);
        setFlag(type);
        isSuperposition = false;
        isFree = false;
    }
    
    /** 是否实现叠加效果(示例：火焰，透明物体) */
    public void setIsSuperposition(boolean b){
    	isSuperposition = b;
    }
    
    public boolean getIsSuperposition(){
    	return isSuperposition;
    }

    public TextureRegion getTextureRegion() {
    	return region;
    }
    
    public void setTextureRegion(TextureRegion img) {
    	region = img;
    }
    
    public void setTextureRegion(TextureAtlas.AtlasRegion img) {
    	region = img;
    }
    
    public void setClipArea(float x,float y,float w,float h){
    	clipArea = new float[]{x,y,w,h};
    }
    
    /**
     * A null area becomes the rectangle (0, 0, width, height). Otherwise the caller's array is
     * kept by reference, so later changes the caller makes to it show up here.
     */
    public void setCheckArea(float[] area) {
    	if (area == null) {
    		setCheckArea(0.0f, 0.0f, getWidth(), getHeight());
		}else{
	        checkArea = area;
		}
    }
    
    public void setCheckArea(float offsetX, float offsetY, float width, float height) {
        checkArea = new float[]{offsetX, offsetY, width, height};
    }

    public void setFlag(int type) {
        flag = type;
    }
    
    public int getFlag() {
        return flag;
    }
    
    public float[] getArea() {
        return checkArea;
    }
    
    /**
     * Indices 0 and 1 are the x/y offset and 2 and 3 are the width/height, matching the order used
     * by setCheckArea.
     */
    public float getArea(int index) {
        return checkArea[index];
    }
    
    public void setAnchor(int anchor) {
    	this.anchor = anchor;
	}
    
    public int getAnchor() {
    	return anchor;
	}
    
    /**
     * 改变精灵的中心点
     * @param anchor 中心点位置编号
     */
    protected void setOriginType(int anchor){
    	switch (anchor) {
		case 0:
			setOrigin(0, 0);
			break;
		case 1:
			setOrigin(0, getHeight());
			break;
		case 2:
			setOrigin(getWidth(), 0);
			break;
		case 3:
			setOrigin(getWidth(), getHeight());
			break;
		case 4:
			setOrigin(getWidth() / 2, getHeight() / 2);
			break;
		default:
			break;
		}
    }

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float w = getWidth();
		float h = getHeight();		
		float ox = getOriginX();
		float oy = getOriginY();
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		float rotation = getRotation();
		// GTools turns the anchored position into a draw corner from width, height and anchor. The
		// check area's offsets are then added, so the check area must be set first, which init
		// does.
		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);
		Color color = getColor();
		if(isSuperposition){
			 // Additive blending (source alpha, one) brightens whatever is underneath, which suits
			 // flames and glows; it is switched back after the draw.
			 batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		
		x += getArea(0);
		y += getArea(1);
		
		if (clipArea != null) {
			// With a clip rectangle, the texture is drawn from texel coordinates truncated to int,
			// measured on the whole texture rather than the region. Origin, scale and rotation are
			// ignored in this path.
			batch.draw(region.getTexture(), x, y, (int)clipArea[0], (int)clipArea[1], (int)clipArea[2], (int)clipArea[3]);
		} else {
			batch.draw(region, x, y, ox, oy, w, h, scaleX, scaleY, rotation);
		}
		
		if (GMain.isDebug) {
			//可视化碰撞区
			GShapeTools.drawRectangle(batch, Color.RED, getX(), getY(), getArea(2), getArea(3), false);
		}
		if(isSuperposition){
			 // Restores standard alpha blending so later draws in the same batch are not additive.
			 batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	boolean isFree = false;
	
	/**
	 * The flag stops the same object from going into the pool twice; a double return would let two
	 * callers obtain one instance.
	 */
	public void free(){
		if (!isFree) {
			super.remove();
			pool.free(this);
			isFree = true;
		}
	}
	
	@Override
	public void reset() {
		checkArea = null;
		clipArea = null;
		anchor = 0;
		flag = 0;
		region = null;
		setSize(0, 0);
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0, 0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		clear();
	}
}
