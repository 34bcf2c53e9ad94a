/*
 * Finishes hiding a gift panel after it has slid off screen on TV. If the main menu is in mode 0
 * with its notice showing, TV focus becomes single-button mode on button 1 at (585, 420);
 * otherwise single-button mode is switched off. handMove then runs, and the gift group and its
 * mask leave the top layer before the group's children are cleared.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;

class RemoveLibaoAction implements GSimpleAction.GActInterface {
	final CheckBoxClickAction outer;

	RemoveLibaoAction(CheckBoxClickAction outerInstance, GGroupEx libaox, GShapeSprite mengbanx) {
        this.outer = outerInstance;
        this.libaox = libaox;
        this.mengbanx = mengbanx;
    }

        private final GGroupEx libaox;
        private final GShapeSprite mengbanx;

        @Override
        public boolean run(float deltaTime, Actor target) {
        	// MyMainMenu.me must exist: the condition reads it when modelType is 0, and handMove
        	// is always called on it.
        	if(MyMainMenu.modelType==0 && MyMainMenu.me.isNotice){
    			MyTvSwitch.isOnlyButton = true;
    			MyTvSwitch.onlyButtonID = 1;
    			MyTvSwitch.tvOkX = 585f;
    			MyTvSwitch.tvOkY = 420f;
        	}else{
                MyTvSwitch.isOnlyButton = false;
        	}
          // Called after the focus values are set, so it works from the new settings.
          MyMainMenu.me.handMove();
          GStage.removeActor(GLayer.top, libaox);
          GStage.removeActor(GLayer.top, mengbanx);
          // Cleared after removal, which drops the group's children, actions and listeners.
          libaox.clear();
          return true;
        }
}
