package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyRoleData;

/**
 * Static handle to the current instance, so other screens can reach this group without holding a
 * reference.
 */
public class MyRoleChooseGroup extends Group {
	public static MyRoleChooseGroup me;

	private GParticleSystem ui_JinJie_JianTou_L;
	private GParticleSystem ui_JinJie_JianTou_R;
	private GParticleSystem ui_JinJie_DengJiDCBA;
	
	private Group leftGroup;
	private Array<MyImage> roleArray;
	private GClipGroup smallHeadGroup;
	private Array<MyImage> smallHeadArray;
	/**
	 * Index of the role or mount being shown; it also selects the per-id skill lists and name
	 * offsets below.
	 */
	private int id = 0;
	private int idLev = 1;
	private int idLevMax = 40;
	private int idAdvanceLev = 0;
	/**
	 * Atlas region name of the shown role's title image.
	 */
	private String idName3 = "050";
	private boolean isBuy = true;
	private boolean isRole = true;
	/**
	 * Overwritten by solidMount with the size of the array it scrolls.
	 */
	int num2 = 7;
	/**
	 * Left edge and width of the mount strip's clip area; solidMount wraps icons against these
	 * bounds.
	 */
	int num3 = 40;
	int num4 = 400;
	/**
	 * Spacing between neighbouring icons in the mount strip; also the wrap margin.
	 */
	int wNum = 80;
	private MyImage img_select;
	private MyImage img_select2;
	private boolean isClick = false;
	private float x_down = 0;
	private float x_up = 0;
	
	private TextureAtlas roleSkillAtlas;
	private int skillNum = 0;
	private MyImage roleSkillImage;
	
