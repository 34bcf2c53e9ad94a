package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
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
import com.sg.synefen.gameLogic.MyRoleSprite;
import java.util.Calendar;

//结算画面
public class MyRank extends GScreen {

	private TextureAtlas petRole,plotBattlefieldAtlas;
	public static MyRoleSprite role;
	private float alpha = 0.5f;
	public static GGroupEx group_UI;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_score;
	private GParticleSystem particle_bombstar;
	
	public static MyNumber socreNumber;
	public static int score = 0;
	public static int distance=0;
	private GGroupEx group_success;
	private int index,topScore,money;
	
	private MyNumber topScoreNum;
	public static int lastJourney;
	public static boolean isChangRanking;
	private MyImage judge;
	private GParticleSprite kefuSprite;
	private int DoubleGold=1;
	private int opScore;
	private int opLenght;
	private boolean isPkWin;
	private static GEffectGroup particlesGroup;
	
	/**
	 * 加载代码
	 */
	private void initForm() {
		//加载成就
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()!=23) {
			//加载成就
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		
		clearOpenWish(true);
		
		float delay = 0.5f;
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);
		plotBattlefieldAtlas=GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();
		GStage.addToLayer(GLayer.top, group_success);
		if(petRole==null)
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		
		// The role image region is named after the selected role with "Img" added. The switch only
		// adjusts x for some role ids. Any other id keeps x at 424.
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName() + "Img"), 424, 168, 4,true);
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
		}
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"),424, 271, 4);
		MyImage base1;
		if (!MyMainMenu.isPkMode) {
			 base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424, 330, 4);
		}else {
			 base1 = new MyImage(plotBattlefieldAtlas.findRegion("39"), 424, 332, 4);
		}
		MyNumber historyScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("38"), 171, 30, 0, 0, MyData.gameData.getMaxChallScore(), 10);
		
		
		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270, 4, 0, 0, 10);
		topScore=socreNumber.getNum();
		// The score counts up from 0 to topScore over 0.5 seconds. It starts after the same delay
		// that the opening scale-in of group_success uses, so the count begins once the panel has
		// finished growing.
		Action topScoreNum_sequence=Actions.sequence(Actions.delay(delay),changeNumAction(topScoreNum, 0, topScore, 0.5f));
		topScoreNum.addAction(topScoreNum_sequence);

		
		
		String name="9";
		// Title "8" is shown only when this run beats the stored best challenge score. A score
		// equal to the best still gets "9".
		if (topScore>MyData.gameData.getMaxChallScore()) {
			name="8";
		}
		MyImage scoreTitle = new MyImage(plotBattlefieldAtlas.findRegion(name), 424, 228, 4);
		MyNumber distanceNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 236, 347, 2, 0, distance+lastJourney, 10);
		MyNumber secondScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 468, 349, 2, 0, score, 10);
		// Coins come from the score in whole hundreds, because score/100 is integer division done
		// before any scaling. With a score of 12345 and a coin percent of 20 this gives (int)(123
		// * 1.2 * 1) = 147. DoubleGold multiplies the result and is set back to 1 when the player
		// returns.
		money = (int) ((score/100)*(1+MyData.gameData.getCoinPercent()/100f)*DoubleGold);
		MyNumber moneyNum = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 665, 347, 2, 0, money, 10);
		
		MyImage historyScoreBg = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27, 0);
		MyImage distanceBase = new MyImage(plotBattlefieldAtlas.findRegion("13"), 113, 320, 0);
		MyImage biaoxianBase = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320, 0);
		MyImage getGoldBase = new MyImage(plotBattlefieldAtlas.findRegion("15"), 584, 316, 0);
		
		MyImage historyScoreBgTiaoZhan = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27, 0);
		
		String judgeName;
		// The grade image is chosen by score. Below 20000 shows "5", above 30000 shows "6", and
		// anything from 20000 to 30000 inclusive shows "4".
		if (topScore<20000) {
			judgeName = "5";
		}else if (topScore>30000) {
			judgeName = "6";
		}else {
			judgeName = "4";
		}
		//评级
		judge = new MyImage(plotBattlefieldAtlas.findRegion(judgeName), 582, 253, 4);

		//返回
		MyImgButton returnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("7"), plotBattlefieldAtlas.findRegion("7"), 331.5f, 400, "return", 0);
		//升级
		MyImgButton toStrong = new MyImgButton(plotBattlefieldAtlas.findRegion("1"), plotBattlefieldAtlas.findRegion("1"), 480, 400, "toStrong", 0);
		//客服
		MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);
		kefu.setVisible(false);
		kefu.setTouchable(Touchable.disabled);
		
		toStrong.setVisible(false);
		toStrong.setTouchable(Touchable.disabled);
		returnButton.setVisible(false);
		returnButton.setTouchable(Touchable.disabled);
		
		returnButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				DoubleGold=1;
				setPause(false);
				setScorllStop();
				role.setDead(true);
				Action aphle = Actions.alpha(0, 0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, group_success);
						group_success.remove();
						group_success.clear();
						return true;
					}
				});
				group_success.addAction(Actions.sequence(aphle,remove));
				
				// This 2 second wait runs on group_UI, not group_success. That matters because
				// group_success fades for 0.3 seconds and is then cleared, which would drop any
				// action still queued on it.
				Action delay = Actions.delay(2);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// The record is saved and the challenge mode is unlocked before the screen
						// branches, so both pk and normal runs keep this state even if the screen
						// changes right away.
						index = 0;
						gameOverRecord();
						MyMainMenu.rankId = 0;
						if (MyData.gameData.getChallOpen()==0) {
							MyData.gameData.setChallOpen(1);
						}
						GRecord.writeRecord(0, MyData.gameData);
							
						setRankStatus(6);
						if (MyMainMenu.isPkMode) {
							// In pk mode this reads the previous result before it is overwritten,
							// and uses it to extend or reset the streak counters. A win after a
							// win adds one to the winning count. A loss after a loss adds one to
							// the losing count. Every other case resets both counts to 1.
							GStage.clearAllLayers();
							boolean isWait = isPkWait();
							if (isPkWin) {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(MyData.gameData.getWinningTimes()+1);
									MyData.gameData.setLosingTimes(1);
								}else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}
							}else {
								if (MyData.gameData.isLastPkResult()) {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(1);
								}else {
									MyData.gameData.setWinningTimes(1);
									MyData.gameData.setLosingTimes(MyData.gameData.getLosingTimes()+1);
								}
							}
							// The new result has to be stored after the streak update above,
							// because that update compares against the previous result.
							MyData.gameData.setLastPkResult(isPkWin);
							
							GRecord.writeRecord(0, MyData.gameData);
							
							// While pk is still waiting, the match is stored as a PkInformation
							// entry with the current month (Calendar months start at 0, hence the
							// +1), day and time. PkTitleSize is then kept equal to the list size
							// before the record is written again.
							if (isWait) {
								initPkWait();
								PkInformation pkInfo=new PkInformation(MyMainMenu.opponentName, isPkWin,
										opScore, opLenght, MyMainMenu.opponentHeadId,MyMainMenu.pkGetRward, false,
										topScore,distance+lastJourney,
										Calendar.getInstance().get(Calendar.MONTH)+1,Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
										Calendar.getInstance().get(Calendar.HOUR_OF_DAY),Calendar.getInstance().get(Calendar.MINUTE),Calendar.getInstance().get(Calendar.SECOND),
										GTools.getRandom(30, 300));
								MyData.gameData.getPkTitle().add(pkInfo);
								MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
								
								GRecord.writeRecord(0, MyData.gameData);
							}else {
								initPkAccounts();
							}
						}else {
							// The statistics atlas is unloaded only on the normal-mode path. The
							// pk path still shows its own wait or accounts view after this point.
							GAssetsManager.unloadTextureAtlas("statistics.pack");
							if (isChangRanking) {
								RankingListGroup group_rank = new RankingListGroup() {
									@Override
									public void backToMenu() {
										super.backToMenu();
										// backToMenu is overridden so that closing the ranking
										// list also leaves this screen for the menu.
										MyRank.this.setScreen(GMain.loadMenu);
									}
								};
								group_rank.initZiYuan();
								GStage.addToLayer(GLayer.top, group_rank);
							}else {
								//返回主界面
								setScreen(GMain.loadMenu);
							}
						}
						
						return true;
					}
				});
				group_UI.addAction(Actions.sequence(delay,action));
				
			}
		});
		
		toStrong.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				addLibao(false, false, false, false);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		kefu.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				kefu();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		// The origin is set to the centre so that the 5x scale-down and the 720 degree spin happen
		// around the middle of the image. The grade appears one stage later than the score count,
		// at 0.5 seconds plus delay.
		judge.setOrigin(judge.getWidth()/2, judge.getHeight()/2);
		judge.setScale(5);
		judge.setColor(1, 1, 1, 0.25f);
		judge.setVisible(false);
		Action judge_delay = Actions.delay(0.5f+delay);
		Action judge_visible = Actions.visible(true);
		float duration = 0.5f;
		Action judge_scaleTo = Actions.scaleTo(1, 1,duration, Interpolation.swingOut);
		Action judge_rotate = Actions.rotateBy(720, duration, Interpolation.pow3Out);
		Action judge_alpha = Actions.alpha(1,duration);
		Action judge_parallel = Actions.parallel(judge_scaleTo,judge_rotate,judge_alpha);
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});
		
		Action action = Actions.sequence(judge_delay,judge_visible,judge_parallel,sound);
		judge.addAction(action);
		
		// The buttons start hidden, not touchable and fully transparent, so they cannot be pressed
		// until their fade-in sequence turns touch back on. In pk mode that happens after 1.5
		// seconds. In normal mode the enable actions are given to addFromBaoXiang instead.
		returnButton.setColor(1, 1, 1, 0);
		Action returnButton_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action returnAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),returnButton_parallelAction);
		toStrong.setColor(1, 1, 1, 0);
		Action toStrong_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action toStrongAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),toStrong_parallelAction);
		kefu.setColor(1, 1, 1, 0.2f);
		Action kefu_parallelAction=Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
				Actions.alpha(1, 0.5f));
		Action kefuAction=Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled),kefu_parallelAction);
		kefu.addAction(kefuAction);
		
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0,0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		
		group_success.setScale(0.2f);
		group_success.setColor(1, 1, 1,0.25f);
		// The origin 424,240 is the centre of the 848x480 overlay, so the panel grows out of the
		// middle of the screen from 0.2 scale.
		group_success.setOrigin(424,240);
		Action group_success_scaleTo = Actions.scaleTo(1, 1, delay, Interpolation.pow3Out);
		Action group_success_alpha = Actions.alpha(1, delay);
		Action group_success_parallel = Actions.parallel(group_success_scaleTo,group_success_alpha);
		group_success.addAction(group_success_parallel);
		group_success.addActor(screen);
		ui_Sprite=ui_score.create(424, 185,group_success);
		
		group_success.addActor(roleImg);
		group_success.addActor(base1);
		group_success.addActor(base);
		group_success.addActor(judge);
		group_success.addActor(historyScoreNum);
		group_success.addActor(topScoreNum);
		group_success.addActor(scoreTitle);
		group_success.addActor(distanceNum);
		group_success.addActor(secondScoreNum);
		group_success.addActor(moneyNum);
		
		
		returnButton.setPosition(190, 400);
		if (MyMainMenu.isPkMode) {
			group_success.addActor(historyScoreBg);
			group_success.addActor(distanceBase);
			group_success.addActor(getGoldBase);
			group_success.addActor(biaoxianBase);
			
			toStrong.addAction(toStrongAction);
			
			returnButton.addAction(returnAction);
		}else {
			group_success.addActor(historyScoreBgTiaoZhan);
			
			// In normal mode the numbers move into the challenge history panel, and the buttons
			// and score block are shifted to fit that layout.
			distanceNum.setPosition(239, 55);
			secondScoreNum.setPosition(239, 83);
			moneyNum.setPosition(239, 117);
			returnButton.setPosition(returnButton.getX(), returnButton.getY()+17);
			toStrong.setPosition(toStrong.getX(), toStrong.getY()+17);
			base.setPosition(base.getX(), base.getY()-20);
			scoreTitle.setPosition(scoreTitle.getX(), scoreTitle.getY()-20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY()-20);
			judge.setPosition(judge.getX(), judge.getY()-20);
			
			Action action1 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1, 0.5f));
			Action action2 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled),action1);
			Action action3 = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out),
					Actions.alpha(1, 0.5f));
			Action action4 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled),action3);
			addFromBaoXiang(returnButton, toStrong, action2, action4);
		}
		group_success.addActor(returnButton);
		
		if (!MyTvSwitch.isTV) {
			group_success.addActor(kefu);
			// The support particle effect is centred on the support button. It is only created
			// when not on TV, which is the same case in which the button is added.
			kefuSprite=MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2,group_success);
		}
		
		Action delay1 = Actions.delay(1.5f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100, group);
				particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100, group);
				return true;
			}
		});
		// A repeat count of -1 makes this loop forever: every 1.5 seconds it spawns two star
		// bursts, one on each side of the screen. The loop only stops when group_success is
		// cleared in the return handler, but each burst is put in a new GEffectGroup on the most
		// layer that this loop does not remove.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action1,delay1)));
		
		// On TV, monthly payers get 10 diamonds every time this screen is shown, and the record is
		// saved straight away.
		if (MyTvSwitch.isTV) {
			if (MyTvSwitch.isPayMonth) {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
				GRecord.writeRecord(0, MyData.gameData);
				MyMainMenu.hint("获得10钻石！", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
			}
			MyTvSwitch.isOnlyButton = false;
			MyTvSwitch.screenPosition = 13;
			// The TV focus points are rebuilt for each mode. beginID 0 puts the cursor on the
			// first point, so position_arr must not be empty before the get.
			MyTvSwitch.position_arr.clear();
			
			if (!MyMainMenu.isPkMode) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(164, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(407, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(684, 353));
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(287, 444));
			}else {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(287, 427));
			}
			
			MyTvSwitch.beginID = 0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			
			handMove();
			
			
		}
		
	}

}
