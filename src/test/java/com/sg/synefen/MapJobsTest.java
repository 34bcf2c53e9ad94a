/*
 * Exercises story mode on the running game: the big map's scroll, parallax and drag, level
 * selection, the tutorial offer, paying for a locked continent, and the preparation panel's shop
 * and energy checks. Each test reseeds the save through MenuKit.openMenu with the levels helper
 * and reaches targets by design-space taps. Markers are found from MyData.bigMapPlace plus the
 * dragged map's current x, so every tap works at any scroll. Results are checked on the saved
 * record, on static MyMainMenu fields and on the current screen.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.find;
import static com.sg.synefen.GameHarness.sleep;
import static com.sg.synefen.GameHarness.tap;
import static com.sg.synefen.GameHarness.drag;
import static com.sg.synefen.MenuKit.openMenu;
import static com.sg.synefen.GameHarness.press;
import static com.sg.synefen.GameHarness.saved;
import static com.sg.synefen.MenuKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Story mode: big map, level panel, tutorial offer, continent unlock, run preparation, run start. */
public class MapJobsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
	}

	/** A save whose first n levels are open, tutorial done. */
	private static void levels(MyGameData d, int n) {
		d.setPlayCg(true);
		d.setTeach(true);
		// All 100 slots are written: the first n are opened and every star count is cleared, so
		// nothing from an earlier test leaks in.
		for (int i = 0; i < 100; i++) {
			d.getRankOpen()[i] = i < n ? 1 : 0;
			d.getRankStar()[i] = 0;
		}
		MyMainMenu.rankId = 0;
	}

	/** x of a map layer (0..2 parallax layers, 6 the dragged map). */
	private static float layerX(int i) throws Exception {
		// Children 0 to 2 of the bottom layer are parallax backgrounds and child 6 is the dragged
		// map, as the tests below rely on.
		return call(() -> GStage.getLayer(GLayer.bottom).getChildren().get(i).getX());
	}

	/** Taps the marker of a level on the map. */
	private static void tapLevel(int id) throws Exception {
		float mapX = layerX(6);
		// Level id's marker is entry id * 2 - 1 of bigMapPlace (level 9 is entry 17); the offset
		// 30, 25 moves the tap inside the marker, and the map's x is added because marker places
		// are map-relative.
		tap(mapX + MyData.bigMapPlace.get(id * 2 - 1).getX() + 30, MyData.bigMapPlace.get(id * 2 - 1).getY() + 25);
	}

	/** The level's panel, then its begin: the preparation panels. */
	private static void toPreparation(int id) throws Exception {
		tapLevel(id);
		press("begin");
		// The preparation panel counts as open once its buy4 button can be seen.
		GameHarness.waitFor("preparation", () -> MenuKit.visible("buy4"), 5);
	}

	@Test
	public void bigMapScrollsToTheNewestLevelDragsWithParallaxAndOpensTheLevelPanel() throws Exception {
		openMenu(1, d -> levels(d, 9));
		// Level 9's marker (x 916) is brought to x 600.
		assertEquals(-316, layerX(6), 0.01f);
		// Background 0 moves at 0.088 of the map's offset.
		assertEquals(-316 * 0.088f, layerX(0), 0.1f);
		// A drag of -100 in four moves: the release repeats the last move and flings 15 times it.
		drag(600, 150, 500, 150);
		sleep(0.7f);
		assertEquals(-816, layerX(6), 0.5f);
		assertEquals(-816 * 0.088f, layerX(0), 0.5f);
		// Background 2 moves at 0.525 of the map's offset.
		assertEquals(-816 * 0.525f, layerX(2), 0.5f);
		// A release after a drag that began on a marker does not open it.
		float x9 = layerX(6) + MyData.bigMapPlace.get(17).getX() + 30;
		// A drag of 30 that starts on level 9's marker must neither select it nor open the begin
		// panel.
		drag(x9, 350, x9 + 30, 350);
		sleep(0.7f);
		assertEquals(0, MyMainMenu.rankId);
		assertNull(find("begin"));
		tapLevel(9);
		assertEquals(9, MyMainMenu.rankId);
		sleep(0.5f);
		// The level panel has slid in to y -20 after half a second.
		assertEquals(-20, call(() -> GStage.getStage().getRoot().findActor("begin").getParent().getY()), 0.01f);
	}

	@Test
	public void firstLevelOffersTheTutorialWhoseNoOpensTheLevelAndYesStartsIt() throws Exception {
		openMenu(1, d -> {
			levels(d, 1);
			// Teach false with unlock slot 0 closed makes the first level ask about the tutorial.
			d.setTeach(false);
			d.getUnlock()[0] = 0;
		});
		tapLevel(1);
		assertTrue(shows("是否进入教学关卡？"));
		assertEquals(0, MyMainMenu.rankId);
		press("no");
		sleep(0.5f);
		assertEquals(1, MyMainMenu.rankId);
		assertNotNull(find("begin"));
		MyGameData saved = saved();
		assertTrue(saved.isTeach());
		assertEquals(1, saved.getUnlock()[0]);
		// Answered once, the offer is not made again: the level opens at once.
		openMenu(1, d -> MyMainMenu.rankId = 0);
		tapLevel(1);
		assertFalse(shows("是否进入教学关卡？"));
		assertEquals(1, MyMainMenu.rankId);

		// Setting teach back to false brings the offer again, and "yes" goes into the tutorial run
		// in model type 2.
		openMenu(1, d -> d.setTeach(false));
		tapLevel(1);
		press("yes");
		GameHarness.waitFor("tutorial run", () -> GDirectedGame.currentScreen() == GMain.rank, 5);
		assertTrue(MyMainMenu.isTeach);
		assertEquals(2, MyMainMenu.modelType);
	}

	@Test
	public void aContinentOpensWithDiamondsForTheMissingStarsButNotWithTooFew() throws Exception {
		// Level 11 reached with 20 of the 24 stars: 4 missing stars cost 20 diamonds.
		openMenu(1, d -> {
			levels(d, 11);
			d.getRankStar()[0] = 3;
			for (int i = 1; i < 10; i++) {
				d.getRankStar()[i] = i < 9 ? 2 : 1;
			}
			d.getBigRankOpen()[1] = 0;
			d.setDiamond(10);
		});
		tapLevel(11);
		assertNotNull(find("no"));
		press("yes");
		sleep(0.5f);
		assertTrue(shows("钻石不足!~"));
		assertEquals(10, saved().getDiamond());
		assertEquals(0, saved().getBigRankOpen()[1]);
		// The not-enough-diamonds tip leaves the shop open on its yes3 page, which back closes.
		assertNotNull(find("yes3"));
		press("back");

		openMenu(1, d -> d.setDiamond(25));
		tapLevel(11);
		press("yes");
		sleep(0.5f);
		// 25 - 20 = 5 left.
		assertEquals(5, saved().getDiamond());
		assertEquals(1, saved().getBigRankOpen()[1]);
		// With the 24 stars it opens for nothing.
		openMenu(1, d -> {
			d.getBigRankOpen()[1] = 0;
			// Levels 8-10 raised to 3 give 3 + 6 * 2 + 3 * 3 = 24 stars, so the continent opens at
			// no cost.
			for (int i = 7; i < 10; i++) {
				d.getRankStar()[i] = 3;
			}
		});
		tapLevel(11);
		assertNull(find("no"));
		press("yes");
		sleep(0.5f);
		assertEquals(5, saved().getDiamond());
		assertEquals(1, saved().getBigRankOpen()[1]);
	}

	@Test
	public void preparationSellsItemsForGoldAndSendsAShortPlayerToTheShop() throws Exception {
		openMenu(1, d -> {
			levels(d, 4);
			d.getUnlock()[3] = 1;
			d.setGold(1000);
			d.setShield(0);
		});
		toPreparation(4);
		// keyId 7 is the preparation panel.
		assertEquals(7, call(() -> ((MyMainMenu) GMain.mainMenu).keyId).intValue());
		press("buy4");
		assertTrue(shows("购买防护盾成功!"));
		MyGameData saved = saved();
		assertEquals(1, saved.getShield());
		// The shield costs 800: 1000 - 800 = 200.
		assertEquals(200, saved.getGold());
		// The open-sprint is not sold in story mode.
		press("buy3");
		assertTrue(shows("本道具只能在挑战模式和PK模式中使用~"));
		assertEquals(200, saved().getGold());
		// 200 gold do not buy a second shield: the shop opens on its gold page.
		sleep(0.4f);
		// Confirms the story-mode tip for buy3, so the next press reaches the shop.
		press("yes");
		sleep(0.4f);
		press("buy4");
		assertTrue(shows("金币不足!~"));
		assertEquals(1, saved().getShield());
		sleep(0.5f);
		// The gold page's yes3 button ends at 3 * 195 + 31 - 390 = 226, which shows the shop has
		// turned to that page.
		assertEquals(3 * 195 + 31 - 390, MenuKit.at("yes3").x, 0.5f);
		press("back");
	}

	@Test
	public void aRunStartsForOneEnergyAndNotWithoutEnergy() throws Exception {
		openMenu(1, d -> {
			levels(d, 2);
			d.setPower(0);
		});
		toPreparation(2);
		press("begin");
		assertTrue(shows("能量不足!~"));
		// The shop opens on its energy page and the run does not start.
		sleep(0.5f);
		// The energy page's yes1 sits at 195 + 31 = 226.
		assertEquals(195 + 31, MenuKit.at("yes1").x, 0.5f);
		sleep(2);
		// Two seconds later the screen is still the main menu, so no run was started.
		assertEquals(GMain.mainMenu, call(GDirectedGame::currentScreen));
		press("back");

		int active = call(() -> MyData.gameData.getActiveValue());
		openMenu(1, d -> {
			d.setPower(3);
			MyMainMenu.rankId = 0;
		});
		toPreparation(2);
		press("begin");
		MyGameData saved = saved();
		assertEquals(2, saved.getPower());
		// Starting a run takes one energy (3 to 2) and adds 5 to the activity value.
		assertEquals(active + 5, saved.getActiveValue());
		GameHarness.waitFor("the run", () -> GDirectedGame.currentScreen() == GMain.rank, 4);
	}
}
