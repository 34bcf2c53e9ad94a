package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import java.util.ArrayList;

public class MyMainMenu extends GScreen {

	public static TextureAtlas anniuAtlas;// 按钮图集
	public static TextureAtlas pkheadAtlas;// 人物头像图集

	/** 选择头像的组 **/
	private Group group_ChoiceHead;
	/** 为false为视角切换到头像选择，true则在头像输入昵称 **/
	private boolean bool_head;
	/** 蒙版 **/
	public static Color mengBanColor;
	/** 加载字体 **/
	public static BitmapFont buyFont;
	/** 初始化头像界面 **/
	public void initChoiceHead() {
		// On TV, screen position 8 is the head view, 9 the name view and 0 is set once done; each
		// change is paired with initPositionArr using the same number.
		if(MyTvSwitch.isTV){
			MyTvSwitch.screenPosition = 8;
			initPositionArr(8);
		}
		// Rebuilding drops the previous group so two copies never stack on the top layer.
		if (group_ChoiceHead != null) {
			group_ChoiceHead.remove();
		}
		group_ChoiceHead = new Group();
		Group group_head = new Group();
		Group group_name = new Group();
		if (bool_head) {
			if(MyTvSwitch.isTV){
				MyTvSwitch.screenPosition = 9;
				initPositionArr(9);
			}
			// Started from the nickname view: the whole group is shifted down 480 at once (no
			// duration), so the name panel at y 480 lands on screen and the head panel moves off.
			group_ChoiceHead.addAction(Actions.moveBy(0, -480));
		}
		//人物头像数组
		final ArrayList<MyImage> arr_headIMG = new ArrayList<MyImage>();
		// 蒙版
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		// 选择人物头像背景
		MyImage image_headBG = new MyImage(pkheadAtlas.findRegion("14"), 424,
				240, 4);
		// 头像背景-提示文
		MyImage image_txgg = new MyImage(pkheadAtlas.findRegion("4"), 424, 80,
				4);
		// 头像背景-提示文
		MyImage image_qxztx = new MyImage(pkheadAtlas.findRegion("3"), 424,
				340, 4);
		// 确认头像按钮
		MyImgButton button_yes = new MyImgButton(anniuAtlas.findRegion("1"),
				anniuAtlas.findRegion("1"), 357, 370, "no_head", 0);
		// 人物头像框
		final MyImage image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165,
				4);
		group_ChoiceHead.addActor(mengban);
		group_head.addActor(image_headBG);
		group_head.addActor(image_txgg);
		group_head.addActor(image_qxztx);
		group_head.addActor(button_yes);
		group_head.addActor(image_headKUANG);
		// Eight heads in two rows of four, 110 apart from x 227: ids 0-3 at y 125, ids 4-7 at y
		// 225 (id 5 sits at 1*110+227 = 337). Region names are "a1" to "a8", one more than the id.
		for (int i = 0; i < 8; i++) {
			final int id = i;
			if (id < 4) {
				arr_headIMG.add(new MyImage(pkheadAtlas
						.findRegion("a" + (i + 1)), id * 110 + 227, 125, 0, true));
			} else {
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"
						+ (id + 1)), (id - 4) * 110 + 227, 225, 0, true));
			}
			arr_headIMG.get(id).addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
									int pointer, int button) {
					image_headKUANG.setVisible(true);
					image_headKUANG.setPosition(arr_headIMG.get(id).getX()
							+ arr_headIMG.get(id).getWidth() / 2, arr_headIMG
							.get(id).getY()
							+ arr_headIMG.get(id).getHeight() / 2);
					// The head id chosen here is what changeHeadIMG reads to pick region "a" + (id
					// + 1).
					MyData.gameData.setPlayerHeadId(id);
					changeHeadIMG(group_name);
				}	
			});
			group_head.addActor(arr_headIMG.get(id));
		}
		// The name panel sits one screen height (480) above the head panel; sliding the outer
		// group by ±480 swaps which panel is visible.
		group_name.setPosition(0, 480);
		// 姓名背景
		MyImage image_nameBG = new MyImage(pkheadAtlas.findRegion("14"), 424,
				240, 4);
		// 个人资料
		MyImage image_grzl = new MyImage(pkheadAtlas.findRegion("6"), 424, 80,
				4);
		// 头像提示空框
		MyImage image_headKuang = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
		// 输入框
		MyImage image_enterKuang = new MyImage(pkheadAtlas.findRegion("8"), 424, 315, 0, true);
		image_enterKuang.setPosition(424 - image_enterKuang.getWidth() / 2,
				315 - image_enterKuang.getHeight() / 2);
		// 确定按钮
		MyImgButton button_affirm = new MyImgButton(
				anniuAtlas.findRegion("1"), anniuAtlas.findRegion("1"), 357,
				370, "no_head", 0);
		// 人物姓名
		String str_name;
		// 本地获取用户名•设置
		if (MyData.gameData.getPlayerName().equals("")) {
			str_name = GetName.getName();
			MyData.gameData.setPlayerName(str_name);
		} else {
			str_name = MyData.gameData.getPlayerName();
		}
		// Colour channels above 1 are clamped when drawn, so this shows as white.
		Label label_name = new Label(str_name, new Label.LabelStyle(buyFont, new Color(
				255.0f, 255.0f, 255.0f, 1)));
		label_name.setPosition(224, 321);

		group_name.addActor(image_nameBG);
		group_name.addActor(image_grzl);
		group_name.addActor(image_headKuang);
		group_name.addActor(image_enterKuang);
		group_name.addActor(label_name);
		// Called before the confirm button is added so the head image is drawn beneath it.
		changeHeadIMG(group_name);
		group_name.addActor(button_affirm);
		
		group_ChoiceHead.addActor(group_head);
		group_ChoiceHead.addActor(group_name);
		GStage.addToLayer(GLayer.top, group_ChoiceHead);

		image_headKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 8;
					initPositionArr(8);
				}
				// Relative move of +480 back to the head panel; it assumes the group currently
				// sits at -480.
				group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
			}
		});
		image_enterKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMain.payInter.getName();
				// Only sets the flag; the next initChoiceHead call opens on the nickname view.
				bool_head = true;
			}
		});
		button_yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 9;
					initPositionArr(9);
				}
				// Absolute move, so repeated taps always end at -480 instead of drifting.
				group_ChoiceHead.addAction(Actions.moveTo(0, -480, 0.2f));
			}
		});

		button_affirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(MyTvSwitch.isTV){
					MyTvSwitch.screenPosition = 0;
					initPositionArr(0);
					MyTvSwitch.isOnlyButton = true;
					handMove();
				}
				// The record is written before the panel slides away and is removed.
				GRecord.writeRecord(0, MyData.gameData);
				Action action_clear = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float dt, Actor actor) {
								GStage.removeActor(GLayer.top, group_ChoiceHead);
								return true;
							}
						});
				// Removal runs only after the 0.2 s slide finishes, since the sequence waits on
				// the move.
				group_ChoiceHead.addAction(Actions.sequence(
						Actions.moveBy(0, -480, 0.2f), action_clear));
			}
		});

	}

	/**
	 * Adds a new head image on every call without removing earlier ones, so each head selection
	 * stacks another image over the previous one; the newest, added last, is drawn on top.
	 */
	private void changeHeadIMG(Group group){
		MyImage image_headIMG = new MyImage(pkheadAtlas
				.findRegion("a"
						+ (MyData.gameData.getPlayerHeadId() + 1)), 424, 180,
				4);
		group.addActor(image_headIMG);
	}
}
