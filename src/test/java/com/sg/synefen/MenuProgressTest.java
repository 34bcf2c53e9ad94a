/*
 * Tests energy refill, the story map's top bar, achievements, the activity gift box and the main
 * quest. Each test sets game data on the game thread, taps fixed screen positions, then checks
 * actors found by exact position, by name or by the number they show. Before each test the opening
 * cut-scene is marked played and the menu is re-entered with the top layer cleared.
 * countdownFromSave backdates the last save and reruns the menu's private countdown start through
 * reflection, so offline refill can be tested without waiting.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.*;
import static com.sg.synefen.MenuJobsTest.*;
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;

/** Energy, the menu bar, achievements, activity and gift boxes, main quest. */
public class MenuProgressTest {
	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Before
	public void titlePage() throws Exception {
		run(() -> MyData.gameData.setPlayCg(true));
		reenterMenu();
		run(() -> GStage.clearLayer(GLayer.top));
	}

	/** The story map with its menu bar. */
	static void storyMap() throws Exception {
		press("storyMode");
		// Pressing story mode sets the menu to mode 1, the big map.
		assertEquals(1, (int) call(() -> MyMainMenu.modelType));
	}

	/** The actor of the layer (at any depth) standing at (x, y), or null. */
	static Actor at(GLayer layer, float x, float y) throws Exception {
		return call(() -> at(GStage.getLayer(layer), x, y));
	}

