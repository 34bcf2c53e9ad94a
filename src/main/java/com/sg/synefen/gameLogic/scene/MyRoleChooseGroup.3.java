package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

/**
 * Role/mount chooser screen. Selection state lives in instance fields (id, sumG, rightNum), so the
 * carousel actions below read and write the current selection rather than the presentID passed in.
 */
public class MyRoleChooseGroup extends Group {
	
	public static MyRoleChooseGroup me;
	
	private GParticleSprite particleBase;
	private GParticleSprite particleSprite;
	
	private Group leftGroup;
	private Array<MyImage> roleArray;
	private Array<MyImage> smallHeadArray;
	
	private BitmapFont mainQuestFont;
	
	private int sumG = 0;
	private int deta = 3;
	private int degree = 36;
	private int yusumG;
	private int id = 0;
	
	private int roleNum = 5;

	
	private int idAdvanceLev = 0;
	private boolean isRole = true;
	/**
	 * Countdown of carousel steps. Each frame of a slide subtracts 2, so one slide lasts degree /
	 * 2 = 18 frames before it is reset to degree.
	 */
	private int rightNum = degree;

	private TextureAtlas roleSkillAtlas;
	/**
	 * Only the listed skill indices have a name. Any other index returns null, which the label
	 * prints as "null".
	 */
	private String getSkillName(int index){
		String skillNameString = null;
		switch (index) {
		case 0:
			skillNameString = "滑翔";
			break;

		case 1:
			skillNameString = "三段跳";
			break;

		case 2:
			skillNameString = "四段跳";
			break;
		case 3:
			skillNameString = "死亡复活";
			break;
		case 4:
			skillNameString = "点石成金";
			break;
		case 5:
			skillNameString = "快速奖励";
			break;
		case 6:
			skillNameString = "自动巨人";
			break;
		case 7:
			skillNameString = "开局护盾";
			break;
		case 8:
			skillNameString = "开局冲刺";
			break;
		case 12:
			skillNameString = "拦截加分";
			break;
		case 13:
			skillNameString = "冲刺加分";
			break;
		case 14:
			skillNameString = "踩怪翻倍";
			break;
		case 18:
			skillNameString = "Bouns强化";
			break;
		case 23:
			skillNameString = "飞币翻倍";
			break;
		case 34:
			skillNameString = "自动清屏";
			break;
		case 35:
			skillNameString = "超级巨人";
			break;
		case 36:
			skillNameString = "巨人加分";
			break;	
		default:
			break;
		}
		return skillNameString;
		
	}
	
	private String getCondition(int inAdv){
		String advanceString = null;
		String roleString = null ;
		switch (inAdv) {
		case 1:
			advanceString = "A";
			break;

		case 2:
			advanceString = "B";
			break;
		case 3:
			advanceString = "C";
			break;
		default:
			break;
		}
		
		switch (id) {
		case 0:
			roleString = "梦比优斯";
			break;

		case 1:
			roleString = "赛罗";
			break;

		case 2:
			roleString = "贝利亚";
			break;
		case 3:
			roleString = "艾美拉娜公主";
			break;
		case 4:
			roleString = "银河";
			break;
		default:
			break;
		}

		// Depends on the field id and not a parameter. An unknown id or level shows up as "null"
		// in the text.
		return advanceString + "级" + roleString;
	}
	private void initRoleSkillDetail(int index, int num){
	
		// A full-screen touchable overlay blocks input to the chooser while the detail panel is
		// open.
		GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);
		
		Group skillGroup = new Group();
		skillGroup.addActor(mengbanSkill);
		
		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		MyImgButton buttonOK = new MyImgButton(roleSkillAtlas.findRegion("yes"), roleSkillAtlas.findRegion("yes"), 374, 290, "ok", 0);
		MyImage roleSkillImage = new MyImage(roleSkillAtlas.findRegion(String.valueOf(index)+"c"), 270, 160, 0, true);
		String skillDetails = MyData.roleSkillData.get(index).getInfo();
		
