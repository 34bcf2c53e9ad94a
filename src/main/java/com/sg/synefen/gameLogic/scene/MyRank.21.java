package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * 关卡结果界面
 */
public class MyRank extends GScreen {

	private TextureAtlas plotBattlefieldAtlas;
	private Group plotBattlefieldGroup;
	public static MyNumber socreNumber;
	private int money;
	private int topScore;


	public static int taskNum;
	public static boolean isRankOver = false;
	public static MyData.Task task;
	private int DoubleGold = 1;

	private int starNum = 0;

	int[] starNums;
	private TextureAtlas petRole;
	private GParticleSystem ui_score;
	private GParticleSprite ui_Sprite;
	private GParticleSystem particle_bombstar;

	private int index;

	private GParticleSprite kefuSprite;

	private float alpha = 0.5f;

	// 关卡结果界面
	private void initPlotBattlefieldInterface() {

		// Quest type 23 is skipped for the main quest ranking update.
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		// starNums records which of the three goals earned a star: 0 level finished, 1 score, 2
		// task target.
		this.clearOpenWish(true);
		starNums = new int[3];
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		plotBattlefieldGroup = new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		if (petRole == null) {
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}

		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4, true);
		// Per-role x offsets for the portrait. Role 3 and any other id keep the constructor x of
		// 424.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleImg.setPosition(459, 168);
			break;
		case 1:
			roleImg.setPosition(424, 168);
			break;

		case 2:
			roleImg.setPosition(414, 168);
			break;

