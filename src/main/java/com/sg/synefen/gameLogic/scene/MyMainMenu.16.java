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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.DecimalFormat;

public class MyMainMenu extends GScreen{

	public static int modelType;
	
	public static Color mengBanColor=null;
	public static BitmapFont medalFont,buyFont;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	int achievementNum;
	int y;
	private Group group_left;
	private GGroupEx group_leftUp;
	private Group group_right;
	private GGroupEx medal;
	public int keyId;
	private TextureAtlas medalAtlas;
	private float medalY;
	private MyNumber diamondNum;
	private int diamondNumber;
	private MyNumber goldNum;
	public int goldNumber;
	private float medalChoiceY;
	private float medalOY;
	private boolean isBeginDragged;
	
	public static class Point {
		float x, y;
		public Point(float xx, float yy) {
			this.x=xx;
			this.y=yy;
		}
		public void setPoint(float xx,float yy){
			this.x=xx;
			this.y=yy;
		}
		public float getX() {
			return x;
		}
		public float getY() {
			return y;
		}
		public void setX(float xx) {
			this.x=xx;
		}
		public void setY(float yy) {
			this.y=yy;
		}
	}
	/**
	 * 初始化成就菜单界面
	 */
	private void initMedal(boolean slideIn){
		// keyId 6 and screenPosition 6 together mark the medal screen as active for key and TV
		// navigation.
		keyId=6;
		int i;
		medal=new GGroupEx();
		group_left=new Group();
		group_leftUp=new GGroupEx();
		group_right=new Group();
		GShapeSprite gs=new GShapeSprite();
		// A full-screen 848x480 rectangle in mengBanColor covers the menu behind the panel. Its
		// actions also run the delayed removal.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.particle, gs);
		MyImage medal_BGKK=new MyImage(medalAtlas.findRegion("06"), 1f, 109f, 0);
		group_left.addActor(medal_BGKK);
		MyImgButton back=new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 698, 98, "back", 0, true);
		final  MyImage baseUp=new MyImage(medalAtlas.findRegion("08"), 27f, 58f, 0);
		final  MyImage baseDown=new MyImage(medalAtlas.findRegion("09"), 49f, 444f, 0);
		
