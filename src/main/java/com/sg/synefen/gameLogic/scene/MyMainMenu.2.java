package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyMainMenu extends GScreen {
	public static MyMainMenu me;

	private GGroupEx bigMap;// 大地图主纹理
	private GGroupEx bigMapStep;// 大地图关卡
	private GGroupEx bigMapButton;// 大地图选择按钮
	private GGroupEx bigMapParticle;// 大地图背景粒子效果
	private GGroupEx bigMap1;// 大地图地图细节01
	private GGroupEx bigMap2;// 大地图地图细节02
	private GGroupEx bigMap3;// 大地图地图细节03
	public static GParticleSystem ui_TVselect;// 选择框选效果
	public static BitmapFont buyFont;// 字体
	public GParticleSprite handImage;// TV版鼠标
	private Actor map;
	private boolean isFirstLand;
	int x;

	public static int modelType;// 游戏场景类型：1为大地图，2为游戏界面，其他为开场界面

	private boolean isBigMapDragged = false;

	public static boolean isPkMode;

	private float bigMapX;
	private float bigMapOX;
	private float bigMapChoiceX;

	private InputListener bigMapListener = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			bigMapX = x;
			bigMapChoiceX = bigMap.getX(); // 触摸时地图位置
			return true;
		}

		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// 当前地图位置 - 触摸时地图位置
			if (bigMap.getX() - bigMapChoiceX > 10
					|| bigMap.getX() - bigMapChoiceX < -10) {
				isBigMapDragged = true;
			}

			// The delta is measured from the touch-down point in the listener's local coordinates,
			// not from the previous drag event.
			bigMapOX = x - bigMapX; // 触点的差

			// Once the map rests exactly at the left scroll limit, a further leftward drag is
			// ignored. The limit is -(map width - 848), so a map 2000 wide stops at x = -1152.
			if (bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0) {
				return;
			}
			if (bigMap.getX() == 0 && bigMapOX > 0) {
				return;
			}
			// Clamp to the limit instead of overshooting it. The detail layers are pinned at fixed
			// fractions of the same limit to keep the parallax. For a 2000-wide map, bigMap1 goes
			// to about -101.4, bigMap2 to about -450.7 and bigMap3 to -604.8.
			if (bigMap.getX() + bigMapOX < -(map.getWidth() - 848)) {
				bigMap.setPosition(-(map.getWidth() - 848), 0);
				bigMapStep.setPosition(-(map.getWidth() - 848), 0);
				bigMapButton.setPosition(-(map.getWidth() - 848), 0);
				bigMap1.setPosition(
						(float) (-(map.getWidth() - 848) * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (-(map.getWidth() - 848) * 0.39123576), 0);
				bigMap3.setPosition((float) (-(map.getWidth() - 848) * 0.525), 0);
				bigMapParticle.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() + bigMapOX > 0) {
				bigMap.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMap3.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				// Base, step, button and particle layers move by the full drag delta. The three
				// detail layers move by 0.088, 0.391 and 0.525 of it, so they scroll slower as
				// parallax.
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				bigMap1.setPosition(
						(float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
				bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525),
						0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

			}
		}

		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			isBigMapDragged = false;

			if (bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0) {
				return;
			}
			if (bigMap.getX() == 0 && bigMapOX > 0) {
				return;
			}
			// Only bigMap is clamped on this branch; the other layers keep their positions.
			if (bigMap.getX() < -(map.getWidth() - 848)) {
				bigMap.setPosition(-(map.getWidth() - 848), 0);
			} else if (bigMap.getX() > 0) {
				bigMap.setPosition(0, 0);
				bigMapButton.setPosition(0, 0);
				bigMapStep.setPosition(0, 0);
				bigMap1.setPosition(0, 0);
				bigMap2.setPosition(0, 0);
				bigMap3.setPosition(0, 0);
				bigMapParticle.setPosition(0, 0);
			} else {
				bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
				bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
				bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
				bigMap1.setPosition(
						(float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
				bigMap2.setPosition(
						(float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
				bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525),
						0);
				bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

				Action move, moveS, moveB, moveM1, moveM2, moveM3, moveP;
				// Fling: the release delta is projected 15 times further and animated over 0.5s.
				// The bounds here use a fixed -5705 rather than the map-width limit. For example,
				// with x = -1000 and a delta of -20, the target is -1000 - 20 - 300 = -1320.
				if (bigMap.getX() + bigMapOX + bigMapOX * 15 < 0
						&& bigMap.getX() + bigMapOX + bigMapOX * 15 > -5705) {
					move = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveS = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveB = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
					moveM1 = Actions.moveBy(
							(float) (bigMapOX * 15 * 0.08799299), 0, 0.5f,
							Interpolation.pow5Out);
					moveM2 = Actions.moveBy(
							(float) (bigMapOX * 15 * 0.39123576), 0, 0.5f,
							Interpolation.pow5Out);
					moveM3 = Actions.moveBy((float) (bigMapOX * 15 * 0.525), 0,
							0.5f, Interpolation.pow5Out);
					moveP = Actions.moveBy(bigMapOX * 15, 0, 0.5f,
							Interpolation.pow5Out);
				} else if (bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0) {
					move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveS = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveB = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM1 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM2 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveM3 = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					moveP = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
				} else {
					move = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveS = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveB = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
					moveM1 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.08799299), 0,
							0.5f, Interpolation.pow5Out);
					moveM2 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.39123576), 0,
							0.5f, Interpolation.pow5Out);
					moveM3 = Actions.moveTo(
							(float) (-(map.getWidth() - 848) * 0.525), 0, 0.5f,
							Interpolation.pow5Out);
					moveP = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f,
							Interpolation.pow5Out);
				}
				// All seven layers get their own action instance, because one Action cannot be
				// shared between actors.
				bigMap1.addAction(moveM1);
				bigMap2.addAction(moveM2);
				bigMap3.addAction(moveM3);
				bigMapParticle.addAction(moveP);
				bigMapStep.addAction(moveS);
				bigMapButton.addAction(moveB);
				bigMap.addAction(move);
			}
			// Reset so a touchUp without a new drag applies no leftover delta.
			bigMapX = 0;
			bigMapOX = 0;
		}
	};

	private boolean isBuyMenu = false;
	private final int INTERVAL_TIME = 10;
	private int saleCostNum = 0;
	String[] saleStrings = { "\u68a6\u6bd4\u4f18\u65af",
			"\u4e9a\u7279\u8fea\u65af\u6298\u6263", "\u8d5b\u7f57\u6298\u6263",
			"\u94a2\u94c1\u5929\u7403\u6298\u6263",
			"\u8d1d\u5229\u4e9a\u6298\u6263",
			"\u96f7\u6b27\u72ee\u738b\u6298\u6263" };
	private boolean isBeginDragged = false;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;
	private boolean isPetChoiceDragged = false;
	private int[] petRadom2 = { 18, 61, 4, 17, 19, 12, 15, 6, 25, 44, 52, 34,
			29, 38, 2, 63, 16, 35, 45, 67, 48, 21, 64, 50, 22, 65, 11, 62, 39,
			57, 40, 68, 27, 41, 42, 58 };
	private int[] petRadom1 = { 5, 3, 7, 100, 0, 94, 30, 20, 26, 23, 10, 95,
			104, 105, 33, 14, 37, 53, 93, 107, 56, 99, 66, 43, 46, 102, 108,
			28, 69, 96, 71, 51, 49, 106, 74, 103, 109, 97, 76, 77, 84, 110, 85,
			60, 79, 82, 87, 90, 98, 92, 101 };
	private boolean bool_head = false;
	boolean isNotice = false;
	private boolean istitlepage = true;
	private boolean isOpenRank = false;
	boolean isDebug = true;

	@Override
	public void init() {// 初始化
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isCanTouch = true;
		}
		me = this;

		MySwitch.isSDKRanking = false;
		/** 第一步：执行界面初始化工作 **/
		GStage.clearAllLayers();
		/** 初始化游戏数据 **/
		initData();
		// With is4Sdk, the switch value is written into the save. Otherwise the saved choice
		// overrides the switch.
		if (MySwitch.is4Sdk) {
			MyData.gameData.setIsUseMMSDK(MySwitch.isMMSDK);
			GRecord.writeRecord(0, MyData.gameData);
		} else {
			MySwitch.isMMSDK = MyData.gameData.getIsUseMMSDK();
		}
		medalJudge();
		switch (modelType) {
		default:// 开场界面

			initTitlePage();
			if(MySwitch.isWDJ){
				GMain.payInter.WDJAdvertisement(1);
			}
			
			
			// Returns false when today is not the stored first-landing date. That case resets the
			// daily energy flags and grants the login award.
			if (!judgeWhatDay()) {
				// 当天第一次登录
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(
						Calendar.DATE));
				MyData.gameData.setFirstlandingMounth(Calendar.getInstance()
						.get(Calendar.MONTH) + 1);
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(
						Calendar.YEAR));

				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(false);

				loginAward();
				addLoginAward();

				// An empty player name means no profile was created yet, so head selection is
				// offered on the first login of the day.
				if (MyData.gameData.getPlayerName().equals("")) {
					initChoiceHead();
				}
				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			} else if (!isFirstLand) {
				// 不是当天第一次登录，本次运行首次进入
				isFirstLand = true;
				if (!MyData.gameData.isGetNewYearLiBao2()
						&& MySwitch.isActiveLiBao) {
					initGetNewYearLiBao();
				} else if (MySwitch.isGGLiBaoShow
						&& !MyData.gameData.isBuyTiYanLiBao()) {
					initTYLiBao(true);
				}
				if (MySwitch.isNotice) {// 公告
					initNotice(false);
				}
				if (MySwitch.is360) {
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {
					GMain.payInter.TencentSDK(3);
				}
			}
			checkAddPower();
			if (MySwitch.isStatistics) {
				String[] dates = { "0:00-6:00", "6:00-9:00", "9:00-12:00",
						"12:00-15:00", "15:00-18:00", "18:00-21:00",
						"21:00-24:00" };
				// Both bounds use after/before, so a time exactly on a slot boundary, such as
				// 09:00, matches no slot.
				for (int i = 0; i < dates.length; i++) {
					// Parsing an "HH:mm" string drops the date, which lets only the time of day be
					// compared against the slot bounds.
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); // 输入的日期格式
					String currentDate = sdf.format(new Date());// 当前日期
					String[] dateArr = dates[i].split("-");
					try {
						Date currDate = sdf.parse(currentDate);
						Date startDate = sdf.parse(dateArr[0]);
						Date endDate = sdf.parse(dateArr[1]);
						if (currDate.after(startDate)
								&& currDate.before(endDate)) {
							GMain.payInter.updateSpend("登录时间段" + i);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

			break;
		case 1:// 大图
			GSound.initMusic("bigmap.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();// 加载第一视图菜单层
			initBigMap();// 内容：大地图主纹理|动画|选择按钮
			initBeginBottom(true);// 加载第二视图场景框
			break;
		case 2:// 游戏界面
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initMenuBar();// 加载第一视图菜单层
			initButtom();// 加载第二视图场景框
			if (isPkMode) {
				initPkRoom();
			} else {
				leftAddition();
				initItem();// 加载第二视图选择框
			}
			break;
		}

		if (MyTvSwitch.isTV) {
			handMove();
		}
		addBackListener();
	}

	public void handMove() {
		float mouseX;
		float mouseY;
		if (MyTvSwitch.isOnlyButton) {
			mouseX = MyTvSwitch.tvOkX;
			mouseY = MyTvSwitch.tvOkY;
		} else {
			mouseX = MyTvSwitch.xTV;
			mouseY = MyTvSwitch.yTV;
		}
		// Remove the previous cursor before making a new one, so repeated init does not stack
		// cursors.
		if (handImage != null) {
			removeMove();
		}
		// create is called twice and only the second sprite is kept in handImage.
		handImage = ui_TVselect.create(mouseX, mouseY, null);
		handImage = ui_TVselect.create(mouseX, mouseY, null);
		GStage.addToLayer(GLayer.most, handImage);
	}

	private void checkAddPower() {
		if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
			String[] dates = { "12:00-14:00", "18:00-20:00" };
			for (int i = 0; i < dates.length; i++) {
				// Skip windows already claimed today. && binds tighter than ||, so each flag is
				// checked only for its own index.
				if (i == 0 && MyData.gameData.isGetPower1() || i == 1
						&& MyData.gameData.isGetPower2()) {
					continue;
				}
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm"); // 输入的日期格式
				String currentDate = sdf.format(new Date());// 当前日期
				String[] dateArr = dates[i].split("-");
				try {
					Date currDate = sdf.parse(currentDate);
					Date startDate = sdf.parse(dateArr[0]);
					Date endDate = sdf.parse(dateArr[1]);
					// Each window grants 5 energy once per day. The flag and the record are saved
					// right away so a restart cannot claim the window again.
					if (currDate.after(startDate) && currDate.before(endDate)) {
						MyData.gameData.setPower(MyData.gameData.getPower() + 5);

						hint("获得5能量！", MyMainMenu.buyFont, new Color(1f, 1f, 1f,
								1f), 60);
						if (i == 0) {
							MyData.gameData.setGetPower1(true);
						}
						if (i == 1) {
							MyData.gameData.setGetPower2(true);
						}
						GRecord.writeRecord(0, MyData.gameData);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void addBackListener() {
		boolean isActiveMenu = false;
		// The back key listener is registered only when not on TV.
		if (!MyTvSwitch.isTV) {
			GDevice.setDeviceKeyListener(new int[] {},
					new GDevice.GDeviceKeyListener(true, isActiveMenu) {
						@Override
						public void runCustomKey(int key) {
						}

						@Override
						public void runMenuKey() {
						}

						@Override
						public void runBackKey() {
							switch (modelType) {
							case 0:
								exitGame();
								break;
							// Modes 2 and 1 both fall through to backListener. Any other mode
							// ignores the back key.
							case 2:

							case 1:
								backListener();
								break;
							default:

								break;
							}
						}
					});

		}
	}

}
