package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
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
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen {
	private GGroupEx group_fail;
	private MyImage failpar;
	private int index;
	private GParticleSprite libaop,lijigoumai;
	private int roleRelay = 0, deathFly = 0, reBirth = 0;
	// 购买礼包 判断
	private boolean isFailLibao, isRushLibao, isReStartLibao;
	private GParticleSystem chaozhilibao2;
	/** 加载打开礼包 */
	private void addLibao(final boolean isPause, final boolean isFail, final boolean isRush,
			final boolean isReStart) {
		// Monthly payers never see an offer, and none of the state flags are changed.
		if (MyTvSwitch.isPayMonth) {
			return;
		}
		// The first two branches show a different offer instead of this panel. They never occur
		// while paused.
		if (!MyData.gameData.isRolePurchased_1() && !isPause  && MySwitch.isAddTenLibao) {
			addTeHuiLibao(isPause,isFail,isRush,isReStart);
		} else if (MySwitch.isDXSDK && !isPause && MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2()) {
			addLibao2(false, isFail, isRush, isReStart);
		}else {
			String str_noName = "close";
			String str_yesName = "045";
			String str_base1 = "czlb1";
			String str_base2 = "czlb2";
			String str_base3 = "czlb3";
			String str_base4 = "czlb4";
			String str_base5 = "hhlb3";
			int noButton_X = 690;
			int noButton_Y = 40;
			int yesButton_X = 329;
			int yesButton_Y = 312;
			int base_Y = 0;
			// The YD and DX layouts move both buttons onto one row at y 342 and shift the art 10
			// pixels up.
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				str_noName = "close1";
				str_yesName = "050";
				yesButton_X = 174;
				yesButton_Y = 342;
				noButton_X = 474;
				noButton_Y = 342;
				base_Y = -10;
			}
			if(MySwitch.isSikai){
				str_base1 = "thlb2";
			}
			if(MySwitch.isYouKuYJ || MySwitch.isAiGameTV){
				str_base1 = "czlb1_yk";
			}
			MyImgButton yes = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion(str_yesName),
					MyMainMenu.anniuAtlas.findRegion(str_yesName),
					yesButton_X, yesButton_Y, "yes", 0);
			final Group libao = new Group();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), 424, base_Y + 196, 4);
			MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base2), 596, base_Y + 201, 4);
			MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), 628, base_Y + 207, 4);
			MyImage base4 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), 596, base_Y + 211, 4);
			MyImage base5 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base5), 596, base_Y + 211, 4);
			MyImgButton no = new MyImgButton(
					MyMainMenu.publicAtlas.findRegion(str_noName),
					MyMainMenu.publicAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);
			// base2 and base4 are hidden, so even when one of them is added only base1 and the
			// discount image can show.
			base4.setVisible(false);
			base2.setVisible(false);
			libao.addActor(base1);
			String zheString = "098";
			if(MySwitch.isAddTenLibao){
				if(!MyData.gameData.isMountPurchased_1()){
					libao.addActor(base2);
				}else {
					libao.addActor(base3);
				}
			}else{
				if(!MyData.gameData.isRolePurchased_1()){
					libao.addActor(base4);
				}else if (!MyData.gameData.isRolePurchased_2()) {
					libao.addActor(base5);
				}else {
					libao.addActor(base3);
					zheString = "098a";
				}
			}
			if(MySwitch.isYouKuYJ || MySwitch.isAiGameTV){
				zheString = "096_yk";
			}
			// The discount tag is created in every case but only shown in the YD and DX layouts.
			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 199, base_Y + 250, 4);
			if(MySwitch.isYDUser || MySwitch.isDXSDK){
				libao.addActor(img_zhekou);
			}
			libao.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);
			libao.addActor(no);		
			final GEffectGroup group = new GEffectGroup();
			GStage.addToLayer(GLayer.most, group);
			// The particle group is added to the most layer before the backdrop and the panel, so
			// it draws underneath both.
			final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
			GStage.addToLayer(GLayer.most, mengban);
			libao.setOrigin(424, 240);
			// The panel starts at scale 0 around the centre of the 848 by 480 screen, then grows
			// to full size.
			libao.setScale(0, 0);
			Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);		
			libao.addAction(scale);
			GStage.addToLayer(GLayer.most, libao);
			no.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// The particle effect is freed at once, on release, while the panel is still
					// shrinking.
					czlb.free();
					Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Removal runs only after the 0.3 second shrink finishes, because it
							// follows the scale in a sequence. The follow-up flow also starts only
							// then.
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							// 游戏一返回的时候判断
							if (isFail) {
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							// On restart, the DX SDK build goes straight to the fail screen. Other
							// builds show the second offer first.
							if (isReStart) {
								if(MySwitch.isDXSDK){
									changeFail();
								}else {
									addLibao2(isPause, false, isRush, isReStart);								
								}
							} else if (isRush) {
								daojishi();
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale, remove);
					libao.addAction(action);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					// Returning false means touchUp reaches this listener only through how
					// MyInputListener handles it. The same applies to the yes button.
					return false;
				}
			});
			yes.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					czlb.free();
					GStage.removeActor(GLayer.most, libao);
					GStage.removeActor(GLayer.most, mengban);
					// The buy result arrives later through buyLibaoSuccess or buyLiBaoFail. These
					// flags record which screen opened the offer so that callback resumes the
					// right flow. They are only written here and in initDiamonShortage, so they
					// keep their last values until the next offer.
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					// Pay id 9 is fixed for this offer. initDiamonShortage passes its own payID
					// instead.
					MyMainMenu.initCheckBox(9, "", null, null);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return false;
				}
			});
			
			if (MyTvSwitch.isTV) {
				no.setVisible(false);						
				
				// TV focus is aimed at the centre of the yes button, and the no button is hidden,
				// so yes is the only focus target.
				MyTvSwitch.tvOkX = yesButton_X + yes.getWidth() / 2;
				MyTvSwitch.tvOkY = yesButton_Y + yes.getHeight() / 2;		
				MyTvSwitch.isOnlyButton = true;
				handMove();
								
				MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"), 760, 20, 4);
				libao.addActor(backImage);
				
				// invisible touch area over the back icon
				Actor actor_back = new Actor();
				// This is the 60 by 60 hit box in the top right corner of the 848 wide screen,
				// placed over the backTitle image.
				actor_back.setBounds(788, 0, 60, 60);
				libao.addActor(actor_back);
				
				actor_back.addListener(new InputListener() {
					 @Override
					public void touchUp(InputEvent eve, float x, float y, int pointer,
							int button) {
						czlb.free();
						Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.most, libao);
								GStage.removeActor(GLayer.most, mengban);
								// On TV, free focus movement is restored first. If the fail panel
								// is showing, it is locked back onto that panel's single button.
								if(MyTvSwitch.isTV){
									MyTvSwitch.isOnlyButton = false;
									handMove();
								}
								// 游戏一返回的时候判断
								if (isFail) {
									if(MyTvSwitch.isTV){
										MyTvSwitch.isOnlyButton = true;
										handMove();
									}
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								if (isReStart) {
									addLibao2(isPause, false, isRush, isReStart);
								} else if (isRush) {
									daojishi();
								}
								return true;
							}
						});
						Action action = Actions.sequence(scale, remove);
						libao.addAction(action);
					 }
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						// This plain InputListener must return true from touchDown, or it never
						// receives touchUp.
						return true;
					}
				 });
			}
		}

	}

	public void buyLibaoSuccess() {		
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = false;
			handMove();
		}
		// The branches are exclusive and checked in this order. If several flags are set, the fail
		// case wins, then the rush case, then the restart case.
		if (isFailLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyTvSwitch.isMove = false;
				removeMove();
			}
			// The fail panel and its particle must be torn down before reBegin restarts the run.
			// Otherwise the old panel would stay on the top layer.
			GStage.removeActor(GLayer.top, group_fail);
			if (libaop != null) {
				libaop.free();
				libaop = null;
			}
			index = 0;
			// Revive cost grows 20 per revive already used and is capped at 100: the first revive
			// costs 20, the third costs 60, and the fifth and later cost 100. reBirth must be
			// incremented after this line, so the current purchase is charged at the old count.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() - Math.min(100, (reBirth + 1) * 20));
			reBirth++;
			reBegin();
			// Counters that reached 4 are reset after a revive, so the revived run starts them
			// from zero.
			if (roleRelay == 4) {
				roleRelay = 0;
			}
			if (deathFly == 4) {
				deathFly = 0;
			}
			MyMainMenu.saveMedalData(4, 1);
			eatItem_rush(4);
			setPause(false);
			setRankStatus(1);
		} else if (isRushLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyTvSwitch.isMove = false;
				removeMove();
			}
			setPause(false);
			eatItem_rush(7);
			setRankStatus(1);
		} else if (isReStartLibao) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				handMove();
			}
			changeFail();
		}
	}

	public void buyLiBaoFail() {
		System.err.println("========================buyLiBaoFail");
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = false;
			handMove();
		}
		if (isRushLibao) {
			daojishi();
		}
		// After a failed purchase from the fail or restart offer, the fail panel's animation is
		// restarted. A rush offer resumes the countdown instead.
		if (isFailLibao || isReStartLibao) {
			if (MyTvSwitch.isTV) {
				MyTvSwitch.isOnlyButton = true;
				handMove();
			}
			failpar.clearActions();
			failpar.addAction(failparAction());
		}
	}
	
	
	
	/**
	 * payID indexes the price, name and info tables together, so it must be within the bounds of
	 * every one of them.
	 */
	private void initDiamonShortage(final boolean isPause, final boolean isFail, final boolean isRush,
			final boolean isReStart, final int payID) {
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel = new Label("是否花费"							
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_PRICE_youku[payID] : GMessage.BUY_PRICE_ZJDX[payID])
				+ "元，" + "购买" 
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_NAME_youku[payID] : GMessage.BUY_NAME_ZJDX[payID]) 
				+ "？"
				+ (MySwitch.isYouKuYJ ? GMessage.BUY_INFO2_youku[payID] : GMessage.BUY_INFO2_ZJDX[payID]), 
				new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(10);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("buy"),
				MyMainMenu.anniuAtlas.findRegion("buy"), 244, 360, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
				MyMainMenu.anniuAtlas.findRegion("052"), 444, 360, "no", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Touches are claimed only on the buttons. Taps on the backdrop or the art fall
				// through and do not close the dialog.
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer closes the dialog. Touches from other fingers are
				// ignored.
				if (event.getPointer() == 0) {
					final Actor bt = event.getTarget();
					Action scale = Actions.scaleTo(0f, 0f, 0.3f, Interpolation.pow2In);
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Buttons are told apart by name, so the no button's name must not
							// equal "yes".
							if (bt.getName().equals("yes")) {
								GSound.playSound("u_btn_click.ogg");
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								isFailLibao = isFail;
								isRushLibao = isRush;
								isReStartLibao = isReStart;
								MyMainMenu.initCheckBox(payID, "", null, null);			
							} else {
								GSound.playSound("u_cancel.ogg");
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								if (isFail) {
									failpar.clearActions();
									failpar.addAction(failparAction());
								}
								// Cancelling checks rush before restart, unlike the first offer
								// panel, so here a rush takes priority over a restart.
								if (isRush) {
									daojishi();
								} else if (isReStart) {
									changeFail();
								}
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale, action4);
					titleGroup.addAction(action);
				}
			}
		});
		
	}


}
