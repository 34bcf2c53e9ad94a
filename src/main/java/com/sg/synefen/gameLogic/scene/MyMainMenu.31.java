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
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.synefen.GMain;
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
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * 主菜单页面
 * 
 */
public class MyMainMenu extends GScreen {
	public static TextureAtlas publicAtlas;

	public static GParticleSystem particle_ui_lijigoumai;
	public static TextureAtlas anniuAtlas;
	public static int modelType = 0;
	private static float alpha = 1.0f;
	public static Color mengBanColor;// 蒙版颜色值
	public static BitmapFont buyFont;

	
	private GGroupEx shop;
	private TextureAtlas helpAtlas;
	public int keyId;

	int x, y;

	private GParticleSprite lijigoumai;

	private boolean isOpenRank = false;

	boolean isNotice = false;

	private void initNotice(boolean f) {
		Group noticeClipGroup = new Group();
		Group notice = new Group();// 公告
		GShapeSprite mengban = new GShapeSprite();
		//初始化蒙版
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		// 引导页底板
		MyImage base = new MyImage(helpAtlas.findRegion("028"), 424, 240, 4);
		// 公告
		MyImage image_notice = new MyImage(helpAtlas.findRegion("31"), 424, 240, 4,true);
		int dianY = 390;
		
		MyImage image_dian = new MyImage(helpAtlas.findRegion("027"), 395, dianY, 4,true);// 第一个点
		MyImage image_dian2 = new MyImage(helpAtlas.findRegion("026"), 395, dianY, 4,true);
		MyImage image_dian3 = new MyImage(helpAtlas.findRegion("026"), 415, dianY, 4,true);

		// 我要看
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"), anniuAtlas.findRegion("053"), 174, 385,
				"yes", 0);
		// 关闭键
		MyImgButton cancle = new MyImgButton(helpAtlas.findRegion("gonggaox"),
				helpAtlas.findRegion("gonggaox"), 760, 36, "no", 0);