		case 4:
			roleImg.setPosition(404, 168);
			break;
		default:
			break;
		}

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 253, 4);
		MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"), 436, 233, 4);

		MyImage firstImage = new MyImage(plotBattlefieldAtlas.findRegion("23"), 76, 302, 0);
		MyImage secondImage = new MyImage(plotBattlefieldAtlas.findRegion("24"), 315, 302, 0);
		MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion("a" + task.getType()), 568, 302, 0);

		MyNumber myLength = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 174, 332, 2, -5, task.getLength() - 10, 10);

		MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 436, 332, 2, -5, task.getScore() + (task.getLength() - 10) * 12, 10);

		MyNumber myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 590, 328, 0, -5, task.getTarget(), 10);

		MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"), 20, 15, 0);

		// Integer division runs first: a score of 250 gives 250 / 100 = 2, so coin percent 50 and
		// DoubleGold 1 give (int)(2 * 1.5 * 1) = 3 coins. Scores under 100 always give 0.
		money = (int) (socreNumber.getNum() / 100 * (1 + MyData.gameData.getCoinPercent() / 100.0f) * DoubleGold);

		MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 112, 42, 0, -5, money, 10);
		topScore = socreNumber.getNum();
		MyNumber totalScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 87, 11, 0, -5, topScore, 10);

		final MyImgButton okImgButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"), plotBattlefieldAtlas.findRegion("7"), 336, 408, "queding",
				0);

		MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);

		okImgButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
   				if(MyTvSwitch.isTV){
					MyTvSwitch.isOnlyButton=false;
					handMove();
				}
				// Shifts the button by (3, 2) as a pressed look. It is never moved back, because
				// the panel is removed after the fade.
				okImgButton.setPosition(okImgButton.getX() + 3, okImgButton.getY() + 2);

				// Scene change and atlas unload run only after the 0.5 s fade, so the panel still
				// draws while fading out.
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						// When the level was passed, the result is recorded and the lottery opens.
						// Otherwise the state is reset and the menu is loaded.
						if (MyRank.isRankOver) {
							gameOverRecord();
							initLottery();
						} else {
							setPause(false);
							index = 0;
							MyMainMenu.rankId = 0;
							setScreen(GMain.loadMenu);
							isRankOver = false;
						}
						// The atlas is unloaded before the group is removed, and the group is
						// never drawn again after this.
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						plotBattlefieldGroup.remove();
						plotBattlefieldGroup.clear();
						return true;
					}
				});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f), toLottery));
			}
		});

		kefu.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				kefu();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		MyImage taskFinish1;

		MyImgButton gongLue1 = null;
		// isRankOver marks that the level was finished, and it grants the first star.
		if (isRankOver) {
			taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 206, 288, 0);
			starNum++;
			starNums[0] = 1;
		} else {
			taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 206, 288, 0);

		}

		MyImage taskFinish2;
		// The score goal here is the same expression shown by myScoreNumber, task score plus 12
		// per length unit above 10. Both places must change together or the star disagrees with
		// the number on screen.
		if (socreNumber.getNum() >= task.getScore() + (task.getLength() - 10) * 12) {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"), 470, 288, 0);
			starNum++;
			starNums[1] = 1;
		} else {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"), 470, 288, 0);

			gongLue1 = new MyImgButton(
					plotBattlefieldAtlas.findRegion("52"), 
					plotBattlefieldAtlas.findRegion("52"),
					343, 353, 
					"gonglv1", 0);

			gongLue1.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					initGongLue(0,0,0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning false makes the press sound play but keeps later touch events from
					// going to this listener.
					GSound.playSound("u_buttom.ogg");
					return false;
				}
			});


		}

		MyImage taskFinish3;

		MyImgButton gongLue2 = null;
		if (task.getType()!= 12) {

			// Only type 12 inverts the rule: for it the goal is met when taskNum stays below the
			// target, for every other type when it reaches it. taskNum is reset to 0 only on
			// success.
			if (taskNum >= task.getTarget()) {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				taskNum = 0;
				starNum++;
				starNums[2] = 1;
			} else {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				gongLue2 = addGongLue2(task.getType());
			}

		} else {
			if (taskNum < task.getTarget()) {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);
				taskNum = 0;
				starNum++;
				starNums[2] = 1;
			} else {
				taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"), thirdImage.getX() + thirdImage.getWidth() - 10, 288, 0);

				gongLue2 = addGongLue2(task.getType());

			}
		}

		MyImage base1;
		// The background region depends on whether all three stars were earned, and its y differs
		// (314 against 330).
		if (starNum != 3) {

			base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);

		} else {

			base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 314, 4);
		}

		Group taskOverGroup = new Group();
		taskOverGroup.setOrigin(424, 240);

		taskOverGroup.setScale(0, 0);

		Action sacle = Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut);
		Action delay = Actions.delay(1.5f);

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);

				// Bursts land in x 114–294 on the left and 554–734 on the right, y 100–320, so
				// they stay clear of the centre panel.
				particle_bombstar.create(294 - GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				particle_bombstar.create(554 + GTools.getRandom(0, 180), GTools.getRandom(0, 220) + 100, group);
				return true;

			}
		});

		// A repeat count of -1 repeats forever, so star bursts keep spawning every 1.5 s until the
		// group is removed. It starts only after the 0.5 s scale-in finishes.
		Action seq = Actions.repeat(-1, Actions.sequence(action, delay));

		taskOverGroup.addAction(Actions.sequence(sacle, seq));

		plotBattlefieldGroup.addActor(mengban);

		taskOverGroup.addActor(roleImg);

		taskOverGroup.addActor(base1);
		taskOverGroup.addActor(base);
		taskOverGroup.addActor(starBase);
		taskOverGroup.addActor(firstImage);
		taskOverGroup.addActor(secondImage);
		taskOverGroup.addActor(thirdImage);
		taskOverGroup.addActor(myLength);

		taskOverGroup.addActor(myScoreNumber);

		// A target of 1 is shown by the task image alone, so the target number is left out.
		if (task.getTarget() != 1) {

			taskOverGroup.addActor(myTaskNumber);

		}


		taskOverGroup.addActor(okImgButton);

		

		taskOverGroup.addActor(taskFinish1);
		taskOverGroup.addActor(taskFinish2);
		taskOverGroup.addActor(taskFinish3);

		if(!MyTvSwitch.isTV) {

			taskOverGroup.addActor(kefu);
			kefuSprite = MyMainMenu.particle_kefu.create(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2, taskOverGroup);
		}else{

			if(MyTvSwitch.isPayMonth) {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
				GRecord.writeRecord(0, MyData.gameData);
				MyMainMenu.hint("获得10钻石！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
			}

            // On TV the button position list is rebuilt with the OK button first at index 0, so
            // beginID 0 puts the cursor on it. Guide buttons are appended after it below.
            MyTvSwitch.screenPosition=13;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(okImgButton.getX()+okImgButton.getWidth()/2,okImgButton.getY()+okImgButton.getHeight()/2));
			MyTvSwitch.beginID=0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();
		}

		if(gongLue1 != null){

			taskOverGroup.addActor(gongLue1);
			// The first guide button is appended to the TV position list whether or not isTV is
			// set, unlike addGongLue2.
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(425,381));
		}
		if(gongLue2 != null){
			taskOverGroup.addActor(gongLue2);
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(655,381));
		}

		plotBattlefieldGroup.addActor(scoreBase);
		plotBattlefieldGroup.addActor(goldNumber);
		plotBattlefieldGroup.addActor(totalScoreNumber);

		// The score particle is added before taskOverGroup, so it draws beneath the panel.
		ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);

		plotBattlefieldGroup.addActor(taskOverGroup);

		// Star animation is started with the final count after all three checks are done.
		initStarNum(starNum, 0.8f, plotBattlefieldGroup);

	}

	/**
	 * Builds the guide button for the third goal. On TV its centre is appended to the TV position
	 * list.
	 */
	private MyImgButton addGongLue2(final int type){

		MyImgButton gonglv2 = new MyImgButton(
				plotBattlefieldAtlas.findRegion("52"), 
				plotBattlefieldAtlas.findRegion("52"),
				573, 353, 
				"gonglv2", 0);

		if(MyTvSwitch.isTV) {
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(gonglv2.getX()+gonglv2.getWidth()/2,gonglv2.getY()+gonglv2.getHeight()/2));
		}
		gonglv2.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Every listed type opens the guide with the type as its third argument. Types 6
				// and 11 also pass 1 for the first two arguments. Any other type does nothing.
				switch (type) {
				case 1:
				case 2:
				case 4:
				case 5:
				case 8:
				case 9:
				case 10:
				case 12:
					initGongLue(0,0,type);
					break;

				case 7:
				case 3:
					initGongLue(0,0,type);
					break;

				case 6:
				case 11:
					initGongLue(1,1,type);
					break;
				default:
					break;

				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		return gonglv2;
	}
}
