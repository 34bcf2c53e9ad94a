package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen{
	
	public static  MyMap rankMap;
	
	public static GGroupEx group_UI;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;//用来放跳的特效	
	
	public static TextureAtlas mapObjectsAtlas;
	
	public static int mapType=0;//当前地图的变化类型
	public static float curScorllSpeed;//滚动速度数字

	public static GParticleSprite space;//气弹特效
	public static GParticleSprite shield;//护盾特效
	public static GParticleSprite rush;//无双冲刺特效	
	
	private static GParticleSystem particle_space;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_rush;
	
	public static int power=0;
	public static boolean go=true;
	private int indexChange=0;
	private static float SPACESPEED =10;

	public static float itemTime_big = 0f;
	public static float itemTime_rush =0f;
	
	public static float runOverX=0;
	
	public static boolean isWishRush = false;
	
	private boolean canEnterOtherMap=false;   //是否开始飞出屏幕
	private boolean canChangeMap=false;
	public boolean flyEnd=false;
	
	public static int tempBgIndex;   //保存切换前的地图背景设置
	private static float tempRankScorllSpeed;
	//从天空返回时切换的地图
	private String[] MAPNAME;
	
	public static MyRoleSprite role;
	
	private Actor actorBg;
	private boolean isAddTeach1,isAddTeach2,isAddTeach3,isAddTeach4,isAddTeach5,isAddTeach6;
	private TextureAtlas teachAtlas;
	private GParticleSystem particle_space1;
	private GParticleSystem particle_petbj;
	private GParticleSprite space1;
	private static int roleIdPlay;
	
	public static int squatPressedIndex=0;//下蹲按下标记
	
	private void runChangeMap(){//角色主动飞出切换场景
		if(isWishRush)
			return;
		if(MyMainMenu.modelType == 1)
			return;
		// Entering the sky map needs power of 600 with the fast-to-sky option, else 800; leaving
		// it happens once group_move has scrolled to x of -11000 or further. The go flag makes the
		// fly-out start only once per trip.
		if((power>=(MyData.gameData.isFastGoSky() ? 600 : 800) && mapType == 0) || (mapType == 1 && group_move.getX()<=-11000)){
			if(go){
				canEnterOtherMap = true;
			}
			go = false;
		}
		// canEnterOtherMap is a one-frame trigger: it is cleared at the end of this block, so the
		// fly-out effects are spawned once. While a rush item is still running (itemTime_rush
		// above 0), the role does not fly out and no effects are spawned.
		if(canEnterOtherMap){//角色飞出屏幕(切换地图)
			if(itemTime_rush<=0){
				clearScreen(true,false);
				role.toFly();
				if(rush!=null){
					rush.free();
					rush=null;
				}
				if(space!=null){
					space.free();
					space=null;
				}
				// Effects are centred on the role's area, read as [x, y, width, height]; for an
				// area of x 100 and width 40 the centre x is 120.
				rush =particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2f,
						role.getArea()[1] + role.getArea()[3] / 2f, group_particle1_Role);
				// With the big item active, the space effect sits at the bottom edge of the role's
				// area rather than at its centre.
				if(itemTime_big >0){
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] ,group_particle1_Role);
				}
				else{
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] + role.getArea()[3] / 2f,group_particle1_Role);
				}
				GSound.playSound("r_screen_clear.ogg");
			}
			// The effect cleanup runs whether or not the fly-out effects were spawned.
			clsEffects(false);
			canEnterOtherMap = false;
		}
		
		//角色飞出屏幕后，进行场景变化，为角色及UI加上特效
		if(canChangeMap){
			//开始切换地图
			if(mapType==0)
			{
				// On entering the sky map the scroll speed is capped at SPACESPEED; the lower of
				// the current speed and 10 is kept.
				initSpaceMap();
				setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false,false);
				if(MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId()==2){
					eatItem_big(1,false);
				}
			}
			else if(mapType==1)
			{
				// On returning from the sky map the big item ends, and the shield effect is
				// rebuilt at the role's centre only if one was already shown.
				itemTime_big = 0;
				if(shield!=null){
					shield.free();
					shield =particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2f,
							role.getArea()[1] + role .getArea()[3] / 2f,group_particle1_Role);
				}
				// The ground map, background index and scroll speed saved before the sky trip are
				// restored here.
				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				setScorllSpeed(tempRankScorllSpeed, false,false);
			}
			// A rush with time between 0.01 and 1 left is raised to exactly 1, so it lasts through
			// the fly-in.
			if(itemTime_rush<=1&&itemTime_rush>0.01f){
				itemTime_rush=1;
			}
			flyEnd = true;  //准备飞入屏幕
			canChangeMap = false;
		}

		//飞入屏幕流程
		if(flyEnd){
			// indexChange counts frames of the fly-in: the screen is cleared up to frame 10, the
			// sky effect and sound come at frame 30, and the role flies back in at frame 40, where
			// the counter resets.
			indexChange+=1;
			if(indexChange==30){
				if(mapType==1){
					if(space1!=null) space1.free();
					space1 = particle_space1.create(424, 240, group_UI);
					GSound.playSound("r_fevertime.ogg");
				}
			}
			if(indexChange==40){//角色飞入屏幕
				if(itemTime_rush<=0){
					if(rush!=null){
						rush.free();
						rush=null;
					}
					role.flyEnd();
					if(mapType == 1){
						switch (roleIdPlay) {
						case 0:
							// Roles 0 and 2 pick one of two voice lines with even odds; role 1
							// always plays the same line.
							if(Math.random()>0.5){
								GSound.playSound("m3.ogg");
								soundFistPlay(0);
							}else{
								GSound.playSound("m5.ogg");
								soundFistPlay(1);
							}
							break;
						case 1:
							GSound.playSound("s12.ogg");
							soundFistPlay(5);
							break;
						case 2:
							if(Math.random()>0.5){
								GSound.playSound("b15.ogg");
								soundFistPlay(6);
							}else{
								GSound.playSound("b16.ogg");
								soundFistPlay(7);
							}
							break;
						default:
							break;
						}
					}
				}
				// go is set back to true only after the fly-in, so a new trip cannot start before
				// the current one ends.
				go = true;
				indexChange = 0;
				flyEnd = false;
			}
			if(indexChange<=10)
				clearScreen(true,false);  //开始飞入场景的时候清屏
		}
	}
	
	/**
	 * Each tutorial step fires once, when runOverX passes its threshold and its isAddTeach flag is
	 * still false. The step pauses the game and covers the 848x480 screen with a mask until the
	 * marked actor is touched.
	 */
	private void teach(){
		MyTvSwitch.isTVTeach=true;
		// The first step shows only at the very start, when runOverX is exactly 0; any touch on
		// the full-screen actorBg closes it.
		if((runOverX == 0) && !isAddTeach1){
			MyTvSwitch.TvteachNum=1;
			actorBg=new Actor();
			isAddTeach1=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("01"),424,240,4);
			actorBg.setBounds(0, 0, 848, 480);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(actorBg);
			
			actorBg.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					setPause(false);
					actorBg.clear();
				}
				
			});
		}
		if(runOverX >= 1534 && !isAddTeach2){
			MyTvSwitch.TvteachNum=2;
			isAddTeach2=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("02"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),38,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("056"),30,370,0);
			final Actor actor=new Actor();
			actor.setBounds(30, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);
			
			// Holding this area acts as the squat button: squatPressedIndex is 1 while pressed and
			// 0 on release.
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					squatPressedIndex=1;
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					squatPressedIndex=0;
					actor.remove();
					actor.clear();
				}
				
			});
		}
		if(runOverX>=2565 && !isAddTeach3){
			MyTvSwitch.TvteachNum=3;
			isAddTeach3=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("03"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			final Actor actor=new Actor();
			if(MyTvSwitch.isTV)	{
				jiantou.setOrigin(jiantou.getWidth()/2f, jiantou.getHeight()/2f);
				jiantou.setRotation(180);
			}
			actor.setBounds(705, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			// Pressing this area makes the role jump and resumes the game.
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}

			});
		}
		if(runOverX>=3773 && !isAddTeach4){
			MyTvSwitch.TvteachNum=4;
			isAddTeach4=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("03"),424,240,4);
			final MyImage jiantou=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			final Actor actor=new Actor();
			actor.setBounds(705, 370, 110, 110);
			if(MyTvSwitch.isTV)	{
				jiantou.setOrigin(jiantou.getWidth()/2f, jiantou.getHeight()/2f);
				jiantou.setRotation(180);
			}
			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					group_UI.removeActor(jiantou);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}

			});
		}
		if(runOverX >= 3900 && !isAddTeach5){
			MyTvSwitch.TvteachNum=5;
			isAddTeach5=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("04"),424,240,4);
			final MyImage jiantou1=new MyImage(teachAtlas.findRegion("06"),705,200,0);
			final MyImage jiantou2=new MyImage(teachAtlas.findRegion("06"),38,200,0);
			final MyImage chan=new MyImage(mapObjectsAtlas.findRegion("054"),705,370,0);
			Action a1 = Actions.moveBy(0,5,0.3f);//箭头上下晃动
			Action a2 = Actions.moveBy(0,-5,0.1f);
			Action a3 = Actions.moveBy(0,5,0.3f);
			Action a4 = Actions.moveBy(0,-5,0.1f);
			Action sA1;
			Action sA2;
			// On TV the arrow is turned 180 degrees, so its bob is played in reverse order to keep
			// the same movement on screen.
			if(MyTvSwitch.isTV)	{
				jiantou1.setOrigin(jiantou1.getWidth()/2f, jiantou1.getHeight()/2f);
				jiantou1.setRotation(180);
				sA1 = Actions.sequence(a2,a1);
				jiantou1.addAction(Actions.repeat(-1, sA1));
			}
			else{
				sA1 = Actions.sequence(a1,a2);
				jiantou1.addAction(Actions.repeat(-1,sA1));
			}
			sA2 = Actions.sequence(a3,a4);//依次执行序列中的动作
			jiantou2.addAction(Actions.repeat(-1, sA2));

			final Actor actor=new Actor();
			actor.setBounds(705, 370, 110, 110);

			group_UI.addActor(mengban);
			group_UI.addActor(t1);
			group_UI.addActor(jiantou1);
			group_UI.addActor(chan);
			group_UI.addActor(actor);

			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					group_UI.removeActor(t1);
					group_UI.removeActor(mengban);
					// jiantou2 is added only when this step is pressed, not when it first shows,
					// and it is not removed in this method.
					group_UI.addActor(jiantou2);
					group_UI.removeActor(chan);
					group_UI.removeActor(actor);
					role.toJump();
					setPause(false);
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// actorBg from the first step is taken off only here, at the end of the fifth
					// step.
					actorBg.remove();
					actorBg.clear();
					actor.remove();
					actor.clear();
				}

			});
			//生成教学终点旗帜
			MyPoolSprite flag=MyPoolSprite.getInstance("mapObjects", "flag", 9400, 416, null, 100);
			rankMap.getGroup(1).addActor(flag);
		}
		if(runOverX>=9200 && !isAddTeach6){
			isAddTeach6=true;
			setPause(true);
			GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0f, 0f, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			final MyImage t1=new MyImage(teachAtlas.findRegion("3"),424,190,4);
			final MyImgButton actor1=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"),MyMainMenu.anniuAtlas.findRegion("048"),130,400,"actor1",0,false);
			final MyImgButton actor2=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"),MyMainMenu.anniuAtlas.findRegion("047"),512,400,"actor2",0,false);
			
			group_UI.addActor(mengban);
			particle_petbj.create(424,190,group_UI);
			group_UI.addActor(t1);
			group_UI.addActor(actor1);
			group_UI.addActor(actor2);
			
			GEffectGroup group=new GEffectGroup();
			GStage.addToLayer(GLayer.most, group);
			MyMainMenu.particle_ui_xinshou1.create(674, 290, group);
			MyMainMenu.particle_ui_xinshou1.create(174, 190, group);
			
			actor1.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyTvSwitch.isMove=false;
					setPause(false);
					GStage.clearAllLayers();
					// This choice reloads the rank screen with status 1, after clearing every
					// stage layer.
					setRankStatus(1);
					setScreen(GMain.rank);
				}
				
			});
			actor2.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(MyTvSwitch.isTV){
						removeMove();
						MyTvSwitch.isCanTouch=false;
					}
					setPause(false);
					MyMainMenu.isTeach=false;
					// On the first clear of the tutorial, when unlock slot 0 is still 0, the menu
					// opens in mode 1; on later clears it opens in mode 0. The slot is then set to
					// 1 and the tutorial is saved as done.
					if(MyData.gameData.getUnlock()[0]==0)
						MyMainMenu.modelType=1;
					else
						MyMainMenu.modelType=0;
					MyData.gameData.getUnlock()[0]=1;
					MyMainMenu.saveMedalData(0, 0);
					MyData.gameData.setTeach(true);
					setScreen(GMain.loadMenu);
				}
				
			});
			if(MyTvSwitch.isTV){
				MyTvSwitch.isMove=true;
				MyTvSwitch.TvteachNum=6;
				MyTvSwitch.xTV=620;
				MyTvSwitch.yTV=430;
				handMove();
			}
		}

	}

	/**
	 * Frees pooled sprites with flag 15 or 16 that overlap a 1696x480 area from the origin, both
	 * in map group 1 and in group_UI.
	 */
	private static void clearBossKill() {
		SnapshotArray<Actor> acArray;
		acArray = rankMap.getGroup(1).getChildren();
		MyPoolSprite s;
		for (int i = 0; i < acArray.size; i++) {
			s = (MyPoolSprite) acArray.get(i);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1696;
			float h1 = 480;
			// Map sprites are tested in screen space by adding the map's scroll x; only x is
			// shifted, because the map scrolls horizontally.
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
				switch (s.getFlag()) {
				case 15:
				case 16:
					s.free();
					// free() is taken to remove the sprite from its group, so the index is stepped
					// back to keep the next child from being skipped.
					i--;
					break;
				default:
					break;
				}
			}
		}
		for (int i = 0; i < group_UI.getChildren().size; i++) {
			Actor actor = group_UI.getChildren().get(i);
			if (actor instanceof MyPoolSprite) {
				float x1 = 0;
				float y1 = 0;
				float w1 = 1696;
				float h1 = 480;
				float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite)actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite)actor).getArea(1);
				float w2 = ((MyPoolSprite)actor).getArea(2);
				float h2 = ((MyPoolSprite)actor).getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
					switch (((MyPoolSprite)actor).getFlag()) {
					case 15:
					case 16:
						((MyPoolSprite)actor).free();
						// The same index step-back applies here as in the map loop above.
						i--;
						break;
					default:
						break;
					}
				}
			}
		}
	}
	
}
