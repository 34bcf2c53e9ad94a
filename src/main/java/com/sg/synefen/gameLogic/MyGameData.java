/*
 * Holds one player's complete saved game state (currencies, settings, role, mount and pet levels
 * and ownership, stage progress arrays, achievement counters, login dates, PK history and gift
 * flags) and moves it to and from a binary record through GRecord's reader and writer interfaces.
 * Most members are plain accessors. The setters that change the selected role, mount or pet, their
 * levels or advances, or whether a mount or pet is taken also call setGameData. setGameData
 * rebuilds the run bonuses from MyRole, MyMount and MyPet, then hands ability flags to the
 * inherited MyGameAttributes setters through setGameTranslation. read and write walk the fields in
 * one fixed order, with fixed-length arrays and count-prefixed lists, and the derived bonus values
 * are saved and restored as stored rather than recomputed.
 */
package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.gameLogic.scene.PkInformation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements both record interfaces so one instance can be both saved and loaded. The ability
 * setters used by setGameTranslation are not declared here, so they come from the MyGameAttributes
 * superclass.
 */
public class MyGameData extends MyGameAttributes implements GRecord.RecordReader, GRecord.RecordWriter {
	private int power,timeM,timeS;
	private int diamond,gold;
	private int activeValue,giftNum;
	private boolean music, sound,fluency;
	private boolean showButton,operation;
	private int openDeathFly;
	private int openRelay;
	private int openSprint;
	private int shield;
	/**
	 * roleSelectId picks which of the five roleLev_ and roleAdvance fields the selection lookups
	 * and setGameData use. Any id outside 0 to 4 makes those lookups return 100.
	 */
	private int roleSelectId, roleLev_0 , roleLev_1 , roleLev_2, roleLev_3, roleLev_4;
	/**
	 * Purchase flags exist for roles 1 to 4 only; role 0 has no flag in this class.
	 */
	private boolean rolePurchased_1,rolePurchased_2 , rolePurchased_3 , rolePurchased_4;
	/**
	 * Saved in the record, but getRoleSelectLev() derives the level from roleSelectId and never
	 * reads this field.
	 */
	private int roleSelectLev;
	/**
	 * Saved as a count followed by each int. write recounts the list into petHaveSize first, so
	 * callers may add to the list directly.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>() ;
	private int petHaveSize;
	/**
	 * Used as the key for MyData.petData.get in setGameData, but only while takePet is true.
	 */
	private int petSelectId;
	private boolean takePet;
	/**
	 * Unlike roles, all four mounts 0 to 3 have both a level and a purchase flag.
	 */
	private int mountLev_0, mountLev_1 , mountLev_2 , mountLev_3;
	private boolean mountPurchased_0 , mountPurchased_1 , mountPurchased_2 , mountPurchased_3;
	/**
	 * Saved like roleSelectLev; getMountSelectLev() returns the level for mountSelectId instead of
	 * this field.
	 */
	private int mountSelectLev;
	private int mountSelectId;
	private boolean takeMount;
	private boolean takenGiftToday;
	private int firstlandingDay;//第一次登入游戏日期
	private int firstlandingMounth;//第一次登入游戏月份
	private int firstlandingYear;//第一次登入游戏年
	private int lastYear;//上一次登入游戏时间
	private int lastMonth;
	private int lastDay;
	private int lastHour;
	private int lastMin;
	private int lastSecond;
	private int landingDays;//登录的天数，月签到使用
	/**
	 * read allocates 100 entries for each of rankStar, rankType, rankOpen and rankScore, and write
	 * always emits exactly 100 of each. Arrays supplied through the setters therefore need at
	 * least that length.
	 */
	private int[] rankStar;//每个关卡的评分
	private int[] rankType;//是否收集相应的星星
	private int[] rankOpen;//可挑战关卡解锁
	private int[] rankScore;//关卡最高分
	/**
	 * Ten entries in the record, read and written right after rankScore.
	 */
	private int[] bigRankOpen;//大陆解锁
	private boolean isPlayCg;//boss结尾CG播放
	/**
	 * 200 entries in the record, placed after the isPlayCg flag.
	 */
	private int[] medalGet;//每个成就任务的完成情况
	private int firstTraining;
	private int perfectPass;
	private int bossKill;
	private int parkourTalent;
	private int reBrithTimes;
	private int maxDistance;//最大跑酷距离
	private int maxScore;//最大跑酷得水晶
	private int starCatcher;//总共收集水晶数，赚取成就积分
	private int spendMoney;//总共消费钻石
	private int powerFull;
	private int lucky;
	private int totalLand;
	private int deathTimes;
	private int mebius;
	private int getZero;
	private int zero;
	private int getBelial;
	private int belial;
	private int getMount1;
	private int mountUplev1;
	private int getMount2;
	private int mountUplev2;
	private int getMount3;
	private int mountUplev3;
	private int naturalKnight;
	private int getPetNum;
	private int rankingChall;
	private int clearance;
	private int rankingRank;
	private int playmaker;
	private int maxGold;//最大单日收集金币量
	private int maxChallScore;//最大挑战副本积分
	private int propsTalent;
	private int gameInnings;
	private String playerName;
	private int playerHeadId;
	private int historyDistanceRoleId;
	private boolean isTeach;//是否是第一次游戏
	/**
	 * Eight entries in the record, written after isTeach.
	 */
	private int[] unlock;//可进入新大陆
	private int challOpen;//可挑战关卡解锁
	private int spendRMB;
	private boolean lastPkResult;
	private int losingTimes, winningTimes;
	/**
	 * Each entry is stored as fifteen values, from the opponent name through the wait time, in the
	 * order read passes them to the PkInformation constructor.
	 */
	private ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
	/**
	 * write loops up to this count rather than the list size, so when saving it must not exceed
	 * pkTitle.size().
	 */
	private int pkTitleSize;
	private boolean isUseRushFirst;//是否使用冲刺优先级
	private boolean isGetPower1;
	private boolean isGetPower2;
	private boolean isGetNewYearLibao;
	private boolean isGetActiveLiBao;
	private boolean isGetWeiXinLiBao;
	private int roleAdvance0,roleAdvance1,roleAdvance2,roleAdvance3,roleAdvance4;
	private int roleFrag0,roleFrag1,roleFrag2,roleFrag3,roleFrag4;
	private boolean isGetNewYearLiBao2,isBuyTiYanLiBao,isBuyGGHDLB = false;
	private int loginNum;
	/**
	 * Starts true for the no-argument constructor; read and the full constructor overwrite it.
	 */
	private boolean isUseMMSDK = true;
	/**
	 * One Calendar shared by every instance, created once when the class is loaded. read and write
	 * do not save it.
	 */
	public static Calendar c = Calendar.getInstance();
	/**
	 * Both are saved near the end of the record, after isGetNewYearLiBao2 and before the role
	 * fragments.
	 */
	private int mainQusetId,mainQusetFinishNum;
	
	/**
	 * coinPercent through escalatorTime are derived by setGameData from the selected role plus any
	 * taken mount and pet. They are also saved and restored as stored values, so they reflect the
	 * last recomputation before write.
	 */
	private int coinPercent;
	private int scorePercent;
	private float magnetTime;//吸铁石时间
	private float escalatorTime;
	private int goldFrequently;
	private float powerTime;
	/**
	 * rushTime collects the mount and pet additions; rushTime1 keeps only the role's rush time.
	 */
	private float rushTime,rushTime1;
	private int goldFlyAdd;
	private boolean fiveBonus;
	private int enemyKillIncrement;
	private boolean openFly;//骑宠是否解锁飞翔
	private boolean canJumpThrice;//是否可以三段跳
	private boolean canGlide;//是否可以滑翔
	
