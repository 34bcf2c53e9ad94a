package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyRank extends GScreen {

	private MyImgButton button_jump;
	private MyImgButton button_squat;
	
	public static GGroupEx group_UI;					//UI层
	
	public static MyNumber socreNumber;				//分数	
	public static MyNumber distanceNumber;			//距离
	
	private MyImage distancePar;
	private MyImage roleHead;
	private MyNumber distanceLast;					//距离、剩余
	private MyNumber historyMaxDistace;
	private MyNumber numberPer;
	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;
	public static GParticleSprite jianTouSprite;
	private MyImage powerBar;
	private MyImage bossHpBar;
	private MyImage bossHpBase;
	public static MyData.Task task;
	public static MyNumber taskNumber;
	public static int rankStatus;
	public static int power = 0;
	public static int score = 0,distance =0;
	public static boolean isPause = false;
	public static boolean isRankOver = false;
	
	public static TextureAtlas mapObjectsAtlas;
	
	public static GEffectGroup group_particle1_stop;
	
	private GParticleSystem ui_missiontext;
	private GParticleSystem ui_JianTou;							//粒子箭头
	private GParticleSystem chongcianniu;
	public static float itemTime_rush = 0;				//使用道具冲刺时
	
	public static GGroupEx itemTitle;					//道具提示层
	
	/**
	 * 初始化游戏界面UI
	 */
	private void initUI() {
		itemTitle= new GGroupEx();
		group_UI.addActor(itemTitle);

		Actor ui_ClickBall_jump=new Actor();
		Actor ui_ClickBall_squat=new Actor();
		// isOperation swaps the two invisible tap halves of the 848-wide screen. Each half is 424
		// wide, taking everything from y 70 to y 480. When it is true, jump is the right half and
		// squat is the left half.
		if(MyData.gameData.isOperation()){
			ui_ClickBall_jump.setBounds(424, 70, 424, 410);
			ui_ClickBall_squat.setBounds(0, 70, 424, 410);
		}
		else{
			ui_ClickBall_jump.setBounds(0, 70, 424, 410);
			ui_ClickBall_squat.setBounds(424, 70, 424, 410);
		}
		ui_ClickBall_jump.addListener(l1);
		ui_ClickBall_squat.addListener(l2);
		if(MyData.gameData.isShowButton()){
			// With isOperation false, the images are built at one side and then moved to the other
			// with setPosition. Jump ends at x 30 and squat at x 705, which matches the left and
			// right tap halves set above.
			if(!MyData.gameData.isOperation()){
				button_jump=new MyImgButton(mapObjectsAtlas.findRegion("055"),mapObjectsAtlas.findRegion("055"), 705,370, "button_jump",0,false);
				button_squat=new MyImgButton(mapObjectsAtlas.findRegion("057"),mapObjectsAtlas.findRegion("057"),  30,370,"button_squat",0,false);
				button_jump.setPosition(30,370);
				button_squat.setPosition(705,370);
			}
			else{
				button_jump=new MyImgButton(mapObjectsAtlas.findRegion("054"),mapObjectsAtlas.findRegion("054"), 705,370,"button_jump",0,false);
				button_squat=new MyImgButton(mapObjectsAtlas.findRegion("056"),mapObjectsAtlas.findRegion("056"),  30,370,"button_squat",0,false);
			}
			// l3 and l4 go on the tap areas, not on the images. The visible buttons react to taps
			// anywhere in their half of the screen, not only on the drawn image.
			ui_ClickBall_jump.addListener(l3);
			ui_ClickBall_squat.addListener(l4);
			group_UI.addActor(button_jump);			//按钮
			group_UI.addActor(button_squat);
		}
		
		// Both tap areas are added after the buttons, so they are drawn above them and hit first.
		// Any actor added later in the same region of y 70 to 480 sits above them.
		group_UI.addActor(ui_ClickBall_squat);				//点击层
		group_UI.addActor(ui_ClickBall_jump);
		//暂停按钮
		MyImgButton button_pasue=new MyImgButton(mapObjectsAtlas.findRegion("059"),mapObjectsAtlas.findRegion("059"), 787,0,"pause",0);
		if (!MyMainMenu.isTeach&& !MyMainMenu.isPkMode) {
			group_UI.addActor(button_pasue);
		}
		if (MyMainMenu.isPkMode) {
			MyImage pkmodeBase = new MyImage(mapObjectsAtlas.findRegion("130"), 757, 0, 0);
			MyImage pkheadMap = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b"+MyMainMenu.opponentHeadId), 768, 15, 0);
			Label opName = new Label(MyMainMenu.opponentName,
					new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
							255f, 255f, 255f, 1f)));
			opName.setPosition(848 - opName.getWidth()-88, 5);
			group_UI.addActor(pkmodeBase);
			group_UI.addActor(pkheadMap);
			group_UI.addActor(opName);
		}
		
		if (MyMainMenu.modelType == 1) {
			// 分数框
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("093"), 8, 2, 0);
			ui_missiontext.create(255, 33, group_particle1_stop);
			// The goal score is the task score plus 12 for each length unit over 10. For example,
			// score 500 and length 15 give 500 + 5 * 12 = 560. A length under 10 lowers the goal.
			MyNumber target = new MyNumber(mapObjectsAtlas.findRegion("063"), 302, 23, 2, 0,
					task.getScore() + (task.getLength() - 10) * 12, 10);
			MyImage gang = new MyImage(mapObjectsAtlas.findRegion("061-2"),
					target.getX() - target.getNumImageWidth(), 25, 0);
			// The score, the "gang" divider and the target are placed from right to left. Each one
			// is positioned from the previous one's x minus its width, so target must be built
			// first.
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("063"), gang.getX() - 15, 23, 2, 0, score, 10);
			// 距离进度
			distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424, 457, 4);
			MyImage distaceParBase = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445, 4);
			roleHead = new MyImage(mapObjectsAtlas.findRegion("h" + (MyData.gameData.getRoleSelectId() + 35)), 436, 440, 4);
			distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"), 476, 415, 2, 0, 0, 10);
			ui_missiontext.create(464, 430, group_particle1_stop);
			MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 415, 0);
			group_UI.addActor(julizhongdian);
			group_UI.addActor(distanceLast);
			group_UI.addActor(distaceParBase);
			group_UI.addActor(distancePar);
			group_UI.addActor(roleHead);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(target);
			group_UI.addActor(gang);
		} else {
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("060"), 8, 5, 0);
			socreNumber = new MyNumber(mapObjectsAtlas.findRegion("061"), 215, 24, 2, 0, score, 10);
			// 历史最远距离
			historyMaxDistace = new MyNumber(mapObjectsAtlas.findRegion("063"), 782, 119, 2, 0,
					MyData.gameData.getMaxDistance(), 10);
			MyImage historyMaxDistaceBase = new MyImage(mapObjectsAtlas.findRegion("m"
					+ (MyData.gameData.getHistoryDistanceRoleId() + 127)), 843, 98, 2);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(historyMaxDistaceBase);
			group_UI.addActor(historyMaxDistace);
			if (!MyMainMenu.isPkMode) {
				// 宝箱箭头
				MyImage baoxiangBase = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, 10, 0);
				bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, 28, 0);
				bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, 28, 0);
				bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, 28, 0);
				MyImage jiantouBase1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, 28, 0);
				MyImage jiantouBase2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, 28, 0);
				MyImage jiantouBase3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, 28, 0);
				// Only the first chest arrow starts hidden. The particle arrow is centred on its
				// position, so it stands in for that arrow.
				bxJianTou1.setVisible(false);
				group_UI.addActor(baoxiangBase);
				group_UI.addActor(jiantouBase1);
				group_UI.addActor(jiantouBase2);
				group_UI.addActor(jiantouBase3);
				group_UI.addActor(bxJianTou1);
				group_UI.addActor(bxJianTou2);
				group_UI.addActor(bxJianTou3);
				jianTouSprite = ui_JianTou.create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
						bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_UI);
			}
		}
		distanceNumber = new MyNumber(mapObjectsAtlas.findRegion("061"), 445, 24, 2, 0, distance, 10);
		
		MyImage powerBase;
		MyImage percentage;
		MyImage powerLinght;
		//力量条
		powerBase=new MyImage(mapObjectsAtlas.findRegion("071"),453,430,4);
		powerBar=new MyImage(mapObjectsAtlas.findRegion("070"),452,430,4);
		// The power shown is power / 7 using integer division. For example, power 700 shows 100
		// and power 6 shows 0.
		numberPer=new MyNumber(mapObjectsAtlas.findRegion("069"),446,422,2,0,power/7,10);
		percentage=new MyImage(mapObjectsAtlas.findRegion("073"),471,430,4);
		powerLinght=new MyImage(mapObjectsAtlas.findRegion("072"),289,430,4);
		
		if (MyMainMenu.modelType == 1) {
			// 距离框
			final MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("094"),390,3,0);
			ui_missiontext.create(580, 30, group_particle1_stop);

			// 需要完成
			MyImage taskImg = new MyImage(mapObjectsAtlas.findRegion(String
					.valueOf(task.getType() + 100)), 400, 23, 0);
			// A target of 1 on any type except 8 moves the task icon to the centre with anchor 4.
			// The counter, divider and goal number are only added when the target is not 1, as
			// checked below.
			if (task.getType() != 8) {
				if (task.getTarget()==1) {
					taskImg.setAnchor(4);
					taskImg.setPosition(511, 33);
				}
			}
			MyNumber goalNum = new MyNumber(mapObjectsAtlas.findRegion("063"),
					637, 23, 2, 0, task.getTarget(), 10);
			MyImage gang = new MyImage(
					mapObjectsAtlas.findRegion("061-2"),
					goalNum.getX() - goalNum.getNumImageWidth() + 13, 25, 2);
			
			taskNumber = new MyNumber(mapObjectsAtlas.findRegion("063"),
					gang.getX() - gang.getWidth() - 18, 23, 2, 0, 0, 10);
			group_UI.addActor(distanceBase);
			group_UI.addActor(taskImg);
			if(task.getTarget()!=1){
				group_UI.addActor(goalNum);
				group_UI.addActor(gang);
				group_UI.addActor(taskNumber);
			}

		} else {
			final MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("062"),250,5,0);
			group_UI.addActor(distanceBase);
			group_UI.addActor(distanceNumber);
			group_UI.addActor(powerBase);
			group_UI.addActor(powerBar);
			group_UI.addActor(numberPer);
			group_UI.addActor(percentage);
			group_UI.addActor(powerLinght);
		}
		
		button_pasue.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Pausing is refused while rankStatus is 6, 2 or 3. Returning false from touchDown
				// means this listener gets no touchUp for the gesture, so the same check in
				// touchUp only covers a press that began before the status changed.
				if (rankStatus == 6||rankStatus == 2||rankStatus == 3)
					return false;
					else
						isPause = true;
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (rankStatus == 6||rankStatus == 2||rankStatus == 3)
					return;
				// isPause was set to true in touchDown, so this always pauses. Status 3 is then
				// recorded, which makes the pause button ignore further presses until the status
				// changes again.
				setPause(isPause);
				if (isPause){
						setRankStatus(3);
					}
				
					initPause();
					GSound.playSound("u_buttom.ogg");
			}
		});
		//end 暂停按钮
		
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			bossHpBase = new MyImage(mapObjectsAtlas.findRegion("bosshp1"),453,430,4);
			bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"),452,431,4);
			group_UI.addActor(bossHpBase);
			group_UI.addActor(bossHpBar);
		}
		
		// Index 6 of the unlock array must equal 1 for the rush button. This is a 110 by 110
		// invisible area on the left edge.
		if (MyData.gameData.getUnlock()[6]== 1) {
			// 冲刺按钮

			Actor kk = new Actor();
			kk.setBounds(0, 180, 110, 110);

			kk.addListener(new InputListener() {
				

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// A rush is refused after the rank is over, in status 6 or 2, or while a rush
					// timer is still running. Status 3 is not in the list, so a rush can still be
					// triggered while paused this way.
					if (isRankOver || rankStatus == 6
							|| rankStatus == 2
							|| itemTime_rush != 0) {
						return;
					}
					// The first use runs the free tutorial and clears the flag at once. Later uses
					// cost diamonds.
					if (MyData.gameData.isUseRushFirst()) {
						teachRush();
						MyData.gameData.setUseRushFirst(false);
					} else {
						// Fewer than 10 diamonds pauses the game in status 3 and opens a purchase
						// offer. The offer depends on the version and on the pay-month switch.
						if (MyData.gameData.getDiamond() < 10) { // 钻石不足
							isPause = true;
							setPause(isPause);
							if (isPause) {
								setRankStatus(3);
							}
							if (MySwitch.isVersion140) {
								initDiamonShortage(false, false, true, false,
										32);
							} else {
								if (MyTvSwitch.isPayMonth) {
									daojishi();
								} else {
									MyRank.this.addLibao2(false, false, true,
											false);
								}
							}
							MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont,
									new Color(1, 1, 1, 1), 60);
						} else {// 钻石购买
							// With at least 10 diamonds, rush level 7 is used. The free tutorial
							// rush uses level 4.
							eatItem_rush(7);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("关卡冲刺");
							}
						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			chongcianniu.create(56, 236, group_UI);
			group_UI.addActor(kk);
		}
	}
	
	/**
	 * 冲刺道具的教学提示
	 */
	public void teachRush() {
		{
			// The game stays paused until "yes" is pressed. A full-screen rectangle of 848 by 480
			// on the top layer blocks input to the rank underneath.
			setPause(true);
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final Group titleGroup = new Group();
			final MyImage base = new MyImage(
					MyMainMenu.publicAtlas.findRegion("011"), 424,
					240, 4);
			String buyString1 = "快捷冲刺可以使奥特曼立即冲刺，\n通关、刷分、PK必备神器！~~";
			String buyString2 = "每次花费10  使用（本次教学免费）";
			String buyString3 = "遥控器“右”方向键，为游戏快捷冲刺";
			MyImage title = new MyImage(
					MyMainMenu.publicAtlas.findRegion("004"), 424,
					82, 4);
			MyImage zuan = new MyImage(
					MyMainMenu.publicAtlas.findRegion("042"), 338,
					268, 4);
			Label buyLabel = new Label(buyString1, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			Label buyLabel2 = new Label(buyString2, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			Label buyLabel3 = new Label(buyString3, new Label.LabelStyle(
					MyMainMenu.buyFont,
					new Color(1, 1, 1, 1)));
			buyLabel.setPosition(292, 168);
			// buyLabel2 is centred from buyLabel's width, not its own, and then shifted left by
			// 43.
			buyLabel2.setPosition(424 - buyLabel.getWidth() / 2 - 43, 260);
			buyLabel3.setPosition(180, 300);

			MyImage girl = new MyImage(
					MyMainMenu.publicAtlas.findRegion("037"), 710,
					280, 4);

			final MyImgButton yes = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion("001"),
					MyMainMenu.anniuAtlas.findRegion("001"), 356,
					366, "yes", 0);

			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// On TV, the only-button focus mode and the moving hand are cleared before the
					// dialog closes. They are set again when it opens.
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						removeMove();
						MyTvSwitch.isMove = false;
					}
					GStage.removeActor(GLayer.top, titleGroup);
					GStage.removeActor(GLayer.top, mengban);
					eatItem_rush(4);
					setPause(false);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Returning false means this touchDown does not claim the touch, so the
					// touchUp handler is left to MyInputListener.
					return false;
				}
			});
			titleGroup.addActor(base);
			titleGroup.addActor(buyLabel);
			titleGroup.addActor(buyLabel2);
			if (MyTvSwitch.isTV) {
				titleGroup.addActor(buyLabel3);
			}

			chongcianniu.create(228, 178, titleGroup);

			titleGroup.addActor(title);
			titleGroup.addActor(yes);
			titleGroup.addActor(zuan);
			titleGroup.addActor(girl);

			GStage.addToLayer(GLayer.top, titleGroup);
			if (MyTvSwitch.isTV) {
				MyTvSwitch.isOnlyButton = true;
				MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2;
				MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2;
				handMove();
			}
		}
	}
}
