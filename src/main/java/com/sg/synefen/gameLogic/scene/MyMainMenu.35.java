package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyMainMenu extends GScreen {
	private Actor map;
	private GGroupEx titlePageGroup;
	private MyNumber activeNum, giftNum;
	private int giftNumber;
	public static TextureAtlas publicAtlas,buyItemAtlas;
	private TextureAtlas giftAtlas;
	private GGroupEx setupButtonDD;
	private boolean istitlepage;
	public static int modelType;
	private GParticleSystem weixinanniu;
	private GParticleSystem pk_fengMian;
	private GParticleSprite juqing, tiaozhan,pkmoshi;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSprite beginanniu,kefuSprite;
	private GParticleSystem particle_kefu2;
	private static MyNumber medalNum;
	private static MyImage medalNumBase;//勋章数量
	private MyImage giftNumBase;//礼物数量
	public static boolean isPkMode;
	private GGroupEx saleTimeLimit;
	public static int saleID;
	int x;
	int y;
	boolean isNotice;
	
	public int keyId;//系统返回键ID，0为主界面
	
	// Builds the title page: background, mode buttons, lock overlays, sale banner and click handlers
	private void initTitlePage() {
		
		if(MyTvSwitch.isTV ){
			MyTvSwitch.isCanTouch=true;
			MyTvSwitch.screenPosition=0;
			initPositionArr(0);//定位
		}
		if(MySwitch.isWDJ && MySwitch.isLoading){
			GMain.payInter.WDJAdvertisement(2);
		}
		keyId=0;
		GSound.initMusic("u_cover.ogg");
		GSound.playMusic();
		if (!MyData.gameData.isMusic())
			GSound.pauseMusic();
		
		// The customer-service sprite's x is 160, or 240 when the more-games button takes the slot
		// near the quit button. Its touch area starts 57 to the left, so at 240 it spans 183 to
		// 253.
		int x_kefu = 160;
		if (MySwitch.isMoreGame)
			x_kefu = 240;
		int x_notice = 0;
		if (MySwitch.isNotice)
			x_notice = 60;
		// On TV, x_notice goes negative, so the bottom bar background and title button move right
		// instead of left. Without the notice button the shift is 164; with it the shift is 104,
		// which is 164 minus 60.
		if(MyTvSwitch.isTV ){
			if (!MySwitch.isNotice) {
				x_notice = -164;
			}else {
				x_notice = -(164-60);
			}
		}
		// Resets the static mode every time the title page opens. Story mode later sets it to 1
		// and the challenge and PK modes set it to 2.
		modelType = 0;
		titlePageGroup = new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		// Loads the background region through the asset manager before the image that uses it is
		// built.
		GAssetsManager.getTextureRegion("007.jpg");
		MyImage titlePageBg = new MyImage("007.jpg", 0, 0, 0);

		MyImage buttonBg = new MyImage(buyItemAtlas.findRegion("041"), 982 - x_notice, 405, 2);

		MyImage bly = new MyImage(buyItemAtlas.findRegion("038"), 50, 40, 0);

		MyImage sl = new MyImage(publicAtlas.findRegion("037"), 470, 100, 0);

		MyImage mbys = new MyImage(buyItemAtlas.findRegion("036"), 700, 130, 0);
		MyImage gz = new MyImage(buyItemAtlas.findRegion("035"), 220, -20, 0);
//logo
		GAnimationManager.load("logo");
		MyPoolSprite logo = MyPoolSprite.getInstance("logo", "g_0", 200, 80, null, 4);

		// Each floating decoration bobs 5 pixels up and down forever. The different start delays
		// (0, 0.2, 0.5, 0.7 s) and opposite first directions keep them from moving in step.
		Action blyAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		bly.addAction(blyAction);
		Action gzAction = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		gz.addAction(gzAction);
		Action mbysAction = Actions.sequence(Actions.delay(0.7f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		mbys.addAction(mbysAction);
		Action slsAction = Actions.sequence(Actions.delay(0.2f), Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		sl.addAction(slsAction);
		// The bottom button bar starts 300 pixels to the right and hidden. After 0.1 s it appears
		// and slides back to x 0 with a swing-out ease.
		setupButtonDD = new GGroupEx();
		setupButtonDD.setPosition(300, 0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true), Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));

		MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"), buyItemAtlas.findRegion("031"), 30, 310, "storyMode", 0);
		MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"), buyItemAtlas.findRegion("032"), 310, 310, "challengeMode", 0);
		MyImgButton pkModeButton = new MyImgButton(buyItemAtlas.findRegion("043"), buyItemAtlas.findRegion("043"), 582, 304, "pk", 0);
		MyImgButton setUpButton = new MyImgButton(buyItemAtlas.findRegion("023"), buyItemAtlas.findRegion("023"), 468, 408, "setUpMode", 0);
		MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"), buyItemAtlas.findRegion("039"), 538, 404, "helpButton", 0);
		MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"), buyItemAtlas.findRegion("045"), 378 - x_notice, 405, "titleButton", 0);
		MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"), buyItemAtlas.findRegion("047"), 387, 404, "codeButton", 0);
		MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"), buyItemAtlas.findRegion("040"), 613, 406, "listButton", 0);
		MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"), buyItemAtlas.findRegion("030"), 14, 412, "quitMode", 0);
		MyImgButton moreGame = new MyImgButton(buyItemAtlas.findRegion("057"), buyItemAtlas.findRegion("057"), 95, 415, "moreGame", 0);
		MyImgButton activeValueButton = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 760, 410, "activeValueMode", 0);
		// Only the remainder of the active value modulo 100 is shown against a fixed "100". For
		// example, 250 displays as 50/100.
		activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 431, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 431, 0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790, 431, 0, -3, 100, 10);
		MyImgButton achievementButton = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 690, 406, "achievementMode", 0);
