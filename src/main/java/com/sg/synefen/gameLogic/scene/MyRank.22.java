package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen {
	private TextureAtlas plotBattlefieldAtlas;		// 图集
	private  Group plotBattlefieldGroup;				// 组
	private boolean isRoleMax = false;

	int[] starNums;
	/**
	 * @description: 初始化攻略: type:  0过关攻略   1商城推广
	 */
	// 过关攻略和商城推广
	private void initGongLue(int type, final int jiFeiType, int hintType) {
		// Builds the tip or shop-promotion popup on the top layer. type 0 shows a plain tip and
		// the close only removes the popup. type 1 with jiFeiType 0 sends message 19 on close
		// unless the role is maxed. type 1 with jiFeiType 1 shows either a hint or the gift pack,
		// depending on MyTvSwitch.isPayMonth.
		final Group gongLue = new Group();
		
		// The mask covers the full 848x480 screen so the popup dims everything under it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);
		
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"),424,240,4);

		// hintType selects one of the tip texts from 0 to 12. Each text carries its own leading
		// spaces and line breaks to fit the panel.
		String title = null;
		switch(hintType){
		case 0: 
			title = "    升级奥特曼或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买奥特\n曼之光碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集头像。";
			break;
		case 3:
			title = "    升级奥特曼可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    灵魂燃烧和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级奥特曼可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}
		
		// The font is fetched here on every call and unloaded when the button is released. Each
		// popup therefore owns its font for its lifetime.
		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		Label hintString = new Label(title, new Label.LabelStyle(font, new Color(1, 1, 1, 1)));
		hintString.setPosition(287, 214);
		
		MyImgButton yes = null;
		switch(type){
			case 0:
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
				break;
			case 1:
				if(jiFeiType == 0){
					switch(MyData.gameData.getRoleSelectId()){
					   case 0:
						   // The max level differs per role: 80 for role 0, 100 for role 1 and 120
						   // for role 2. Any other role id leaves isRoleMax unchanged.
						   if(MyData.gameData.getRoleLev_0() >=80){
							   // isRoleMax is a field that this code only ever sets to true. Once
							   // a role has counted as maxed, later popups on the same screen keep
							   // showing the plain button and skip message 19.
							   isRoleMax = true;
						   }
						   break;
					   case 1:
						   if(MyData.gameData.getRoleLev_1() >=100){
							   isRoleMax = true;
						   }
						   break;
					   case 2:
						   if(MyData.gameData.getRoleLev_2() >=120){
							   isRoleMax = true;
						   }
						   break;
					}
				}
				if(isRoleMax){
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"), MyMainMenu.anniuAtlas.findRegion("025"), 343, 292, "gonglv2", 0);
				}else{
					yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"),     plotBattlefieldAtlas.findRegion("2"), 343, 292, "gonglv2", 0);
				}
				break;
		}
	
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 播放点击声音
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// On TV the single-button focus is released before the popup goes away, so
				// handMove works with normal focus again.
				if(MyTvSwitch.isTV){
					MyTvSwitch.isOnlyButton = false;
					handMove();
				}
				GAssetsManager.unloadFont("gonglue.fnt");
				switch(type){
				  case 0: // 过关攻略
					  GStage.removeActor(GLayer.top, gongLue);
					  break;
				  case 1: // 商城推广
					  switch (jiFeiType) {
								case 0:
									GStage.removeActor(GLayer.top, gongLue);
									if(!isRoleMax) GMessage.send(19);
									break;
								case 1:
									GStage.removeActor(GLayer.top, gongLue);
									if(MyTvSwitch.isPayMonth){
										MyMainMenu.hint("升级角色、坐骑、宠物后分数更高！",  MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
									}else{
										addLibao(false, false, false, false);
									}
									break;
							}
					  break;
				}
			}
		});

		// The add order sets the draw order: panel first, then the button, then the text on top.
		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		
		GStage.addToLayer(GLayer.top, gongLue);
		
		// tv游戏方面
		if(MyTvSwitch.isTV){
			// The TV focus point is the centre of the button. For example, a button at (343, 292)
			// that is 160x60 gives (423, 322).
			MyTvSwitch.tvOkX = yes.getX() + yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY() + yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
		}
	}
	
	/**
	 * @description: 初始化星型表现
	 * @param num: 1为 一个星型，
	 * 	          2为 两个星型,
	 *            3为 三个星型;
	 * @param  orginDelay : 动作开始前的延迟;
	 * @param group: 当前block的group
	 */
	private void initStarNum(int num, float orginDelay, final Group group){
		// One particle system is shared by every star in this call. Each star only calls create at
		// its own position.
		final  GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.p", "particle.pack", 5, 20);
		
		switch(num){
		case 1:
			// 修正动作开始的间隔时间;
			float anotherDelay = 0;
			// The extra delay is one second times the index of the last positive entry in
			// starNums. For example, {0, 2, 0} gives 1.0s and {3, 0, 0} gives 0s.
			for(int i=0;i<starNums.length;i++){
				if(starNums[i] >0) anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			// The origin is set to the centre so that scale and rotation happen about the middle
			// of the star, not its corner.
			star1Image.setOrigin(star1Image.getWidth()/2, star1Image.getHeight()/2);
			star1Image.setVisible(false);
			star1Image.setScale(3,3);
			Action star1ImagePa_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
								Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(orginDelay + anotherDelay), Actions.visible(true), star1ImagePa_Action);
			Action UI_dexingAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					toShakeScreen(3,4);
					GSound.playSound("star1.ogg");
					return true;
				}
			});
			// The burst runs only after the grow-and-spin finishes, because it is sequenced after
			// the visible animation.
			star1Image.addAction(Actions.sequence(star1ImageSe_Action, UI_dexingAction));
			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			float[] anotherDelays = new float[2];
			int j = 0;
			// This expects at most two positive entries in starNums, because anotherDelays has
			// room for two. Each positive entry adds 0.5s times its index. For example, {4, 0, 1}
			// gives delays 0 and 1.0s.
			for(int i=0;i<starNums.length;i++){
				if(starNums[i] >0){
					// With fewer than two positive entries, the unused slots stay 0, so those
					// stars appear at orginDelay alone.
					anotherDelays[j] = 0.5f*i;
					j++;
				}
			}
			
			MyImage star1Image_f = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			MyImage star2Image_f = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			
			star1Image_f.setOrigin(star1Image_f.getWidth()/2, star1Image_f.getHeight()/2);
			star1Image_f.setVisible(false);
			star1Image_f.setScale(3,3);
			Action star1ImagePa_f_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
								Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star1ImageSe_f_Action = Actions.sequence(Actions.delay(anotherDelays[0] + orginDelay), Actions.visible(true), star1ImagePa_f_Action);
			Action UI_dexing21Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3,4);
					return true;
				}
			});

			star1Image_f.addAction(Actions.sequence(star1ImageSe_f_Action, UI_dexing21Action));
			
			star2Image_f.setOrigin(star2Image_f.getWidth()/2, star2Image_f.getHeight()/2);
			star2Image_f.setVisible(false);
			star2Image_f.setScale(3,3);
			Action star2ImagePa_f_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_f_Action = Actions.sequence(Actions.delay(anotherDelays[1] + orginDelay), Actions.visible(true), star2ImagePa_f_Action);
			Action UI_dexing22Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3,7);
					return true;
				}
			});
			star2Image_f.addAction(Actions.sequence(star2ImageSe_f_Action, UI_dexing22Action));
			plotBattlefieldGroup.addActor(star1Image_f);
			plotBattlefieldGroup.addActor(star2Image_f);
			
			break;
		case 3:
			MyImage star1Image_t = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4); 
			MyImage star2Image_t = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
			MyImage star3Image_t = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);
			star1Image_t.setOrigin(star1Image_t.getWidth()/2, star1Image_t.getHeight()/2);
			star1Image_t.setVisible(false);
			star1Image_t.setScale(3,3);
			Action star1ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			// With three stars the delays are fixed at 0, 0.5 and 1.0s after orginDelay, whatever
			// starNums holds.
			Action star1ImageSe_t_Action = Actions.sequence(Actions.delay(orginDelay), Actions.visible(true), star1ImagePa_t_Action);
			Action UI_dexing31Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(357, 255, group);
					GSound.playSound("star1.ogg");
					toShakeScreen(3,4);
					return true;
				}
			});
			star1Image_t.addAction(Actions.sequence(star1ImageSe_t_Action, UI_dexing31Action));
			
			star2Image_t.setOrigin(star2Image_t.getWidth()/2, star2Image_t.getHeight()/2);
			star2Image_t.setVisible(false);
			star2Image_t.setScale(3,3);
			Action star2ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star2ImageSe_t_Action = Actions.sequence(Actions.delay(0.5f+orginDelay), Actions.visible(true), star2ImagePa_t_Action);
			Action UI_dexing32Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(432, 240, group);
					GSound.playSound("star2.ogg");
					toShakeScreen(3,7);
					return true;
				}
			});
			star2Image_t.addAction(Actions.sequence(star2ImageSe_t_Action, UI_dexing32Action));
			
			star3Image_t.setOrigin(star3Image_t.getWidth()/2, star3Image_t.getHeight()/2);
			star3Image_t.setVisible(false);
			star3Image_t.setScale(3, 3);
			Action star3ImagePa_t_Action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(720,0.5f,Interpolation.pow3Out));
			Action star3ImageSe_t_Action = Actions.sequence(Actions.delay(1+orginDelay), Actions.visible(true), star3ImagePa_t_Action);
			Action UI_dexing33Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					UI_dexing.create(505, 255, group);
					GSound.playSound("star3.ogg");
					// The shake strength grows per star, 4, 7 and then 10, so the last star lands
					// hardest.
					toShakeScreen(3,10);
					return true;
				}
			});
			star3Image_t.addAction(Actions.sequence(star3ImageSe_t_Action, UI_dexing33Action));
			
			plotBattlefieldGroup.addActor(star1Image_t);
			plotBattlefieldGroup.addActor(star2Image_t);
			plotBattlefieldGroup.addActor(star3Image_t);
			break;
		}
	}
	
}
