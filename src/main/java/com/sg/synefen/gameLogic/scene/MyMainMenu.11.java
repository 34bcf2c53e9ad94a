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
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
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
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.TimeCount;

public class MyMainMenu extends GScreen {
	public static BitmapFont buyFont;
	//资源图片
	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;
	//宠物
	public static TextureAtlas petRole;
	public static TextureAtlas pkheadAtlas;
	//蒙板颜色
	public static Color mengBanColor;
	public static GParticleSystem particle_role2;
	public static int saleID;
	//购买礼包需要的钻石数量
	private int saleCostNum;
	private static TimeCount saleTime;
	private MyNumber saleMin;
	private MyNumber saleSecond;
	private MyNumber saleMillin;
	private MyNumber saleZero1;
	private MyNumber saleZero2;
	private MyNumber saleZero3;
	//限时折扣礼包
	private GGroupEx saleTimeLimit;
	private TextureAtlas timeSaleAtlas;
	//左侧￥显示栏
	private Group leftHint;
	private GParticleSystem liBao_XianShiZheKou;
	private GParticleSystem particle_mount2;
	private GParticleSystem particle_petbj;
	private GParticleSystem liBao_sale;
	private GParticleSystem liBao_ZheKou1000;
	//钻石
	private MyNumber diamondNum;
	//钻石数量
	private int diamondNumber;
	private GGroupEx titlePageGroup;
	String[] saleStrings;
	//标题页面
	private boolean istitlepage;
	//限时特惠特效
	private GParticleSprite xianshiSale;
	//角色或坐骑特效
	private GParticleSprite roleImgParticleSprite;
	private GParticleSprite petbg;
	//礼包的特效
	private GParticleSprite saleLibao;
	//折扣
	private GParticleSprite saleZheKou;

	private void changeLeftAddition() {
		// Slides the left panel one full screen width, 848, off to the left over 0.3 s.
		Action moveAction = Actions.moveTo(-848f, 0, 0.3f, Interpolation.pow5In);
		leftHint.addAction(moveAction);
	}