		group_leftUp.addActor(baseUp);
		group_leftUp.addActor(back);
		group_leftUp.addActor(baseDown);
		back.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Slides both halves off in opposite directions over 0.3 s; the layer is cleared
				// only after the same 0.3 s delay, so the exit animation is not cut short.
				group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
				group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
				group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
             		@Override
             		public boolean run(float delta, Actor actor) {
	             				if(modelType==0){
	             					if(MyTvSwitch.isTV){
	             						MyTvSwitch.screenPosition=0;
	             					}
	             					keyId=0;
	             				}else if(modelType==1){
	             					if(MyTvSwitch.isTV){
	             						MyTvSwitch.screenPosition=1;
	             					}
	             					keyId=1;
	             				}
	             			if(MyTvSwitch.isTV)
	             			initPositionArr(MyTvSwitch.screenPosition);
	             			// Clearing the particle layer removes the overlay and the whole medal
	             			// panel at once.
	             			GStage.clearLayer(GLayer.particle);
	             			return true;
             			}
             		});
             		gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
			}
		});
		MyNumber number_maxScore=new MyNumber(medalAtlas.findRegion("04"), 60, 180, 0, -3, MyData.gameData.getMaxScore(),10);
		MyNumber number_maxDistance=new MyNumber(medalAtlas.findRegion("04"), 60, 260, 0, -3, MyData.gameData.getMaxDistance(),10);
		MyNumber number_maxGold=new MyNumber(medalAtlas.findRegion("04"), 60, 340, 0, -3, MyData.gameData.getMaxGold(),10);
		group_left.addActor(number_maxGold);
		group_left.addActor(number_maxDistance);
		group_left.addActor(number_maxScore);
		if(slideIn){
			group_left.setPosition(-848, 0);
			group_left.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
			group_leftUp.setPosition(-848, 0);
			group_leftUp.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
			group_right.setPosition(848, 0);
			group_right.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		}
		Actor rightActor=new Actor();
		// This invisible actor sets the scrollable content area; 4369 is the same limit the scroll
		// code clamps group_right to.
		rightActor.setBounds(240, 108, 570, 4369);
		group_right.addActor(rightActor);
		// copy the saved medal states into the achievement list
		for(i=0;i<78;i++){
			MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
			
		}
		MyData.Achievement[] achieve_arr= new MyData.Achievement[MyData.achievementData.size()];
		int j;
		for(i=0;i<achieve_arr.length;i++){
			achieve_arr[i]=MyData.achievementData.get(i);
		}
		// sort by medal state, ascending
		for(i=0;i<achieve_arr.length-1;i++){
			for(j=i+1;j<achieve_arr.length;j++){
				if(achieve_arr[i].getMedalGet()>achieve_arr[j].getMedalGet()){
					MyData.Achievement temp=achieve_arr[i];
					achieve_arr[i]=achieve_arr[j];
					achieve_arr[j]=temp;
				}
			}
		}
		 // Counts the achievements in state 0, the ones that get a claim button; the TV focus list
		 // and changeMedalGroup both read this count.
		 achievementNum=0;
		for(i=0;i<achieve_arr.length;i++){
			final MyData.Achievement achieve=achieve_arr[i];
			final MyImage image;
			// States 0 and 1 get one backing image and every other state gets another. Only state
			// 0 gets a claim button and only state 1 shows a progress label, so 2 is the claimed
			// state.
			if(achieve_arr[i].getMedalGet()==0||achieve_arr[i].getMedalGet()==1){
				image=new MyImage(medalAtlas.findRegion("02"), 244, 60*i+131, 0,true);
			}else{
				image=new MyImage(medalAtlas.findRegion("01"), 244, 60*i+131, 0,true);
			}
			group_right.addActor(image);
			if(achieve_arr[i].getMedalGet()==0){
				achievementNum++;
				final MyImgButton get=new MyImgButton(medalAtlas.findRegion("03"), medalAtlas.findRegion("03"), 699, 60*i+138, "", 0);
				group_right.addActor(get);
				get.addListener(new MyInputListener(){
					
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						return true;
					}
					
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
						// A touch that scrolled the list more than 5 pixels is treated as a drag,
						// so lifting the finger over a claim button does not grant the reward.
						if(isBeginDragged){
							isBeginDragged=false;
						}else{
							GSound.playSound("u_get_coin.ogg");
							switch (achieve.getRewardType()) {
							case 0:
								goldNumber=MyData.gameData.getGold()+achieve.getReward();
								if(goldNum!=null){
									goldNum.setNum(goldNumber);
								}
								MyData.gameData.setGold(goldNumber);
								hint("恭喜获得"+achieve.getReward()+"金币!", buyFont, new Color(1, 1, 1, 1), 10);
								break;
							case 1:
								diamondNumber=MyData.gameData.getDiamond()+achieve.getReward();
								if(diamondNum!=null){
									diamondNum.setNum(diamondNumber);
								}
								MyData.gameData.setDiamond(diamondNumber);
								hint("恭喜获得"+achieve.getReward()+"钻石!", buyFont, new Color(1, 1, 1, 1), 10);
								break;
							}
							// Marking the medal as 2 and writing the record right away persists
							// the claim; without the write the reward could be claimed again after
							// a restart.
							MyData.gameData.getMedalGet()[achieve.getId()]=2;
							GRecord.writeRecord(0, MyData.gameData);
							image.setTextureRegion(medalAtlas.findRegion("01"));
							refreshMedalNum();
							// Clearing the listeners before removing the button means it cannot
							// fire a second reward.
							get.clear();
							get.remove();
						}
					}
					
				});
			}
		}
		for(i=0;i<achieve_arr.length;i++){
			Label medalLabel=new Label(achieve_arr[i].getName()+":"+achieve_arr[i].getInfo(), new Label.LabelStyle(medalFont, new Color(1, 1, 1, 1)));
			medalLabel.setPosition(329, 60*i+159);
			group_right.addActor(medalLabel);
			if(achieve_arr[i].getMedalGet()==1){
				Label jingdu=new Label("完成度:"+checkMedalProgress(achieve_arr[i])+"%",new Label.LabelStyle(medalFont, new Color(0xffcc00ff)));
				jingdu.setPosition(772-jingdu.getWidth(), 60*i+158);
				group_right.addActor(jingdu);
			}
		}
	
		// Only a 570x351 window of the list is visible and clipped; group_right scrolls inside it.
		GClipGroup rightArea=new GClipGroup();
		rightArea.setHeight(351);
		rightArea.setWidth(570);
		rightArea.addActor(group_right);
		rightArea.setClipArea(240, 108, (int)rightArea.getWidth(), (int)rightArea.getHeight());
		group_right.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				medalY=y;
				medalChoiceY=group_right.getY();
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Once the list has moved more than 5 pixels from where the touch started, the
				// touch counts as a drag for the claim buttons.
				if(group_right.getY()-medalChoiceY>5||group_right.getY()-medalChoiceY<-5){
					isBeginDragged=true;
				}
				// Keeps the last frame's drag delta; touchUp reuses it for the fling distance.
				medalOY=y-medalY;
				group_right.setPosition(0, group_right.getY()+medalOY);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				isBeginDragged=false;
				if(group_right.getY()>0){
				     Action action=Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
				     group_right.addAction(action);
				}else if(group_right.getY()<0&&group_right.getY()>-4369){
					// Fling: the list keeps moving by 20 times the last drag delta. For example, a
					// delta of 3 moves it 60 more, clamped to the range 0 to -4369.
					if(group_right.getY()+20*medalOY>0){
						Action action=Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						group_right.addAction(action);
					}else if(group_right.getY()+20*medalOY<-4369){
						Action action=Actions.moveTo(0,-4369, 0.5f, Interpolation.swingOut);
						group_right.addAction(action);
					}else{
						Action move=Actions.moveBy(0, 20*medalOY, 0.5f, Interpolation.pow5Out);
						group_right.addAction(move);
					}
				}else if(group_right.getY()<-4369){
					Action action=Actions.moveTo(0, -4369, 0.5f, Interpolation.swingOut);
				
					group_right.addAction(action);
				}
				medalOY=0;
			}
			
		});
		medal.setPosition(0, -25);
		medal.addActor(group_left);
		medal.addActor(rightArea);
		medal.addActor( group_leftUp);
		GStage.addToLayer(GLayer.particle, medal);
		if(MyTvSwitch.isTV){
			MyTvSwitch.screenPosition=6;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new Point(740, 92));
			// On TV, focus points hold the back button plus at most 6 claim buttons, 60 pixels
			// apart starting at y 140, matching the visible rows.
			for(i=0;i<Math.min(achievementNum, 6);i++){
				MyTvSwitch.position_arr.add(new Point(740, i * 60 + 140));
			}
			// Focus starts on the first claim button when one exists, and on the back button
			// otherwise.
			if(MyTvSwitch.position_arr.size()>1){
				MyTvSwitch.beginID=1;
			}else{
				MyTvSwitch.beginID=0;
			}
			MyTvSwitch.xTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV=MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();
			final MyImage backImage=new MyImage(publicAtlas.findRegion("backTitle"), 725, 70, 4);
			group_leftUp.addActor(backImage);
			Actor actor_back=new Actor();
			actor_back.setBounds(788,25,60,60);
			group_leftUp.addActor(actor_back);

			actor_back.addListener(new InputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					group_left.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
					group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3In)));
					group_right.addAction(Actions.sequence(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3In)));
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	             		@Override
	             		public boolean run(float delta, Actor actor) {
		             				if(modelType==0){
		             					MyTvSwitch.screenPosition=0;
		             					keyId=0;
		             				}else if(modelType==1){
		             					MyTvSwitch.screenPosition=1;
		             					keyId=1;
		             				}
		             			initPositionArr(MyTvSwitch.screenPosition);
		             			GStage.clearLayer(GLayer.particle);
		             			return true;
	             			}
	             		});
	             		gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}

	
	/**
	 * Scrolls the list so later rows show and takes 5 off the remaining count; it does nothing
	 * when 5 or fewer claimable entries remain.
	 */
	public void changeMedalGroup(){
		if(achievementNum>5){
			group_right.setY(-300);
			MyTvSwitch.beginID=1;
			achievementNum=achievementNum-5;
		}
	}
	/**
	 * 查看成就进度
	 */
	private String checkMedalProgress( MyData.Achievement achieve){
		float jingdu=0;
		String s=null;
		switch (achieve.getTargetType()) {
		case 0:
			// Integer division happens before the result is stored in the float, so most cases
			// drop the fraction: 7*100/3 gives 233, not 233.33. Case 5 casts first and keeps it. A
			// target of 0 throws ArithmeticException in the integer cases.
			jingdu=MyData.gameData.getFirstTraining()*100/achieve.getTarget();
			break;
		case 1:
			jingdu=MyData.gameData.getPerfectPass()*100/achieve.getTarget();
			break;
		case 2:
			jingdu=MyData.gameData.getBossKill()*100/achieve.getTarget();
			break;
		case 3:
			jingdu=MyData.gameData.getParkourTalent()*100/achieve.getTarget();
			break;
		case 4:
			jingdu=MyData.gameData.getReBrithTimes()*100/achieve.getTarget();
			break;
		case 5:
			jingdu=(float)(MyData.gameData.getMaxDistance()*100)/achieve.getTarget();
			break;
		case 6:
			jingdu=MyData.gameData.getMaxScore()*100/achieve.getTarget();
			break;
		case 7:
			jingdu=MyData.gameData.getStarCatcher()*100/achieve.getTarget();
			break;
		case 8:
			jingdu=MyData.gameData.getSpendMoney()*100/achieve.getTarget();
			break;
		case 9:
			jingdu=MyData.gameData.getPowerFull()*100/achieve.getTarget();
			break;
		case 10:
			jingdu=MyData.gameData.getLucky()*100/achieve.getTarget();
			break;
		case 11:
			jingdu=MyData.gameData.getTotalLand()*100/achieve.getTarget();
			break;
		case 12:
			jingdu=MyData.gameData.getDeathTimes()*100/achieve.getTarget();
			break;
		case 13:
			jingdu=MyData.gameData.getMebius()*100/achieve.getTarget();
			break;
		case 14:
			jingdu=MyData.gameData.getGetZero()*100/achieve.getTarget();
			break;
		case 15:
			jingdu=MyData.gameData.getZero()*100/achieve.getTarget();
			break;
		case 16:
			jingdu=MyData.gameData.getGetBelial()*100/achieve.getTarget();
			break;
		case 17:
			jingdu=MyData.gameData.getBelial()*100/achieve.getTarget();
			break;
		case 18:
			jingdu=MyData.gameData.getGetMount1()*100/achieve.getTarget();
			break;
		case 19:
			jingdu=MyData.gameData.getMountUplev1()*100/achieve.getTarget();
			break;
		case 20:
			jingdu=MyData.gameData.getGetMount2()*100/achieve.getTarget();
			break;
		case 21:
			jingdu=MyData.gameData.getMountUplev2()*100/achieve.getTarget();
			break;
		case 22:
			jingdu=MyData.gameData.getGetMount3()*100/achieve.getTarget();
			break;
		case 23:
			jingdu=MyData.gameData.getMountUplev3()*100/achieve.getTarget();
			break;
		case 24:
			jingdu=MyData.gameData.getNaturalKnight()*100/achieve.getTarget();
			break;
		case 25:
			jingdu=MyData.gameData.getGetPetNum()*100/achieve.getTarget();
			break;
		case 26:
			// These two cases give 0 or 1 rather than a percentage, so a finished rank goal shows
			// "1", not "100".
			jingdu=MyData.gameData.getRankingChall()>achieve.getTarget()?0:1;
			break;
		case 27:
			jingdu=MyData.gameData.getClearance()*100/achieve.getTarget();
			break;
		case 28:
			jingdu=MyData.gameData.getRankingRank()*100>achieve.getTarget()?0:1;
			break;
		default:
			break;
		}
		// Results of 100 or more are capped at "100". Whole values print with no decimal point,
		// and others print with one decimal, e.g. 33.333 becomes "33.3".
		if(jingdu>=100){
			s="100";
		}else if(jingdu==0){
			s="0";
		}else if(Math.round(jingdu)==jingdu){
			s=""+(int)jingdu;
		}else{
			DecimalFormat df=new DecimalFormat("#.0");
			s=df.format(jingdu);
		}
		return s;
	}
	
	private void changeMedalAction(){
		// Moves the whole medal panel down 480 pixels, the full screen height, with an
		// accelerating ease.
		Action action=Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		medal.addAction(action);
		
	}
}
