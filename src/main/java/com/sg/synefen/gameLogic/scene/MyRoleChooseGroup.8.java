package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * Shows the result of advancing a role with fragments, then replays a timed animation that ends in
 * a flash. A public static field "me" holds one instance for outside access.
 */
public class MyRoleChooseGroup extends Group {
	public static MyRoleChooseGroup me;
	private GParticleSystem UI_JinJie_DianJi1;
	private MyImage img1, img2;
	private GParticleSystem UI40_JinJie_DCBAS, UI40_JinJie_JiNeng, UI40_JinJie_ShuZi;
	private Group advanceGroup;
	private MyNumber num_jiacheng1;
	private MyNumber num_jiacheng2;
	private GShapeSprite mengbanSkill;
	private Group leftGroup;
	private Group rightGroup;
	private MyImage nameStage, roleSkillImage;
	private boolean isRole = true;

	// /////************************** 碎片升阶成功 ***********************///////////

	private int id = 0, numDebris = 0, numDebrisTotal = 0, skillNum = 0;
    
    // 碎片升阶成功给出奖励
	private void advanceSuccess() {
		GSound.playSound("jinjie.ogg");
		switch (id) {
		case 0:
			MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0() + 1);
			// Stores the fragments left after paying for the advance. This does not check that
			// numDebris is at least numDebrisTotal, and an id outside 0 to 4 changes nothing.
			MyData.gameData.setRoleFrag0(numDebris - numDebrisTotal);
			break;
		case 1:
			MyData.gameData.setRoleAdvance1(MyData.gameData.getRoleAdvance1() + 1);
			MyData.gameData.setRoleFrag1(numDebris - numDebrisTotal);
			break;
		case 2:
			MyData.gameData.setRoleAdvance2(MyData.gameData.getRoleAdvance2() + 1);
			MyData.gameData.setRoleFrag2(numDebris - numDebrisTotal);
			break;
		case 3:
			MyData.gameData.setRoleAdvance3(MyData.gameData.getRoleAdvance3() + 1);
			MyData.gameData.setRoleFrag3(numDebris - numDebrisTotal);
			break;
		case 4:
			MyData.gameData.setRoleAdvance4(MyData.gameData.getRoleAdvance4() + 1);
			MyData.gameData.setRoleFrag4(numDebris - numDebrisTotal);
			break;
		}
		// Saves the record before rebuilding the menu bar, so the bar shows the new counts.
		GRecord.writeRecord(0, MyData.gameData);
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();

		// 禁止点击
		advanceGroup.setTouchable(Touchable.disabled);
		leftGroup.setTouchable(Touchable.disabled);
		rightGroup.setTouchable(Touchable.disabled);
		UI_JinJie_DianJi1.create(477, 262, advanceGroup);
		
		// 图标上移，进阶界面下移
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Pushes the icons up by one 480-pixel offset while the panel slides down by the
				// same amount. action2 adds this 480 back into the skill icon's target y, so both
				// places must change together.
				roleSkillImage.moveBy(0, 480);
				nameStage.moveBy(0, 480);
				img1.moveBy(0, 480);
				img2.moveBy(0, 480);
				num_jiacheng1.moveBy(0, 480);
				num_jiacheng2.moveBy(0, 480);
				advanceGroup.addAction(Actions.moveBy(0, -480));
				return true;
			}
		});
		//闪屏之后
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(-36, 574, 220, 613, 0.6f,
						Interpolation.pow2Out);
				nameStage.addAction(moveToAction);
				roleSkillImage.addAction(Actions.parallel(
								Actions.moveTo(skillNum % 2 * 60 + 198, skillNum / 2 * 60 + 114 + 480, 0.6f, Interpolation.pow2Out),
						Actions.scaleTo(153f / 240, 153f / 240, 0.6f)));
				
				// Sets the origin to the centre so the later scale to 1.5 grows from the middle
				// and not from the corner.
				img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
				img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
				num_jiacheng1.setOrigin(num_jiacheng1.getWidth() / 2, num_jiacheng1.getHeight() / 2);
				num_jiacheng2.setOrigin(num_jiacheng2.getWidth() / 2, num_jiacheng2.getHeight() / 2);
				
				img1.addAction(Actions.moveBy(36, 60, 0.6f,
						Interpolation.pow2Out));
				img2.addAction(Actions.moveBy(36, 51, 0.6f,
						Interpolation.pow2Out));
				num_jiacheng1.addAction(Actions.moveBy(36, 60, 0.6f,
						Interpolation.pow2Out));
				num_jiacheng2.addAction(Actions.moveBy(36, 51, 0.6f,
						Interpolation.pow2Out));
				mengbanSkill.addAction(Actions.alpha(0.6f, 0.6f));
				return true;
			}
		});
		
		// 进阶特效
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				UI40_JinJie_DCBAS.create(-4, 600, advanceGroup);
				UI40_JinJie_JiNeng.create(roleSkillImage.getX()+24, roleSkillImage.getY()+24,advanceGroup);
				UI40_JinJie_ShuZi.create(466, 836, advanceGroup);
				float jiachengSize=1.5f;
				img1.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				img2.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				num_jiacheng1.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				num_jiacheng2.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0f, 0.2f)));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0f, 0.2f)));
				return true;
			}
		});
		
		Action action4= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Removes the panel and its particles before flashAction starts.
				advanceGroup.clear();
				GStage.removeActor(GLayer.top, advanceGroup);
				addAction(flashAction(isRole));
				return true;
			}
		});
		
		// Timeline on advanceGroup: 1.5s delay, then action1; action2 right after; 0.6s later
		// action3; 1.5s later action4. Each GSimpleAction returns true so that it runs once only.
		// If the delays are changed, the 1.3s fade delays inside action3 must change with them.
		advanceGroup.addAction(Actions.sequence(Actions.delay(1.5f,action1),action2,Actions.delay(0.6f,action3),Actions.delay(1.5f,action4)));
	}
}