	/**
	 * loginNum is the final value in the record.
	 */
	public int getLoginNum() {
		return loginNum;
	}
	public void setLoginNum(int loginNum) {
		this.loginNum = loginNum;
	}
	public int getMainQusetId() {
		// Values of zero or below read as 1, so an unset id (0 after the no-argument constructor)
		// counts as quest 1.
		return Math.max(1, mainQusetId);
	}
	public void setMainQusetId(int mainQusetId) {
		// Ids above 86 are stored as 65, so 87 or 100 become 65. Ids of 86 and below are kept as
		// given, including zero and negatives.
		this.mainQusetId = mainQusetId > 86?65:mainQusetId;
	}
	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}
	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}
	public int getRoleAdvance1() {
		return roleAdvance1;
	}
	/**
	 * Recomputes the derived bonuses at once, even when role 1 is not the selected role. All the
	 * role level and role advance setters follow this pattern.
	 */
	public void setRoleAdvance1(int roleAdvance1) {
		this.roleAdvance1 = roleAdvance1;
		setGameData();
	}
	/**
	 * leftNum and rightNum are saved with writeUTF, which throws NullPointerException on null, so
	 * both need a value before write runs.
	 */
	private String leftNum;
	private String rightNum;
	private boolean isGetLeft;
	/**
	 * Named getGetLeft rather than isGetLeft. The two flags are saved right after rightNum.
	 */
	public boolean getGetLeft() {
		return isGetLeft;
	}
	public void setGetLeft(boolean isGetLeft) {
		this.isGetLeft = isGetLeft;
	}
	public boolean getGetRight() {
		return isGetRight;
	}
	public void setGetRight(boolean isGetRight) {
		this.isGetRight = isGetRight;
	}
	private boolean isGetRight;
	public int getRoleAdvance2() {
		return roleAdvance2;
	}

	public void setRoleAdvance2(int roleAdvance2) {
		this.roleAdvance2 = roleAdvance2;
		setGameData();
	}

	public int getRoleAdvance3() {
		return roleAdvance3;
	}

	public void setRoleAdvance3(int roleAdvance3) {
		this.roleAdvance3 = roleAdvance3;
		setGameData();
	}

	public int getRoleAdvance4() {
		return roleAdvance4;
	}

	public int getRoleFrag0() {
		return roleFrag0;
	}

	/**
	 * Fragment counts do not feed setGameData, so these setters skip the recomputation.
	 */
	public void setRoleFrag0(int roleFrag0) {
		this.roleFrag0 = roleFrag0;
	}

	public int getRoleFrag1() {
		return roleFrag1;
	}

	public void setRoleFrag1(int roleFrag1) {
		this.roleFrag1 = roleFrag1;
	}

	public int getRoleFrag2() {
		return roleFrag2;
	}

	public void setRoleFrag2(int roleFrag2) {
		this.roleFrag2 = roleFrag2;
	}

	public int getRoleFrag3() {
		return roleFrag3;
	}

	public void setRoleFrag3(int roleFrag3) {
		this.roleFrag3 = roleFrag3;
	}

	public int getRoleFrag4() {
		return roleFrag4;
	}

	public void setRoleFrag4(int roleFrag4) {
		this.roleFrag4 = roleFrag4;
	}

	public boolean isGetNewYearLibao() {
		return isGetNewYearLibao;
	}

	/**
	 * Gift and purchase flags have no side effects. They are saved after the PK entries, around
	 * the GSecretUtil block.
	 */
	public void setGetNewYearLibao(boolean isGetNewYearLibao) {
		this.isGetNewYearLibao = isGetNewYearLibao;
	}

	public boolean isGetNewYearLiBao2() {
		return isGetNewYearLiBao2;
	}

	public void setGetNewYearLiBao2(boolean isGetNewYearLiBao2) {
		this.isGetNewYearLiBao2 = isGetNewYearLiBao2;
	}

	public boolean isGetActiveLiBao() {
		return isGetActiveLiBao;
	}

	public void setGetActiveLiBao(boolean isGetActiveLiBao) {
		this.isGetActiveLiBao = isGetActiveLiBao;
	}

	public boolean isGetWeiXinLiBao() {
		return isGetWeiXinLiBao;
	}

	public void setGetWeiXinLiBao(boolean isGetWeiXinLiBao) {
		this.isGetWeiXinLiBao = isGetWeiXinLiBao;
	}

	public void setRoleAdvance4(int roleAdvance4) {
		this.roleAdvance4 = roleAdvance4;
		setGameData();
	}

	public int getRoleAdvance0() {
		return roleAdvance0;
	}

	public void setRoleAdvance0(int roleAdvance0) {
		this.roleAdvance0 = roleAdvance0;
		setGameData();
	}

	public int getRoleLev_3() {
		return roleLev_3;
	}

	/**
	 * Levels for roles 3 and 4 recompute like roles 0 to 2, but they sit later in the record,
	 * after the gift flags.
	 */
	public void setRoleLev_3(int roleLev_3) {
		this.roleLev_3 = roleLev_3;
		setGameData();
	}

	public int getRoleLev_4() {
		return roleLev_4;
	}

	public void setRoleLev_4(int roleLev_4) {
		this.roleLev_4 = roleLev_4;
		setGameData();
	}

	

	public boolean isRolePurchased_3() {
		return rolePurchased_3;
	}

	/**
	 * Purchase flags do not recompute bonuses, because owning a role does not select it.
	 */
	public void setRolePurchased_3(boolean rolePurchased_3) {
		this.rolePurchased_3 = rolePurchased_3;
	}

	public boolean isRolePurchased_4() {
		return rolePurchased_4;
	}

	public void setRolePurchased_4(boolean rolePurchased_4) {
		this.rolePurchased_4 = rolePurchased_4;
	}

	public int getMountLev_3() {
		return mountLev_3;
	}

	/**
	 * Like the other mount level setters, this recomputes bonuses; the mount purchase setters do
	 * not.
	 */
	public void setMountLev_3(int mountLev_3) {
		this.mountLev_3 = mountLev_3;
		setGameData();
	}

	public boolean isMountPurchased_3() {
		return mountPurchased_3;
	}

	public void setMountPurchased_3(boolean mountPurchased_3) {
		this.mountPurchased_3 = mountPurchased_3;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public String getLeftNum() {
		return leftNum;
	}

	public void setLeftNum(String leftNum) {
		this.leftNum = leftNum;
	}

	public String getRightNum() {
		return rightNum;
	}

	public void setRightNum(String rightNum) {
		this.rightNum = rightNum;
	}
	
	public int getLosingTimes() {
		return losingTimes;
	}
	public void setLosingTimes(int losingTimes) {
		this.losingTimes = losingTimes;
	}
	public int getWinningTimes() {
		return winningTimes;
	}
	public void setWinningTimes(int winningTimes) {
		this.winningTimes = winningTimes;
	}
	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}
	public boolean isLastPkResult() {
		return lastPkResult;
	}

	public void setLastPkResult(boolean lastPkResult) {
		this.lastPkResult = lastPkResult;
	}

	/**
	 * Returns the live array, so writes through it change what write saves.
	 */
	public int[] getUnlock() {
		return unlock;
	}

	public void setUnlock(int[] unlock) {
		this.unlock = unlock;
	}

	public boolean isTeach() {
		return isTeach;
	}

	public void setTeach(boolean isTeach) {
		this.isTeach = isTeach;
	}

	/**
	 * Also the live array. Changes made through it, or through setRankOpen(int, int), persist on
	 * the next write.
	 */
	public int[] getRankOpen() {
		return rankOpen;
	}

	public int getChallOpen() {
		return challOpen;
	}

	public void setChallOpen(int challOpen) {
		this.challOpen = challOpen;
	}

	/**
	 * Changes one slot in place. i must lie within the current array, which holds 100 entries
	 * after read, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setRankOpen(int i, int open) {
		this.rankOpen[i] = open;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public void setRankScore(int[] rankScore) {
		this.rankScore = rankScore;
	}

	/**
	 * Replaces the whole array; write later reads indexes 0 to 99 from it.
	 */
	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public void setBigRankOpen(int[] bigRankOpen) {
		this.bigRankOpen = bigRankOpen;
	}

	/**
	 * Changes one slot of bigRankOpen, which has 10 entries after read.
	 */
	public void setBigRankOpen(int i, int open) {
		this.bigRankOpen[i] = open;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getMedalGet() {
		return medalGet;
	}

	public void setMedalGet(int[] medalGet) {
		this.medalGet = medalGet;
	}

	public boolean isPlayCg() {
		return isPlayCg;
	}

	public void setPlayCg(boolean isPlayCg) {
		this.isPlayCg = isPlayCg;
	}

	public void setRankStar(int[] rankStar) {
		this.rankStar = rankStar;
	}

	public int[] getRankType() {
		return rankType;
	}

	public void setRankType(int[] rankType) {
		this.rankType = rankType;
	}

	/**
	 * Holds the count from the last read, write or constructor call; it is not kept in step with
	 * petHave between those calls.
	 */
	public int getPetHaveSize() {
		return petHaveSize;
	}

	public void setPetHaveSize(int petHaveSize) {
		this.petHaveSize = petHaveSize;
	}

	public int getLastHour() {
		return lastHour;
	}

	public void setLastHour(int lastHour) {
		this.lastHour = lastHour;
	}

	public int getFirstTraining() {
		return firstTraining;
	}

	public void setFirstTraining(int firstTraining) {
		this.firstTraining = firstTraining;
	}

	public int getPerfectPass() {
		return perfectPass;
	}

	public void setPerfectPass(int perfectPass) {
		this.perfectPass = perfectPass;
	}

	public int getBossKill() {
		return bossKill;
	}

	public void setBossKill(int bossKill) {
		this.bossKill = bossKill;
	}

	public int getReBrithTimes() {
		return reBrithTimes;
	}

	public void setReBrithTimes(int reBrithTimes) {
		this.reBrithTimes = reBrithTimes;
	}

	public int getSpendMoney() {
		return spendMoney;
	}

	public void setSpendMoney(int spendMoney) {
		this.spendMoney = spendMoney;
	}

	public int getPowerFull() {
		return powerFull;
	}

	public void setPowerFull(int powerFull) {
		this.powerFull = powerFull;
	}

	public int getLucky() {
		return lucky;
	}

	public void setLucky(int lucky) {
		this.lucky = lucky;
	}

	public int getTotalLand() {
		return totalLand;
	}

	public void setTotalLand(int totalLand) {
		this.totalLand = totalLand;
	}

	public int getDeathTimes() {
		return deathTimes;
	}

	public void setDeathTimes(int deathTimes) {
		this.deathTimes = deathTimes;
	}

	public int getMebius() {
		return mebius;
	}

	public void setMebius(int mebius) {
		this.mebius = mebius;
	}

	public int getGetZero() {
		return getZero;
	}

	public void setGetZero(int getZero) {
		this.getZero = getZero;
	}

	public int getZero() {
		return zero;
	}

	public void setZero(int zero) {
		this.zero = zero;
	}

	public int getGetBelial() {
		return getBelial;
	}

	public void setGetBelial(int getBelial) {
		this.getBelial = getBelial;
	}

	public int getBelial() {
		return belial;
	}

	public void setBelial(int belial) {
		this.belial = belial;
	}

	public int getGetMount1() {
		return getMount1;
	}

	public void setGetMount1(int getMount1) {
		this.getMount1 = getMount1;
	}

	public int getMountUplev1() {
		return mountUplev1;
	}

	public void setMountUplev1(int mountUplev1) {
		this.mountUplev1 = mountUplev1;
	}

	public int getGetMount2() {
		return getMount2;
	}

	public void setGetMount2(int getMount2) {
		this.getMount2 = getMount2;
	}

	public int getMountUplev2() {
		return mountUplev2;
	}

	public void setMountUplev2(int mountUplev2) {
		this.mountUplev2 = mountUplev2;
	}

	public int getGetMount3() {
		return getMount3;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public void setGetMount3(int getMount3) {
		this.getMount3 = getMount3;
	}

	public int getMountUplev3() {
		return mountUplev3;
	}

	public void setMountUplev3(int mountUplev3) {
		this.mountUplev3 = mountUplev3;
	}

	public int getGetPetNum() {
		return getPetNum;
	}

	public void setGetPetNum(int getPetNum) {
		this.getPetNum = getPetNum;
	}

	public int getRankingChall() {
		return rankingChall;
	}

	public void setRankingChall(int rankingChall) {
		this.rankingChall = rankingChall;
	}

	public int getRankingRank() {
		return rankingRank;
	}

	public void setRankingRank(int rankingRank) {
		this.rankingRank = rankingRank;
	}

	public int getClearance() {
		return clearance;
	}

	public void setClearance(int clearance) {
		this.clearance = clearance;
	}

	public int getPropsTalent() {
		return propsTalent;
	}

	public void setPropsTalent(int propsTalent) {
		this.propsTalent = propsTalent;
	}

	public int getStarCatcher() {
		return starCatcher;
	}

	public void setStarCatcher(int starCatcher) {
		this.starCatcher = starCatcher;
	}

	public int getParkourTalent() {
		return parkourTalent;
	}

	public void setParkourTalent(int parkourTalent) {
		this.parkourTalent = parkourTalent;
	}

	public int getNaturalKnight() {
		return naturalKnight;
	}

	public void setNaturalKnight(int naturalKnight) {
		this.naturalKnight = naturalKnight;
	}

	public int getGameInnings() {
		return gameInnings;
	}

	public void setGameInnings(int gameInnings) {
		this.gameInnings = gameInnings;
	}

	public int getPlaymaker() {
		return playmaker;
	}

	public void setPlaymaker(int playmaker) {
		this.playmaker = playmaker;
	}

	public int getMaxChallScore() {
		return maxChallScore;
	}

	public void setMaxChallScore(int maxChallScore) {
		this.maxChallScore = maxChallScore;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxGold() {
		return maxGold;
	}

	public void setMaxGold(int maxGold) {
		this.maxGold = maxGold;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public int getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}

	public int getActiveValue() {
		return activeValue;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
		// Caps the value at 600 with no lower bound: setActiveValue(650) stores 600 and
		// setActiveValue(-5) stores -5.
		if(this.activeValue>=600)
			this.activeValue= 600;
	}

	public int getLastYear() {
		return lastYear;
	}

	public void setLastYear(int lastYear) {
		this.lastYear = lastYear;
	}

	public int getLastMonth() {
		return lastMonth;
	}

	public void setLastMonth(int lastMonth) {
		this.lastMonth = lastMonth;
	}

	public int getLastDay() {
		return lastDay;
	}

	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
		// Values above 10 wrap to 0: setLandingDays(11) stores 0, while 10 stays 10 and negatives
		// are kept.
		if(this.landingDays>10) this.landingDays=0;
	}

	public int getMountSelectLev() {
		// Looks up the level of the mount named by mountSelectId, so the result follows mountLev_0
		// to mountLev_3 and is 100 for ids outside 0 to 3.
		return this.getMountSelectLev(mountSelectId);
	}

	public void setMountSelectLev(int mountSelectLev) {
		// Stores the field and recomputes bonuses, but setGameData uses the level of
		// mountSelectId, not this value.
		this.mountSelectLev = mountSelectLev;
		this.setGameData();
	}
	public int getCoinPercent() {
		return coinPercent;
	}
	/**
	 * Values set directly through these derived-value setters are overwritten by the next
	 * setGameData call.
	 */
	public void setCoinPercent(int coinPercent) {
		this.coinPercent = coinPercent;
		
	}
	public int getScorePercent() {
		return scorePercent;
	}
	public void setScorePercent(int scorePercent) {
		this.scorePercent = scorePercent;
	}
	public float getMagnetTime() {
		return magnetTime;
	}
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}
	public int getGoldFrequently() {
		return goldFrequently;
	}
	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}
	/**
	 * Includes the mount and pet additions; getRushTime1 returns the role-only figure.
	 */
	public float getRushTime() {
		return rushTime;
	}
	public float getRushTime1() {
		return rushTime1;
	}
	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}
	
	
	public boolean isTakeMount() {
		return takeMount;
	}

	/**
	 * Turning the mount on or off decides whether setGameData adds MyMount's bonuses and whether
	 * setGameTranslation sees a mount at all.
	 */
	public void setTakeMount(boolean takeMount) {
		this.takeMount = takeMount;
		this.setGameData();
	}

	public boolean isTakePet() {
		return takePet;
	}

	/**
	 * Once this is true, setGameData looks up the pet by petSelectId, so petSelectId should name
	 * an existing pet before the flag is set.
	 */
	public void setTakePet(boolean takePet) {
		this.takePet = takePet;
		this.setGameData();
	}

	public int getMountLev_0() {
		return mountLev_0;
	}

	public void setMountLev_0(int mountLev_0) {
		this.mountLev_0 = mountLev_0;
		this.setGameData();
	}

	public int getMountLev_1() {
		return mountLev_1;
	}

	public void setMountLev_1(int mountLev_1) {
		this.mountLev_1 = mountLev_1;
		this.setGameData();
	}

	public int getMountLev_2() {
		return mountLev_2;
	}

	public void setMountLev_2(int mountLev_2) {
		this.mountLev_2 = mountLev_2;
		this.setGameData();
	}

	public boolean isMountPurchased_0() {
		return mountPurchased_0;
	}

	public void setMountPurchased_0(boolean mountPurchased_0) {
		this.mountPurchased_0 = mountPurchased_0;
	}

	public boolean isMountPurchased_1() {
		return mountPurchased_1;
	}

	public void setMountPurchased_1(boolean mountPurchased_1) {
		this.mountPurchased_1 = mountPurchased_1;
	}

	public boolean isMountPurchased_2() {
		return mountPurchased_2;
	}

	public void setMountPurchased_2(boolean mountPurchased_2) {
		this.mountPurchased_2 = mountPurchased_2;
	}

	/**
	 * Id-to-level switch used by the public getter, the full constructor and setGameData; unknown
	 * ids give 100.
	 */
	private int getMountSelectLev(int mountSelectId) {
		switch (mountSelectId) {
		case 0:
			return mountLev_0;
		case 1:
			return mountLev_1;
		case 2:
			return mountLev_2;
		case 3:
			return mountLev_3;
		default:
			return 100;
		}
	}
	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
		this.setGameData();
	}

	/**
	 * Returns the live list. Entries added to it are saved, because write recounts the list.
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	/**
	 * Replaces the list without updating petHaveSize; write recounts it, and a null list makes
	 * write throw.
	 */
	public void setPetHave(ArrayList<Integer> petHave) {
		this.petHave = petHave;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	/**
	 * Recomputes bonuses, which performs the pet lookup only if takePet is true.
	 */
	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
		this.setGameData();
	}

	/**
	 * Maps role ids 0 to 4 to roleLev_0 through roleLev_4; other ids give 100, so
	 * getRoleSelectLev(7) returns 100.
	 */
	public int getRoleSelectLev(int roleSelectId) {
		switch (roleSelectId) {
		case 0:
			return roleLev_0;
		case 1:
			return roleLev_1;
		case 2:
			return roleLev_2;
		case 3:
			return roleLev_3;
		case 4:
			return roleLev_4;
		default:
			return 100;
		}
	}
	/**
	 * Same mapping for advance levels, which also gives 100 for ids outside 0 to 4.
	 */
	public int getRoleSelectAdvanceLev(int roleSelectId) {
		switch (roleSelectId) {
	
		case 0:
			return roleAdvance0;
		case 1:
			return roleAdvance1;
		case 2:
			return roleAdvance2;
		case 3:
			return roleAdvance3;
		case 4:
			return roleAdvance4;
		default:
			return 100;
		}
	}

	public int getRoleSelectLev() {
		return this.getRoleSelectLev(roleSelectId);
	}
	public int getRoleSelectAdvanceLev() {
		return this.getRoleSelectAdvanceLev(roleSelectId);
	}
	/**
	 * The stored value is only saved; setGameData and getRoleSelectLev() use the level of
	 * roleSelectId.
	 */
	public void setRoleSelectLev(int roleSelectLev) {
		this.roleSelectLev = roleSelectLev;
		this.setGameData();
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getTimeM() {
		return timeM;
	}

	public void setTimeM(int timeM) {
		this.timeM = timeM;
	}

	public int getTimeS() {
		return timeS;
	}

	public void setTimeS(int timeS) {
		this.timeS = timeS;
	}

	public int getLastMin() {
		return lastMin;
	}

	public void setLastMin(int lastMin) {
		this.lastMin = lastMin;
	}

	public int getLastSecond() {
		return lastSecond;
	}

	public void setLastSecond(int lastSecond) {
		this.lastSecond = lastSecond;
	}

	public int getDiamond() {
		return diamond;
	}

	/**
	 * Currency setters apply no bounds, so a negative amount is stored as given.
	 */
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	/**
	 * Saved with writeUTF, so it must not be null when write runs, and its modified UTF-8 form
	 * must fit in 65535 bytes.
	 */
	public String getPlayerName() {
		return playerName;
	}


	
	public boolean isGetPower1() {
		return isGetPower1;
	}

	public void setGetPower1(boolean isGetPower1) {
		this.isGetPower1 = isGetPower1;
	}

	public boolean isGetPower2() {
		return isGetPower2;
	}

	public void setGetPower2(boolean isGetPower2) {
		this.isGetPower2 = isGetPower2;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}



	public int getPlayerHeadId() {
		return playerHeadId;
	}



	/**
	 * Saved right after playerName.
	 */
	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}



	public int getOpenDeathFly() {
		return openDeathFly;
	}



	public void setOpenDeathFly(int openDeathFly) {
		this.openDeathFly = openDeathFly;
	}



	public int getOpenRelay() {
		return openRelay;
	}



	public void setOpenRelay(int openRelay) {
		this.openRelay = openRelay;
	}



	public int getOpenSprint() {
		return openSprint;
	}



	public void setOpenSprint(int openSprint) {
		this.openSprint = openSprint;
	}



	public int getShield() {
		return shield;
	}



	public void setShield(int shield) {
		this.shield = shield;
	}



	public int getRoleSelectId() {
		return roleSelectId;
	}



	/**
	 * Changing the role rebuilds the MyRole in setGameData, so every derived bonus follows the new
	 * role's level and advance.
	 */
	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
		this.setGameData();
	}



	public int getRoleLev_0() {
		return roleLev_0;
	}



	public void setRoleLev_0(int roleLev_0) {
		this.roleLev_0 = roleLev_0;
		this.setGameData();
	}



	public int getRoleLev_1() {
		return roleLev_1;
	}



	public void setRoleLev_1(int roleLev_1) {
		this.roleLev_1 = roleLev_1;
		this.setGameData();
	}



	public int getRoleLev_2() {
		return roleLev_2;
	}



	public void setRoleLev_2(int roleLev_2) {
		this.roleLev_2 = roleLev_2;
		this.setGameData();
	}



	public boolean isRolePurchased_1() {
		return rolePurchased_1;
	}



	public void setRolePurchased_1(boolean rolePurchased_1) {
		this.rolePurchased_1 = rolePurchased_1;
	}
	public boolean isRolePurchased_2() {
		return rolePurchased_2;
	}



	public void setRolePurchased_2(boolean rolePurchased_2) {
		this.rolePurchased_2 = rolePurchased_2;
	}


	/**
	 * Returns the live list. Adding entries does not raise pkTitleSize, which write uses as its
	 * count.
	 */
	public ArrayList<PkInformation> getPkTitle() {
		return pkTitle;
	}

	public void setPkTitle(ArrayList<PkInformation> pkTitle) {
		this.pkTitle = pkTitle;
	}

	public int getPkTitleSize() {
		return pkTitleSize;
	}

	public void setPkTitleSize(int pkTitleSize) {
		this.pkTitleSize = pkTitleSize;
	}

	public boolean isUseRushFirst() {
		return isUseRushFirst;
	}

	public void setUseRushFirst(boolean isUseRushFirst) {
		this.isUseRushFirst = isUseRushFirst;
	}
	public boolean isBuyTiYanLiBao() {
		return isBuyTiYanLiBao;
	}
	public void setBuyTiYanLiBao(boolean isBuyTiYanLiBao) {
		this.isBuyTiYanLiBao = isBuyTiYanLiBao;
	}
	public boolean isBuyGGHDLibao() {
		return isBuyGGHDLB;
	}
	/**
	 * Sets isBuyGGHDLB, which is saved after roleFrag4.
	 */
	public void setisBuyGGHDLibao(boolean isBuyGGHDLB) {
		this.isBuyGGHDLB = isBuyGGHDLB;
	}
	public boolean getIsUseMMSDK() {
		return isUseMMSDK;
	}
	public void setIsUseMMSDK(boolean UseMMSDK) {
		this.isUseMMSDK = UseMMSDK;
	}
	/**
	 * Leaves the stage, medal and unlock arrays, playerName, leftNum and rightNum null, so read or
	 * the setters must fill them before write. The derived bonuses stay zero until setGameData
	 * runs.
	 */
	public MyGameData() {

	}

	/**
	 * Assigns the arguments directly and does not call setGameData, so coinPercent through
	 * escalatorTime stay zero until setGameData or a recomputing setter runs. Arrays and lists are
	 * kept by reference.
	 */
	public MyGameData(int power, int timeM, int timeS, int diamond, int gold,int activeValue,int giftNum,boolean music, boolean sound,
			boolean fluency, boolean showButton, boolean operation,
			int openDeathFly, int openRelay, int openSprint, int shield,int roleSelectId,int roleLev_0,int roleLev_1,int roleLev_2,
			boolean rolePurchased_1,boolean rolePurchased_2, ArrayList<Integer> petHave, int petSelectId,
			boolean takePet,int mountLev_0,int mountLev_1,int mountLev_2,boolean mountPurchased_0,boolean mountPurchased_1,
			boolean mountPurchased_2,int mountSelectId,boolean takeMount,int lastYear,int lastMonth,int lastDay,int lastHour,int lastMin,
			int lastSecond,int landingDays,boolean takenGiftToday,int firstlandingDay,int firstlandingMounth,int firstlandingYear
			,int[] rankStar,int[] rankType,int[] rankOpen,int[] rankScore,int[] bigRankOpen
			,boolean isPlayCg,int[] medalGet,int firstTraining,int perfectPass,int bossKill,int parkourTalent
			,int reBrithTimes,int maxDistance,int maxScore,int starCatcher,int spendMoney,int powerFull
			,int lucky,int totalLand,int deathTimes,int mebius,int getZero,int zero,int getBelial,int belial
			,int getMount1,int mountUplev1,int getMount2,int mountUplev2,int getMount3,int mountUplev3
			,int naturalKnight,int getPetNum,int rankingChall,int clearance,int rankingRank,int playmaker
			,int maxGold,int maxChallScore,String playerName,int playerHeadId,int historyDistanceRoleId,boolean isTeach,
			int[] unlock,int challOpen,int spendRMB,boolean lastPkResult,int losingTimes, int winningTimes
			,ArrayList<PkInformation> pkTitle,int pkTitleSize,boolean isUseRushFirst,boolean isBuyTiYanLiBao
			,boolean isGetPower1,boolean isGetPower2, boolean  isGetNewYearLibao,boolean isGetActiveLiBao,
			boolean isGetWeiXinLiBao,int roleLev_3,int roleLev_4
			,boolean rolePurchased_3,boolean rolePurchased_4,int mountLev_3,boolean mountPurchased_3,
			int roleAdvance0,int roleAdvance1,int roleAdvance2,int roleAdvance3,int roleAdvance4
			,boolean isGetNewYearLiBao2,int mainQusetId,int mainQusetFinishNum
			,int roleFrag0,int roleFrag1,int roleFrag2,int roleFrag3,int roleFrag4
			,boolean isBuyGGHDLB,boolean isUseMM
			,String leftNum,String rightNum,boolean isGetLeft,boolean isGetRight,int loginNum){

		this.power = power;
		this.timeM = timeM;
		this.timeS = timeS;
		this.diamond = diamond;
		this.gold = gold;
		this.activeValue = activeValue;
		this.giftNum = giftNum;
		this.music = music;
		this.sound = sound;
		this.fluency = fluency;
		this.showButton = showButton;
		this.operation = operation;
		this.openDeathFly = openDeathFly;
		this.openRelay = openRelay;
		this.openSprint = openSprint;
		this.shield = shield;
		this.roleSelectId = roleSelectId;
		this.roleLev_0 = roleLev_0;
		this.roleLev_1 = roleLev_1;
		this.roleLev_2 = roleLev_2;
		this.rolePurchased_1 = rolePurchased_1;
		this.rolePurchased_2 = rolePurchased_2;
		// The lookup reads the level fields as they stand at this point. roleLev_0 to roleLev_2
		// are already assigned here, and roleLev_3 and roleLev_4 are assigned further down.
		this.roleSelectLev = this.getRoleSelectLev(roleSelectId);
		this.petHave = petHave;
		// petHave must not be null, since size() is called on it.
		this.petHaveSize = petHave.size();
		this.petSelectId = petSelectId;
		this.takePet = takePet;
		this.mountLev_0 = mountLev_0;
		this.mountLev_1 = mountLev_1;
		this.mountLev_2 = mountLev_2;
		this.mountPurchased_0 = mountPurchased_0;
		this.mountPurchased_1 = mountPurchased_1;
		this.mountPurchased_2 = mountPurchased_2;
		// Uses the mountSelectId argument before the field is set. mountLev_3 is assigned later,
		// so id 3 reads that field as of this line.
		this.mountSelectLev = this.getMountSelectLev(mountSelectId);
		this.mountSelectId = mountSelectId;
		this.takeMount = takeMount;
		this.takenGiftToday = takenGiftToday;
		this.firstlandingDay = firstlandingDay;
		this.firstlandingMounth = firstlandingMounth;
		this.firstlandingYear = firstlandingYear;
		this.lastYear = lastYear;
		this.lastMonth = lastMonth;
		this.lastDay = lastDay;
		this.lastHour = lastHour;
		this.lastMin = lastMin;
		this.lastSecond = lastSecond;
		this.landingDays = landingDays;
		this.rankStar = rankStar;
		this.rankType = rankType;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;
		this.isPlayCg = isPlayCg;
		this.medalGet = medalGet;
		this.firstTraining = firstTraining;
		this.perfectPass = perfectPass;
		this.bossKill = bossKill;
		this.parkourTalent = parkourTalent;
		this.reBrithTimes = reBrithTimes;
		this.maxDistance = maxDistance;
		this.maxScore = maxScore;
		this.starCatcher = starCatcher;
		this.spendMoney = spendMoney;
		this.powerFull = powerFull;
		this.lucky = lucky;
		this.totalLand = totalLand;
		this.deathTimes = deathTimes;
		this.mebius = mebius;
		this.getZero = getZero;
		this.zero = zero;
		this.getBelial = getBelial;
		this.belial = belial;
		this.getMount1 = getMount1;
		this.mountUplev1 = mountUplev1;
		this.getMount2 = getMount2;
		this.mountUplev2 = mountUplev2;
		this.getMount3 = getMount3;
		this.mountUplev3 = mountUplev3;
		this.naturalKnight = naturalKnight;
		this.getPetNum = getPetNum;
		this.rankingChall = rankingChall;
		this.clearance = clearance;
		this.rankingRank = rankingRank;
		this.playmaker = playmaker;
		this.maxGold = maxGold;
		this.maxChallScore = maxChallScore;
		this.playerName = playerName;
		this.historyDistanceRoleId = historyDistanceRoleId;
		this.isTeach = isTeach;
		this.unlock = unlock;
		this.challOpen = challOpen;
		this.spendRMB = spendRMB;
		this.lastPkResult = lastPkResult;
		this.losingTimes = losingTimes; 
		this.winningTimes = winningTimes;
		// pkTitleSize comes from its own argument rather than pkTitle.size(), so callers must pass
		// a matching count.
		this.pkTitle = pkTitle;
		this.pkTitleSize = pkTitleSize;
		this.isUseRushFirst = isUseRushFirst;
		this.isGetPower1 = isGetPower1;
		this.isGetPower2 = isGetPower2;
		this.isGetNewYearLibao = isGetNewYearLibao;
		this.isGetActiveLiBao = isGetActiveLiBao;
		this.isGetWeiXinLiBao = isGetWeiXinLiBao;
		this.roleLev_3 = roleLev_3;
		this.roleLev_4 = roleLev_4;
		this.rolePurchased_3 = rolePurchased_3;
		this.rolePurchased_4 = rolePurchased_4;
		this.mountLev_3 = mountLev_3;
		this.mountPurchased_3 = mountPurchased_3;
		this.roleAdvance0 = roleAdvance0;
		this.roleAdvance1 = roleAdvance1;
		this.roleAdvance2 = roleAdvance2;
		this.roleAdvance3 = roleAdvance3;
		this.roleAdvance4 = roleAdvance4;
		this.isGetNewYearLiBao2 = isGetNewYearLiBao2;
		this.roleFrag0 = roleFrag0;
		this.roleFrag1 = roleFrag1;
		this.roleFrag2 = roleFrag2;
		this.roleFrag3 = roleFrag3;
		this.roleFrag4 = roleFrag4;		
		this.isBuyGGHDLB = isBuyGGHDLB;
		this.isUseMMSDK = isUseMM;
		this.leftNum = leftNum;
		this.rightNum = rightNum;
		this.isGetLeft = isGetLeft;
		this.isGetRight = isGetRight;
		this.loginNum = loginNum;
	}

	/**
	 * Recomputes the derived run values from scratch on every call, so repeated calls do not
	 * accumulate.
	 */
	public void setGameData(){
		// Builds a new MyRole from the selected id, its level and its advance level. Every derived
		// value below starts from this role and is then added to.
		MyRole role = new MyRole( this.roleSelectId,this.getRoleSelectLev(this.roleSelectId),this.getRoleSelectAdvanceLev(this.roleSelectId));
	
		// Coin and score percents add the role's base and equipment parts; mount and pet parts are
		// added below.
		coinPercent = role.getCoinPercent() + role.getCoinPercentEquip();
		scorePercent = role.getScorePercent() + role.getScorePercentEquip();
		magnetTime = role.getMagnetTime() ;
		goldFrequently = (role.getGoldFrequently());
		powerTime = (role.getPowerTime());
		rushTime = (role.getRushTime());
		// rushTime1 gets the role value only and receives no later additions, so it keeps the
		// unboosted rush time.
		rushTime1 = (role.getRushTime());
		escalatorTime =(role.getEscalatorTime());
		
		MyMount mount = null;
		// Mount bonuses apply only while takeMount is true. Otherwise mount stays null and
		// setGameTranslation skips every mount check.
		if(takeMount){
			mount = new MyMount(mountSelectId, this.getMountSelectLev(mountSelectId));
			coinPercent += mount.getCoinPercent();
			scorePercent += mount.getScorePercent();
			magnetTime += mount.getMagnetTime();
			// goldFrequently receives a mount addition, but no pet addition.
			goldFrequently += mount.getGoldFrequently();
			powerTime += mount.getPowerTime();
			rushTime += mount.getRushTime();
			escalatorTime += mount.getEscalatorTime();
		}
		MyPet pet = null;
		// The pet comes from the shared MyData.petData by petSelectId, and its bonuses are added
		// the same way as the mount's, except for goldFrequently.
		if(takePet){
			pet = MyData.petData.get(petSelectId);
			coinPercent += pet.getCoinPercent();
			scorePercent += pet.getScorePercent();
			magnetTime += pet.getMagnetTime();
			powerTime += pet.getPowerTime();
			rushTime += pet.getRushTime();
			escalatorTime += pet.getEscalatorTime();
		}
		// The cap applies after all additions: a role value of 70 plus a mount value of 40 gives
		// 110, which is stored as 100. There is no lower bound.
		if(goldFrequently>100) goldFrequently = 100;
		// Passes the role and the possibly null mount and pet, so the ability flags follow the
		// same selection as the numbers above.
		this.setGameTranslation(role, mount, pet);
	}

	/**
	 * Copies the role's ability flags into the inherited attributes, then lets a taken mount or
	 * pet raise the flight, kill, bonus and flying-coin values. mount and pet may be null.
	 */
	public void setGameTranslation(MyRole role, MyMount mount, MyPet pet){
		// Each flag is overwritten from the role on every call, so a flag the role lacks is
		// cleared here even if an earlier selection set it.
		this.setCanGilde(role.isCanGilde());
		this.setCanJumpThice(role.isCanJumpThice());
		this.setCanJumpFour(role.isCanJumpFour());
		this.setReBrith(role.isReBrith());//重生
		this.setChangeGold(role.isChangeGold());
		this.setFastGoSky(role.isFastGoSky());
		this.setTimeSpaceBig(role.isTimeSpaceBig());
		this.setOpenShield(role.isOpenShield());
		this.setOpenFly(role.isOpenFly());
		// The flight length is only replaced when the role itself flies. Otherwise the previous
		// length stays unless the mount branch below sets one.
		if(role.isOpenFly())
			this.setOpenFlyLength(role.getOpenFlyLength());

		// 骑宠可飞行时，飞行距离至少为400
		if(mount != null && mount.isOpenFly()) {
			// A role fly length of 300 gives 400, and 520 stays 520. The role's length is used
			// here even when the role's own fly flag is off.
			this.setOpenFly(true);
			this.setOpenFlyLength((role.getOpenFlyLength()>400?role.getOpenFlyLength() : 400));
		}
		this.setInterceptMissile(role.isInterceptMissile());
		// The missile count is set to 1000 only when the flag is on and is left unchanged
		// otherwise; the rush add count below follows the same rule.
		if(role.isInterceptMissile())
			this.setInterceptMissileNum(1000);
		this.setRushAdd(role.isRushAdd());
		if(role.isRushAdd())
			this.setRushAddNum(1000);
		this.setKillEnemyAdd(role.isKillEnemyAdd());
		// The multiple is the role's value plus one when the role has the ability, else 0. A mount
		// with a positive increment then adds one more plus its increment.
		if(role.isKillEnemyAdd())
			this.setKillEnemyMultiple(role.getKillEnemyMultiple()+1);
		else this.setKillEnemyMultiple(0);
		if(mount != null && mount.getEnemyKillIncrement() > 0){
			this.setKillEnemyAdd(true);
			// A role without the ability (0) and a mount increment of 2 give 0 + 1 + 2 = 3. A role
			// multiple of 2 (stored as 3) with the same mount gives 3 + 1 + 2 = 6.
			this.setKillEnemyMultiple(this.getKillEnemyMultiple()+1 + mount.getEnemyKillIncrement());
		}
		this.setBouns(role.isBouns());
		// The bonus multiple is the role's value unchanged, or 0 without the ability.
		if(role.isBouns())
			this.setBounsMultiple(role.getBounsMultiple());
		else this.setBounsMultiple(0);
		if(mount != null && mount.isFiveBonus()){
			this.setBouns(true);
			// A five-bonus mount forces the flag on and adds 5: a role without the ability ends at
			// 5, and a role with multiple 3 ends at 8.
			this.setBounsMultiple(this.getBounsMultiple()+5);
		}
		this.setFlyCionAdd(role.isFlyCionAdd());
		// Unlike the other multiples, the fallback here is 1 rather than 0, and an enabled role
		// stores its value plus one.
		if(role.isFlyCionAdd())
			this.setFlyCionAddNum(role.getFlyCionAddNum()+1);
		else this.setFlyCionAddNum(1);
		if(pet != null && pet.getGoldFlyAdd() > 0){
			this.setFlyCionAdd(true);
			// Only a taken pet raises this value. A role without the ability gives 1, and a pet
			// goldFlyAdd of 2 then gives 1 + 1 + 2 = 4.
			this.setFlyCionAddNum(this.getFlyCionAddNum()+1 + pet.getGoldFlyAdd());
		}
	}
	/**
	 * Must consume values in exactly the order, types and counts that write emits. A mismatch
	 * shifts every later field or ends in EOFException.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {
		this.power = dis.readInt();
		this.timeM = dis.readInt();
		this.timeS = dis.readInt();
		this.diamond = dis.readInt();
		this.gold = dis.readInt();
		this.activeValue = dis.readInt();
		this.giftNum = dis.readInt();
		this.music = dis.readBoolean();
		this.sound = dis.readBoolean();
		this.fluency = dis.readBoolean();
		this.showButton = dis.readBoolean();
		this.operation = dis.readBoolean();
		this.openDeathFly = dis.readInt();
		this.openRelay = dis.readInt();
		this.openSprint = dis.readInt();
		this.shield = dis.readInt();
		this.roleSelectId = dis.readInt();
		this.roleLev_0 = dis.readInt();
		this.roleLev_1 = dis.readInt();
		this.roleLev_2 = dis.readInt();
		this.rolePurchased_1 = dis.readBoolean();
		this.rolePurchased_2 = dis.readBoolean();
		// roleSelectLev and mountSelectLev come back as saved; they are not recomputed from the
		// level fields.
		this.roleSelectLev = dis.readInt();
		this.mountLev_0 = dis.readInt();
		this.mountLev_1 = dis.readInt();
		this.mountLev_2 = dis.readInt();
		this.mountPurchased_0 = dis.readBoolean();
		this.mountPurchased_1 = dis.readBoolean();
		this.mountPurchased_2 = dis.readBoolean();
		this.mountSelectLev = dis.readInt();
		this.mountSelectId = dis.readInt();
		this.takeMount = dis.readBoolean();
		// The derived bonuses are restored as saved and read does not call setGameData, so they
		// reflect the selection at the time of the last write.
		this.coinPercent = dis.readInt();
		this.scorePercent = dis.readInt();
		this.magnetTime = dis.readFloat();
		this.goldFrequently = dis.readInt();
		this.powerTime = dis.readFloat();
		this.rushTime = dis.readFloat();
		this.rushTime1 = dis.readFloat();
		this.escalatorTime = dis.readFloat();
		this.goldFlyAdd = dis.readInt();
		this.fiveBonus = dis.readBoolean();
		this.enemyKillIncrement = dis.readInt();
		this.openFly = dis.readBoolean();
		this.canJumpThrice = dis.readBoolean();
		this.canGlide = dis.readBoolean();
		this.lastYear = dis.readInt();
		this.lastMonth = dis.readInt();
		this.lastDay = dis.readInt();
		this.lastHour = dis.readInt();
		this.lastMin = dis.readInt();
		this.lastSecond = dis.readInt();
		this.landingDays = dis.readInt();
		this.takenGiftToday = dis.readBoolean();
		this.firstlandingDay = dis.readInt();
		this.firstlandingMounth = dis.readInt();
		this.firstlandingYear = dis.readInt();	
		// The count comes first and that many ints follow. A new list replaces any earlier one, so
		// loading never appends to old entries.
		this.petHaveSize = dis.readInt();
		this.petHave = new ArrayList<Integer>();
		for(int i = 0;i<this.petHaveSize;i++){
			this.petHave.add(dis.readInt());
		}
		this.petSelectId = dis.readInt();
		this.takePet = dis.readBoolean();
		// New arrays with the fixed sizes write uses, filled in the order rankStar, rankType,
		// rankOpen, rankScore, bigRankOpen, then isPlayCg and medalGet.
		rankStar=new int[100];
		rankType=new int[100];
		rankOpen=new int[100];
		rankScore=new int[100];
		bigRankOpen = new int[10];
		medalGet = new int[200];
		for(int i =0;i<rankStar.length;i++){
			rankStar[i]=dis.readInt();
		}
		for(int i =0;i<rankType.length;i++){
			rankType[i]=dis.readInt();
		}
		for(int i =0;i<rankOpen.length;i++){
			rankOpen[i]=dis.readInt();
		}
		for(int i =0;i<rankScore.length;i++){
			rankScore[i]=dis.readInt();
		}	
		for(int i = 0;i<bigRankOpen.length;i++){
			bigRankOpen[i]=dis.readInt();
		}
		isPlayCg = dis.readBoolean();
		for(int i = 0;i<medalGet.length;i++){
			medalGet[i]=dis.readInt();
		}
		firstTraining = dis.readInt();
		perfectPass = dis.readInt();
		bossKill = dis.readInt();//打败BOOS
		parkourTalent = dis.readInt();
		reBrithTimes = dis.readInt();
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		starCatcher = dis.readInt();
		spendMoney = dis.readInt();
		powerFull = dis.readInt();
		lucky = dis.readInt();
		totalLand = dis.readInt();
		deathTimes = dis.readInt();
		mebius = dis.readInt(); 
		getZero = dis.readInt();
		zero = dis.readInt();
		getBelial = dis.readInt();
		belial = dis.readInt();
		getMount1 = dis.readInt();
		mountUplev1 = dis.readInt();
		getMount2 = dis.readInt();
		mountUplev2 = dis.readInt();
		getMount3 = dis.readInt();
		mountUplev3 = dis.readInt();
		naturalKnight = dis.readInt();
		getPetNum = dis.readInt();
		rankingChall = dis.readInt();
		clearance = dis.readInt();
		rankingRank = dis.readInt();
		playmaker = dis.readInt();
		maxGold = dis.readInt();
		maxChallScore = dis.readInt();
		// readUTF matches the writeUTF used for playerName, leftNum and rightNum.
		this.playerName = dis.readUTF();
		this.playerHeadId = dis.readInt();
		this.historyDistanceRoleId = dis.readInt();
		this.isTeach = dis.readBoolean();
		// Exactly 8 unlock entries are read, matching write(). The array is reallocated here.
		unlock = new int[8];
		for(int i =0;i<unlock.length;i++){
			unlock[i]=dis.readInt();
		}
		challOpen = dis.readInt();
		spendRMB = dis.readInt();
		this.lastPkResult = dis.readBoolean();
		this.losingTimes = dis.readInt();
		this.winningTimes = dis.readInt();
		// The count goes into pkTitleSize, then that many fifteen-value entries are read into a
		// new list, so count and list agree after loading.
		pkTitleSize = dis.readInt();
		pkTitle = new ArrayList<PkInformation>();
		for (int j = 0; j < pkTitleSize; j++) {
			String name = dis.readUTF();
			boolean isWin = dis.readBoolean();
			int score = dis.readInt();
			int length = dis.readInt();
			int headId = dis.readInt();
			int winRward = dis.readInt();
			boolean isResult = dis.readBoolean();
			int myScore = dis.readInt();
			int myLength = dis.readInt();
			int month = dis.readInt();
			int day = dis.readInt();
			int hour = dis.readInt();
			int min = dis.readInt();
			int second = dis.readInt();
			int waitTime = dis.readInt();
			pkTitle.add(new PkInformation(name, isWin, score, length, headId,
					winRward, isResult, myScore, myLength, month, day, hour,
					min, second, waitTime));// 读取本地所有人的排名数据
		}
		this.isUseRushFirst= dis.readBoolean();
		this.isBuyTiYanLiBao= dis.readBoolean();
		this.isGetPower1= dis.readBoolean();
		this.isGetPower2= dis.readBoolean();
		// GSecretUtil reads its own data at this exact spot, between isGetPower2 and
		// isGetNewYearLibao, to match writeGiftGet in write.
		GSecretUtil.readGiftGet(dis);
		this.isGetNewYearLibao= dis.readBoolean();
		this.isGetActiveLiBao = dis.readBoolean();
		this.isGetWeiXinLiBao = dis.readBoolean();
		this.roleLev_3 = dis.readInt();
		this.roleLev_4 = dis.readInt();
		this.rolePurchased_3 = dis.readBoolean();
		this.rolePurchased_4 = dis.readBoolean();
		this.mountLev_3 = dis.readInt();
		this.mountPurchased_3 = dis.readBoolean();
		this.roleAdvance0 = dis.readInt();
		this.roleAdvance1 = dis.readInt();
		this.roleAdvance2 = dis.readInt();
		this.roleAdvance3 = dis.readInt();
		this.roleAdvance4 = dis.readInt();
		this.isGetNewYearLiBao2= dis.readBoolean();
		// Read straight into the field, so the setter's rule that turns ids above 86 into 65 does
		// not apply to loaded values.
		this.mainQusetId = dis.readInt();
		this.mainQusetFinishNum = dis.readInt();
		this.roleFrag0 = dis.readInt();
		this.roleFrag1 =dis.readInt();
		this.roleFrag2 = dis.readInt();
		this.roleFrag3 = dis.readInt();
		this.roleFrag4 =dis.readInt();
		this.isBuyGGHDLB = dis.readBoolean();
		this.isUseMMSDK = dis.readBoolean();
		this.leftNum = dis.readUTF();
		this.rightNum = dis.readUTF();
		this.isGetLeft = dis.readBoolean();
		this.isGetRight = dis.readBoolean();
		this.loginNum = dis.readInt();
	}
	/**
	 * Emits every saved field in the order read expects. The arrays, playerName, leftNum and
	 * rightNum must be non-null before this runs.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(power);
		dos.writeInt(timeM);
		dos.writeInt(timeS);
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(activeValue);
		dos.writeInt(giftNum);
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(fluency);
		dos.writeBoolean(showButton);
		dos.writeBoolean(operation);
		dos.writeInt(openDeathFly);
		dos.writeInt(openRelay);
		dos.writeInt(openSprint);
		dos.writeInt(shield);
		dos.writeInt(roleSelectId);
		dos.writeInt(roleLev_0);
		dos.writeInt(roleLev_1);
		dos.writeInt(roleLev_2);
		dos.writeBoolean(rolePurchased_1);
		dos.writeBoolean(rolePurchased_2);
		// The stored selection levels are written as they are held, even if the level fields
		// changed after they were set.
		dos.writeInt(roleSelectLev);
		dos.writeInt(mountLev_0);
		dos.writeInt(mountLev_1);
		dos.writeInt(mountLev_2);
		dos.writeBoolean(mountPurchased_0);
		dos.writeBoolean(mountPurchased_1);
		dos.writeBoolean(mountPurchased_2);
		dos.writeInt(mountSelectLev);
		dos.writeInt(mountSelectId);
		dos.writeBoolean(takeMount);
		// Derived values are saved as they stand, so setGameData must run before write if the
		// selection changed without a recomputing setter.
		dos.writeInt(coinPercent);
		dos.writeInt(scorePercent);
		dos.writeFloat(magnetTime);
		dos.writeInt(goldFrequently);
		dos.writeFloat(powerTime);
		dos.writeFloat(rushTime);
		dos.writeFloat(rushTime1);
		dos.writeFloat(escalatorTime);
		dos.writeInt(goldFlyAdd);
		dos.writeBoolean(fiveBonus);
		dos.writeInt(enemyKillIncrement);
		dos.writeBoolean(openFly);
		dos.writeBoolean(canJumpThrice);
		dos.writeBoolean(canGlide);
		dos.writeInt(lastYear);
		dos.writeInt(lastMonth);
		dos.writeInt(lastDay);
		dos.writeInt(lastHour);
		dos.writeInt(lastMin);
		dos.writeInt(lastSecond);
		dos.writeInt(landingDays);
		dos.writeBoolean(takenGiftToday);
		dos.writeInt(firstlandingDay);
		dos.writeInt(firstlandingMounth);
		dos.writeInt(firstlandingYear);
		
		// Refreshing the count from the list keeps the count and the entries in step, whatever
		// petHaveSize held before.
		this.petHaveSize = this.petHave.size();
		dos.writeInt(this.petHaveSize);
		for(int i = 0;i<this.petHaveSize;i++){
			dos.writeInt(this.petHave.get(i));
		}
		dos.writeInt(this.petSelectId);
		dos.writeBoolean(this.takePet);
		// These literal counts match read's allocations. A shorter array throws
		// ArrayIndexOutOfBoundsException partway through the record.
		for(int i =0;i<100;i++){
			dos.writeInt(rankStar[i]);
		}
		for(int i =0;i<100;i++){
			dos.writeInt(rankType[i]);
		}
		for(int i =0;i<100;i++){
			dos.writeInt(rankOpen[i]);
		}
		for(int i =0;i<100;i++){
			dos.writeInt(rankScore[i]);
		}	
		for(int i = 0;i<10;i++){
			dos.writeInt(bigRankOpen[i]);
		}
		dos.writeBoolean(isPlayCg);
		for(int i = 0;i<200;i++){
			dos.writeInt(medalGet[i]);
		}
		dos.writeInt(firstTraining);
		dos.writeInt(perfectPass);
		dos.writeInt(bossKill);
		dos.writeInt(parkourTalent);
		dos.writeInt(reBrithTimes);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		dos.writeInt(starCatcher);
		dos.writeInt(spendMoney);
		dos.writeInt(powerFull);
		dos.writeInt(lucky);
		dos.writeInt(totalLand);
		dos.writeInt(deathTimes);
		dos.writeInt(mebius); 
		dos.writeInt(getZero);
		dos.writeInt(zero);
		dos.writeInt(getBelial);
		dos.writeInt(belial);
		dos.writeInt(getMount1);
		dos.writeInt(mountUplev1);
		dos.writeInt(getMount2);
		dos.writeInt(mountUplev2);
		dos.writeInt(getMount3);
		dos.writeInt(mountUplev3);
		dos.writeInt(naturalKnight);
		dos.writeInt(getPetNum);
		dos.writeInt(rankingChall);
		dos.writeInt(clearance);
		dos.writeInt(rankingRank);
		dos.writeInt(playmaker);
		dos.writeInt(maxGold);
		dos.writeInt(maxChallScore);
		// writeUTF puts a two-byte length before the modified UTF-8 bytes and throws
		// UTFDataFormatException beyond 65535 bytes.
		dos.writeUTF(this.playerName);
		dos.writeInt(this.playerHeadId);
		dos.writeInt(this.historyDistanceRoleId);
		dos.writeBoolean(this.isTeach);
		for(int i =0;i<8;i++){
			dos.writeInt(unlock[i]);
		}
		dos.writeInt(challOpen);
		dos.writeInt(spendRMB);
		dos.writeBoolean(lastPkResult);
		dos.writeInt(losingTimes);
		dos.writeInt(winningTimes);
		// Uses pkTitleSize rather than pkTitle.size(). The list needs at least that many entries,
		// or get throws IndexOutOfBoundsException.
		dos.writeInt(pkTitleSize);
		for (int j = 0; j < pkTitleSize; j++) {
			dos.writeUTF(pkTitle.get(j).getOpName());
			dos.writeBoolean(pkTitle.get(j).isWin());
			dos.writeInt(pkTitle.get(j).getOpScore());
			dos.writeInt(pkTitle.get(j).getOpLength());
			dos.writeInt(pkTitle.get(j).getHeadId());
			dos.writeInt(pkTitle.get(j).getWinRward());
			dos.writeBoolean(pkTitle.get(j).isResult());
			dos.writeInt(pkTitle.get(j).getMyScore());
			dos.writeInt(pkTitle.get(j).getMyLength());
			dos.writeInt(pkTitle.get(j).getMonth());
			dos.writeInt(pkTitle.get(j).getDay());
			dos.writeInt(pkTitle.get(j).getHour());
			dos.writeInt(pkTitle.get(j).getMin());
			dos.writeInt(pkTitle.get(j).getSecond());
			dos.writeInt(pkTitle.get(j).getWaitTime());
		}
		dos.writeBoolean(this.isUseRushFirst);
		dos.writeBoolean(this.isBuyTiYanLiBao);
		dos.writeBoolean(this.isGetPower1);
		dos.writeBoolean(this.isGetPower2);
		// Must stay at this position to match readGiftGet in read.
		GSecretUtil.writeGiftGet(dos);
		dos.writeBoolean(this.isGetNewYearLibao);
		dos.writeBoolean(this.isGetActiveLiBao);
		dos.writeBoolean(this.isGetWeiXinLiBao);
		dos.writeInt(this.roleLev_3);
		dos.writeInt(this.roleLev_4);
		dos.writeBoolean(this.rolePurchased_3);
		dos.writeBoolean(this.rolePurchased_4);
		dos.writeInt(this.mountLev_3);
		dos.writeBoolean(this.mountPurchased_3);
		dos.writeInt(this.roleAdvance0);
		dos.writeInt(this.roleAdvance1);
		dos.writeInt(this.roleAdvance2);
		dos.writeInt(this.roleAdvance3);
		dos.writeInt(this.roleAdvance4);
		dos.writeBoolean(this.isGetNewYearLiBao2);	
		dos.writeInt(this.mainQusetId);
		dos.writeInt(this.mainQusetFinishNum);
		dos.writeInt(this.roleFrag0);
		dos.writeInt(this.roleFrag1);
		dos.writeInt(this.roleFrag2);
		dos.writeInt(this.roleFrag3);
		dos.writeInt(this.roleFrag4);		
		dos.writeBoolean(this.isBuyGGHDLB);	
		dos.writeBoolean(this.isUseMMSDK);
		// Both strings must be non-null here, or writeUTF throws.
		dos.writeUTF(this.leftNum);
		dos.writeUTF(this.rightNum);
		dos.writeBoolean(this.isGetLeft);
		dos.writeBoolean(this.isGetRight);
		// Last value of the record. Any new field appended after it must also be read at the end
		// of read.
		dos.writeInt(this.loginNum);
	}

}
