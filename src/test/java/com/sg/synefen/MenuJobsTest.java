/*
 * Covers the title page's lock tips, the daily login award and streak, the new player's head and
 * name pages, the exit dialog and back-key navigation on the shared running game. Each test edits
 * MyData.gameData on the game thread, then goes through loadMenu back to the main menu, so the
 * title page is rebuilt from that data the same way it is after a run. The label and number
 * helpers search a layer's actor tree depth-first for text or a value. Results are checked in the
 * saved record, on static MyMainMenu state and in the top and most layers.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.*;
import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.MyLoading;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Title page, daily login award, head and name, back navigation and the exit dialog. */
public class MenuJobsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	/** Leaves the menu and comes back as after a run (MyLoadMenu), rebuilding the title page. */
	static void reenterMenu() throws Exception {
		run(() -> {
			// modelType 0 makes the rebuilt menu open on the title page instead of the map.
			MyMainMenu.modelType = 0;
			game.setScreen(GMain.loadMenu);
		});
		// Passing through the loading screen can take up to 30 seconds before the menu is current
		// again.
		waitFor("menu again", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 30);
	}

	/** The first label on the layer whose text contains the words, or null. */
	static Label label(GLayer layer, String words) throws Exception {
		return call(() -> findLabel(GStage.getLayer(layer), words));
	}

	/**
	 * Depth-first in child order, returning the first match; a Label is never searched for
	 * children.
	 */
	static Label findLabel(Group g, String words) {
		for (Actor a : g.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().contains(words)) {
				return (Label) a;
			}
			Label l = a instanceof Group ? findLabel((Group) a, words) : null;
			if (l != null) {
				return l;
			}
		}
		return null;
	}

	/** The first number on the layer that shows n, or null. */
	static MyNumber number(GLayer layer, int n) throws Exception {
		return call(() -> findNumber(GStage.getLayer(layer), n));
	}

	/**
	 * Same walk as findLabel, comparing the MyNumber's value with n.
	 */
	static MyNumber findNumber(Group g, int n) {
		for (Actor a : g.getChildren()) {
			if (a instanceof MyNumber && ((MyNumber) a).getNum() == n) {
				return (MyNumber) a;
			}
			MyNumber m = a instanceof Group ? findNumber((Group) a, n) : null;
			if (m != null) {
				return m;
			}
		}
		return null;
	}

	static MyMainMenu menu() {
		return (MyMainMenu) GMain.mainMenu;
	}

	/** The back key of the desktop's keyboard. */
	static void back() throws Exception {
		// ESCAPE is sent straight to the current input processor; the game treats it as the back
		// key.
		run(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
	}

	/** Sets the first-landing date to days ago. */
	static void landedDaysAgo(MyGameData d, int days) {
		Calendar c = Calendar.getInstance();
		// Starts from MyGameData.c, the game's own current date, so "days ago" is counted against
		// the same clock the award check uses.
		c.setTime(MyGameData.c.getTime());
		c.add(Calendar.DATE, -days);
		d.setFirstlandingYear(c.get(Calendar.YEAR));
		// Calendar months count from 0, and the save stores them from 1.
		d.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
		d.setFirstlandingDay(c.get(Calendar.DATE));
	}

	@Test
	public void lockedModesSayWhenTheyOpenAndChallengeOpensOnceUnlocked() throws Exception {
		run(() -> {
			// Slots 6 and 7 gate challenge and PK mode, as the two tips below show.
			MyData.gameData.getUnlock()[6] = 0;
			MyData.gameData.getUnlock()[7] = 0;
		});
		reenterMenu();
		// A green of 0.6 marks the PK button as greyed out; 1 means open.
		assertEquals(0.6f, find("pk").getColor().g, 0.001f);
		press("challengeMode");
		assertNotNull(label(GLayer.top, "挑战模式将会在第6关后开启"));
		press("pk");
		assertNotNull(label(GLayer.top, "PK模式将会在第11关后开启"));
		// The tips must not change the mode: it stays 0, the title page.
		assertEquals(0, (int) call(() -> MyMainMenu.modelType));
		run(() -> MyData.gameData.getUnlock()[6] = 1);
		reenterMenu();
		assertEquals(1f, find("challengeMode").getColor().g, 0.001f);
		press("challengeMode");
		assertEquals(2, (int) call(() -> MyMainMenu.modelType));
		assertNotNull(find("begin"));
	}

	@Test
	public void dailyAwardIsGrantedAndSavedOnceADayAndAGapRestartsTheStreak() throws Exception {
		// landed yesterday on day 2 of the streak: today is day 3, three shields
		int shields = call(() -> {
			landedDaysAgo(MyData.gameData, 1);
			MyData.gameData.setLandingDays(2);
			return MyData.gameData.getShield();
		});
		reenterMenu();
		assertNotNull(find("getAward"));
		assertEquals(shields + 3, saved().getShield());
		assertEquals(3, saved().getLandingDays());
		assertEquals(30, saved().getActiveValue());
		press("getAward");
		waitFor("award closed", () -> GStage.getStage().getRoot().findActor("getAward") == null, 3);
		// the same day again: no popup, nothing more
		reenterMenu();
		assertNull(find("getAward"));
		assertEquals(shields + 3, saved().getShield());
		// two days away: back to day 0, 1000 gold
		int gold = call(() -> {
			landedDaysAgo(MyData.gameData, 2);
			MyData.gameData.setLandingDays(5);
			return MyData.gameData.getGold();
		});
		reenterMenu();
		assertEquals(0, saved().getLandingDays());
		assertEquals(gold + 1000, saved().getGold());
		// the streak stops at day 8: role 3 for free
		run(() -> {
			landedDaysAgo(MyData.gameData, 1);
			MyData.gameData.setLandingDays(8);
			MyData.gameData.setRolePurchased_3(false);
		});
		reenterMenu();
		assertEquals(8, saved().getLandingDays());
		assertTrue(saved().isRolePurchased_3());
	}

	@Test
	public void aNewPlayerPicksAHeadAndGetsANameThatAreSaved() throws Exception {
		run(() -> {
			// An empty name sends the rebuilt menu to the head and name pages.
			MyData.gameData.setPlayerName("");
			landedDaysAgo(MyData.gameData, 1);
		});
		reenterMenu();
		tap(450, 130); // third head
		tap(360, 375); // confirm: on to the name page
		sleep(0.4f);
		tap(360, 375); // confirm the name
		MyGameData d = saved();
		assertEquals(2, d.getPlayerHeadId());
		assertFalse(d.getPlayerName().isEmpty());
	}

	@Test
	public void exitAskedTwiceShowsOneDialogAndNoResumes() throws Exception {
		reenterMenu();
		// Clears any tip or award left on the top layer so that it cannot cover the buttons.
		run(() -> GStage.clearLayer(GLayer.top));
		press("quitMode");
		back(); // asked again
		// The second request must not stack a second dialog on the most layer.
		assertEquals(1, (int) call(() -> GStage.getLayer(GLayer.most).getChildren().size));
		// The open dialog pauses the game; "no" removes it and unpauses.
		assertTrue(MyLoading.isPause);
		press("no");
		assertEquals(0, (int) call(() -> GStage.getLayer(GLayer.most).getChildren().size));
		assertFalse(MyLoading.isPause);
	}

	@Test
	public void backLeadsFromEachPanelToTheOneBeforeAndToTheTitle() throws Exception {
		run(() -> {
			// Slot 1 locked makes achievement show its tip; giftNum 0 and playCg true let the map
			// bar open without other popups.
			MyData.gameData.getUnlock()[1] = 0;
			MyData.gameData.getUnlock()[6] = 1;
			MyData.gameData.setPlayCg(true);
			MyData.gameData.setGiftNum(0);
		});
		reenterMenu();
		run(() -> GStage.clearLayer(GLayer.top));
		// challenge preparation -> title
		press("challengeMode");
		assertNotNull(find("begin"));
		back();
		assertEquals(0, (int) call(() -> MyMainMenu.modelType));
		assertNotNull(find("storyMode"));
		// story map -> activity panel -> map -> title
		press("storyMode");
		assertEquals(1, (int) call(() -> MyMainMenu.modelType));
		press("gift");
		// keyId 5 is the activity panel and 1 the map bar.
		waitFor("activity panel", () -> menu().keyId == 5, 2);
		back();
		waitFor("map bar again", () -> menu().keyId == 1 && GStage.getLayer(GLayer.top).getChildren().size == 0, 2);
		// a tip open: back is ignored
		press("achievement");
		assertNotNull(label(GLayer.top, "将会在第1关后开启"));
		// With the tip open, back must not leave the map; once the tip is closed, back returns to
		// the title.
		back();
		assertEquals(1, (int) call(() -> MyMainMenu.modelType));
		press("yes");
		waitFor("tip closed", () -> findLabel(GStage.getLayer(GLayer.top), "将会在第1关后开启") == null, 2);
		back();
		assertEquals(0, (int) call(() -> MyMainMenu.modelType));
		assertNotNull(find("storyMode"));
	}
}
