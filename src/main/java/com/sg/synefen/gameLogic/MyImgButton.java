/*
 * Image button built on MyImage that swaps texture regions on touch. Touch-down from the first
 * pointer shows the pressed region, shrinks it to 0.99 and greys it. Touch-up restores the normal
 * region, scale and colour. Its own InputListener is registered at construction, and a single
 * MyInputListener set through addListener receives touchDown and touchUp before the visual change.
 * When isWait is on, each press disables touch for 0.6 s, and the setTouchable override shows the
 * untouchable region, if any, while disabled.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;

public class MyImgButton extends MyImage {

	private TextureRegion pressedImageName; // 按下时的图片名称
	private TextureRegion normalImageName; // 正常的显示图片名称 
	private TextureRegion unTouchableImageName;
	private MyInputListener l;
	/**
	 * isWait defaults to true in the two-region constructors and stays false in the varargs one.
	 */
	private boolean canNotChangeColor, isWait;

	public MyImgButton(TextureRegion normalImageName,
			TextureRegion pressedImageName, float x, float y, String name, int anchor) {
		super(normalImageName, x, y,anchor,false);
		this.normalImageName=normalImageName;
		this.pressedImageName=pressedImageName;
		this.setName(name);
		this.setTouchable(Touchable.enabled);
		// Field initialisers run before this constructor body, so listener is already built here;
		// its declared type is InputListener, so this is the scene2d registration, not the
		// MyInputListener overload.
		this.addListener(listener);
		isWait=true;
	}
	
	public MyImgButton(TextureRegion normalImageName,
			TextureRegion pressedImageName, float x, float y, String name, int anchor,boolean isWait) {
		this(normalImageName, pressedImageName, x, y, name, anchor);
		this.isWait=isWait;
	}
	
	/**
	 * Expects at least three regions: normal, pressed and untouchable; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MyImgButton(float x, float y, String name, int anchor,
			TextureRegion... imageNames) {
		super(imageNames[0], x, y,anchor,false);
		if (imageNames[1]!=null) {
			this.pressedImageName=imageNames[1];
		}
		if (imageNames[2]!=null) {
			this.unTouchableImageName=imageNames[2];
		}
		this.normalImageName=imageNames[0];
		this.setName(name);
		this.setTouchable(Touchable.enabled);
		this.addListener(listener);
	}
	
	/** 设置不用去改变颜色，正常情况下为按下时，改变颜色为0.8 */
	public void setCanNotChangeColor(boolean canNotChangeColor){
		this.canNotChangeColor=canNotChangeColor;
	}

	/**
	 * Stores the forwarding target, replacing any earlier one; the scene2d listener list is
	 * untouched.
	 */
	public boolean addListener(MyInputListener listener) {
		l = listener;
		return true;
	}

	InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only pointer 0 is handled; returning false means this listener will not get the
			// matching touchUp.
			if (event.getPointer() != 0) {
				return false;
			}
			if (l != null) {
				l.touchDown(event, x, y, pointer, button);
			}
			setTextureRegion( pressedImageName);
			setScale(.99f); // 按下时x,y减一点，会有缩放的感觉，这里先改成0.99起点的感觉。
			if(!canNotChangeColor){
				setColor(0.8f, 0.8f, 0.8f, 1.0f);
			}
			
			// Disables touch, waits 0.6 s, then re-enables, which also restores the normal region
			// through the setTouchable override.
			if(isWait){
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta,Actor actor) {
						setTouchable(Touchable.disabled);
						return true;
					}
				});
				Action delay = Actions.delay(.6f);
				Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta,Actor actor) {
						setTouchable(Touchable.enabled);
						return true;
					}
				});
				Action action = Actions.sequence(action1,delay,action2);
				addAction(action);
			}
			
			// Returning true makes the stage deliver the later touchUp to this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			if (event.getPointer() != 0) {
				return;
			}
			if (l != null) {
				l.touchUp(event, x, y, pointer, button);
			}
			setScale(1.f); // 正常
			setTextureRegion( normalImageName);
			if(!canNotChangeColor){
				setColor(1f, 1f, 1f, 1.0f);
			}

		}
	};

	public TextureRegion getPressedImageName() {
		return pressedImageName;
	}

	public void setPressedImageName(TextureRegion pressedImageName) {
		this.pressedImageName = pressedImageName;
	}

	public TextureRegion getNormalImageName() {
		return normalImageName;
	}

	public void setNormalImageName(TextureRegion normalImageName) {
		this.normalImageName = normalImageName;
	}
	
	@Override
	public void setTouchable(Touchable touchable) {
		super.setTouchable(touchable);
		if (touchable==Touchable.enabled) {
			setTextureRegion(normalImageName);
		} else if(unTouchableImageName!=null){
			setTextureRegion(unTouchableImageName);
		}
	}
}
