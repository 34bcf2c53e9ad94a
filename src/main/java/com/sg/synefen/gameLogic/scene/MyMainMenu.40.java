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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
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
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;

public class MyMainMenu extends GScreen
{
	/**
	 * True from opening a tip until its guide chain, if any, has finished.
	 */
	private boolean isTitle;//标记用户是否正在浏览弹框
	/**
	 * True only while an unlock tip is open. It decides whether closing starts a guide.
	 */
	private boolean isOpenLock;//标记用户是否在弹框过程中，并且开锁了
	public static boolean isPkMode;//标记当前模式是否为pk模式
	public static GParticleSystem particle_ui_xinshou1;
	public static BitmapFont buyFont;//弹框文字使用的公共字体
	private static float alpha = 1.0f;
	private GParticleSprite starFall, suo, xinshou, juqing, pkxinxi, tuhaochang, tiaozhan;//星星下落，解锁
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas helpAtlas;
	private MyNumber goldNum, zeroTimeNumber, timeM, timeS;
	public int goldNumber;
	private GParticleSystem particle_ui_suo2O, particle_ui_suo1O, particle_buyLuck, particle_starFall, particle_begin;//ui上的锁
	private GGroupEx powerGGroupEx, rightHint, act7, itemBuy;
	private GGroupEx pkRoomLeft;//用来放pk选场
	private Group teach;
	private MyImage egg, colon, maxPower;
	public int keyId;
	private Actor map;

	public static TextureAtlas anniuAtlas, publicAtlas, buyItemAtlas;
	private TextureAtlas medalAtlas, pkRoomAtlas;

	public static MyMainMenu me;
	public static int modelType;
	public static TimeCount timeCount;//时间机
	public static int rankId;
	public static Color mengBanColor;//用来在主界面弹框的时候设置蒙版颜色的使用所有代码的公共颜色变量
	public static int pkCost, pkCostType, pkGetRward;//pk模式消耗信息

