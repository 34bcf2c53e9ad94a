/*
 * Records one PK match: the opponent's name, score, distance and head id, the player's score and
 * distance, the win flag and reward, the match time as month, day, hour, minute and second, and
 * the wait before the result shows. Everything is fixed at construction except isResult, which
 * setResult turns on once the outcome has been revealed.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * One PK match kept in the save (MyGameData.pkTitle, 15 values in this order). Until isResult
 * the outcome is pending; it is revealed once waitTime seconds have passed since the match time.
 */
public class PkInformation {
	private final String opName;
	private final boolean isWin;
	private final int opScore, opLength, headId, winRward, myScore, myLength;
	private final int month, day, hour, min, second, waitTime;
	/**
	 * The only mutable field; the constructor's isResult lets a saved match come back already
	 * revealed.
	 */
	private boolean isResult;

	public PkInformation(String opName, boolean isWin, int opScore, int opLength, int headId, int winRward,
			boolean isResult, int myScore, int myLength, int month, int day, int hour, int min, int second,
			int waitTime) {
		this.opName = opName;
		this.isWin = isWin;
		this.opScore = opScore;
		this.opLength = opLength;
		this.headId = headId;
		this.winRward = winRward;
		this.isResult = isResult;
		this.myScore = myScore;
		this.myLength = myLength;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.min = min;
		this.second = second;
		this.waitTime = waitTime;
	}

	public String getOpName() {
		return opName;
	}

	public boolean isWin() {
		return isWin;
	}

	public int getOpScore() {
		return opScore;
	}

	public int getOpLength() {
		return opLength;
	}

	public int getHeadId() {
		return headId;
	}

	public int getWinRward() {
		return winRward;
	}

	public boolean isResult() {
		return isResult;
	}

	public void setResult(boolean isResult) {
		this.isResult = isResult;
	}

	public int getMyScore() {
		return myScore;
	}

	public int getMyLength() {
		return myLength;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getHour() {
		return hour;
	}

	public int getMin() {
		return min;
	}

	public int getSecond() {
		return second;
	}

	public int getWaitTime() {
		return waitTime;
	}
}
