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
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * Main menu screen. The static members hold shared atlases, fonts and state used by the purchase
 * dialogs, which may be opened from other screens.
 */
public class MyMainMenu extends GScreen {
	public static MyMainMenu me;
	static public int modelType;
	
	static public boolean isStartCheckBox;
	
	
	static public TextureAtlas publicAtlas,anniuAtlas,buyItemAtlas;
	
	public static BitmapFont  buyFont;
	
	public static GParticleSystem particle_ui_lijigoumai;
	
	

	public static Color mengBanColor;	
	
	public Label buyLabel;
	
	/**
	 * Shows a purchase confirmation for payID, or sends the payment at once when
	 * GMessage.closeCheckBox is set. payID indexes the GMessage BUY_NAME_ZJDX and BUY_PRICE_ZJDX
	 * arrays. When type is "base2" and mengbanx is not null, libaox and mengbanx are the gift pack
	 * and mask to remove after a confirmed purchase.
	 */
	public static void initCheckBox(int payID,String type,GGroupEx libaox,GShapeSprite mengbanx){
		if(GMessage.closeCheckBox){
			GMessage.send(payID);
		}else{
			if(buyItemAtlas==null){
				buyItemAtlas=GAssetsManager.getTextureAtlas("buyItem.pack");
			}
			// Save the TV focus state before overriding it, so it can be restored when the dialog
			// closes. Both buttons restore it and then reset the saved copies to false or 0.
			istemp=MyTvSwitch.isOnlyButton;
			tempX=MyTvSwitch.tvOkX;
			tempY=MyTvSwitch.tvOkY;
			tempBeginID=MyTvSwitch.beginID;
			MyTvSwitch.beginID=0;
			MyTvSwitch.isOnlyButton=true;
			// Pin the single TV focus point to this dialog's button position.
			MyTvSwitch.tvOkX=308;			
			MyTvSwitch.tvOkY=338;
			GMain.payInter.setCheckBoxXY();
			if(me!=null){
				me.handMove();
			}
			if(MyRank.me!=null){
				MyRank.me.handMove();
			}
			isStartCheckBox=true;
			GShapeSprite mengban=new GShapeSprite();
			// The mask covers the whole 848x480 stage so the layers behind it cannot be seen
			// through.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			
	
			System.err.println(buyItemAtlas.findRegion("checkBox"));
			MyImage base=new MyImage(buyItemAtlas.findRegion("checkBox"), 424, 240, 4);
			Label buyLabel=new Label(GMessage.BUY_NAME_ZJDX[payID],new Label.LabelStyle(buyFont,Color.WHITE));
			Label buyLabe2=new Label(Integer.toString(GMessage.BUY_PRICE_ZJDX[payID])+"元",new Label.LabelStyle(buyFont,Color.WHITE));
			buyLabel.setPosition(320, 228);
			buyLabe2.setPosition(320, 272);
			
			MyImgButton yes=new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 240, 310, "yes",0);
			MyImgButton no=new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 440, 310, "no",0);
			
			
			final Group checkBoxGroup=new Group();
			Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
			// Scale from the stage centre (424,240), so the dialog grows from 0.3 to full size in
			// place.
			checkBoxGroup.setOrigin(424, 240);
			checkBoxGroup.setScale(0.3f, 0.3f);
			checkBoxGroup.addAction(scale);
			checkBoxGroup.addActor(mengban);
			checkBoxGroup.addActor(base);
			checkBoxGroup.addActor(buyLabel);
			checkBoxGroup.addActor(buyLabe2);
			checkBoxGroup.addActor(yes);
			checkBoxGroup.addActor(no);
			GStage.addToLayer(GLayer.check, checkBoxGroup);				
			