	/**
	 * Both lists repeat their first five entries so the head strip holds two copies of each icon.
	 * Indexes run up to roleArray.size * 2, so roleArray may hold at most five entries.
	 */
	String[] roleNameStrings ={"68","67","66","65","64","68","67","66","65","64"};
	String[] mountNameStrings ={"100","101","102","103","112","100","101","102","103","112"};
	private void initShowName(boolean isRole) {
		// Region idName3 at (80, 77); id 4 moves it up to (80, 70).
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion(idName3), 80, 77, 0);
		if (id ==4) {
			nameIMG.setPosition(80, 70);
		}
		MyImage nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion((idAdvanceLev + 54) + ""), 25, 74, 0);
		MyImage levBar = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("51"), 86, 114, 0);
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("52"), levBar.getX() + levBar.getWidth() / 2,
				levBar.getY() + 4, 4);
		ImgMAx.setVisible(false);
		MyImage levBarBG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("50"), 80, 110, 0);
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("48"), nameIMG.getX() + nameIMG.getWidth(), 83,
				0);
		GNumSprite lvNum = new GNumSprite(MyMainMenu.me.roleChoiceAtlas
				.findRegion("49"), idLev + "/" + idLevMax, "/",
				0, 0);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());

		// Clip width grows with level. Example: idLev 10, bar width 200, idLevMax 40 shows 10 *
		// 200 / 40 = 50 px. Integer division happens after the multiply, so low levels still give
		// a nonzero width.
		levBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("51")
				.getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("51")
				.getRegionY()
				- levBar.getHeight(),
				idLev * levBar.getWidth() / idLevMax, levBar
						.getHeight());
		// The MAX marker appears only once the level reaches the cap.
		if (idLev >= idLevMax) {
			ImgMAx.setVisible(true);
		}
		leftGroup.addActor(nameIMG);
		// Stage badge and its particle effect are shown for roles only, not mounts.
		if (isRole) {
			leftGroup.addActor(nameStage);
			
			ui_JinJie_DengJiDCBA.create(nameStage.getX() + nameStage.getWidth()/2, nameStage.getY() + nameStage.getHeight()/2, leftGroup);
		}
		
		leftGroup.addActor(levBarBG);
		leftGroup.addActor(levBar);
		leftGroup.addActor(ImgMAx);
		leftGroup.addActor(img_lv);
		leftGroup.addActor(lvNum);

	}

	private void initroleLeftGroup(boolean first,boolean isRole) {
		// Drops the previous panel before rebuilding it, so each switch leaves a single left group
		// on screen.
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup = null;
		}
		leftGroup = new Group();
		MyImage nameBG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("53"), 0, 90, 0);
		leftGroup.addActor(nameBG);

		initShowRole(isRole);
		// Mount id 4 gets no name, level bar or skill row.
		if (isRole == true || (isRole == false && id != 4)) {
			initShowName(isRole);
			drawRoleSkill();
		}

		initShowSmallHead(isRole);
		leftRightMove("46",10, 225, 40, 50,roleArray, false,isRole);
		leftRightMove("47",380, 225, 40, 50,roleArray, true,isRole);
		
		ui_JinJie_JianTou_L.create(20, 250, leftGroup);
		ui_JinJie_JianTou_R.create(400, 250, leftGroup);
		
		// On first entry the panel slides in from 848 px off screen to x = 0 over 0.3 s.
		if (first) {
			leftGroup.setPosition(-848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f,
					Interpolation.pow3Out));
		}

		addActor(leftGroup);
	}

	/**
	 * Returns null for any advanceLv outside 0 to 3.
	 */
	private int[] getRoleSkill(int roleId, int advanceLv) {
		int[] skill = null;
		MyRoleData roleData = MyData.roleData.get(roleId);
		switch (advanceLv) {
		case 0:
			skill = roleData.getSkill0();
			break;
		case 1:
			skill = roleData.getSkill1();
			break;
		case 2:
			skill = roleData.getSkill2();
			break;
		case 3:
			skill = roleData.getSkill3();
			break;
		}
		return skill;
	}


	private void initMountSmallHead() {
		smallHeadGroup = new GClipGroup();
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 70, 430, 0, true);
		smallHeadArray = new Array<MyImage>();
		int mountHeadName = 100;
		// Region names: i 0 to 3 use 100 + i (100 to 103); i 4 to 6 use 96 + i (100 to 102), which
		// reuses the first three images.
		for (int i = 0; i < 7; i++) {
			if (i >= 4) {
				mountHeadName = 96;
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion((mountHeadName + i)+""), i * 80 + 80, 437,
					4, true);
			smallHeadImage.setName(i+"");
			smallHeadArray.add(smallHeadImage);
			// Copies the loop index so the listener keeps this icon's index.
			int num = i;
			smallHeadImage.addListener((new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					id = num;
					super.touchUp(event, x, y, pointer, button);
				}
			}));
		}
		smallHeadGroup.addActor(headLineImage);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}
		// Frame x is selectId * 90 + 88. Example: selectId 2 gives 268. If the shown id is the
		// selected one, it shifts to + 92 and y 408.
		img_select = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("61"), MyData.gameData
						.getMountSelectId()
						* 90 + 88, 410, 0);
		img_select2 = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("62"), MyData.gameData
						.getMountSelectId()
						* 90 + 88, 410, 0);
		if (id == MyData.gameData.getMountSelectId()) {
			img_select.setPosition(MyData.gameData.getMountSelectId() * 90 + 92,
					408);
			img_select2.setPosition(MyData.gameData.getMountSelectId() * 90 + 92,
					408);
		}

		solidMount(smallHeadArray, 0);

		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				solidMount(smallHeadArray, deltaX / 2);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});
		if (MyData.gameData.isTakeMount()) {
		}
		smallHeadGroup.setClipArea(num3, 0, num4, 480);
		leftGroup.addActor(smallHeadGroup);
	}

	/**
	 * Moves every icon by deltaX, scales it by its distance from x = 240, then wraps icons that
	 * leave the strip around to the other end.
	 */
	private void solidMount(Array<MyImage> mountArray, float deltaX) {
		num2 = mountArray.size;
		for (int i = 0; i < num2; i++) {
			mountArray.get(i).setX(mountArray.get(i).getX() + deltaX);
			mountArray.get(i).setOrigin(mountArray.get(i).getWidth() / 2,
					mountArray.get(i).getHeight() / 2);
			float sizeXY;
			// Scale peaks at x = 240 and falls off linearly toward 0 and 480, clamped to 0.5 to 1.
			// Examples: x = 200 gives 0.83, x = 300 gives 0.75, x = 60 gives 0.5.
			if (mountArray.get(i).getX() >= 240) {
				sizeXY = (480 - mountArray.get(i).getX()) / 240;
			} else {
				sizeXY = mountArray.get(i).getX() / 240;
			}
			if (sizeXY < 0.5f) {
				sizeXY = 0.5f;
			}
			if (sizeXY > 1.0f) {
				sizeXY = 1.0f;
			}
			mountArray.get(i).setScale(sizeXY);
		}
		for (int i = 0; i < num2; i++) {
			// Dragging left, an icon past 40 - 80 = -40 goes 80 px right of its predecessor; icon
			// 0 follows the last one.
			if ((deltaX < 0)) {
				if (mountArray.get(i).getX() < num3 - wNum) {
					mountArray.get(i).setX(
							i == 0 ? (mountArray.get(num2 - 1).getX() + wNum)
									: (mountArray.get(i - 1).getX() + wNum));
				}
			} else if (deltaX > 0) {
				// Dragging right, an icon past 400 + 80 = 480 goes 80 px left of its successor.
				// The hard-coded 6 assumes exactly seven icons.
				if (mountArray.get(i).getX() > num4 + wNum) {
					mountArray.get(i).setX(
							i == 6 ? (mountArray.get(0).getX() - wNum)
									: (mountArray.get(i + 1).getX() - wNum));
				}
			}

		}
	}

	private void initShowSmallHead(boolean isRole) {
		isClick = false;
		if (smallHeadGroup != null) {
			smallHeadGroup.clear();
		}
		smallHeadGroup = new GClipGroup();
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 70, 430, 0, true);

		img_select = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("61"), 333, 410,
				4, true);
		img_select2 = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("62"), 513, 410,
				4, true);

		smallHeadArray = new Array<MyImage>();
		// Every head icon fires on click; the slot it sits in decides the action.
		for (int i = 0; i < roleArray.size * 2; i++) {
			String nameString;
			if (isRole) {
				 nameString = roleNameStrings[i];
			}else {
				nameString = mountNameStrings[i];
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion(nameString), i * 70 + 82, 437, 4, true);
			smallHeadImage.setName(i+"");
			smallHeadArray.add(smallHeadImage);
			smallHeadImage.addListener((new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					x_up = x;
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					x_down = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					// A press and release more than 10 px apart counts as a drag, not a click.
					if (Math.abs(x_down - x_up) < 10) {
						// Each narrow x range matches one resting slot in the strip. The match
						// picks a one-step or two-step scroll left or right. Touch is disabled
						// until the selection animation finishes.
						if (smallHeadImage.getX() > 300
								&& smallHeadImage.getX() < 310) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray, id,isRole));
						} else if (smallHeadImage.getX() > 360
								&& smallHeadImage.getX() < 362) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(Actions
									.sequence(selectRoleLeftTwo(roleArray, id),
											selectRoleLeftTwo(roleArray, id),
											flashAction(isRole)));

						} else if (smallHeadImage.getX() > 120
								&& smallHeadImage.getX() < 130) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray, id,isRole));
						} else if (smallHeadImage.getX() > 70
								&& smallHeadImage.getX() < 75) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(Actions
									.sequence(selectRoleRightTwo(roleArray, id),
											selectRoleRightTwo(roleArray, id),
											flashAction(isRole)));
						}
					}

					super.clicked(event, x, y);
				}
			}));
		}
		smallHeadGroup.addActor(headLineImage);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}

		solidActor(smallHeadArray.get(0), smallHeadArray, 0);

		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only a real drag snaps the strip back into its slots.
				if (x_down != x_up) {
					resetSmallHead(smallHeadGroup, smallHeadArray,isRole, isClick);
				}

				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				isClick = false;
				solidActor(smallHeadArray.get(0), smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});
		if(isRole){
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}else {
			if (MyData.gameData.isTakeMount()) {
				smallHeadGroup.addActor(img_select);
				smallHeadGroup.addActor(img_select2);
			}
		}
		// Clipping hides head icons that scroll outside the 385 px wide panel.
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);
		
		// On TV the small arrows are left out; focus points drive navigation there instead.
		if (!MyTvSwitch.isTV) {

			ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f, 0.5f);
			ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f, 0.5f);
		
		
		
		leftRightMove("070",20, 422, 20, 25,roleArray, false,isRole);
		leftRightMove("069",380, 422, 20, 25,roleArray, true,isRole);
		}
	}
	
	private void drawRoleSkill(){
		Array<MyImage> roleSkillArray = new Array<MyImage>();
		// Takes the skill list for advance level 3. Lower levels are shown by greying out its tail
		// instead of loading shorter lists.
		int[] skillIDMax = getRoleSkill(id, 3);
		Array<Integer> mountSkillId = new Array<Integer>();
		if (isRole) {
			// The loop starts at 2, so entries 0 and 1 never appear here.
			for (int i = 2; i < skillIDMax.length; i++) {

				// Unlocked skills are the first length - (3 - idAdvanceLev) entries. Example:
				// length 6 at advance 1 unlocks indexes 2 and 3; 4 and 5 use the "b" region.
				if (i < skillIDMax.length - (3 - idAdvanceLev)) {
					skillNum = i + 1;
					MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
							MyData.roleSkillData.get(skillIDMax[i]).getImgName()), 250 + i % 2
							* 60, 85 + i / 2 * 60, 0, true);
					roleSkillArray.add(skillImg);
				} else {
					MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
							MyData.roleSkillData.get(skillIDMax[i]).getImgName() + "b"), 250
							+ i % 2 * 60, 85 + i / 2 * 60, 0, true);
					roleSkillArray.add(skillImg);
				}

			}
		}else {
			// Mount skill ids are fixed per mount; ids past 3 get no skill icons.
			switch (id) {
				case 0:
					mountSkillId.add(14);
					break;
				case 1:
					mountSkillId.add(18);
					break;
				case 2:
					mountSkillId.add(8);
					mountSkillId.add(36);
					mountSkillId.add(35);
					break;
				case 3:
					mountSkillId.add(8);
					mountSkillId.add(34);
					break;
			}
			for (int i = 0; i < mountSkillId.size; i++) {
				MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
						MyData.roleSkillData.get(mountSkillId.get(i)).getImgName()), 250 + i % 2
						* 60, 140 + i / 2 * 60, 0, true);
				roleSkillArray.add(skillImg);
			}
		}


		for (int i = 0; i < roleSkillArray.size; i++) {
			leftGroup.addActor(roleSkillArray.get(i));
			int num = i;
			roleSkillArray.get(i).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(isRole){
					MyRoleChooseGroup.this.initRoleSkillDetail(
							MyData.roleSkillData.get(skillIDMax[num+2])
							.getId(), num);
					}else {
						MyRoleChooseGroup.this.initRoleSkillDetail(
								mountSkillId.get(num), num);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}
		
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 10;
			// Focus order for TV navigation: five top-bar points, then skill icons at their
			// centres, then the buy button, then the two side arrows.
			MyTvSwitch.position_arr.clear();
			
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(145, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(402, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(600, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(672, 30));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(790, 30));
			for (int i = 0; i < roleSkillArray.size; i++) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(roleSkillArray.get(i).getX()+27, roleSkillArray.get(i).getY()+27));
			}
			
			// The buy point is added only when buying is possible and this role is not already the
			// selected one.
			if (isBuy && MyData.gameData.getRoleSelectId() != id) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(330, 378));
			}
			
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(25, 255));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(400, 255));

		}
	}
}
