/*
 * Tests challenge runs, the wish carried into the next run, PK rooms and pending PK results. Runs
 * starts, kills and ends runs, and GameHarness presses named buttons. noRevive empties every
 * revive and item stock, so a death always reaches the fail screen and then the settlement form.
 * challengeCoins works out the expected payout itself and checks that the form shows it before
 * pressing "return". The PK tests check both the live data and a reload of the record.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.PkInformation;

/** Challenge mode, the wish on the next run, PK rooms and results. */
public class PkJobsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
	}

	/** No revive tokens nor diamonds, so a death leads to the fail screen and its offers. */
	private static void noRevive() throws Exception {
		run(() -> {
			MyData.gameData.setOpenRelay(0);
			MyData.gameData.setOpenDeathFly(0);
			MyData.gameData.setDiamond(0);
			MyData.gameData.setShield(0);
			MyData.gameData.setOpenSprint(0);
		});
	}

	/** Whether the settlement form (top layer) shows that number (game thread). */
	private static boolean formShows(int n) {
		// Looks only two levels down: the top layer's groups and their direct children.
		for (Actor a : GStage.getLayer(GLayer.top).getChildren()) {
			if (a instanceof Group) {
				for (Actor b : ((Group) a).getChildren()) {
					if (b instanceof MyNumber && ((MyNumber) b).getNum() == n) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** A challenge run with that coin score ends in death; the form shows its coins times gold, "return" pays. */
	private static int challengeCoins(int coinScore, int gold) throws Exception {
		noRevive();
		run(() -> MyData.gameData.setGold(0));
		Runs.start(2, 0);
		run(() -> MyRank.score = coinScore);
		Runs.die();
		Runs.letTheReviveBarRunOut();
		// Integer division drops the score's remainder before the bonus. For example, a score of
		// 5000 with a 20 percent bonus and gold 2 gives 50 × 1.2 × 2 = 120. The cast then
		// truncates.
		int coins = (int) ((coinScore / 100) * (1 + call(() -> MyData.gameData.getCoinPercent()) / 100f) * gold);
		Runs.waitShown("return", 10);
		assertTrue("the form shows the coins", call(() -> formShows(coins)));
		GameHarness.press("return");
		return coins;
	}

	@Test
	public void aChallengeDeathEndsOnTheFormWhoseCoinsTheReturnPaysAndSaves() throws Exception {
		run(() -> MyMainMenu.wishChall = null);
		int coins = challengeCoins(5000, 1);
		assertTrue(coins >= 50);
		Runs.waitMenu();
		assertEquals(coins, (int) call(() -> MyData.gameData.getGold()));
		// A challenge run, once ended, marks the challenge as opened.
		assertEquals(1, (int) call(() -> MyData.gameData.getChallOpen()));
		// The record holds it.
		run(() -> MyData.loadGameData());
		assertEquals(coins, (int) call(() -> MyData.gameData.getGold()));
	}

	@Test
	public void theDoubleGoldWishDoublesTheNextRunsCoinsAndIsUsedUp() throws Exception {
		// Wish 10 is set before the run, and gold 2 doubles the expected coins.
		run(() -> MyMainMenu.wishChall = MyData.openWish.get(10));
		int coins = challengeCoins(5000, 2);
		Runs.waitMenu();
		assertEquals(coins, (int) call(() -> MyData.gameData.getGold()));
		// The wish is used up by that one run.
		assertEquals(null, call(() -> MyMainMenu.wishChall));
	}

	@Test
	public void aPkRoomFeeTheSearchTheOpponentTheRunAndItsResultNowOrPending() throws Exception {
		noRevive();
		run(() -> {
			MyData.gameData.getUnlock()[7] = 1;
			MyData.gameData.setGold(500);
			MyData.gameData.setPower(5);
			MyData.gameData.getPkTitle().clear();
			MyData.gameData.setPkTitleSize(0);
		});
		Runs.toTitle();
		GameHarness.press("pk");
		Runs.pressWhenShown("room0", 3);
		// 500 gold is short of the 588 fee: the room stays.
		GameHarness.sleep(0.5f);
		assertEquals(null, GameHarness.find("begin"));
		run(() -> MyData.gameData.setGold(600));
		GameHarness.press("room0");
		Runs.pressWhenShown("begin", 3);
		waitFor("search, VS and the run", () -> GDirectedGame.currentScreen() == GMain.rank, 15);
		// 600 - 588 = 12 gold left, and one point of energy is spent: 5 to 4.
		assertEquals(12, (int) call(() -> MyData.gameData.getGold()));
		assertEquals(4, (int) call(() -> MyData.gameData.getPower()));
		Runs.waitRunning();
		// The run is in PK mode and shows the opponent's name.
		assertTrue(call(() -> MyMainMenu.isPkMode && Runs.label(MyMainMenu.opponentName)));

		Runs.die();
		Runs.letTheReviveBarRunOut();
		Runs.pressWhenShown("return", 10);
		// Won and paid now, or kept in the PK message list.
		Runs.pressWhenShown("queding", 10);
		Runs.waitMenu();
		// Either a win was paid at once, 12 + 1000 = 1012, or the result was kept in the list.
		assertTrue(call(() -> MyData.gameData.getGold() == 1012 || MyData.gameData.getPkTitleSize() == 1));
		assertTrue(call(() -> MyData.gameData.getWinningTimes() + MyData.gameData.getLosingTimes() >= 2));
	}

	@Test
	public void aPendingPkResultWhoseWaitIsOverIsCreditedInItsCurrencyAndLeavesTheList() throws Exception {
		run(() -> {
			MyData.gameData.getUnlock()[7] = 1;
			MyData.gameData.setDiamond(0);
			MyData.gameData.getPkTitle().clear();
			// A win of the 20-diamond room, 30 s to wait, played an hour ago.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.HOUR_OF_DAY, -1);
			MyData.gameData.setLastYear(c.get(Calendar.YEAR));
			// The entry's own date fields carry month to second; the year is set apart through
			// setLastYear.
			MyData.gameData.getPkTitle().add(new PkInformation("对手", true, 100, 20, 2, 30, false, 900, 80,
					c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
					c.get(Calendar.MINUTE), c.get(Calendar.SECOND), 30));
			MyData.gameData.setPkTitleSize(1);
		});
		Runs.toTitle();
		GameHarness.press("pk");
		Runs.pressWhenShown("pkTitle", 3);
		Runs.pressWhenShown("no", 3);
		Runs.pressWhenShown("queding", 3);
		// The credit goes to diamonds, from 0 to 30, and the entry is removed.
		assertEquals(30, (int) call(() -> MyData.gameData.getDiamond()));
		assertEquals(0, (int) call(() -> MyData.gameData.getPkTitle().size()));
		// The list, rebuilt, is empty.
		assertTrue(call(() -> Runs.label("暂无PK未结算信息")));
		run(() -> MyData.loadGameData());
		assertEquals(0, (int) call(() -> MyData.gameData.getPkTitleSize()));
		assertEquals(30, (int) call(() -> MyData.gameData.getDiamond()));
	}
}
