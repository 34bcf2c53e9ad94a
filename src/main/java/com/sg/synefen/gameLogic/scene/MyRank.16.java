package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen{
	
	public static MyRank me=null;	
	public static MyRoleSprite role;
	public static MyMap rankMap;// 游戏主要地图(包含对象)
	public static boolean changObjectType=false;//改变对象类型
	public static float runOverX=0;
	
	/**游戏分数 */
	public static int score=0;
	public static int distance=0;
	public static int lastJourney=0;//上一场结束的战斗的距离
	
	public static int showScoreNum =0;
	
	public static int questFinishNum = 0;
	public static int taskNum;
	public static boolean appearBaoXiang=false;//是否出现宝箱用来看是否停车
	public static boolean isRankOver=false;
	
	
	public static MyNumber socreNumber ;//战斗界面的刷新的成绩
	public static MyNumber taskNumber ;//战斗界面的刷新的任务成绩
	public static MyNumber distanceNumber ;//战斗界面的刷新的距离成绩
	private MyNumber historyMaxDistace ;//历史最大跑动距离
	
	
	private MyNumber topScoreNum;//顶部最高分
	private MyImage judge;//重生仁慈血色
	private MyPetSprite baoXiang;
	private MyImage bossHpBar;
	int[] bossId;
	
	public static GEffectGroup group_move,group_particle1_stop,group_particle1_Role;//移动地图的群组
	private static GEffectGroup particlesGroup;
	private Group pauseGroup;
	private Group plotBattlefieldGroup;
	private GGroupEx group_fail,group_success;
	public static GGroupEx group_UI,itemTitle;//战斗界面的群组
	public static MyPetSprite pet,boss;
	public static int rankStatus=0;//战斗的状态标识 0表示初始化，1表示可以运行中
	private static int bossSetColorIndex=0;
	private MyImage powerBar,rushOverBar,relayOverBar;//蓄力条,奔袭条,回溯条
	
	public static boolean isBossBeKill=false;//判断boss是否被击杀
	private static boolean isEatBossKillPlaySound;
	private float delta=0;
	public static MyData.Task task=null;//任务当前任务对像
	
	private MyPoolSprite relayOver,rushOver;
	
	private MyImgButton button_jump,button_squat ;
	private static boolean isRushEatMagnet=false,isRushEatBig=false,isRushEatChangeGold=false;
	private static float tempRushDistace = 0;//当前冲刺距离 每隔一段距离就会消失
	private static float tempTaskNum = 0;//当前结束冲刺时的远景的任务数量
	public static boolean isDeathFlyTime =false;//飞机时间
	
	
	private static MyMapBackground mapbg;
	
	private int curJourney;
	private int index;
	private boolean isRelayUse;
	private byte isRoleSkillBegin;
	private int money;
	private int tempChangBgLeght;
	private int tempLenght;
	private int topScore;
	private int DEATHFLY=2;
	private int roleRelay=0;
	private int deathFly=0;
	private int reBirth=0;
	private int starNum=0;
	private boolean isRoleMax=false;
	
	//随机赛车图所需要的将领
	MyData.Lottery randomLottery=null;
	MyData.Lottery firstLottery=null;
	MyData.Lottery secondLottery=null;
	MyData.Lottery thirdLottery=null;
	//战斗界面加蓄力条的提示
	boolean isAddYes1=false,isAddYes2=false;
	
	private boolean hasDeadSound=true;
	//首次进蓄力条学习误界面的设定
	private boolean isAddTeach1=false, isAddTeach2=false,isAddTeach3=false,isAddTeach4=false,isAddTeach5=false,isAddTeach6=false	;
	
	@Override
	public void run() {
		runSoundFist();
		if(group_move!=null){
			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor actor = group_move.getChildren().get(i);
				// Only GParticleSprite children may sit in group_move; the cast fails on any other
				// actor. An actor whose left edge has scrolled past the group's offset is off
				// screen and is freed.
				if(actor.getX()<-group_move.getX()){
					((GParticleSprite)actor).free();
					// free() takes the sprite out of group_move, so the next child moves into slot
					// i. Stepping i back keeps that child from being skipped.
					i--;
				}
			}
		}
		if(group_particle1_Role!=null&&role!=null){
			// The role particle group follows the role every frame, including frames that are not
			// in the running state.
			group_particle1_Role.setPosition(role.getX(),role.getY());
		}
		
		switch (rankStatus) {
		case 0:
			checkCgOver();
			break;
		case 1://游戏进行中
			// The map scrolls left, so its negated x is the distance run so far.
			runOverX=-rankMap.getX();
			runUI();
			runChangeMap();//背景和地图的切换
			runItemTime();//道具
			runRole();//奔跑状态，死掉倒地状态,奔跑技能状态
			runPet();//宠物的奔跑飞行

			runBoss();//boss
			runBaoxiang();//宝箱
			runItem();//道具
			runRank();
			screenShake();
			
			
			// The distance shown is this run's journey plus lastJourney, which carries distance
			// from an earlier run.
			distance=this.curJourney;
			//战斗界面刷新总成绩
			if (distance+lastJourney>0) {
				//战斗界面刷新距离
				distanceNumber.setNum(distance+lastJourney);
				if (historyMaxDistace != null) {
					if (historyMaxDistace.getNum() < distanceNumber.getNum()) {
						// The history counter only ever grows. It follows the current distance
						// once that passes the stored best.
						historyMaxDistace.setNum(distance + lastJourney);
					}
				}
			}
			// Score shown = distance * 12 + score scaled by the bonus percent. For example,
			// distance 100, score 50 and a 20% bonus give 1200 + 50 * 1.2 = 1260.
			socreNumber.setNum((int) ((distance+lastJourney)*12+score*(1+(MyData.gameData.getScorePercent() + showScoreNum)/100.0f)));
			checkOver();
			checkRankOver();
			break;
		case 2:
			// index counts frames in state 2, and the result screen opens once, on the tenth
			// frame. Setting rankStatus to 2 elsewhere is expected to reset index to 0 first.
			if(index==10){
				if (MyMainMenu.modelType==2) {
					// In mode 2 a reBirth value above 10000 leads to initForm instead of the fail
					// screen. In other modes no screen opens above 10000.
					if(reBirth>10000)
					initForm();
					else {
						initFail();
					}
				}
				else {
					if(reBirth<=10000){
						if (isRankOver) {
							// Both branches open the same screen, so whether the boss was killed
							// does not change the outcome here.
							if(isBossBeKill)
							initPlotBattlefieldInterface();
							else {
								initPlotBattlefieldInterface();
							}
						}
						else {
							initFail();//复活界面
						}
					}
				}

			}
			index++;
			screenShake();
			break;
		case 4:
		/*
			死亡后把对像恢复出来，一闪一闪的等待玩家操作
			倒记时结束后，自动清零对象，开启音乐，改为运行状态
		*/
			screenShake();
			// Revival from game data runs once: isRoleSkillBegin goes 0 -> 1 -> 2 around reBegin
			// and never returns to 0 here. A roleRelay or deathFly value of 4 is put back to 0 so
			// it can be offered again.
			if (MyData.gameData.isReBrith() && isRoleSkillBegin == 0) {
				index = 0;
				isRoleSkillBegin = 1;
				reBegin();
				isRoleSkillBegin = 2;
				if (roleRelay == 4) {
					roleRelay = 0;
				}
				if (deathFly == 4) {
					deathFly = 0;
				}
				eatItem_rush(1);//奔跑类道具加好友
				addRoleAddition();//实装随从
				break;
			}
			// deathFly 1 means the death-fly option was accepted. It resumes with item DEATHFLY
			// and moves to 2, so it cannot fire a second time.
			if(deathFly==1){
				reBegin();
				 eatItem_rush(DEATHFLY);//奔跑类道具加好友
				deathFly=2;
				break;
			}
			// roleRelay 1 means the relay was accepted. Moving to 2 marks it used for this run.
			if(roleRelay==1){
				isRelayUse=true;
				roleRelay=2;
				reBegin();
				eatItem_rush(1);//奔跑类道具加好友
				addRoleAddition();//实装随从

				break;
				
			}
			// The game pauses before offering options, so nothing moves while the player chooses.
			setPause(true);
			
			// Checks run from most to least options: both offers, then death fly only, then relay
			// only. State 6 waits for the player's answer. On TV the focus hand is placed on the
			// matching button.
			if(MyData.gameData.getOpenRelay()>0&&roleRelay==0&&MyData.gameData.getOpenDeathFly()>0&&deathFly==0){
				setRankStatus(6);
				runItemOver(0);
				runItemOver(1);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 325;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				break;
			}
			if(MyData.gameData.getOpenDeathFly()>0&&deathFly==0){
				setRankStatus(6);
				runItemOver(0);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 325;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				break;
			}
			if (MyData.gameData.getOpenRelay()>0&&roleRelay==0) {
				setRankStatus(6);
				runItemOver(1);
				if (MyTvSwitch.isTV){
					MyTvSwitch.isMove = true;
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 3;
					MyTvSwitch.tvOkX = 525;
					MyTvSwitch.tvOkY = 240;
					handMove();
				}
				
				break;
			}
			
				// The death sound plays at most once per screen. hasDeadSound is never set back to
				// true here.
				if (hasDeadSound) {
					GSound.playSound("r_ch_die.ogg");
				}

				hasDeadSound=false;
				GSound.playSound("r_game_over.ogg");

			// With no revival offer left, the run ends and state 2 counts frames toward the result
			// screen.
			setRankStatus(2);

			break;
		case 6://接到回溯或护盾后，这个状态
			screenShake();
			break;
		default:
			break;
		}
	}

	@Override
	public void render(float delta) {
		// The last frame time is stored before super.render, which is taken to drive run(), so
		// code called from run() sees the current delta.
		this.delta=delta;
		super.render(delta);
	}

	/** 每场战斗都要释放纹理* */
	@Override
	public void dispose() {
		MyMainMenu.saveTime();
		// Order matters in dispose: shared data is cleared and groups are freed before the record
		// is written at the end.
		clearOpenWish(false);
		
		mapbg.freeMapbg();
		mapbg=null;
		freeParticle();
		clearItem();
		GStage.clearAllLayers();
		GSound.stopMusic();

		// 释放扩展数据
		MyData.mapData.clear();
		MyData.rankMapData.clear();
		MyData.lotteryData.clear();
		
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Static fields outlive this screen, so each one is reset here so the next battle starts
	 * clean. me is set to null so nothing keeps using a disposed screen.
	 */
	private void  disposeConstant(){
		questFinishNum = 0;
		reBirth=0;
		taskNum=0;
		appearBaoXiang=false ;//是否出现宝箱用来看是否停车

		isBossBeKill =false ;
		isAddYes2=false;
		isAddYes1=false;
		tempLenght=0;
		tempChangBgLeght=0;
		changObjectType=false;
		isDeathFlyTime =false;
		isRushEatBig =false ;
		isRushEatChangeGold =false;
		isRushEatMagnet =false;

		task =null;//任务当前任务对像
		tempRushDistace =0;//当前冲刺距离 每隔一段距离就会消失
		tempTaskNum =0;//当前结束冲刺时的远景的任务数量
		//随机赛车图所需要的将领
		randomLottery=null;
		firstLottery=null;
		secondLottery=null;
		thirdLottery=null;

		topScore=0;
		money=0;
		starNum=0;
		//首次进蓄力条学习误界面的设定
		isAddTeach1=false;
		isAddTeach2=false;
		isAddTeach3=false;
		isAddTeach4=false;
		isAddTeach5=false;
		isAddTeach6=false;
		bossId=null;
		distance=0;
		lastJourney=0;

		bossSetColorIndex=0;
		isBossBeKill =false ;

		isRoleMax =false;
		isEatBossKillPlaySound=false;
		me=null;
		MyMainMenu.rankId=0;
	}

	private void disposeGroup() {
		if(group_move!=null){
			group_move.clear();
			group_move.remove();
			group_move=null;
		}
		if (group_particle1_Role!=null) {
			// Particle sprites are freed one by one before clear(). Removing the whole group alone
			// would not hand them back through free().
			for(int i=0;i<group_particle1_Role.getChildren().size;i++){
				GParticleSprite actor = (GParticleSprite) group_particle1_Role.getChildren().get(i);
				actor.free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop!=null) {
			for(int i=0;i<group_particle1_stop.getChildren().size;i++){
				GParticleSprite actor = (GParticleSprite) group_particle1_stop.getChildren().get(i);
				actor.free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if(group_UI!=null){
			group_UI.clear();
			group_UI.remove();
			group_UI=null;
		}
		if(itemTitle!=null){
			itemTitle.clear();
			itemTitle.remove();
			itemTitle=null;
		}
		if(group_success!=null){
			group_success.remove();
			group_success.clear();
			group_success=null;
		}
		// group_particle1_stop was already set to null above, so this block never runs.
		if(group_particle1_stop!=null){
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop=null;
		}
		if (rankMap != null) {
			rankMap.freeMap();
			rankMap = null;
		}
		if (role != null) {
			role.free();
			role = null;
		}
		if (pet != null) {
			pet.remove();
			pet.clear();
			pet = null;
		}
		
		if (boss != null) {
			boss.remove();
			boss.clear();
			boss = null;
		}
		if (distanceNumber != null) {
			distanceNumber.clear();
			distanceNumber.remove();
			distanceNumber = null;
		}
		if (topScoreNum != null) {
			topScoreNum.clear();
			topScoreNum.remove();
			topScoreNum = null;
		}

		if (judge != null) {
			judge.clear();
			judge.remove();
			judge = null;
		}
		if(mapbg!=null){
			mapbg.free();
			mapbg=null;
		}
		if (particlesGroup != null) {
			particlesGroup.clear();
			particlesGroup.remove();
			particlesGroup = null;
		}
		
		if(plotBattlefieldGroup!=null){
			plotBattlefieldGroup.clear();
			plotBattlefieldGroup.remove();
			plotBattlefieldGroup=null;
		}

		
		if (relayOver != null) {
			relayOver.free();
			relayOver = null;
		}
		
		if (rushOver != null) {
			rushOver.free();
			rushOver = null;
		}
		
		if (rushOverBar != null) {
			rushOverBar.clear();
			rushOverBar.remove();
			rushOverBar = null;
		}
		if (relayOverBar != null) {
			relayOverBar.clear();
			relayOverBar.remove();
			relayOverBar = null;
		}
		if (powerBar != null) {
			powerBar.clear();
			powerBar.remove();
			powerBar = null;
		}
		if (button_jump != null) {
			button_jump.clear();
			button_jump.remove();
			button_jump = null;
		}
		if (button_squat != null) {
			button_squat.clear();
			button_squat.remove();
			button_squat = null;
		}

		
		if(pauseGroup!=null){
			pauseGroup.clear();
			pauseGroup.remove();
			pauseGroup=null;
		}

		if(baoXiang!=null){
			baoXiang.clear();
			baoXiang.remove();
			baoXiang=null;
		}
		if(bossHpBar!=null){
			bossHpBar.clear();
			bossHpBar.remove();
			bossHpBar=null;
		}
		if(taskNumber!=null){
			taskNumber.clear();
			taskNumber.remove();
			taskNumber=null;
		}
		if(group_fail!=null){
			group_fail.clear();
			group_fail.remove();
			group_fail=null;
		}
	}

	
	private void kefu(){
		final GShapeSprite mengban = new GShapeSprite();
		// The 848 x 480 rectangle covers the whole stage as a dimming layer under the dialog.
		mengban.createRectangle(true,0,0,848,480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup=new Group();
		MyImage base=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		String buyString="如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：support@mail.example\n客服QQ：100000000\n客服短信：10000000000\n客服微信：gamesupport";
		MyImage title=new MyImage(MyMainMenu.publicAtlas.findRegion("004"),424,82,4);
		Label buyLabel=new Label(buyString,new Label.LabelStyle(MyMainMenu.buyFont, new Color(1.f, 1.f, 1.f, 1)));//标题，描述文本
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 130);
		MyImage girl=new MyImage(MyMainMenu.publicAtlas.findRegion("037"),710f,280f,4);
		final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"), MyMainMenu.anniuAtlas.findRegion("001"), 356, 366, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The dialog scales from 0.3 up to 1 around the screen centre (424, 240).
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f,0.3f);
		titleGroup.addAction(scale);
		yes.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action scale=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				// The dialog and its dim layer are removed only after the shrink animation ends,
				// because the sequence runs this step last. Returning false keeps it from being
				// treated as finished.
				Action action4=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return false;
					}
				});
				Action action=Actions.sequence(scale,action4);
				titleGroup.addAction(action);
			}
		});
	}
	
	 /**
	  * Counts a number from startNum to endNum over time seconds. For example, 0 to 100 over 2 s
	  * shows 50 after 1 s. A tick sound plays on every frame that has not reached the end.
	  */
	 public static Action changeNumAction(final MyNumber myNumber, final int startNum, final int endNum, final float time) {
		 return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				float runTime = 0;//已走过多少时间
				int cha = endNum - startNum;//需要走的距离

				@Override
				public boolean run(float delta, Actor actor) {
					runTime += delta;
					
					// The last frame sets endNum exactly, so truncating in between never leaves
					// the number short of the target. If time is 0 or less, this check passes on
					// the first frame, so the division below never runs.
					if (runTime >= time) {
						myNumber.setNum(endNum);
						return true;
					}
					int value = (int) (startNum + (cha * runTime / time));
					myNumber.setNum(value);
					GSound.playSound("u_score.ogg");
					return false;
				}
			});
	}
}