			checkBoxGroup.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Returning true for every touch, including touches on the mask, keeps them
					// from reaching the layers underneath.
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Only the first pointer closes the dialog, and only when a MyImgButton was
					// hit. Taps on the mask or the background are ignored.
					if(event.getPointer()==0){
						Actor bt=event.getTarget();
						boolean isFind=false;
						if(bt instanceof MyImgButton){
							isFind=true;
						}
						if(isFind){
							
							Action scale=Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
							
							// This runs after the scale-out finishes, so the layer is cleared only
							// once the closing animation has played.
							Action action4 = GSimpleAction.simpleAction(
									new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta,Actor actor) {
											if(bt.getName().equals("yes")){											
												GMessage.send(payID);
												GSound.playSound("u_btn_click.ogg");
												// Clearing the whole check layer also removes this
												// group and its listener.
												GStage.clearLayer(GLayer.check);
												GLayer.check.clearActions();
												GLayer.check.clear();
												MyTvSwitch.isOnlyButton=istemp;
												MyTvSwitch.tvOkX=tempX;			
												MyTvSwitch.tvOkY=tempY;
												MyTvSwitch.beginID=tempBeginID;
												isStartCheckBox=false;
												// On TV, move the focus hand back to whichever
												// screen is still alive, preferring this menu.
												if(MyTvSwitch.isTV){
													if(me!=null){
														me.handMove();
													}else if(MyRank.me!=null){
														MyRank.me.handMove();
													}
												}												
												if(type.equals("base2")){
													if(mengbanx!=null){
														libaox.clearActions();
														libaox.clear();
														if(GMain.payInter instanceof MyCMGC_1){
															int payie=GMessage.getBuyID();
															// On this pay interface, buy ID 10 also triggers
															// customChangeList(10) before the gift pack is
															// removed.
															if(payie==10){
																customChangeList(10);
															}
															GStage.removeActor(GLayer.top,libaox);
															GStage.removeActor(GLayer.top,mengbanx);
															MySwitch.isGoMain=2;
															if(Game1Rank.me!=null && Game1Rank.me.nowGameOverMenu!=null){
																Game1Rank.me.nowGameOverMenu.showXUFEI();
															}
														}
													}
												}
												istemp=false;
												tempX=0;			
												tempY=0;
												tempBeginID=0;
											}else{
												isStartCheckBox=false;
												GSound.playSound("u_cancel.ogg");
												GStage.clearLayer(GLayer.check);
												GLayer.check.clearActions();
												GLayer.check.clear();
												MyTvSwitch.isOnlyButton=istemp;
												MyTvSwitch.tvOkX=tempX;			
												MyTvSwitch.tvOkY=tempY;
												MyTvSwitch.beginID=tempBeginID;
												istemp=false;
												tempX=0;			
												tempY=0;
												tempBeginID=0;
												if(MyTvSwitch.isTV){
													if(me!=null){
														me.handMove();
													}else if(MyRank.me!=null){
														MyRank.me.handMove();
													}
												}
												if(MySwitch.isSmallBuy_ZJDX){
													GStage.removeActor(GLayer.look, mengban);
												}
											}
											return true;
										}
									});
							
							Action action=Actions.sequence(scale,action4);
							