		// 前往公告
		MyImgButton goNotice = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 484, 385,
				"yes", 0);
		
		// The extra buttons sit one and two page widths (848) to the right of goNotice's 484, so
		// each one appears centred on its own page once the strip has slid.
		MyImgButton goNotice2 = new MyImgButton(anniuAtlas.findRegion("054"), anniuAtlas.findRegion("054"), 1332, 385,
				"yes", 0);
		MyImgButton goNotice3 = new MyImgButton(anniuAtlas.findRegion("055"), anniuAtlas.findRegion("055"), 2180, 385,
				"yes", 0);
		// goNotice4 is never added to any group in this method, so its listener has no effect
		// unless it is attached elsewhere.
		MyImgButton goNotice4 = new MyImgButton(anniuAtlas.findRegion("056"), anniuAtlas.findRegion("056"), 2180, 385,
				"yes", 0);
		
		// These buttons start outside the first page's bounds, so they must be allowed to draw
		// outside or they would not show after paging.
		goNotice2.setCanDrawOutside(true);
		goNotice3.setCanDrawOutside(true);
		goNotice4.setCanDrawOutside(true);
		
		notice.addActor(base);
		noticeClipGroup.addActor(image_notice);

		noticeClipGroup.addActor(goNotice);
		
		// The buttons on later pages and their particle effects are only added when neither
		// isVersion140 nor isTV is set. In those builds goNotice2 and goNotice3 stay detached, and
		// their listeners never fire.
		if (!MySwitch.isVersion140&&!MyTvSwitch.isTV) {
			noticeClipGroup.addActor(goNotice2);
			
			// The particle effect is centred on each button and attached to the sliding group, so
			// it moves with its page.
			particle_ui_lijigoumai.create(goNotice.getX() + goNotice.getWidth() / 2,
					goNotice.getY() + goNotice.getHeight() / 2, noticeClipGroup);
			particle_ui_lijigoumai.create(goNotice2.getX() + goNotice2.getWidth() / 2,
					goNotice2.getY() + goNotice2.getHeight() / 2, noticeClipGroup);
			noticeClipGroup.addActor(goNotice3);
			particle_ui_lijigoumai.create(goNotice3.getX() + goNotice3.getWidth() / 2,
					goNotice3.getY() + goNotice3.getHeight() / 2, noticeClipGroup);
		}
		
		noticeClipGroup.addListener(new ActorGestureListener() {
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				// The page count depends on the build flags; on isVersion140 or isALiTV only two
				// pages (x = 0 and -848) take part in the wrap.
				int numNotice = 2;
				if (MySwitch.isVersion140) {
					numNotice = 1;
				}
				if (MySwitch.isALiTV) {
					numNotice = 1;
				}
				// Each notice page is 848 wide, so the strip sits at x = 0, -848, -1696. Paging
				// wraps back to x = 0 only when x equals exactly numNotice*-848 (e.g. -1696 when
				// numNotice is 2); any other offset keeps sliding left by a full page.
				if (noticeClipGroup.getX() == numNotice*-848) {
					noticeClipGroup.moveBy(numNotice*848, 0);
					// The page indicator moves 20 per page, so on a wrap with numNotice 2 it moves
					// back 40 to the first dot at x 395.
					image_dian.moveBy(numNotice*-20, 0);
				} else {
					noticeClipGroup.moveBy(-848, 0);
					image_dian.moveBy(20, 0);
				}
				super.fling(event, velocityX, velocityY, button);
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			};

		});
		notice.addActor(noticeClipGroup);
		if (MySwitch.isVersion140) {
			yes.setPosition(324, 390);
		}
		notice.addActor(yes);
		notice.addActor(cancle);
		// On TV the touch buttons are hidden, and focus is forced onto a single OK target whose
		// centre is sent to MyTvSwitch for the pointer hand. isNotice marks the notice as open
		// until the back area is released.
		if (MyTvSwitch.isTV) {
			yes.setPosition(324, 390);
			goNotice.setPosition(324, 390);
			
			yes.setVisible(false);
			cancle.setVisible(false);
			isNotice = true;
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 0;

			MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2;
			MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2;
			handMove();
			goNotice3.setVisible(false);
			//初始化后退按钮
			MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 700, 50, 4);
			notice.addActor(backImage);
			Actor actor_back = new Actor();
			// This is an invisible 60x60 hit area in the bottom-right corner that acts as the back
			// button on TV. It has to claim touchDown (return true) or touchUp would never be
			// delivered.
			actor_back.setBounds(788, 0, 60, 60);
			notice.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							MyTvSwitch.onlyButtonID = 0;
							isNotice = false;
							// When closing, focus moves to the gift pack's button at (426, 383),
							// but only if that pack is still unbought. Otherwise single-button
							// mode is switched off.
							if (MySwitch.isGGLiBaoShow) {
								//有礼包 重新加载事件
								if (MyTvSwitch.isNoticeAndLiBao) {
									if (!MyData.gameData.isBuyTiYanLiBao()) {
										MyTvSwitch.tvOkX = 426;
										MyTvSwitch.tvOkY = 383;
										MyMainMenu.this.handMove();
									}
								}
							}else{
								//没有礼包 重新加载事件
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
							// 移除公告
							Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									/**
									 * wdj关闭公告后 弹出插屏广告
									 */
									if (MySwitch.isWDJ&&MySwitch.isLoading) {
										GMain.payInter.WDJAdvertisement(2);
									}
									GStage.removeActor(GLayer.top, mengban);
									GStage.removeActor(GLayer.top, notice);
									return true;

								}
							});
							mengban.addAction(Actions.alpha(0.1f, 0.3f));
							notice.addAction(Actions.sequence(move, remove));
						
				}
			});
		}
		GStage.addToLayer(GLayer.top, notice);
		// f picks the side the notice slides in from: true means from below (y -480), false means
		// from above (y 480). Both end at (0, 0) after 0.3 s.
		if (f) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		} else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}

		goNotice3.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// MyInputListener receives touchUp even when touchDown returns false; the shown
				// listeners rely on this to react on release.
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initWeiXinActive();
			}
		});
		
		goNotice2.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyTvSwitch.isTV) {
					MyTvSwitch.onlyButtonID = 0;
				}
				initLibao2(false);
				
			}
		});
		// 前往公告
		goNotice.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				// 移除公告
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						/**
						 * wdj关闭公告后 弹出插屏广告
						 */
						if (MySwitch.isWDJ&&MySwitch.isLoading) {
							GMain.payInter.WDJAdvertisement(2);
						}
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;
						
					}
				});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));
				
				// Every layer is cleared straight away, including the top layer that holds the
				// notice. The slide-out queued just above is therefore likely not to be seen.
				GStage.clearAllLayers();
				
				// For the 61 activity, the screen is rebuilt with keyId and modelType set to 1
				// before the shop opens. Those values must be set before initMenuBar and
				// initBigMap read them.
				if (MySwitch.is61Activity) {
					MyMainMenu.this.keyId = 1;
					modelType = 1;
					initMenuBar();
					initBigMap();
					shop(true, 0);
				}
			
			}
		});
		goNotice4.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.goToForum(2);
				

			}
		});
		// OK 我要看
		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// In the isALiTV branch, "yes" both advances a page and closes the notice. The
				// inner isALiTV check is always true there, so numNotice is 1.
				if (MySwitch.isALiTV) {
					int numNotice = 2;
					if (MySwitch.isALiTV) {
						numNotice = 1;
					}
					if (noticeClipGroup.getX() == numNotice*-848) {
						noticeClipGroup.moveBy(numNotice*848, 0);
						image_dian.moveBy(numNotice*-20, 0);
					} else {
						noticeClipGroup.moveBy(-848, 0);
						image_dian.moveBy(20, 0);
					}
					
					MyTvSwitch.onlyButtonID = 0;
					isNotice = false;
					if (MySwitch.isGGLiBaoShow) {
						//有礼包 重新加载事件
						if (MyTvSwitch.isNoticeAndLiBao) {
							if (!MyData.gameData.isBuyTiYanLiBao()) {
								MyTvSwitch.tvOkX = 426;
								MyTvSwitch.tvOkY = 383;
								MyMainMenu.this.handMove();
							}
						}
					}else{
						//没有礼包 重新加载事件
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
					
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					// 移除公告
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;

						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					notice.addAction(Actions.sequence(move, remove));
				}else if (MySwitch.isVersion140) {
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
					// 移除公告
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							
								GStage.removeActor(GLayer.top, mengban);
								GStage.removeActor(GLayer.top, notice);
								return true;
							
						}
					});
					mengban.addAction(Actions.alpha(0.1f, 0.3f));
					notice.addAction(Actions.sequence(move, remove));

				}  else {
					int numNotice = 2;
					if (MySwitch.isALiTV) {
						numNotice = 1;
					}
					if (noticeClipGroup.getX() == numNotice*-848) {
						noticeClipGroup.moveBy(numNotice*848, 0);
						image_dian.moveBy(numNotice*-20, 0);
					} else {
						noticeClipGroup.moveBy(-848, 0);
						image_dian.moveBy(20, 0);
					}
				}
			}
		});
		// 关闭键
		cancle.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				// 移除公告
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						/**
						 * wdj关闭公告后 弹出插屏广告
						 */
						if (MySwitch.isWDJ&&MySwitch.isLoading) {
							GMain.payInter.WDJAdvertisement(2);
						}
							GStage.removeActor(GLayer.top, mengban);
							GStage.removeActor(GLayer.top, notice);
							return true;
						
					}
				});
				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				notice.addAction(Actions.sequence(move, remove));

			}
		});

	}
	
	/**
	 * 钻石不足弹出提示界面
	 * @param tishiString
	 */
	private void initDiamonShortage(String tishiString) {
		
		int x_dimaon = 240;
		int x_liansuo = 440;
		int y_dimaon_liansuo = 359;
		
		MyImage base;
		MyImage title;
		MyImgButton yes;
		MyImgButton no;
		MyImage girl;
		Label buyLabel;
		//创建蒙版。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		Group titleGroup = new Group();

		base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);// 底板
		title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);// 标题
		// The caller's text is prefixed to the fixed "enter the shop?" prompt. The label wraps
		// within 300 px, and alignment 10 equals top|left in libGDX Align.
		buyLabel = new Label(tishiString+"是否进入商城？",
				new Label.LabelStyle(buyFont, Color.WHITE));
		buyLabel.setPosition(280, 215);
		buyLabel.setWrap(true);
		buyLabel.setWidth(300);
		buyLabel.setAlignment(10);

		girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);// 美女

		yes = new MyImgButton(anniuAtlas.findRegion("3"), anniuAtlas.findRegion("3"), x_dimaon, y_dimaon_liansuo,
				"yes", 0);
		no = new MyImgButton(anniuAtlas.findRegion("2"), anniuAtlas.findRegion("2"), x_liansuo, y_dimaon_liansuo,
				"no", 0);// 关闭

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top, titleGroup);

		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		// The dialog scales up from its own centre (424, 240), which is the screen centre of
		// 848x480.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		
		// 事件与逻辑。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。
		titleGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The group only claims a touch when it lands on a MyImgButton, so taps on the
				// panel or the girl image do nothing.
				Actor actor = event.getTarget();
				return (actor instanceof MyImgButton);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer closes the dialog, so a second finger cannot trigger it
				// twice.
				if (event.getPointer() != 0)
					return;
				final Actor bt = event.getTarget();
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
				// 关闭提示框
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// The button's name ("yes" or "no", set in its constructor) decides the
						// outcome. This is read after the shrink animation has finished.
						if (bt.getName().equals("yes")) {
							//如果点击确定就进入商城
							GSound.playSound("u_btn_click.ogg");
							GStage.clearLayer(GLayer.top);
							// When the rank view is open, it is reset before the shop opens, so
							// the bottom bar state matches.
							if (MyMainMenu.this.isOpenRank) {//如果打开的是排行榜，则先关闭排行榜
								MyMainMenu.this.changeBeginBottom();
								MyMainMenu.this.isOpenRank = false;
							}
							shop(true, 2);//进入商城
						} else {
							MyMainMenu.this.isOpenRank = false;
							GSound.playSound("u_cancel.ogg");
							GStage.clearLayer(GLayer.top);
						}
						return true;
					}
				});

				Action action = Actions.sequence(scale, action4);
				titleGroup.addAction(action);

			}
		});
	}
	
	/**
	 * 特惠礼包弹出界面
	 * @param f
	 */
	private void initTeHuiLibao(boolean f) {
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		
		GGroupEx libao1 = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("thlb1"), 458, 198, 4);// 底板
		
		String yes_name = "045";
		// The DXSDK build uses a different buy-button image; its position and behaviour stay the
		// same.
		if (MySwitch.isDXSDK) {
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name), anniuAtlas.findRegion(yes_name), 329, 302,"yes", 0);//这是直接买

		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 711, 63, "no", 0);//关闭

		libao1.addActor(base1);
		libao1.addActor(yes);
		// The particle is created before the close button is added, so it draws between the buy
		// button and the close button.
		lijigoumai = particle_ui_lijigoumai.create(yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao1);
		libao1.addActor(no);
		
		GStage.addToLayer(GLayer.top, libao1);
		// The slide direction here is the reverse of initNotice: true starts from above (y 480).
		if(f){
			libao1.setPosition(0, 480);
		}else{
			libao1.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		
		yes.addListener(new MyInputListener() {//点击确定
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Buy message 20 is sent when modelType is 1 or 2; every other mode sends 22.
				if (modelType==1||modelType==2) {
					GMessage.send(20);
				}else{
					GMessage.send(22);
				}
			}
		});
		
		no.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao1);
						GStage.removeActor(GLayer.top, mengban);
						// The gift group is emptied after removal, which also drops the particle
						// created for it.
						libao1.clear();
						return true;
					}
				});
				libao1.addAction(Actions.sequence(move, remove));
			}
		});

	}
	
}
