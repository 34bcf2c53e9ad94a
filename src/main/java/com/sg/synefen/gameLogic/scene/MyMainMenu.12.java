package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {


	public static BitmapFont buyFont;							// 字体文件
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas;                          // 公共资源
	public static Color mengBanColor;								// 蒙版颜色

	public static int rankId = 0;   								// 未选中关卡

	/** 当前界面状态，7 为右侧关卡信息页面关闭后 */
	public int keyId;



	private Actor map; 											// 地图节点

	private GGroupEx rightHint;
	private TextureAtlas taskAtlas;

	/**
	 * Builds and slides in the right-side level info panel for task id, with a dimming mask behind
	 * it.
	 */
	private void rightAddition(int id) {
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 425f;
			MyTvSwitch.tvOkY = 405f;
			handMove();
		}
		float forward = 10f;
		rightHint = new GGroupEx();


		final GShapeSprite gs = new GShapeSprite();

		// Full-screen 848x480 mask behind the panel; it is added to the map layer separately, so
		// the begin handler removes it on its own.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, gs);


		MyImage rightAdditionBase = new MyImage(taskAtlas.findRegion("001"), 248, 78, 0); // 基本背景

		// 开始按钮
		final MyImgButton begin = new MyImgButton(buyItemAtlas.findRegion("056"), buyItemAtlas.findRegion("056"), 350, 400, "begin", 0);

		final MyData.Task task = MyData.taskData.get(id); // 获取任务对象	 // 任务ID
		// 任务信息背景
		float distanceHeight = 46;
		MyImage firstImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196, 0);
		MyImage secondImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196 + distanceHeight, 0);
		MyImage thirdImage = new MyImage(taskAtlas.findRegion("008"), 302 - forward, 196 + 2 * distanceHeight, 0);
		// 任务信息显示
		MyImage firstImageInfo = new MyImage(taskAtlas.findRegion("009"), 310 - forward, 201, 0);
		// Length is displayed offset by 10, so a task of length 15 shows 5.
		MyNumber myLength = new MyNumber(taskAtlas.findRegion("017"), 430 - forward, 201, 0, -2, task.getLength() - 10, 10);

		MyImage secondImageInfo = new MyImage(taskAtlas.findRegion("010"), 310 - forward, 196 + distanceHeight + 5, 0);
		// Region names for the third row are the task type plus 20, so type 3 uses region "23".
		String thirdLabelRegion = task.getType() + 20 + "";
		MyImage thirdImageInfo = new MyImage(taskAtlas.findRegion(thirdLabelRegion), 310 - forward, 196 + 2 * distanceHeight + 5, 0);
		// Score shown is the base score plus 12 per length unit above 10; a task of length 15 with
		// score 100 shows 160.
		MyNumber scoreNum = new MyNumber(taskAtlas.findRegion("017"), 430 - forward, 196 + distanceHeight + 5, 0, -2, task.getScore() + (task.getLength() - 10) * 12, 10);
		MyImage starImage = new MyImage(taskAtlas.findRegion("005"), 555, 196, 0); // 星星背景


		// 任务完成度显示
		Label hintString = new Label("本关纪录：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		hintString.setPosition(240, 455);
		// The record array is read at rankId - 1, so rankId must be at least 1 here; at its
		// initial 0 this index is -1 and throws.
		GNumSprite benguanScore = new GNumSprite(buyItemAtlas.findRegion("009"), MyData.gameData.getRankScore()[rankId - 1], -2);
		// Re-positioned after benguanScore exists so the label and number together are centred
		// around x=424 (+24); the earlier setPosition only takes effect for the y value.
		hintString.setPosition(424 - hintString.getWidth() / 2 - benguanScore.getWidth() / 2 + 24, 455);
		benguanScore.setPosition(hintString.getX() + hintString.getWidth(), 456);

		// 掉落碎片显示
		buyFont.setMarkupEnabled(true);
		Label forgDrop = new Label("过关宝箱中有[ORANGE]" + task.getDrop() + "[]%概率获得以下碎片：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		forgDrop.setFontScale(0.8f);
		forgDrop.setPosition(293, 333);


		rightHint.addActor(rightAdditionBase); // 显示基本背景
		rightHint.addActor(begin); // 显示开始按钮


		rightHint.addActor(firstImage); // 显示任务描述背景
		rightHint.addActor(secondImage);
		rightHint.addActor(thirdImage);
		rightHint.addActor(firstImageInfo); // 显示任务描述显示
		rightHint.addActor(myLength);
		rightHint.addActor(secondImageInfo);
		rightHint.addActor(thirdImageInfo);
		rightHint.addActor(scoreNum);

		rightHint.addActor(hintString); // 完成度显示
		rightHint.addActor(benguanScore);

		rightHint.addActor(forgDrop); // 掉落碎片显示
		// 掉落碎片，相邻重复的碎片只显示一次
		String tempForgName = null;
		int fixI = 0;
		for (int i = 0; i < task.getDropType().length; i++) {
			String forgImgName = null;
			switch (task.getDropType()[i]) {
			case 1:
				forgImgName = "86";
				break;
			case 2:
				forgImgName = "89";
				break;
			case 3:
				forgImgName = "90";
				break;
			case 4:
				forgImgName = "87";
				break;
			case 5:
				forgImgName = "88";
				break;
			}

			// Only adjacent repeats are skipped: fixI counts them so the next distinct piece takes
			// the following slot. For drop types {1,1,2}, piece "86" sits at x=300 and "89" at
			// x=354, not 408.
			if (tempForgName != null && tempForgName.equals(forgImgName)) {
				fixI++;
			} else {
				tempForgName = forgImgName;
				// A drop type outside 1 to 5 leaves forgImgName null, and a null region is looked
				// up here.
				MyImage drop = new MyImage(publicAtlas.findRegion(forgImgName), (i - fixI) * 54 + 300, 353, 0);
				drop.setScale(0.7f);
				rightHint.addActor(drop);

			}

		}

		MyNumber getNum = null;
		switch (task.getType()) {
		case 1:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 2:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 505, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 3:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 4:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 5:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 402, 196 + 2 * distanceHeight + 16, 4, -2, task.getTarget(), 10);
			break;
		case 6:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 503, 196 + 2 * distanceHeight + 16, 4, -2, task.getTarget(), 10);
			break;
		case 7:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 450, 196 + 2 * distanceHeight + 16, 4, -6, task.getTarget(), 10);
			break;
		case 8:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 445, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 9:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 450, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		case 10:
			getNum = null;
			break;
		case 11:
			getNum = null;
			break;
		case 12:
			getNum = new MyNumber(taskAtlas.findRegion("017"), 465, 196 + 2 * distanceHeight + 5, 0, -2, task.getTarget(), 10);
			break;
		}
		// Types 10 and 11, and any type not listed, draw no target number.
		if (getNum != null) {
			// Each target number is shifted left by the same forward offset as the info rows,
			// keeping columns aligned.
			getNum.setPosition(getNum.getX() - forward, getNum.getY());
			rightHint.addActor(getNum);
		}


		rightHint.addActor(starImage); // 显示星星背景


		// The panel starts one screen height below and slides up to y=-20 over 0.3 s.
		rightHint.setPosition(-24, -480);
		Action moveAction = Actions.moveTo(-24, -20, 0.3f, Interpolation.pow5Out);
		rightHint.addAction(moveAction);


		begin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				Action move = Actions.moveTo(-24, -480, 0.3f, Interpolation.pow5In); // 移出右边关卡信息页面
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Restores normal TV focus, which was limited to the start button when
						// this panel opened.
						if (MyTvSwitch.isTV) {
							MyTvSwitch.isOnlyButton = false;
						}
						GStage.removeActor(GLayer.map, gs);
						// Left menu, items and bottom bar are rebuilt only after the slide-out
						// finishes, so they never overlap the closing panel.
						leftAddition();
						initItem();
						changeBeginBottom();
						// 7 marks the state after the right-side level panel has closed.
						keyId = 7;
						// Clears the panel's actions before removing it so nothing keeps running
						// on a detached actor.
						actor.clear();
						actor.remove();
						return true;
					}
				});
				rightHint.addAction(Actions.sequence(move, remove));
			}
		});


		// Star counts are read at id - 1, so task ids start at 1; a count outside 1 to 3 draws no
		// stars, as initStarNum has no default branch.
		initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);

		GStage.addToLayer(GLayer.map, rightHint);
	}


	/** 初始化星星标签 */
	private void initStarNum(int num, float delay) {
		switch (num) {
		case 1:
			MyImage star1Image = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);

			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);

			break;
		case 2:
			MyImage star1Image2s = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);
			MyImage star2Image = new MyImage(taskAtlas.findRegion("003"), 450, 120, 4);

			star1Image2s.setOrigin(star1Image2s.getWidth() / 2, star1Image2s.getHeight() / 2);
			star1Image2s.setVisible(false);
			star1Image2s.setScale(3);
			Action star1ImagePa_Action1 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action1 = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action1);
			star1Image2s.addAction(star1ImageSe_Action1);

			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			rightHint.addActor(star1Image2s);
			rightHint.addActor(star2Image);

			break;
		case 3:
			MyImage star1Image3s = new MyImage(taskAtlas.findRegion("002"), 371, 128, 4);
			MyImage star2Image3s = new MyImage(taskAtlas.findRegion("003"), 450, 120, 4);
			MyImage star3Image3s = new MyImage(taskAtlas.findRegion("004"), 529, 128, 4);

			star1Image3s.setOrigin(star1Image3s.getWidth() / 2, star1Image3s.getHeight() / 2);
			star1Image3s.setVisible(false);
			star1Image3s.setScale(3);
			Action star1ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star1ImagePa_Action3s);
			star1Image3s.addAction(star1ImageSe_Action3s);

			star2Image3s.setOrigin(star2Image3s.getWidth() / 2, star2Image3s.getHeight() / 2);
			star2Image3s.setVisible(false);
			star2Image3s.setScale(3);
			Action star2ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star2ImagePa_Action3s);
			star2Image3s.addAction(star2ImageSe_Action3s);

			star3Image3s.setOrigin(star3Image3s.getWidth() / 2, star3Image3s.getHeight() / 2);
			star3Image3s.setVisible(false);
			star3Image3s.setScale(3);
			Action star3ImagePa_Action3s = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(2 * 360, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action3s = Actions.sequence(Actions.delay(delay), Actions.visible(true),
					star3ImagePa_Action3s);
			star3Image3s.addAction(star3ImageSe_Action3s);

			rightHint.addActor(star1Image3s);
			rightHint.addActor(star2Image3s);
			rightHint.addActor(star3Image3s);

			break;
		}
	}

	/**
	 * Slides the panel down off screen, then clears the whole map layer, including the mask and
	 * anything else on it.
	 */
	private void changeRightAddition() {
		Action moveAction = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				return true;
			}
		});
		rightHint.addAction(Actions.sequence(moveAction, remove));
	}
}