							checkBoxGroup.addAction(action);
						}										
					}
				}
			});
		}
	}

	/**
	 * Saved MyTvSwitch values, used while a confirmation dialog is open.
	 */
	static boolean istemp=false;
	static float tempX=0;
	static float tempY=0;
	static int tempBeginID=0;
	
	/**
	 * A variant of the confirmation dialog on the top layer. Price, name and info text come from
	 * the youku tables when MySwitch.isYouKuYJ is set, and from the ZJDX tables otherwise.
	 */
	private void initSecondConfig(int payID) {	
		
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		Group titleGroup = new Group();
		MyImage base=new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);		
		MyImage title=new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		
		Label buyLabel=new Label("是否花费"+(MySwitch.isYouKuYJ?GMessage.BUY_PRICE_youku[payID]:GMessage.BUY_PRICE_ZJDX[payID])+"元，购买"+(MySwitch.isYouKuYJ?GMessage.BUY_NAME_youku[payID]:GMessage.BUY_NAME_ZJDX[payID])+"？"+(MySwitch.isYouKuYJ?GMessage.BUY_INFO2_youku[payID]:GMessage.BUY_INFO2_ZJDX[payID]),new Label.LabelStyle(buyFont,Color.WHITE));

		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		// Alignment value 10 is top plus left in libgdx Align.
		buyLabel.setAlignment(10);// 左上对齐
		
		MyImage girl=new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);
		
		MyImgButton yes=new MyImgButton(anniuAtlas.findRegion("buy"), anniuAtlas.findRegion("buy"), 240, 359, "yes",0);
		MyImgButton no=new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 440, 359, "no",0);
		
		
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);		
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);				
		
		Action scale=Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		titleGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only touches on buttons are consumed, so other touches inside the group pass
				// through.
				return (actor instanceof MyImgButton);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(event.getPointer()==0){
					final Actor bt=event.getTarget();
					
					Action scale=Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
					
					Action action4 = GSimpleAction.simpleAction(
							new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,Actor actor) {
								
									if(bt.getName().equals("yes")){	
										GMessage.send(payID);
										GSound.playSound("u_btn_click.ogg");
										// Both answers clear the whole top layer, which also
										// removes the mask added separately above.
										GStage.clearLayer(GLayer.top);
									}else{
										GSound.playSound("u_cancel.ogg");								
										GStage.clearLayer(GLayer.top);
									}									
									return true;
								}
							});
					
					Action action=Actions.sequence(scale,action4);
					titleGroup.addAction(action);
				}
			}			
		});
	}

	
	private GParticleSprite libao1,lijigoumai;	
	/**
	 * 初始化礼包
	 * 
	 * @param f1
	 *            true 时起始于 y=480，否则起始于 y=-480
	 */
	public void initLibao1(final boolean f1) {
		// No gift pack is shown to monthly-pay users.
		if (MyTvSwitch.isPayMonth) {
			return;
		}
		// With the DX SDK, once both roles are bought this pack has nothing left to offer, so the
		// second pack is shown instead.
		if(MySwitch.isDXSDK&&MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()){
			initLibao2(false);
		}else{
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);	
			GGroupEx libao1 = new GGroupEx();			
				
			String str_base4="czlb4";
			String str_base5="hhlb3";
			String str_base1="czlb1";
			int noButton_X=690;
			int noButton_Y=40;
			int yesButton_X=329;
			int yesButton_Y=312;
			int base_Y=0;
			String str_noName;
			String str_yesName;
			// The YD and DX layouts put both buttons on one row and raise every image by 30 px
			// through base_Y.
			if(MySwitch.isYDUser||MySwitch.isDXSDK){
				str_noName="close1";
				str_yesName="050";
				yesButton_X=174;
				yesButton_Y=302;
				noButton_X=474;
				noButton_Y=302;
				base_Y=-30;
			}else{
				str_noName="close";
				str_yesName="045";
			}
			if(MySwitch.isSikai){
				str_base1="thlb2";
			}
			if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){// 爱游戏TV版首充使用优酷版的图
				str_base1="czlb1_yk";
			}
			MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName),anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes",0);
			
			
			MyImage base1=new MyImage(publicAtlas.findRegion(str_base1), 424, 198+base_Y, 4);
			
			MyImage base2=new MyImage(publicAtlas.findRegion("czlb2"), 596, 201+base_Y, 4);
			MyImage base3=new MyImage(publicAtlas.findRegion("czlb3"), 628, 207+base_Y, 4);
			MyImage base4=new MyImage(publicAtlas.findRegion(str_base4), 596, 211+base_Y, 4);
			MyImage base5=new MyImage(publicAtlas.findRegion(str_base5), 596, 211+base_Y, 4);
			
			base2.setVisible(false);
			base4.setVisible(false);
			base5.setVisible(false);
			MyImgButton no=new MyImgButton(publicAtlas.findRegion(str_noName), publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no",0);
			
			libao1.addActor(base1);
			
			String zheString="098";
			// Pick one overlay to show. When isAddTenLibao is set, it depends on the first mount
			// purchase. Otherwise it follows the role purchases in order. Base3 is used once
			// everything is bought, and only then does the discount tag switch to "098a".
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					libao1.addActor(base2);
				}else{
					libao1.addActor(base3);
				}
				
			}else{
				if(!MyData.gameData.isRolePurchased_1()){
					libao1.addActor(base4);
				}else{
					if(!MyData.gameData.isRolePurchased_2()){
						libao1.addActor(base5);
					}else{
						libao1.addActor(base3);
						zheString="098a";
					}
					
				}				
			}
			
			MyImage img_zhekou =new MyImage(publicAtlas.findRegion(zheString), 199, 251+base_Y, 4);
			if(MySwitch.isYDUser||MySwitch.isDXSDK){
				libao1.addActor(img_zhekou);
			}
			
			libao1.addActor(yes);
			// The particle is centred on the yes button and is added before the no button, so the
			// no button draws above it.
			lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao1);
			libao1.addActor(no);
			
			if(MyTvSwitch.isTV){
				// On TV, the no button is hidden. The back image and an invisible 60x60 hit area
				// at (788,-40) take its place, and the focus point is offset from the yes button.
				no.setVisible(false);
				MyTvSwitch.tvOkX=yes.getX()+95;
				MyTvSwitch.tvOkY=yes.getY()+77;
				MyTvSwitch.isOnlyButton=true;
				handMove();
				
				MyImage backImage=new MyImage(publicAtlas.findRegion("backTitle"), 760, -20, 4);
				libao1.addActor(backImage);
				Actor actor_back=new Actor();
				actor_back.setBounds(760+28, -20-20, 60, 60);
				libao1.addActor(actor_back);
				actor_back.addListener(new InputListener(){
					@Override
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(
								new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta,Actor actor) {
										GStage.removeActor(GLayer.top,libao1);
										GStage.removeActor(GLayer.top,mengban);
										if(!MySwitch.isDXSDK){
											initLibao2(false);
										}
										libao1.clear();										
										return true;
									}
								});
						
						Action a = Actions.sequence(move, remove);
						libao1.addAction(a);
										
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
			}
			GStage.addToLayer(GLayer.top, libao1);			
			// The pack slides in from one screen height above or below and stops at y=40.
			if (f1) {// 设置起始位置
				libao1.setPosition(0, 480);
			} else {
				libao1.setPosition(0, -480);
			}
			Action move = Actions.moveTo(0, 40, 0.3f,Interpolation.pow3Out);
			libao1.addAction(move);		
			
			yes.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Model types 1 and 2 buy item 7. Every other model buys item 11.
					if(MyMainMenu.modelType==1 ||MyMainMenu.modelType==2){
						initCheckBox(7,"",null,null);
					}else{
						initCheckBox(11,"",null,null);
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			no.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
					
					// Slide out downwards first. Removal, and for non-DX builds the chain to the
					// second pack, happen only after the move finishes.
					Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(
							new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,Actor actor) {
									GStage.removeActor(GLayer.top,libao1);
									GStage.removeActor(GLayer.top,mengban);
									if(!MySwitch.isDXSDK){
										initLibao2(false);
									}							
									libao1.clear();										
									return true;
								}
							});
					
					Action a = Actions.sequence(move, remove);
					libao1.addAction(a);
					
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}	
	
	
	
}
