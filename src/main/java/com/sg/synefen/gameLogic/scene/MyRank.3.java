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
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen {
	private Group pauseGroup;

	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;
	public static boolean isPause = false;// 暂停 true 暂停 false 不暂停
	public static boolean isRankOver = false;
	private TextureAtlas battleField;
	private MyImage failpar;
	private boolean isFailLibao;
	private boolean isReStartLibao;
	private boolean isRushLibao;
	private GParticleSprite kefuSprite;
	private GParticleSystem liBao_GouMaiFuHuo;
	private GParticleSprite lijigoumai;

	private void initPause() {
		if (MySwitch.isPauseGame) {
			GMain.payInter.pause();
		}
		GShapeSprite mengban = new GShapeSprite();
		// An 848 by 480 rectangle covers the whole stage and dims the game behind the pause panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);
		pauseGroup = new Group();
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		// Panel images are centred at 424, 240, which is the middle of the 848 by 480 stage.
		MyImage pauseBase = new MyImage(battleField.findRegion("117"), 424, 240, 4);
		MyImage pauseBase1 = new MyImage(battleField.findRegion("116"), 424, 114, 4);
		
		MyImgButton goAgain = new MyImgButton(battleField.findRegion("114"), battleField.findRegion("114"), 299, 236,
				"goAgain", 0);
		MyImgButton buyLibao = new MyImgButton(battleField.findRegion("115"), battleField.findRegion("115"), 294, 142,
				"buyLibao", 0);
		
		MyImgButton goMenu = new MyImgButton(battleField.findRegion("113"), battleField.findRegion("113"), 299, 295,
				"goMenu", 0);

		pauseGroup.addActor(pauseBase);
		
		pauseGroup.addActor(pauseBase1 );
		pauseGroup.addActor(goAgain);
		// With the monthly pay flag set, the gift button is never added and its particle effect
		// below is never created; both checks must stay in step.
		if (!MyTvSwitch.isPayMonth) {
			pauseGroup.addActor(buyLibao);
		}
		
		//在tv屏幕上不显示该按钮
		if (!MyTvSwitch.isTV) {
			MyImgButton kefu =new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 766, 23, "kefu", 0);
			pauseGroup.addActor(kefu);
			kefuSprite =MyMainMenu.particle_kefu.create(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2, pauseGroup);
		}
		
		pauseGroup.addActor(goMenu);
		GStage.addToLayer(GLayer.top, pauseGroup);
		// The effect is centred on the gift button, so it must be created after the button's
		// position is fixed.
		if (!MyTvSwitch.isPayMonth) {
			GEffectGroup particleGroup = new GEffectGroup();
			liBao_GouMaiFuHuo.create(buyLibao.getX() + buyLibao.getWidth() / 2, buyLibao.getY() + buyLibao.getHeight() / 2,
					particleGroup);
			GStage.addToLayer(GLayer.top, particleGroup);
		}
		
		pauseGroup.addListener(new InputListener() { // 监听鼠标是否有触摸
			// The button sound plays on every touch, but only a touch that lands on a MyImgButton
			// returns true, so touchUp fires for buttons only.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) { // 只有按钮响应触摸
					return true;
				}
				return false;
			} // 实现触摸的方法

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 抬起onTouch
				if (event.getPointer() == 0) {
					//保证多点触控时功能的正常执行
					// 获取监听到的动作元素
					Actor actor = event.getTarget();
					// Buttons are matched by the names given in their constructors, so a renamed
					// button stops responding here.
					if (actor.getName().equals("goAgain")) {
						GStage.removeActor(GLayer.top, pauseGroup);
						GStage.removeActor(GLayer.top, mengban);
						// 点击后开始倒计时
						daojishi();
					}
					if (actor.getName().equals("buyLibao")) {
						addLibao(true, false, false, false);
					}
					if (actor.getName().equals("goMenu")) {
						System.out.println("goMenu");
								ifGoMenu();
					}
					if (actor.getName().equals("kefu")) {
						kefu();
					}
				}
			}
		});
		//在tv上调用
		if(MyTvSwitch.isTV){
			// On TV the focus list is rebuilt from scratch, with two points for the pause buttons;
			// beginID 0 puts the initial focus on the first point.
			MyTvSwitch.screenPosition = 12;
			//先在此清空老数据
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(428, 258));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(428, 318));
			MyTvSwitch.beginID = 0;
			MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
			MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
			handMove();//手移动特效
			}
	}

	private void ifGoMenu() {
		GGroupEx ifGo = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 374, 205, 4);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);
		
		ifGo.addActor(mengban);
		ifGo.addActor(base);
		ifGo.addActor(base1);
		ifGo.addActor(no);
		ifGo.addActor(yes);
		
		GStage.addToLayer(GLayer.top, ifGo);
		ifGo.addListener(new InputListener() { // 监听鼠标是否有触摸

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) { // 只有按钮响应触摸
					return true;
				}
				return false;
			} // 实现触摸的方法

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 抬起onTouch
				if (event.getPointer() == 0) {
					//保证多点触控时功能的正常执行
					// 获取监听到的动作元素
					Actor bt = event.getTarget();
					if (MyTvSwitch.isTV) {
						MyTvSwitch.isOnlyButton = false;
						MyTvSwitch.onlyButtonID = 0;
					}
					// Confirming resets the level flags and the rank id before the screen switches
					// to the menu, so the next level starts from a clean state.
					if (bt.getName().equals("yes")) {
						isRankOver = false;
						MyMainMenu.rankId = 0;
						isPause = false;// 继续游戏
						setPause(false);
						// Quests of type 23 skip the main-quest rank update; every other type is
						// updated for the current quest id.
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23) {
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						clearOpenWish(true);
						setScreen(GMain.loadMenu);
					}else {
						System.out.println("ifgotomenu");
						//在tv上调用
						if (MyTvSwitch.isTV) {
							handMove();
						}
						GStage.removeActor(GLayer.top, ifGo);
					}
				}
			}
		});
		//在tv上调用
		if(MyTvSwitch.isTV){
			// On TV only one button is reachable here, and the confirm focus is placed at 348,
			// 295.
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.onlyButtonID = 2;
			MyTvSwitch.tvOkX =348;
			MyTvSwitch.tvOkY = 295;
			handMove();
		}
	}

	private void daojishi() {

		//在tv上移除手移动特效
		if(MyTvSwitch.isTV){
			removeMove();
			MyTvSwitch.isMove = false;
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);

		Group group1 = new Group();
		GStage.addToLayer(GLayer.most, group1);
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);

		final GParticleSprite f1 = countdown.create(424, 240, group1);
		final GParticleSprite f2 = countdown1.create(424, 240, group);
		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			public boolean run(float delta, Actor actor) {
				// This runs once the three-second delay has elapsed, so the game stays paused for
				// the whole countdown and resumes only here.
				setRankStatus(1);
				setPause(false);
				isPause = false;
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				// Clearing the top layer also removes the dimming rectangle added by daojishi and
				// any other overlay still on that layer.
				GStage.clearLayer(GLayer.top);
				// The particle sprites are freed only after the groups holding them are detached,
				// so nothing draws a freed sprite.
				f1.free();
				f2.free();
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				return true;
			}
		});

		// The sequence runs on the effect group, so removing that group before the delay ends
		// would stop the countdown from ever resuming the game.
		Action action = Actions.sequence(delay, go);
		group.addAction(action);
	}

	/**
	 * Shows the special gift panel. The flags passed in record which screen opened it, and they
	 * decide what closing the panel leads to.
	 */
	private void addTeHuiLibao(final boolean isPause, final boolean isFail, final boolean isRush,final  boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);
		final Group libao1 = new Group();
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
		String yes_name = "045";
		// Under this SDK switch the confirm button uses a different atlas region.
		if (MySwitch.isDXSDK) {
			// 添加电信领奖按钮按钮
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name), MyMainMenu.anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);
		
		libao1.addActor(base1);
		libao1.addActor(yes);
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao1);
		libao1.addActor(no);

		GStage.addToLayer(GLayer.most, libao1);
		// The origin is the stage centre, so the panel grows out of the middle from scale 0 to 1
		// over 0.3 seconds.
		libao1.setOrigin(424, 240);
		libao1.setScale(0.0F);
		Action scale = Actions.scaleTo(1, 1, 0.3F, Interpolation.pow3Out);
		libao1.addAction(scale);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, libao1);
				GStage.removeActor(GLayer.most, mengban);
				// The flags are stored in fields before message 21 is sent, so whatever handles
				// the message can tell which screen opened the gift.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				GMessage.send(21);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});

		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			//复活时弹出是否想要放弃弹窗
			if (isReStart) {				
				GStage.removeActor(GLayer.most, libao1);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				ifGiveUp();
			} else {
				// The panel shrinks first, and the removal and follow-up run only after the 0.3
				// second scale has finished.
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, libao1);
						GStage.removeActor(GLayer.most, mengban);
						// Closing after a rush returns to the countdown, so play resumes the same
						// way as from the pause panel.
						if (isRush) {
							daojishi();
						}
						if (isFail) {
							// Clearing the actions first stops the fail animation from running
							// twice.
							failpar.clearActions();
							failpar.addAction(failparAction());
						}
						return true;
					}
				});
				Action action = Actions.sequence(scale, remove);
				libao1.addAction(action);
			}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}

	/**
	 * This dialog follows a declined restart gift. Yes accepts the failure, and no opens the gift
	 * purchase again through message 21.
	 */
	private void ifGiveUp() {
		Group giveUp = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);

		giveUp.addActor(mengban);
		giveUp.addActor(base);
		giveUp.addActor(base1);
		giveUp.addActor(no);
		giveUp.addActor(yes);
		GStage.addToLayer(GLayer.most, giveUp);

		yes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// changeFail runs before the dialog is removed, so the fail state is set while
				// this layer is still showing.
				changeFail();
				GStage.removeActor(GLayer.most, giveUp);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});

		no.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, giveUp);
				GMessage.send(21);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

		});
	}

}