		Label skillName = new Label(getSkillName(index)+"：", new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF)));
		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(mainQuestFont, Color.WHITE));
		infoLabel.setPosition(370, 190);
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		infoLabel.setAlignment(10);
		
		Label skillopen = new Label("开启条件：", new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF)));
		// Turns the skill's slot into an advance level. With a skill array of length 5 and num 0,
		// getCondition receives 3, which is "C". Only 1 to 3 map to a letter; any other value
		// yields "null级…".
		Label skillCondition = new Label("拥有"+getCondition(getRoleSkill(id, 3).length - 2 -num), new Label.LabelStyle(mainQuestFont, new Color(0xFFFCB9FF)));

		skillName.setPosition(370, 165);
		// The x position of "开启条件：" depends on the role, so the condition text that follows it
		// stays in place for different name lengths.
		if (id == 3) {
			skillopen.setPosition(300, 265);
		}else if (id == 0) {
			skillopen.setPosition(315, 265);
		}else if (id == 2) {
			skillopen.setPosition(322, 265);
		}else {
			skillopen.setPosition(340, 265);
		}
		// The condition label is placed right after the prefix using its preferred width.
		skillCondition.setPosition(skillopen.getX()+skillopen.getPrefWidth(), 265);
		
		skillGroup.addActor(skillDetailBG);
		skillGroup.addActor(roleSkillImage);
		skillGroup.addActor(skillName);
		skillGroup.addActor(infoLabel);
		if (isRole) {
			// The unlock condition is shown only for role skills whose slot is at or beyond the
			// threshold computed from the current advance level idAdvanceLev.
			if (num >= getRoleSkill(id,3).length - 2 - (3-idAdvanceLev)) {
				skillGroup.addActor(skillCondition);
				skillGroup.addActor(skillopen);
			}
		}
		skillGroup.addActor(buttonOK);
		
		// On TV the focus hand is pointed at OK, and an invisible 100x60 area at the top right
		// also closes the panel.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 425;
			MyTvSwitch.tvOkY = 310;
			MyMainMenu.me.handMove();
			Actor actor_back = new Actor();
			actor_back.setBounds(748, 0, 100, 60);
			skillGroup.addActor(actor_back);
			exitButtonGroup(actor_back, skillGroup, false);
		}
		exitButtonGroup(buttonOK, skillGroup, false);
		// The panel starts one screen-half below and slides up 480 px in 0.2 s onto the top layer.
		skillGroup.setPosition(0, -480);
		skillGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		GStage.addToLayer(GLayer.top, skillGroup);
	}
	
	
	/**********************************the role logic and skill logic**********************************/
	
	private void smallChooseHead(MyImage actor, Array<MyImage> smallHeadArray, int x, int w, float delta) {
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadArray.get(i).setX(smallHeadArray.get(i).getX() + delta);
			smallHeadArray.get(i).setOrigin(actor.getWidth() / 2, actor.getHeight());
			// Heads that leave the band [x, x + 2w] wrap to the opposite edge, which keeps the
			// strip looping.
			if (smallHeadArray.get(i).getX() < x) {
				smallHeadArray.get(i).setX(w * 2 + x);
			}
			if (smallHeadArray.get(i).getX() > w * 2 + x) {
				smallHeadArray.get(i).setX(x);
			}
			// Scale is the distance from the centre w divided by w. With w = 100, a head at x =
			// 150 scales to 0.5, at x = 100 to 0, and at x = 200 to 1.
			float scaleXY = Math.abs(smallHeadArray.get(i).getX() - w) / w;
			smallHeadArray.get(i).setScale(scaleXY);
		}
	}
	
	private void leftRightMove(final String buttonName, int x, int y, int w, int h, final Array<MyImage> roleArray,
			final boolean leftORright, final boolean isRole) {
		Actor button = new Actor();
		button.setBounds(x, y, w, h);
		leftGroup.addActor(button);
		button.addListener(new ClickListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Input to leftGroup is disabled here and is not re-enabled in this class, so a
				// second click cannot start an overlapping slide while id is changing.
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright) {
					leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
				} else {
					leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
				}
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
	}
	
	private Action flashAction(final boolean isRole){
		Action action_flash = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
        		if (MyTvSwitch.isTV) {
        			MyTvSwitch.isOnlyButton = false;
        			MyMainMenu.me.handMove();
        		}
            	initroleLeftGroup(false,isRole);
            	initroleRightGroup(false,isRole);
				return true;
			}
            
        });
		return action_flash;
	}
	
	private Action selectRoleLeft(final Array<MyImage> roleArray, int presentID, final boolean isRole) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				// A left step adds deta - 2 = 1 per frame and a right step adds deta + 2 = 5, so
				// the two directions advance sumG at different rates.
				sumG += deta - 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				// yusumG is the accumulated offset folded into one slot. With degree 36, a sumG of
				// 40 gives 4.
				yusumG = sumG % degree;
				boolean isEnd = false;
				// Returning true ends this action, which lets the sequence go on to flashAction.
				// Resetting rightNum here is what lets the next click run a full 18 frames again.
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		}, flashAction(isRole));
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				// Wraps forward, so after the last role (roleNum - 1 = 4) it goes back to 0.
				// roleArray must hold at least roleNum entries.
				int lastID = id+1;
				if (lastID > roleNum-1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				// The incoming role starts 200 px to the right and transparent, then slides back
				// 200 px while fading in. The outgoing role slides out, and the final instant
				// moveBy(200, 0) puts it back at its original x, hidden only by alpha 0.
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				// id changes only after both roles have been given their actions, because
				// roleArray.get(id) above must still refer to the outgoing role.
				id = lastID;
				return true;
			}
		});
		// The role swap runs first so id is updated before the small-head animation and
		// flashAction rebuild the side panels for the new role.
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * Same as selectRoleLeft but with no flashAction at the end, so the side groups are not
	 * rebuilt after the slide.
	 */
	private Action selectRoleLeftTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta - 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		});
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				int lastID = id+1;
				if (lastID > roleNum-1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	private Action selectRoleRight(final Array<MyImage> roleArray, int presentID, final boolean isRole) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta + 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		}, flashAction(isRole));
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				// Wraps backward, so a right move from role 0 goes to roleNum - 1.
				int lastID = id-1;
				if (lastID < 0) {
					lastID = roleNum-1;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	private Action selectRoleRightTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta + 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		});
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				int lastID = id-1;
				if (lastID < 0) {
					lastID = roleNum-1;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}
	
	/**
	 * Maps a role index to its atlas region name: the character when isRole2 is true, otherwise
	 * its mount. Indices outside 0 to 4 return null.
	 */
	private String getRoleOrMountImgName(int id, boolean isRole2) {
		String roleImgName = null;
		switch (id) {
		case 0:
			if (isRole2) {
				roleImgName = "mengbiyousiImg";
			}else{
				roleImgName = "tricycleImg";
			}
			break;

		case 1:
			if (isRole2) {
				roleImgName = "sailuoImg";
			}else{
				roleImgName = "locustImg";
			}

			break;

		case 2:
			if (isRole2) {
				roleImgName = "beiliyaImg";
			}else{
				roleImgName = "lionImg";
			}

			break;

		case 3:
			if (isRole2) {
				roleImgName = "gongzhuImg";
			}else{
				roleImgName = "baoziImg";
			}
			
			break;

		case 4:
			if (isRole2) {
				roleImgName = "yinheImg";
			}else{
				roleImgName = "071";
			}
			
			break;
		default:
			break;
		}

		return roleImgName;
	}
}
