package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {
			
	/**公共Atlas*/
	public static TextureAtlas publicAtlas;
	/**角色形象Atlas*/
	public static TextureAtlas petRole;
	private Actor map;
	
	/**PK房间的Atlas*/
	private TextureAtlas pkRoomAtlas;
	private GGroupEx pkRoomLeft;
	private GGroupEx pkRoomRight;
	private MyImage pkPoint;
	
	/**PK消息*/
	private GParticleSystem pk_PKXinXi;
	private GParticleSprite pkxinxi;
	
	/**土豪场*/
	private GParticleSystem pk_TuHaoChang;
	private GParticleSprite tuhaochang;
	
	/**PK消耗*/
	public static int pkCost;
	/**PK消耗类型 0为金币 1为钻石*/
	public static int pkCostType;
	/**PK获得奖励*/
	public static int pkGetRward;
	
	/**按键Id*/
	public int keyId;
	/**购买的字体*/
	public static BitmapFont buyFont;
	
	/**
	 * Each getJihuoGifts method adds a fixed set of rewards to the saved game data and shows a
	 * hint listing them.
	 */
	private void getJihuoGifts10()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：生命接力x1,护盾x1,金币x3888",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts11()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
		hint("获得：生命接力x2,护盾x1,金币x1888",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts12()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x50,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts13()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x20,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts14()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得：钻石x10,护盾x1,生命接力x1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts15()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+1000);
		hint("获得所有角色碎片各1000个",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts16()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+2);
		MyData.gameData.setGold(MyData.gameData.getGold()+888);
		hint("获得所有角色碎片各2个，888金币",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts17()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+1888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		hint("获得1888金币、护盾X1、灵魂燃烧X1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts18()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+2888);
		MyData.gameData.setShield(MyData.gameData.getShield()+1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
		hint("获得2888金币、护盾X1、生命接力X1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts19()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
		hint("获得3888金币、护盾X2、灵魂燃烧X1",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts20()
	{
		MyData.gameData.setGold(MyData.gameData.getGold()+3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		hint("获得3000金币、钻石X100",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts21()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1800);
		MyData.gameData.setGold(MyData.gameData.getGold()+18880);
		MyData.gameData.setShield(MyData.gameData.getShield()+30);
		MyData.gameData.setPower(MyData.gameData.getPower()+30);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+30);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
		hint("钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",buyFont,new Color(1,1,1,1),60);
	}
	
	private void getJihuoGifts22()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.setGold(MyData.gameData.getGold()+3888);
		MyData.gameData.setShield(MyData.gameData.getShield()+5);
		MyData.gameData.setPower(MyData.gameData.getPower()+5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
		hint("100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",buyFont,new Color(1,1,1,1),60);
	}
	
	/**PK房间的遮罩颜色*/
	public static Color mengBanColor;
	/**PK房间初始化*/
	private void initPkRoom()
	{
		// On TV the focus position is set to 13 before the room is built, so key navigation starts
		// inside the PK room.
		if(MyTvSwitch.isTV)
		{
			MyTvSwitch.screenPosition = 13;
			initPositionArr(MyTvSwitch.screenPosition);
		}
		
		keyId = 9;
		
		/**总舞台*/
		final GGroupEx pkRoom = new GGroupEx();
		/**左边舞台*/
		pkRoomLeft = new GGroupEx();
		/**右边舞台*/
		pkRoomRight = new GGroupEx();
		
		/**蒙版*/
		GShapeSprite mengban = new GShapeSprite();
		// The mask is a full 848 by 480 rectangle drawn first, so it lies beneath every other part
		// of the room.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);	
		
		pkRoom.addActor(mengban);
		
		/**下层底图*/
		MyImage base = new MyImage(pkRoomAtlas.findRegion("5"), 0, 64, 0);
		pkRoomLeft.addActor(base);
			
		/**房间按键*/
		for(int i=0;i<4;i++)
		{
			// Room buttons use atlas regions 6 to 9 for both states and are placed 151 units apart
			// from x 42, so room3 sits at x 495.
			MyImgButton room  = new MyImgButton(pkRoomAtlas.findRegion((i+6)+""),pkRoomAtlas.findRegion((i+6)+""), i*151+42, 133, "room"+i, 0);
			pkRoomLeft.addActor(room);
			
			// The high-stakes room effect is attached only to the last button and is centred on
			// it.
			if(i == 3)
			{
				/**土豪场特效*/
				tuhaochang = pk_TuHaoChang.create(room.getX()+room.getWidth()/2, room.getY()+room.getHeight()/2, pkRoomLeft);
			}
			
			room.addListener(new MyInputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					Actor bt = event.getTarget();
					// The room values are chosen by the button name "room0" to "room3", set in the
					// loop above, so renaming a button leaves the previous pkCost, pkCostType and
					// pkGetRward in place.
					if(bt.getName().equals("room0"))
					{
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					}
					else if(bt.getName().equals("room1"))
					{
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					}
					else if(bt.getName().equals("room2"))
					{
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					}
					else if(bt.getName().equals("room3"))
					{
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The room is removed only after the 0.3 second delay, which matches the 0.3
					// second slide-out started by changePkRoomAction, so the panels finish moving
					// before the group leaves the stage.
					Action delay = Actions.delay(0.3f);
					/**结束pk房间界面*/
					Action remove = GSimpleAction.simpleAction(new GActInterface()
					{
						@Override
						public boolean run(float delta,Actor actor) {
							if(pkxinxi != null)
							{
								pkxinxi.free();
								pkxinxi = null;
							}
							if(tuhaochang != null)
							{
								tuhaochang.free();
								tuhaochang = null;								
							}
							GStage.removeActor(GLayer.map, pkRoom);
							// keyId goes back to 0 as the room closes; it was set to 9 when the
							// room opened.
							keyId = 0;
							initItem();
							leftAddition();
							return true;
						}
					});
					Action action = Actions.sequence(delay,remove);
					// The cost is checked against gold when pkCostType is 0 and against diamonds
					// when it is 1; if the player has too little, a prompt is shown and the room
					// stays open.
					switch(pkCostType)
					{
					case 0:
							if(pkCost>MyData.gameData.getGold())
							{
								initPrompt(0);
							}
							else
							{
								changePkRoomAction();
								pkRoom.addAction(action);
							}
						break;
					case 1:
						if(pkCost>MyData.gameData.getDiamond())
						{
							initPrompt(1);
						}
						else
						{
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
						
					}
					
					
					
				}
				
			});
		}
		int moneyX = 98;
		int moneyY = 217;
		
		// The player counts shown on each room are random on every opening and only decorate the
		// screen; the first label starts at x 98 and the next ones are 152, 150 and 150 units
		// further right.
		MyNumber roomPeople1 = new  MyNumber(pkRoomAtlas.findRegion("14"),moneyX,moneyY,0,-6,GTools.getRandom(100000, 150000),10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"),moneyX+152,moneyY,0,-6,GTools.getRandom(80000, 100000),10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"),moneyX+152+150,moneyY,0,-6,GTools.getRandom(30000, 40000),10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"),moneyX+152+150+150,moneyY,0,-6,GTools.getRandom(10000, 20000),10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);
		
		/**右边界面**/
		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"),pkRoomAtlas.findRegion("2"),0+690, 0+75, "pkTitle", 0);
		boolean addPoint = false;
		for(int i =0;i<MyData.gameData.getPkTitleSize();i++)
		{
			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			//进行完成检测
			isReult(pk);
			//判断此场是否已经结束
			if(!pk.isResult())
			{
				if(isReult(pk))
				{
					pk.setResult(true);
				}
			}
			// addPoint is only ever set to true, so the red dot appears if any PK entry has
			// finished, whether marked now or earlier.
			if(pk.isResult())
			{
				addPoint = pk.isResult();
			}
		}
		pkTitle.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// Returning false from touchDown means this listener takes no touchUp through that
				// handling; the room buttons return true instead.
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initPkTitle();
			}
			
		});
		
		/**狄斯梦图像*/
		MyImage pet = new MyImage(petRole.findRegion("disimeng1"), 690, 316, 0);
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"),690,226, 0);
		/**寻宝*/
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),publicAtlas.findRegion("xunbao"),690+37, 164, "xunbao", 0);
		xunbao.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				/**结束pk房间界面*/
				Action remove = GSimpleAction.simpleAction(new GActInterface()
				{
					@Override
					public boolean run(float delta,Actor actor) {
						// Treasure hunting clears the map and sprite layers after the slide-out
						// instead of removing only the room, and it does not reset keyId or free
						// the particle sprites here.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						
						initLuckDraw();
						return true;
					}
				});
				Action action = Actions.sequence(delay,remove);
				pkRoomRight.addAction(action);
			}
			
		});
		

		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		/**PK小红点*/
		if(addPoint)
		{
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"),690+140,101, 4);
			pkRoomRight.addActor(pkPoint);
		}
		/**pkxinxi消息*/
		pkxinxi = pk_PKXinXi.create(pkTitle.getX()+pkTitle.getWidth()/2, pkTitle.getY()+pkTitle.getHeight()/2, pkRoomRight);
		pkRoomRight.addActor(pet);
		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"),346,457, 4);
		pkRoom.addActor(nooooo);
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		/**从左边展开*/
		pkRoomLeft.setPosition(-848,0);
		pkRoomRight.setPosition(400,0);
		
		Action move1 = Actions.moveTo(0, 0,0.3f,Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0,0.3f,Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		GStage.addToLayer(GLayer.map, pkRoom);
		
	}
	
	
	
	private boolean isReult(PkInformation pk)
	{
		/**判断此场PK的等待时间是否已过*/
		Date date = new Date();
		SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// The start time is built from the saved last year plus the entry's month, day, hour,
		// minute and second; an entry started at 2:00:00 with a wait of 600 is finished once more
		// than 600 seconds have passed.
		int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+pk.getMonth()+"-"+
				pk.getDay()+" "+pk.getHour()+":"+pk.getMin()+":"+pk.getSecond(),now);
		// The comparison is strict, so an entry is finished only after the wait time is exceeded,
		// not at the exact second it is reached.
		if(costSecond>pk.getWaitTime())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	private void changePkRoomAction()
	{
		Action move1 = Actions.moveTo(-848, 0,0.3f, Interpolation.pow3In);
		Action move2 = Actions.moveTo(400, 0,0.3f, Interpolation.pow3In);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
	}
	
}
