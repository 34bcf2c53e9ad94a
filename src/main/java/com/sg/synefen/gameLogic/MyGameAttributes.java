/*
 * A plain state holder: each getter and setter reads or writes one field with no checks or side
 * effects. A fresh object has every flag false and every number 0, and that is what any ability
 * reads until it is set. Several numbers share a stem with a flag (openFly and openFlyLength,
 * interceptMissile and interceptMissileNum, rushAdd and rushAddNum, killEnemyAdd and
 * killEnemyMultiple, bouns and bounsMultiple, flyCionAdd and flyCionAddNum), but no setter links
 * them, so a number keeps its value whatever its flag says.
 */
package com.sg.synefen.gameLogic;

/**
 * Run-time abilities of the chosen role, mount and pet (superclass of MyGameData, filled by its
 * setGameTranslation; not saved).
 */
public class MyGameAttributes {
	/**
	 * These flags have no number field, and their getters return false until the setter is called.
	 */
	private boolean canGilde, canJumpThice, canJumpFour, reBrith, changeGold, fastGoSky, timeSpaceBig;
	/**
	 * Each flag here shares a stem with a number on the next line, which has its own getter.
	 */
	private boolean openShield, openFly, interceptMissile, rushAdd, killEnemyAdd, bouns, flyCionAdd;
	/**
	 * Numbers are stored exactly as given; no setter clamps or checks them, so zero and negative
	 * values pass through.
	 */
	private int openFlyLength, interceptMissileNum, rushAddNum, killEnemyMultiple, bounsMultiple, flyCionAddNum;

	public boolean isCanGilde() { return canGilde; }
	public void setCanGilde(boolean canGilde) { this.canGilde = canGilde; }
	public boolean isCanJumpThice() { return canJumpThice; }
	public void setCanJumpThice(boolean canJumpThice) { this.canJumpThice = canJumpThice; }
	public boolean isCanJumpFour() { return canJumpFour; }
	public void setCanJumpFour(boolean canJumpFour) { this.canJumpFour = canJumpFour; }
	public boolean isReBrith() { return reBrith; }
	public void setReBrith(boolean reBrith) { this.reBrith = reBrith; }
	public boolean isChangeGold() { return changeGold; }
	public void setChangeGold(boolean changeGold) { this.changeGold = changeGold; }
	public boolean isFastGoSky() { return fastGoSky; }
	public void setFastGoSky(boolean fastGoSky) { this.fastGoSky = fastGoSky; }
	public boolean isTimeSpaceBig() { return timeSpaceBig; }
	public void setTimeSpaceBig(boolean timeSpaceBig) { this.timeSpaceBig = timeSpaceBig; }
	public boolean isOpenShield() { return openShield; }
	public void setOpenShield(boolean openShield) { this.openShield = openShield; }
	public boolean isOpenFly() { return openFly; }
	public void setOpenFly(boolean openFly) { this.openFly = openFly; }
	public boolean isInterceptMissile() { return interceptMissile; }
	public void setInterceptMissile(boolean interceptMissile) { this.interceptMissile = interceptMissile; }
	public boolean isRushAdd() { return rushAdd; }
	public void setRushAdd(boolean rushAdd) { this.rushAdd = rushAdd; }
	public boolean isKillEnemyAdd() { return killEnemyAdd; }
	public void setKillEnemyAdd(boolean killEnemyAdd) { this.killEnemyAdd = killEnemyAdd; }
	public boolean isBouns() { return bouns; }
	public void setBouns(boolean bouns) { this.bouns = bouns; }
	public boolean isFlyCionAdd() { return flyCionAdd; }
	public void setFlyCionAdd(boolean flyCionAdd) { this.flyCionAdd = flyCionAdd; }
	public int getOpenFlyLength() { return openFlyLength; }
	public void setOpenFlyLength(int openFlyLength) { this.openFlyLength = openFlyLength; }
	public int getInterceptMissileNum() { return interceptMissileNum; }
	public void setInterceptMissileNum(int interceptMissileNum) { this.interceptMissileNum = interceptMissileNum; }
	public int getRushAddNum() { return rushAddNum; }
	public void setRushAddNum(int rushAddNum) { this.rushAddNum = rushAddNum; }
	public int getKillEnemyMultiple() { return killEnemyMultiple; }
	public void setKillEnemyMultiple(int killEnemyMultiple) { this.killEnemyMultiple = killEnemyMultiple; }
	public int getBounsMultiple() { return bounsMultiple; }
	public void setBounsMultiple(int bounsMultiple) { this.bounsMultiple = bounsMultiple; }
	public int getFlyCionAddNum() { return flyCionAddNum; }
	public void setFlyCionAddNum(int flyCionAddNum) { this.flyCionAddNum = flyCionAddNum; }
}
