package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.TimeCount;
import java.util.Calendar;

public class MyMainMenu extends GScreen {

	public static TextureAtlas publicAtlas;
	public static TextureAtlas anniuAtlas;

	public static TimeCount timeCount;

	private static float alpha = 1;
	private int whatDay;

	public static Color mengBanColor;

	public MyImgButton yes_WeiXinButton, goNotice;
	public Label buyLabel;
	public static BitmapFont buyFont;

	public static GParticleSystem particle_ui_lijigoumai;
	private GParticleSprite lijigoumai;

	
	/**
	 * 输出微信领取礼包的界面
	 */
	public void initWeiXinActive() {

		// On TV the focus cursor starts on the claim button, or on the close button once the gift
		// has been taken.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.xTV = 413;
			MyTvSwitch.yTV = 410;
			if (MyData.gameData.isGetWeiXinLiBao()) {
				MyTvSwitch.xTV = 705;
				MyTvSwitch.yTV = 90;
			}
			handMove();

		}

		final GShapeSprite mengban = new GShapeSprite();
		// A full-screen 848x480 mask on the top layer sits under the dialog, so touches cannot
		// reach the menu behind it.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		// 创建礼包界面
		final GGroupEx Group_Active;
		Group_Active = new GGroupEx();
		String imgString="wxlb";
		if (MySwitch.isNotice2) {
			imgString="ltlb";
		}
		// This check comes after isNotice2, so isSikai wins when both are set.
		if (MySwitch.isSikai) {
			imgString="wxlb1";
		}
		MyImage image_newyear = new MyImage(
				publicAtlas.findRegion(imgString), 424, 198, 4);
		MyImage image_newActiveJiaGe = new MyImage(
				publicAtlas.findRegion("097"), 217, 306, 4);
		
        String weixinName="045";
		if (MySwitch.isYDUser) {
			weixinName="050";
			image_newActiveJiaGe.setVisible(true);
		}else{
			image_newActiveJiaGe.setVisible(false);
		}
		
		
		// isDXSDK is checked after isYDUser and forces the same button and price image whatever
		// isYDUser says.
		if(MySwitch.isDXSDK){
			weixinName="050";
			image_newActiveJiaGe.setVisible(true);
		}
		
		String buylabelString="抽奖码：BRANODOR";
		if (MySwitch.isOppo) {
			buylabelString="抽奖码：oppoatm";
		}
		
		yes_WeiXinButton = new MyImgButton(anniuAtlas
				.findRegion(weixinName), anniuAtlas
				.findRegion(weixinName), 329, 350, "050",
				0);
		
		goNotice = new MyImgButton(anniuAtlas
				.findRegion("056"), anniuAtlas
				.findRegion("056"), 329, 350, "050",
				0);
		
		MyImgButton no = new MyImgButton(
				publicAtlas.findRegion("close"),
				publicAtlas.findRegion("close"), 690, 60, "no", 0);
		
      
		Group_Active.addActor(image_newyear);
		Group_Active.addActor(image_newActiveJiaGe);
		Group_Active.addActor(no);
		
		buyLabel = new Label(buylabelString, new Label.LabelStyle(
				buyFont, new Color(1f, 1f, 1f, 1f)));
		buyLabel
				.setPosition(329, 380);

       // Exactly one of the claim button, the forum button and the code label is shown at a time.
       if (MyData.gameData.isGetWeiXinLiBao()) {//如果领取过，就给按钮消除
			yes_WeiXinButton.setVisible(false);
			if (MySwitch.isNotice2) {
				goNotice.setVisible(true);
				buyLabel.setVisible(false);
			}else {
				buyLabel.setVisible(true);
				goNotice.setVisible(false);
			}
		}else {
			goNotice.setVisible(false);
			buyLabel.setVisible(false);
			yes_WeiXinButton.setVisible(true);
		}
		Group_Active.addActor(buyLabel);
		Group_Active.addActor(goNotice);
		Group_Active.addActor(yes_WeiXinButton);

		// 发射
		lijigoumai = particle_ui_lijigoumai.create(yes_WeiXinButton
				.getX() + yes_WeiXinButton.getWidth() / 2,
				yes_WeiXinButton.getY() + yes_WeiXinButton.getHeight()
						/ 2, Group_Active);

		GStage.addToLayer(GLayer.top, Group_Active);

		// The group slides to y=20; the close handler slides it to -480 before removing it.
		Action move = Actions.moveTo(0f, 20f, 0.3f, Interpolation.pow3Out);
		Group_Active.addAction(move);



		yes_WeiXinButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMessage.send(30);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				// Returning true from touchDown is what makes scene2d deliver touchUp to this
				// listener.
				return true;
			}
		});
		
		goNotice.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				GMain.payInter.goToForum(1);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				return true;
			}
		});

		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				Action move = Actions.moveTo(0f, -480f, 0.3f, Interpolation.pow3Out);
				// Removal runs only after the slide-out finishes, because it follows the move in a
				// sequence. The mask fades to 0.1 alpha at the same time.
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, Group_Active);
								GStage.removeActor(GLayer.top, mengban);
								Group_Active.clear();
								buyLabel.clear();
								yes_WeiXinButton.clear();
								return true;
							}
						});

				mengban.addAction(Actions.alpha(0.1f, 0.3f));
				Group_Active.addAction(Actions.sequence(move, remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");

				return true;
			}
		});
	}

	// Days elapsed since the given date; 100 when it lies too far back.
	private int checkDay(Calendar c, int year, int month, int day) {
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1; // 0-11
		int curDay = c.get(Calendar.DAY_OF_MONTH);

		if (curYear - year >= 2)
			return 100;
		// The month gap counts across a year boundary, e.g. stored 12/31 and now 1/2 gives 12 + 1
		// - 12 = 1.
		int tempMonth = (curYear - year) * 12 + curMonth - month;
		
		// Only the same or the next month is counted. The length of the stored month is used, and
		// February is always 28 days. For example, stored 1/30 and now 2/2 gives 1*31 + 2 - 30 =
		// 3.
		if (tempMonth < 2) {
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				return tempMonth * 31 + curDay - day;
			case 4:
			case 6:
			case 9:
			case 11:
				return tempMonth * 30 + curDay - day;

			default:
				return tempMonth * 28 + curDay - day;

			}
		}
		return 100;
	}

	private boolean judgeWhatDay() {
		int getDay = MyData.gameData.getLandingDays();
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();
		// A gap of two or more days resets the streak to 0, a gap of exactly one day extends it,
		// and zero or fewer days means today's gift counts as taken.
		if (checkDay(MyGameData.c, year, month, day) >= 2) {
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(MyGameData.c, year, month, day) > 0) {
			getDay++;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
		}
		// The streak is capped at 8 days.
		if (getDay > 8)
			getDay = 8;
		
		MyData.gameData.setLandingDays(getDay);
		
		whatDay = MyData.gameData.getLandingDays();
		
		return MyData.gameData.isTakenGiftToday();
	}

	public static void saveTime() {
		MyData.gameData.setTimeM(timeCount.getTime().getMin());
		MyData.gameData.setTimeS(timeCount.getTime().getSecond());
		
		MyData.gameData.setLastYear(Calendar.getInstance().get(Calendar.YEAR));
		// Months are stored as 1-12, the same convention checkDay expects.
		MyData.gameData.setLastMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
		MyData.gameData.setLastDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		MyData.gameData.setLastHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		MyData.gameData.setLastMin(Calendar.getInstance().get(Calendar.MINUTE));
		MyData.gameData.setLastSecond(Calendar.getInstance().get(Calendar.SECOND));
	}

}
