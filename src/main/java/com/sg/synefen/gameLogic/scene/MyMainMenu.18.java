package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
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
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{
	/** 是否打开了购买界面 */ 
	private boolean isBuyMenu=false;
	/** 金币数字 */
	public int goldNumber;
	/** 宠物选择面板资源 */
	private TextureAtlas petChoiceAtlas;
	/** 商店 */
	private TextureAtlas shopAtlas;
	private MyNumber diamondNum,goldNum;
	/** 地图资源 */
	private Actor map;
	
	/** 商店购买资源 */	
	public static TextureAtlas buyItemAtlas;
	private Group shopBase;
	/** 商店购买的内容 按钮，名字，价格 */
	private GGroupEx shop;
	
	public static Color mengBanColor;
	
	private int diamondNumber;

	public static BitmapFont buyFont;
	public static GGroupEx menuBar;
	private boolean isPetChoiceDragged;
	private GParticleSystem particle_petbj;
	
	/**
	 * Opens the diamond shop overlay with four cards: 10 and 100 power, and 5000 and 50000 gold.
	 * isCard is not read here.
	 */
	private void shopMonth(boolean isCard) {
		isBuyMenu=true;		
		shop = new GGroupEx();
		shopBase = new Group();
		
		final Group buy = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// This mask covers the full 848x480 stage under the shop, so the menu behind it is dimmed.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		
		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 66, 82, 0);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		MyImage img_buyWP,img_buyZS,img_buyBase,img_buyTitle;
		int[] rect = new int[]{ 0, 1, 2, 3, 4 };
		int[] mmoneyAmount = new int[]{ 0, 20, 180, 15, 130 };
		String[] prizeAmount = new String[]{"","1","2","3","4"};
		MyNumber number_rmb = null;
		// Index 0 is skipped, so only cards 1 to 4 are built. They are placed at x = -164+i*195,
		// which gives 31, 226, 421 and 616.
		for (int i = 1; i < rect.length; i++) {
			//底框
			img_buyBase = new MyImage(shopAtlas.findRegion("13"), -164+i*195, 125, 0, true);			
			//字
			if (i < 3) { 
				img_buyTitle = new MyImage(shopAtlas.findRegion("16"), -164+i*195, 125, 0);
			}else if (i < 5){
				img_buyTitle = new MyImage(shopAtlas.findRegion("17"), -164+i*195, 125, 0);
			}else {
				img_buyTitle = new MyImage(shopAtlas.findRegion("15"), -164+i*195, 125, 0);
			}
			// Centres the title over its base: title.x = base.x + base.width/2 - title.width/2.
			img_buyTitle.setPosition(img_buyBase.getX()+img_buyBase.getWidth()/2-img_buyTitle.getWidth()/2, 131);
			img_buyTitle.setCanDrawOutside(true);
			shop.addActor(img_buyBase);
			// Each card has its own vertical nudge. The particle and the item image both subtract
			// the same value, so they stay aligned.
			int[] moffsetY = new int[]{0,0,6,3,2};
			// The particle is added to shop before the title and the item, so it draws behind
			// them.
			particle_petbj.create(img_buyBase.getX()+img_buyBase.getWidth()/2, img_buyBase.getY()+img_buyBase.getHeight()-165-moffsetY[i], shop).setScale(0.4f, 0.4f);
			shop.addActor(img_buyTitle);
			//物品
			img_buyWP = new MyImage(shopAtlas.findRegion(prizeAmount[i]), 0, 0,5);
			img_buyWP.setPosition(img_buyBase.getX()+img_buyBase.getWidth()/2, img_buyBase.getY()+img_buyBase.getHeight()-65-moffsetY[i]);
			img_buyWP.setCanDrawOutside(true);
			//购买按钮
			MyImgButton buyButton = new MyImgButton(buyItemAtlas.findRegion("b11"), buyItemAtlas.findRegion("b11"), -161+i*195, 403, "yes"+rect[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			// The base gets the same "yes"+index name as the button, so a tap on the card body
			// buys the item just as the button does.
			img_buyBase.setName("yes"+rect[i]);
			shop.addActor(buyButton);
			//钻石
			img_buyZS = new MyImage(shopAtlas.findRegion("14"), -111+i*195, 413, 0);
			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			//数字
			
			number_rmb = new MyNumber(shopAtlas.findRegion("012"), -85+i*195, 413, 0, 0, mmoneyAmount[i], 10);
			shop.addActor(number_rmb);
		}
		buy.addActor(shopBase);
		buy.addActor(shop);
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (!(actor instanceof MyImgButton)) {
					// touchDown must return true for touchUp to be delivered. Only buttons, and
					// images named yes0 to yes11, claim the touch.
					for(int i=0;i<12;i++){
						if(actor instanceof MyImage && actor.getName().equals("yes"+i)){
							return true;
						}
					}
					return false;
				}
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers a purchase, so a second finger cannot buy twice.
				if(event.getPointer()==0){
					// 拖动后的抬起不处理
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
						return;
					}
					Actor actor=event.getTarget();
					
					// No card in this loop is named yes0, so this branch runs only for a yes0
					// actor built elsewhere.
					if (actor.getName().equals("yes0")) {
						if(MySwitch.isVersion140){
							initSecondConfig(7);
						}else{
							initCheckBox(7, "", null, null);
						}
					}
					if (actor.getName().equals("yes1")) {
						GSound.playSound("u_shoping.ogg");
						// The balance is checked before anything is deducted. A short balance
						// changes nothing and only shows a hint.
						if (MyData.gameData.getDiamond()<20) {
							hint("钻石不足20!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
							MyData.gameData.setPower(MyData.gameData.getPower()+10);

							// Power is shown by the menu bar, so the bar is removed and rebuilt to
							// show the new value.
							GStage.removeActor(GLayer.ui, menuBar);
							initMenuBar();
							// The record is saved only after both the deduction and the grant, so
							// the two stay consistent.
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得10能量", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("能量x10");
							}
						}
						
					}
					if (actor.getName().equals("yes2")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<180) {
							hint("钻石不足180!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-180);
							MyData.gameData.setPower(MyData.gameData.getPower()+100);
							
							GStage.removeActor(GLayer.ui, menuBar);
							initMenuBar();
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得100能量", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("能量x100");
							}
						}
					}
					if (actor.getName().equals("yes3")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<15) {
							hint("钻石不足15!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-15);
							MyData.gameData.setGold(MyData.gameData.getGold()+5000);
														
							//钻石
							diamondNumber=MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							//金钱
							goldNumber=MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得5000金币", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("5000金币");
							}
						}
					}
					if (actor.getName().equals("yes4")) {
						GSound.playSound("u_shoping.ogg");
						if (MyData.gameData.getDiamond()<130) {
							hint("钻石不足130!", buyFont, new Color(1, 1, 1, 1f), 60);
							if(!MySwitch.isVersion140){
								initLibao2(false);
							}
						}else{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-130);
							MyData.gameData.setGold(MyData.gameData.getGold()+50000);
														
							//钻石
							diamondNumber=MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							//金钱
							goldNumber=MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							GRecord.writeRecord(0, MyData.gameData);
							hint("获得50000金币", buyFont, new Color(1, 1, 1, 1f), 60);
							if (MySwitch.isStatistics) {
								GMain.payInter.updateSpend("50000金币");
							}
						}
					}
				}
			}
		});
	}
	

}
