/*
 * Handles input on a confirm dialog. touchDown claims only touches on a MyImgButton, and in
 * scene2d only a claimed touch delivers touchUp to this listener. On touchUp from the first
 * pointer, the whole dialog group shrinks to zero over 0.3 s. A CheckBoxClickAction then runs with
 * the pressed button and the dialog, mask, payment and gift references.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.MyImgButton;

class CheckBoxListener extends InputListener {
	
	private final Group checkBoxGroup;
	private final GShapeSprite mengban;
	private final int payID; // 支付id
	private final String type;
	private final GGroupEx libaox;
	private final GShapeSprite mengbanx;
	
	
	CheckBoxListener(Group checkBoxGroup, GShapeSprite mengban, int payID, String type, GGroupEx libaox, GShapeSprite mengbanx) {
		this.checkBoxGroup = checkBoxGroup;
		this.mengban = mengban;
		this.payID = payID;
		this.type = type;
		this.libaox = libaox;
		this.mengbanx= mengbanx;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		Actor target = event.getTarget();
		// Returning false lets touches on anything other than a button go unhandled here, so no
		// touchUp follows for them.
		if (target instanceof MyImgButton) {
			return true;
		}
		return false; 
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Only pointer 0 counts, so a second finger cannot trigger a second confirm.
		if (event.getPointer()==0) {
			// The target is captured now because scene2d events are pooled and reused after the
			// handler returns.
			final Actor bt = event.getTarget();
			//过渡收缩动画
			Action scaleTo = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow2In);
			Action act = GSimpleAction.simpleAction(new CheckBoxClickAction(this, bt, mengban, payID, type, libaox, mengbanx));
			// Putting the click action after the scale in one sequence means the result is handled
			// only once the dialog has vanished.
			Action action = Actions.sequence(scaleTo, act);
			checkBoxGroup.addAction(action);
		}
	}

}
