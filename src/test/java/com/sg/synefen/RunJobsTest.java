/*
 * Drives a running game through GameHarness: each test sets save data on the game thread with run,
 * opens or starts a level through Runs, feeds taps, touches or key events, and then polls MyRank's
 * static state with waitFor or call until the expected change appears within a time limit. All
 * tests share one game that is started once for the class. For that reason each test first sets
 * the data it depends on, such as the operation setting, shield or diamonds, and does not rely on
 * what an earlier test left. Role states are read from the role sprite's name: move, jump_up,
 * jump2_up and squat.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;

/**
 * The run itself: controls, coins, enemies and death, power-ups and start items, boss levels, and the
 * tutorial's guided steps.
 */
public class RunJobsTest {
	/**
	 * Runs once before all tests; the game and its static fields live on between them, which is
	 * why tests reset the fields they rely on.
	 */
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
	}

	/** Whether the run's HUD shows an image of that region of the map objects. */
	private static boolean shows(String region) {
		// Texture regions are compared by identity, so the HUD image must hold the very region the
		// atlas returns for that name; an equal but separate region would not count.
		for (Actor a : MyRank.group_UI.getChildren()) {
			if (a instanceof MyImage && ((MyImage) a).getTextureRegion() == MyRank.mapObjectsAtlas.findRegion(region)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void jumpAndSlideByTheTouchHalvesOfTheOperationSettingAndByKeys() throws Exception {
		// Set on the game thread before the level opens; the last part of the test switches it off
		// and starts the level again.
		run(() -> MyData.gameData.setOperation(true));
		// Keys pressed during the intro wait for the role.
		Runs.open(1, 1);
		// The events go straight to the current input processor, all inside one game-thread
		// runnable, so no frame passes between the press, the release and the held A.
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(Keys.ENTER);
			Gdx.input.getInputProcessor().keyUp(Keys.ENTER);
			Gdx.input.getInputProcessor().keyDown(Keys.A);
		});
		Runs.waitRunning();
		// Operation on: the right half jumps, the left half slides while held.
		GameHarness.tap(600, 300);
		waitFor("jump", () -> MyRank.role.getName().equals("jump_up"), 2);
		// A second tap while the role is in the air gives the double jump, read from the jump2_up
		// name.
		GameHarness.tap(600, 300);
		waitFor("double jump", () -> MyRank.role.getName().equals("jump2_up"), 2);
		waitFor("landing", () -> MyRank.role.getName().equals("move"), 3);
		// Uses touch rather than tap, because the slide lasts only while the finger stays down;
		// the release must bring the role back to move.
		Runs.touch(200, 300, true);
		waitFor("slide", () -> MyRank.role.getName().equals("squat"), 2);
		Runs.touch(200, 300, false);
		waitFor("standing up", () -> MyRank.role.getName().equals("move"), 2);
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.ENTER));
		waitFor("key jump", () -> MyRank.role.getName().equals("jump_up"), 2);
		// Releasing ENTER keeps the key from staying down into the next part of the test.
		run(() -> Gdx.input.getInputProcessor().keyUp(Keys.ENTER));

		// Operation off swaps the halves: the left half jumps.
		run(() -> MyData.gameData.setOperation(false));
		// start goes back through the menu, opens the level again and waits until the role runs.
		Runs.start(1, 1);
		GameHarness.tap(200, 300);
		waitFor("jump on the left", () -> MyRank.role.getName().equals("jump_up"), 2);
	}

	@Test
	public void coinsScoreAndFillThePowerAStompedEnemyCountsForTheTaskAndATouchedOneKills() throws Exception {
		run(() -> MyData.gameData.setOperation(true));
		Runs.start(1, 3);
		// Score and power are read before anything is placed, so the checks below are relative to
		// them.
		int score = call(() -> MyRank.score);
		int power = call(() -> MyRank.power);
		// A coin (flag 2) goes at screen x 230, just ahead of the role; put gives flag 2 a score
		// of 5, so the score must rise by exactly 5 and power by 1.
		Runs.put("gold1", 2, 230, 400);
		waitFor("coin taken", () -> MyRank.score == score + 5, 2);
		assertEquals(power + 1, (int) call(() -> MyRank.power));

		// Level 3 asks for stomped enemies: jump so as to come down on one.
		MyPoolSprite enemy = Runs.put("enemy2", 3, 240 + 28 + 150, 416);
		GameHarness.tap(600, 300);
		waitFor("enemy stomped", () -> MyRank.taskNum == 1, 3);
		// A stomped enemy passes if it is either removed from the map or given another flag.
		assertTrue(call(() -> enemy.getParent() == null || enemy.getFlag() != 3));
		waitFor("landing", () -> MyRank.role.getName().equals("move"), 3);

		// Running into one kills the role.
		Runs.die();
		waitFor("run stopped", () -> MyRank.rankStatus != MyRank.ST_RUN, 3);
		// The death stops the run but does not mark the level as over.
		assertFalse(call(() -> MyRank.isRankOver));
	}

	/** A spilled pickup's curve turns toward its target's side, so it ends at the target's height. */
	@Test
	public void theSpillCurveTurnsTowardItsTarget() throws Exception {
		// The target spans x 760 to 860 and y 250 to 270, so its vertical centre is 260, which the
		// pickup must reach within 10.
		Actor target = new Actor();
		target.setBounds(760, 250, 100, 20);
		Actor pickup = new Actor();
		pickup.setPosition(300, 200);
		// Steps the action by hand at 60 frames a second for at most 60 frames (one second); the
		// loop stops as soon as the action has removed itself.
		run(() -> {
			pickup.addAction(MyCurveTracerAction.absorb(target, 1000f, 5, 100));
			for (int i = 0; i < 60 && pickup.hasActions(); i++) {
				pickup.act(1 / 60f);
			}
		});
		assertFalse(pickup.hasActions());
		assertEquals(260, pickup.getY(), 10);
	}

	@Test
	public void storedShieldAtTheStartAPickupAndThePaidRushButton() throws Exception {
		run(() -> {
			// One shield in store, 10 diamonds, unlock slot 6 set and the rush-first option off.
			MyData.gameData.setShield(1);
			MyData.gameData.setDiamond(10);
			MyData.gameData.getUnlock()[6] = 1;
			MyData.gameData.setUseRushFirst(false);
		});
		Runs.start(1, 1);
		// The stored shield is used at the start: the run has it on and the store drops to 0.
		assertTrue(call(() -> MyRank.item_isShield));
		assertEquals(0, (int) call(() -> MyData.gameData.getShield()));
		// item3 with flag 10 is the pickup that starts the magnet timer.
		Runs.put("item3", 10, 230, 400);
		waitFor("magnet", () -> MyRank.itemTime_magnet > 0, 2);

		// The rush button is at (50, 230); this paid rush takes all 10 diamonds, so the next press
		// finds too few.
		GameHarness.tap(50, 230);
		waitFor("rush", () -> MyRank.itemTime_rush > 0, 2);
		assertEquals(0, (int) call(() -> MyData.gameData.getDiamond()));
		// Without 10 diamonds the button pauses the run and offers a pack.
		waitFor("rush over", () -> MyRank.itemTime_rush == 0, 10);
		GameHarness.tap(50, 230);
		waitFor("pause", () -> MyRank.rankStatus == MyRank.ST_PAUSE, 2);
		assertEquals(0, (int) call(() -> MyData.gameData.getDiamond()));
	}

	@Test
	public void theOpenSprintOfferAtTheChallengeStartSpendsOneAndRushes() throws Exception {
		// One open-sprint in store, so challenge level 0 offers it at the start.
		run(() -> MyData.gameData.setOpenSprint(1));
		Runs.open(2, 0);
		waitFor("offer", () -> MyRank.rankStatus == MyRank.ST_RUN, 10);
		// The tap at (424, 240) accepts the offer; using it leaves 0 in store.
		GameHarness.tap(424, 240);
		waitFor("rush", () -> MyRank.itemTime_rush > 0, 2);
		assertEquals(0, (int) call(() -> MyData.gameData.getOpenSprint()));
	}

	@Test
	public void aBossLevelHasTheBossAndItsBarBossItemsHurtItAndItsDeathSlowsTheRun() throws Exception {
		// No stored shield, so a shield left by an earlier test does not change this run.
		run(() -> MyData.gameData.setShield(0));
		// Story level 5 is a boss level: the boss is created and on the stage, and the HUD shows
		// the bosshp2 bar region.
		Runs.start(1, 5);
		assertTrue(call(() -> MyRank.boss != null && MyRank.boss.getParent() != null));
		assertTrue(call(() -> shows("bosshp2")));
		int hp = call(() -> MyRank.boss.getBossBlood());
		// item8 (flag 16) must take exactly 3 from the boss's blood within 5 seconds.
		Runs.put("item8", 16, 230, 400);
		waitFor("three orbs hit the boss", () -> MyRank.boss.getBossBlood() == hp - 3, 5);

		// Blood is lowered to 2 so that the item9 pickup kills the boss.
		run(() -> MyRank.boss.setBossBlood(2));
		Runs.put("item9", 16, 230, 400);
		waitFor("boss killed", () -> MyRank.isBossBeKill, 5);
		// The kill turns slow motion on. It must end by itself within 5 seconds with the run still
		// going, the boss removed and the level's task counted once.
		assertTrue(call(() -> MyRank.slow));
		waitFor("slow motion over", () -> !MyRank.slow && MyRank.rankStatus == MyRank.ST_RUN, 5);
		assertTrue(call(() -> MyRank.boss.getParent() == null));
		assertEquals(1, (int) call(() -> MyRank.taskNum));
	}

	/** The tutorial pauses at each guide step; done as shown, its steps carry the role past the enemy of step 4. */
	@Test
	public void theTutorialsGuideStepsDoneAsShownKeepTheRoleAlive() throws Exception {
		Runs.toMenu();
		run(() -> {
			// The tutorial flag and the saved teach flag are both on, mode 2 and unlock slot 0 are
			// set, and the level screen opens directly, because Runs.open would clear isTeach.
			MyMainMenu.isTeach = true;
			MyData.gameData.setTeach(true);
			MyMainMenu.modelType = 2;
			MyData.gameData.getUnlock()[0] = 1;
			GameHarness.game.setScreen(GMain.rank);
		});
		// Five guide steps; TvteachNum must equal each step number in turn within 20 seconds.
		for (int step = 1; step <= 5; step++) {
			final int n = step;
			// Each step pauses the run and sets its number.
			waitFor("guide step " + n, () -> MyTvSwitch.TvteachNum == n && MyRank.rankStatus == MyRank.ST_RUN, 20);
			if (n == 1) {
				// Step 1 takes a tap at (424, 240); steps 3 to 5 each take a tap at (760, 420).
				GameHarness.tap(424, 240);
			} else if (n == 2) {
				// Slide while held.
				Runs.touch(80, 420, true);
				// The finger is held for 0.6 seconds of real time before release.
				GameHarness.sleep(0.6f);
				Runs.touch(80, 420, false);
			} else {
				GameHarness.tap(760, 420);
			}
		}
		// Two more seconds of running; the role must be alive and past map x 3900.
		GameHarness.sleep(2);
		assertFalse(call(() -> MyRoleSprite.getDead()));
		assertTrue(call(() -> MyRank.runOverX > 3900));
	}
}
