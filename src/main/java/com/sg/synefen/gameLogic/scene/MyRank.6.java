package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

	public static MyRoleSprite role;// 玩家
	public static MyPetSprite boss;// BOSS
	public static GEffectGroup group_particle1_stop;// 粒子
	public static int taskNum = 0;// 任务达到的值
	public static MyNumber taskNumber;// 任务达到的值

	public static GGroupEx itemTitle;// item标题
	public static MyImage itemTitleBase;// item标题底图
	public static Label itemLabel;// item标题文字
	public static MyImage itemIcon;// item标题图标
	private static MyMapBackground mapbg;
	public static MyNumber socreNumber;// 分数
	public static GGroupEx group_UI;
	public static MyData.Task task;// 任务
	private static float tempTaskNum;
	private static float tempRushDistace;
	private static float tempRankScorllSpeed;
	private MyImage roleHead;// 头像
	private MyImage distancePar;// 路程进度条
	private MyImage bossHpBar;// 血条
	private MyImage bossHpBase;// 血条外框
	private MyNumber numberPer;// 能量百分比
	private MyNumber distanceLast;// 剩余路程
	public static TextureAtlas mapObjectsAtlas;
	private MyImage powerBar;// 能量
	public static float runOverX=0;
	public static int mapType;
	public static int power = 0;
	public static int distance = 0;
	public static boolean isBossBeKill = false;// BOSS死亡
	private GParticleSystem bossdeath, bossjisha, bossjisha2;
	public static boolean slow = false;
	public static boolean isRankOver = false;
	public static int squatPressedIndex = 0;
	boolean isAddYes1 = false;// 任务目标已达成
	boolean isAddYes2 = false;// 分数目标已达成
	private GGroupEx mengbanEx;// 遮罩

	private GParticleSystem UI_mubiaofenshu, UI_zhuahuobaoxiang;

	private static void judgeTask(MyData.Task task) {

		if (MyMainMenu.modelType == 1) {
			switch (task.getType()) {
			case 6:// 每跑50增加一次任务值
				// Progress counts one unit per 50 distance since the saved start point, added to
				// the saved base. For example, base 2, runOverX 730 and start 480 give 2 + 250/50
				// = 7. The cast truncates, so partial stretches do not count.
				taskNum = (int) (tempTaskNum+ (runOverX-tempRushDistace)/50);
				taskNumber.setNum(taskNum);
				break;

			case 7:
				taskNum++;
				taskNumber.setNum(taskNum);
				break;

			case 10:
				taskNum = 1;
				taskNumber.setNum(taskNum);
			}

		}

	}

	private void runUI() {

		if (MyMainMenu.isTeach) {// 进行教学
			teach();
		}

		if (MyMainMenu.modelType == 1) {

			if (distancePar != null && roleHead != null && distanceLast != null) {// 闯关下导航
				// Width of the progress strip is the fraction distance / (length - 11) of region
				// "39"'s width. The clip Y is regionY minus height, so the clip rectangle covers
				// the region's full height. A level length of 11 gives a zero divisor.
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(),
						mapObjectsAtlas.findRegion("39").getRegionY()
								- mapObjectsAtlas.findRegion("39")
										.getRegionHeight(),
						distance / (float) (task.getLength()-11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth(), mapObjectsAtlas
								.findRegion("39").getRegionHeight());

				// The head icon follows the clipped edge of the strip, shifted left by half the
				// strip's width.
				roleHead.setPosition(
						distancePar.getX()
								+ distance
								/ (float) (task.getLength()-11)
								* mapObjectsAtlas.findRegion("39")
										.getRegionWidth() - distancePar.getWidth() / 2,
						distancePar.getY());

				// Clamped at 0 so the counter never shows a negative remainder once distance
				// passes length - 11.
				distanceLast.setNum(Math.max(0, task.getLength() - 11 - distance));
			}

			// Every type except 12 counts as done once the value reaches the target, and this can
			// happen mid-run.
			if (task.getType() != 12) {

				if (taskNumber.getNum() >= task.getTarget() && !isAddYes1) {
					MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600, 13, 0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
					gouImage.setScale(3);
					Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
					gouImage.addAction(action);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(429, 36, group_particle1_stop);
				}

			} else {// 类型12：关卡结束时任务值仍低于目标即达成
				// For type 12 the result is known only when the level ends, so isRankOver must
				// already be set.
				if (taskNumber.getNum() < task.getTarget() && !isAddYes1 && isRankOver) {
					MyImage gouImage = new MyImage(
							mapObjectsAtlas.findRegion("118"), 600, 13, 0);
					group_UI.addActor(gouImage);
					gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
					gouImage.setScale(3);
					Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
					gouImage.addAction(action);
					isAddYes1 = true;
					GSound.playSound("misstion.ogg");
					UI_zhuahuobaoxiang.create(429, 36, group_particle1_stop);
				}
			}


			// Score goal grows with level length: for example, score 1000 and length 60 gives 1000
			// + (60 - 10) * 12 = 1600. The isAddYes2 flag makes the check mark, sound and particle
			// fire only once per run.
			if (socreNumber.getNum() >= task.getScore()+(task.getLength() - 10) * 12&&!isAddYes2)  {
				MyImage gouImage = new MyImage(
						mapObjectsAtlas.findRegion("118"), 290, 13, 0);
				group_UI.addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth()/2,gouImage.getHeight()/2);
				gouImage.setScale(3);
				Action action=Actions.parallel(Actions.scaleTo(1, 1, 0.5f,Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f,Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes2 = true;
				GSound.playSound("misstion.ogg");
				UI_mubiaofenshu.create(88, 36, group_particle1_stop);
			}

			// Every fifth level has a boss. Its bar and death check stop once the level is over.
			if (MyMainMenu.rankId % 5 == 0 && !isRankOver) {

				if (!isBossBeKill) {
					// The bar shrinks in proportion to remaining HP over max HP. This call reads
					// boss without the null check used on the next condition, so boss must be set
					// on these levels.
					bossHpBar
							.setClipArea(
									mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
									mapObjectsAtlas.findRegion("bosshp2").getRegionY()
											- mapObjectsAtlas.findRegion("bosshp2")
													.getRegionHeight(),
									boss.getBossBlood()
											/ (float) boss.getBossMaxHP()
											* bossHpBar.getWidth(),
									bossHpBar.getHeight());
				}
				// isBossBeKill set below makes this kill sequence run only once, even though runUI
				// repeats each frame.
				if (boss != null && boss.getBossBlood() <= 0 && !isBossBeKill) {

					final GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, 848, 480);
					mengban.setColor(1, 0, 0, 1);
					mengbanEx.addActor(mengban);
					// slow and the reset GStage timers start the slowdown, and action1 undoes both
					// together. Changing one side without the other leaves the game slowed.
					slow = true;
					GStage.bossDeathDelta = 0;
					GStage.delayTime = 0;
					
					Action aphleAction1 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta,Actor actor) {
							mengban.setColor(1, 0, 0, 1);

							return true;
						}

					});
					Action aphleAction2 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta,Actor actor) {
							mengban.setColor(1, 1, 1, 1);
							return true;
						}

					});
					Action delayAphle1 = Actions.delay(0.05f);
					Action delayAphle2 = Actions.delay(0.05f);
					// Three cycles of red then white, 0.05s each, give a 0.3s flash of the
					// full-screen 848x480 overlay.
					mapbg.addAction(Actions.repeat(3,Actions.sequence(aphleAction1, delayAphle1,
							aphleAction2, delayAphle2)));
					bossdeath.create(boss.getX(),
							boss.getY() - boss.getHeight(), group_particle1_stop);
					clearBossKill();
					isBossBeKill = true;
					MyMainMenu.saveMedalData(2, 1);

					//强制提交BOSS任务
					taskNum = 1;
					taskNumber.setNum(taskNum);
					setRankStatus(3);

					// The scroll drops to 1.5 during the 0.4s pause. action1 restores the speed
					// held in tempRankScorllSpeed.
					setScorllSpeed(1.5f, false,
							false);
					
					Action delay = Actions.delay(0.4f);
					// Free the boss before removing it from the sprite layer, and only after the
					// kill effects are spawned at its stored position. The overlay is detached
					// from both mengbanEx and its parent and then cleared.
					Action action1 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
						public boolean run(float delta, Actor actor) {
							setScorllSpeed(
									tempRankScorllSpeed, false,
									false);

							bossjisha.create(424, 240, group_particle1_stop);
							bossjisha2.create(424, 240, group_UI);
							GSound.playSound("boosKill.ogg");
							boss.free();
							GStage.removeActor(GLayer.sprite,boss);
							group_UI.removeActor(bossHpBar);
							group_UI.removeActor(bossHpBase);
							setRankStatus(1);
							
							mengbanEx.removeActor(mengban);
							mengban.remove();
							mengban.clear();
							slow = false;
							GStage.bossDeathDelta = 0;
							GStage.delayTime = 0;
							return true;
						}

					});
					Action action = Actions.sequence(delay,action1);
					// The action is queued on group_UI so it keeps running while the boss is
					// removed.
					group_UI.addAction(action);
					

				}
			}

		}

		if (MyMainMenu.modelType == 2) {

			// On map type 1 the power drains by 4 each frame and only updates while positive. The
			// bar scale divides by 7 here and by 8 on the other maps.
			if (mapType == 1) {

				if (power > 0) {
					// The percent shows power / 8, capped at 100. For example, power 400 shows 50.
					numberPer.setNum(Math.min(100, power / 8));
					power -= 4;
					powerBar.setClipArea(mapObjectsAtlas.findRegion("070")
							.getRegionX(), mapObjectsAtlas.findRegion("070")
							.getRegionY()
							- mapObjectsAtlas.findRegion("070").getRegionHeight(),
							power / 7f / 100
									* mapObjectsAtlas.findRegion("070")
											.getRegionWidth(), mapObjectsAtlas
									.findRegion("070").getRegionHeight());
				}
			} else {
				// The power cap is 600 with fast-go-sky and 800 otherwise. At 600 the percent
				// reads 75 and the bar is 75% full.
				if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800))
					power = (MyData.gameData.isFastGoSky() ? 600 : 800);
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
						mapObjectsAtlas.findRegion("070").getRegionY()
								- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						power / 8f / 100
								* mapObjectsAtlas.findRegion("070").getRegionWidth(),
						mapObjectsAtlas.findRegion("070").getRegionHeight());

			}
		}

	}
    public  static void setPause(boolean isPause){
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
	}

	/**
	 * 增加物品文字
	 * @param type  0 任务  1 道具
	 * @param s 道具精灵
	 */
	public static void addItemTitle(int type,MyPoolSprite s){

		// Clearing first drops any banner still showing, so a new pickup replaces it without
		// stacking.
		if (itemTitle != null)
			itemTitle.clear();
		itemTitleBase = new MyImage(
				MyMainMenu.publicAtlas.findRegion("026"), 640, 230, 0);
		switch(type){
		case 0://任务类型
			if (MyMainMenu.modelType == 1) {

				itemLabel = new Label(MyMainMenu.wishRank.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont,
								new Color(1, 1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()),
						676, 240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);

			} else {
				itemLabel = new Label(MyMainMenu.wishChall.getName(),
						new Label.LabelStyle(MyMainMenu.itemTitleFont,
								new Color(1, 1, 1, 1)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()),
						676, 240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);

			}
			break;
		case 1://道具类型
			// Only flags 10, 11 and 16 with a listed name set a label. Any other flag or name
			// leaves itemLabel and itemIcon as they were from the last call, so the old text is
			// re-added.
			switch (s.getFlag()) {
			case 10:
			case 11:
			case 16:
				
				if (s.getName().equals("item1")||s.getName().equals("flyitem1")) {// 飞行
					itemLabel = new Label("飞行冲刺",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon02"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item2")||s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon14"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item3")||s.getName().equals("flyitem3")) {// 磁铁
					itemLabel = new Label("金币磁石",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon15"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item4")||s.getName().equals("flyitem4")) {// 浮梯
					itemLabel = new Label("浮梯",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon18"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item5")||s.getName().equals("flyitem5")) {// 防护盾

					itemLabel = new Label("防护盾",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon05"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item6")||s.getName().equals("flyitem6")) {// 点石成金

					itemLabel = new Label("点石成金",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon16"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item7")||s.getName().equals("flyitem7")) {// 巨大胶囊

					itemLabel = new Label("巨大胶囊",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon17"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item8")) {// 闪电球

					itemLabel = new Label("闪电球",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon20"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item9")) {// 超级光线

					itemLabel = new Label("超级光线",
							new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
									1, 1, 1, 1)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas
							.findRegion("micon19"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
			}}


		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250, 0);

			// Task banners slide fully to x = 0 and item banners stop at 65. The banner holds for
			// 1.5s, goes back to 250, then clears.
			Action moveAction1 = Actions.moveTo(type==0?0:65, 0, 0.2f);
			Action delay = Actions.delay(1.5f);
			Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
			Action remove = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
				public boolean run(float delta, Actor actor) {

					itemTitle.clear();

					return true;
				}

			});

		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
		itemTitle.addAction(action);
	}

	/**
	 * 添加职业增益
	 */
	private void addRoleAddition() {
        final MyImage roleAddition = new MyImage(mapObjectsAtlas
                .findRegion("roleAddition"), 1070, 135, 2);
        // The two numbers start off-screen at x = 1052, slide in to 812 and stay 5s. They then
        // return and remove themselves from group_UI. The badge follows the same path to 840.
        final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"),
                MyData.gameData.getCoinPercent() + "", ".", -7,6);
        final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas
                .findRegion("coinPercentNum"), MyData.gameData.getScorePercent()
                + "", ".", -7,6);

        goldAddition.setPosition(1052, 185);
        scoreAddition.setPosition(1052, 155);

        /** action roleAddition */

        Action roleAddition_action2 = Actions
                .moveTo(840, 135, 0.3f, Interpolation.pow2Out);

        /** action goldAddition */

        Action goldAddition_action2 = Actions.moveTo(812, 185, 0.3f, Interpolation.pow2Out);

        /** action scoreAddition */

        Action scoreAddition_action2 = Actions.moveTo(812, 155, 0.3f, Interpolation.pow2Out);

        Action delay2 = Actions.delay(5);
        Action delay3 = Actions.delay(5);
        Action delay4 = Actions.delay(5);

        Action roleAddition_action4 = Actions.moveTo(1000, 135, 0.5f);

        Action goldAddition_action4 = Actions.moveTo(1052, 185, 0.5f);

        Action scoreAddition_action4 = Actions.moveTo(1052, 155, 0.5f);

        Action roleAddition_action5 =GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(roleAddition);
                return true;
            }

        });

        Action goldAddition_action5 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(goldAddition);
                return true;
            }

        });
        Action scoreAddition_action5 = GSimpleAction.simpleAction( new GSimpleAction.GActInterface() {
            public boolean run(float delta, Actor actor) {
                group_UI.removeActor(scoreAddition);
                return true;
            }

        });


        Action action1 = Actions.sequence(roleAddition_action2, delay2,
                roleAddition_action4, roleAddition_action5);

        Action action2 = Actions.sequence(goldAddition_action2, delay3,
                goldAddition_action4, goldAddition_action5);

        Action action3 = Actions.sequence(scoreAddition_action2, delay4,
                scoreAddition_action4, scoreAddition_action5);

        roleAddition.addAction(action1);
        goldAddition.addAction(action2);
        scoreAddition.addAction(action3);

        group_UI.addActor(roleAddition);
        group_UI.addActor(goldAddition);
        group_UI.addActor(scoreAddition);
    }

	/**
	 * 教学中遥控器抬起事件
	 */
	public void tvTeachTouchUp() {
		// Steps 3 to 5 release into a jump. Step 2 release marks the squat as released.
		switch (MyTvSwitch.TvteachNum) {
			case 2:
				squatPressedIndex=1;
				break;
			case 3:
				role.toJump();
				break;
			case 4:
				role.toJump();
				break;
			case 5:
				role.toJump();
				break;

		}
	// Unpausing every layer and clearing group_UI ends the current teaching prompt.
	setPause(false);
		MyRank.group_UI.clear();
	}

	/**
	 * 教学中遥控器按下事件
	 */
	public void tvTeachTouchDown() {
		switch (MyTvSwitch.TvteachNum) {
			case 2:
				// Pressing during step 2 marks the squat as held, and tvTeachTouchUp resets this
				// to 1.
				squatPressedIndex=0;
				break;

		}
	}
}
