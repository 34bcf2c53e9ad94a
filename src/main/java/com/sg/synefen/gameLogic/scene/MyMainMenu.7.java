package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu  extends GScreen{

	public static TextureAtlas publicAtlas,buyItemAtlas;
	private static float alpha = 1.0F;
	private GGroupEx bigMap1,bigMap2,bigMap3,bigMapStep,bigMapParticle;
	private GGroupEx bigMapButton; 
	private GParticleSystem particle_mapsuo1,particle_blackHole, particle_pointhelo;
	private GParticleSprite mapSuo;
	private GParticleSprite pointhelo;
	private GGroupEx bigMap; 
	private TextureAtlas bigMapTexture; 
	private GParticleSystem particle_bossappears,particle_bluepointappear;
	private GParticleSystem particle_redpointappear,yun_sankai;
	private GParticleSprite yunsankai;
	private int starRankOpenNeed;
	private int rankStarHave;
	private MyImage rankOpenImage;
	private GGroupEx bigRankSuo;
	private TextureAtlas mapObject;
	public BitmapFont helpFont;

	public void initBigMapPositionMove(float backgroundMove){	 
		int rankOpenCount = 0;
		for(int i=0;i<MyData.gameData.getRankOpen().length;i++){
			if(MyData.gameData.getRankOpen()[i] == 1){
				rankOpenCount++;
			}
		}
		// Position entries start at index 6, and one entry per open rank is shifted by the
		// background offset. This assumes position_arr has at least 6 plus the number of open
		// ranks entries.
		for(int i=6;i<6+rankOpenCount;i++){
			MyTvSwitch.position_arr.get(i).setX((int) (MyTvSwitch.position_arr.get(i).getX()+backgroundMove));
		}
		// The TV cursor position is copied from the shifted entry before handMove runs, so the
		// hand follows the moved map.
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
		MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
		handMove();
	}
	/** 添加孔洞闭合动作 */
	private void addStepAction(final MyImage step,final String stepImg,boolean isBossRank){
		// The real step stays hidden while a copy, step1, flashes on top of it. The copy is
		// removed once it has faded out.
		step.setColor(1f, 1f, 1f, 0);
		final MyImage step1 = new MyImage(step.getTextureRegion(),step.getX(),step.getY(),0,true);
		bigMapStep.addActor(step1);
		step1.setColor(1f, 1f, 1f, 0);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				bigMapStep.removeActor(step1);
				return true;
			}
		});
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				step.setTextureRegion(bigMapTexture.findRegion(stepImg)); 
				return true;
			}
		});
		if(isBossRank){
			// A boss step first shows the texture whose name ends in "1". After 3s it switches to
			// the normal texture and fades in over 4.7s.
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			step.addAction(Actions.sequence(Actions.delay(3),action,Actions.alpha(1, 4.7f))); 
			step1.addAction(Actions.sequence(Actions.delay(3.5f),Actions.alpha(1, 0.4f),Actions.delay(0.2f),Actions.alpha(0, 0.3f),remove));
		}else{
			step.addAction(Actions.alpha(1, 0.7f));  
			step1.addAction(Actions.sequence(Actions.delay(0.5f),Actions.alpha(1, 0.4f),Actions.delay(0.2f),Actions.alpha(0, 0.3f),remove));
		}
	}
	/** 添加boss关卡动作 */
	private void addBossRankAction(final MyImage boss,final String bossImg,final int rankId){
		// The cloud-clearing effect is made only for the boss ranks 11, 21, 31, 41 and 51, and its
		// x matches that boss's place on the wide map.
		if(rankId == 11){yunsankai = yun_sankai.create(1500, 240, bigMap);}
		else if(rankId == 21){yunsankai = yun_sankai.create(2630, 240, bigMap);}
		else if(rankId == 31){yunsankai = yun_sankai.create(3740, 240, bigMap);}
		else if(rankId == 41){yunsankai = yun_sankai.create(4750, 240, bigMap);}
		else if(rankId == 51){yunsankai = yun_sankai.create(5770, 240, bigMap);}
		final int boss_X,boss_Y,hole_X,hole_Y;
		// Rank 1 does not fit the (rankId+9)*2 formula, so its boss and hole places are given
		// directly.
		if(rankId == 1){//第一关特殊处理
			boss_X =(int)MyData.bigMapPlace.get(19).getX();
			boss_Y =(int)MyData.bigMapPlace.get(19).getY();
			hole_X =(int)MyData.bigMapPlace.get(1).getX();
			hole_Y =(int)MyData.bigMapPlace.get(1).getY();
		}else{ 
			// The boss spot is clamped to index 119, so high rank ids reuse the last place entry
			// instead of reading past it. For example, rankId 11 uses place 40 and rankId 51 uses
			// place 119.
			boss_X =(int)MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getX();
			boss_Y =(int)MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getY();
			hole_X =(int)MyData.bigMapPlace.get((rankId-1)*2).getX();
			hole_Y =(int)MyData.bigMapPlace.get((rankId-1)*2).getY();
		}
		// The girl image moves by the negative of this offset, so it travels from the hole to the
		// boss. The map pan uses the same x offset.
		final int moveOffx = hole_X - boss_X;
		final int moveOffy = hole_Y - boss_Y; 
		particle_blackHole.create(hole_X+35, hole_Y+26, bigMapParticle); 
		final Actor mengban  = new Actor();
		// This is an empty, full-screen actor on the top layer. It takes touches so the menu
		// cannot be used while the animation plays, and the remove action takes it off again at
		// the end.
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top,mengban);
		final MyImage girlImage = new MyImage(mapObject.findRegion("078"), hole_X+35, hole_Y+26, 4, true);
		 
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top,mengban);
				bigMap.removeActor(girlImage); 
				return true;
			}
		});
		//添加布娃娃动画
		Action a1 = Actions.scaleTo(1, 1, 0.5f);
		Action a2 = Actions.delay(1f);
		Action a3 = Actions.scaleTo(0, 0, 0.5f);
		 
		boss.setScale(0);
		Action a4 = Actions.delay(1f);
		Action a5 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
		Action a6 = Actions.scaleTo(0.76f, 0.76f, 0.1f);
		final int bossX = boss_X; final int bossY = boss_Y;
		Action a7 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				particle_bossappears.create(bossX+35, bossY-20, bigMapParticle);
				return true;
			}
		});
		// The boss pops up after 1s. It overshoots to 0.9, the appear particle fires, and then it
		// settles at 0.76.
		boss.addAction(Actions.sequence(a4,a5,a7,a6));
		girlImage.setScale(0.2f);
		girlImage.setOrigin(girlImage.getWidth()/2, girlImage.getHeight()/2);
		bigMap.addActor(girlImage);   
		// The remove action runs after the grow, hold, shrink and 0.3s pause, about 2.3s in total.
		// It clears the blue-point particles, the input blocker and the girl image.
		girlImage.addAction(Actions.sequence(a1,a2,a3,Actions.delay(0.3f),remove)); 
		Action a8= Actions.moveBy(-moveOffx, -moveOffy, 1.5f);
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f),a8));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				if(rankId == 1){
					bigMapAddMoveAction(moveOffx ,1.5f,true);
				}else{
					bigMapAddMoveAction(moveOffx ,1.5f,false); 
				}
				return true;
			}
		}); 
		girlImage.addAction(Actions.sequence(Actions.delay(0.5f),action));
	 
	}
	/** 添加普通关卡动作 */
	private void addNormalRankAction(final MyImage button,final String buttonImg,boolean isBossRankOpen,final boolean isBossRankButton){
		final Actor mengban  = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.top,mengban);
		button.setTextureRegion(buyItemAtlas.findRegion("m007"));
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));   
				
				if(pointhelo != null){
					pointhelo.free();
					pointhelo = null;
				}
				// The previous halo is freed before a new one is made, so only one halo is on the
				// map at a time.
				pointhelo = particle_pointhelo.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2-10, bigMapParticle);
				 
				return true;
			}
		});
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) { 
				particle_bluepointappear.clear();
				GStage.removeActor(GLayer.top, mengban);
				// The loop index is never used; each pass only checks fixed pairs of entries. When
				// rank 1 is open but rank 2 is not, every pass is skipped and no title is shown.
				// Otherwise the first pair found, an open rank followed by a closed one, picks the
				// title, and break ends the loop.
				for(int i=0;i<MyData.gameData.getRankOpen().length;i++){
					if((MyData.gameData.getRankOpen()[1]==0)&&(MyData.gameData.getRankOpen()[0]==1)){
						continue;
					}else{
						if((MyData.gameData.getRankOpen()[2]==0)&&(MyData.gameData.getRankOpen()[1]==1)){
							title(1);break;
						}else if((MyData.gameData.getRankOpen()[3]==0)&&(MyData.gameData.getRankOpen()[2]==1)){
							title(2);break;
						}else if((MyData.gameData.getRankOpen()[4]==0)&&(MyData.gameData.getRankOpen()[3]==1)){
							title(4);break;
						}else if((MyData.gameData.getRankOpen()[5]==0)&&(MyData.gameData.getRankOpen()[4]==1)){
							title(5);break;
						}else if((MyData.gameData.getRankOpen()[6]==0)&&(MyData.gameData.getRankOpen()[5]==1)){
							title(6);break;
						}else if((MyData.gameData.getRankOpen()[7]==0)&&(MyData.gameData.getRankOpen()[6]==1)){
							title(7);break;
						}else if((MyData.gameData.getRankOpen()[12]==0)&&(MyData.gameData.getRankOpen()[11]==1)){
							title(8);break;
						}else if((MyData.gameData.getRankOpen()[15]==0)&&(MyData.gameData.getRankOpen()[14]==1)){
							title(9);break;
						}else if((MyData.gameData.getRankOpen()[20]==0)&&(MyData.gameData.getRankOpen()[19]==1)){
							title(10);break;
						}else if((MyData.gameData.getRankOpen()[25]==0)&&(MyData.gameData.getRankOpen()[24]==1)){
							title(11);break;
						}else if((MyData.gameData.getRankOpen()[30]==0)&&(MyData.gameData.getRankOpen()[29]==1)){
							title(12);break;
						}else if((MyData.gameData.getRankOpen()[35]==0)&&(MyData.gameData.getRankOpen()[34]==1)){
							title(13);break;
						}else if((MyData.gameData.getRankOpen()[40]==0)&&(MyData.gameData.getRankOpen()[39]==1)){
							title(14);break;
						}
					} 
				} 
				return true;
			}
		});
		
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
			@Override
			public boolean run(float act, Actor target) {
				if(!isBossRankButton){
					particle_bluepointappear.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapParticle);
				}else{ 
					particle_redpointappear.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapParticle);
				}
				return true;
			}
		});
		Action a6 = Actions.delay(1.2f);
		Action a7 = Actions.delay(1f);
		// The delay actions are shared by a8, a9 and a10, but only one of these sequences is ever
		// added to the button.
		Action a8 = Actions.sequence(action2,a6,action,a7,remove);//普通关卡动作
		Action a9 = Actions.sequence(Actions.delay(3.5f),action2,a6,action,a7,remove);//普通boss关卡动作
		// The revived boss button has no 1.2s gap between the particle and the texture swap.
		Action a10 = Actions.sequence(Actions.delay(1),action2,action,a7,remove);//复活boss关卡动作
		if(isBossRankOpen){//boss关卡
			button.addAction(a9);
		}else{//普通关卡
			if(isBossRankButton){
				button.addAction(a10);
			}else{
				button.addAction(a8);
			}
		} 
	}
	/** 添加关卡标示Action */
	private void addRankNumAction(final MyNumber rankNum,final MyImage button,boolean isBossRankOpen,boolean isFirstRank){
		rankNum.setColor(1f, 1f, 1f, 0);  
		rankNum.setPosition(button.getWidth()/2+button.getX(),button.getHeight()/2+button.getY()-101);
		Action a1 = Actions.delay(1);
		Action a2 = Actions.delay(1);
		Action a3 = Actions.delay(5);
		Action a4 = Actions.delay(5);
		Action a5 = Actions.moveTo(button.getWidth()/2+button.getX(),button.getHeight()/2+button.getY()-21,0.5f, Interpolation.swingOut);  
		Action a6 = Actions.alpha(1, 0.3f); 
		// Any earlier lock particle and lock image are released before new ones are made, so only
		// one rank lock is shown at a time.
		if(mapSuo !=null ){
			mapSuo.free(); 
			mapSuo = null;
		}	
		if(rankOpenImage != null){
			rankOpenImage.clear(); 
			rankOpenImage.remove();
			bigMap.removeActor(rankOpenImage);
		}
		// Boss ranks wait 5s before the number slides in and fades. Normal ranks wait 1s. The lock
		// is added only after a boss number has landed, and never for the first rank.
		if(isBossRankOpen){
			final boolean isFirstRank2 = isFirstRank; 
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() { 
				@Override
				public boolean run(float act, Actor target) {
					//生成锁图片动画
					if(!isFirstRank2){
						addBigRankSuo(button,rankNum);
						addBigMapRankEnter(rankNum.getNum());
					} 
					
					return true;
				}
			});
			
			//boss关
			rankNum.addAction(Actions.sequence(a3,a5,action));
			rankNum.addAction(Actions.sequence(a4,a6));
		}else{
			//普通关
			rankNum.addAction(Actions.sequence(a1,a5));
			rankNum.addAction(Actions.sequence(a2,a6));
		}
	}
	/**添加关卡锁*/

	private void addBigRankSuo(final MyImage button,MyNumber rankNum){ 
		bigRankSuo = new GGroupEx(); 
		mapSuo = particle_mapsuo1.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, bigMapButton);
		rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"), button.getX()-12, button.getY()-20, 0, true);
		switch(rankNum.getNum()){
		// Rank ids other than these five keep the last value of starRankOpenNeed.
		case 11:starRankOpenNeed = 24;//需要的星星
		break;
		case 21:starRankOpenNeed = 50;//需要的星星
		break;
		case 31:starRankOpenNeed = 84;//需要的星星
		break;
		case 41:starRankOpenNeed = 110;//需要的星星
		break;
		case 51:starRankOpenNeed = 136;//需要的星星
		break;
		}
		bigRankSuo.addActor(rankOpenImage);
		// Needs of 90 or more, so currently ranks 41 and 51, show a "coming soon" label instead of
		// the star count.
		if(starRankOpenNeed <90){ 
			if(rankStarHave<starRankOpenNeed){ 
				MyImage starPic = new MyImage(publicAtlas.findRegion("050"), button.getX()+button.getWidth()/2, button.getY()+75,4);
				MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), starPic.getX()-10, starPic.getY(), 4, -5, rankStarHave, 10);
				MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), starPic.getX()+40, starPic.getY(), 4, -5, starRankOpenNeed, 10);
				bigRankSuo.addActor(starPic);
				bigRankSuo.addActor(starhave);
				bigRankSuo.addActor(starNeed); 
			}else{
				MyImage allow = new MyImage(publicAtlas.findRegion("053"), button.getX()+button.getWidth()/2, button.getY()+75,4);
				bigRankSuo.addActor(allow);
			}
		}else{
			Label hintString = new Label("敬请期待!~", new Label.LabelStyle(helpFont, Color.ORANGE));
			hintString.setPosition(button.getX()+button.getWidth()/2-36, button.getY()+75);
			bigRankSuo.addActor(hintString);
		}
		bigMap.addActor(bigRankSuo); 
		
	}
	private void bigMapAddMoveAction(int backgroundMove,float lastTime,boolean isFirstRank){ 
		if(isFirstRank){
			// For the first rank, integer division halves the offset and it truncates toward zero,
			// so an offset of -201 becomes -100.
			backgroundMove = backgroundMove/2;
			lastTime = lastTime/2;
		}
		// Each layer gets its own moveBy instance because a libGDX action holds its own progress
		// and can run on only one actor at a time.
		final Action m1= Actions.moveBy(backgroundMove, 0, lastTime);
		final Action m2= Actions.moveBy(backgroundMove, 0, lastTime);
		final Action m3= Actions.moveBy(backgroundMove, 0, lastTime);
		// The far layers move by a fraction of the full offset, so they shift less and the scene
		// shows parallax. For example, an offset of 200 moves bigMap1 by about 32, bigMap2 by
		// about 55 and bigMap3 by 105.
		final Action m4= Actions.moveBy((float)(backgroundMove*0.16058), 0, lastTime);
		final Action m5= Actions.moveBy((float)(backgroundMove*0.2729), 0, lastTime);
		final Action m6= Actions.moveBy((float)(backgroundMove*0.525), 0, lastTime);
		final Action m7= Actions.moveBy((float)(backgroundMove), 0, lastTime);
		
		
		// The second half of each sequence moves the same layer back by the same amount, so every
		// layer ends where it started.
		final Action m8= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m9= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m10= Actions.moveBy(-backgroundMove, 0, lastTime);
		final Action m11= Actions.moveBy((float)(-backgroundMove*0.16058), 0, lastTime);
		final Action m12= Actions.moveBy((float)(-backgroundMove*0.2729), 0, lastTime);
		final Action m13= Actions.moveBy((float)(-backgroundMove*0.525), 0, lastTime);
		final Action m14= Actions.moveBy((float)(-backgroundMove), 0, lastTime);
		
		final Action d1=Actions.delay(1);
		final Action d2=Actions.delay(1);
		final Action d3=Actions.delay(1);
		final Action d4=Actions.delay(1);
		final Action d5=Actions.delay(1);
		final Action d6=Actions.delay(1);
		final Action d7=Actions.delay(1);
		
		final Action e1=Actions.delay(0.5f);
		final Action e2=Actions.delay(0.5f);
		final Action e3=Actions.delay(0.5f);
		final Action e4=Actions.delay(0.5f);
		final Action e5=Actions.delay(0.5f);
		final Action e6=Actions.delay(0.5f);
		final Action e7=Actions.delay(0.5f);
		// For the first rank, each layer waits 0.5s before it moves, and the halved move time
		// keeps the full pan-and-return cycle short.
		if(isFirstRank){
			bigMap.addAction(Actions.sequence(e1,m1,d1,m8));
			bigMapStep.addAction(Actions.sequence(e2,m2,d2,m9));
			bigMapButton.addAction(Actions.sequence(e3,m3,d3,m10));
			bigMap1.addAction(Actions.sequence(e4,m4,d4,m11));
			bigMap2.addAction(Actions.sequence(e5,m5,d5,m12));
			bigMap3.addAction(Actions.sequence(e6,m6,d6,m13));
			bigMapParticle.addAction(Actions.sequence(e7,m7,d7,m14));
		}else{
			bigMap.addAction(Actions.sequence(m1,d1,m8));
			bigMapStep.addAction(Actions.sequence(m2,d2,m9));
			bigMapButton.addAction(Actions.sequence(m3,d3,m10));
			bigMap1.addAction(Actions.sequence(m4,d4,m11));
			bigMap2.addAction(Actions.sequence(m5,d5,m12));
			bigMap3.addAction(Actions.sequence(m6,d6,m13));
			bigMapParticle.addAction(Actions.sequence(m7,d7,m14));
		}
		
		
	}
}
