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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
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
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
	public static int modelType;
	private Label wishStringRank, wishStringChall;// 心愿下方文字
	private MyImage wishImageRank, wishImageChall;

	public static GGroupEx menuBar;
	public static TextureAtlas publicAtlas;
	private GGroupEx shop, itemBuy, props;
	private MyImage fire;
	public static BitmapFont buyFont;
	private GParticleSprite beginanniu, libao1, libao2;
	private GParticleSystem particle_beginanniu, particle_buyLuck, particle_buyProp, ui_libao1, pk_JinRuPK;
	private MyImgButton begin;
	private MyNumber goldNum;
	public int goldNumber;
	private Actor map;
	private int buyOpenWishNumRank, buyOpenWishNumChall; // 已购买开启心愿的次数

	public static TextureAtlas buyItemAtlas;
	public MyNumber propsRelay, propsShield, propsSoul;
	public MyImage propsNumBase4, propsNumBase5, propsNumBase6;

	private float propsChoiceY, propsOY, propsY;
	public static MyData.Wish wishChall,wishRank;
	public static boolean isPkMode = false;
	private boolean isBeginDragged;

	int y;

	void initItem() {
		itemBuy = new GGroupEx();
		GGroupEx itemBuyBase = new GGroupEx();
		props = new GGroupEx();
		MyImage itemBase, itemBase1, itemBase2;
		MyImage props1, props3, props4, props5, props6, propsBase1, propsBase3, propsBase4, propsBase5, propsBase6, propsDescribe1,
				propsDescribe3, propsDescribe4, propsDescribe5, propsDescribe6, libaoBase1, libaoBase2;
		MyImage propsNumBase3;
		MyNumber propsOpenFly, propsCost1, propsCost3, propsCost4, propsCost5, propsCost6;
		MyImgButton shop, buy1, buy3, buy4, buy5, buy6, buyLB1, buyLB2;

		itemBase = new MyImage(buyItemAtlas.findRegion("033"), 393, 60, 0);
		shop = new MyImgButton(buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"), 692, 88, "shop", 0);
		itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 393, 98, 0);
		itemBase2 = new MyImage(buyItemAtlas.findRegion("034"), 401, 377, 0);

		props1 = new MyImage(buyItemAtlas.findRegion("001"), 431, 109, 0, true);
		props3 = new MyImage(buyItemAtlas.findRegion("004"), 431, 255, 0, true);
		props4 = new MyImage(buyItemAtlas.findRegion("003"), 431, 328, 0, true);
		props5 = new MyImage(buyItemAtlas.findRegion("005"), 431, 401, 0, true);
		props6 = new MyImage(buyItemAtlas.findRegion("002"), 431, 182, 0, true);
		propsBase1 = new MyImage(buyItemAtlas.findRegion("008"), 417, 112, 0, true);
		propsBase3 = new MyImage(buyItemAtlas.findRegion("008"), 417, 258, 0, true);
		propsBase4 = new MyImage(buyItemAtlas.findRegion("008"), 417, 331, 0, true);
		propsBase5 = new MyImage(buyItemAtlas.findRegion("008"), 417, 404, 0, true);
		propsBase6 = new MyImage(buyItemAtlas.findRegion("008"), 417, 185, 0, true);
		String libao1Name = "libao1";
		String libao2Name = "libao2";
		if (MySwitch.isSikai) {
			libao1Name = "libao1a";
			libao2Name = "libao2a";
		}
		if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){
			libao1Name="libao1_yk";
			libao2Name="libao2_yk";
		}
		libaoBase1 = new MyImage(buyItemAtlas.findRegion(libao1Name), 417, -39, 0, true);
		libaoBase2 = new MyImage(buyItemAtlas.findRegion(libao2Name), 417, 37, 0, true);
		propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"), 512, 164, 0, true);
		propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"), 512, 310, 0, true);
		propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"), 512, 383, 0, true);
		propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"), 512, 456, 0, true);
		propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"), 512, 237, 0, true);
		propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"), 426, 262, 0, true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"), 426, 335, 0, true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"), 426, 408, 0, true);

		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"), 426, 189, 0, true);

		propsOpenFly = new MyNumber(buyItemAtlas.findRegion("007"), 438, 270, 4, -3, MyData.gameData.getOpenSprint(), 10);
		propsShield = new MyNumber(buyItemAtlas.findRegion("007"), 438, 343, 4, -3, MyData.gameData.getShield(), 10);
		propsSoul = new MyNumber(buyItemAtlas.findRegion("007"), 438, 416, 4, -3, MyData.gameData.getOpenDeathFly(), 10);
		propsRelay = new MyNumber(buyItemAtlas.findRegion("007"), 438, 197, 4, -3, MyData.gameData.getOpenRelay(), 10);

		int num;
		if (modelType == 1) {
			// The wish-opening price grows by 200 with each purchase in the current mode, starting
			// at 400 and capped at 1000; for example, after two purchases it is 2*200+400 = 800,
			// and from the third purchase on it stays at 1000.
			num = Math.min(1000, buyOpenWishNumRank * 200 + 400);
		} else {
			num = Math.min(1000, buyOpenWishNumChall * 200 + 400);
		}
		propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 136, 0, 0, num, 10);
		propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 282, 0, 0, 200, 10);
		propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 355, 0, 0, 800, 10);
		propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 542, 428, 0, 0, 500, 10);
		propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"), 536, 209, 0, 0, 3000, 10);

		buy1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 144, "buy1", 0);
		buy3 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 290, "buy3", 0);
		buy4 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 362, "buy4", 0);
		buy5 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 435, "buy5", 0);
		buy6 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 216, "buy6", 0);
		buyLB1 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, -8, "libao1", 0);
		buyLB2 = new MyImgButton(buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 720, 68, "libao2", 0);

		if (!MyTvSwitch.isPayMonth) {
			props.addActor(libaoBase1);
			props.addActor(libaoBase2);
			// The gift-pack particles are created by ui_libao1, so that system has to be ready
			// before initItem runs, and the libao bases have to be positioned first because the
			// particles are placed from their coordinates.
			libao1 = ui_libao1.create(libaoBase1.getX() + 44, libaoBase1.getY() + 38, props);
			libao2 = ui_libao1.create(libaoBase2.getX() + 44, libaoBase2.getY() + 38, props);
			props.addActor(buyLB1);
			props.addActor(buyLB2);
		}
		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);
		props.addActor(propsCost1);
		props.addActor(buy1);
		// Lock icons are added after their buttons so they draw on top of them.
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy1.getX() + 52, buy1.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// Count badges start hidden when the count is zero and are shown again by the matching buy
		// handler after a purchase.
		if (MyData.gameData.getOpenSprint() == 0) {// 数量为0时不显示
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}

		props.addActor(buy3);
		if (modelType == 1) {
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy3.getX() + 52, buy3.getY() + 20, 0);
			props.addActor(lock2);
		}

		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield() == 0) {// 数量为0时不显示
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}

		props.addActor(buy4);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy4.getX() + 52, buy4.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);

		if (MyData.gameData.getOpenDeathFly() == 0) {// 数量为0时不显示
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy5.getX() + 52, buy5.getY() + 20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);// 添加生命接力道具

		if (MyData.gameData.getOpenRelay() == 0) {// 数量为0时不显示
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);
		if(MyData.gameData.getUnlock()[3] == 0){
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy6.getX() + 52, buy6.getY() + 20, 0);
			props.addActor(lock2);
		}

		itemBuyBase.addActor(itemBase);
		itemBuyBase.addActor(shop);
		itemBuyBase.addActor(itemBase2);

		GClipGroup propsArea = new GClipGroup();
		propsArea.setHeight(310);
		propsArea.setWidth(421);
		propsArea.addActor(props);
		// Without the gift-pack rows, the list starts at y 0; with them, it starts at 146, which
		// pushes the two packs above the visible area, so they show up only after scrolling down.
		if (MyTvSwitch.isPayMonth) {
			props.setPosition(0, 0);
		} else {
			props.setPosition(0, 146);
		}

		// The clip rectangle is 40 wider than the group so the buy buttons at x 720 are not cut
		// off.
		propsArea.setClipArea(368, 99, (int) propsArea.getWidth() + 40, (int) propsArea.getHeight());

		props.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged=false;
				propsY = y;
				propsChoiceY = props.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The flag is set once the list has moved more than 5 units from where the touch
				// began, and it stays set until the next touch down.
				if(props.getY() - propsChoiceY>5||props.getY() - propsChoiceY<-5){// 偏移超过5才算拖拽
				isBeginDragged=true;
				}
				// The offset is measured from the touch-down point in the list's own coordinates;
				// since the list itself moves, each drag step adds the movement again.
				propsOY = y - propsY;
				props.setPosition(0, props.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Top limit: 0 when the gift packs are hidden, 146 when they are shown, which
				// matches the starting position set above.
				if (props.getY() >= (MyTvSwitch.isPayMonth ? 0 : 146)) {// 是否从第一个道具往下滑
					Action action = Actions.moveTo(0, MyTvSwitch.isPayMonth ? 0 : 146, 0.5f, Interpolation.swingOut);
					props.addAction(action);
				} else if (props.getY() <= -77) {// 是否从最后一个道具往上滑
					Action action = Actions.moveTo(0, -77, 0.5f, Interpolation.swingOut);
					props.addAction(action);
				} else {
					float moveY = 0;
					if (propsOY > 0) {
						boolean f = false;
						// The snap math is fixed to the non-pay-month offset of 146 and a row
						// pitch of 74.3, so changing the row spacing or that offset means changing
						// these constants too.
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.7) {
							f = true;
						}
						moveY = f ? props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f : props.getY() - 146 - (props.getY() - 146) % 74.3f + 146;
					} else {// 根据拖动的量判断上一个浏览的用具
						boolean f = false;
						if (-(props.getY() - 146) % 74.3f / 74.3f > 0.3) {
							f = true;
						}
						moveY = f ? props.getY() - 146 - (props.getY() - 146) % 74.3f + 74.3f : props.getY() - 146 - (props.getY() - 146) % 74.3f + 146;
					}
					// The snap target is applied as an animation, so a new touch can start while
					// it is still running.
					Action action = Actions.moveTo(0, moveY, 0.2f, Interpolation.swingOut);
					props.addAction(action);
				}
			}

		});

		itemBuy.addActor(itemBase1);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);
		if (isPkMode) {
			begin = new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"), 602, 413, "begin", 0);
		} else {
			begin = new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"), 602, 413, "begin", 0);
		}

		// The wish fire and its text appear only when a wish is set for the current mode (1 is
		// rank, 2 is challenge).
		if (wishRank != null && modelType == 1) {
			itemBuy.addActor(fire);// 添加火苗动画
			itemBuy.addActor(wishStringRank);// 添加火苗下面文字
			itemBuy.addActor(wishImageRank);// 添加心愿图片

		} else if (wishChall != null && modelType == 2) {
			itemBuy.addActor(fire);// 添加火苗动画
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		itemBuy.addActor(begin);
		// The PK start effect is centered on the button, while the normal one is placed from fixed
		// offsets relative to the button's corner.
		if (isPkMode) {
			beginanniu = pk_JinRuPK.create(begin.getX() + begin.getWidth() / 2, begin.getY() + begin.getHeight() / 2, itemBuy);
		} else {
			beginanniu = particle_beginanniu.create(begin.getX()+1, begin.getY() + 27, itemBuy);
		}
		itemBuy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Only named gift, car, pet and character actors, or image buttons, accept the
				// touch; returning false lets other touches fall through, so touchUp below fires
				// only for these targets.
				return (actor.getName() != null && (actor.getName().equals("gift") || actor.getName().equals("car") || actor.getName().equals("pet") || actor.getName().equals("character"))) || actor instanceof MyImgButton;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// A touch that was counted as a drag in the props list ends here without
				// triggering a button, so scrolling the list never buys anything by accident.
				if(isBeginDragged){
					isBeginDragged=false;
					return;	
				}
				// Only the first pointer counts, so a second finger cannot fire another purchase
				// while the first is held down.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					// getName() is called without a null check; this is only reached for targets
					// accepted in touchDown, and an image button whose name is null would throw
					// here.
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								shop(true,  3);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						// The side panels and item panel animate out during the 0.3 s delay, and
						// the shop opens only after the map layer has been cleared.
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}
					if (actor.getName().equals("begin")) {
						beginAction(false);
					}
					if (actor.getName().equals("buy1")) {
						// Index 3 of the unlock array gates buy1, buy4, buy5 and buy6; a lock icon
						// is drawn over those buttons for the same condition.
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if (MyData.gameData.getGold() >= propsCost1.getNum()) {
							GSound.playSound("u_holy.ogg");
							particle_buyLuck.create(534,440, itemBuy);
							int cost = propsCost1.getNum();
							MyData.gameData.setGold(MyData.gameData.getGold() - cost);
							if (modelType == 1) {
								buyOpenWishNumRank++;
							} else {
								buyOpenWishNumChall++;
							}
							// The price is recomputed after the count goes up, so the label always
							// shows the price of the next purchase, using the same formula as when
							// the menu is built.
							propsCost1.setNum(modelType == 1 ? Math.min(1000, buyOpenWishNumRank * 200 + 400) : Math.min(1000, buyOpenWishNumChall * 200 + 400));
							saveMedalData(8, cost);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							Action delay = Actions.delay(0.3f);
							Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									buyOpenWish(false);
									return true;
								}
							});
							SequenceAction action = Actions.sequence(delay, action1);
							itemBuy.addAction(action);
							
							// A gift is granted when the active value sits at 95 modulo 100 before
							// the +5, which means each time it crosses a multiple of 100; the
							// check has to run before the increment or the crossing is missed.
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							// The record is written only after gold, item counts and active value
							// have all been updated, so the saved state holds the whole purchase.
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("奥特之光");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy3")) {
						// In mode 1, buy3 is always locked, which matches the lock icon that is
						// added for modelType 1.
						if (modelType == 1) {
							title(3);
						} else if (MyData.gameData.getGold() >= 200) {
							hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							// The purchase particle moves with the scrolled list by adding
							// props.getY() to the row's fixed y.
							particle_buyProp.create(467, 296 + props.getY(), itemBuy);
							// The label is set from the count before it is incremented and adds 1
							// itself, so it ends up equal to the saved count.
							propsOpenFly.setNum(MyData.gameData.getOpenSprint() + 1);
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
							propsNumBase3.setVisible(true);
							propsOpenFly.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 200);
							saveMedalData(8, 200);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("究极神翼");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy4")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else 	if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 370 + props.getY(), itemBuy);
							propsShield.setNum(MyData.gameData.getShield() + 1);
							MyData.gameData.setShield(MyData.gameData.getShield() + 1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("防护盾");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}

					if (actor.getName().equals("buy5")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if (MyData.gameData.getGold() >= 500) {
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 443 + props.getY(), itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);

							MyData.gameData.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("灵魂燃烧");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						if(MyData.gameData.getUnlock()[3] == 0){// 还没解锁
							title(4);
						} else if(MyData.gameData.getGold() >= propsCost6.getNum()) {// 购买生命接力道具
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(467, 222 + props.getY(), itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							// The price is read from the cost label at purchase time, so the
							// amount deducted is always the amount displayed.
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							
							if(MyData.gameData.getActiveValue()%100 == 95){
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
							}
							
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
							GRecord.writeRecord(0,  MyData.gameData);
							
							if(MySwitch.isStatistics){
								GMain.payInter.updateSpend("生命接力");
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")) {
						if (MySwitch.isVersion140) {
							initSecondConfig(7);
						} else {
							initCheckBox(7, "", null, null);
						}

					}
					if (actor.getName().equals("libao2")) {
						if (MySwitch.isVersion140) {
							initSecondConfig(8);
						} else {
							initCheckBox(8, "", null, null);
						}
					}
				}
			}
		});

		// The panel starts at x 848, off to the right, and slides in over 0.3 s.
		itemBuy.setPosition(848, 0);
		Action moveTo = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		itemBuy.addAction(moveTo);
		GStage.addToLayer(GLayer.map, itemBuy);

		// On TV builds, focus starts at screen position 2, which is this item panel.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 2;
			initPositionArr(2);
		}

	}

}