//礼物按钮
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426, 4, 0, giftNumber, 10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
		//勋章按钮
		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
		medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);
		// Called here so the medal counter holds its value before the actors are added. Its return
		// value is read again further down to decide visibility.
		refreshMedalNum();
		storyModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// The story button frees the two mode particles after clearing the layer. They are
				// nulled so the other handlers do not free them twice.
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				modelType = 1;
				// The big map opens only once the intro cutscene has been played. Otherwise the
				// cutscene screen is shown first.
				if (MyData.gameData.isPlayCg()) {
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();
					GStage.clearLayer(GLayer.map);
					
					initMenuBar();
					initBigMap();
					initBeginBottom(true);
					if (juqing != null) {

						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {

						tiaozhan.free();
						tiaozhan = null;
					}
				} else
					setScreen(GMain.cg);

			}
		});
		pkModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				// Unlock index 7 guards PK mode and index 6 guards challenge mode. While a value
				// is 0, tapping only shows the matching title message (8 or 7) and the page stays
				// up.
				if (MyData.gameData.getUnlock()[7] == 0) {
					title(8);
				} else {
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}

					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType = 2;

					// Only the PK path sets isPkMode to true. Nothing in this method clears it
					// again.
					isPkMode = true;
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();

					initButtom();
					initPkRoom();
					initMenuBar();
				}

			}
		});
		challengeModeButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);
				}
				if (MyData.gameData.getUnlock()[6] == 0) {
					title(7);
				} else {
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}

					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType = 2;

					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();

					initButtom();
					leftAddition();
					initItem();
					initMenuBar();
				}

			}
		});
		setUpButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);

			}
		});
		helpButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();

			}
		});
		titleButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);

			}
		});
		
		listButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup listGroup = new RankingListGroup();
				listGroup.initZiYuan();
				listGroup.setPosition(0, -400);
				listGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, listGroup);
			}
		});

		quitButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The quit button returns true on touchDown so that it receives touchUp, which is
				// where exitGame runs. Unlike the other buttons, it plays no click sound.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGame();
			}
		});
		moreGame.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				
				GMain.payInter.moreGame();
		 
				
				
				
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		activeValueButton.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			};

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With no gifts, the button opens the activity panel. With one or more, it plays
				// the treasure sound and opens gift collection. A negative count does nothing.
				if (MyData.gameData.getGiftNum() == 0) {
					initAtive(false);
				} else if (MyData.gameData.getGiftNum() > 0) {
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}

			};
		});

		achievementButton.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.getUnlock()[1] == 0) {
					title(1);
				} else {

					initMedal(true);
				}

			}
		});
		codeButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				getActiveSecret();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		titlePageGroup.addActor(titlePageBg);
		titlePageGroup.addActor(bly);
		titlePageGroup.addActor(mbys);
		titlePageGroup.addActor(sl);
		titlePageGroup.addActor(gz);

		// The invisible "buy" hit area sits over the animated button. It is added only when none
		// of the TV, 140, DX SDK or notice2 switches are set.
		if (!MyTvSwitch.isTV && !MySwitch.isVersion140 && !MySwitch.isDXSDK && !MySwitch.isNotice2) {
			
			beginanniu = weixinanniu.create(785, 53, titlePageGroup);

			Actor buy = new Actor();
			buy.setBounds(736, 14, 100, 78);
			titlePageGroup.addActor(buy);
			buy.setName("buy");
			buy.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					initWeiXinActive();
					super.clicked(event, x, y);
				};
			});

		}
		// Only one logo is ever added. The DX SDK check comes first, then kpcr15, then YouKuYJ,
		// and the pooled "logo" sprite is the fallback.
		if (MySwitch.isDXSDK) {
			MyImage logo_bp = new MyImage(publicAtlas.findRegion("bpbatm"), 0, 0, 0);
			titlePageGroup.addActor(logo_bp);
		} else if (MySwitch.iskpcr15) {
			MyImage logo15 = new MyImage(publicAtlas.findRegion("atm15"), 0, 0, 0);
			titlePageGroup.addActor(logo15);
		} else if (MySwitch.isYouKuYJ) {
			MyImage logoyk = new MyImage(publicAtlas.findRegion("atmyk"), 0, 0, 0);
			titlePageGroup.addActor(logoyk);
		}else {
			titlePageGroup.addActor(logo);
		}
		if (MySwitch.isXiaoMi) {
			MyImage logo_xmb = new MyImage(publicAtlas.findRegion("xmb"), 350, 113, 0);
			titlePageGroup.addActor(logo_xmb);

		}
		titlePageGroup.addActor(storyModeButton);
		titlePageGroup.addActor(challengeModeButton);
		// Locked modes are dimmed to 60% grey with a lock icon. setCanNotChangeColor keeps the
		// press effect from restoring the normal tint.
		if (MyData.gameData.getUnlock()[6] == 0) {
			MyImage lock7 = new MyImage(publicAtlas.findRegion("ui_suo1"), 411, 337, 0);
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			titlePageGroup.addActor(lock7);
		}
		titlePageGroup.addActor(pkModeButton);
		if (MyData.gameData.getUnlock()[7] == 0) {
			MyImage lock8 = new MyImage(publicAtlas.findRegion("ui_suo1"), 683, 337, 0);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			titlePageGroup.addActor(lock8);
		}

		// The particles are centred on their buttons, so the buttons must already have their
		// positions and sizes at this point.
		juqing = particle_ui_main_juqing.create(storyModeButton.getX() + (storyModeButton.getWidth() / 2), storyModeButton.getY() + (storyModeButton.getHeight() / 2),
				titlePageGroup);
		tiaozhan = particle_ui_main_tiaozhan.create(challengeModeButton.getX() + (challengeModeButton.getWidth() / 2), (challengeModeButton.getY() + (challengeModeButton.getHeight() / 2)),
				titlePageGroup);
		pkmoshi = pk_fengMian.create(pkModeButton.getX()+(pkModeButton.getWidth()/2), pkModeButton.getY()+(pkModeButton.getHeight()/2),
				titlePageGroup);
		
		titlePageGroup.addActor(quitButton);
		if (MySwitch.isMoreGame)
			titlePageGroup.addActor(moreGame);
		// A sale ID of 0 means no sale is running. istitlepage is set before addTimeLimitSale,
		// which builds saleTimeLimit; the group is positioned only after that.
		if (saleID != 0) {
			istitlepage = true;
			addTimeLimitSale();
			saleTimeLimit.setPosition(-275, 135);
			titlePageGroup.addActor(saleTimeLimit);
		}
		

		// On TV, the settings and ranking buttons are hidden. The buttons to their right shift
		// over to fill the gap, and a 60x60 area in the corner acts as back and exits the game.
		if(MyTvSwitch.isTV){
			setUpButton.setVisible(false);
			listButton.setVisible(false);
			helpButton.setX(helpButton.getX()+80);
			codeButton.setX(codeButton.getX()+160);
			titleButton.setX(titleButton.getX()+80);
			

			Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			titlePageGroup.addActor(actor_back);
			actor_back.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				};
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					//返回
					exitGame();
				};
			});
		
	
		}
		
		setupButtonDD.addActor(buttonBg);
		setupButtonDD.addActor(setUpButton);
		setupButtonDD.addActor(helpButton);
		// The notice button is added only when notices are enabled. This matches the x_notice
		// offset applied to its position and the bar background.
		if (MySwitch.isNotice)
			setupButtonDD.addActor(titleButton);
		setupButtonDD.addActor(codeButton);
		
		setupButtonDD.addActor(listButton);
		setupButtonDD.addActor(achievementButton);
		// Unlock index 1 guards achievements. This uses the same dimming and lock pattern as the
		// mode buttons, but with the smaller ui_suo3 lock.
		if (MyData.gameData.getUnlock()[1] == 0) {
			MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), 707, 430, 0);
			achievementButton.setColor(0.6f, 0.6f, 0.6f, 1);
			achievementButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock1);
		}
		setupButtonDD.addActor(activeValueButton);
		setupButtonDD.addActor(activeNum);
		setupButtonDD.addActor(gangImage);
		setupButtonDD.addActor(hundred);


		titlePageGroup.addActor(setupButtonDD);
		
		if(MyTvSwitch.isTV){
			
		}else {		
			MyPoolSprite kefuSprite=MyPoolSprite.getInstance("kefu", "g_0", x_kefu, 430, null, 1);
			Actor kefuButton = new Actor();
			kefuButton.setBounds(x_kefu-57, 387, 70, 90);
			kefuButton.setName("kefu");
			titlePageGroup.addActor(kefuSprite);
			titlePageGroup.addActor(kefuButton);
			kefuButton.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					title(0);
					super.clicked(event, x, y);
				};
			});

			particle_kefu2.create(x_kefu, 430, titlePageGroup);
		}
		// The gift badge is added only when gifts were counted as nonzero at build time. It is not
		// added later if the count changes while the page is open.
		if (giftNumber != 0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);
		// The medal badge is always added but hidden when the count is zero, so that it can be
		// shown later without being added again.
		if (refreshMedalNum() != 0) {//勋章数量显示
			medalNumBase.setVisible(true);
			medalNum.setVisible(true);
		} else {
			medalNumBase.setVisible(false);
			medalNum.setVisible(false);
		}
		
		// On TV, handMove runs last, after every button has been added and moved.
		if(MyTvSwitch.isTV){
			handMove();
		}
		if (MySwitch.is61Activity){
			initActivityInDesktop(titlePageGroup);
		}
	}

}
