/*
 * Hosts a libGDX game in an Android activity and turns remote-control and D-pad keys into
 * synthetic touch events. onKeyDown and onKeyUp read static flags on MyMainMenu, MyRank,
 * MyTvSwitch and MySwitch to choose a target point in an 848 by 480 design space and store it in x
 * and y. The setMouse methods then scale that point to the screen and dispatch it as a touch.
 * Cursor moves walk MyTvSwitch.position_arr through beginID and report back to the scene through
 * handMove. Lifecycle callbacks are forwarded to Z9SDK and TalkingDataGA, and a static Handler
 * relays numbered messages to the SDKInterface built in onCreate.
 */
package com.sg.branodor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MyRoleChooseGroup;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.tendcloud.tenddata.TalkingDataGA;
import com.z9.sdk.Z9SDK;

import java.io.File;

public class MainActivity extends AndroidApplication {

	/**
	 * Screen width in pixels, used to scale design x. It is assigned only when MyTvSwitch.isTV is
	 * true in onCreate; otherwise it stays 0 and every synthetic touch lands at x 0.
	 */
	private int gameW;
	/**
	 * Screen height in pixels, used to scale design y. Like gameW, it is set only in TV mode and
	 * is 0 otherwise.
	 */
	private int gameH;
	/**
	 * Current target point in the 848 by 480 design space. All key branches share it, and
	 * setMouseDown and setMouseUp read it.
	 */
	public float x;
	public float y;
	/**
	 * Step in design units subtracted from x when LEFT is released during a ranking run with
	 * isMove set.
	 */
	int deta = 20;
	/**
	 * Static handle to the live activity, set first thing in onCreate. refreshPNG uses it, so that
	 * method throws if called before onCreate.
	 */
	static MainActivity me;
	static SDKInterface sdkInterface;
	/**
	 * sdkInterface is only assigned in onCreate, so messages handled before then throw. what 0
	 * needs an Integer in obj; 1 and 2 do nothing; 3 and 4 pass "0" and "1" to updataPlayer.
	 */
	public static Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// The cast and unboxing throw if obj is null or not an Integer.
				int t = (Integer) msg.obj;
				sdkInterface.sendMessage(t);
			} else if (msg.what == 1) {

			} else if (msg.what == 2) {

			} else if (msg.what == 3) {
				sdkInterface.updataPlayer("0");
			} else if (msg.what == 4) {
				sdkInterface.updataPlayer("1");
			}

		}
	};

	/**
	 * The game is initialized before payInter and the menu dialog hook are installed. The dialog's
	 * setName reads sdkInterface only when it is called, so it works once the assignment below has
	 * run.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		me = this;

		initialize(new GMain(), cfg);

		GMain.payInter = new AndroidPay(me);

		MyMainMenu.dialog = new GDialog() {
			@Override
			public void setName() {
				sdkInterface.setName();
			}
		};

		sdkInterface = new SDKMessage(me);
		sdkInterface.initSDK();
		sdkInterface.changeSwitch();

		// Screen size is captured only after changeSwitch has run and only in TV mode; all scaling
		// in the setMouse methods depends on it.
		if (MyTvSwitch.isTV) {

			// 获取屏幕的宽和高
			WindowManager wm = this.getWindowManager();
			gameW = wm.getDefaultDisplay().getWidth();
			gameH = wm.getDefaultDisplay().getHeight();
		}
		
		Z9SDK.getInstance().onCreate(savedInstanceState);

	}

	/**
	 * Each SDK hook runs before the framework's own handler, so the SDK sees the event first.
	 */
	public void onBackPressed() {
		Z9SDK.getInstance().onBackPressed();		
		super.onBackPressed();// 如果屏蔽，则物理返回键失效
	}

	protected void onNewIntent(Intent intent) {
		Z9SDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	protected void onRestart() {
		Z9SDK.getInstance().onRestart();
		super.onRestart();
	}

	protected void onDestroy() {
		Z9SDK.getInstance().onDestroy();
		super.onDestroy();
	}

	/**
	 * If GMessage.isCanSend is false when the activity stops, a failure is reported through
	 * GMessage.sendFail before the normal stop.
	 */
	protected void onStop() {
		if (!GMessage.isCanSend) {
			GMessage.sendFail();
		}
		super.onStop();
	}

	/**
	 * Analytics and SDK are paused before the activity itself; onResume resumes them in the same
	 * order.
	 */
	protected void onPause() {
		TalkingDataGA.onPause(me);
		Z9SDK.getInstance().onPause();
		super.onPause();
	}

	protected void onResume() {
		TalkingDataGA.onResume(me);
		Z9SDK.getInstance().onResume();
		super.onResume();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Z9SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 刷新图库
	 * 
	 * @param pngString
	 */
	public static void refreshPNG(String pngString) {
		// Builds a media-scanner broadcast for the file at the given path and sends it through the
		// static activity.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(pngString));
		intent.setData(uri);
		me.sendBroadcast(intent);
	}

	/**
	 * Index in position_arr that the cursor held before the current D-pad move; the
	 * screen-specific rules compare against it to trigger paging and band jumps.
	 */
	private int presentID = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			return super.onKeyDown(keyCode, event);
		} else if (MyMainMenu.isOpenActivityKey) {// 开启限时抢购
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				setMouseDown();
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				x = 720;
				y = 225;

				MyTvSwitch.tvOkX = x;
				MyTvSwitch.tvOkY = y;
				if (MyMainMenu.me != null) {
					MyMainMenu.me.handMove();
				} else if (MyRank.me != null) {
					MyRank.me.handMove();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				x = 630;
				y = 410;

				MyTvSwitch.tvOkX = x;
				MyTvSwitch.tvOkY = y;
				if (MyMainMenu.me != null) {
					MyMainMenu.me.handMove();
				} else if (MyRank.me != null) {
					MyRank.me.handMove();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				x = 320;
				y = 410;

				MyTvSwitch.tvOkX = x;
				MyTvSwitch.tvOkY = y;
				if (MyMainMenu.me != null) {
					MyMainMenu.me.handMove();
				} else if (MyRank.me != null) {
					MyRank.me.handMove();
				}
				break;
			}
			return true;
		} else if (MyMainMenu.isStartCheckBox) {// 开启寻宝签到抢购
			// In the check-box overlay there are only two targets: DOWN or RIGHT goes to 508,338,
			// and UP or LEFT goes to 308,338.
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				setMouseDown();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				x = 508;
				y = 338;

				MyTvSwitch.tvOkX = x;
				MyTvSwitch.tvOkY = y;
				if (MyMainMenu.me != null) {
					MyMainMenu.me.handMove();
				} else if (MyRank.me != null) {
					MyRank.me.handMove();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_LEFT:
				x = 308;
				y = 338;

				MyTvSwitch.tvOkX = x;
				MyTvSwitch.tvOkY = y;
				if (MyMainMenu.me != null) {
					MyMainMenu.me.handMove();
				} else if (MyRank.me != null) {
					MyRank.me.handMove();
				}
				break;
			}
			return true;
		} else {
			// Debounce: outside tutorial, ranking and single-button modes, the first press clears
			// isCanKeyDown. Repeats from a held key then do nothing until onKeyUp sets it back.
			if (isCanKeyDown) {
				if (MyTvSwitch.isTVTeach || MySwitch.isSDKRanking || MyTvSwitch.isOnlyButton) {

				} else {
					if (!isCanKeyDown) {
						return true;
					}
					isCanKeyDown = false;
				}
				// Single-button mode keeps its cursor in tvOkX/tvOkY and list mode keeps it in
				// xTV/yTV. x and y start from that pair and are written back to it after the key
				// switch.
				if (MyTvSwitch.isOnlyButton) {
					x = MyTvSwitch.tvOkX;
					y = MyTvSwitch.tvOkY;
				} else {
					x = MyTvSwitch.xTV;
					y = MyTvSwitch.yTV;
				}

				if (MyTvSwitch.isTVTeach) { // 电视教程点击

					// Tutorial step 1 has no break, so on step 1 a DOWN press sends one touch at
					// the current point and a second one at 73,410.
					switch (MyTvSwitch.TvteachNum) {
					case 1: { // 主菜单

						switch (keyCode) {

						case KeyEvent.KEYCODE_DPAD_CENTER:
						case KeyEvent.KEYCODE_ENTER:
							setMouseDown();
							break;
						case KeyEvent.KEYCODE_DPAD_UP:
							setMouseDown();
							break;
						case KeyEvent.KEYCODE_DPAD_DOWN:
							setMouseDown();
							break;
						case KeyEvent.KEYCODE_DPAD_RIGHT:
							setMouseDown();
							break;
						case KeyEvent.KEYCODE_DPAD_LEFT:
							setMouseDown();
							break;
						}
					}
						// 继续执行下一分支

					case 2:// 背包
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_DPAD_DOWN:
							x = 73;
							y = 410;
							setMouseDown();
							break;
						}
						break;
					case 3:// 商城
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_DPAD_UP:
							x = 770;
							y = 410;
							setMouseDown();
							break;
						}
						break;
					case 4:// 神器
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_DPAD_UP:
							x = 770;
							y = 410;
							setMouseDown();
							break;
						}
						break;
					case 5:// 转盘
						switch (keyCode) {
						
						case KeyEvent.KEYCODE_DPAD_UP:
							x = 770;
							y = 410;
							setMouseDown();
							break;
						}
						break;
					case 6:// 头像挑战
						// Left and right only move the highlight between 620,430 and 237,430. This
						// path dereferences MyRank.me, so it needs a ranking scene to exist.
						switch (keyCode) {

						case KeyEvent.KEYCODE_DPAD_CENTER:
						case KeyEvent.KEYCODE_ENTER:
							setMouseDown();
							break;
						case KeyEvent.KEYCODE_DPAD_RIGHT:
							x = 620;
							y = 430;
							break;
						case KeyEvent.KEYCODE_DPAD_LEFT:
							x = 237;
							y = 430;
							break;
						}
						if (MyTvSwitch.isOnlyButton) {
							MyTvSwitch.tvOkX = x;
							MyTvSwitch.tvOkY = y;
						} else {
							MyTvSwitch.xTV = x;
							MyTvSwitch.yTV = y;
						}
						MyRank.me.handMove();
						break;
					}
				} else if (MyTvSwitch.isCanTouch) {
					// Key code 4 is the platform's back key. It and gamepad A both press the fixed
					// back-button area.
					switch (keyCode) {
					case KeyEvent.KEYCODE_BUTTON_A:
						setMouseBackDown();
						break;
					case 4:
						setMouseBackDown();
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
					case KeyEvent.KEYCODE_ENTER:

						// During a ranking run, select presses only while isMove is set. When
						// isItemBegin is also set, a second press goes to 422,240.
						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {
								setMouseDown();
							}
						} else {
							setMouseDown();
						}

						if (MyTvSwitch.isItemBegin && MySwitch.isSDKRanking) {
							x = 422;
							y = 240;
							setMouseDown();
						}
						break;

					case KeyEvent.KEYCODE_DEL:
						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {
								setMouseBackDown();
							}

						} else {
							setMouseBackDown();
						}
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						// In ranking with isMove, the cursor steps forward and wraps to 0, and the
						// break leaves the key switch. Without isMove, DOWN is the squat control:
						// it returns false while MyRank.go is off, which skips the write-back and
						// handMove. Otherwise it counts the press in squatPressedIndex.
						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {// 移动
								if (!MyTvSwitch.isOnlyButton) {
									presentID = MyTvSwitch.beginID;

									MyTvSwitch.beginID = presentID + 1;
									if (MyTvSwitch.beginID == MyTvSwitch.position_arr.size()) {
										MyTvSwitch.beginID = 0;
									}

									x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
									y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								}

								break;
							}
							if (!MyRank.go) {
								return false;
							}
							MyRank.squatPressedIndex++;

						} else {

							// Menu navigation advances beginID with wrap-around; for example, with
							// 10 entries, index 9 moves to 0.
							if (!MyTvSwitch.isOnlyButton) {
								presentID = MyTvSwitch.beginID;

								MyTvSwitch.beginID = presentID + 1;

								if (MyTvSwitch.beginID >= MyTvSwitch.position_arr.size()) {
									MyTvSwitch.beginID = 0;
								}

								// The level screen replaces the wrap with three bands whose edges
								// shift by one when isBuyTiYanLiBao is true. With 20 entries and
								// the flag false: presentID 13 or more goes to 0, below 6 goes to
								// 12, and 6 to 12 goes to 13.
								if (MyTvSwitch.screenPosition == 1) {// 关卡
									if (presentID > MyTvSwitch.position_arr.size()
											- (MyData.gameData.isBuyTiYanLiBao() ? 7 : 8)) {
										MyTvSwitch.beginID = 0;
									} else if (presentID < 6) {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size()
												- (!MyData.gameData.isBuyTiYanLiBao() ? 8 : 7);

									} else {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size()
												- (MyData.gameData.isBuyTiYanLiBao() ? 6 : 7);

									}
								}

								// Leaving index size-5 downward on screen 2 pages items with
								// changeItem(false). On screen 6, leaving index 5 switches the
								// medal group.
								if (MyTvSwitch.screenPosition == 2) {// 背包
									if (presentID == MyTvSwitch.position_arr.size() - 5) {
										MyMainMenu.me.changeItem(false);
									}
								}

								if (MyTvSwitch.screenPosition == 6) {// 头像
									if (presentID == 5) {
										MyMainMenu.me.changeMedalGroup();
									}
								}

								x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
								y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
							}
						}
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
						// In ranking without isMove, UP is jump. It returns false while a rush
						// timer is positive or a fly-end or death-fly phase is on. Otherwise the
						// role jumps; if gliding is allowed, the press is counted and glideTime
						// starts at 2 when it was 0 and glideOneTime is set.
						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {// 移动
								if (!MyTvSwitch.isOnlyButton) {
									presentID = MyTvSwitch.beginID;

									MyTvSwitch.beginID = presentID - 1;
									if (MyTvSwitch.beginID < 0) {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
									}

									x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
									y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								}
								break;
							}
							if (MyRank.itemTime_rush > 0 || MyRank.me.flyEnd || MyRank.isDeathFlyTime) {
								return false;
							}
							MyRank.role.toJump();
							if (MyData.gameData.isCanGilde()) {
								MyRank.glidePressedIndex++;
								if (MyRank.me.glideTime == 0 && MyRank.glideOneTime) {
									MyRank.me.glideTime = 2;
								}
							}
						} else {
							if (!MyTvSwitch.isOnlyButton) {
								presentID = MyTvSwitch.beginID;
								MyTvSwitch.beginID = presentID - 1;
								if (MyTvSwitch.beginID < 0) {
									MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
								}

								// Level-screen UP bands mirror DOWN. With 20 entries and
								// isBuyTiYanLiBao false: presentID above 12 goes to 12, below 6
								// goes to 13, and otherwise to 0.
								if (MyTvSwitch.screenPosition == 1) {// 关卡
									if (presentID > MyTvSwitch.position_arr.size()
											- (MyData.gameData.isBuyTiYanLiBao() ? 7 : 8)) {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size()
												- (!MyData.gameData.isBuyTiYanLiBao() ? 8 : 7);
									} else if (presentID < 6) {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size()
												- (MyData.gameData.isBuyTiYanLiBao() ? 6 : 7);

									} else {
										MyTvSwitch.beginID = 0;
									}
								}

								// On screen 2, moving up from index size-8 pages items back with
								// changeItem(true).
								if (MyTvSwitch.screenPosition == 2) {// 背包
									if (presentID == MyTvSwitch.position_arr.size() - 8) {
										MyMainMenu.me.changeItem(true);
									}
								}
								x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
								y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
							}
						}

						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						// In ranking, LEFT acts only with isMove. In single-button mode it picks
						// the left point of the start or skip button by onlyButtonID; other ids
						// keep the current point.
						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {// 移动
								if (!MyTvSwitch.isOnlyButton) {
									presentID = MyTvSwitch.beginID;

									MyTvSwitch.beginID = presentID - 1;
									if (MyTvSwitch.beginID < 0) {
										MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
									}

									x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
									y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								} else {
									switch (MyTvSwitch.onlyButtonID) {
									case 2:// 开始游戏按钮
										x = 348;
										y = 295;
										break;

									case 3:// 跳过按钮
										x = 325;
										y = 240;
										break;
									}
								}
								break;
							}
						} else {
							if (!MyTvSwitch.isOnlyButton) {
								presentID = MyTvSwitch.beginID;

								MyTvSwitch.beginID = presentID - 1;
								if (MyTvSwitch.beginID < 0) {
									MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
								}

								// The shop screen scrolls left when leaving index 6. After the
								// move, screen 15 swaps the debris group when the new target x is
								// right of 535 or left of 325.
								if (MyTvSwitch.screenPosition == 5) {// 商店
									if (presentID == 6) {
										MyMainMenu.me.tvShopMoveLeft();
									}
								}

								x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
								y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								if (MyTvSwitch.screenPosition == 15) {// 翅膀碎片
									if (MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() > 535
											|| MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() < 325) {
										MyRoleChooseGroup.me.changeDebrisGroup();
									}
								}
							} else {
								// Single-button LEFT jumps to a fixed point chosen by
								// onlyButtonID; ids without a case keep the current point.
								switch (MyTvSwitch.onlyButtonID) {
								case 1:// 底部商店按钮
									x = 275;
									y = 420;
									break;

								case 4:// swtichDialog取消
									x = 304;
									x = 390;
									// 继续执行下一分支

								case 5:// swtichDialog确认
									x = 284;
									y = 386;
									break;
								}
							}
						}

						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:

						if (MySwitch.isSDKRanking) {
							if (MyTvSwitch.isMove) {// 移动
								if (!MyTvSwitch.isOnlyButton) {
									presentID = MyTvSwitch.beginID;

									MyTvSwitch.beginID = presentID + 1;
									if (MyTvSwitch.beginID == MyTvSwitch.position_arr.size()) {
										MyTvSwitch.beginID = 0;
									}

									x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
									y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								} else {
									switch (MyTvSwitch.onlyButtonID) {
									case 2:// 开始游戏按钮
										x = 548;
										y = 295;
										break;

									case 3:// 跳过按钮
										x = 525;
										y = 240;
										break;
									}
								}
								break;
							}
						} else {
							if (!MyTvSwitch.isOnlyButton) {
								presentID = MyTvSwitch.beginID;

								MyTvSwitch.beginID = presentID + 1;
								if (MyTvSwitch.beginID >= MyTvSwitch.position_arr.size()) {
									MyTvSwitch.beginID = 0;
								}

								// The shop screen scrolls right when leaving index 8, and screen
								// 15 applies the same debris-group rule as LEFT.
								if (MyTvSwitch.screenPosition == 5) {// 商店
									if (presentID == 8) {
										MyMainMenu.me.tvShopMoveRight();
									}
								}

								x = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
								y = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
								if (MyTvSwitch.screenPosition == 15) {// 翅膀碎片
									if (MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() > 535
											|| MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() < 325) {
										MyRoleChooseGroup.me.changeDebrisGroup();
									}
								}
							} else {
								// Single-button RIGHT resets beginID to 0 before picking its fixed
								// point, so a later return to list mode starts at the first entry.
								MyTvSwitch.beginID = 0;
								switch (MyTvSwitch.onlyButtonID) {
								case 1:// 底部商店按钮
									x = 585;
									y = 420;

									break;

								case 4:// swtichDialog取消
									x = 585;
									y = 391;
									// 继续执行下一分支

								case 5:// swtichDialog确认
									x = 574;
									y = 386;
									break;
								}
							}
						}
						break;
					}
					// The new point is written back to the pair it came from. Ranking refreshes
					// the highlight only with isMove; menus always refresh through MyMainMenu.me.
					if (MyTvSwitch.isOnlyButton) {
						MyTvSwitch.tvOkX = x;
						MyTvSwitch.tvOkY = y;
					} else {
						MyTvSwitch.xTV = x;
						MyTvSwitch.yTV = y;
					}

					if (MySwitch.isSDKRanking) {// ranking游戏中

						if (MyTvSwitch.isMove) {
							MyRank.me.handMove();
						}

					} else {
						MyMainMenu.me.handMove();
					}
				} else {
					// With touch off and no tutorial, only back and DEL do anything, and only on
					// the CG screen.
					if (keyCode == 4 || keyCode == KeyEvent.KEYCODE_DEL) {
						if (MyTvSwitch.isCGScreen) {
							setMouseBackDown();
						}
					}
				}
			}
			return true;
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Follows onKeyDown's branch order and completes the touch started there. Unlike
		// onKeyDown, every key reaches super at the end. isCanKeyDown is re-armed only outside the
		// two overlays.
		if (MyMainMenu.isOpenActivityKey) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				setMouseUp();
				break;
			}
		} else if (MyMainMenu.isStartCheckBox) {
			switch (keyCode) {

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				setMouseUp();
				break;
			}
		} else {
			if (MyTvSwitch.isTVTeach) {
				// In the tutorial, step 2 releases DOWN at 73,410 to match its press, and step 6
				// repeats the left and right highlight moves. Other steps send no release.
				switch (MyTvSwitch.TvteachNum) {

				case 2: // 装备
					switch (keyCode) {
					
					case KeyEvent.KEYCODE_DPAD_DOWN:
						x = 73;
						y = 410;
						setMouseUp();
						break;
					}
					break;
				case 6:// 头像挑战
					switch (keyCode) {

					case KeyEvent.KEYCODE_DPAD_CENTER:
					case KeyEvent.KEYCODE_ENTER:
						setMouseUp();
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						x = 620;
						y = 430;
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						x = 237;
						y = 430;
						break;
					}
					if (MyTvSwitch.isOnlyButton) {
						MyTvSwitch.tvOkX = x;
						MyTvSwitch.tvOkY = y;
					} else {
						MyTvSwitch.xTV = x;
						MyTvSwitch.yTV = y;
					}
					MyRank.me.handMove();
					break;
				}
			} else if (MyTvSwitch.isCanTouch) {

				switch (keyCode) {

				case KeyEvent.KEYCODE_BUTTON_A:
					setMouseBackUp();
					break;

				case 4:
					setMouseBackUp();
					break;

				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
					if (MySwitch.isSDKRanking) {
						if (MyTvSwitch.isMove) {
							setMouseUp();
						}

					} else {
						setMouseUp();
					}

					break;
				case KeyEvent.KEYCODE_DEL:
					if (MySwitch.isSDKRanking) {
						if (MyTvSwitch.isMove) {
							setMouseBackUp();
						}

					} else {
						setMouseBackUp();
					}
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					// Releasing DOWN in ranking resets the squat count. On the level screen, an
					// entry past x 810 resets the big map and sets mapMove to mapMoveOne before
					// initBigMapMove applies it.
					if (MySwitch.isSDKRanking) {
						MyRank.squatPressedIndex = 0;
					} else {
						if (!MyTvSwitch.isOnlyButton) {
							if (MyTvSwitch.screenPosition == 1) {// 关卡
								if (MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() > 810) {
									MyMainMenu.me.initBigMapMoveZero();
									MyTvSwitch.mapMove = MyTvSwitch.mapMoveOne;
									MyMainMenu.me.initBigMapMove();
								}
							}
						}
					}
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
					// Releasing UP in ranking clears the glide counters and, for the glide role,
					// clears canNotDown. The menu side repeats the level-screen map reset used by
					// DOWN.
					if (MySwitch.isSDKRanking) {
						if (MyData.gameData.isCanGilde()) {
							MyRank.glidePressedIndex = 0;
							MyRank.glideOneTime = false;
						}
						if (MyRank.role.getName().equals("glide")) {
							MyRank.me.canNotDown = false;
						}
					} else {
						if (!MyTvSwitch.isOnlyButton) {
							if (MyTvSwitch.screenPosition == 1) {// 关卡
								if (MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() > 810) {
									MyMainMenu.me.initBigMapMoveZero();
									MyTvSwitch.mapMove = MyTvSwitch.mapMoveOne;
									MyMainMenu.me.initBigMapMove();
								}
							}
						}
					}
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					// Releasing LEFT in ranking nudges x left by deta when isMove is set.
					// Otherwise it sends a release at 50,220.
					if (MySwitch.isSDKRanking) {
						if (MyTvSwitch.isMove) {
							x = x - deta;
						} else {
							x = 50;
							y = 220;
							setMouseUp();
						}
					} else {
						if (!MyTvSwitch.isOnlyButton) {
							// At the band edge size minus 7 or 8, an entry past 810 resets the
							// map. After that, x below 50 scrolls the map with mapMove 400, and
							// any other x sets mapMove to 0.
							if (MyTvSwitch.screenPosition == 1) {// 关卡
								if (MyTvSwitch.beginID == MyTvSwitch.position_arr.size()
										- (MyData.gameData.isBuyTiYanLiBao() ? 7 : 8)) {
									if (MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX() > 810) {
										MyMainMenu.me.initBigMapMoveZero();
										MyTvSwitch.mapMove = MyTvSwitch.mapMoveOne;
										MyMainMenu.me.initBigMapMove();
									}
								}
								if (x < 50) {
									MyTvSwitch.mapMove = 400;
									MyMainMenu.me.initBigMapMove();
								} else {
									MyTvSwitch.mapMove = 0;
								}
							}
						}
					}
					break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					if (MySwitch.isSDKRanking) {
						// Releasing RIGHT in ranking triggers a rush when unlock slot 6 is 1, the
						// run is not over, the status is neither ST_USEITEM nor ST_OVER, and no
						// rush is active. On first use it shows teachRush and clears the flag
						// instead. Below 10 diamonds it only shows a hint. Each break leaves the
						// key switch.
						if (!MyTvSwitch.isMove) {
							if (MyData.gameData.getUnlock()[6] == 1 && !MyRank.isRankOver
									&& MyRank.rankStatus != MyRank.ST_USEITEM && MyRank.rankStatus != MyRank.ST_OVER
									&& MyRank.itemTime_rush == 0) {// 检测冲刺

								if (MyData.gameData.isUseRushFirst()) {// 是否使用道具引导

									MyRank.me.teachRush();
									MyData.gameData.setUseRushFirst(false);
									break;
								}
								if (MyData.gameData.getDiamond() < 10) {
									MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
									break;
								}

								MyRank.eatItem_rush(7);
								if (MySwitch.isStatistics) {
									GMain.payInter.updateSpend("关卡冲刺");
								}
							}
						}
					} else {
						// On the level screen, entry 6 resets the map. x past 810 scrolls with
						// mapMove -400 and reloads x and y from xTV; otherwise mapMove is 0.
						if (MyTvSwitch.screenPosition == 1) {// 关卡界面
							if (MyTvSwitch.beginID == 6) {
								MyMainMenu.me.initBigMapMoveZero();
							}
							if (x > 810) {
								MyTvSwitch.mapMove = -400;
								MyMainMenu.me.initBigMapMove();
								x = MyTvSwitch.xTV;
								y = MyTvSwitch.yTV;
							} else {
								MyTvSwitch.mapMove = 0;
							}
						}
					}
					break;
				}
			} else {
				if (keyCode == 4) {
					if (MyTvSwitch.isCGScreen) {
						setMouseBackUp();
					}
				}
			}

			// In menu list mode on the level screen, x and y are restored from xTV and mapBeginID
			// records the current selection.
			if (!MySwitch.isSDKRanking && !MyTvSwitch.isOnlyButton) {

				if (MyTvSwitch.screenPosition == 1) {// 关卡界面
					x = MyTvSwitch.xTV;
					y = MyTvSwitch.yTV;

					MyTvSwitch.mapBeginID = MyTvSwitch.beginID;
				}
			}
			isCanKeyDown = true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Debounce flag: onKeyDown clears it in ordinary modes and onKeyUp sets it again.
	 */
	boolean isCanKeyDown = true;

	public void setMouseDown() {

		// Scales the design point in float arithmetic. On a 1920 by 1080 screen, 720,225 becomes
		// about 1630.19,506.25. The event time is one second after the down time, and the event is
		// recycled once dispatch returns.
		MotionEvent eventDown = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 1000,
				MotionEvent.ACTION_DOWN, x * gameW / 848, y * gameH / 480, 0);

		dispatchTouchEvent(eventDown);
		eventDown.recycle();

	}

	public void setMouseUp() {

		// Release counterpart of setMouseDown, using the same scaling; a press and release at the
		// same x,y reach the game as a tap.
		MotionEvent eventUp = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 1000,
				MotionEvent.ACTION_UP, x * gameW / 848, y * gameH / 480, 0);

		dispatchTouchEvent(eventUp);
		eventUp.recycle();
	}

	public void setMouseBackDown() {
		// The fixed back-button point 810,30 is scaled with int arithmetic, so it truncates: 1920
		// by 1080 gives 1833,67. This point ignores x and y.
		MotionEvent eventDown = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 1000,
				MotionEvent.ACTION_DOWN, gameW * 810 / 848, gameH * 30 / 480, 0);
		dispatchTouchEvent(eventDown);
		eventDown.recycle();

	}

	public void setMouseBackUp() {

		// Release at the same truncated back-button point, pairing with setMouseBackDown.
		MotionEvent eventUp = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 1000,
				MotionEvent.ACTION_UP, gameW * 810 / 848, gameH * 30 / 480, 0);

		dispatchTouchEvent(eventUp);
		eventUp.recycle();
	}

	boolean isDaMai = false;

}
