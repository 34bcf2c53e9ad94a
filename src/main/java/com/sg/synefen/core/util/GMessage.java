/*
 * Turns a purchase id into a payment request and, once the platform reports back, grants the
 * matching rewards to the shared game data. send stores the id in payIndex and then either grants
 * at once in test mode or passes the id to GMain.payInter. The platform side then calls
 * sendSuccess or sendFail, and both read that same payIndex, so only one purchase can be pending
 * at a time. The PP_ constants are the switch labels and also the row index into every BUY_* table
 * below, so the constants and every table must stay in the same order. Both callbacks end by
 * setting isCanSend back to true.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;

/**
 * All state is static, so callers never create an instance and every caller shares the one pending
 * purchase and its gate flags.
 */
public class GMessage {

	
	/**
	 * Purchase ids. Each value is a case label in sendSuccess and sendFail and also the row index
	 * into the BUY_* arrays, which is why the values run without gaps.
	 */
	public static final byte PP_TYGIFTS = 0;
	public static final byte PP_DIAMOND1 = 1;
	public static final byte PP_DIAMOND2 = 2;
	public static final byte PP_DIAMOND3 = 3;
	public static final byte PP_DIAMOND4 = 4;
	public static final byte PP_DIAMOND5 = 5;
	public static final byte PP_DIAMOND6 = 6;
	
	/**
	 * Gift ids come as a base id plus RANK and GG variants. The RANK variants finish by calling
	 * MyRank.me.buyLibaoSuccess and are routed back to MyRank by sendFail. The GG variants skip
	 * the menu-bar rebuild that the base ids do.
	 */
	public static final byte PP_GIFTSone = 7;
	public static final byte PP_GIFTStwo = 8;
	public static final byte PP_GIFTSoneRANK = 9;
	public static final byte PP_GIFTStwoRank = 10;
	public static final byte PP_GIFTSoneGG = 11;
	public static final byte PP_GIFTStwoGG = 12;
	
	public static final byte PP_ROLEMAXmbys = 13;
	public static final byte PP_ROLEMAXsl = 14;
	public static final byte PP_ROLEMAXbly = 15;
	
	public static final byte PP_ZUOJIMAXytds = 16;
	public static final byte PP_ZUOJIMAXgttq = 17;
	public static final byte PP_ZUOJIMAXlosw= 18;
	
	/**
	 * sendSuccess raises the level of whichever role is currently selected for this id, so the
	 * outcome depends on getRoleSelectId at callback time rather than at send time.
	 */
	public static final byte PP_ROLEMAXRANK = 19;
	
	/**
	 * Base, RANK and GG variants grant the same resources. Only the base and GG ids call
	 * buyRoleSuccess for role 1.
	 */
	public static final byte PP_TeHuiLibao = 20;
	public static final byte PP_TeHuiLibaoRANK = 21;
	public static final byte PP_TeHuiLibaoGG = 22;
	
	/**
	 * These grant the same spendRMB and diamond amounts as PP_DIAMOND1 to PP_DIAMOND4 but leave
	 * the menu bar untouched.
	 */
	public static final byte PP_DiamondCompensation1 = 23;
	public static final byte PP_DiamondCompensation2 = 24;
	public static final byte PP_DiamondCompensation3 = 25;
	public static final byte PP_DiamondCompensation4 = 26;
	
	/**
	 * Grants the same bundle and conditional mount as PP_TYGIFTS, but without the early record
	 * write or the menu rebuild.
	 */
	public static final byte PP_TYLBCompensation = 27;
	
	/**
	 * The GG variant clears the top layer after granting. The Rank variant instead notifies
	 * MyRank.
	 */
	public static final byte PP_TYGIFTSGG = 28;
	public static final byte PP_TYGIFTSRank = 29;
	
	public static final byte  PP_WeiXinLiBao  = 30;
	
	/**
	 * On its first purchase this id can grant a role as well as resources. See the case in
	 * sendSuccess.
	 */
	public static final byte  PP_GGHuoDongLiBao  = 31;
	/**
	 * Rank-screen diamond packs. Each one ends with a MyRank callback, and sendFail also notifies
	 * MyRank when they fail.
	 */
	public static final byte  PP_DIAMOND1rank  = 32;
	public static final byte  PP_DIAMOND2rank  = 33;
	public static final byte  PP_DIAMOND3rank  = 34;
	public static final byte  PP_DIAMOND25GIFT  = 35;
	
	public static boolean closeCheckBox = false;

	/**
	 * When true, send skips the platform and the isCanSend check and calls sendSuccess directly,
	 * so rewards are granted with no payment round trip.
	 */
	public static boolean isTest = false;
	
	/**
	 * One-method callback hook. setMessage stores an implementation in the private message field.
	 */
	public interface AndroidMessage {
		public void send();
	}
	
