/*
 * Builds and runs the main-quest panel. initAssets loads the font and particle effects, covers the
 * screen with a tinted matte and calls init. init reads the current quest record from MyData,
 * refreshes its progress through mainQuestTypeMap, and lays out a child group with a progress bar,
 * reward icons and two buttons. Pressing the claim button plays an effect, blocks input for three
 * seconds, then pays the reward, advances the quest id, saves the record and rebuilds the panel by
 * calling init again. The static helpers isFinishMainQuest and mainQuestTypeMap need no instance,
 * and both write the save record as a side effect.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyMainQuestGroup extends Group{
	/**
	 * Set to the instance whose initAssets ran last.
	 */
	public static MyMainQuestGroup me;
	private BitmapFont mainQuestFont;//字体
	/**
	 * Quest id shown by the current panel, never below 1; the claim action stores id + 1 as the
	 * next quest.
	 */
	int id;
	
	//粒子效果
	private GParticleSystem ui_anniu_lingqu;
	/**
	 * ui_renwushuaxin plays over the background when a reward is claimed, while ui_anniu_lingqu
	 * marks a claim button that can be pressed.
	 */
	private GParticleSystem ui_renwushuaxin;
	/**
	 * Must run before init, which uses the font and both particle systems set here. The matte is
	 * added first so it stays behind the quest group that init adds.
	 */
	public void initAssets(){
		ui_anniu_lingqu = new GParticleSystem("ui_anniu_lingqu.p", "particle.pack", 5, 20);
		ui_renwushuaxin = new GParticleSystem("UI_renwushuaxin.p", "particle.pack", 5, 20);
		me = this;
		mainQuestFont = GRes.loadFont("medal.fnt");
		GShapeSprite matte = new GShapeSprite();
		// The filled rectangle is 848 wide and 960 tall, twice the 480 height used for the panel
		// layout.
		matte.createRectangle(true, 0, 0, 848, 960);
		matte.setColor(MyMainMenu.mengBanColor);	
		addActor(matte);
		init();
	}
	//判断是否可以领取任务奖励
	public static boolean isFinishMainQuest(){
		// mainQuestTypeMap runs first, so the stored finish count is recomputed and saved before
		// the comparison; ids below 1 are read as quest 1.
		boolean isFinish = true;
		//1.读取表里的目标完成条件int
		mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));
		MyMainQuest m_mainQuest = MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));
		int target = m_mainQuest.getTarget();
		//2.读取完成条件的值int
		int targetNow = MyData.gameData.getMainQusetFinishNum();
		//类型1和15的任务目标按1计算
		if(m_mainQuest.getType() == 1){
			// For type 1 the table target is the getRankOpen index that mainQuestTypeMap reads,
			// not a count, so the stored entry is compared with 1.
			target = 1;
		}
		if(m_mainQuest.getType() == 15){	
			target = 1;
		}
		// Integer division finishes the quest once targetNow reaches target: 9/10 gives 0 (not
		// finished), while 10/10 or 12/10 gives 1.
		int aa = targetNow / target;
		if(aa < 1) isFinish = false;
		return isFinish;
	}
	
	
	/**届面初始化*/
	public void init(){
		// Progress is refreshed before it is read, so the bar and the x/y number show current
		// data.
		id = Math.max(1, MyData.gameData.getMainQusetId());
		mainQuestTypeMap(id);
		MyMainQuest m_mainQuest = MyData.MainQuestData.get(id);
		int rewardsType = m_mainQuest.getRewardsType();
		int goldNum = m_mainQuest.getGoldNum();
		int rewardsNum = m_mainQuest.getRewardsNum();
		int target = m_mainQuest.getTarget();
		int targetNow = MyData.gameData.getMainQusetFinishNum();
		//类型1和15的任务目标按1计算
		if(m_mainQuest.getType() == 1){
			target = 1;
		}
		if(m_mainQuest.getType() == 15){	
			target = 1;
		}
		Group taskgGroup = new Group();
		//背景
		MyImage backGroundImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 848/2, 480/2, 4);
		//标题
		MyImage titleImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("2"),backGroundImage.getX() - 200, backGroundImage.getY() - 137,0);
		//任务目标图片
		MyImage taskGoalsImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("3"),backGroundImage.getX() - 190, backGroundImage.getY() - 72,0);
		//完成度图片
		MyImage completenessImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("4"),backGroundImage.getX() - 190, backGroundImage.getY() + 33,0);
		//完成度数字
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), targetNow+"/"+target, "/", 0, 0);
		number_finish.setPosition(backGroundImage.getX() - 184, backGroundImage.getY() + 82);
		//进度条底图
		MyImage progressBarImg = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("10"),backGroundImage.getX() - 184, backGroundImage.getY() + 103,0);
		//进度条
		MyImage progressBarFinishImg = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("11"),backGroundImage.getX() - 184, backGroundImage.getY() + 103,0);
		int x = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionX();
		int h = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionHeight();
		int y = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionY() - h;
		// This is the full width of the filled bar, which is scaled below by targetNow/target and
		// capped at full: a 200 px bar at 3/10 clips to 60, and at 12/10 it stays 200.
		int w = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11").getRegionWidth();
		//剪切大小
		w = Math.min(w, w * targetNow / target);
		progressBarFinishImg.setClipArea(x, y, w, h);
		//开宝箱图片
		MyImage rewardsImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("5"),backGroundImage.getX() + 12, backGroundImage.getY() - 72,0);
		//center
		MyImage centerImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("8"),backGroundImage.getX() - 6, backGroundImage.getY() + 30,4);
		//奖品背景
		MyImage rewardsBGImage = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("9"),backGroundImage.getX() + 14, backGroundImage.getY() - 24,0);
		MyImage rewardsBGImage2 = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("9"),backGroundImage.getX() + 88, backGroundImage.getY() - 24,0);
		//金币
		MyImage jinBiImage = new MyImage(MyMainMenu.xunbaoAtlas.findRegion("20"),rewardsBGImage.getX() + rewardsBGImage.getWidth()/2 + 12, rewardsBGImage2.getY() + 40,4);
		//金币数量
		GNumSprite number_jinbi = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"), "x"+goldNum, "x",0, 4);
		number_jinbi.setPosition(rewardsBGImage.getX() + rewardsBGImage.getWidth()/2 - 1, rewardsBGImage.getY() + 60);
		//奖励
		/*1钻石
		2灵魂燃烧
		3防护盾
		4能量
		5生命接力*/
		int rewardsID = 20;
		// Picks the xunbao atlas region for the reward icon; unmatched types keep 20, the same
		// region used for the gold icon.
		switch (rewardsType) {
							case 1:
							rewardsID = 21;
							break;
							case 2:	
							rewardsID = 19;
							break;
							case 3:
							rewardsID = 16;
							break;	
							case 4:		
							rewardsID = 22;	
							break;
							case 5:
							rewardsID = 18;
							break;
						
							default:
								break;
							}
		MyImage wardsImage = new MyImage(MyMainMenu.xunbaoAtlas.findRegion(rewardsID+""),rewardsBGImage2.getX() + rewardsBGImage2.getWidth()/2 + 15,rewardsBGImage2.getY() + 40,4);
		//奖品数量
		GNumSprite number_wards = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"), "x"+rewardsNum, "x",0,4);
		number_wards.setPosition(rewardsBGImage2.getX() + rewardsBGImage2.getWidth()/2 - 1, rewardsBGImage2.getY() + 60);
		
		String info = m_mainQuest.getInfo();
		//根据内容换行
		String taskInfString = "";
		// Breaks the description once, after its ninth character: a 12-character text becomes 9
		// characters, a newline, then 3, and shorter texts stay on one line.
		int wrap = 9;
		int length = info.length();
		if(length < wrap){
			taskInfString = info;
		}else{
			taskInfString = info.substring(0, wrap) + "\n" + info.substring(wrap);
		}
		//任务要求内容
		Label infoLabel = new Label(taskInfString,new Label.LabelStyle(mainQuestFont, new Color(-214529)));
		infoLabel.setPosition(taskGoalsImage.getX() + 8, taskGoalsImage.getY() + 40);
		//lingqu按钮
		final MyImgButton getButton = new MyImgButton(MyMainMenu.me.mainQuestTextureAtlas.findRegion("6"),MyMainMenu.me.mainQuestTextureAtlas.findRegion("6"),backGroundImage.getX() + 33, backGroundImage.getY() + 75,"getButton",0);
		//前往按钮
		final MyImgButton goButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("039"),MyMainMenu.publicAtlas.findRegion("039"),backGroundImage.getX() + 145, backGroundImage.getY() - 138,"goButton",0);
	
		taskgGroup.addActor(backGroundImage);
		taskgGroup.addActor(titleImage);
		taskgGroup.addActor(taskGoalsImage);
		taskgGroup.addActor(infoLabel);
		taskgGroup.addActor(completenessImage);
		taskgGroup.addActor(number_finish);
		taskgGroup.addActor(progressBarImg);
		taskgGroup.addActor(progressBarFinishImg);
		taskgGroup.addActor(rewardsImage);
		taskgGroup.addActor(rewardsBGImage);
		taskgGroup.addActor(rewardsBGImage2);
		jinBiImage.setScale(0.7f);
		wardsImage.setScale(0.7f);
		taskgGroup.addActor(jinBiImage);
		taskgGroup.addActor(number_jinbi);
		taskgGroup.addActor(wardsImage);
		taskgGroup.addActor(number_wards);
		taskgGroup.addActor(centerImage);
		taskgGroup.addActor(getButton);
		taskgGroup.addActor(goButton);
		
		// In TV mode the go button is hidden, the claim button centre becomes the OK target for
		// handMove, and an invisible 100x60 actor at x 748 works as the back button.
		if(MyTvSwitch.isTV){
			goButton.setVisible(false);
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = (int)(getButton.getWidth() / 2 + getButton.getX());
			MyTvSwitch.tvOkY = (int)(getButton.getHeight() / 2 + getButton.getY());
			MyMainMenu.me.handMove();
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),527, 120 - 37,4);
			taskgGroup.addActor(backImage);
			final Actor actor_back = new Actor();
			actor_back.setBounds(848 - 100, 0, 100, 60);
			taskgGroup.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyTvSwitch.isOnlyButton = false;
					MyMainMenu.me.handMove();
					exitGroup();
					// After closing, the menu's quest marker is shown only if the current quest
					// can be claimed.
					if(isFinishMainQuest()){
						MyMainMenu.me.mainQuestPoint.setVisible(true);
					}else{
						MyMainMenu.me.mainQuestPoint.setVisible(false);
					}
				}
			});
		}
		//按钮是否能被押下
		if(!isFinishMainQuest()){
			// Unfinished quests show region 7 and ignore touches, so touches do not reach the
			// claim listener below.
			getButton.setTextureRegion(MyMainMenu.me.mainQuestTextureAtlas.findRegion("7"));
			getButton.setTouchable(Touchable.disabled);
		}else{
			//任务完成粒子效果
			ui_anniu_lingqu.create(getButton.getX() + getButton.getWidth() / 2, getButton.getY() + getButton.getHeight() / 2, taskgGroup);
		}
		addActor(taskgGroup);
		// Input blocker: a plain actor is touchable by default, so once it is added to the top
		// layer it takes hits over the 848x480 area until the payout step removes it.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		//按钮功能
		//shuaxin
		getButton.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				// Runs as three steps on taskgGroup: the effect plus the blocker, then a 3-second
				// delay, then the payout.
				Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {			
					@Override
					public boolean run(float delta, Actor actor) {
						//刷新粒子效果
						ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);
						GStage.addToLayer(GLayer.top, mengban);
						//禁止操作
						return true;
					}
				});		
				
				Action delay = Actions.delay(3);
				
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {			
					@Override
					public boolean run(float delta, Actor actor) {
						String string_gift = "";
						switch (rewardsType) {
						//1钻石
						//2灵魂燃烧
						//3防护盾
						//4能量
						//5生命接力
						case 1:
							string_gift = ",钻石x";
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardsNum);
							break;
						case 2:
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + rewardsNum);
							// Menu prop widgets are updated only when the menu has created them.
							if(MyMainMenu.me.propsSoul != null && MyMainMenu.me.propsNumBase5 != null){
								MyMainMenu.me.propsSoul.setNum(MyData.gameData.getOpenDeathFly());
								MyMainMenu.me.propsNumBase5.setVisible(true);
								MyMainMenu.me.propsSoul.setVisible(true);
							}
							string_gift = ",灵魂燃烧x";
							break;
						case 3:
							MyData.gameData.setShield(MyData.gameData.getShield() + rewardsNum);
							if(MyMainMenu.me.propsShield != null && MyMainMenu.me.propsNumBase4 != null){
								MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
								MyMainMenu.me.propsNumBase4.setVisible(true);
								MyMainMenu.me.propsShield.setVisible(true);
							}
							if(MyMainMenu.me.propsShield != null){
								MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
							}					
							string_gift = ",防护盾x";
							break;	
						case 4:
							MyData.gameData.setPower(MyData.gameData.getPower() + rewardsNum);
							string_gift = ",能量x";
							break;
						case 5:
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + rewardsNum);
							if(MyMainMenu.me.propsRelay != null && MyMainMenu.me.propsNumBase6 != null){
								MyMainMenu.me.propsRelay.setNum(MyData.gameData.getOpenRelay());
								MyMainMenu.me.propsNumBase6.setVisible(true);
								MyMainMenu.me.propsRelay.setVisible(true);
							}
							string_gift = ",生命接力x";
							break;						
						default:
							break;
						}
						MyData.gameData.setGold(MyData.gameData.getGold() + goldNum);
						// string_gift names the item after the gold part; for example, type 1 with
						// 100 gold and 5 diamonds shows 金币x100,钻石x5.
						MyMainMenu.hint("金币x" + goldNum + string_gift + rewardsNum, MyMainMenu.buyFont, new Color(1,1,1,1), 25);
						//任务id加1
						MyData.gameData.setMainQusetId(id + 1);
						//完成进度未完成
						MyData.gameData.setMainQusetFinishNum(0);
						// The menu bar is removed from the ui layer and recreated through
						// initMenuBar after the balances change.
						GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
						MyMainMenu.me.initMenuBar();
						// The save happens after the id advances and the count resets, so the next
						// quest starts at 0 in the record; the isFinishMainQuest call that follows
						// recomputes the count for the new quest.
						GRecord.writeRecord(0, MyData.gameData);
						if(isFinishMainQuest()){
							MyMainMenu.me.mainQuestPoint.setVisible(true);
						}else{
							MyMainMenu.me.mainQuestPoint.setVisible(false);
						}
						GStage.removeActor(GLayer.top, mengban);
						// The old group leaves this panel before init builds and adds the next
						// quest's group, and it is cleared afterwards.
						taskgGroup.remove();
						init();						
						taskgGroup.clear();
						return true;
					}
				});
				
				Action action = Actions.sequence(shuaxin, delay, remove);
				taskgGroup.addAction(action);
			}
		});
		
		//前往
		goButton.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				exitGroup();
				if(isFinishMainQuest()){
					MyMainMenu.me.mainQuestPoint.setVisible(true);
				}else{
					MyMainMenu.me.mainQuestPoint.setVisible(false);
				}
			}
		});
			
	}
	
	/**
	 * 根据任务类型刷新任务完成进度
	 */
	public static void mainQuestTypeMap(int id){
		// Recomputes the stored finish count from the save data for types 1, 3, 5, 6, 11, 19 and
		// 20. Other types keep the stored count, which is still written back and saved.
		MyMainQuest questData = MyData.MainQuestData.get(Math.max(1, id));
		int aa = MyData.gameData.getMainQusetFinishNum();
		switch(questData.getType()){
		case 3:
			aa = MyData.gameData.getGetPetNum();
			break;
		case 19:
			if(MyData.gameData.isMountPurchased_0()){
				aa = 1;
			}else{
				aa = 0;
			}
			break;
		case 1:			
			aa = MyData.gameData.getRankOpen()[questData.getTarget()];
			break;		
		case 5:
			// Types 5 and 6 keep the highest of the stored count and the five role levels or four
			// mount levels, so for these types the count never drops below its stored value.
			if(MyData.gameData.getRoleLev_0() >aa){
				aa = MyData.gameData.getRoleLev_0();
			}
			if(MyData.gameData.getRoleLev_1() >aa){
				aa = MyData.gameData.getRoleLev_1();
			}
			if(MyData.gameData.getRoleLev_2() >aa){
				aa = MyData.gameData.getRoleLev_2();
			}
			if(MyData.gameData.getRoleLev_3() >aa){
				aa = MyData.gameData.getRoleLev_3();
			}
			if(MyData.gameData.getRoleLev_4() >aa){
				aa = MyData.gameData.getRoleLev_4();
			}
			break;
		case 6:
			if(MyData.gameData.getMountLev_0() >aa){
				aa = MyData.gameData.getMountLev_0();
			}
			if(MyData.gameData.getMountLev_1() >aa){
				aa = MyData.gameData.getMountLev_1();
			}
			if(MyData.gameData.getMountLev_2() >aa){
				aa = MyData.gameData.getMountLev_2();
			}
			if(MyData.gameData.getMountLev_3() >aa){
				aa = MyData.gameData.getMountLev_3();
			}
			break;
		case 11:
			// Sums the star counts over all ranks; for example, stars {3,2,0} give 5.
			aa = 0;
			for(int i=0; i<MyData.gameData.getRankStar().length; i++){
		    	  aa += MyData.gameData.getRankStar()[i];
		    }
			break;	
		case 20:
			aa = MyData.gameData.getGold();
			break;		
		}
		// Every call saves record slot 0, so each completion check also writes the save.
		MyData.gameData.setMainQusetFinishNum(aa);
		GRecord.writeRecord(0, MyData.gameData);
	}

	
	public void exitGroup(){
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {			
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.top);//清空顶层
				backToMenu();
				return true;
			}
		});
		
		// Shifts the panel by -500 on y over 0.2 s, then clears the whole top layer and calls
		// backToMenu.
		addAction(Actions.sequence(Actions.sequence(Actions.moveBy(0, -500, 0.2f)),action_clear));
	}
	public void backToMenu(){
		
	}
}
