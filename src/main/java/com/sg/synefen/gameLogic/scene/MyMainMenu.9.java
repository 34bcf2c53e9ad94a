package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.TimeCount;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Main menu screen. Builds the top bar with gold, diamond and power readouts, the
 * power refill timer, and the buttons that open the shop and other panels.
 */
public class MyMainMenu extends GScreen{
	
	private GParticleSystem particle_fanhui;
	private TextureAtlas pkRoomAtlas;
	private TextureAtlas menuBarAtlas;
	private Actor map;
	private boolean isBuyMenu = false;
	private GParticleSprite fanhuianniu;
		
	public static int rankId ;
	public static int modelType;
	
	private GGroupEx shop;
	public static TimeCount timeCount;
	public static GGroupEx menuBar;
	public static boolean powerAdd = false;
	public int goldNumber;
	private int diamondNumber;
	public int keyId;
	private MyNumber goldNum;
	private MyNumber diamondNum;
	public MyImage mainQuestPoint;
	
	public void initMenuBar(){
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isCanTouch = true;
		}
		// Must run after initTimeCount has created timeCount.
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		menuBar.setPosition(0, -6);
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"), 7, 2, 0);
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"), 361, 22, 2, -1, goldNumber,10);
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"), 557, 22, 2, -1, diamondNumber,10);
		timeM = new MyNumber(menuBarAtlas.findRegion("001"), 80, 27, 2,0, minute,10);
		colon = new MyImage(menuBarAtlas.findRegion("013"), 90,26, 0);
		timeS = new MyNumber(menuBarAtlas.findRegion("001"), 110, 27,2,-1, second,10);
		zeroTimeNumber =  new MyNumber(menuBarAtlas.findRegion("001"), 98, 27,2, 0, 0,10);
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"), 92,36,4);
		// Negative stored power is shown as 0.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"), 50, 23,0, 0,Math.max(0, MyData.gameData.getPower()),10);
		MyImgButton poweradd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 130, 16, "poweradd", 0);
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");
		MyImgButton goldadd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 384, 16, "goldadd", 0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");
		MyImgButton diamonddd = new MyImgButton(menuBarAtlas.findRegion("008"), menuBarAtlas.findRegion("008"), 582, 16, "diamonddd", 0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");
		MyPoolSprite mainQuset = MyPoolSprite.getInstance("book", "g_0", 669, 36,null, 4);
		Actor mainQusetActor = new Actor();
		mainQusetActor.setBounds(620, 2, 115, 49);
		mainQusetActor.setName("mainQuset");
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"), 695, 22, 4);
		menuback = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 8, "back", 0);
		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);
		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		menuBar.addActor(mainQusetActor);
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		menuBar.addActor(mainQuestPoint);
		
		if(MyMainQuestGroup.isFinishMainQuest()){
			mainQuestPoint.setVisible(true);
		}else{
			mainQuestPoint.setVisible(false);
		}
		
		
				
		// Particle effect placed over the back button, offset toward its centre.
		fanhuianniu = particle_fanhui.create(menuback.getX()+50, menuback.getY()+27,menuBar);
		
		// Below 5 the countdown shows; at exactly 5 MAX shows; above 5, such as after bought
		// power, neither shows.
		if(MyData.gameData.getPower()<5){
			maxPower.setVisible(false);
		}else if(MyData.gameData.getPower()==5){
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
		}else{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
			maxPower.setVisible(false);
		}
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		menuBar.addActor(powerGGroupEx);
		// Touch-down claims the event only for buttons and the named hit areas, so touch-up fires
		// only for those.
		menuBar.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton
						|| actor.getName().equals("poweradd")
						|| actor.getName().equals("goldadd")
						|| actor.getName().equals("diamonddd")
						|| actor.getName().equals("mainQuset")) {
					return true;
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					// Only the first pointer acts, so a second finger cannot trigger a panel
					// twice.
					if (event.getPointer() == 0) {
						Actor actor = event.getTarget();
						if(actor.getName().equals("back")){
							backListener();
						}
						
						if(actor.getName().equals("mainQuset")){
							MyMainQuestGroup mainQuestGroup = new MyMainQuestGroup();
							mainQuestGroup.initAssets();
							mainQuestGroup.setPosition(0, -400);
							mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f,Interpolation.pow3Out));
							GStage.addToLayer(GLayer.top, mainQuestGroup);
						}
						if (actor.getName().equals("goldadd")
								|| actor.getName().equals("goldadd")) {
							GSound.playSound("u_btn_click.ogg");
							// While the shop is already open, the tab is switched by sliding the
							// shop; x is -390 for gold, -780 for diamond and 0 for power.
							if (isBuyMenu) {
								shop.setPosition(-390, 0);
							} else {
								// The current panel plays its exit animation during the 0.3s
								// delay. After that, the map and sprite layers are cleared and the
								// shop opens with tab 0.
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 0);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								// keyId picks which screen's exit animation to run before the shop
								// opens. Values without a branch open nothing.
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										// The rankId 0 begin screen uses a shorter 0.1s delay
										// before the shop opens.
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {
									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {
									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}
						}
						// The diamond shop is reachable only when isPayMonth is false.
						if (actor.getName().equals("diamonddd")&&MyTvSwitch.isPayMonth==false) {
							GSound.playSound("u_btn_click.ogg");
							if (isBuyMenu) {
								shop.setPosition(-780, 0);
							} else {
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 1);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
									
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {

									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {

									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}
						}
						if (actor.getName().equals("poweradd")
								|| actor.getName().equals("poweradd")) {
							GSound.playSound("u_btn_click.ogg");
							if (isBuyMenu) {
								shop.setPosition(0, 0);
							} else {
								Action a = Actions.delay(0.3f);
								Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									
									@Override
									public boolean run(float delta, Actor actor) {
										GStage.clearLayer(GLayer.map);
										GStage.clearLayer(GLayer.sprite);
										shop(true, 2);
										return true;
									}
								});
								Action c = Actions.sequence(a, b);
								if (keyId == 0) {
									changeLeftAddition();
									changeItemAction();
									menuBar.addAction(c);
								}
								if (keyId == 1) {
									if(modelType ==1){
										if (rankId==0) {
											changeBeginBottom();
											menuBar.addAction(Actions
													.sequence(Actions
															.delay(0.1f), b));
										} else {
											changeRightAddition();
											menuBar.addAction(c);
										}
									}else{
										changeMedalAction();
										menuBar.addAction(c);
									}
								}
								if (keyId == 2) {
									changeMountChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 3) {
									changRoleChoiceAction();
									menuBar.addAction(c);
								}
								if (keyId == 4) {
									changePetAction();
									menuBar.addAction(c);
								}
								if (keyId == 5) {
									changeAtiveAction();
									menuBar.addAction(c);
								}
								if (keyId == 6) {
									changeMedalAction();
									menuBar.addAction(c);
								}
								if (keyId == 7) {
									changeItemAction();
									changeLeftAddition();
									menuBar.addAction(c);
								}
								if (keyId == 8) {

									changeSetAction();
									menuBar.addAction(c);
								}
								if (keyId == 9) {

									changePkRoomAction();
									menuBar.addAction(c);
								}
								if (keyId == 10) {
									changeLuckDrawAction();

									menuBar.addAction(c);
								}
							}

						}
					}
			}
		});
		GStage.addToLayer(GLayer.ui, menuBar);
	}

	/**
	 * Closes the shop: runs the shop exit, waits 0.3s, then clears the map layer and rebuilds the
	 * screen for keyId. Keys 5 and 6 rebuild nothing. isBuyMenu is cleared at once, before the
	 * actions run.
	 */
	private void changeBuyMenuBack() {
		Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				changeShopAction();
				return true;
			}
		});
		Action d = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.map);
				System.out.println("keyId: "+keyId);
				switch (keyId) {
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					if(rankId==0){
						initBeginBottom(true);
					}else{
						rightAddition(rankId);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					initRoleChoice(true);
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;

				default:
					break;
				}
				return true;
			}
		});
		Action b = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(a, b,d));
		isBuyMenu = false;
	}
	private void initTimeCount(){
		Date date = new Date();   
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(date);
        // Last save time is rebuilt as text in the same pattern as now, so both parse with one
        // format. Fields that are not padded, such as a one-digit month, still parse because
        // SimpleDateFormat accepts them when parsing.
        int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+
        		MyData.gameData.getLastHour()+":"+MyData.gameData.getLastMin()+":"+MyData.gameData.getLastSecond(), now);
        // one power point is restored every 10 minutes while away, up to 5
        int powerAdd = costSecond/(10*60);
		// Seconds left on the refill countdown when the game was last saved, e.g. 3:20 saved gives
		// 200.
		int lastTime = MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS();
		// If the time away past the last whole 10-minute step is more than the saved remainder,
		// that countdown ran out too and adds one more point. Example: 1500s away gives 2 points
		// from whole steps, 300s left over; with 200s saved remaining, 200 < 300, so 3 points.
		if(lastTime<costSecond%(10*60))
			powerAdd++;
		// Offline refill never lifts power above 5, and power already at or above 5 is left as it
		// is.
		if (MyData.gameData.getPower() < 5) {
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower()
					+ powerAdd, 5));
		}
		int mins,secs;
		// A full bar shows a full 10:00 countdown that is stopped at once below.
		if(MyData.gameData.getPower()>=5){
			mins = 10;
			secs =0;
		}else{
			// New remaining time is the saved remainder minus the leftover away time. Example:
			// 400s saved and 100s leftover give 300s, shown as 5:00. If the leftover is larger,
			// the difference is negative and Java's % keeps the sign, so the minute and second
			// come out negative.
			mins =  ((lastTime-costSecond%(10*60))/60)%10;
			secs =  (lastTime-costSecond%(10*60))%60;
		}
			
		TimeCount.Clock clock = new TimeCount.Clock(mins, secs);
		// The countdown runs on its own thread with a 600-second period; readers on the render
		// side only poll its clock.
		timeCount = new TimeCount(clock, 10*60);
		Thread thread = new Thread(timeCount);
		thread.start();
		// Exactly 5 stops the clock; power above 5 keeps it running.
		if (MyData.gameData.getPower() == 5)
			timeCount.setStop(true);
	}
	/**
	 * Returns whole seconds from str1 to str2. An unparsable string leaves the difference at 0,
	 * and a later str1 also gives 0, so the result is never negative.
	 */
	public static int getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        int diff = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            
             // The cast to int holds gaps of up to about 68 years.
             diff = (int) ((time2 - time1) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Math.max(0, diff);
    }
	private int minute;
	private int second;
	private MyNumber timeM;
	private MyImage colon;
	private MyNumber timeS;
	private MyNumber zeroTimeNumber;
	private MyImgButton menuback;
	private GGroupEx powerGGroupEx;
	private MyImage maxPower;
	private MyNumber addPower;
	private void runTimeCount(){
		
		// powerAdd is a static flag raised elsewhere when a point is gained. It is consumed here
		// only outside modelType 0, so in modelType 0 it stays raised until a later call.
		if(powerAdd&&modelType!=0){
			int powerNum = MyData.gameData.getPower()-1;
			if(powerNum<5){
				// Reaching exactly 5 swaps the countdown digits for the MAX image and stops the
				// clock.
				if(MyData.gameData.getPower()==5){
					timeM.setVisible(false);
					colon.setVisible(false);
					timeS.setVisible(false);
					zeroTimeNumber.setVisible(false);
					maxPower.setVisible(true);
					timeCount.setStop(true);
				}
			}
			addPower.setNum(MyData.gameData.getPower());
			powerAdd =false;
		}
		if (timeS != null) {
			if(MyData.gameData.getPower()<5){
				// Seconds below 10 show an extra zero digit in front so the time reads as m:0s.
				if (timeS.getNum() <10) {
					if(!zeroTimeNumber.isVisible()){
						zeroTimeNumber.setVisible(true);
					}
				}else{
					if(zeroTimeNumber.isVisible()){
						zeroTimeNumber.setVisible(false);
					}
				}
			}
			
		}
		// The digits are copied from the timer thread on every call.
		if(timeM!=null&&timeS!=null){
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}
	
}