	private GGroupEx addTimeLimitSale() {
		// Rebuilds the timer group from scratch. The digit fields are reassigned, so runTimeSale
		// drives this new group.
		saleTimeLimit = null;
		saleTimeLimit = new GGroupEx();
		MyImage saleBase = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
		MyImage colon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);
		saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
		saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
		saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
		saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
		// Starts showing 19:59 until the first runTimeSale update replaces it.
		saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
		saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);
		Actor actor = new Actor();
		actor.setBounds(285, 64, 95, 95);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Returns true so this actor receives the matching touchUp that opens the sale
				// panel.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				initSale(true);
			}
		});
		saleTimeLimit.addActor(saleBase);
		// The particle is created after the base image, so it renders above it but below the
		// digits.
		xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);
		saleTimeLimit.addActor(colon);
		saleTimeLimit.addActor(saleZero3);
		saleTimeLimit.addActor(saleMillin);
		saleTimeLimit.addActor(saleMin);
		saleTimeLimit.addActor(saleSecond);
		saleTimeLimit.addActor(saleZero2);
		saleTimeLimit.addActor(saleZero1);
		saleTimeLimit.addActor(actor);
		saleTimeLimit.setPosition(0, 55);
		// Starts hidden; whatever owns the sale state is expected to show it.
		saleTimeLimit.setVisible(false);
		return saleTimeLimit;
	}

	private void initSale(boolean f) {
		Group sale = new Group();
		final GShapeSprite gs = new GShapeSprite();
		// Full-screen mask that is added to the top layer separately from the panel. Every close
		// path must remove both.
		gs.createRectangle(true, 0f, 0f, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);
		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage title;
		if (f) {
			title = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		} else {
			title = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}
		MyImage saleThing = null;
		MyImage roleOrMount = null;
		MyImage salePirce = null;
		//礼包价格
		switch (saleID) {
			case 2:
				saleCostNum = 188;
				break;
			case 3:
				saleCostNum = 288;
				break;
			case 4:
				saleCostNum = 240;
				break;
			case 5:
				saleCostNum = 320;
				break;
			default:
				break;
		}
		// For an ID outside 2 to 5, roleOrMount stays null, and roleOrMount.getX() below then
		// throws.
		switch (saleID) {
			case 2:
				saleThing = new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("sailuoImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
				break;
			case 3:
				saleThing = new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
				break;
			case 4:
				saleThing = new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
				break;
			case 5:
				saleThing = new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
				roleOrMount = new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
				salePirce = new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
				break;
			default:
				break;
		}
		MyNumber cost = new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4, saleCostNum, 10);
		MyImage costType = new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);
		MyImgButton back = new MyImgButton(pkheadAtlas.findRegion("15"), pkheadAtlas.findRegion("15"), 577, 43, "back", 0);
		MyImage base1 = new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);
		MyImage line = new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);
		MyImgButton button1 = new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 526, 350, "back", 0);
		button1.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				boolean isBuy = false;
				// Charges only when the balance covers the full price; otherwise nothing is
				// deducted and the player is shown a shortage path.
				if (MyData.gameData.getDiamond() < saleCostNum) {
					hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60);
					if (!MyTvSwitch.isPayMonth) {
						if (MySwitch.isVersion140) {
							if (!istitlepage) {
								initDiamonShortage("钻石不足！~");
							}
						} else {
							initLibao2(false);
						}
					} else {
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
				} else {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - saleCostNum);
					// Reads the balance back from gameData so the cached count and the on-screen
					// number match what was stored.
					diamondNumber = MyData.gameData.getDiamond();
					if (diamondNum != null) {
						diamondNum.setNum(diamondNumber);
					}
					isBuy = true;
				}
				if (isBuy) {
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						handMove();
					}
					buySaleSuccess();
				}
				// The panel and its mask close right away after a purchase or a shortage, with no
				// shrink animation.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returns false while still playing the sound; whether touchUp still fires depends
				// on MyInputListener.
				return false;
			}
		});
		button2.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(action, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});

		back.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});
				sale.addAction(Actions.sequence(action, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});
		sale.addActor(base);
		sale.addActor(title);
		sale.addActor(saleThing);
		sale.addActor(back);
		// The glow is created before roleOrMount is added, so it draws behind the role or mount.
		petbg = particle_petbj.create(roleOrMount.getX(), roleOrMount.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleOrMount);
		switch (saleID) {
			case 4:
				roleImgParticleSprite = particle_role2.create(roleOrMount.getX(), roleOrMount.getY(), sale);
				break;
			case 5:
				roleImgParticleSprite = particle_mount2.create(roleOrMount.getX(), roleOrMount.getY(), sale);
				break;
		}
		sale.addActor(line);
		sale.addActor(base1);
		sale.addActor(salePirce);
		//礼包动画
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(button1);
		// The second button is added only in the 1.40 build; its listener is still attached in
		// every build.
		if (MySwitch.isVersion140) {
			sale.addActor(button2);
		}
		//折扣
		saleZheKou = liBao_ZheKou1000.create(button1.getX() + button1.getWidth() / 2, button1.getY() + button1.getHeight() / 2,
				sale);
		sale.addActor(costType);
		sale.addActor(cost);
		//TV版本数据
		if (MyTvSwitch.isTV) {
			// In TV mode the focus cursor is locked onto the buy button's centre. Every close path
			// that handles TV resets isOnlyButton and calls handMove.
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = (int) (button1.getWidth() / 2 + button1.getX());
			MyTvSwitch.tvOkY = (int) (button1.getHeight() / 2 + button1.getY());
			handMove();
			MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 760, 20, 4);
			sale.addActor(backImage);
			Actor actor_back = new Actor();
			// Bounds 788 to 848 by 0 to 60 give an invisible hit area in the screen corner over
			// the back image.
			actor_back.setBounds(788, 0, 60, 60);
			sale.addActor(actor_back);
			actor_back.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyTvSwitch.isOnlyButton = false;
							handMove();
							GStage.removeActor(GLayer.top, sale);
							GStage.removeActor(GLayer.top, gs);
							return true;
						}
					});
					sale.addAction(Actions.sequence(action, remove));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});

		}
		GStage.addToLayer(GLayer.top, sale);
		// Starts at scale 0 and grows to 1 around the 848x480 screen centre, 424,240, so the panel
		// pops out from the middle.
		sale.setScale(0, 0);
		sale.setOrigin(424, 240);
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(action);
	}

	public void buySaleSuccess() {
		if (MySwitch.isStatistics) {
			// Indexes saleStrings by saleID, so that array needs an entry for every sale ID that
			// can reach this point.
			GMain.payInter.updateSpend(saleStrings[saleID]);//统计花费的钻石
		}
		// Case 1 has no price in initSale, so buying it there charges whatever saleCostNum was
		// before.
		switch (saleID) {
			case 1:
				buyMount(new MyMount(0, 1));
				saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				break;
			case 2:
				buyRoleSuccess(new MyRole(1, 1, 0));
				saveMedalData(14, 0);
				MyData.gameData.setRolePurchased_1(true);
				break;
			case 3:
				buyMount(new MyMount(1, 1));
				saveMedalData(20, 0);
				MyData.gameData.setMountPurchased_1(true);
				break;
			case 4:
				buyRoleSuccess(new MyRole(2, 1,0));
				saveMedalData(16, 0);
				MyData.gameData.setRolePurchased_2(true);
				break;
			case 5:
				buyMount(new MyMount(2, 1));
				//飞狮
				saveMedalData(22, 0);
				MyData.gameData.setMountPurchased_2(true);
				break;
			default:
				break;
		}
		// Saves the purchase straight away so the bought role or mount and the purchased flag
		// survive a restart.
		GRecord.writeRecord(0, MyData.gameData);
		// Clears the sale only after the record is written, since clearSale resets saleID, which
		// the switch above uses.
		clearSale();

	}

	private void initTimeSaleTime() {
		if (saleID != 0) {
			newSaleTime(60, 0);
		}
	}

	/**
	 * Replaces any previous countdown with a new one starting at min:second and runs it on its own
	 * thread. The UI reads it through runTimeSale.
	 */
	static void newSaleTime(int min, int second) {
		saleTime = null;
		TimeCount.Clock clock = new TimeCount.Clock(min, second, 0);
		saleTime = new TimeCount(clock, 3600);
		new Thread(saleTime).start();
	}

	private void runTimeSale() {
		// Skips the update until both the countdown and the digit widgets exist, and again once
		// clearSale has nulled them.
		if (saleTime != null && saleMin != null && saleSecond != null) {
			saleMin.setNum(saleTime.getTime().getMin());
			// Each zero digit sits just left of its number, so a single digit shows with a leading
			// zero; for example 7 minutes reads as 07.
			if (saleMin.getNum() < 10) {
				saleZero1.setVisible(true);
			} else {
				saleZero1.setVisible(false);
			}
			saleSecond.setNum(saleTime.getTime().getSecond());
			if (saleSecond.getNum() < 10) {
				saleZero2.setVisible(true);
			} else {
				saleZero2.setVisible(false);
			}
			saleMillin.setNum(saleTime.getTime().getMillisecond());
			if (saleMillin.getNum() < 10) {
				saleZero3.setVisible(true);
			} else {
				saleZero3.setVisible(false);
			}
			// countdown finished: end the sale
			if (saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10) {
				clearSale();
			}
		}
	}

	public void clearSale() {
		// Setting saleID to 0 also stops initTimeSaleTime from starting a new countdown, since it
		// only runs for a non-zero ID.
		saleID = 0;
		// Only the reference is dropped; any thread already started by newSaleTime is not stopped
		// here.
		saleTime = null;
		saleMin = null;
		saleSecond = null;
		if (leftHint != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
		// Reached only when the leftHint branch above did not run, because that branch nulls
		// saleTimeLimit; at most one parent group is detached per call.
		if (titlePageGroup != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
	}

}
