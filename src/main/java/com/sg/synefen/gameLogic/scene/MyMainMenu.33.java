package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * 主界面
 */
public class MyMainMenu extends GScreen{
	/***
	 * 主界面中的多张图片，与按钮图片分成两张，便于管理
	 */
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;					//按钮图片
	TextureAtlas childsAtlas;								//部分重要图片
	
	public static BitmapFont buyFont;
	public static Color mengBanColor;
	private static float alpha=1;							//过度用alpha;
	public static int modelType;							//当前处在主界面的哪个界面
	private GParticleSprite libao2;
	private GParticleSprite lijigoumai;
	public static GParticleSystem particle_ui_lijigoumai;
	boolean isNotice;
	/***
	 * 礼包
	 */
	public void initLibao2(boolean f) {
		if (!MyTvSwitch.isPayMonth) {
			String str_base3="czlb2";
			String str_base4="hhlb4";
			String str_base1="hhlb1";
			
			int no_x=690;
			int no_y=40;
			
			int yes_x=329;
			int yes_y=302;
			
			int base1_x = 0;
			int base1_y = -20;
					
			String str_no = "close";
			String str_yes = "045";
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				str_no = "close1";
				str_yes = "050";
				
				yes_x=174;
				yes_y=302;
				
				no_x=474;
				no_y=302;	
				
				base1_x = -20;
				base1_y = -30;
			}
			if (MySwitch.isYouKuYJ || MySwitch.isAiGameTV) {
				str_base1="hhlb1_yk";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yes),anniuAtlas.findRegion(str_yes),yes_x,yes_y,"yes",0);
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);
			
			final GGroupEx libao2=new GGroupEx();
			// All panel art is offset by base1_x/base1_y, so one layout switch moves the whole
			// panel together. For example, the YD/DX offset (-20,-30) puts base1 at (384,176).
			MyImage base1 = new MyImage(publicAtlas.findRegion(str_base1),base1_x+404,base1_y+206,4);					//除按钮外的图
			MyImage base2 = new MyImage(publicAtlas.findRegion("hhlb2"),base1_x+516,base1_y+226,4);
			MyImage base3 = new MyImage(publicAtlas.findRegion(str_base3),base1_x+579,base1_y+206,4);
			MyImage base4 = new MyImage(publicAtlas.findRegion(str_base4),base1_x+579,base1_y+206,4);
			
			base3.setVisible(false);
			base4.setVisible(false);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_no),publicAtlas.findRegion(str_no),no_x,no_y,"no",0);
			libao2.addActor(base1);
			String zheString = "099";
			int zhelayerX = 0;
			
			// Exactly one of base2, base3 or base4 is added, in this priority. When both mounts
			// are bought, the "099a" badge is used and the buttons are shifted to make room.
			if (MySwitch.isAddTenLibao) {
				libao2.addActor(base2);
				no.setPosition(no.getX(), no.getY()+48);
			}else if(!MyData.gameData.isMountPurchased_1()){
				libao2.addActor(base3);
			}else if(!MyData.gameData.isMountPurchased_2()){
				libao2.addActor(base4);
			}else {
				zheString = "099a";
				if (!MySwitch.isYDUser && !MySwitch.isDXSDK) {
					// In the everything-bought case, the close button moves 30 left and 48 down,
					// but only outside the YD/DX layout. In that layout the yes button and base
					// art move 20 instead, and zhelayerX moves the badge by the same 20.
					no.setPosition(no.getX()-30, no.getY()+48);	
				}else {
					zhelayerX = 20;
					yes.setPosition(yes_x-20, yes_y);
					base1.setPosition(base1_x+424, base1_y+206);
				}
			}
			
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zheString),base1_x+249+zhelayerX,223,4);
			if (MySwitch.isYDUser || MySwitch.isDXSDK) {
				libao2.addActor(img_zhekou);
			}
			
			libao2.addActor(yes);	
			// The particle effect is centred on the yes button, so it must be created after yes is
			// positioned and added. It is attached to the same group, so it moves and is cleared
			// with the panel.
			lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao2);
			

			libao2.addActor(no);
			if(MySwitch.is61Activity){			//61活动
				MyImage baseActivity = new MyImage(childsAtlas.findRegion("activitygift"),base1_x+579,base1_y+240,4);
				libao2.addActor(baseActivity);
			}
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);
				// On TV the OK focus point is the yes button's position plus a fixed (95,77), not
				// its centre, and the close button is hidden. The only way to exit is then the
				// back area.
				MyTvSwitch.tvOkX = (int)yes.getX()+95;
				MyTvSwitch.tvOkY = (int)yes.getY()+77;
				MyTvSwitch.isOnlyButton = true;
				handMove();
				MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 760, -20, 4);
				libao2.addActor(backImage);
				Actor actor_back = new Actor();
				// This invisible 60x60 actor is the touch target for the back image, placed near
				// the top-right corner of the group.
				actor_back.setBounds(788, -40, 60, 60);
				libao2.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) {
								// Same focus rule as closeLibao2: restore the notice button at
								// (585,420) only on model 0 with a notice up, else leave
								// single-button mode.
								if (modelType == 0&&isNotice) {
									MyTvSwitch.isOnlyButton = true;
									MyTvSwitch.onlyButtonID = 1;
									MyTvSwitch.tvOkX = 585;
									MyTvSwitch.tvOkY = 420;	
								}else {
									MyTvSwitch.isOnlyButton = false;
								}
								handMove();
								// The group and the mask are both on the top layer and must both
								// be removed, or the dim overlay stays and blocks input.
								GStage.removeActor(GLayer.top, libao2);
								GStage.removeActor(GLayer.top, mengban);
								libao2.clear();
								return true;
							}						
						});
						libao2.addAction(Actions.sequence(move,remove));
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}

			GStage.addToLayer(GLayer.top,libao2);
			if(f){
				libao2.setPosition(0, 480);
			}else{
				libao2.setPosition(0, -480);
			}
			// The panel slides to y=40 whether it starts above (f true, y=480) or below (f false,
			// y=-480); f only picks the side it enters from.
			Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libao2.addAction(move);
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The first argument of initCheckBox depends on the menu page: 8 on pages 1
					// and 2, 12 on every other page.
					if(modelType==1 || modelType==2){
						MyMainMenu.initCheckBox(8,"initLibao2",libao2,mengban);
					}else{
						MyMainMenu.initCheckBox(12,"initLibao2",libao2,mengban);
					}
					// initCheckBox may set GMessage.closeCheckBox during the call, so this check
					// has to come after it. Only on TV is the panel then closed here.
					if (MyTvSwitch.isTV&&GMessage.closeCheckBox) {
						closeLibao2(libao2, mengban);
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}	
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, libao2);
							GStage.removeActor(GLayer.top, mengban);
							libao2.clear();
							return true;
						}
					});
					libao2.addAction(Actions.sequence(move,remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return true;}	
			});
		}
	}
	
	/**
	 * Shared close path for the gift panel on TV: slides the group off the bottom, then restores
	 * the remote-control focus and removes both the panel and its mask. The focus must be set
	 * before handMove() so the hand cursor lands on the right target.
	 */
	private void closeLibao2(final GGroupEx liBao,final GShapeSprite mengban){
		Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				// When the menu is on model 0 with a notice showing, focus returns to the single
				// button with ID 1 at (585,420); otherwise single-button mode is turned off.
				if (modelType==0&&isNotice) {
					MyTvSwitch.isOnlyButton = true;
					MyTvSwitch.onlyButtonID = 1;
					MyTvSwitch.tvOkX = 585;
					MyTvSwitch.tvOkY = 420;	
				}else {
					MyTvSwitch.isOnlyButton = false;
				}
				handMove();
				GStage.removeActor(GLayer.top, liBao);
				GStage.removeActor(GLayer.top, mengban);
				liBao.clear();
				return true;
			}						
		});
		liBao.addAction(Actions.sequence(move,remove));							
	}
	
	/***
	 * 提供体验礼包
	 */
	private void initTYLiBao(final boolean bool){
		// The trial gift is only shown while it has not been bought, so calling this after
		// purchase does nothing.
		if(MyData.gameData.isBuyTiYanLiBao()==false){
			String str_base1Name = "tylb1";
			
			String str_no = "close";
			int base1_x = 0;
			int base1_y = 0;

			int no_x=690;
			int no_y=90;
			
			int yes_x=329;
			int yes_y=302;
			// Base art names are overwritten in order: YD, then Baidu, then TV, then YouKu. A
			// later matching flag wins.
			if(MySwitch.isYDUser || MySwitch.isYDjd){
				str_no = "close1";
				str_base1Name = "tylb2";
				
				yes_x=174;
				yes_y=302;
				
				no_x=474;
				no_y=302;	
				base1_x = 20;
				base1_y = -30;
			}
			if (MySwitch.isBaidu) {
				str_base1Name = "tylbbd";
			}
			if (MyTvSwitch.isTV) {
				str_base1Name = "tylb2";
			}
			if (MySwitch.isYouKuYJ) {
				str_base1Name = "tylb2_yk";
			}
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);

			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1=new MyImage(publicAtlas.findRegion(str_base1Name),base1_x+414,base1_y+206,4);
			String yes_name = "045";
			if (MySwitch.isYDUser|| MySwitch.isDXSDK) {
				yes_name = "050";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name),anniuAtlas.findRegion(yes_name),yes_x,yes_y,"yes",0);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion(str_no),publicAtlas.findRegion(str_no),no_x,no_y,"no",0);
			
			String zhekouString = "0101";
			// The discount image is chosen here, but it is only added to the panel when isYDUser
			// is set.
			if ((MySwitch.isYDjd || MySwitch.isYDUser)&&!MySwitch.isDX122) {
				zhekouString = "0100";
			}
			if (MySwitch.isYouKuYJ) {
				zhekouString = "0101_yk";
			}
			MyImage img_zhekou = new MyImage(publicAtlas.findRegion(zhekouString),129,base1_y+272,4);
			libaoTY.addActor(base1);
			if (MySwitch.isYDUser) {
				libaoTY.addActor(img_zhekou);
			}
			libaoTY.addActor(yes);	
			lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libaoTY);
			libaoTY.addActor(no);
			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0, 480);
			Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
			libaoTY.addAction(move);	
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);
				MyTvSwitch.isOnlyButton = true;
				// Unlike the gift panel, the TV focus here is the button centre raised by 40. This
				// matches the group's final y of 40 after the slide.
				MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
				MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2+40;
				handMove();
				MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 640, 110, 4);
				libaoTY.addActor(backImage);
				Actor actor_back = new Actor();
				actor_back.setBounds(788, -40, 60, 60);
				libaoTY.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
						// Focus and isNoticeAndLiBao are reset before the slide-out starts, not
						// after the removal as in closeLibao2.
						MyTvSwitch.isOnlyButton = false;
						MyTvSwitch.isNoticeAndLiBao = false;
						handMove();
						Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, libaoTY);
								GStage.removeActor(GLayer.top, mengban);
								libaoTY.clear();
								return true;
							}
						});
						// The mask fades to 0.1 alpha over the same 0.3 s as the slide, so the
						// dimming lifts while the panel leaves.
						mengban.addAction(Actions.alpha(0.1f, 0.3f));
						libaoTY.addAction(Actions.sequence(move,remove));
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}
			
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The message sent depends on how the panel was opened: 28 when it comes after
					// the New Year gift (bool true), 0 otherwise.
					if (bool) {
						GMessage.send(28);
					}else {
						GMessage.send(0);
					}
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {return true;}	
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, libaoTY);
							GStage.removeActor(GLayer.top, mengban);
							libaoTY.clear();
							return true;
						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					libaoTY.addAction(Actions.sequence(move,remove));
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {return true;}	
			});
		}
	}
	
	/***
	 * 领取新年礼包
	 */
	private void initGetNewYearLiBao(){			
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		// This group is never given a start position, so moveTo(0,0) has no visible slide unless
		// the group starts away from the origin.
		final GGroupEx Group_newYear = new GGroupEx();
		MyImage image_newyear=new MyImage(publicAtlas.findRegion("newyear"),424,198,4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045a"),anniuAtlas.findRegion("045a"),329,350,"yes",0);
		Group_newYear.addActor(image_newyear);
		Group_newYear.addActor(yes);		
		lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, Group_newYear);
		
		GStage.addToLayer(GLayer.top, Group_newYear);
		Action move=Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Group_newYear.addAction(move);	
		
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The rewards, the claimed flag and the record write all happen on touch-up before
				// the slide-out starts. Repeated taps during the 0.3 s animation therefore grant
				// the rewards again.
				MyData.gameData.setGold(MyData.gameData.getGold()+1888);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);			
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield()+1);
				GSound.playSound("u_shoping.ogg");
				hint("获得1888金币，20钻石，1护盾，1死亡冲刺", buyFont, new Color(1, 1, 1, 1), 60);
				MyData.gameData.setGetNewYearLiBao2(true);
				// The record is saved right after the claimed flag is set, so the flag is stored
				// together with the new totals.
				GRecord.writeRecord(0, MyData.gameData);
				Action move=Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, Group_newYear);
						GStage.removeActor(GLayer.top, mengban);
						Group_newYear.clear();
						// The trial gift is opened with bool=true only after this panel has been
						// removed, so the two overlays never stack.
						if (MySwitch.isGGLiBaoShow) {
							initTYLiBao(true);
						}
						return true;
					}
				});
				Group_newYear.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}

}
