package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;

public class MyMainMenu extends GScreen {
	public static MyMainMenu me ;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	
	public static Color mengBanColor;
	boolean isNotice ;
	

	private MyNumber activeNum ;
	
	private int whatDay ;
	private boolean isLoginGetPincess ;
	
	private TextureAtlas loginAwardAtlas ;
	private GParticleSystem meiRi_LinQuJiangLi ;
	private GParticleSprite pointhelo ;
	private GParticleSystem meiRi_DuiHuaKuang ;
	private GParticleSprite chonghwudan ;
	
	//####################### 8：登陆奖励 #######################
	private void loginAward(){
		// Activity is zeroed while the popup is shown and set to 30 once the reward is stored.
		MyData.gameData.setActiveValue(0);
		final GShapeSprite mengban = new GShapeSprite( ) ;
		// The dim layer covers the full 848 by 480 stage so touches behind the popup are blocked.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban) ;
		
		
		final float[][] selectXY ={{225,161},{327,161},{429,161},{531,161},{633,161},
				                   {270,286},{372,286},{474,286},{576,286}} ;
		final String[][] imageNames = {{"d1","gold","1000"} , {"d2","rush","x3"} , {"d3","diamond","14"} , 
				                       {"d4","shield","x3"} , {"d5","gold","13"} ,  {"d6","diamond","15"} ,
				                       {"d7","gold","x3000"} , {"d8","s","x3"} ,  {"17","21","16"}};
		loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack") ;
		final GGroupEx awardGroup = new GGroupEx() ;
		GStage.addToLayer(GLayer.top, awardGroup) ;
		MyImage bg = new MyImage( publicAtlas.findRegion("011") , 424 , 227 , 4) ;
		MyImage loginImage = new MyImage( loginAwardAtlas.findRegion("6") , 424 , 70 , 4) ;
		MyImage atm = new MyImage( loginAwardAtlas.findRegion("4") , 138 , 75 , 4) ; 
		MyImage pet = new MyImage( loginAwardAtlas.findRegion("5") , 98 , 345 , 4) ; 
		awardGroup.addActor(bg) ;
		awardGroup.addActor(loginImage) ;
		awardGroup.addActor(atm) ;
		awardGroup.addActor(pet) ;
		for(int i = 0 ; i < selectXY.length ; ++i){
			// Slots 2, 5 and 8 are the diamond or special days and use the highlighted background
			// "12".
			final MyImage selectBg = new MyImage( loginAwardAtlas.findRegion( i==2 || i==5 || i==8 ? "12" : "11" ) , selectXY[i][0] , selectXY[i][1] , 4) ;
			final MyImage dayImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][0]) , selectXY[i][0] , selectXY[i][1]+53 , 5) ;
			final MyImage itemImage ;
			if(i==2 || i==5){
				itemImage = new MyImage( publicAtlas.findRegion(imageNames[i][1]) , selectXY[i][0]-2 , selectXY[i][1]-19 , 4) ;
			}else{
				itemImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][1]) , selectXY[i][0]-2 , selectXY[i][1]-19 , 4) ;
			}
			if(i==2 || i==5){
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+7);
			}
			final MyImage numImage = new MyImage( loginAwardAtlas.findRegion(imageNames[i][2]) , selectXY[i][0] , selectXY[i][1]+28 , 5) ;
			// On the ninth day, if role 3 is already owned, the slot switches to a diamond reward
			// with its own number and day images, matching the 50 diamonds paid in addLoginAward.
			if(  i == 8 && MyData.gameData.isRolePurchased_3() ){
				itemImage.setTextureRegion( publicAtlas.findRegion("diamond") ) ;
				// setTextureRegion does not resize the actor, so width and height are reset to the
				// new region or the old size would stretch it.
				itemImage.setWidth( itemImage.getTextureRegion().getRegionWidth() ) ;
				itemImage.setHeight( itemImage.getTextureRegion().getRegionHeight() ) ;
				// Diamond icons sit 7 pixels higher than the others, the same shift used for slots
				// 2 and 5.
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+7);
				numImage.setTextureRegion( loginAwardAtlas.findRegion("29") ) ;
				numImage.setWidth( numImage.getTextureRegion().getRegionWidth() ) ;
				numImage.setHeight( numImage.getTextureRegion().getRegionHeight() ) ;
				dayImage.setTextureRegion( loginAwardAtlas.findRegion("d9") ) ;
				dayImage.setWidth( dayImage.getTextureRegion().getRegionWidth() ) ;
				dayImage.setHeight( dayImage.getTextureRegion().getRegionHeight() ) ;
			}
			awardGroup.addActor(selectBg) ;
			awardGroup.addActor(itemImage) ;
			awardGroup.addActor(dayImage) ;
			awardGroup.addActor(numImage) ;
			// Only the slot for whatDay gets the selection frame; a whatDay outside 0 to 8 marks
			// none.
			if(i == whatDay){
				final MyImage select = new MyImage( loginAwardAtlas.findRegion("22") , selectBg.getX() , selectBg.getY() , 4) ;
				awardGroup.addActor(select) ;
			}
		}
		
		MyImage girl = new MyImage( loginAwardAtlas.findRegion("10") , 737 , 277 , 4 ) ; 
		MyImage titlebase = new MyImage( loginAwardAtlas.findRegion("7") , 767 , 105 , 4 ) ;
		MyImage title = new MyImage( loginAwardAtlas.findRegion( MyData.gameData.isRolePurchased_3() ? "8" : "9" ) , 770 , 97 , 4 ) ;
		awardGroup.addActor(girl) ;
		awardGroup.addActor(titlebase) ;
		awardGroup.addActor(title) ;
		
		
		
		chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX() , titlebase.getY(), awardGroup) ;
		
		
		MyImgButton getAward = new MyImgButton( anniuAtlas.findRegion("getAward") , anniuAtlas.findRegion("getAward") , 353 , 417.5f , "getAward" , 0) ;
		getAward.addListener(new MyInputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The slide-off runs first and the cleanup action only after it, because the
				// sequence waits for the move to finish; the cleanup removes the group, so it must
				// come last.
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In) ;
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					public boolean run( float delta , Actor mySelf) {
						if(MyTvSwitch.isTV){
							MyTvSwitch.isOnlyButton = false;
							handMove();
						}
						GStage.removeActor(GLayer.top, mengban) ;
						// Clearing the whole top layer also removes the particle effects created
						// on the group, so nothing from this popup stays on screen.
						GStage.clearLayer(GLayer.top) ;
						if(MySwitch.isGGLiBaoShow){
							initTYLiBao(true);
						}
						awardGroup.remove() ;
						awardGroup.clear() ;
						// The princess role is granted in addLoginAward, but its purchase-success
						// screen is shown only after this popup closes so the two do not overlap.
						if(isLoginGetPincess){
							isLoginGetPincess = false ;
							me.buyRoleSuccess(new MyRole(3, 1,0));
						}
						// The notice can only open on the first login, because the login count is
						// incremented just below; swapping the two steps would stop it ever
						// showing.
						if(MySwitch.isNotice && MyData.gameData.getLoginNum() < 1 && MySwitch.is61Activity){
							initNotice(false);
						}
						MyData.gameData.setLoginNum( MyData.gameData.getLoginNum() + 1 ) ;
						return true;
					} }) ;
					
				awardGroup.addAction( Actions.sequence(move, action) ) ;
			}
		} ) ;
		awardGroup.addActor(getAward) ;
		pointhelo = meiRi_LinQuJiangLi.create( getAward.getX() + getAward.getWidth()/2 , getAward.getY() + getAward.getHeight()/2 , awardGroup) ;
		
		// The whole popup is shifted 30 pixels left; the TV cursor position below subtracts the
		// same 30 to follow the button.
		awardGroup.setPosition(-30, 0);
		
		
		if(MyTvSwitch.isTV){
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = getAward.getX() + getAward.getWidth()/2-30 ;
			MyTvSwitch.tvOkY = getAward.getY() + getAward.getHeight()/2 ;
			handMove();
		}
		
	}
	//存放登陆奖励
	private void addLoginAward(){
		MyData.gameData.setTakenGiftToday(true);
		switch (whatDay) {
		case 0: MyData.gameData.setGold( MyData.gameData.getGold()+1000 ) ; break ;
		case 1: MyData.gameData.setOpenSprint( MyData.gameData.getOpenSprint()+3 ) ; break ;
		case 2: MyData.gameData.setDiamond( MyData.gameData.getDiamond()+30 ) ; break ;
		case 3: MyData.gameData.setShield( MyData.gameData.getShield()+3 ) ; break ;
		case 4: MyData.gameData.setGold( MyData.gameData.getGold()+2000 ) ; break ;
		case 5: MyData.gameData.setDiamond( MyData.gameData.getDiamond()+40 ) ; break ;
		case 6: MyData.gameData.setGold( MyData.gameData.getGold()+3000 ) ; break ;
		case 7: MyData.gameData.setOpenRelay( MyData.gameData.getOpenRelay()+3 ) ; break ;
		case 8: {
			if(MyData.gameData.isRolePurchased_3()){
				MyData.gameData.setDiamond( MyData.gameData.getDiamond()+50 ) ;
			}else{
				// Day 9 gives role 3 for free the first time and only sets a flag; the role itself
				// is handed over when the popup closes.
				MyData.gameData.setRolePurchased_3(true) ; 
				isLoginGetPincess = true ;
			}
			;break;
		}
		default: break;
		}
		saveTime() ;
		//活跃度设为30
		MyData.gameData.setActiveValue(30);
		activeNum.setNum( MyData.gameData.getActiveValue() ) ;
		
		//总领地为0
		if(whatDay == 0) MyData.gameData.setTotalLand(0) ;
		
		MyMainMenu.saveMedalData(11, 1);
		// The record is written last so every change above, including the time and medal data, is
		// stored together.
		GRecord.writeRecord(0, MyData.gameData);

	}
	
}
