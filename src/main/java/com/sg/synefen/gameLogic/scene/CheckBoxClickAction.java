/*
 * Handles the end of a confirm dialog once its shrink animation has finished. Both branches close
 * the check layer, remove the mask, clear MyMainMenu's dialog flag, copy MyMainMenu's temp focus
 * values back into MyTvSwitch, and call handMove on any main menu or rank screen present on TV. A
 * button named "yes" sends the payment message for payID. Any other button stores payID and sends
 * a failure. On TV, a dialog of type "initLibao2" also slides the gift group away, and
 * RemoveLibaoAction then removes it.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;

class CheckBoxClickAction implements GSimpleAction.GActInterface {
	final CheckBoxListener outer;

	CheckBoxClickAction(CheckBoxListener outerInstance, Actor bt, GShapeSprite mengban, int payID, String type, GGroupEx libaox, GShapeSprite mengbanx) {
        this.outer = outerInstance;
        this.bt = bt;
        this.mengban = mengban;
        this.payID = payID;
        this.type = type;
        this.libaox = libaox;
        this.mengbanx = mengbanx;
    }

        private final Actor bt;
        private final GShapeSprite mengban;
        private final int payID;
        private final String type;
        private final GGroupEx libaox;
        private final GShapeSprite mengbanx;

        @Override
        public boolean run(float deltaTime, Actor target) {
			// Only a target named "yes" confirms; every other name takes the cancel path.
			if (bt.getName().equals("yes")) {
				GSound.playSound("u_btn_click.ogg");
				GStage.clearLayer(GLayer.check);
				GStage.removeActor(GLayer.top, mengban);
				MyMainMenu.isStartCheckBox = false;
				
				MyTvSwitch.isOnlyButton = MyMainMenu.istemp;
				MyTvSwitch.tvOkX = MyMainMenu.tempX;
				MyTvSwitch.tvOkY = MyMainMenu.tempY;
				MyTvSwitch.beginID = MyMainMenu.tempBeginID;

				// Each screen instance is checked separately, since either may be absent.
				if(MyTvSwitch.isTV && MyMainMenu.me != null)MyMainMenu.me.handMove();
				if(MyTvSwitch.isTV && MyRank.me != null)MyRank.me.handMove();
				
				GMessage.send(payID);
			}else{
				GSound.playSound("u_cancel.ogg");
				GStage.clearLayer(GLayer.check);
				GStage.removeActor(GLayer.top, mengban);
				MyMainMenu.isStartCheckBox = false;
				
				MyTvSwitch.isOnlyButton = MyMainMenu.istemp;
				MyTvSwitch.tvOkX = MyMainMenu.tempX;
				MyTvSwitch.tvOkY = MyMainMenu.tempY;
				MyTvSwitch.beginID = MyMainMenu.tempBeginID;

				if(MyTvSwitch.isTV && MyMainMenu.me != null)MyMainMenu.me.handMove();
				if(MyTvSwitch.isTV && MyRank.me != null)MyRank.me.handMove();
				
				// payIndex is set before sendFail so the failure handling can tell which payment
				// was declined.
				GMessage.payIndex = payID;
				GMessage.sendFail();
			}
			
			if(MyTvSwitch.isTV){
				if (type.equals("initLibao2")) {
					// Slides the group to y = -480 over 0.3 s, below a 480-high stage. Removal
					// sits in the same sequence, so it waits until the slide ends.
					Action moveTo = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
					Action act = GSimpleAction.simpleAction(new RemoveLibaoAction(this, libaox, mengbanx));
					libaox.addAction(Actions.sequence(moveTo,act));
				}
			}
			return true;
        }
	}