	private static AndroidMessage message;
	
	/**
	 * Replaces any previously stored hook. Passing null leaves the field empty.
	 */
	public static void setMessage(AndroidMessage message){
		GMessage.message = message;
	}
	
	private static int cost;
	
	public static int getCost(){
		return cost;
	}
	
	/**
	 * Id of the purchase that is currently pending. send writes it and both callbacks read it
	 * instead of taking a parameter, so calling send again before the callback arrives changes
	 * which rewards are granted. A negative value makes sendSuccess divert to sendFail.
	 */
	public static int payIndex = 0;
	
	public static boolean isShowPayCg = true;
	
	public static boolean isShowPay = false;
	
	/**
	 * Starts a purchase for one PP_ id. The result arrives later through sendSuccess or sendFail,
	 * except in test mode, where sendSuccess runs right away in the same call.
	 */
	public static void send(int id){
		// This must come before the test shortcut, because sendSuccess reads the id from this
		// field.
		payIndex = id;
		
		if(isTest){
			sendSuccess();
			return ;     
		}
		// While isCanSend is false the request is dropped silently with no callback, so the menu
		// is not disabled and the player gets no feedback.
		if(!isCanSend)return ;
		// Off TV, menu input stays disabled until one of the callbacks calls setEnabled.
		if(!MyTvSwitch.isTV)
		MyMainMenu.setDisabled();
		System.out.println("id: " + id);
		// Passes only the id to the platform payment interface. Prices and names come from that
		// side's own lookup.
		GMain.payInter.send(id);
	}
	
