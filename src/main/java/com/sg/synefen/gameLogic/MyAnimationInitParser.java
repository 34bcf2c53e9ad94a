/*
 * Reads an animation's script rows and, for each "area" row holding four comma-separated integers,
 * hands them as a float array to the actor's setArea. This only happens when the actor's exact
 * class is one of three sprite types. Role sprites get every value scaled by 1.5 while the big
 * item is active and rush is not.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 伤害、碰撞区域解析器
 */
public class MyAnimationInitParser implements GAnimationManager.GAnimationScriptParser {

	@Override
	public void parse(Actor animation, String[][] script) {
		for (int i = 0; i < script.length; i++) {
			String[] order = script[i];
			if (order == null) {
				continue;
			}
			// Rows whose key is not "area" are ignored; order[0] is assumed non-null for every
			// non-null row.
			if (order[0].equals("area")) {
				String[] param = GTools.splitString(order[1], ",");
				// Values that do not split into exactly four parts are skipped; a part that is not
				// an integer makes parseInt throw NumberFormatException.
				if (param.length != 4) {
					continue;
				}
				float[] area = new float[param.length];
				for (int j = 0; j < param.length; j++) {
					area[j] = Integer.parseInt(param[j]);
				}

				// The comparison is on the exact class, so subclasses and all other actors keep no
				// area.
				if (animation.getClass() == MyRoleSprite.class) {
					MyRoleSprite role = (MyRoleSprite) animation;
					// Example: "0,0,40,60" becomes 0,0,60,90.
					if (MyRank.itemTime_big > 0 && MyRank.itemTime_rush <= 0) {
						for (int k = 0; k < area.length; k++) {
							area[k] *= 1.5;
						}
					}
					role.setArea(area);
				} else if (animation.getClass() == MyPoolSprite.class) {
					MyPoolSprite sprite = (MyPoolSprite) animation;
					sprite.setArea(area);
				} else if (animation.getClass() == MyPetSprite.class) {
					MyPetSprite pet = (MyPetSprite) animation;
					pet.setArea(area);
				}
			}
		}
	}

}
