package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyMainMenu extends GScreen {
	
	public static MyMainMenu me;
	public boolean isComebackActivity=false;
	
	public static int fresh;
	int x,y;
	Group activityChildGroup;
	public static BitmapFont buyFont;
	public Label buyLabel;
	static String type;
	TextureAtlas childsAtlas;
	public BitmapFont helpFont;
	
	public static Color mengBanColor;
	
	public static boolean isOpenActivityKey=false;
	
	private void initActivityInDesktop(Group theGroup){
		MyImgButton childsDayButton=new MyImgButton(childsAtlas.findRegion("activity"), childsAtlas.findRegion("activity"), 180, 380, "childsAct", 0);
		// Once both rewards are claimed, a different image at a shifted position replaces the
		// first button before the listener is attached.
		if(MyData.gameData.getGetLeft()&&MyData.gameData.getGetRight()){
			childsDayButton=new MyImgButton(childsAtlas.findRegion("activity61"), childsAtlas.findRegion("activity61"), 220, 390, "childsAct", 0);
		}
		childsDayButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initChildActivity();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
		        if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
		});
		theGroup.addActor(childsDayButton);
		
		// Shows the amount still needed for the next tier. For example, 50 spent gives 38, and 100
		// gives 146 (246 - 100). The 246 tier is skipped when isMi61 is true, so the value stays
		// 0. A negative total is treated as nothing spent, giving 88.
		int remain=0;
		if((MyData.gameData.getSpendRMB()>=0)&&(MyData.gameData.getSpendRMB()<88)){
			remain=88-MyData.gameData.getSpendRMB();
		}
		if((MyData.gameData.getSpendRMB()>=88)&&(MyData.gameData.getSpendRMB()<246)&&(!MySwitch.isMi61)){
			remain=246-MyData.gameData.getSpendRMB();
		}
		if(MyData.gameData.getSpendRMB()<0){
			remain=88;
		}
		Label num=new Label(Integer.toString(remain), new Label.LabelStyle(helpFont, Color.WHITE));
		num.setPosition(220, 388);
		theGroup.addActor(num);
	}
	private void addActivityChild(){
		// Rebuilds only once fresh exceeds 1, then resets it to 0. The old mask and panel are
		// removed before the new one is built so they do not stack on the top layer.
		if(MyMainMenu.fresh>1){
			MyMainMenu.fresh=0;
			if(tempMask!=null){
				tempMask.remove();
				tempMask.clear();
			}
			if(activityChildGroup!=null){
				activityChildGroup.remove();
				activityChildGroup.clear();
			}
			initChildActivity();
		}
	}
	static boolean istemp=false;
	static float tempX=0;
	static float tempY=0;
	static int tempBeginID=0;
	/**
	 * Builds the activity overlay on the top layer. On TV, the first opening saves the current
	 * focus fields into the static temp* values. The back button restores them, so they must be
	 * captured before beginID and tvOk are changed.
	 */
	private void initChildActivity(){
		if(MyTvSwitch.isTV){
			if(!isComebackActivity){
				istemp=MyTvSwitch.isOnlyButton;
				tempX=MyTvSwitch.tvOkX;
				tempY=MyTvSwitch.tvOkY;
				tempBeginID=MyTvSwitch.beginID;
				// Clears the flag right after saving, so only the next opening after a purchase or
				// claim skips the capture.
				isComebackActivity=false;
			}
			isOpenActivityKey=true;
			MyTvSwitch.beginID=0;
			MyTvSwitch.isOnlyButton=true;
			int tvX=0;
			int tvY=0;
			if(!MySwitch.isMi61){
				tvX=320;
				tvY=410;
			}else{
				tvX=570;
				tvY=400;
			}
			MyTvSwitch.tvOkX=tvX;
			MyTvSwitch.tvOkY=tvY;
			GMain.payInter.setActivityXY(tvX, tvY);
			if(me!=null){
				me.handMove();
			}
			if(MyRank.me!=null){
				MyRank.me.handMove();
			}
		}
		activityChildGroup=new Group();
		GShapeSprite mengban=new GShapeSprite();
		// The 848x480 rectangle covers the whole stage, and the base image is centred at (424,
		// 240).
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		activityChildGroup.addActor(mengban);
		
		MyImage base=new MyImage(childsAtlas.findRegion("activitybg"), 424, 240, 4);
		activityChildGroup.addActor(base);
		
		if(!MySwitch.isMi61){
			x=248;
			y=371;
		}else{
			x=498;
			y=360;
		}
		MyImgButton leftButton=new MyImgButton(childsAtlas.findRegion("notget"), childsAtlas.findRegion("notget"), x, y, "leftNot", 0);
		// The left slot unlocks at 88 spent. A stored number shorter than 2 characters, or empty,
		// counts as not yet claimed and shows "canget". Otherwise the number is shown with a
		// goget/gotover button.
		if(MyData.gameData.getSpendRMB()>=88){
			if(MyData.gameData.getLeftNum().equals("")||MyData.gameData.getLeftNum().length()<2){//没领取
				leftButton=new MyImgButton(childsAtlas.findRegion("canget"), childsAtlas.findRegion("canget"), x, y, "leftCan", 0);
				activityChildGroup.addActor(leftButton);
			}else{//已领取过
				Label buyLabel=new Label(MyData.gameData.getLeftNum(), new Label.LabelStyle(helpFont, Color.WHITE));
				buyLabel.setPosition(x+18, y-4);
				buyLabel.setFontScaleX(0.9f);
				activityChildGroup.addActor(buyLabel);
				MyImgButton goGet=null;
				if(!MyData.gameData.getGetLeft()){//还没点
					initGoGet(goGet, "goget", activityChildGroup, mengban,1);
				}else{//点过了
					initGoGet(goGet, "gotover", activityChildGroup, mengban,1);
				}
			}
		}else{
			activityChildGroup.addActor(leftButton);
		}
		
		// The listener is attached even when leftButton was created but never added to the group,
		// as in the claimed branch; it then never fires.
		leftButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor bt=event.getTarget();
				if(bt.getName().equals("leftNot")){
					// For example, 30 spent gives "need 58 more". At 88 or above the differ is 0
					// or negative and the default text stays.
					int differ=88-MyData.gameData.getSpendRMB();
					String shows="暂未开启";
					if(differ>0){
						shows="还需冲值"+differ+"元,即可领取!";
					}
					hint(shows, buyFont, new Color(1,1,1,1),60);
				}else if(bt.getName().equals("leftCan")){
					// type is the static field, not the initGoGet parameter. "0" marks the left
					// claim, and it is paired with updataPlayer("1"). The right claim pairs "1"
					// with "0".
					type="0";
					isComebackActivity=true;
					GMain.payInter.updataPlayer("1");
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		
		if(!MySwitch.isMi61){
			MyImgButton rightButton=new MyImgButton(childsAtlas.findRegion("notget"), childsAtlas.findRegion("notget"), 556, 371, "rightNot", 0);
			// The right slot unlocks at 246 total spent and exists only when isMi61 is false.
			if(MyData.gameData.getSpendRMB()>=246){
				if(MyData.gameData.getRightNum().equals("")||MyData.gameData.getRightNum().length()<2){
					rightButton=new MyImgButton(childsAtlas.findRegion("canget"), childsAtlas.findRegion("canget"), 556, 371, "rightCan", 0);
					activityChildGroup.addActor(rightButton);
				}else{
					Label buyLabel=new Label(MyData.gameData.getRightNum(), new Label.LabelStyle(helpFont, Color.WHITE));
					buyLabel.setPosition(x+292, y+4);
					buyLabel.setFontScaleX(0.9f);
					activityChildGroup.addActor(buyLabel);
					MyImgButton goGet=null;
					if(!MyData.gameData.getGetRight()){
						initGoGet(goGet, "goget", activityChildGroup, mengban,0);
					}else{
						initGoGet(goGet, "gotover", activityChildGroup, mengban,0);
					}
				}
			}else{
				activityChildGroup.addActor(rightButton);
			}
			
			rightButton.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					Actor bt=event.getTarget();
					if(bt.getName().equals("rightNot")){
						int differ=246-MyData.gameData.getSpendRMB();
						String shows="暂未开启";
						// The hint caps at 158 (246 - 88). A player below 88 is told 158, the step
						// beyond the left tier. For example, 200 spent gives 46; 10 spent gives
						// 158.
						if(differ>0&&differ<=158){
							shows="还需冲值"+differ+"元,即可领取!";
						}else if(differ>158){
							shows="还需冲值158元,即可领取!";
						}
						hint(shows, buyFont, new Color(1,1,1,1),60);
					}else if(bt.getName().equals("rightCan")){
						type="1";
						isComebackActivity=true;
						GMain.payInter.updataPlayer("0");
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
			});
		}
		backGroup(activityChildGroup, mengban, 715, 219,0);
		GStage.addToLayer(GLayer.top, activityChildGroup);
		if(MyTvSwitch.isTV){
			handMove();
		}
	}
	/**
	 * leftOrRight 0 is the right-hand reward slot at a fixed (548, 388). Any other value is the
	 * left slot, placed 17 above the current x/y fields, so initChildActivity must set those
	 * fields first. The goGet argument is never read; the created button is added to
	 * activityChildGroup, not to group.
	 */
	private void initGoGet(MyImgButton goGet,String type,Group group,Group mengban,int leftOrRight){
		int x=0;
		int y=0;
		if(leftOrRight==0){
			x=548;
			y=388;
		}else{
			x=this.x;
			y=this.y+17;
		}
		MyImgButton goGet1=new MyImgButton(childsAtlas.findRegion(type), childsAtlas.findRegion(type), x, y, type, 0);
		goGet1.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				System.out.println("type.equals() "+type);
				// Compares the caller's string by reference, not by equals(). It matches only
				// because the call sites pass the literals "goget" and "gotover", which are
				// interned to the same instances.
				if(type=="goget"){
					System.out.println("type.equals()22 "+type);
					if(leftOrRight==0){
						// The right reward (100 diamonds, 3000 gold) sets getRight. The left
						// reward (3888 gold, 1 death-fly, 2 shields) sets getLeft. The record is
						// saved before the panel is rebuilt, so the "gotover" state shows at once.
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
						MyData.gameData.setGold(MyData.gameData.getGold()+3000);
						MyData.gameData.setGetRight(true);
						hint("获得:钻石x100,金币x3000", buyFont, new Color(1,1,1,1),60);
					}else{
						MyData.gameData.setGold(MyData.gameData.getGold()+3888);
						MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
						MyData.gameData.setShield(MyData.gameData.getShield()+2);
						MyData.gameData.setGetLeft(true);
						hint("获得:灵魂燃烧x1,护盾x2,金币x3888", buyFont, new Color(1,1,1,1),60);
					}
					GRecord.writeRecord(0, MyData.gameData);
					GStage.removeActor(GLayer.top, group);
					GStage.removeActor(GLayer.top, mengban);
					isComebackActivity=true;
					// Reopens the panel with isComebackActivity true, so the saved TV focus state
					// from the first opening is not overwritten by the panel's own state.
					initChildActivity();
					
				}else if(type=="gotover"){
					hint("已领取", buyFont, new Color(1,1,1,1),60);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return true;
			}
		});	
		activityChildGroup.addActor(goGet1);
	}
	/**
	 * Adds a back image plus an invisible hit area three times its size, centred on it. For
	 * example, a 40x40 image gets a 120x120 area starting at (x-40, y-40).
	 */
	private void backGroup(final Group group,final Group mengban,float x,float y,int screenID){
		MyImgButton back=new MyImgButton(childsAtlas.findRegion("back"), childsAtlas.findRegion("back"), x, y, "back", 0);
		group.addActor(back);
		Group backGroup=new Group(){
			public void draw(Batch batch, float parentAlpha)  {
				super.draw(batch, parentAlpha);
				
			}
		};
		backGroup.setPosition(x, y);
		// Size is set before moveBy so the offset uses the image's own size.
		backGroup.setSize(back.getWidth()*3, back.getHeight()*3);
		backGroup.moveBy(-back.getWidth(), -back.getHeight());
		backGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GStage.removeActor(GLayer.top, group);
				GStage.removeActor(GLayer.top, mengban);
				isOpenActivityKey=false;
				MyTvSwitch.isOnlyButton=false;
				// This overrides the false assigned on the line before; the final value is the
				// saved istemp.
				MyTvSwitch.isOnlyButton=istemp;
				MyTvSwitch.tvOkX=tempX;
				MyTvSwitch.tvOkY=tempY;
				MyTvSwitch.beginID=tempBeginID;
				if(me!=null){
					me.handMove();
				}
				if(MyRank.me!=null){
					MyRank.me.handMove();
				}
			}
		});
		group.addActor(backGroup);
	}
	
	//等待-----------------------------------------------------------------
	GShapeSprite tempMask;
	/**
	 * A full-screen 848x480 "please wait" mask on the check layer. It stays until addActivityChild
	 * removes it on the next rebuild.
	 */
	public void initTempMask(){
		tempMask=new GShapeSprite();
		tempMask.createRectangle(true, 0, 0, 848, 480);
		tempMask.setColor(mengBanColor);
		Label mLabel=new Label("请稍后...", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		mLabel.setPosition(424-mLabel.getWidth()/2, 240-mLabel.getHeight()/2);
		tempMask.addActor(mLabel);
		GStage.addToLayer(GLayer.check, tempMask);
		if(MyTvSwitch.isTV){
			handMove();
		}
	}
	
	//激活码代码----------------------------------------------------
	private Group clickGroup(Group group,float x,float y){
		// A 230x30 group whose listener overrides nothing, so it handles no input.
		Group myGroup=new Group(){
			public void draw(Batch batch, float parentAlpha)  {
				super.draw(batch, parentAlpha);
				
			}
		};
		myGroup.setPosition(x, y);
		myGroup.setSize(230, 30);
		myGroup.addListener(new InputListener() {
		});
		group.addActor(myGroup);
		return myGroup;
	}
	/**
	 * On TV, code entry goes through the platform pay interface. Elsewhere, a libGDX text dialog
	 * calls getGifts on confirm, and cancelling does nothing.
	 */
	private void getActiveSecret(){
		if(MyTvSwitch.isTV){
			GMain.payInter.getActiveSecret();
		}else{
			Gdx.input.getTextInput(new Input.TextInputListener() {
				@Override  
				public void input(String text) {  
					getGifts(text);
				}
				@Override  
				public void canceled() { }
			}, "请输入激活码", null);
		}
	}
	
	/**
	 * Negative codes are invalid, and codes already redeemed are rejected before any reward is
	 * given. A non-negative code outside every listed range (for example 8, 29-49, 155, or 200 and
	 * above) grants nothing but is still marked redeemed and saved.
	 */
	public void getGifts(String text){
		int giftCode=GSecretUtil.checkNum(text);
		if(giftCode<0){
			MyMainMenu.hint("激活码不正确", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);
			return;
		}
		if(GSecretUtil.isGiftGet(giftCode)){
			MyMainMenu.hint("激活码已兑换", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);
			return;
		}
		
		if(giftCode==0){
			getJihuoGifts1();
		}else if(giftCode==1){
			getJihuoGifts2();
		}else if(giftCode==2){
			getJihuoGifts3();
		}else if(giftCode==3){
			getJihuoGifts4();
		}else if(giftCode==4){
			getJihuoGifts5();
		}else if(giftCode==5){
			getJihuoGifts6();
		}else if(giftCode==6){
			getJihuoGifts7();
		}else if(giftCode==7){
			getJihuoGifts8();
		}else if(giftCode>=10&&giftCode<29){
			getJihuoGifts4();
		}else if(giftCode>=50&&giftCode<69){
			getJihuoGifts5();
		}else if(giftCode>=70&&giftCode<75){
			getJihuoGifts9();
		}else if(giftCode>=75&&giftCode<80){
			getJihuoGifts10();
		}else if(giftCode>=80&&giftCode<85){
			getJihuoGifts11();
		}else if(giftCode>=85&&giftCode<105){
			getJihuoGifts12();
		}else if(giftCode>=105&&giftCode<135){
			getJihuoGifts13();
		}else if(giftCode>=135&&giftCode<155){
			getJihuoGifts14();
		}else if(giftCode==156){
			getJihuoGifts15();
		}else if(giftCode>=157&&giftCode<177){
			getJihuoGifts16();
		}else if(giftCode==177){
			getJihuoGifts17();
		}else if(giftCode==178){
			getJihuoGifts18();
		}else if(giftCode==179){
			getJihuoGifts19();
		}else if(giftCode==180){
			getJihuoGifts20();
		}else if(giftCode>=181&&giftCode<191){
			getJihuoGifts21();
		}else if(giftCode>=191&&giftCode<200){
			getJihuoGifts22();
		}
		
		// Marking and saving happen after the reward is granted, so a failure inside a reward
		// method leaves the code unused.
		GSecretUtil.setGiftGet(giftCode);
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	private void getJihuoGifts1(){
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyMainMenu.hint("获得：灵魂燃烧x1,护盾x1,金币x1888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	
	private void getJihuoGifts2(){
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		MyMainMenu.hint("获得：护盾x1,金币x888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	private void getJihuoGifts3(){
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		MyMainMenu.hint("获得：灵魂燃烧x1,护盾x2,金币x3888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	private void getJihuoGifts4(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
		MyMainMenu.hint("获得：钻石x400", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	
	private void getJihuoGifts5(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
		MyData.gameData.setGold(MyData.gameData.getGold()+8888);
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+10);
		MyMainMenu.hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	
	private void getJihuoGifts6(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000000);
		MyData.gameData.setGold(MyData.gameData.getGold()+9000000);
		MyData.gameData.setPower(MyData.gameData.getPower()+99);
		MyData.gameData.setShield(MyData.gameData.getShield()+99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+99);
		MyMainMenu.hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	
	private void getJihuoGifts7(){
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyMainMenu.hint("获得：10能量！", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	private void getJihuoGifts8(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyMainMenu.hint("获得：钻石x100、金币x3000", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
	
	private void getJihuoGifts9(){
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		MyMainMenu.hint("获得：生命接力x1,护盾x1,金币x2888", MyMainMenu.buyFont, new Color(1, 1, 1,1),60);	
	}
}