	/**
	 * Grants the rewards for payIndex, plays the shop sound, shows a hint built from a flag-chosen
	 * text table plus any extra item names, saves record slot 0 and reopens sending. The chosen
	 * table must have a row for payIndex, or the lookup throws before the save.
	 */
	public static void sendSuccess(){
		// Re-enables the menu first, so input comes back even if the sending diverts to sendFail
		// below.
		if(!MyTvSwitch.isTV)
		MyMainMenu.setEnabled();
		
			// A negative index cannot address any table, so it is handled as a failed purchase,
			// and sendFail then decides whether to notify the rank screen.
			if(payIndex < 0){
				sendFail();
				return;
			}
		// Collects the names of one-off extras, each with a leading comma. The hint appends them
		// to the table text, for example the table row followed by the mount name.
		String addHnit = "";
		
		// The statistics name always comes from BUY_NAME_ZJDX, whichever hint table is chosen
		// later.
		if(MySwitch.isStatistics){
			GMain.payInter.updateSpend(BUY_NAME_ZJDX[payIndex]);
		}
		
		// Every case adds fixed amounts through getter and setter pairs on MyData.gameData. Only
		// the role level and activity value in PP_ROLEMAXRANK are capped. An id with no case falls
		// to default and still gets the sound, hint and save.
		switch (payIndex) {
		case PP_TYLBCompensation:
			//体验礼包补偿
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			// The mount is granted only under one of the three flags and only if it is not owned
			// yet. The isMountPurchased_0 check stops a repeat purchase from adding it again, and
			// the new mount is then selected and taken.
			if((MySwitch.isYDUser || MySwitch.isYDjd || MyTvSwitch.isTV) && !MyData.gameData.isMountPurchased_0()){
				MyMount mount = new MyMount(0, 1);
				MyMainMenu.me.buyMount(mount);
				MyMainMenu.saveMedalData(18,0);
				MyData.gameData.setMountPurchased_0(true);
				
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				addHnit += ",亚特迪斯";
			}
			
			break;
			
		case PP_DiamondCompensation1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+1);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
			break;
		case PP_DiamondCompensation2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			break;
		case PP_DiamondCompensation3:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+5);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			break;
		case PP_DiamondCompensation4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+125);
			break;
		case PP_TYGIFTSRank:
			//体验礼包（排行榜）
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyMainMenu.me.handMove();
			}
			// With isYouKuYJ set, this gives 40 diamonds and adds 2 to spendRMB. Otherwise it
			// gives 20 diamonds and records no spend.
			if(MySwitch.isYouKuYJ){
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+40);
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			}else{
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			}
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			// Unlike PP_TYGIFTS, this rank variant only marks the mount as owned and saves medal
			// 18. It does not call buyMount or select the mount, and addHnit still names it.
			if((MySwitch.isYDUser || MySwitch.isYDjd || MyTvSwitch.isTV) 
					&& !MyData.gameData.isMountPurchased_0()){
				MyMainMenu.saveMedalData(18,0);
				MyData.gameData.setMountPurchased_0(true);
				
				addHnit += ",亚特迪斯";
			}
			// MyRank.me is used without a null check, so rank ids must only be sent while that
			// screen's instance exists.
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_TYGIFTSGG:
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyMainMenu.me.handMove();
			}
			if(MySwitch.isYouKuYJ){
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+40);
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			}else{
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			}
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			if((MySwitch.isYDUser || MySwitch.isYDjd || MyTvSwitch.isTV) 
					&& !MyData.gameData.isMountPurchased_0()){
				MyMainMenu.me.buyMount(new MyMount(0, 1));
				MyMainMenu.saveMedalData(18,0);
				MyData.gameData.setMountPurchased_0(true);
				
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				addHnit += ",亚特迪斯";
			}
			MyData.gameData.setBuyTiYanLiBao(true);
			// Clears everything on the top layer after the rewards and flags are set.
			GStage.clearLayer(GLayer.top);
			break;
		case PP_WeiXinLiBao:
			//微信礼包处理
			if(MySwitch.isNotice2){
				if(MySwitch.isSikai){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+60);
					MyData.gameData.setGold(MyData.gameData.getGold()+1800);
					MyData.gameData.setPower(MyData.gameData.getPower()+3);
				}else if(MySwitch.isYouKuYJ){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+60);
					MyData.gameData.setGold(MyData.gameData.getGold()+1800);
					MyData.gameData.setPower(MyData.gameData.getPower()+3);
				}else{
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
					MyData.gameData.setGold(MyData.gameData.getGold()+3000);
					MyData.gameData.setPower(MyData.gameData.getPower()+5);
				}
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
				MyData.gameData.setGetWeiXinLiBao(true);
				MyMainMenu.me.goNotice.setVisible(true);
			}else{
				if(MySwitch.isSikai){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+60);
					MyData.gameData.setGold(MyData.gameData.getGold()+1800);
					MyData.gameData.setPower(MyData.gameData.getPower()+3);
				}else if(MySwitch.isYouKuYJ){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+60);
					MyData.gameData.setGold(MyData.gameData.getGold()+1800);
					MyData.gameData.setPower(MyData.gameData.getPower()+3);
				}else{
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
					MyData.gameData.setGold(MyData.gameData.getGold()+3000);
					MyData.gameData.setPower(MyData.gameData.getPower()+5);
				}
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
				MyData.gameData.setGetWeiXinLiBao(true);
				// The extra text appended to the hint depends only on isOppo.
				if(MySwitch.isOppo){
					addHnit += ",抽奖码：oppoatm";
				}else{
					addHnit += ",抽奖码：BRANODOR";
				}
				MyMainMenu.me.buyLabel.setVisible(true);
			}
			
			// yes_WeiXinButton is hidden on both branches after the reward.
			MyMainMenu.me.yes_WeiXinButton.setVisible(false);
			break;
			
		// The resources are always granted. The first purchase, while isBuyGGHDLibao is false,
		// grants role 1 if it is not owned, else role 2, while later purchases only try role 2.
		// Example: a player who owns neither role gets role 1 on the first buy, role 2 on the
		// second, and only resources from the third onward.
		case PP_GGHuoDongLiBao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3888);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
		    if(!MyData.gameData.isBuyGGHDLibao()){
		    	if(!MyData.gameData.isRolePurchased_1()){
		    		MyData.gameData.setRolePurchased_1(true);
		    		MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
		    		MyMainMenu.saveMedalData(14,0);
		    		MyData.gameData.setRoleSelectId(1);
		    		addHnit += ",赛罗奥特曼";
		    	}else if(!MyData.gameData.isRolePurchased_2()){
		    		MyData.gameData.setRolePurchased_2(true);
		    		MyMainMenu.saveMedalData(16,0);
		    		MyData.gameData.setRoleSelectId(2);
		    		addHnit += ",贝利亚奥特曼";
		    		// When saleID equals 4, the current sale is cleared once role 2 has been
		    		// granted.
		    		if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
		    	}
		    	// The flag is set even when both roles were already owned, so every later purchase
		    	// takes the else branch.
		    	MyData.gameData.setisBuyGGHDLibao(true);
		    }else{
		    	if(!MyData.gameData.isRolePurchased_2()){
		    		MyData.gameData.setRolePurchased_2(true);
		    		MyMainMenu.saveMedalData(16,0);
		    		MyData.gameData.setRoleSelectId(2);
		    		addHnit += ",贝利亚奥特曼";
		    		if(MyMainMenu.saleID == 4){
						MyMainMenu.me.clearSale();
					}
		    	}
		    }
			// Medal slot 9 is saved on every purchase of this id, whether or not a role was
			// granted.
			MyMainMenu.saveMedalData(9,0);
			break;
			
		case PP_TYGIFTS:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyData.gameData.setGold(MyData.gameData.getGold()+5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			
			// The mount grant matches PP_TYLBCompensation: three flags, only while the mount is
			// not owned, and the mount is then selected and taken.
			if((MySwitch.isYDUser || MySwitch.isYDjd || MyTvSwitch.isTV) 
					&& !MyData.gameData.isMountPurchased_0()){
				MyMainMenu.me.buyMount(new MyMount(0, 1));
				MyMainMenu.saveMedalData(18,0);
				MyData.gameData.setMountPurchased_0(true);
				
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				addHnit += ",亚特迪斯";
			}

			MyData.gameData.setBuyTiYanLiBao(true);
			// The record is written here and again after the switch, so slot 0 is saved twice for
			// this id. The menu rebuild and freeJifei1 follow the first save.
			GRecord.writeRecord(0, MyData.gameData);
			GStage.clearLayer(GLayer.top);
			// The menu bar is removed from the ui layer before initMenuBar runs, the same
			// remove-then-init pair the diamond packs use after changing counts.
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			MyMainMenu.me.freeJifei1();
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = false;
				MyMainMenu.me.handMove();
			}
			break;

		// Each diamond pack adds its price to spendRMB and a fixed number of diamonds. For
		// example, PP_DIAMOND5 adds 68 and 900, and PP_DIAMOND6 adds 168 and 2480.
		case PP_DIAMOND1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+1);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND3:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+5);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+65);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+125);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;			
		case PP_DIAMOND5:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+68);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+900);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND6:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+168);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2480);

			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_GIFTSone:

			// Three bundles chosen by flag. isSikai gives 100 diamonds, 3000 gold and 5 power for
			// 10 spend. isYouKuYJ or isAiGameTV gives 100 diamonds, 3888 gold and five each of
			// power, shield and death fly plus 3 relay for 10 spend. The default gives the same
			// but 200 diamonds for 25 spend.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
			}else if(MySwitch.isYouKuYJ || MySwitch.isAiGameTV){
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setGold(MyData.gameData.getGold()+3888);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setShield(MyData.gameData.getShield()+5);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			}else{
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setGold(MyData.gameData.getGold()+3888);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
				MyData.gameData.setShield(MyData.gameData.getShield()+5);
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			}
			MyMainMenu.saveMedalData(9,0);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_GIFTStwo:
			// isSikai gives 120 diamonds for 10 spend. isYouKuYJ or isAiGameTV gives 1800
			// diamonds, 18880 gold and item stacks for 100 spend. The default gives 400 diamonds
			// for 30 spend.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+120);
			}else{
			
				if(MySwitch.isYouKuYJ  || MySwitch.isAiGameTV){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1800);
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+100);
					MyData.gameData.setGold(MyData.gameData.getGold()+18880);
					MyData.gameData.setPower(MyData.gameData.getPower()+30);
					MyData.gameData.setShield(MyData.gameData.getShield()+30);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+30);
					}else{
						MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				}
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_GIFTSoneRANK:
			// Same amounts as PP_GIFTSone. Here the gold and item lines sit after the inner if, so
			// both non-isSikai paths share them. It ends with the MyRank callback instead of a
			// menu rebuild.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
			}else{
			
				if(MySwitch.isYouKuYJ  || MySwitch.isAiGameTV){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
					}else{
						MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				}
					MyData.gameData.setGold(MyData.gameData.getGold()+3888);
					MyData.gameData.setPower(MyData.gameData.getPower()+5);
					MyData.gameData.setShield(MyData.gameData.getShield()+5);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			}
			MyMainMenu.saveMedalData(9,0);
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_GIFTStwoRank:
			// Same amounts as PP_GIFTStwo. It ends with the MyRank callback instead of a menu
			// rebuild.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+120);
			}else{
				
				if(MySwitch.isYouKuYJ  || MySwitch.isAiGameTV){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1800);
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+100);
					MyData.gameData.setGold(MyData.gameData.getGold()+18880);
					MyData.gameData.setPower(MyData.gameData.getPower()+30);
					MyData.gameData.setShield(MyData.gameData.getShield()+30);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+30);
					}else{
						MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_GIFTSoneGG:
			// Same amounts as PP_GIFTSoneRANK, with the medal save but no UI refresh or MyRank
			// callback.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyData.gameData.setGold(MyData.gameData.getGold()+3000);
				MyData.gameData.setPower(MyData.gameData.getPower()+5);
			}else{
			
				if(MySwitch.isYouKuYJ  || MySwitch.isAiGameTV){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
					}else{
						MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				}
					MyData.gameData.setGold(MyData.gameData.getGold()+3888);
					MyData.gameData.setPower(MyData.gameData.getPower()+5);
					MyData.gameData.setShield(MyData.gameData.getShield()+5);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			}
			MyMainMenu.saveMedalData(9,0);
			break;
		case PP_GIFTStwoGG:
			// Same amounts as PP_GIFTStwo, with no UI refresh at all.
			if(MySwitch.isSikai){
				MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+120);
			}else{
			
				if(MySwitch.isYouKuYJ  || MySwitch.isAiGameTV){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1800);
					MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+100);
					MyData.gameData.setGold(MyData.gameData.getGold()+18880);
					MyData.gameData.setPower(MyData.gameData.getPower()+30);
					MyData.gameData.setShield(MyData.gameData.getShield()+30);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+10);
					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+30);
					}else{
						MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
				}
			}
			break;
		case PP_ROLEMAXRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+30);
			// Adds 20 levels to the selected role, capped at 80, 100 or 120 depending on the role.
			// For example, role 1 at level 90 ends at 100, not 110. Any other selected id gets no
			// level change but still records the spend, gold and activity.
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0()+20));
				break;
			case 1:
				MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1()+20));
				break;
			case 2:
				MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2()+20));
				break;
			default:
				break;
			}
			
			// The gift counter rises only while activity is below 600, and then activity rises by
			// 100, capped at 600. At 550, giftNum gains one and activity becomes 600. At 600,
			// neither value changes.
			if(MyData.gameData.getActiveValue()<600){
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
			}
			MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue()+100,600));
			// Three medal slots are saved no matter which role was levelled.
			MyMainMenu.saveMedalData(13,0);
			MyMainMenu.saveMedalData(15,0);
			MyMainMenu.saveMedalData(17,0);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			break;
		case PP_TeHuiLibao:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			// Role 1 is marked owned without checking whether it already was, so a repeat purchase
			// runs buyRoleSuccess again.
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_TeHuiLibaoRANK:
			
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			// The rank variant only sets the owned flag. It does not call buyRoleSuccess the way
			// the base and GG ids do.
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_TeHuiLibaoGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			MyData.gameData.setPower(MyData.gameData.getPower()+5);
			MyData.gameData.setRolePurchased_1(true);
			MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
			MyMainMenu.saveMedalData(14,0);
			MyMainMenu.saveMedalData(9,0);
			break;
		// Rank diamond packs: spend and diamonds go up as 2 and 20, 6 and 60, or 15 and 180,
		// followed by the MyRank callback.
		case PP_DIAMOND1rank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_DIAMOND2rank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+60);
			MyRank.me.buyLibaoSuccess();
			break;
		case PP_DIAMOND3rank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+180);
			MyRank.me.buyLibaoSuccess();
			break;
		// Adds 2 spend and 25 diamonds, then notifies MyRank like the other rank packs.
		case PP_DIAMOND25GIFT:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+25);
			MyRank.me.buyLibaoSuccess();
			break;
		default:
			break;
		}
		// Runs for every non-negative id, including ids with no case above.
		GSound.playSound("u_shoping.ogg");
		// The hint table is chosen in the same flag order as the reward branches: isSikai, then
		// isYouKuYJ, and every other case, isAiGameTV included, uses BUY_INFO_ZJDX. With an empty
		// table row, the hint shows only the addHnit text, such as a comma followed by the mount
		// name.
		if(MySwitch.isSikai){
			MyMainMenu.hint(BUY_INFO_sk[payIndex]+addHnit, MyMainMenu.buyFont, new Color(1.0f,1.0f,1.0f,1.0f),60f);
		}else if(MySwitch.isYouKuYJ){
			MyMainMenu.hint(BUY_INFO_youku[payIndex]+addHnit, MyMainMenu.buyFont, new Color(1.0f,1.0f,1.0f,1.0f),60f);
		}else if(MySwitch.isAiGameTV){
			MyMainMenu.hint(BUY_INFO_ZJDX[payIndex]+addHnit, MyMainMenu.buyFont, new Color(1.0f,1.0f,1.0f,1.0f),60f);
		}else{
			MyMainMenu.hint(BUY_INFO_ZJDX[payIndex]+addHnit, MyMainMenu.buyFont, new Color(1.0f,1.0f,1.0f,1.0f),60f);
		}
		
		// Saves the whole game data to record slot 0 before isCanSend reopens, so the next
		// purchase starts from the saved totals.
		GRecord.writeRecord(0, MyData.gameData);
		isCanSend = true;
	}
	
	/**
	 * Releases the menu lock set by send and tells the rank screen when a rank-variant purchase
	 * fails. GG ids and all other ids only reset the lock and isCanSend.
	 */
	public static void sendFail() {
		if(!MyTvSwitch.isTV)
		MyMainMenu.setEnabled();    
		switch (payIndex) {
		case PP_GIFTSoneGG:
		case PP_GIFTStwoGG:
		case PP_TeHuiLibaoGG:
			break;
		case PP_TYGIFTSRank:
		case PP_TeHuiLibaoRANK:
		case PP_DIAMOND1rank:
		case PP_DIAMOND2rank:
		case PP_DIAMOND3rank:
		case PP_DIAMOND25GIFT:
		case PP_GIFTSoneRANK:
		case PP_GIFTStwoRank:
			MyRank.me.buyLiBaoFail();
			break;
		// -1 is the only id that gets a null check on MyRank.me before the callback. Other
		// negative values fall to default.
		case -1:
			if(MyRank.me!=null)MyRank.me.buyLiBaoFail();
			break;
		default:
			break;
		}
		isCanSend = true;
	}
	
	/**
	 * Gate read by send. It starts true, and both sendSuccess and sendFail set it back to true at
	 * their end.
	 */
	public static boolean isCanSend = true;
	
	/**
	 * Parallel text tables indexed by PP_ id. Each row position must match the constant with the
	 * same value, so a new id needs a row in every table.
	 */
	public static final String[] BUY_INFO = {
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1", 
			"获得10钻石", 
			"获得26钻石",
			"获得65钻石",
			"获得125钻石",
			"获得900钻石",
			"获得2480钻石",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x400",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得20钻石", 
			"获得60钻石", 
			"获得180钻石",
			"获得255钻石",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"100钻,3000金币,5能量",
			"200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"获得20钻石", 
			"获得60钻石", 
			"获得180钻石"
			};

	/**
	 * Sentence-style wording of the same rows, in the same id order as BUY_INFO.
	 */
	public static final String[] BUY_INFO2 = {
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得20钻石。", 
			"获得60钻石。",
			"获得180钻石。",
			"获得255钻石。",
			"获得900钻石。",
			"获得2480钻石。",
			"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x400。",
			"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x400。",
			"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x400。",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得20钻石。", 
			"获得60钻石。", 
			"获得180钻石。", 
			"获得255钻石。", 
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得20钻石",  
			"获得60钻石",  
			"获得180钻石"
			};
	

	/**
	 * Hint rows used by sendSuccess when isSikai is set. Its rows stop at index 34, so a
	 * sendSuccess for PP_DIAMOND25GIFT under isSikai throws while building the hint, before the
	 * save and the isCanSend reset.
	 */
	public static final String[] BUY_INFO_sk = {
		"", 
		"获得20钻石",
		"获得60钻石",
		"获得180钻石", 
		"钻石x255", 
		"", 
		"",
		"100钻,3000金,5能量",
		"钻石x120",
		"100钻,3000金,5能量",
		"钻石x120",
		"100钻,3000金,5能量",
		"钻石x120",
		"", 
		"", 
		"", 
		"", 
		"", 
		"", 
		"", 
		"",   
		"",   
		"",   
		"获得20钻石", 
		"获得60钻石", 
		"获得180钻石",
		"钻石x255", 
		"", 
		"", 
		"", 
		"60钻,1800金币,3能量",
		"100钻,3000金,5能量",
		"获得20钻石", 
		"获得60钻石", 
		"",   
	 };
	

	/**
	 * Hint rows used by sendSuccess when isYouKuYJ is set and isSikai is not.
	 */
	public static final String[] BUY_INFO_youku = {
			"40钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"获得20钻石", 
			"获得60钻石",
			"获得180钻石",
			"获得255钻石",
			"获得900钻石",
			"获得2480钻石",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得20钻石", 
			"获得60钻石", 
			"获得180钻石",
			"获得255钻石",
			"40钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"40钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"40钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"60钻,1800金币,3能量",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"获得20钻石", 
			"获得60钻石", 
			"获得180钻石"
			};

	/**
	 * Sentence-style wording of the BUY_INFO_youku rows, in the same id order.
	 */
	public static final String[] BUY_INFO2_youku = {
			"获得钻石x40,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得20钻石。", 
			"获得60钻石。",
			"获得180钻石。",
			"获得255钻石。",
			"获得900钻石。",
			"获得2480钻石。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得20钻石。", 
			"获得60钻石。", 
			"获得180钻石。", 
			"获得255钻石。", 
			"获得钻石x40,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x40,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x40,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x60,金币x1800,能量x3。", 
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得20钻石",  
			"获得60钻石",  
			"获得180钻石"
			};
	
	/**
	 * Display names in PP_ id order.
	 */
	public static final String[] BUY_NAME_youku = {
			"体验礼包", "钻石x20","钻石x60","钻石x180","豪华礼包","钻石x900","钻石x2480",
			"超值礼包", "豪华礼包","超值礼包", "豪华礼包","超值礼包", "豪华礼包",
			"强力升级", "强力升级","强力升级", "强力升级","强力升级", "强力升级","强力升级",
			"特惠礼包", "特惠礼包","特惠礼包",
			"钻石x20","钻石x60","钻石x180","豪华礼包",
			"体验礼包", "体验礼包","体验礼包", 
			"微信礼包",
			"超值礼包","钻石x20","钻石x60","获得180钻石"
	};
	
	/**
	 * Prices in PP_ id order, grouped like the constants: 7 diamond and trial ids, 6 gifts, 7
	 * upgrades, 3 TeHui ids, 4 compensations, 5 mixed ids, then the 3 rank packs.
	 */
	public static final int[] BUY_PRICE_youku = {
		2,2,6,14,20,68,168,
		20,20,20,20,20,20,
		30,30,30,30,30,30,30,
		10,10,10,
		2, 6,14,20,
		2,2,2,6,20,
		2,6,14
	};

	/**
	 * aiGame text rows in PP_ id order. Here the four base diamond packs read 20, 60, 120 and 180.
	 */
	public static final String[] BUY_INFO_aiGame = {
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"获得20钻石", 
			"获得60钻石",
			"获得120钻石",
			"获得180钻石",
			"获得900钻石",
			"获得2480钻石",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"钻石x255",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得20钻石", 
			"获得60钻石", 
			"获得120钻石",
			"获得180钻石",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"60钻,1800金币,3能量",
			"150钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			"获得20钻石", 
			"获得60钻石", 
			"获得120钻石"
			};

	/**
	 * Sentence-style wording of the BUY_INFO_aiGame rows.
	 */
	public static final String[] BUY_INFO2_aiGame = {
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得20钻石。", 
			"获得60钻石。",
			"获得120钻石。",
			"获得180钻石。",
			"获得900钻石。",
			"获得2480钻石。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得钻石x255。",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得20钻石。", 
			"获得60钻石。", 
			"获得120钻石。", 
			"获得180钻石。", 
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。", 
			"获得钻石x100,金币x1800,能量x3。", 
			"获得钻石x150,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
			"获得20钻石", 
			"获得60钻石",
			"获得120钻石"
			};
	
	/**
	 * aiGame display names in PP_ id order. Rows 32 to 34 repeat the names of ids 1 to 3.
	 */
	public static final String[] BUY_NAME_aiGame = {
			"体验礼包", "钻石x20","钻石x60","钻石x120","钻石x180","钻石x900","钻石x2480",
			"超值礼包", "豪华礼包","超值礼包", "豪华礼包","超值礼包", "豪华礼包",
			"强力升级", "强力升级","强力升级", "强力升级","强力升级", "强力升级","强力升级",
			"特惠礼包", "特惠礼包","特惠礼包",
			"钻石x20","钻石x60","钻石x120","钻石x180",
			"体验礼包", "体验礼包","体验礼包", 
			"微信礼包",
			"超值礼包","钻石x20","钻石x60","钻石x120"
		};
	
	/**
	 * aiGame prices in PP_ id order. For example, id 0 costs 1 and id 6 costs 168.
	 */
	public static final int[] BUY_PRICE_aiGame = {
		1,2,5,10,15,68,168,
		20,20,20,20,20,20,
		30,30,30,30,30,30,30,
		10,10,10,
		2, 5,10,15,
		1,1,1,6,20,
		2,5,10
	};
	
	/**
	 * The first name is picked from MySwitch.isBaidu once, when the class initialises, so changing
	 * the flag afterwards does not change this entry.
	 */
	public static final String[] BUY_NAME = {
			MySwitch.isBaidu?"1元礼包":"体验礼包", "钻石x20","钻石x60","钻石x180", "钻石x255", "钻石x900","钻石x2480",
			"超值礼包", "豪华礼包","超值礼包", "豪华礼包","超值礼包", "豪华礼包",
			"强力升级", "强力升级","强力升级", "强力升级","强力升级", "强力升级","强力升级",
			"特惠礼包", "特惠礼包","特惠礼包",
			"钻石x20","钻石x60","钻石x180","钻石x255",
			"体验礼包", "体验礼包","体验礼包", 
			"微信礼包",
			"超值礼包","钻石x20","钻石x60","获得180钻石"
	};
	
	/**
	 * Names passed to updateSpend when statistics are on. It has 36 rows, so index 35,
	 * PP_DIAMOND25GIFT, also resolves.
	 */
	public static final String[] BUY_NAME_ZJDX = {
			"体验礼包", "钻石x10","钻石x25","钻石x65", "钻石x125", "钻石x900","钻石x2480",
			"超值礼包", "豪华礼包","超值礼包", "豪华礼包","超值礼包", "豪华礼包",
			"强力升级", "强力升级","强力升级", "强力升级","强力升级", "强力升级","强力升级",
			"特惠礼包", "特惠礼包","特惠礼包",
			"钻石x10","钻石x25","钻石x65","钻石x125",
			"体验礼包", "体验礼包","体验礼包", 
			"微信礼包",
			"超值礼包","钻石x10","钻石x25","钻石x65","钻石x25"
	};
	
	/**
	 * Price per id for the ZJDX tables, 36 rows to match BUY_NAME_ZJDX. For example, index 4 is
	 * 10, matching the 10 spendRMB that sendSuccess adds for PP_DIAMOND4.
	 */
	public static final int[] BUY_PRICE_ZJDX = {
			0,1,2,5,10,0,  0,
			10,100,10,100,10,100,
			0,0,0,0,0,0,0,
			0,0,0,
			1,2,5,10,
			0,0,0,0,10,
			1,2,5,2
	};
	
	/**
	 * Hint rows for isAiGameTV and the default path. Its 36 rows give every PP_ id text, and rows
	 * 7 and 8 describe the 100-diamond and 1800-diamond gift bundles granted on the non-isSikai
	 * paths.
	 */
	public static final String[] BUY_INFO_ZJDX = {
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"获得10钻石",
			"获得25钻石",
			"获得65钻石",
			"获得125钻石",
			"获得900钻石",
			"获得2480钻石",
			"100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"100钻,3000金币,能量x5",
			"获得10钻石",
			"获得25钻石",
			"获得65钻石",
			"获得125钻石",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			"100钻,3000金币,5能量",
			"100钻,3888金,5能量5灵魂燃烧5护盾3生命接力",
			"获得10钻石",
			"获得25钻石",
			"获得65钻石",
			"获得25钻石"
			};
	
	/**
	 * Sentence-style wording of the BUY_INFO_ZJDX rows, also 36 rows.
	 */
	public static final String[] BUY_INFO2_ZJDX = {
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得10钻石。",
			"获得25钻石",
			"获得65钻石。",
			"获得125钻石。",
			"获得900钻石。",
			"获得2480钻石。",
			"获得钻石x100,金币x3888,能量x5,灵魂燃烧x5,护盾x5,生命接力x3。",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"获得钻石x100,金币x3888,能量x5,灵魂燃烧x5,护盾x5,生命接力x3。",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"获得钻石x100,金币x3888,能量x5,灵魂燃烧x5,护盾x5,生命接力x3。",
			"钻石x1800,18880金,30能量30灵魂燃烧30护盾10生命接力",
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"升20级！获得3000金币！", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3000,能量x5。", 
			"获得10钻石。",
			"获得25钻石",
			"获得65钻石。",
			"获得125钻石。",
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
			"获得钻石x100,金币x3000,能量x5。", 
			"获得钻石x100,金币x3888,能量x5,灵魂燃烧x5,护盾x5,生命接力x3。",
			"获得10钻石",
			"获得25钻石",
			"获得65钻石",
			"获得25钻石"
			};
	
	/**
	 * Three entries depend on MySwitch.isXiaoMiYD, which is read once at class initialisation.
	 * Indices 2, 24 and 33 are 5 when the flag is set and 6 otherwise. The third is written with
	 * the condition negated, but it yields the same values.
	 */
	public static final int[] BUY_PRICE = {
			1,2,MySwitch.isXiaoMiYD? 5 : 6,
			15,
			20,
			68,
			168,
			25,30,25,30,25,30,
			30,30,30,30,30,30,30,
			10,10,10,
			2, MySwitch.isXiaoMiYD? 5 : 6,  15,  20,
			1,1,1,
			6,25,2,!MySwitch.isXiaoMiYD? 6 : 5,15
	};
	
	/**
	 * Each entry is 100 times the matching flag-free BUY_PRICE value. For example, id 5 is 6800
	 * against 68, and id 7 is 2500 against 25.
	 */
	public static final int[] BUY_PRICE_UUC = {100,200, 600, 1500,  2000,   6800,16800,
		   2500,   3000,  2500,  3000,  2500,  3000,   3000,  3000,  3000,  3000,  3000,  3000,  3000, 
		   1000,1000,1000,
		   200,600,1500,2000,
		   100, 100, 100,
		   600,2500,
		   200,600,1500
		};
	
	/**
	 * Same scale as BUY_PRICE_UUC, except that gift ids 7 to 12 and id 31 are 1000 instead of 2500
	 * or 3000.
	 */
	public static final int[] BUY_PRICE_sikai = {100,200, 600, 1500,  2000,   6800,16800,
		   1000,   1000,  1000,  1000,  1000,  1000,   3000,  3000,  3000,  3000,  3000,  3000,  3000, 
		   1000,1000,1000,
		   200,600,1500,2000,
		   100, 100, 100,
		   600,1000,
		   200,600,1500
		};
}