	/**
	 * A pre-order, depth-first search. Each actor is tested before its children and its children
	 * before its later siblings, and the first match wins. x and y are compared exactly and in the
	 * parent's coordinates, not stage coordinates.
	 */
	private static Actor at(Group g, float x, float y) {
		for (Actor a : g.getChildren()) {
			if (a.getX() == x && a.getY() == y) {
				return a;
			}
			Actor b = a instanceof Group ? at((Group) a, x, y) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** Runs the energy countdown's start-up as the first menu entry of a launch does. */
	static void countdownFromSave(int power, int minutesAway, int timeM, int timeS) throws Exception {
		run(() -> {
			// Stops the running countdown so that two do not tick on the same data.
			MyMainMenu.timeCount.setStop(true); // the old countdown
			MyGameData d = MyData.gameData;
			Calendar c = Calendar.getInstance();
			// Moves the last-save time back by minutesAway. Calendar months are 0-based, so the
			// month is stored plus one.
			c.add(Calendar.MINUTE, -minutesAway);
			d.setLastYear(c.get(Calendar.YEAR));
			d.setLastMonth(c.get(Calendar.MONTH) + 1);
			d.setLastDay(c.get(Calendar.DAY_OF_MONTH));
			d.setLastHour(c.get(Calendar.HOUR_OF_DAY));
			d.setLastMin(c.get(Calendar.MINUTE));
			d.setLastSecond(c.get(Calendar.SECOND));
			d.setTimeM(timeM);
			d.setTimeS(timeS);
			d.setPower(power);
			try {
				// initTimeCount is private, so it is called through reflection on the menu screen.
				// Reflection failures are rethrown unchecked, since the task cannot throw checked
				// exceptions.
				Method m = MyMainMenu.class.getDeclaredMethod("initTimeCount");
				m.setAccessible(true);
				m.invoke(GMain.mainMenu);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void energyRefillsWhileAwayAndWhilePlayingUpToFive() throws Exception {
		// 25 minutes away with 3:20 left: 2 + 3 = 5
		countdownFromSave(2, 25, 3, 20);
		assertEquals(5, MyData.gameData.getPower());
		// above five is never raised
		countdownFromSave(7, 60, 0, 0);
		assertEquals(7, MyData.gameData.getPower());
		// one second left while on the map: the fifth point arrives and the bar shows MAX
		storyMap();
		// Power 4 with 1 s left and no time away: the countdown itself, not the away time, must
		// add the fifth point.
		countdownFromSave(4, 0, 0, 1);
		waitFor("fifth point", () -> MyData.gameData.getPower() == 5, 3);
		// The actor at (92, 36) on the ui layer is the MAX sign, hidden while a countdown shows.
		waitFor("MAX shown", () -> at(GStage.getLayer(GLayer.ui), 92, 36).isVisible(), 1);
	}

	@Test
	public void theMealBonusIsPaidOncePerWindow() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		try {
			// a zone where it is now 13:00
			long utcMin = System.currentTimeMillis() / 60000 % 1440;
			TimeZone.setDefault(new SimpleTimeZone((int) (13 * 60 - utcMin) * 60000, "meal"));
			int power = call(() -> {
				// Only the first meal flag is cleared, so only that window can pay.
				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(true);
				return MyData.gameData.getPower();
			});
			reenterMenu();
			assertEquals(power + 5, MyData.gameData.getPower());
			assertTrue(saved().isGetPower1());
			assertNotNull(label(GLayer.most, "获得5能量"));
			// A second entry in the same window finds the flag set and pays nothing.
			reenterMenu();
			assertEquals(power + 5, MyData.gameData.getPower());
		} finally {
			// Restores the default zone so that later tests see the real time.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void menuBarShowsTheMoneyAndOpensTheShopOnItsTab() throws Exception {
		run(() -> {
			MyData.gameData.setGold(1234);
			MyData.gameData.setDiamond(56);
			MyData.gameData.setPower(3);
		});
		storyMap();
		// The top bar's numbers are found by their exact ui-layer positions: gold, diamonds,
		// energy.
		assertEquals(1234, ((MyNumber) at(GLayer.ui, 361, 22)).getNum());
		assertEquals(56, ((MyNumber) at(GLayer.ui, 557, 22)).getNum());
		assertEquals(3, ((MyNumber) at(GLayer.ui, 50, 23)).getNum());
		assertFalse(at(GLayer.ui, 92, 36).isVisible()); // a countdown, not MAX
		tap(300, 25); // gold
		sleep(0.6f);
		Group strip = call(() -> GStage.getStage().getRoot().findActor("yes1").getParent());
		// The shop's tab strip sits at -390 for gold, -780 for diamonds and 0 for energy.
		assertEquals(-390, strip.getX(), 0.1f);
		press("no"); // close the gift pack offered with the shop
		waitFor("offer closed", () -> GStage.getLayer(GLayer.top).getChildren().size == 0, 2);
		// the diamond tab is ignored while monthly pay is on
		MyTvSwitch.isPayMonth = true;
		tap(500, 25);
		MyTvSwitch.isPayMonth = false;
		assertEquals(-390, strip.getX(), 0.1f);
		tap(500, 25);
		assertEquals(-780, strip.getX(), 0.1f);
		tap(80, 25); // energy
		assertEquals(0, strip.getX(), 0.1f);
		tap(760, 15); // back: the map's bottom bar again
		waitFor("shop closed", () -> GStage.getStage().getRoot().findActor("gift") != null, 2);
	}

	@Test
	public void anAchievementIsClaimedOnceAndNotByADrag() throws Exception {
		run(() -> {
			MyData.gameData.getUnlock()[1] = 1;
			MyData.gameData.setBossKill(0);
			// Medals in state 0 are claimable and 2 are claimed. Marking every 0 as 2 leaves only
			// the medals this test sets up.
			for (int i = 0; i < 78; i++) {
				if (MyData.gameData.getMedalGet()[i] == 0) {
					MyData.gameData.getMedalGet()[i] = 2; // none else to claim
				}
			}
			MyData.gameData.getMedalGet()[5] = 1; // 怪兽克星: beat 1 boss, 500 gold
			MyData.gameData.getMedalGet()[6] = 1; // 怪兽克星II: beat 3
		});
		reenterMenu();
		run(() -> GStage.clearLayer(GLayer.top));
		// One boss kill completes medal 5, whose state drops from 1 to 0, claimable.
		run(() -> MyMainMenu.saveMedalData(2, 1)); // a boss beaten
		assertEquals(0, MyData.gameData.getMedalGet()[5]);
		// The badge at (739, 426) on the map layer counts claimable medals: 1 here.
		Actor badge = at(GLayer.map, 739, 426);
		assertTrue(badge.isVisible());
		assertEquals(1, ((MyNumber) badge).getNum());
		int gold = MyData.gameData.getGold();
		press("achievementMode");
		sleep(0.4f);
		assertNotNull(label(GLayer.particle, "完成度:33%")); // 1 of 3 bosses
		// the claimable rows come first; the claim button sits on the row of its label
		Label row = label(GLayer.particle, "怪兽克星:");
		// A point on the row's claim button, computed from the row label's stage y. The test
		// requires it to lie below 450.
		float y = call(() -> row.localToStageCoordinates(new Vector2(0, 0)).y) - 21 + 10;
		assertTrue(y < 450);
		// A drag across the button must not claim: the gold stays the same after the button's
		// rest.
		drag(720, y, 720, y + 20);
		sleep(0.7f);
		assertEquals(gold, MyData.gameData.getGold());
		tap(720, y);
		assertEquals(gold + 500, MyData.gameData.getGold());
		assertEquals(2, saved().getMedalGet()[5]);
		assertFalse(badge.isVisible());
		sleep(0.7f);
		// The claimed row has lost its button, so the same tap pays nothing.
		tap(720, y); // the button is gone
		assertEquals(gold + 500, MyData.gameData.getGold());
	}

	@Test
	public void theActivityBarAndAGiftBoxOpenedAndTaken() throws Exception {
		// no gift: the activity value within its hundred
		run(() -> {
			MyData.gameData.setGiftNum(0);
			MyData.gameData.setActiveValue(250);
		});
		press("activeValueMode");
		// 250 shows as 50 on the bar and as 250 in full.
		assertNotNull(number(GLayer.top, 50));
		assertNotNull(number(GLayer.top, 250));
		// a negative count does nothing
		run(() -> {
			GStage.clearLayer(GLayer.top);
			MyData.gameData.setGiftNum(-1);
		});
		// Waits out the button's rest after the first press.
		sleep(0.7f);
		press("activeValueMode");
		// With a negative count the panel never opens, so the top layer stays empty.
		assertEquals(0, (int) call(() -> GStage.getLayer(GLayer.top).getChildren().size));
		// one gift: open it and take it
		run(() -> MyData.gameData.setGiftNum(1));
		// The gift badge is built on menu entry, so the menu is re-entered after the count
		// changes.
		reenterMenu();
		run(() -> GStage.clearLayer(GLayer.top));
		assertNotNull(find("gift")); // the badge
		int[] before = call(MenuProgressTest::stock);
		press("activeValueMode");
		press("openGift");
		waitFor("gift shown", () -> GStage.getStage().getRoot().findActor("getGift") != null, 3);
		press("getGift");
		assertEquals(0, saved().getGiftNum());
		assertNull(find("gift"));
		int[] after = call(MenuProgressTest::stock);
		int gained = 0;
		for (int i = 0; i < after.length; i++) {
			gained += after[i] - before[i];
		}
		// The gain summed over the five stocks must equal one of the possible prizes: 1000 gold,
		// or 1 or 2 of an item.
		assertTrue(gained == 1000 || gained == 1 || gained == 2);
	}

	/** Gold, relay, open-sprint, shield and soul. */
	static int[] stock() {
		MyGameData d = MyData.gameData;
		return new int[] { d.getGold(), d.getOpenRelay(), d.getOpenSprint(), d.getShield(), d.getOpenDeathFly() };
	}

	@Test
	public void theMainQuestIsClaimedOnlyWhenCompleteAndMovesOn() throws Exception {
		run(() -> {
			MyData.gameData.setMainQusetId(1); // pass level 1: 200 gold and 2 energy
			MyData.gameData.setMainQusetFinishNum(0);
			MyData.gameData.getRankOpen()[1] = 0;
		});
		storyMap();
		// The quest marker is hidden while quest 1 is not complete.
		assertFalse(MyMainMenu.me.mainQuestPoint.isVisible());
		tap(670, 25); // the quest book
		sleep(0.4f);
		// The claim button cannot be touched until the quest is complete.
		assertEquals(Touchable.disabled, find("getButton").getTouchable());
		press("goButton");
		waitFor("quest closed", () -> GStage.getLayer(GLayer.top).getChildren().size == 0, 2);
		// level 1 passed
		run(() -> MyData.gameData.getRankOpen()[1] = 1);
		reenterMenu();
		run(() -> GStage.clearLayer(GLayer.top));
		storyMap();
		assertTrue(MyMainMenu.me.mainQuestPoint.isVisible());
		int gold = MyData.gameData.getGold();
		int power = MyData.gameData.getPower();
		tap(670, 25);
		sleep(0.4f);
		assertEquals(Touchable.enabled, find("getButton").getTouchable());
		Actor get = find("getButton");
		// Taps a point 5, 5 inside the button, converted to stage coordinates, rather than
		// pressing it by name.
		Vector2 p = call(() -> get.localToStageCoordinates(new Vector2(5, 5)));
		tap(p.x, p.y);
		// The quest id moving to 2 marks the claim as done.
		waitFor("reward", () -> MyData.gameData.getMainQusetId() == 2, 5);
		MyGameData d = saved();
		assertEquals(gold + 200, d.getGold());
		assertEquals(power + 2, d.getPower());
		assertEquals(2, d.getMainQusetId());
		// the next quest is not complete yet
		assertEquals(Touchable.disabled, find("getButton").getTouchable());
		assertFalse(MyMainMenu.me.mainQuestPoint.isVisible());
	}
}
