package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyRank extends GScreen {
	private boolean isPkWin;                      // 是否胜利
	public static int distance = 0;               // 赛跑的距离
	public static int lastJourney;                // 最后路程
	public static int starCatcherNum;             // 星怪收藏的数量
	private int topScore;                         // 分数
	private int opScore;                          // 对方分数
	private int opLenght;                         // 对方里程
	private int money;                            // 获得金币数
	public static int propsTalentNum;             // 道具天赋
	public static boolean isChangRanking;         // 是否改变排行榜
	public static TextureAtlas mapObjectsAtlas;   // 地图物件包(对方)
	private TextureAtlas plotBattlefieldAtlas;    // 情节对战包

	/**
	 * pk统计界面
	 */
	private void initPkAccounts() {
		Group accounts = new Group();

		GAssetsManager.getTextureRegion("12.jpg");
		MyImage base = new MyImage("12.jpg", 0, 0, 0);
		accounts.addActor(base);
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"),
				424, 326, 4);
		

		// 积分
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"),
				424, 289, 4, 0, topScore, 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				310, 0);
		MyNumber juliNum = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 311, 0, 0, distance
						+ lastJourney, 10);
		// The label and the number are centred together as one unit around x = 424. The label
		// moves left by half of each width, and the number follows directly after it.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth()
				/ 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 311);
		// 奖励
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"),
				366, 334, 0);

	MyImage coin=null;

		switch (MyMainMenu.pkCostType) {
		case 0:// 金币
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 431,
					335, 0);
			break;
		case 1:// 钻石
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 431,
					335, 0);
			break;
		}
		MyPoolSprite girl;
		int i = 0;
		// The reward is only set on a win. The matching "win" or "lost" animation is loaded here
		// and is unloaded again in touchUp.
		if (isPkWin) {
			GAnimationManager.load("win");
			girl = MyPoolSprite.getInstance("win", "win", 424, 245, null,0);
			i = MyMainMenu.pkGetRward;
		} else {
			GAnimationManager.load("lost");
			girl = MyPoolSprite.getInstance("lost", "lost", 424, 245,	null,0);
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"),
				447, 336, 0, 0, i, 10);
		// The reward label, the currency icon and the amount are centred as one row around x = 424
		// before the icon and the amount are chained after the label.
		jiangli.setPosition((424 - jiangli.getWidth() / 2 - coin.getWidth() / 2
				- gold.getNumImageWidth() / 2), jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth(), coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		// 主角信息
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"),
				424, 244, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(),  new Label.LabelStyle(font, new Color(255, 255,
						255, 1)));
		opName1.setPosition(
				424 - opName1.getWidth() / 2, 236);
		// 对方信息
		Label opName2 = new Label(MyMainMenu.opponentName,  new Label.LabelStyle(font, new Color(255, 255,
						255, 1)));

		opName2.setPosition(
				638 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"),
				638, 244, 4, 0, opScore, 10);

		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360,
				255, 0);
		MyNumber juliNum1 = new MyNumber(
				plotBattlefieldAtlas.findRegion("46"), juli.getX()
						+ juli.getWidth() / 2, 256, 0, 0, opLenght, 10);
		// The opponent's distance row is centred the same way, but around x = 638.
		juli1.setPosition(
				638 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2,
				juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(),
				256);
		
		MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 638, 169,
				4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"
				+ (MyData.gameData.getPlayerHeadId() + 1)), 636,
				174, 4);

		// 胜利和失败
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360,
				255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360,
				255, 0);
		// The earned badge sits at the front. The other badge is shrunk, rotated and pushed aside.
		if (isPkWin) {
			win.setPosition(245, 45);
			lose.setRotation(60);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);
		} else {
			lose.setPosition(245, 45);
			win.setRotation(60);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		
		
		
	
		MyImgButton ok = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 400, "queding",
				0);
		// The reward is copied into a final local so the touchUp listener can add it to the
		// player's currency later.
		final int i1 = i;
		ok.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// On TV the single-button focus mode is cleared before leaving, because it was
				// turned on when this screen was shown.
				if (MyTvSwitch.isTV) {
					MyTvSwitch.isOnlyButton = false;
				}
				// The statistics atlas, the background texture and the loaded animation are
				// released before leaving. This happens on both paths, whether the ranking list is
				// shown or the menu loads directly.
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				GAssetsManager.unloadTexture("12.jpg");
				switch (MyMainMenu.pkCostType) {
				case 0:// 金币
					// The reward is credited when the button is released, not when the screen is
					// built. It goes into gold or diamonds to match the currency that was paid in,
					// and i1 stays 0 after a loss.
					MyData.gameData.setGold(MyData.gameData.getGold() + i1);
					break;
				case 1:// 钻石
					MyData.gameData
							.setDiamond(MyData.gameData.getDiamond() + i1);
					break;

				}
				if (isPkWin) {
					GAnimationManager.unload("win");
				} else {
					GAnimationManager.unload("lost");
				}
				// When the ranking changed, the ranking list is shown on the top layer. The menu
				// loads only from its backToMenu. The return keeps this listener from also
				// switching screens.
				if (isChangRanking) {
					// backToMenu is overridden so that closing the list also leaves this screen.
					RankingListGroup group_rank = new RankingListGroup(){
						@Override
						public void backToMenu(){
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					group_rank.initZiYuan();
					GStage.addToLayer(GLayer.top, group_rank);
					return;
				}else{
				setScreen(GMain.loadMenu);
				}

			}
		});

		// The order of addActor decides the drawing order. The glow is created right after the
		// background so it sits beneath the character and the text, and the victory effects come
		// after the badges.
		accounts.addActor(base);
		MyMainMenu.pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(girl);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		// The victory effects are centred on the win badge, which by now has been moved to its
		// front position.
		if (isPkWin) {
			MyMainMenu.pk_ShengLi.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
			MyMainMenu.pk_ShengLi2.create(win.getX() + win.getWidth() / 2,
					win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.map, accounts);
		// On TV the hand cursor is parked on the centre of the OK button. This must run after the
		// group is added to the stage so that ok's position is final.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.tvOkX = ok.getX() + ok.getWidth() / 2;
			MyTvSwitch.tvOkY = ok.getY() + ok.getHeight() / 2;
			MyTvSwitch.isOnlyButton = true;
			MyRank.this.handMove();
		}

	}

	// 根据实际分数求中奖几率胜负(胜利返回true)
	private boolean judgePk() {
		float roomWinning = 0;// 包厢等级
		float rmbWinning = 0;// 消费等级
		float scoreWinning = 0;// 积分等级
		float resultWinning = 1;// 输赢
		// Each room cost has its own weights. Any other pkCost leaves scoreWinning at 0, so the
		// chance is 0.
		switch (MyMainMenu.pkCost) {
		case 20:
			roomWinning = 20;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 40;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 4;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 6;
			} else if (topScore >= 500000) {
				scoreWinning = 10;
			}

			// A streak of wins shrinks the chance because resultWinning grows with winningTimes. A
			// streak of losses raises it because the constant is divided by losingTimes.
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1.7F
						* MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.4F / MyData.gameData.getLosingTimes();
			}
			break;
		case 188:
			roomWinning = 0.1f;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 1;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 30;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 0.1f;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 0.5f;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 3;
			} else if (topScore >= 500000) {
				scoreWinning = 4;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 2.2F
						* MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 0.8F / MyData.gameData.getLosingTimes();
			}
			break;
		case 588:
			roomWinning = 40;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 10;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 16) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 15) {
				rmbWinning = 50;
			}
			// A monthly payer gets rmbWinning fixed at 30 in this room, whatever spendRMB is. This
			// replaces the tier chosen above.
			if (MyTvSwitch.isPayMonth) {
				rmbWinning = 30;
			}
			if (topScore <= 10000) {
				scoreWinning = 0;
			} else if (topScore >= 10000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 3.5f;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 11;
			} else if (topScore >= 500000) {
				scoreWinning = 100;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1 * MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.0F / MyData.gameData.getLosingTimes();
			}
			break;
		case 1998:
			roomWinning = 30;
			if (MyData.gameData.getSpendRMB() <= 0) {
				rmbWinning = 0;
			} else if (MyData.gameData.getSpendRMB() > 0
					&& MyData.gameData.getSpendRMB() < 10) {
				rmbWinning = 20;
			} else if (MyData.gameData.getSpendRMB() > 9
					&& MyData.gameData.getSpendRMB() < 15) {
				rmbWinning = 30;
			} else if (MyData.gameData.getSpendRMB() > 14) {
				rmbWinning = 40;
			}

			if (topScore <= 30000) {
				scoreWinning = 0;
			} else if (topScore >= 30000 && topScore < 50000) {
				scoreWinning = 2;
			} else if (topScore >= 50000 && topScore < 200000) {
				scoreWinning = 4;
			} else if (topScore >= 200000 && topScore < 500000) {
				scoreWinning = 6;
			} else if (topScore >= 500000) {
				scoreWinning = 10;
			}
			if (MyData.gameData.isLastPkResult()) {
				resultWinning = 1.5f * MyData.gameData.getWinningTimes();
			} else {
				resultWinning = 1.1F / MyData.gameData.getLosingTimes();
			}
			break;

		default:
			break;
		}

		// The chance is (roomWinning + rmbWinning) * scoreWinning / resultWinning, compared
		// against a random value from GTools.getRandom(0, 100). For example, cost 20, spendRMB 12
		// and topScore 60000 give (20 + 30) * 4 = 200. After a win with winningTimes 2, this is
		// divided by 1.7 * 2 = 3.4, giving about 58.8.
		float winning = ((roomWinning + rmbWinning) * scoreWinning / resultWinning);
		// The result is true only when the random value falls below the computed chance. A chance
		// of 0, which comes from a low score or an unmatched pkCost, never wins.
		if (GTools.getRandom(0, 100) < winning) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 游戏结束后一些纪录
	 */
	@SuppressWarnings("unused")
	private void gameOverRecord() {
		/* 纪录最大分数 */
		if (MyData.gameData.getMaxScore() < topScore) {
			MyMainMenu.saveMedalData(6, topScore);
		}
		// Only a new personal best in challenge mode marks the ranking as changed and awards 5
		// active points.
		if (MyMainMenu.modelType == 2) {// 挑战赛
			if (MyData.gameData.getMaxChallScore() < topScore) {
				MyData.gameData.setMaxChallScore(topScore);
				isChangRanking = true;
				// One gift is granted whenever the active value is about to cross a multiple of
				// 100. For example, 195 becomes 200 and adds a gift.
				if(MyData.gameData.getActiveValue()%100==95){
					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
				}
				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
			}

		}
		/* 记录最大里程 */
		if (MyData.gameData.getMaxDistance() < distance + lastJourney) {
			MyMainMenu.saveMedalData(5, distance + lastJourney);
			MyData.gameData.setHistoryDistanceRoleId(MyData.gameData
					.getRoleSelectId());
		}
		/* 最大金币数 */
		if (MyData.gameData.getMaxGold() < money) {
			MyData.gameData.setMaxGold(money);
		}
		/* 排行榜(天赋点) */
		if (MyMainMenu.modelType == 1) {
			// A new rank score, or a first one when the stored value is 0, adds the improvement
			// over the old score to the playmaker total. The new score is then stored. rankId is
			// 1-based.
			if (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore
					|| MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0) {
				MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker()
						+ topScore
						- MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);
				MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
			}
		}
		/* 成就纪录 */
		MyMainMenu.saveMedalData(3, distance + lastJourney);
		/* 游戏局数 */
		MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);
		MyMainMenu.saveMedalData(7, starCatcherNum);
		if (MyData.gameData.isTakeMount()) {
			MyMainMenu.saveMedalData(24, 1);
		}
		/* 道具天赋 */
		MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent()
				+ propsTalentNum);
		/* 金币 */
		MyData.gameData.setGold(MyData.gameData.getGold() + money);
	}

}
