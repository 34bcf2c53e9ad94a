/*
 * Builds the ranking screen as a scene2d group: it turns a score into a place on a fixed list of
 * maxRankNum people with a piecewise formula, fills a seven-row window of generated neighbours
 * around that place, and draws it for either the ranking or the challenge mode. initZiYuan must
 * run first, because it loads the font and both atlases that the drawing methods use. When a
 * finished game raised the stored place, the plain list is built underneath and a count-up overlay
 * is then played on top of it, removing itself when done. The changeMyRankNum methods fill the row
 * arrays, the rank fields and the shared MyMainMenu name, head and jitter arrays, and the drawing
 * code reads them, so a rank calculation must come before each redraw.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

import java.util.Random;

public class RankingListGroup extends Group {

	/**
	 * Row count of the visible window. The two record arrays below are sized from it once, at
	 * construction, and the shared MyMainMenu name, head and jitter arrays must hold at least this
	 * many entries.
	 */
	private int peopleNum = 7;// 排行榜显示的条数
	/**
	 * Index (0 to peopleNum - 1) of the player's own row in the window, set together with
	 * myRankNum by the changeMyRankNum methods.
	 */
	private int myRankListLocation = 0;

	/**
	 * Last place on the list; any computed rank at or past this is clamped to it and shown in the
	 * last row.
	 */
	private int maxRankNum = 5000; // 排行榜中人数
	/**
	 * Ranking-mode score at or above which the player is placed first (rank 0); maxScore_chall
	 * plays the same role in challenge mode.
	 */
	private int maxScore_rank = 9682300;// 排行榜中第一人的分数
	private int maxScore_chall = 3985200;

	/**
	 * Zero-based place from the last rank calculation; it is displayed as myRankNum + 1.
	 */
	private int myRankNum;// 我的排行
	private String MyName;// 我的名字
	private int myRankScore;// 我的分数
	private int myChallScore;
	/**
	 * Static, so the chosen tab (true for ranking, false for challenge) outlives this group; every
	 * quit path sets it back to true.
	 */
	static boolean bool_Rank = true;
	/**
	 * Stored one-based places saved the last time each mode raised the rank; a fresh myRankNum is
	 * compared with them to detect a rise.
	 */
	private int rankPM;
	private int challPM;

	private TextureAtlas rankLisTextureAtlas;
	private TextureAtlas changeRankLisTextureAtlas;
	private Group rankListGroup;
	private static BitmapFont rankListFont;
	/**
	 * Layout steps: eachSpace is the vertical gap between rows, and space is the base y of the
	 * name and score columns.
	 */
	private int space = 132;
	private int eachSpace = 46;
	/**
	 * Score and zero-based rank of each window row, written by the arrangedList methods and read
	 * when the rows are drawn.
	 */
	private int[] recordScore = new int[peopleNum];
	private int[] recordRankList = new int[peopleNum];

	/**
	 * Entry point: it loads the font and both atlases, reads the saved name, best scores and
	 * stored places, and then decides which screen to build.
	 */
	public void initZiYuan() {
		rankListFont = GRes.loadFont("rankList.fnt");
		rankLisTextureAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
		changeRankLisTextureAtlas = GAssetsManager.getTextureAtlas("changeRankList.pack");

		/** 从本地获取我的数据 */
		MyName = MyData.gameData.getPlayerName();
		myRankScore = MyData.gameData.getPlaymaker();
		myChallScore = MyData.gameData.getMaxChallScore();
		rankPM = MyData.gameData.getRankingRank();
		challPM = MyData.gameData.getRankingChall();

		// On the first visit both name arrays are filled with generated names before any list
		// reads them; the flag is cleared so this happens only once.
		if (MyMainMenu.firstGame) {// 第一次进入
			changeName(MyMainMenu.recordName);
			changeName(MyMainMenu.chanllName);
			MyMainMenu.firstGame = false;

		}

		/** 是否产生名次变化 */
		if (MyRank.isChangRanking) {// 名次变化
			// modelType 1 selects ranking mode; any other value selects challenge mode.
			if (MyMainMenu.modelType == 1) {
				changeMyRankNum_rank(myRankScore);
				// myRankNum is zero-based and rankPM is one-based, so this is true only when the
				// new place is strictly better. For example, rankPM 120 with myRankNum 99 (shown
				// as 100) is a rise, while myRankNum 119 is not.
				if (myRankNum < rankPM - 1) {// 名次上升了
					bool_Rank = true;
					// The plain list is built first, without the slide-out on quit, so that the
					// overlay added by changeRankList draws above it and uncovers it when removed.
					rankListShow(false);
					changeName(MyMainMenu.recordName);
					changeRankList(myRankScore, MyMainMenu.recordName);
				} else {
					// No list is built in this branch, and backToMenu has no body.
					backToMenu();// 名次没有上升直接返回
				}
			} else {
				changeMyRankNum_chall(myChallScore);
				if (myRankNum < challPM - 1) {
					bool_Rank = false;
					rankListShow(false);
					changeName(MyMainMenu.chanllName);
					changeRankList(myChallScore, MyMainMenu.chanllName);
				} else {
					backToMenu();
				}
			}
			// Cleared so that reopening the screen goes straight to the list.
			MyRank.isChangRanking = false;
		} else {// 名次没有变化直接显示排行榜
			// Ordinary visit: shows the current bool_Rank tab, and quitting slides it out.
			rankListShow(true);
		}
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
	}

	/**
	 * Place stored before the rise; it is the start value of the shown place, which counts down to
	 * the new one.
	 */
	private int myNum = 0;
	/**
	 * Start value of the places-gained counter; it stays 0.
	 */
	private int myChangeNum = 0;

	/** 改变排名 */
	public void changeRankList(int myAim_s, String Naming_s[]) {
		// Plays the rank-rise overlay: the old place counts down to the new one while a gain
		// counter counts up, and this is followed by confetti, a white flash and removal of the
		// overlay.
		GParticleSystem topA = new GParticleSystem("topA.p", "particle.pack", 1, 1);
		GParticleSystem topB = new GParticleSystem("topB.p", "particle.pack", 1, 1);
		GParticleSystem topC = new GParticleSystem("topC.p", "particle.pack", 1, 1);
		GParticleSystem bombstar = new GParticleSystem("bombstar.p", "particle.pack", 2, 2);
		GParticleSystem rankup = new GParticleSystem("rankup.p", "particle.pack", 1, 1);

		// Recomputes the place, keeps the old stored place in myNum and saves the new one-based
		// place under the mode's key, so the next visit compares against it.
		if (MyMainMenu.modelType == 1) {
			changeMyRankNum_rank(myAim_s);
			myNum = rankPM;
			rankPM = myRankNum + 1;
			MyMainMenu.saveMedalData(28, rankPM);// 保存当前排行
		} else {
			changeMyRankNum_chall(myAim_s);
			myNum = challPM;
			challPM = myRankNum + 1;
			MyMainMenu.saveMedalData(26, challPM);// 保存当前排行
		}

		// Added to this after the list group, so it is drawn above it.
		final Group changeRankListGroup = new Group();// 排行榜界面
		super.addActor(changeRankListGroup);

		// Dimmed full-screen backdrop; 848 by 480 is the screen size whose centre x, 424, is used
		// for the placements below.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		// White full-screen sheet that starts transparent. It is added last, so it is the topmost
		// drawn layer and also the actor that catches a tap to skip the count.
		final GShapeSprite mengbanWhite = new GShapeSprite();
		mengbanWhite.createRectangle(true, 0, 0, 848, 480);
		mengbanWhite.setColor(new Color(1f, 1f, 1f, 1));
		mengbanWhite.addAction(Actions.alpha(0));

		Group leftDownImgGroup = new Group();

		MyImage bgLeftDownImage = new MyImage(changeRankLisTextureAtlas.findRegion("10"), 95, 238,
				0);
		final MyImage upImage = new MyImage(changeRankLisTextureAtlas.findRegion("09"), 264, 170,
				4);

		MyImage upAtmHeadImg = new MyImage(MyMainMenu.pkheadAtlas.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1)), 138,
				285, 0);


		final MyImage image_no = new MyImage(changeRankLisTextureAtlas.findRegion("3"), 100, 200, 0);

		// Starts at the old place, just right of image_no; both are recentred every frame while
		// the digit count changes width.
		final MyNumber upRankNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("12"), image_no.getX() + image_no.getWidth(), 
				image_no.getY() + 5, 0, -2, myNum,
				10);
		
		
		final MyNumber upChangeNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("2"), 414, 56, 0, -10, myChangeNum,
				10);

		final MyNumber ChangeNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("2"), 384, 16, 0, -10, (myNum - myRankNum - 1),
				10);
		
		final Label upNameLabel = new Label(
				MyName,
				new Label.LabelStyle(rankListFont, new Color(255f, 255f, 255f, 1)));
		upNameLabel.setPosition(225, 290);
		
		MyNumber upScoreNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("06"), 265, 330, 0, 0, myAim_s,
				10);

		leftDownImgGroup.addActor(bgLeftDownImage);
		leftDownImgGroup.addActor(upImage);

		leftDownImgGroup.addActor(image_no);
		leftDownImgGroup.addActor(upAtmHeadImg);
		
		leftDownImgGroup.addActor(upRankNumber);
		leftDownImgGroup.addActor(upNameLabel);
		leftDownImgGroup.addActor(upScoreNumber);

		// Moves the whole player card; the positions set on its children later are local to this
		// group.
		leftDownImgGroup.setPosition(150, -20);
	
	
	
		// 清理遮罩
		Action action_clear = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// The sheet reaches full white 0.2 s after this runs, holds for 0.1 s, then fades.
				// topa schedules it 1 s in, so the screen is white at about 1.2 s, just before the
				// overlay is removed at 1.3 s, which hides the switch to the list below.
				mengbanWhite.addAction(Actions.sequence(Actions.alpha(1, 0.2f),
						Actions.delay(0.1f, Actions.alpha(0, 0.2f))));
				return true;
			}
		});

		// 彩带效果
		final Action topa = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Volume goes back to 1 because every counting frame leaves it at 0.2.
				GSound.setSoundVolume(1);
				GSound.playSound("cool.ogg");

				// Removes the skip listener so that a tap after the count ends cannot start topa a
				// second time.
				mengbanWhite.clearListeners();
				topA.create(424, 220, changeRankListGroup);
				topB.create(424, 220, changeRankListGroup);
				bombstar.create(224, 270, changeRankListGroup);
				bombstar.create(624, 170, changeRankListGroup);

				
				changeRankListGroup.addAction(Actions.delay(1, action_clear));
				// The removal takes the particles created here, the backdrop and the white sheet
				// with it, because all of them are children of this group.
				changeRankListGroup.addAction(Actions.delay(1.3f, Actions.removeActor()));

				mengbanWhite.addAction(Actions.delay(1.5f, Actions.removeActor()));

				return true;
			}
		});

		// Centre origin makes the pulse scale about the middle; five pulses of 0.4 s each span the
		// same 2 s as the count.
		upImage.setOrigin(upImage.getWidth() / 2, upImage.getHeight() / 2);
		Action action_u1 = Actions.parallel(Actions.scaleTo(1.5f,
				1.5f, 0.2f), Actions.alpha(0.2f, 0.2f));
		Action action_u2 = Actions.parallel(Actions.scaleTo(1f, 1f,
				0.2f), Actions.alpha(1, 0.2f));
		upImage.addAction(Actions.repeat(5, Actions.sequence(action_u1, action_u2)));

		// Counts for 2 s, then topa starts the celebration. For example, old place 120 and
		// myRankNum 99 count 120 down to 100, while the gain counter goes from 0 to 20 (120 - 99 -
		// 1).
		upRankNumber.addAction(Actions.sequence(changeNumAction(upRankNumber, myNum, (myRankNum + 1), 2), topa));
		
		upChangeNumber.addAction(changeNumAction(upChangeNumber, 0, (myNum - myRankNum - 1), 2));
		
	

		
		final MyImage image_rank = new MyImage(
				changeRankLisTextureAtlas.findRegion("01"), 220, 50, 0);

		
		final MyImage image_ci = new MyImage(
				changeRankLisTextureAtlas.findRegion("1"), ChangeNumber.getX()
						+ ChangeNumber.getNumImageWidth(), image_rank.getY() - 14, 0);
		
		// Runs every frame for 2.1 s, just past the 2 s count. It keeps image_ci just right of the
		// growing gain digits and recentres image_no plus the place digits about x 424 less 160 as
		// their width changes.
		image_ci.addAction(GSimpleAction.simpleAction(new GActInterface() {

			float time = 0;

			@Override
			public boolean run(float delta, Actor actor) {

				time += delta;
				
				image_ci.setPosition(
						upChangeNumber.getX() + upChangeNumber.getNumImageWidth() - 30,
						image_rank.getY() - 14);
				image_no.setX(424 - (image_no.getWidth() + upRankNumber.getNumImageWidth()) / 2 - 160);
				float x = image_no.getX() + image_no.getWidth();
				upRankNumber.setX(x);

				if (time > 2.1f) {
					return true;
				}

				return false;
			}
		}));
	
		// Emits the topC particles once image_rank has finished zooming in.
		final Action appear = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				topC.create(304, 90, changeRankListGroup);
				return true;
			}
		});

		// Starts at half size and transparent, grows to full size and opacity over 0.5 s, then
		// runs appear.
		image_rank.setOrigin(image_rank.getWidth() / 2, image_rank.getHeight() / 2);
		image_rank.setScale(0.5f);
		
		image_rank.addAction(Actions.sequence(Actions.alpha(0),
						Actions.parallel(Actions.scaleTo(1.0f,
								1.0f, 0.5f), Actions.alpha(1, 0.5f)),
								appear));

		image_ci.setOrigin(image_ci.getWidth() / 2, image_ci.getHeight() / 2);
		image_ci.setScale(0.5f);
		image_ci.addAction(Actions.sequence(Actions.alpha(0),
						Actions.parallel(Actions.scaleTo(1.0f,
								1.0f, 0.5f), Actions.alpha(1, 0.5f))));

		// The order of these calls sets the drawing order: backdrop, rankup particles, card,
		// labels, gain digits, and the white sheet last.
		changeRankListGroup.addActor(mengban);
		rankup.create(434, 265, changeRankListGroup);
		changeRankListGroup.addActor(leftDownImgGroup);
		changeRankListGroup.addActor(image_rank);
		changeRankListGroup.addActor(image_ci);
		changeRankListGroup.addActor(upChangeNumber);
		changeRankListGroup.addActor(mengbanWhite);
		// A tap anywhere during the count skips it: both counters jump to their final values and
		// topa runs after 0.5 s. Clearing upRankNumber's actions also drops the sequence that
		// would have run topa, so topa still runs only once, and the listener removes itself.
		mengbanWhite.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				upChangeNumber.clearActions();
				upRankNumber.clearActions();
				upChangeNumber.setNum((myNum - myRankNum - 1));
				upRankNumber.setNum((myRankNum + 1));

				upChangeNumber.addAction(Actions.delay(0.5f, topa));
				mengbanWhite.clearListeners();

			}
		});
	}

	/**
	 * Has no body. Every exit path calls it after its own cleanup, and initZiYuan calls only this
	 * when the place did not rise.
	 */
	public void backToMenu() {
		// do nothing
	}

	/**
	 * Returns an action that moves the shown value linearly from startNum to endNum over time
	 * seconds, truncating toward zero, and finishes exactly on endNum. For example, 120 to 100
	 * over 2 s shows (int)(120 - 20 * 0.5 / 2) = 115 at 0.5 s.
	 */
	private Action changeNumAction(final MyNumber myNumber, final int startNum, final int endNum,
			final float time) {
		return GSimpleAction.simpleAction(new GActInterface() {

			float runTime = 0;

			int cha = endNum - startNum;

			@Override
			public boolean run(float delta, Actor actor) {
				runTime += delta;

				// Returning true ends the action; returning false keeps it running on the next
				// frame.
				if (runTime >= time) {
					myNumber.setNum(endNum);
					return true;
				}

				int value = (int) (startNum + cha * runTime / time);
				myNumber.setNum(value);
				// Each unfinished frame plays the tick sound and then sets the volume to 0.2.
				GSound.playSound("rankup.ogg");
                 GSound.setSoundVolume(0.2f);
				return false;
			}
		});
	}

	/** 随机生成排行榜名字 */
	private void changeName(String[] Naming_s) {
		// Refills all peopleNum entries of the given array, along with two arrays shared by both
		// modes: the head ids ("c" plus GTools.getRandom(1, 8)) and the 0 to 9 jitter subtracted
		// from generated scores.
		for (int j = 0; j < peopleNum; j++) {
			MyMainMenu.atmHeadImgs[j] = "c" + (GTools.getRandom(1,8));
			Random random = new Random();
			String name;
			// nextInt(10) > 5 is true for 6 to 9, so roughly four in ten names come from
			// getUserName.
			if (random.nextInt(10) > 5) {
				name = GetName.getUserName();
			} else {
				name = GetName.getName();
			}
			MyMainMenu.num_random[j] = random.nextInt(10);// 产生(0-9)位的随机数
			Naming_s[j] = name;
		}
	}

	/** 排行榜模式计算我的排名 */
	private void changeMyRankNum_rank(int MyScore) {
		// Maps a ranking score to a zero-based place with a falling straight line per score band.
		// Every term is an int, so the division truncates before tt is stored. For example, 100000
		// gives -1700000 / 1400 = -1214, plus 5021 = 3807.
		float tt;
		if (MyScore > 0) {
			if (MyScore >= maxScore_rank) {
				myRankListLocation = 0;// 我排行第一
				myRankNum = 0;
			} else {// 不是第一名
				if ((MyScore <= 10000) && (MyScore > 0)) {
					tt = -MyScore / 10 + 5900;

				} else if ((MyScore <= 150000) && (MyScore > 10000)) {
					tt = -MyScore * 17 / 1400 + 5021;

				} else if ((MyScore <= 320000) && (MyScore > 150000)) {
					tt = -MyScore / 170 + 4082;

				} else if ((MyScore <= 900000) && (MyScore > 320000)) {
					tt = -MyScore * 3 / 1450 + 2862;

				} else if ((MyScore <= 2300000) && (MyScore > 900000)) {
					tt = -MyScore / 2000 + 1450;

				} else if ((MyScore <= 3600000) && (MyScore > 2300000)) {
					tt = -MyScore / 6500 + 653;

				} else {
					tt = -MyScore / 60823 + 159;
				}
				// The last band can give a negative value for very high scores, so it is floored
				// at the top place.
				if (tt < 0)
					tt = 0;// 负数置为0
				// A fractional tt is rounded up and a whole one is kept as it is.
				if (tt % 1 == 0) {// tt被1整除
					myRankNum = (int) tt;

				} else {
					myRankNum = ((int) tt) + 1;

				}

				// Picks the player's row. Off the list, it is the last row, 6. Within three places
				// of the end it slides down (rank 4999 gives 6 - 1 = 5). Within three of the top
				// it equals the rank (rank 1 gives row 1). Otherwise it is the middle row, 3.
				if (myRankNum >= maxRankNum) {// 刚好不在五千以内
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else if ((maxRankNum - myRankNum) < (peopleNum / 2)) {// 离排行最后榜单的位置
					myRankListLocation = (peopleNum - 1) - (maxRankNum - myRankNum);

				} else if ((myRankNum) < (peopleNum / 2)) {// 离排行榜榜首的距离
					myRankListLocation = myRankNum;

				} else {// 居中
					myRankListLocation = peopleNum / 2;
				}
			}
		} else {
			// A score of zero or less is treated as off the list.
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;

		}

		// 安排排行榜
		arrangedList_rank(MyScore);
	}

	/** 排列排行榜 */
	private void arrangedList_rank(int MyAim) {
		// Gives the rows consecutive ranks, starting myRankListLocation above the player. Each
		// band inverts a band of changeMyRankNum_rank (rank 3200 maps back to score 150000 in
		// both), so (c - rank) * k recovers a score. The row's jitter is then subtracted.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = (myRankNum - myRankListLocation + i); // 排行榜名列
			if (i > myRankListLocation) {
				// Rows below the player use the rank of the row above them. For example, with
				// myRankNum 12 in row 3, the ranks are 9 to 15; row 0 gets (159 - 9) * 60823 =
				// 9123450 less its jitter, and row 4 uses rank 12, giving 8940981 less its jitter.
				if (recordRankList[i] >= 4900) {
					recordScore[i] = (5900 - recordRankList[i - 1]) * 10 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 4900) && (recordRankList[i] >= 3200)) {
					recordScore[i] = (5021 - recordRankList[i - 1]) * 1400 / 17 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 3200) && (recordRankList[i] >= 2200)) {
					recordScore[i] = (4082 - recordRankList[i - 1]) * 170 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 2200) && (recordRankList[i] >= 1000)) {
					recordScore[i] = (2862 - recordRankList[i - 1]) * 1450 / 3 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 1000) && (recordRankList[i] >= 300)) {
					recordScore[i] = (1450 - recordRankList[i - 1]) * 2000 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 300) && (recordRankList[i] >= 100)) {
					recordScore[i] = (653 - recordRankList[i - 1]) * 6500 - MyMainMenu.num_random[i];
				} else {
					recordScore[i] = (159 - recordRankList[i - 1]) * 60823 - MyMainMenu.num_random[i];
				}

			} else {// 第i点位
				// Zeroes the jitter of the row just above the player in the shared array, so that
				// row shows the exact formula score.
				if (myRankListLocation > 0) {
					MyMainMenu.num_random[myRankListLocation - 1] = 0;
				}
				if (recordRankList[i] >= 4900) {
					recordScore[i] = (5900 - recordRankList[i]) * 10 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 4900) && (recordRankList[i] >= 3200)) {
					recordScore[i] = (5021 - recordRankList[i]) * 1400 / 17 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 3200) && (recordRankList[i] >= 2200)) {
					recordScore[i] = (4082 - recordRankList[i]) * 170 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 2200) && (recordRankList[i] >= 1000)) {
					recordScore[i] = (2862 - recordRankList[i]) * 1450 / 3 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 1000) && (recordRankList[i] >= 300)) {
					recordScore[i] = (1450 - recordRankList[i]) * 2000 - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 300) && (recordRankList[i] >= 100)) {
					recordScore[i] = (653 - recordRankList[i]) * 6500 - MyMainMenu.num_random[i];
				} else {
					recordScore[i] = (159 - recordRankList[i]) * 60823 - MyMainMenu.num_random[i];
				}
			}
			// The player's row is overwritten with the real score, and the player's name is
			// written into the shared ranking name array.
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum; // 排行榜名列
				recordScore[i] = MyAim;
				// 将名字传进去
				MyMainMenu.recordName[i] = MyName;
			}
		}
	}

	/** 挑战模式计算我的排名 */
	private void changeMyRankNum_chall(int MyAim) {
		// Same scheme as the ranking version, with challenge bands. Only the first band adds a
		// double, 5046.5, so its tt always ends in .5 and is rounded up. For example, 5000 gives
		// -500000 / 4056 = -123, then 4923.5, which becomes rank 4924 in the middle row.
		double tt;
		if (MyAim > 0) {
			if (MyAim >= maxScore_chall) {
				myRankListLocation = 0;// 我排行第一
				myRankNum = 0;
			} else {// 不是第一名
				if ((MyAim <= 10000) && (MyAim > 0)) {
					tt = -MyAim * 100 / 4056 + 50465 / 10.0;

				} else if ((MyAim <= 25000) && (MyAim > 10000)) {
					tt = -MyAim / 20 + 5250;

				} else if ((MyAim <= 60000) && (MyAim > 25000)) {
					tt = -MyAim / 35 + 4714;

				} else if ((MyAim <= 100000) && (MyAim > 60000)) {
					tt = -MyAim / 40 + 4500;

				} else if ((MyAim <= 200000) && (MyAim > 100000)) {
					tt = -MyAim / 100 + 3000;

				} else if ((MyAim <= 500000) && (MyAim > 200000)) {
					tt = -MyAim * 3 / 1000 + 1600;

				} else {
					tt = -MyAim / 34852 + 114;
				}
				if (tt < 0)
					tt = 0;// 负数置为0
				if (tt % 1 == 0) {// tt被1整除
					myRankNum = (int) tt;

				} else {
					myRankNum = ((int) tt) + 1;

				}

				// Row choice works exactly as in the ranking version.
				if (myRankNum >= maxRankNum) {// 刚好不在五千以内
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else if ((maxRankNum - myRankNum) < (peopleNum / 2)) {// 离排行最后榜单的位置
					myRankListLocation = (peopleNum - 1) - (maxRankNum - myRankNum);

				} else if ((myRankNum) < (peopleNum / 2)) {// 离排行榜榜首的距离
					myRankListLocation = myRankNum;

				} else {// 居中
					myRankListLocation = peopleNum / 2;
				}
			}
		} else {
			// A score of zero or less is treated as off the list.
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;
		}
		// 安排排行榜
		arrangedList_chall(MyAim);
	}

	/** 挑战模式排列排行榜 */
	private void arrangedList_chall(int MyAim) {

		// Inverts the challenge bands; for example, rank 1500 in the 1000 to 2000 band maps back
		// to (3000 - 1500) * 100 = 150000. Rows below the player again use the rank of the row
		// above them.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = (myRankNum - myRankListLocation + i); // 排行榜名列
			if (i > myRankListLocation) {
				if ((recordRankList[i] <= 5000) && (recordRankList[i] >= 4800)) {
					recordScore[i] = (int) ((50465.0 / 10.0 - recordRankList[i - 1]) * 4056.0 / 100.0);
				} else if ((recordRankList[i] < 4800) && (recordRankList[i] >= 4000)) {
					recordScore[i] = ((5250 - recordRankList[i - 1]) * 20) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 4000) && (recordRankList[i] >= 3000)) {
					recordScore[i] = ((4714 - recordRankList[i - 1]) * 35) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 3000) && (recordRankList[i] >= 2000)) {
					recordScore[i] = ((4500 - recordRankList[i - 1]) * 40) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 2000) && (recordRankList[i] >= 1000)) {
					recordScore[i] = ((3000 - recordRankList[i - 1]) * 100) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 1000) && (recordRankList[i] >= 100)) {
					recordScore[i] = ((1600 - recordRankList[i - 1]) * 1000 / 3) - MyMainMenu.num_random[i];
				} else {
					recordScore[i] = ((114 - recordRankList[i - 1]) * 34852) - MyMainMenu.num_random[i];
				}
			} else {// 第i点位
				
				if (myRankListLocation > 0) {
					MyMainMenu.num_random[myRankListLocation - 1] = 0;
				}
				if ((recordRankList[i] <= 5000) && (recordRankList[i] >= 4800)) {
					recordScore[i] = (int) ((50465.0 / 10.0 - recordRankList[i]) * 4056.0 / 100.0
							- MyMainMenu.num_random[i]);
				} else if ((recordRankList[i] < 4800) && (recordRankList[i] >= 4000)) {
					recordScore[i] = (5250 - recordRankList[i]) * 20;
				} else if ((recordRankList[i] < 4000) && (recordRankList[i] >= 3000)) {
					recordScore[i] = ((4714 - recordRankList[i]) * 35) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 3000) && (recordRankList[i] >= 2000)) {
					recordScore[i] = ((4500 - recordRankList[i]) * 40) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 2000) && (recordRankList[i] >= 1000)) {
					recordScore[i] = ((3000 - recordRankList[i]) * 100) - MyMainMenu.num_random[i];
				} else if ((recordRankList[i] < 1000) && (recordRankList[i] >= 100)) {
					recordScore[i] = ((1600 - recordRankList[i]) * 1000 / 3) - MyMainMenu.num_random[i];
				} else {
					recordScore[i] = ((114 - recordRankList[i]) * 34852) - MyMainMenu.num_random[i];
				}
			}
			// The player's row takes the real score, and the player's name goes into the shared
			// challenge name array.
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum;
				recordScore[i] = MyAim;
				// 将名字传进去
				MyMainMenu.chanllName[i] = MyName;
			}
		}
	}

	/**
	 * Builds the list into a fresh rankListGroup for the tab chosen by bool_Rank; bool_quit is
	 * carried through so a later quit knows whether to slide out.
	 */
	private void rankListShow(final boolean bool_quit) {
		
		MyImage bg = new MyImage(changeRankLisTextureAtlas.findRegion("13"),
				0, 0, 0);
		// Touchable, so taps on empty parts of the screen land on the list rather than on actors
		// beneath it.
		bg.setTouchable(Touchable.enabled);
		
		// Both titles share one spot, and only the current mode's title is made visible below.
		MyImage title_rank = new MyImage(rankLisTextureAtlas.findRegion("2"), 48.5f, 3, 0);
		// Plain actors that draw nothing and act as tab hit areas. Only the one leading to the
		// other mode is visible, and a hidden actor receives no touches.
		Actor choice = new Actor();

		MyImage title_chall = new MyImage(rankLisTextureAtlas.findRegion("3"), 48.5f, 3, 0);
		Actor choice_rank = new Actor();

		rankListGroup = new Group();
		rankListGroup.addActor(bg);

		rankListGroup.addActor(title_rank);
		rankListGroup.addActor(title_chall);
		choice.setBounds(324, 33, 209, 27);
		rankListGroup.addActor(choice);
		choice_rank.setBounds(103, 35, 209, 27);
		rankListGroup.addActor(choice_rank);

		if (bool_Rank) {
			title_rank.setVisible(true);
			title_chall.setVisible(false);

			choice.setVisible(true);
			choice_rank.setVisible(false);

			rankListShowRank(myRankScore, MyMainMenu.recordName, true, bool_quit);
		} else {
			title_rank.setVisible(false);
			title_chall.setVisible(true);

			choice.setVisible(false);
			choice_rank.setVisible(true);

			rankListShowRank(myChallScore, MyMainMenu.chanllName, false, bool_quit);
		}

		choice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup.bool_Rank = false;
				// Clears the old group's children; rankListShow then builds a new group and
				// recomputes the rows from the other mode's score.
				rankListGroup.clear();
				rankListShow(bool_quit);

			}
		});
		choice_rank.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup.bool_Rank = true;
				rankListGroup.clear();
				rankListShow(bool_quit);
				GSound.playSound("u_btn_click.ogg");
			}
		});
	}

	/**
	 * Recomputes the window for the given score, which also writes the player's name into name at
	 * the player's row, then lays out one row per entry, stepping y by eachSpace.
	 */
	private void rankListShowRank(int myScore, final String name[], boolean isRankList,
			final boolean bool_quit) {
		if (isRankList) {
			changeMyRankNum_rank(myScore);
		} else {
			changeMyRankNum_chall(myScore);
		}

		MyImage bg = new MyImage(rankLisTextureAtlas.findRegion("1"), 439,
				280, 4);
		bg.setTouchable(Touchable.enabled);
		rankListGroup.addActor(bg);

		for (int i = 0; i < peopleNum; i++) {

			if (i != myRankListLocation) {
				MyImage eachBgImage = new MyImage(
						rankLisTextureAtlas.findRegion("10"), 120, eachSpace * i + 110,
						0);// 每条榜单

				MyNumber rankListMyNumber = new MyNumber(
						rankLisTextureAtlas.findRegion("11"), 190, eachSpace * i + 138,
						4, -2, recordRankList[i] + 1, 10);

				MyImage rankListMyImage = null;
				// Places 0 to 2 (shown as 1 to 3) use regions "03" to "05" instead of digits.
				if (recordRankList[i] < 3) {
					rankListMyImage = new MyImage(rankLisTextureAtlas.findRegion("0" + (recordRankList[i] + 3)),
							190, eachSpace * i + 135, 4);
				}

				Label nameLabel = new Label(
						name[i],
						new Label.LabelStyle(rankListFont, new Color(255f, 255f, 255f, 1)));
				nameLabel.setPosition(315, space - 16 + eachSpace * i);

				MyNumber scoreMyNumber = new MyNumber(
						rankLisTextureAtlas.findRegion("12"), 655, space + eachSpace * i, 4,
						-8, recordScore[i], 10);

				// Generated rows use the random heads set by changeName; the player's row uses the
				// player's own head id.
				MyImage atmheadImage = new MyImage(MyMainMenu.pkheadAtlas.findRegion(MyMainMenu.atmHeadImgs[i]),
						245, eachSpace * i + 117, 0);

				// add to the group
				rankListGroup.addActor(eachBgImage);
				rankListGroup.addActor(atmheadImage);

				if (recordRankList[i] < 3) {
					rankListGroup.addActor(rankListMyImage);
				} else {
					rankListGroup.addActor(rankListMyNumber);
				}

				rankListGroup.addActor(nameLabel);
				rankListGroup.addActor(scoreMyNumber);
			} else {
				MyImage eachBgImage = new MyImage(
						rankLisTextureAtlas.findRegion("09"), 120, eachSpace * i + 110,
						0);// 每条榜单

				MyNumber rankListMyNumber = new MyNumber(
						rankLisTextureAtlas.findRegion("11"), 190, eachSpace * i + 138,
						4, -2, recordRankList[i] + 1, 10);

				MyImage rankListMyImage = null;
				if (recordRankList[i] < 3) {
					rankListMyImage = new MyImage(rankLisTextureAtlas.findRegion("0" + (recordRankList[i] + 3)),
							190, eachSpace * i + 135, 4);
				}

				Label nameLabel = new Label(
						name[i],
						new Label.LabelStyle(rankListFont, new Color(255f, 255f, 0f, 1)));
				nameLabel.setPosition(315, space - 16 + eachSpace * i);

				MyNumber scoreMyNumber = new MyNumber(
						rankLisTextureAtlas.findRegion("12"), 655, space + eachSpace * i, 4,
						-8, recordScore[i], 10);// 我的分数

				MyImage myAtmheadImage = new MyImage(
						MyMainMenu.pkheadAtlas.findRegion("c" + (MyData.gameData.getPlayerHeadId() + 1)), 245,
						eachSpace * i + 117, 0);

				// add to the group
				rankListGroup.addActor(eachBgImage);
				rankListGroup.addActor(myAtmheadImage);

				if (recordRankList[i] < 3) {
					rankListGroup.addActor(rankListMyImage);
				} else {

					// The player's row is 6 only when the rank equals maxRankNum, since the row
					// formula gives at most 5 otherwise. In that case region "13" replaces the
					// digits.
					if (myRankListLocation == 6) {
						MyImage rankListNumberImg = new MyImage(
								rankLisTextureAtlas.findRegion("13"), 190,
								eachSpace * i + 135, 4);
						rankListGroup.addActor(rankListNumberImg);
					} else {
						rankListGroup.addActor(rankListMyNumber);
					}
				}

				rankListGroup.addActor(nameLabel);
				rankListGroup.addActor(scoreMyNumber);
			}
		}

		// Quitting unloads both atlases, resets the tab to ranking and clears the top stage layer
		// before calling backToMenu.
		MyImgButton quitButton = new MyImgButton(rankLisTextureAtlas.findRegion("02"),
				rankLisTextureAtlas.findRegion("02"), 638,
				65, "quit", 0);
		quitButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Wrapped in an action so that, when it follows the slide, the atlases are
				// unloaded only after the group has finished moving.
				Action action_clear = GSimpleAction.simpleAction(new GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GAssetsManager.unloadTextureAtlas("rankList.pack");
						GAssetsManager.unloadTextureAtlas("changeRankList.pack");
						RankingListGroup.bool_Rank = true;
						GStage.clearLayer(GLayer.top);
						backToMenu();
						return true;
					}
				});

				// With bool_quit the group first slides 500 down over 0.2 s; on the rank-rise path
				// the cleanup runs at once.
				if (bool_quit) {
					rankListGroup.addAction(Actions.sequence(Actions.moveBy(0, -500, 0.2f), action_clear));
				} else {
					rankListGroup.addAction(action_clear);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		// In TV mode, stores 685, 80 in MyTvSwitch and adds an undrawn 100 by 60 hit area at x 748
		// that quits in the same way as the button.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 685;
			MyTvSwitch.tvOkY = 80;

			Actor actor_back = new Actor();
			actor_back.setBounds(748, 0, 100, 60);
			rankListGroup.addActor(actor_back);
			actor_back.addListener(new InputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action action_clear = GSimpleAction.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GAssetsManager.unloadTextureAtlas("rankList.pack");
							GAssetsManager.unloadTextureAtlas("changeRankList.pack");
							RankingListGroup.bool_Rank = true;
							GStage.clearLayer(GLayer.top);
							backToMenu();
							return true;
						}
					});

					if (bool_quit) {
						rankListGroup.addAction(Actions.sequence(Actions.moveBy(0, -500,
								0.2f), action_clear));
					} else {
						rankListGroup.addAction(action_clear);
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}

		// The quit button is added after the rows so it sits above them, and the finished group is
		// then attached to this.
		rankListGroup.addActor(quitButton);
		super.addActor(rankListGroup);
	}
}