	/**
	 * 弹出提示框，type决定提示内容；解锁新系统时，关闭弹框后进入对应的引导教学
	 */
	private void title(int type)
	{
		// On TV the OK button is the only focus target. The hand cursor is placed over it at
		// 426,382.
		if (MyTvSwitch.isTV)
		{
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 426f;
			MyTvSwitch.tvOkY = 382f;
			handMove();
		}
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the whole 848x480 stage, so touches behind the tip are blocked.
		mengban.createRectangle(true, 0f, 0f, 848f, 480f);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424f, 240f, 4);
		String buyString = null;
		isOpenLock = false;
		// Both flags are reset before the switch. isOpenLock becomes true only in the unlock
		// branches whose save flag is non-zero. isTitle stays true until the guide chain for this
		// type ends.
		isTitle = true;
		switch (type)
		{
			case 0:
				buyString = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：020-12345678\n客服邮箱：service@helpdesk.example\n客服QQ：123456789\n客服短信：13800000000\n客服微信：game_helpdesk";
				break;
			case 1:
				// Each unlockable type checks its own slot in the unlock array: type 1 uses slot
				// 1, 2 uses 2, 4 uses 3, 6 uses 5, 7 uses 6 and 8 uses 7. A zero slot only shows
				// when the system opens and starts no guide.
				if (MyData.gameData.getUnlock()[1] == 0)
				{
					buyString = "将会在第1关后开启。";
					break;
				}
				buyString = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
				isOpenLock = true;
				break;
			case 2:
				if (MyData.gameData.getUnlock()[2] == 0)
				{
					buyString = "将会在第2关后开启。";
					break;
				}
				buyString = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
				isOpenLock = true;
				break;
			case 3:
				buyString = "本道具只能在挑战模式和PK模式中使用~";
				break;
			case 4:
				if (MyData.gameData.getUnlock()[3] == 0)
				{
					buyString = "将会在第3关后开启。";
					break;
				}
				buyString = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
				isOpenLock = true;
				break;
			case 5:
				buyString = "    加油！本关是BOSS关。\n多吃激光道具和闪电球，打败大怪兽！";
				break;
			case 6:
				if (MyData.gameData.getUnlock()[5] == 0)
				{
					buyString = "将会在第5关后开启。";
					break;
				}
				buyString = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
				isOpenLock = true;
				break;
			case 7:
				if (MyData.gameData.getUnlock()[6] == 0)
				{
					buyString = "挑战模式将会在第6关后开启。";
					break;
				}
				buyString = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
				isOpenLock = true;
				break;
			case 8:
				if (MyData.gameData.getUnlock()[7] == 0)
				{
					buyString = "PK模式将会在第11关后开启。";
					break;
				}
				buyString = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
				isOpenLock = true;
				break;
			case 9:
				buyString = "    想要获得更多星星，\n不要忘了把奥特曼升级哦~";
				break;
			case 10:
				buyString = " 在强大的BOSS面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
				break;
			case 11:
				buyString = "    常用奥特之光，\n会有意想不到的好运呢~";
				break;
			case 12:
				buyString = "用有三段跳能力的贝利亚，\n比起其它奥特曼有更多玩法~";
				break;
			case 13:
				buyString = "你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
				break;
			case 14:
				buyString = "  即将面对超级BOSS，\n带上最强的阵容，出发吧~";
				break;
			case 100:
				buyString = "购买成功!!!~~~";
				break;
			default:
				break;
		}
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424f, 82f, 4);
		Label buyLabel = new Label(buyString, new Label.LabelStyle(buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel.setPosition(424f - buyLabel.getWidth() / 2f, 200f);
		// Type 0 has the longest text, so its label starts higher, at 130 instead of 200.
		if (type == 0)
		{
			buyLabel.setPosition(424f - buyLabel.getWidth() / 2f, 130f);
		}
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720f, 290f, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"), 356f, 366f,
				"yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		// The group grows from 0.3 to full size around 424,240, the centre of the 848x480 stage.
		Action scale = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424f, 240f);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		if (isOpenLock)
		{
			// The guide particle is created only for an unlock, and it is freed when the tip
			// closes.
			GEffectGroup particleEx_most = new GEffectGroup();
			GStage.addToLayer(GLayer.most, particleEx_most);
			xinshou = particle_ui_xinshou1.create(250f, 250f, particleEx_most);
		}
		yes.addListener(new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button)
			{
				// On TV the focus lock is released before closing, so the guide steps can move the
				// cursor.
				if (MyTvSwitch.isTV)
				{
					MyTvSwitch.isOnlyButton = false;
					handMove();
				}
				Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						@Override
						public boolean run(float delta, Actor actor) {
							// When isOpenLock is true, the tip closes into a step-by-step guide.
							// Each step is a teach overlay whose touchUp builds the next one.
							// isTitle is cleared only at the end of a chain, so the menu keeps
							// treating the tip as open the whole time.
							if (isOpenLock)
							{
								if (xinshou != null)
								{
									xinshou.free();
								}
								// type is captured from the title parameter, so every later step
								// of the chain follows the type of the tip that was opened.
								switch (type)
								{
									case 1:
									{
										// 成就系统引导
										GEffectGroup particleEx_most = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most);
										suo = particle_ui_suo1O.create(715f, 445f, particleEx_most);
										// touchDown must return true, or scene2d will not deliver
										// the matching touchUp that moves the guide forward.
										InputListener inputListener = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GStage.removeActor(GLayer.ui, teach);
												suo.free();
												GSound.playSound("u_btn_click.ogg");
												initMedal(true);
												InputListener inputListener = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GSound.playSound("u_get_coin.ogg");
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														if (MyTvSwitch.isTV)
														{
															MyTvSwitch.isTeachScreen = false;
															MyTvSwitch.isOnlyButton = false;
															handMove();
														}
														// The gold value is read fresh from the save data,
														// then shown and stored, so the reward adds to
														// whatever is current. For example, 350 becomes 450.
														goldNumber = MyData.gameData.getGold() + 100;
														goldNum.setNum(goldNumber);
														MyData.gameData.setGold(goldNumber);
														hint("恭喜获得100金币!", buyFont,
																new Color(1f, 1f, 1f, 1f), 60f);
														// Setting medal slot 1 to 2 marks its reward as
														// taken. The record is written right after, so the
														// reward is not granted twice after a restart.
														MyData.gameData.getMedalGet()[1] = 2;
														GRecord.writeRecord(0, MyData.gameData);
														refreshMedalNum();
														// The particle layer is cleared before the medal
														// panel is rebuilt without its teaching state.
														GStage.clearLayer(GLayer.particle);
														initMedal(false);
														GStage.removeActor(GLayer.top, teach);
														isTitle = false;
													}
												};
												teach(medalAtlas, "03", 699f, 173f, inputListener);
												GStage.addToLayer(GLayer.top, teach);
											}
										};
										teach(buyItemAtlas, "028", 690f, 410f, inputListener);
										GSound.playSound("opensystem.ogg");
										break;
									}
									case 2:
									{
										// 角色和坐骑系统引导
										GEffectGroup particleEx_most1 = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most1);
										GParticleSprite suo1 = particle_ui_suo2O.create(323f, 451f, particleEx_most1);
										GParticleSprite suo2 = particle_ui_suo2O.create(437f, 451f, particleEx_most1);
										InputListener inputListener1 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												suo1.free();
												suo2.free();
												Action action1 = Actions.delay(0.3f);
												changeBeginBottom();
												Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
													{
														@Override
														public boolean run(float delta, Actor actor) {
															GStage.clearLayer(GLayer.map);
															GStage.clearLayer(GLayer.sprite);
															initRoleChoice(true);
															InputListener inputListener = new InputListener()
															{
																@Override
																public boolean touchDown(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	return true;
																}

																@Override
																public void touchUp(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	MyData.gameData.setGold(MyData.gameData.getGold() + 100);
																	MyRoleChooseGroup.me.roleUpLev(0);
																	GStage.removeActor(GLayer.ui, teach);
																	// 短暂屏蔽全屏触摸
																	Actor as = new Actor();
																	as.setBounds(0f, 0f, 848f, 480f);
																	GStage.addToLayer(GLayer.top, as);
																	Action delay = Actions.delay(0.5f);
																	Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor actor) {
																				if (MyTvSwitch.isTV)
																				{
																					MyTvSwitch.isTeachScreen = false;
																					MyTvSwitch.isOnlyButton = false;
																					handMove();
																				}
																				isTitle = false;
																				GStage.removeActor(GLayer.top, as);
																				return true;
																			}
																		});
																	particleEx_most1.addAction(Actions.sequence(delay, remove));
																}
															};
															teach(roleChoiceAtlas, "108", 651f, 311f, inputListener);
															return true;
														}
													});
												Action action = Actions.sequence(action1, action2);
												act7.addAction(action);
												GStage.removeActor(GLayer.ui, teach);
											}
										};
										teach(buyItemAtlas, "021", 368f, 424f, inputListener1);
										// In this branch isTitle is cleared as soon as the first
										// guide overlay is shown, not at the end of the chain. The
										// last step clears it again.
										isTitle = false;
										GSound.playSound("opensystem.ogg");
										break;
									}
									case 3:
										isTitle = false;
										GSound.playSound("opensystem.ogg");
										break;
									case 4:
									{
										// 道具购买系统引导
										InputListener inputListener2 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												// rankId is set to 4 before rightAddition(4) builds
												// the right panel. It is set to 4 again after the
												// next overlay is shown.
												rankId = 4;
												rightAddition(4);
												changeBeginBottom();
												GStage.removeActor(GLayer.ui, teach);
												InputListener inputListener = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GSound.playSound("u_buttom.ogg");
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GStage.removeActor(GLayer.ui, teach);
														// rightHint slides down by a full screen height,
														// 480, in 0.3s. The left panel and item list are
														// built only after it has left.
														Action move = Actions.moveTo(0f, -480f, 0.3f,
																Interpolation.pow5In);
														Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
															{
																@Override
																public boolean run(float delta, Actor actor) {
																	leftAddition();
																	initItem();
																	changeBeginBottom();
																	// keyId 7 is set together with the item panel,
																	// before the next teach overlay.
																	keyId = 7;
																	GStage.removeActor(GLayer.ui, teach);
																	InputListener inputListener = new InputListener()
																	{
																		@Override
																		public boolean touchDown(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			GSound.playSound("u_buttom.ogg");
																			return true;
																		}

																		@Override
																		public void touchUp(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			GSound.playSound("u_holy.ogg");
																			particle_buyLuck.create(534f, 440f, itemBuy);
																			Action delay = Actions.delay(0.3f);
																			Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																				{
																					@Override
																					public boolean run(float delta, Actor actor) {
																						buyOpenWish(true);
																						GStage.removeActor(GLayer.ui, teach);
																						InputListener inputListener = new InputListener()
																						{
																							@Override
																							public boolean touchDown(InputEvent event,
																									float x, float y, int pointer,
																									int button)
																							{
																								return true;
																							}

																							@Override
																							public void touchUp(InputEvent event,
																									float x, float y, int pointer,
																									int button)
																							{
																								// 星星飞向体力栏
																								starFall = particle_starFall.create(12f, 12f);
																								// The star first moves 160 to the right in 0.1s,
																								// then arcs to the power bar at 711,445 over 0.9s.
																								Action move = Actions.moveBy(160f, 0f, 0.1f);
																								GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(711f,
																										445f, 600f, 130f, 0.9f,
																										Interpolation.pow2Out);
																								powerGGroupEx.addActor(starFall);
																								starFall.addAction(Actions.sequence(move,
																										moveToAction));
																								// The timer and countdown digits are shown only when
																								// power is exactly 5. In that case the max-power
																								// badge is hidden.
																								if (MyData.gameData.getPower() <= 5
																										&& MyData.gameData.getPower() == 5)
																								{
																									timeCount.setStop(false);
																									maxPower.setVisible(false);
																									timeM.setVisible(true);
																									colon.setVisible(true);
																									timeS.setVisible(true);
																									zeroTimeNumber.setVisible(true);
																								}
																								// This full-screen actor sits on top and swallows
																								// touches. It lasts for delay1 plus delay2, 1s plus
																								// 1.1s, which is about 2.1s. After that all layers
																								// are cleared and the rank screen opens.
																								Actor gs = new Actor();
																								gs.setBounds(0f, 0f, 848f, 480f);
																								GStage.addToLayer(GLayer.top, gs);
																								Action delay1 = Actions.delay(1f);
																								Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																									{
																										@Override
																										public boolean run(float delta, Actor actor) {
																											// starFall is a field and may already have been
																											// freed or replaced, so it is checked before
																											// freeing.
																											if (starFall != null)
																											{
																												starFall.free();
																											}
																											particle_begin.create(711f, 445f);
																											return true;
																										}
																									});
																								Action delay2 = Actions.delay(1.1f);
																								Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																									{
																										@Override
																										public boolean run(float delta, Actor actor) {
																											if (MyTvSwitch.isTV)
																											{
																												MyTvSwitch.isTeachScreen = false;
																												MyTvSwitch.isOnlyButton = false;
																												handMove();
																											}
																											isTitle = false;
																											GStage.clearAllLayers();
																											setScreen(GMain.rank);
																											return true;
																										}
																									});
																								Action seq1 = Actions.sequence(delay1, action1,
																										delay2, action3);
																								itemBuy.addAction(seq1);
																								// If the active value ends in 95, adding 5 lands on
																								// a multiple of 100, which grants one gift. For
																								// example, 195 becomes 200 and gives one gift. This
																								// step and the earlier purchase step each add 5.
																								if (MyData.gameData.getActiveValue() % 100 == 95)
																								{
																									MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
																								}
																								MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
																								GRecord.writeRecord(0, MyData.gameData);
																								GSound.playSound("mengbiyousi1.ogg");
																							}
																						};
																						teach(buyItemAtlas, "017", 602f, 413f, inputListener);
																						return true;
																					}
																				});
																			SequenceAction action = Actions.sequence(delay, action1);
																			itemBuy.addAction(action);
																			// This uses the same gift rule as the star step: a
																			// value ending in 95 crosses a hundred after the +5.
																			if (MyData.gameData.getActiveValue() % 100 == 95)
																			{
																				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
																			}
																			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
																			GRecord.writeRecord(0, MyData.gameData);
																		}
																	};
																	teach(buyItemAtlas, "014", 720f, 290f, inputListener);
																	return true;
																}
															});
														rightHint.addAction(Actions.sequence(move, remove));
													}
												};
												teach(buyItemAtlas, "056", 326f, 380f, inputListener);
												rankId = 4;
											}
										};
										teach(buyItemAtlas, "010000", 130f, 271f, inputListener2);
										break;
									}
									case 6:
									{
										// 宠物系统引导
										GEffectGroup particleEx_most2 = new GEffectGroup();
										GStage.addToLayer(GLayer.most, particleEx_most2);
										suo = particle_ui_suo2O.create(531f, 451f, particleEx_most2);
										GSound.playSound("opensystem.ogg");
										InputListener inputListener3 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												GSound.playSound("u_buttom.ogg");
												suo.free();
												Action action1 = Actions.delay(0.3f);
												changeBeginBottom();
												Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
													{
														@Override
														public boolean run(float delta, Actor actor) {
															GStage.clearLayer(GLayer.map);
															GStage.clearLayer(GLayer.sprite);
															initPetChoice(true);
															InputListener inputListener = new InputListener()
															{
																@Override
																public boolean touchDown(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	return true;
																}

																@Override
																public void touchUp(InputEvent event, float x,
																		float y, int pointer, int button)
																{
																	if (MyTvSwitch.isTV)
																	{
																		MyTvSwitch.isTeachScreen = false;
																		MyTvSwitch.isOnlyButton = false;
																		handMove();
																	}
																	// 蛋左右摇晃后孵出宠物
																	Action action1 = Actions.rotateTo(-10f, 0.1f);
																	Action action2 = Actions.rotateTo(10f, 0.1f);
																	Action action3 = Actions.rotateTo(-10f, 0.1f);
																	Action action4 = Actions.rotateTo(10f, 0.1f);
																	Action action5 = Actions.rotateTo(-10f, 0.1f);
																	Action action6 = Actions.rotateTo(10f, 0.1f);
																	Action action7 = Actions.rotateTo(0f, 0.1f);
																	Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor a) {
																				GSound.playSound("gongxinin.ogg");
																				// Pet 18 is granted by this guide. The owned count
																				// and the owned list are both updated before the
																				// record is saved.
																				int petId = 18;
																				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
																				MyData.gameData.getPetHave().add(Integer.valueOf(petId));
																				MyData.gameData.setPetHave(MyData.gameData.getPetHave());
																				initBuypetSuccess(petId);
																				saveMedalData(25, 0);
																				GRecord.writeRecord(0, MyData.gameData);
																				return true;
																			}
																		});
																	SequenceAction action = Actions.sequence(action1,
																			action2, action3, action4, action5, particle,
																			action6, action7);
																	// The egg pivots 40 above its centre, so the rocking
																	// looks anchored below the top.
																	egg.setOrigin(egg.getWidth() / 2f,
																			egg.getHeight() / 2f + 40f);
																	egg.addAction(action);
																	GStage.removeActor(GLayer.ui, teach);
																	// This blocks touches for 0.5s while the egg
																	// animation starts. The same pattern is used in the
																	// role guide.
																	Actor as = new Actor();
																	as.setBounds(0f, 0f, 848f, 480f);
																	GStage.addToLayer(GLayer.top, as);
																	Action delay = Actions.delay(0.5f);
																	Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
																		{
																			@Override
																			public boolean run(float delta, Actor actor) {
																				isTitle = false;
																				GStage.removeActor(GLayer.top, as);
																				return true;
																			}
																		});
																	particleEx_most2.addAction(Actions.sequence(delay, remove));
																}
															};
															teach(buyItemAtlas, "p009", 550f, 387f, inputListener);
															return true;
														}
													});
												Action action = Actions.sequence(action1, action2);
												act7.addAction(action);
												GStage.removeActor(GLayer.ui, teach);
											}
										};
										teach(buyItemAtlas, "022", 474f, 424f, inputListener3);
										break;
									}
									case 7:
									{
										// 挑战模式引导
										GStage.clearAllLayers();
										initTitlePage();
										keyId = 0;
										rankId = 0;
										InputListener l = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												// The particles are freed and set to null, so a
												// repeated touch or a later step will not free them
												// again.
												if (juqing != null)
												{
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null)
												{
													tiaozhan.free();
													tiaozhan = null;
												}
												GStage.clearAllLayers();
												// Music is always initialised and started, then
												// paused when music is turned off in the save, so
												// the track is ready if it is enabled later.
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												// modelType 2 is set in both the challenge and PK
												// guides before the menu is built.
												modelType = 2;
												if (!MyData.gameData.isMusic())
												{
													GSound.pauseMusic();
												}
												initButtom();
												leftAddition();
												initItem();
												initMenuBar();
												InputListener l2 = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														if (MyTvSwitch.isTV)
														{
															MyTvSwitch.isTeachScreen = false;
															MyTvSwitch.isOnlyButton = false;
															handMove();
														}
														isTitle = false;
														beginAction(true);
													}
												};
												teach(buyItemAtlas, "017", 602f, 413f, l2);
												MyImage img2 = new MyImage(helpAtlas.findRegion("029"), 375f, 302f, 0);
												teach.addActor(img2);
											}
										};
										teach(buyItemAtlas, "032", 310f, 310f, l);
										break;
									}
									case 8:
									{
										// PK模式引导
										GStage.clearAllLayers();
										initTitlePage();
										keyId = 0;
										rankId = 0;
										InputListener l3 = new InputListener()
										{
											@Override
											public boolean touchDown(InputEvent event, float x, float y,
													int pointer, int button)
											{
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button)
											{
												if (juqing != null)
												{
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null)
												{
													tiaozhan.free();
													tiaozhan = null;
												}
												GStage.clearAllLayers();
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												modelType = 2;
												// PK mode is flagged before initPkRoom and the menu
												// bar are built.
												isPkMode = true;
												if (!MyData.gameData.isMusic())
												{
													GSound.pauseMusic();
												}
												initButtom();
												initPkRoom();
												initMenuBar();
												InputListener l4 = new InputListener()
												{
													@Override
													public boolean touchDown(InputEvent event, float x, float y,
															int pointer, int button)
													{
														return true;
													}

													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button)
													{
														GStage.removeActor(GLayer.ui, teach);
														changePkRoomAction();
														Action delay = Actions.delay(0.3f);
														Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
															{
																@Override
																public boolean run(float delta, Actor actor) {
																	// These PK costs are fixed for the guided first
																	// match, whatever room the player would otherwise
																	// have picked.
																	pkCost = 588;
																	pkCostType = 0;
																	pkGetRward = 1000;
																	if (pkxinxi != null)
																	{
																		pkxinxi.free();
																		pkxinxi = null;
																	}
																	if (tuhaochang != null)
																	{
																		tuhaochang.free();
																		tuhaochang = null;
																	}
																	GStage.clearLayer(GLayer.map);
																	keyId = 0;
																	initItem();
																	leftAddition();
																	InputListener l2 = new InputListener()
																	{
																		@Override
																		public boolean touchDown(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			return true;
																		}

																		@Override
																		public void touchUp(InputEvent event, float x,
																				float y, int pointer, int button)
																		{
																			if (MyTvSwitch.isTV)
																			{
																				MyTvSwitch.isTeachScreen = false;
																				MyTvSwitch.isOnlyButton = false;
																				handMove();
																			}
																			isTitle = false;
																			beginAction(true);
																		}
																	};
																	teach(buyItemAtlas, "017", 602f, 413f, l2);
																	return true;
																}
															});
														Action action = Actions.sequence(delay, remove);
														pkRoomLeft.addAction(action);
													}
												};
												teach(pkRoomAtlas, "6", 42f, 133f, l4);
												MyImage img1 = new MyImage(helpAtlas.findRegion("030"), 197f, 145f, 0);
												MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"),
														98f, 217f, 0, -6f, GTools.getRandom(100000, 200000), 10);
												teach.addActor(img1);
												teach.addActor(roomPeople1);
											}
										};
										teach(buyItemAtlas, "043", 582f, 304f, l3);
										break;
									}
									default:
										isTitle = false;
										break;
								}
							}
							else
							{
								isTitle = false;
							}
							// Cleanup runs for every type, including the guide branches above. The
							// guides themselves live in other layers and groups, so they survive
							// it.
							isOpenLock = false;
							GStage.removeActor(GLayer.top, titleGroup);
							GStage.removeActor(GLayer.top, mengban);
							return true;
						}
					});
				// The cleanup action runs only after the shrink animation finishes, so the group
				// and mask are removed at the end of the close.
				Action action = Actions.sequence(scale, action4);
				// The mask fades to 0.4 alpha over 0.4s, running alongside the 0.3s shrink of the
				// group.
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// touchDown returns true so that this button also receives touchUp, which starts
				// the close.
				GSound.playSound("u_cancel.ogg");
				return true;
			}
		});
	}

}
