/*
 * Tests whole runs end to end through the Runs helper. They cover finishing a level and the map's
 * unlock tip, the tip for a locked system, revives by token, diamonds or purchase, the back key
 * during the opening, pause and the way back to the menu. The class setup marks the tutorial and
 * opening as seen. Each test then sets the fields it relies on, because MyData.gameData is shared
 * across the class. running and onTheMap read game statics and stage actors, so they are used
 * inside call or waitFor.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.MyLoading;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** The end of a run: finishing a level, unlock tips, death and revive, pause, back to the menu. */
public class RunEndJobsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
		// The tutorial and the opening are behind this player.
		run(() -> {
			MyData.gameData.setTeach(true);
			MyData.gameData.setPlayCg(true);
		});
	}

	/**
	 * Also clears the shield and any run wish, so that no earlier stock or wish changes how a
	 * death ends.
	 */
	private static void tokens(int soul, int relay, int diamonds) throws Exception {
		run(() -> {
			MyData.gameData.setOpenDeathFly(soul);
			MyData.gameData.setOpenRelay(relay);
			MyData.gameData.setDiamond(diamonds);
			MyData.gameData.setShield(0);
			MyMainMenu.wishRank = null;
		});
	}

	private static boolean running() {
		// A revive counts only once the run is back in ST_RUN and the role is alive again.
		return MyRank.rankStatus == MyRank.ST_RUN && !MyRoleSprite.getDead();
	}

	/** The menu shows the big map (story mode), not the title. */
	private static boolean onTheMap() {
		// The map is recognised by "xunbao" being present and "pk", a title-page button, being
		// absent.
		return GDirectedGame.currentScreen() == GMain.mainMenu && MyMainMenu.modelType == 1
				&& GStage.getStage().getRoot().findActor("xunbao") != null
				&& GStage.getStage().getRoot().findActor("pk") == null;
	}

	@Test
	public void finishingLevelOneOpensLevelTwoAndTheAchievementsWhoseTipAndTourFollowOnTheMap() throws Exception {
		tokens(0, 0, 0);
		run(() -> {
			// Level 2 locked, no stars on level 1, achievements locked, medal 1 not yet done, no
			// gold: every change the finish makes can be seen.
			MyData.gameData.getRankOpen()[1] = 0;
			MyData.gameData.getRankStar()[0] = 0;
			MyData.gameData.getUnlock()[1] = 0;
			MyData.gameData.getMedalGet()[1] = 1;
			MyData.gameData.setGold(0);
			// A start-rush wish carries the role through the level.
			MyMainMenu.wishRank = MyData.openWish.get(18);
		});
		Runs.open(1, 1);
		waitFor("the level finished", () -> MyRank.isRankOver, 25);
		Runs.pressWhenShown("queding", 15);
		// The first reward box is picked, then confirmed.
		Runs.pressWhenShown("box0", 5);
		Runs.pressWhenShown("sure", 5);
		assertEquals(1, (int) call(() -> MyData.gameData.getRankOpen()[1]));
		assertEquals(1, (int) call(() -> MyData.gameData.getUnlock()[1]));
		assertTrue(call(() -> MyData.gameData.getRankStar()[0] >= 1));
		int gold = call(() -> MyData.gameData.getGold());
		assertTrue(gold > 0);
		Runs.waitMenu();
		assertTrue(call(() -> onTheMap()));

		// The map's unlock animation ends in the achievement tip, and its tour pays 100 gold.
		waitFor("achievement tip", () -> Runs.label("恭喜！解锁了成就系统！\n 完成后可领取奖励哦~"), 10);
		GameHarness.press("yes");
		Runs.pressWhenShown("button", 3);
		GameHarness.sleep(0.5f);
		Runs.pressWhenShown("button", 3);
		// The tour's last button claims medal 1, which moves to state 2.
		assertEquals(2, (int) call(() -> MyData.gameData.getMedalGet()[1]));
		run(() -> MyData.loadGameData());
		assertEquals(1, (int) call(() -> MyData.gameData.getRankOpen()[1]));
		// Reloading the record shows that the level opening and the tour's 100 gold were saved.
		assertTrue(call(() -> MyData.gameData.getGold() >= gold + 100));
	}

	@Test
	public void aLockedSystemOnlySaysWhenItOpens() throws Exception {
		run(() -> MyData.gameData.getUnlock()[1] = 0);
		Runs.toTitle();
		GameHarness.press("achievementMode");
		waitFor("tip", () -> Runs.label("将会在第1关后开启。"), 3);
		GameHarness.press("yes");
		GameHarness.sleep(0.5f);
		// No "button" appears after the tip: the locked panel never opened.
		assertNull(GameHarness.find("button"));
	}

	@Test
	public void aSoulTokenRevivesWithARush() throws Exception {
		tokens(1, 0, 0);
		Runs.start(1, 1);
		Runs.die();
		waitFor("revive offer", () -> GStage.getStage().getRoot().findActor("giftsoul1") != null, 5);
		// Taps the revive offer at a fixed screen point.
		GameHarness.tap(324, 240);
		waitFor("revived", () -> running(), 3);
		assertEquals(0, (int) call(() -> MyData.gameData.getOpenDeathFly()));
		// The token is spent and the revive starts a rush.
		assertTrue(call(() -> MyRank.itemTime_rush > 0));
	}

	@Test
	public void theFailScreenRevivesForDiamondsOrOffersThePackAndItsBarEndsOnTheMap() throws Exception {
		tokens(0, 0, 0);
		// A long level: the revives' rushes do not reach its end.
		Runs.start(1, 51);
		// Without 20 diamonds the revive offers the revive pack; bought, it revives at 20 of its 25.
		Runs.die();
		Runs.pressWhenShown("revive", 5);
		Runs.pressWhenShown("yes", 3);
		// The purchase dialog's yes sends pay id 35; the test answers paid.
		run(() -> GMessage.payIndex = -1);
		Runs.pressWhenShown("yes", 3);
		waitFor("purchase sent", () -> GMessage.payIndex == 35, 3);
		// Reports the purchase as paid.
		run(GMessage::sendSuccess);
		waitFor("revived by the pack", () -> running(), 3);
		// 0 + 25 from the pack - 20 for the revive = 5.
		assertEquals(5, (int) call(() -> MyData.gameData.getDiamond()));

		// With 20 diamonds the revive button itself revives.
		run(() -> MyData.gameData.setDiamond(20));
		// Waits for the revive's rush to end before the next death.
		waitFor("rush over", () -> MyRank.itemTime_rush == 0, 8);
		Runs.die();
		Runs.pressWhenShown("revive", 5);
		waitFor("revived", () -> running(), 3);
		// 20 - 20 = 0.
		assertEquals(0, (int) call(() -> MyData.gameData.getDiamond()));

		// No more revives: the bar runs out, the offers are closed, the story run ends on the map.
		waitFor("rush over", () -> MyRank.itemTime_rush == 0, 8);
		Runs.die();
		Runs.letTheReviveBarRunOut();
		Runs.waitMenu();
		assertTrue(call(() -> onTheMap()));
	}

	@Test
	public void backDuringTheRunsOpeningIsIgnored() throws Exception {
		Runs.open(1, 1);
		// Sends the back key straight to the current input processor on the game thread.
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK));
		// The run stays in its opening state: the key did nothing.
		assertEquals(MyRank.ST_CG, (int) call(() -> MyRank.rankStatus));
		Runs.waitRunning();
	}

	@Test
	public void pauseResumesAfterTheCountdownOrGoesBackToThePreparation() throws Exception {
		tokens(0, 0, 0);
		Runs.start(1, 1);
		// The back key pauses; a second press while paused opens no second menu.
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.BACK));
		assertEquals(MyRank.ST_PAUSE, (int) call(() -> MyRank.rankStatus));
		assertNotNull(GameHarness.find("goAgain"));
		GameHarness.press("goAgain");
		// "goAgain" closes the pause menu and starts the resume countdown.
		assertNull(GameHarness.find("goAgain"));
		GameHarness.sleep(2.5f);
		// The run is still paused 2.5 s after the press, then resumes within 2 s more.
		assertEquals(MyRank.ST_PAUSE, (int) call(() -> MyRank.rankStatus));
		waitFor("resumed", () -> MyRank.rankStatus == MyRank.ST_RUN, 2);

		// From a challenge run the menu opens on the challenge preparation; loading waits while paused.
		Runs.start(2, 0);
		GameHarness.press("pause");
		GameHarness.press("goMenu");
		// Holds the loader while paused, so the screen must still be the menu loader 2 s after
		// "yes".
		run(() -> MyLoading.isPause = true);
		Runs.pressWhenShown("yes", 3);
		GameHarness.sleep(2);
		assertEquals(GMain.loadMenu, call(() -> GDirectedGame.currentScreen()));
		run(() -> MyLoading.isPause = false);
		waitFor("menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 10);
		// "begin" present and "pk" absent: the challenge preparation, not the title page.
		waitFor("preparation", () -> GStage.getStage().getRoot().findActor("begin") != null, 3);
		assertNull(GameHarness.find("pk"));
	}
}
