package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{
	public static TextureAtlas anniuAtlas;//按钮图集
	public static TextureAtlas publicAtlas;//公共图集
	public static TextureAtlas buyItemAtlas;
	private static MyImage medalNumBase;//奖章的数量框
	private static MyNumber medalNum;//奖章数量的数字
	public static BitmapFont medalFont,buyFont;
	public static Color mengBanColor;
	public static int rankId;
	public static int modelType;//当前的模式
	public static boolean isTeach = false;
	/**
	 * Builds the popup that asks whether to enter the tutorial level. The full-screen mask and the
	 * dialog both go on the top layer, above the menu.
	 */
	private void ifIntoTeach() {
		GShapeSprite mengban = new GShapeSprite();
		// 848 by 480 covers the whole stage, so the mask blocks touches to the menu underneath.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top,mengban);
		
		Group titleGroup = new Group();
		//背景
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		//标题
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		//提示文字
		Label buyLabel = new Label("是否进入教学关卡？", new Label.LabelStyle(buyFont, new Color(0xccffcce0)));
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 200f);
		
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);
		//确认按钮
		final MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 444, 366, "yes", 0);
		//取消按钮
		final MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 268, 366, "no", 0);
		
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);
		//弹出动画
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The origin is the stage centre (424, 240), so the dialog grows outward from the middle,
		// from 0.3 to full size.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only presses that land on a button are claimed. Returning false for anything
				// else means touchUp is never sent for the dialog background.
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers a choice, so a second finger cannot start a
				// second closing animation.
				if (event.getPointer() == 0) {
					final Actor bt = event.getTarget();
					Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
					// The choice is handled after the shrink finishes, because it is placed after
					// scale in the sequence. Both branches mark the tutorial prompt as handled, so
					// it will not be offered again.
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyData.gameData.setTeach(true);
							
							if (bt.getName().equals("yes")) {
								GSound.playSound("u_btn_click.ogg");
								if (MyTvSwitch.isTV) {
									MyTvSwitch.isOnlyButton = false;
								}
								// Entering the tutorial clears every layer before switching
								// screens, with isTeach set and modelType 2.
								GStage.clearAllLayers();
								isTeach = true;
								modelType = 2;
								setScreen(GMain.rank);
							}else {
								GSound.playSound("u_cancel.ogg");
								// Declining removes only the popup layer, then sets mode 1, level
								// 1 and unlocks level 1 (index rankId-1 = 0).
								GStage.clearLayer(GLayer.top);
								modelType = 1;
								rankId = 1;
								rightAddition(rankId);
								changeBeginBottom();
								MyData.gameData.getUnlock()[rankId-1] = 1;
								// Type 0 sets the first-training flag, which can grant the
								// first-training medal. The record is written after this so the
								// medal change is saved too.
								saveMedalData(0, 0);
								GRecord.writeRecord(0,  MyData.gameData);
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale,action4);
					titleGroup.addAction(action);
				}
			}
		});
		// On TV only the confirm button stays. It shifts left by 110, from x 444 to 334, and the
		// remote's OK point is set to its centre so the pointer lands on it.
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			yes.setPosition(yes.getX()	- 110, yes.getY());
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.beginID = 0;
			MyTvSwitch.tvOkX = yes.getWidth()/2+yes.getX();
			MyTvSwitch.tvOkY = yes.getHeight()/2+yes.getY();
			handMove();
		}
	}
	/**更新奖章数量不包括未解锁的***/
	private static int refreshMedalNum(){
		// Before the menu has built medalNum, the badge cannot be updated, so the method returns 0
		// without looking at the data.
		if (medalNum != null) {
			int haveNotGetReward = 0;
			// This counts slots still at 0, i.e. medals already earned, and not locked ones. The
			// bound 78 is fixed here, so the medalGet array must hold at least 78 entries or this
			// loop goes out of range.
			for (int i = 0; i < 78; i++) {
				if (MyData.gameData.getMedalGet()[i] == 0) {
					haveNotGetReward += 1;
				}
			}
			// The badge and its number are shown only when at least one slot is at 0, and hidden
			// when none are. The count is returned either way.
			if (haveNotGetReward > 0) {
				medalNum.setNum(haveNotGetReward);
				medalNum.setVisible(true);
				medalNumBase.setVisible(true);
				return haveNotGetReward;
			}else {
				medalNum.setVisible(false);
				medalNumBase.setVisible(false);
				return haveNotGetReward;
			}
		}
		return 0;
	}
	/**
	 * type picks which statistic to update and matches achievement target types 0 to 28. Some
	 * cases add addNum to a running total, some overwrite it with addNum, and others recount from
	 * game data and ignore addNum. Unknown types change nothing but still run the medal check.
	 */
	public static void saveMedalData(int type,int addNum){
		switch (type) {
		case 0:
			MyData.gameData.setFirstTraining(1);
			break;
		case 1:
			// Recounted from scratch on every call, so repeated calls never double count. A level
			// counts as perfect only at exactly 3 stars.
			int perfectPass = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				if (MyData.gameData.getRankStar()[i]==3) {
					perfectPass ++;
				}
			}
			MyData.gameData.setPerfectPass(perfectPass);
			break;
		case 2:
			MyData.gameData.setBossKill(MyData.gameData.getBossKill()+addNum);
			break;
		case 3:
			MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent()+addNum);
			break;
		case 4:
			MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes()+addNum);
			break;
		case 5:
			// Distance and score are stored directly from addNum, so the caller must pass the new
			// best value and not a difference.
			MyData.gameData.setMaxDistance(addNum);
			break;
		case 6:
			MyData.gameData.setMaxScore(addNum);
			break;
		case 7:
			MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher()+addNum);
			break;
		case 8:
			MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney()+addNum);
			break;
		case 9:
			MyData.gameData.setPowerFull(MyData.gameData.getPower());
			break;
		case 10:
			MyData.gameData.setLucky(1);
			break;
		case 11:
			MyData.gameData.setTotalLand(MyData.gameData.getTotalLand()+addNum);
			break;
		case 12:
			MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes()+addNum);
			break;
		case 13:
			MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
			break;
		case 14:
			MyData.gameData.setGetZero(1);
			break;
		case 15:
			MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
			break;
		case 16:
			MyData.gameData.setGetBelial(1);
			break;
		case 17:
			MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
			break;
		case 18:
			MyData.gameData.setGetMount1(1);
			break;
		case 19:
			MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
			break;
		case 20:
			MyData.gameData.setGetMount2(1);
			break;
		case 21:
			MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
			break;
		case 22:
			MyData.gameData.setGetMount3(1);
			break;
		case 23:
			MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
			break;
		case 24:
			MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight()+addNum);
			break;
		case 25:
			MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
			break;
		case 26:
			MyData.gameData.setRankingChall(addNum);
			break;
		case 27://通关次数
			// Any level with a nonzero star count is counted as cleared, so this is the number of
			// distinct levels passed and not the number of plays.
			int rankOpenNum = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				if (MyData.gameData.getRankStar()[i]!=0) {
					rankOpenNum ++;
				}
			}
			MyData.gameData.setClearance(rankOpenNum);
			break;
		case 28://获得排行榜名次
			MyData.gameData.setRankingRank(addNum);
			break;
		default:
			break;
		}
		// The medal check runs before the badge refresh so that a medal earned by this update is
		// already counted when the badge is redrawn.
		medalJudge();//更新
		refreshMedalNum();//更新
	}
	/**判断是否获得成就**/
	private static void medalJudge(){
		MyData.Achievement achievement;
		for (int i = 0; i < MyData.achievementData.size(); i++) {
			achievement = MyData.achievementData.get(i);
			// medalGet uses 1 for a locked medal and 0 for one already earned. Only entries still
			// at 1 are tested, so each achievement fires its hint and sound once; setting the slot
			// to 0 keeps later calls from announcing it again.
			if (MyData.gameData.getMedalGet()[achievement.getId()]==1) {
				{//判断是否满足条件
					switch (achievement.getTargetType()) {
					case 0:
						if (MyData.gameData.getFirstTraining()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 1:
						if (MyData.gameData.getPerfectPass()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 2:
						if (MyData.gameData.getBossKill()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 3:
						if (MyData.gameData.getParkourTalent()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 4:
						if (MyData.gameData.getReBrithTimes()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 5:
						if (MyData.gameData.getMaxDistance()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 6:
						if (MyData.gameData.getMaxScore()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 7:
						if (MyData.gameData.getStarCatcher()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 8:
						if (MyData.gameData.getSpendMoney()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 9:
						if (MyData.gameData.getPowerFull()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 10:
						if (MyData.gameData.getLucky()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 11:
						if (MyData.gameData.getTotalLand()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 12:
						if (MyData.gameData.getDeathTimes()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 13:
						if (MyData.gameData.getMebius()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 14:
						if (MyData.gameData.getGetZero()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 15:
						if (MyData.gameData.getZero()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 16:
						if (MyData.gameData.getGetBelial()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 17:
						if (MyData.gameData.getBelial()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 18:
						if (MyData.gameData.getGetMount1()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 19:
						if (MyData.gameData.getMountUplev1()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 20:
						if (MyData.gameData.getGetMount2()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 21:
						if (MyData.gameData.getMountUplev2()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 22:
						if (MyData.gameData.getGetMount3()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 23:
						if (MyData.gameData.getMountUplev3()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 24:
						if (MyData.gameData.getNaturalKnight()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 25:
						if (MyData.gameData.getGetPetNum()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 26:
						// Ranking conditions are met by a value at or below the target, because a
						// smaller ranking number is the better result. Every other type needs the
						// counter to reach or pass the target.
						if (MyData.gameData.getRankingChall()<= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 27:
						if (MyData.gameData.getClearance()>= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					case 28:
						// Same reversed comparison as the ranking challenge: reaching rank 3 meets
						// a target of 5, but rank 7 does not.
						if (MyData.gameData.getRankingRank()<= achievement.getTarget()) {
							MyData.gameData.getMedalGet()[achievement.getId()] = 0;
							hint("获得成就<"+achievement.getName()+">", medalFont, new Color(0xffcc00ff), 60);
							GSound.playSound("r_end_tutorial.ogg");
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
