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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;

/**
 * Main menu screen that builds the activity panel, the gift-box popup, role and mount choice, and
 * the role and mount purchase flows on the top layer.
 */
public class MyMainMenu extends GScreen {
	public static TextureAtlas anniuAtlas,publicAtlas,petRole;
	public int goldNumber;				// 记录游戏内金币总量
	public int keyId;
	private int diamondNumber;			// 记录游戏内钻石总量
	private Actor map;					// 地图
	
	MyRoleChooseGroup roleChooseGroup;
	public static Color mengBanColor;		//蒙版颜色
	private MyNumber goldNum,diamondNum,giftNum;
	private TextureAtlas giftAtlas;
	
	private TextureAtlas petChoiceAtlas;
	public static int modelType;
	public static int rankId;
	private GParticleSystem particle_begin,particle_petbj;
    private GGroupEx setupButtonDD,act7;
	GParticleSprite particleSprite_begin;
	private GParticleSprite petbg;
	private TextureAtlas shopAtlas;
	private int giftNumber;
	private MyImage giftNumBase;
	private GGroupEx ative;
	int x;
	//活跃
	private void initAtive(final boolean f){
		if (f) {
			keyId=5;
		}
		ative=new GGroupEx();
		// Starts one screen height below view so the moveTo at the end slides it up to y 10.
		ative.setPosition(0,-480);
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,480);
		mengban.setColor(mengBanColor);
		// The dim overlay goes straight onto the top layer, not into ative, so it stays put while
		// the panel animates and is removed only by clearing the top layer.
		GStage.addToLayer(GLayer.top, mengban);
		MyImage ativeBase=new MyImage(publicAtlas.findRegion("011"),424, 240, 4,true);
		MyImage ativeBase1=new MyImage(giftAtlas.findRegion("013"), 424, 150, 4,true);
		MyImage ativeBase2=new MyImage(giftAtlas.findRegion("005"), 424, 281, 4,true);
		MyImgButton back=new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 357, 365, "back", 0);
		
		MyImage giftStripBase=new MyImage(giftAtlas.findRegion("012"),193, 178, 0);
		
		 // The particle sprite is parented to ative so it moves with the panel.
		 petbg = particle_petbj.create(635, 187, ative);
		 petbg.setScale(0.3f, 0.3f);
		
		MyImage gift=new MyImage(publicAtlas.findRegion("002"), 595, 157, 0);
		gift.setScale(0.77f);
		MyNumber activeValue=new MyNumber(giftAtlas.findRegion("009"), 465, 161, 0, 0, MyData.gameData.getActiveValue(), 10);
		MyImage giftStrip=new MyImage(giftAtlas.findRegion("004"), 194, 179, 0);
		if (MyData.gameData.getActiveValue()<600) {
			// Below 600 the progress strip is clipped to the fraction of the current hundred, e.g.
			// an active value of 250 shows 50/100 of the strip width; at 600 or more the strip is
			// drawn in full.
			giftStrip.setClipArea(giftAtlas.findRegion("004").getRegionX(),giftAtlas.findRegion("004").getRegionY()-giftAtlas.findRegion("004").getRegionHeight(), MyData.gameData.getActiveValue()%100/100f*giftStrip.getWidth(), giftStrip.getHeight());
		}
		// The counter shows the value within the current hundred; 600 % 100 is 0, so the exact cap
		// of 600 is overwritten with 100 below to read as a full bar.
		MyNumber ativeNumber=new MyNumber(giftAtlas.findRegion("008"), 351, 182, 2, 0, MyData.gameData.getActiveValue()%100, 10);
		if (MyData.gameData.getActiveValue()==600) {
			ativeNumber.setNum(100);
		}
		MyImage gang=new MyImage(giftAtlas.findRegion("007"), 366, 182, 0);
		MyNumber hundred=new MyNumber(giftAtlas.findRegion("008"), 376, 182, 0, 0, 100, 10);
	
		ative.addActor(ativeBase);
		ative.addActor(ativeBase1);
		ative.addActor(ativeBase2);
		ative.addActor(back);
		ative.addActor(giftStripBase);
		ative.addActor(petbg);
		
		
		
		ative.addActor(gift);
		ative.addActor(activeValue);
		ative.addActor(giftStrip);
		ative.addActor(ativeNumber);
		ative.addActor(gang);
		ative.addActor(hundred);
		
		
		if(MyTvSwitch.isTV){
			// On TV only the back button can be focused, and the OK point is set to its centre.
			MyTvSwitch.isOnlyButton=true;
			
			MyTvSwitch.tvOkX=(int) (back.getWidth()/2+back.getX());
			MyTvSwitch.tvOkY=(int) (back.getHeight()/2+back.getY());
			
			handMove();
	
			// Invisible 60 by 60 hotspot in the top right corner that closes the panel on TV just
			// like the back button.
			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			ative.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_cancel.ogg");
					
					changeAtiveAction();
					
					// Waits 0.4 seconds, longer than the 0.3 second slide out, so the top layer is
					// cleared only after the panel has left the screen.
					Action action2=Actions.delay(0.4f);
					Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							initBeginBottom(true);
							// The left and right additions are rebuilt only in mode 1 with a
							// chosen rank, because clearing the top layer removed them.
							if(modelType==1&&rankId!=0){
								rightAddition(rankId);
								leftAddition();
							}
							return true;
						}
					});
					Action action=Actions.sequence(action2,action3);
					
					Action action4=GSimpleAction.simpleAction(new  GActInterface() {			
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.top);
							MyTvSwitch.isOnlyButton=false;
							handMove();
							return true;
						}
					});
					
					if (f) {
						ative.addAction(action);
					}else{
						ative.addAction(Actions.sequence(action2,action4));
					}
					
				}
				
			});
		}
		
		
		ative.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only touches that land on an image button are claimed; taps elsewhere on the
				// panel pass through.
				Actor actor=event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer reacts, so a second finger cannot trigger the close
				// twice.
				if (event.getPointer()==0) {
					if(MyTvSwitch.isTV){
						MyTvSwitch.isOnlyButton=false;
						handMove();
					}
					Actor actor=event.getTarget();
					if (actor.getName().equals("back")) {
						GSound.playSound("u_cancel.ogg");
						
						changeAtiveAction();
						
						Action action2=Actions.delay(0.4f);
						Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								initBeginBottom(true);
								if(modelType==1&&rankId!=0){
									rightAddition(rankId);
									leftAddition();
								}
								return true;
							}
						});
						Action action=Actions.sequence(action2,action3);
						
						Action action4=GSimpleAction.simpleAction(new  GActInterface() {			
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								
								return true;
							}
						});
						if (f) {
							ative.addAction(action);
						}else{
							ative.addAction(Actions.sequence(action2,action4));
						}
					}
				}
			}
		});
		Action action=Actions.moveTo(0, 10, 0.3f,Interpolation.pow5Out);
		ative.addAction(action);
		
		GStage.addToLayer(GLayer.top, ative);
	}
	
	/**
	 * Slides the activity panel back below the screen over 0.3 seconds.
	 */
	private void changeAtiveAction(){
		Action action1=Actions.moveTo(0, -480, 0.3f,Interpolation.pow5In);
		ative.addAction(action1);
	}
	/**
	 * Shows the gift box popup; isMenu selects which counter group loses its gift badge and
	 * whether the menu gold label is also updated.
	 */
	private void initGetGift(final boolean isMenu){
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		final String[] giftName={"giftGold","giftRelay","giftOpenFly","giftShield","giftSoul"};
		final int[] num={2,1};
		
		final Group gift=new Group();
		// Scaled to zero around the screen centre so the scaleTo below pops the popup open.
		gift.setScale(0, 0);
		gift.setOrigin(GMain.sceenWidth/2f, 240);
		MyImage baseImage=new MyImage(publicAtlas.findRegion("011"), 424, 240,4,true);
		MyImage getGift=new MyImage(giftAtlas.findRegion("003"), 424, 83,4);
		final MyImage giftLight1=new MyImage(giftAtlas.findRegion("015"), 424, 213,4);
		final MyImage gift2=new MyImage(giftAtlas.findRegion("001"), 424, 213,4);
		// The rotation pivot sits 15 pixels below the centre for the shake.
		gift2.setOrigin(gift2.getWidth()/2, gift2.getHeight()/2+15);
		final MyImgButton openGift=new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357, 363,"openGift",0);
		
		gift.addActor(baseImage);
		gift.addActor(getGift);
		gift.addActor(giftLight1);
		gift.addActor(gift2);
		gift.addActor(openGift);
		Action action=Actions.scaleTo(1, 1, 0.5f,Interpolation.pow5Out);
		gift.addAction(action);
		//打开宝箱
		openGift.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				Action action1=Actions.rotateTo(-10, 0.1f);
				Action action2=Actions.rotateTo(10, 0.1f);
				Action action3=Actions.rotateTo(-10, 0.1f);
				Action action4=Actions.rotateTo(10, 0.1f);
				Action action5=Actions.rotateTo(-10, 0.1f);
				Action action6=Actions.rotateTo(10, 0.1f);
				Action action7=Actions.rotateTo(0,0.1f);
				
				Action paticle=GSimpleAction.simpleAction(new GActInterface(){
					public boolean run(float delta,Actor actor){
						 // Halfway through the shake the closed box and its glow are swapped for
						 // the opening particles.
						 particleSprite_begin = particle_begin.create(424, 220, gift);
						 gift.removeActor(giftLight1);
						 gift.removeActor(gift2);
						return true;
					}
				});
				
				SequenceAction action=Actions.sequence(action1,action2,action3,action4,action5,paticle,action6,action7);
				gift2.addAction(action);
				
				// The open button is removed at once so the box cannot be opened twice.
				gift.removeActor(openGift);
				
				Action action8=Actions.delay(1f);
				Action action9=GSimpleAction.simpleAction(new GActInterface() {
					public boolean run(float delta,Actor actor){
						GSound.playSound("gongxinin.ogg");
						// Picks one of the five rewards; a gold reward always pays 1000, the
						// others pay 1 or 2 items from num.
						final String name=giftName[GTools.getRandom(giftName.length-1)];
						final int propsNum=num[GTools.getRandom(0,num.length-1)];
						if (name.equals("giftGold")) {
							GSound.playSound("u_get_coin.ogg");
							MyImage giftGet=new MyImage(publicAtlas.findRegion("016"),424, 213,4);
							MyImage x=new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
							MyNumber goldNumber=new MyNumber(shopAtlas.findRegion("029"), x.getX()+x.getWidth(), 294, 0, 0, 1000, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}else{
							GSound.playSound("u_unlock.ogg");
							MyImage giftGet=new MyImage(publicAtlas.findRegion(name),424, 213,4);
							if (name.equals("giftShield")) {
								giftGet.setPosition(418, 216);
							}
							MyImage x=new MyImage(shopAtlas.findRegion("030"), 367+30, 292, 0);
							MyNumber goldNumber=new MyNumber(shopAtlas.findRegion("029"), x.getX()+x.getWidth(), 293, 0, 0, propsNum, 10);
							gift.addActor(giftGet);
							gift.addActor(x);
							gift.addActor(goldNumber);
						}
						
						final MyImgButton getButton=new MyImgButton(anniuAtlas.findRegion("021"), anniuAtlas.findRegion("021"), 357, 363,	"getGift",0);
						 getButton.setPosition(424-getButton.getWidth()/2, 240-getButton.getHeight()/2+150);
						gift.addActor(getButton);
						
						getButton.addListener(new MyInputListener(){
							@Override
							public boolean touchDown(InputEvent event, float x, float y,
									int pointer, int button) {
								return true;
							}
							@Override
							public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
								GSound.playSound("u_btn_click.ogg");
								//主菜单领取礼物
								if(name.equals("giftGold")){
									if (isMenu) {
										goldNumber=goldNumber+1000;
										goldNum.setNum(goldNumber);
									}

									MyData.gameData.setGold(MyData.gameData.getGold()+1000);
								}
								if (name.equals("giftShield")) {
									MyData.gameData.setShield(MyData.gameData.getShield()+propsNum);
								}
								if (name.equals("giftRelay")) {
									MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+propsNum);
								}
									if (name.equals("giftOpenFly")) {
									MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+propsNum);
								}
								if (name.equals("giftSoul")) {
									MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+propsNum);
								}
								
								// One gift is used up; when none are left the badge and its base
								// are taken off the group that holds them.
								giftNumber--;
								if (giftNumber==0) {
									if (isMenu) {
										act7.removeActor(giftNum);
										act7.removeActor(giftNumBase);
									}else{
										setupButtonDD.removeActor(giftNum);
										setupButtonDD.removeActor(giftNumBase);
									}
								
								}
								giftNum.setNum(giftNumber);
								
								MyData.gameData.setGiftNum(giftNumber);
								
								
								// The opening particles are freed here, so this button must only
								// exist after the open action has made them.
								particleSprite_begin.free();
								particleSprite_begin=null;
								Action action1=Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
								Action action2 = GSimpleAction.simpleAction(new GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										// Clearing the top layer also removes the dim overlay
										// added at the start.
										GStage.clearLayer(GLayer.top);
										if(modelType==1&&rankId!=0){
											rightAddition(rankId);
											leftAddition();
										}	
										return true;
									}
								});
								Action action=Actions.sequence(action1,action2);
								
								Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.top);
										
										return true;
									}
								});
								if (isMenu) {
									gift.addAction(action);
								}else{
									gift.addAction(Actions.sequence(action1,action3));
								}
							
								if (MyTvSwitch.isTV) {
									MyTvSwitch.isOnlyButton=false;
									handMove();
								}
								// The reward and the new gift count are saved at once.
								GRecord.writeRecord(0, MyData.gameData);
							}
						});
						
						return true;
					}
				});
				Action action10=Actions.sequence(action8, action9);
				
				gift.addAction(action10);
				// This draw is not used; it only advances the random sequence.
				GTools.getRandom(giftName.length-1);
			}
		});
		

	
		GStage.addToLayer(GLayer.top, gift);
		if(MyTvSwitch.isTV){
			MyTvSwitch.isOnlyButton=true;
			MyTvSwitch.tvOkX=(int) (openGift.getWidth()/2+openGift.getX());
			MyTvSwitch.tvOkY=(int) (openGift.getHeight()/2+openGift.getY());
			
			handMove();
		}
	}
	
	/**
	 * Builds the role choice group on the map layer; its free also clears the group and removes it
	 * from the stage before the base free.
	 */
	private void initRoleChoice(boolean f){
		roleChooseGroup=new MyRoleChooseGroup(){
			public void free(){
				roleChooseGroup.clear();
				roleChooseGroup.remove();
				super.free();
			};
		};
		roleChooseGroup.init(true);
		GStage.addToLayer(GLayer.map, roleChooseGroup);
		
	}
	//购买英雄
	void buyRole(MyRole role){
		GSound.playSound("u_shoping.ogg");
		// The role is bought only when the diamonds cover the cost, and the remaining balance is
		// written to the label and to the game data.
		if(diamondNumber-role.getBuyCost()>=0){
			diamondNumber=diamondNumber-role.getBuyCost();
			diamondNum.setNum(diamondNumber);
			MyData.gameData.setDiamond(diamondNumber);
			// Only roles 1 and 2 have purchase flags, each with its own medal record.
			if (role.getId()==1) {
				MyData.gameData.setRolePurchased_1(true);
				saveMedalData(14,0);
			}
			if (role.getId()==2) {
				MyData.gameData.setRolePurchased_2(true);
				saveMedalData(16,0);
			}
			
		}else {
			System.out.println("没钱买英雄，玩屁啊");
		}

	}
	/**
	 * Same group as role choice, started in mount mode; it replaces any group held in
	 * roleChooseGroup.
	 */
	private void initMountChoice(boolean f){
			roleChooseGroup=new MyRoleChooseGroup();
			roleChooseGroup.init(false);
			GStage.addToLayer(GLayer.map, roleChooseGroup);
	}
	//购买坐骑
	public void buyMount(MyMount mount){
		final GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buyMountGroup=new Group();
		// Starts at half scale, grows to full, holds for one second, shrinks back, then clears the
		// top layer.
		buyMountGroup.setScale(0.5f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi=new MyImage(petChoiceAtlas.findRegion("023"),424, 90,4,true);
		MyImage petImg=new MyImage(petRole.findRegion(mount.getName()+"Img"), 424, 240,4, true);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		
		// The background particles are parented to the group and added before the pet image, so
		// they draw behind it.
		petbg = particle_petbj.create(424, 240, buyMountGroup);
		
		buyMountGroup.addActor(petImg);
		buyMountGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		
		buyMountGroup.setOrigin(424, 240);
		
		//动作序列
		Action action1=Actions.scaleTo(1,1, 0.3f, Interpolation.pow2Out);
		Action action2=Actions.scaleTo(0.5f,0.5f, 0.3f, Interpolation.pow2In);
		Action action_delay=Actions.delay(1f);
		Action action3=GSimpleAction.simpleAction(new  GActInterface() {			
			@Override
			public boolean run(float delta, Actor actor) {
				
				GStage.removeActor(GLayer.top, gs);
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		buyMountGroup.addAction(Actions.sequence(action1,action_delay,action2,action3));
		GStage.addToLayer(GLayer.top, buyMountGroup);
	}
}
