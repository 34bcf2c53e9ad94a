package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

/**
 * 主游戏场景界面
 */
public class MyMainMenu extends GScreen{

	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas pkRoomAtlas;
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas,petRole;
	
	private boolean istitlepage;
	
	private static GParticleSprite roleFlash1,roleFlash2,roleFlash3;
	private GParticleSystem particle_ui_mebius_flash,particle_ui_zero_flash,particle_ui_belial_flash;
	private Actor map;
	
	public static int saleID;
	
	private GGroupEx shop;//对话框界面
	
	private GGroupEx act7;
	
	private Group leftHint;//左侧提示
	

	public static int modelType;//模式切换可以在这里进行
	
	public static Color mengBanColor;
	
	public static int rankId;//排行ID
	
	public int keyId;//模拟按键
	private boolean isBeginDragged;
	
	/**
	 * Rebuilds the bottom menu bar and its touch handling. On TV it first sets the focus state: on
	 * the guide screen only the forward button can be used; otherwise focus goes to the first
	 * level icon and the map is positioned.
	 */
	private void initBeginBottom(boolean f)
	{

		if(MyTvSwitch.isTV){//初始化
			if(MyTvSwitch.isTeachScreen){//如果是引导屏幕
				MyTvSwitch.isOnlyButton = true;//只能操作前进按钮
				handMove();
			}else{
				MyTvSwitch.isOnlyButton = false;//不是引导屏幕，操作选中地点
				MyTvSwitch.screenPosition = 1;//第一个可选屏幕位置
				MyTvSwitch.beginID = MyTvSwitch.mapBeginID;//首先操作第一个ICON
				// On the first entry the map offset is reset to zero and then moved to the current
				// offset. Later entries reuse the stored offset instead.
				if(MyTvSwitch.isFirstEnterMap){//是第一次进入地图,需要初始化地图位置
					initBigMapMoveZero();
					MyTvSwitch.mapMove = MyTvSwitch.mapMoveNow;
					initBigMapMove();
				}else{
					initPositionArr(1);
					initBigMapPositionMove(MyTvSwitch.mapMoveOne);//初始化地图位置
				}
				
				// position_arr must hold an entry at beginID, or these lookups fail.
				MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();//显示可以选择的关卡ICON
				MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
				handMove();
			}
			

		}
		keyId = 1;//当前按键选项（监听器里判断）
		// Any earlier bar is detached and emptied before it is rebuilt, so repeated calls do not
		// stack listeners or actors.
		if (act7 != null) {
			act7.remove();
			act7.clear();
		}
		this.bottomMein();
		
		act7.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Claiming touchDown only for the named entries and for MyImgButton actors makes
				// touchUp fire only for those; anything else returns false and gets no touchUp
				// from this listener.
				Actor actor = event.getTarget();
				if((actor.getName()!=null
						&&(actor.getName().equals("gift")
								||actor.getName().equals("car")
								||actor.getName().equals("pet")
								||actor.getName().equals("character")))
								||actor instanceof MyImgButton)
				{
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// A touchUp that ends a drag is swallowed here and the flag is reset, so the next
				// plain tap is handled again.
				if(isBeginDragged)//如果是滑动后的抬起
				{
					isBeginDragged = false;//抬起事件到此结束
				}else{
				// Only the first pointer acts, so a second finger cannot start a second transition
				// while one is running.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// The target is only claimed in touchDown when it has a name or is a
					// MyImgButton; a MyImgButton with a null name would throw here.
					if(actor.getName().equals("character")){
						GSound.playSound("u_buttom.ogg");
						// Index 2 of the unlock array gates the character and car entries, and
						// index 5 gates the pet entry; a value of 0 means locked and shows the
						// prompt instead.
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{ 
							// The delay matches the slide-out animations started just before it:
							// 0.3s when the side panels move, 0.1s in mode 1 with rankId 0, where
							// no panels are animated.
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							// The bottom bar slides off before the layers are cleared, so the new
							// screen is only built after the delay has run.
							changeBeginBottom();
								
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{
								
									// Both the map and sprite layers are cleared before the choice
									// screen is built, so the menu actors are not left underneath
									// it.
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("pet")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[5]==0)
						{
							title(6);
						}else{
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{						
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("car")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{ 
							Action delay;
							if (modelType==1) {
								if (rankId!=0) {
									changeLeftAddition();
									changeRightAddition();
									delay=Actions.delay(0.3f);
								}else {
									delay=Actions.delay(0.1f);
								}
							}else {
								changeLeftAddition();
								changeMedalAction();
								delay=Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action runnable = GSimpleAction.simpleAction(new GActInterface(){
								@Override
								public boolean run(float delta, Actor actor)
								{								
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							
							Action action = Actions.sequence(delay,runnable);
							act7.addAction(action);
						}
					}
					if(actor.getName().equals("set"))
					{
						GSound.playSound("u_btn_click.ogg");
						Action delay;
						if (modelType==1) {
							if (rankId!=0) {
								changeLeftAddition();
								changeRightAddition();	
								delay=Actions.delay(0.3f);
							}else {
								delay=Actions.delay(0.1f);
							}
						}else {
							changeLeftAddition();
							changeMedalAction();
							delay=Actions.delay(0.3f);
						}
						changeBeginBottom();
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor)
							{							
								// Only the sprite layer is cleared here, so the map layer stays
								// visible behind the settings screen.
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true; 
							}
						});	
						Action action = Actions.sequence(delay,runnable);	
						act7.addAction(action);
					}
					if(actor.getName().equals("haohualibao"))
					{
						GSound.playSound("u_buttom.ogg");
						// A fixed 0.2s delay is used with no side-panel animation, and the bottom
						// bar still slides away before the shop opens.
						Action delay=Actions.delay(0.2f);
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) 
							{
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true; 
							}
						});		
						Action action = Actions.sequence(delay,runnable);	
						changeBeginBottom();
						act7.addAction(action);
					}
					if(actor.getName().equals("achievement"))
					{
						GSound.playSound("u_btn_click.ogg");
						if(MyData.gameData.getUnlock()[1]==0)
						{
							title(1);
						}else{
							// The medal screen opens at once with no delay or bottom-bar slide,
							// unlike the other entries.
							initMedal(true);
						}
					}
					if(actor.getName().equals("gift"))
					{
						// The delay and side-panel animations start whatever the gift count is,
						// but the delayed action is only queued when the count is 0.
						Action delay;
						if (modelType==1) {
							if (rankId!=0) {
								changeLeftAddition();
								changeRightAddition();	
								delay=Actions.delay(0.3f);
							}else {
								delay=Actions.delay(0.1f);
							}
						}else {
							changeLeftAddition();
							changeMedalAction();
							delay=Actions.delay(0.3f);
						}
						Action runnable = GSimpleAction.simpleAction(new GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) 
							{            
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true; 
							}
						});	
						Action action = Actions.sequence(delay,runnable);	
						// With no gifts, the activity screen opens after the delay. With a
						// positive count, the gift screen opens straight away on the map layer and
						// the queued action is dropped. A negative count does neither.
						if(MyData.gameData.getGiftNum()==0)
						{
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							act7.addAction(action);
						}else if(MyData.gameData.getGiftNum()>0)
						{
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}

					}
					if(actor.getName().equals("kefu")){
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}
				}
			}

			
		});
		// When f is true, the bar starts 200 units up and eases down to 0 over 0.5s. Otherwise it
		// stays wherever bottomMein put it.
		if(f)
		{
			act7.setPosition(0, 200);
			Action action = Actions.moveTo(0, 0, 0.5f,Interpolation.pow5Out); 
			act7.addAction(action);
		}
	}
		



	/**
	 * Moves the bar to y 120 over 0.3s. Every entry that switches screens calls this before its
	 * delayed action runs.
	 */
	private void changeBeginBottom(){
		Action action = Actions.moveTo(0,120,0.3f,Interpolation.pow2Out);
		act7.addAction(action);
	}

	/**
	 * 左侧角色区域：角色、宠物、坐骑、加成与排名
	 */
	void leftAddition(){
		leftHint = new Group();
		MyImage roleImg = new MyImage(petRole.findRegion(MyData.roleData.get(MyData.gameData.getRoleSelectId()).getName()+"Img"), 230, 245,4,true);
		// In mode 1, a full-screen rectangle of 848 by 480 is tinted with mengBanColor and placed
		// on the map layer under the panel.
		if(modelType==1){
			GShapeSprite gs = new GShapeSprite();
			gs.createRectangle(true, 0, 0, 848, 480);
			gs.setColor(mengBanColor);
			GStage.addToLayer(GLayer.map, gs);
		}
		roleImg.setOrigin(0, 100);
		MyImage roleShader = new MyImage(roleChoiceAtlas.findRegion("068"), 370,367,4);
		roleShader.setScale(0.5f);
		MyImage petImg = null;
		MyImage mountImg  = null;
		if(MyData.gameData.isTakePet()){//是否携带宠物
			petImg = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName()+1), 315, 356,5,true);
			petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight());// 设为旋转缩放中心
			// Scales the pet down to fit a 132 by 122 box, never up. If both scales are below 1,
			// the height scale is applied last and wins. For example, a 264-wide, 150-tall image
			// gets 0.5 and then about 0.81, so it ends at 0.81.
			float scaleW = 132f/petImg.getWidth();
			float scaleH = 122f/petImg.getHeight();
			if(scaleW<1){
				petImg.setScale(scaleW);
			}
			if(scaleH<1){
				petImg.setScale(scaleH);
			}
			Action flying1 = Actions.moveBy(0,-5,1.0f, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0,5,1.0f, Interpolation.sineIn);
			Action flying3 = Actions.moveBy(0,5,1.0f, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0,-5,1.0f, Interpolation.sineIn);
			// Bobs 5 units down, back, up, and back in 4s, repeating forever (a count of -1). The
			// net move per cycle is 0, so the pet does not drift.
			Action flying = Actions.repeat(-1,Actions.sequence(flying1,flying2,flying3,flying4));
			petImg.addAction(flying);
		}
		MyPoolSprite mountSprite = null; 
		if(MyData.gameData.isTakeMount()){//坐骑
			mountImg = new MyImage(petRole.findRegion(MyData.mountData.get(MyData.gameData.getMountSelectId()).getName() +"Img"), 20, 360,1,true);
			mountSprite = MyPoolSprite.getInstance("zuoji", "g_"+MyData.gameData.getMountSelectId(), 
					(int)mountImg.getX()+mountImg.getWidth()/2, (int)mountImg.getY(),null,4);
		}		
		MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9, 69,0);								//角色加成
		MyNumber goldAddition = new MyNumber(buyItemAtlas.findRegion("007"), 94, 127, 4, 0, MyData.gameData.getCoinPercent(),10);	//金币加成
		MyNumber scoreAddition = new MyNumber(buyItemAtlas.findRegion("007"), 94, 100, 4, 0, MyData.gameData.getScorePercent(),10);	//积分加成
		MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 43, 412, "sit",0);				//坐骑选择
		MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role",0);						//角色选择
		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 258, 412, "pet",0);							//宠物选择
		// Actors are added in draw order: the shadow and mount first, then the role, then the pet
		// and the UI on top.
		leftHint.addActor(roleShader);
		if (mountImg!=null) {
			leftHint.addActor(mountImg);
			leftHint.addActor(mountSprite);
		}
		leftHint.addActor(roleImg);
		
		// Only role ids 0 to 2 get a flash effect; any other id gets none.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleFlash1 = particle_ui_mebius_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		case 1:
			roleFlash2 = particle_ui_zero_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		case 2:
			roleFlash3 = particle_ui_belial_flash.create(roleImg.getX(), roleImg.getY(), leftHint);
			break;
		}
		MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386,4);	
		// Modes 1 and 2 pick which rank and score are shown; any other mode shows 0 for both.
		int pmNum=0;	//排名成绩
		if (modelType==1) {
			pmNum=MyData.gameData.getRankingRank();
		}else if (modelType==2) {
			pmNum=MyData.gameData.getRankingChall();
		}
		int fsNum=0;	//积分成绩
		if (modelType==1) {
			fsNum=MyData.gameData.getPlaymaker();
		}else if (modelType==2) {
			fsNum=MyData.gameData.getMaxChallScore();
		}
		
		MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 110, 375, 0, 0, pmNum,10);							//排名
		MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 271, 375, 0, 0, fsNum,10);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao",0);	//寻宝
		
		
		if(petImg != null){
			leftHint.addActor(petImg);
		}
		leftHint.addActor(roleAddition);
		leftHint.addActor(goldAddition);
		leftHint.addActor(scoreAddition);
		leftHint.addActor(sit);
		leftHint.addActor(role);
		leftHint.addActor(pet);
		leftHint.addActor(paiming);
		leftHint.addActor(paimingNum);
		leftHint.addActor(fenshuNum);
		leftHint.addActor(xunbao);
		// The sit and role buttons share unlock index 2, matching the checks in the listener
		// below. Red marks only appear once that index is unlocked.
		if(MyData.gameData.getUnlock()[2]==0)//车
		{
			MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo2"), 74, 411, 0);
			MyImage lock4 = new MyImage(publicAtlas.findRegion("ui_suo2"), 168, 411, 0);
			leftHint.addActor(lock3);
			leftHint.addActor(lock4);
		}else{
			if(isAddMark(0))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), role.getX()+85,role.getY()-10,0);
				leftHint.addActor(mark);
			}
			if(isAddMark(1))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), sit.getX()+85,sit.getY()-10,0);
				leftHint.addActor(mark);
			}
		}
		// A non-zero saleID adds the time-limited sale panel and clears istitlepage.
		if(saleID != 0){
			istitlepage = false;
			GGroupEx timeLimitSale = addTimeLimitSale();
			leftHint.addActor(timeLimitSale);
		}
		if(MyData.gameData.getUnlock()[5]==0)
		{
			MyImage lock5 = new MyImage(publicAtlas.findRegion("ui_suo2"), 272, 411, 0);
			leftHint.addActor(lock5);
		}else{
			if(isAddMark(2))//是否添加小红点
			{
				MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX()+85,pet.getY()-10,0);
				leftHint.addActor(mark);
			}
		}
		leftHint.setPosition(-400, 0);
		float duration = .3f;
		Action moveAction =Actions.moveTo(0, 0,duration,Interpolation.pow5Out);
		leftHint.addAction(moveAction);
		leftHint.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton)
				{
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// All four actions are built on every touch, but at most one is queued. Each
					// waits 0.3s for the panel slide-out and then clears only the map layer.
					Action delay = Actions.delay(0.3f);
					Action remove1 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initMountChoice(true);
							return true;
						}

					});
					Action remove2 = GSimpleAction.simpleAction(new GActInterface(){																			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initRoleChoice(true);
							return true;
						}

					});
					Action remove3 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initPetChoice(true);
							return true;
						}

					});
					Action remove4 = GSimpleAction.simpleAction(new GActInterface(){							
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initLuckDraw();
							return true;
						}

					});
					if(actor.getName().equals("sit"))
					{
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove1));
						}				
						GSound.playSound("u_buttom.ogg");
					}
					if(actor.getName().equals("role"))
					{
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0)//未解锁
						{
							title(2);//提问界面
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove2));
						}
						
					}
					if(actor.getName().equals("pet"))
					{
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[5]==0)
						{
							title(6);
						}else{
							changeLeftAddition();
							changeItemAction();
							leftHint.addAction(Actions.sequence(delay,remove3));
						}
					}
					if(actor.getName().equals("xunbao")){
						GSound.playSound("u_buttom.ogg");
						changeLeftAddition();
						changeItemAction();
						leftHint.addAction(Actions.sequence(delay,remove4));
					}
				}
			}
		});
		GStage.addToLayer(GLayer.map, leftHint);

	}

}
