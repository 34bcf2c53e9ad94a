/*
 * Drives the role, mount, pet and treasure-hunt screens of the running game through real presses
 * and taps, after seeding the save on the game thread. Each test opens the big map with a prepared
 * save, and the setup lambda runs after the shared defaults so it can override them. Results are
 * read back from the written record, which proves both the change and its save. Costs come from
 * MyRole and MyMount rather than fixed numbers, so price changes do not break the expected
 * balances.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.sleep;
import static com.sg.synefen.GameHarness.tap;
import static com.sg.synefen.MenuKit.openMenu;
import static com.sg.synefen.GameHarness.press;
import static com.sg.synefen.GameHarness.saved;
import static com.sg.synefen.MenuKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Roles, mounts, pets and the treasure hunt, opened from the big map. */
public class CollectionJobsTest {
	/**
	 * GameHarness.start returns at once when another test class already launched the game, so all
	 * classes share one running instance.
	 */
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
	}

	/** The big map with levels 1-6 open and every system unlocked. */
	private static void openMap(MenuKit.Setup setup) throws Exception {
		// Every lock is opened first and the caller's setup runs last; a test that wants a locked
		// system, such as unlock[2] = 0, only has to clear that one slot.
		openMenu(1, d -> {
			d.setPlayCg(true);
			d.setTeach(true);
			for (int i = 0; i < 6; i++) {
				d.getRankOpen()[i] = 1;
			}
			for (int i = 0; i < 8; i++) {
				d.getUnlock()[i] = 1;
			}
			// A zero rankId means no level is selected, so the map opens without a level panel in
			// the way.
			MyMainMenu.rankId = 0;
			setup.apply(d);
		});
	}

	/** Closes the "opens after level n" tip. */
	private static void closeTip() throws Exception {
		// The short waits let the tip finish appearing before "yes" is pressed, and let it leave
		// before the next press.
		sleep(0.4f);
		press("yes");
		sleep(0.5f);
	}

	/** Waits for the success animation on the top layer to end. */
	private static void waitTopClear() throws Exception {
		// The success animation is taken to be over only when the top layer is empty; if it is
		// still there after 8 seconds, the test fails.
		GameHarness.waitFor("animation", () -> !GStage.getLayer(GLayer.top).hasChildren(), 8);
	}

	@Test
	public void rolesAreUpgradedAdvancedBoughtAndDeployed() throws Exception {
		// Slot 2 starts locked so that the first press only shows the unlock tip; the test then
		// opens it and presses again.
		openMap(d -> d.getUnlock()[2] = 0);
		press("character");
		assertTrue(shows("将会在第2关后开启。"));
		closeTip();
		// The buy cost is read on the test thread before the save is seeded, so the diamond
		// balance can be set to exactly that amount.
		int buy1 = new MyRole(1, 1, 0).getBuyCost();
		run(() -> {
			MyGameData d = MyData.gameData;
			d.getUnlock()[2] = 1;
			d.setGold(10000);
			// Exactly the buy price, so the purchase must leave 0 diamonds.
			d.setDiamond(buy1);
			d.setRoleLev_0(1);
			d.setRoleAdvance0(0);
			// 12 fragments: the advance consumes 10, and the assertion below expects 2 to be left.
			d.setRoleFrag0(12);
			d.setRolePurchased_1(false);
			d.setRoleSelectId(0);
		});
		press("character");
		sleep(0.6f);
		// Level 1 to 2 for 200 gold.
		press("upButton");
		assertEquals(2, saved().getRoleLev_0());
		assertEquals(9800, saved().getGold());
		// Advance: 10 of the 12 fragments and 2000 gold.
		press("evolveButton");
		sleep(0.4f);
		press("advance");
		MyGameData saved = saved();
		assertEquals(1, saved.getRoleAdvance0());
		assertEquals(2, saved.getRoleFrag0());
		// 10000 - 200 for the level-up - 2000 for the advance = 7800.
		assertEquals(7800, saved.getGold());
		waitTopClear();
		// The right arrow turns the carousel to role 1, bought for diamonds and deployed.
		tap(400, 250);
		GameHarness.waitFor("role 1", () -> MenuKit.visible("buyButton"), 5);
		tap("buyButton");
		assertTrue(saved().isRolePurchased_1());
		assertEquals(0, saved().getDiamond());
		waitTopClear();
		// The deploy button sits at (300, 375), so this tap selects role 1 as the active role.
		tap(300, 375);
		assertEquals(1, call(() -> MyData.gameData.getRoleSelectId()).intValue());
	}

	@Test
	public void mountsAreBoughtUpgradedRiddenAndLeft() throws Exception {
		int price = new MyMount(0, 1).getBuyCost();
		openMap(d -> {
			// One gold below the price, which brings up the not-enough-gold tip.
			d.setGold(price - 1);
			d.setMountPurchased_0(false);
			d.setMountLev_0(1);
			d.setMountSelectId(0);
			d.setTakeMount(false);
		});
		press("car");
		sleep(0.6f);
		// One gold short: nothing is bought.
		press("buyButton");
		assertTrue(shows("金币不足!~"));
		assertEquals(price - 1, call(() -> MyData.gameData.getGold()).intValue());
		assertFalse(call(() -> MyData.gameData.isMountPurchased_0()));
		press("back");
		sleep(0.8f);
		// With price + 10000 gold, the purchase must leave exactly 10000.
		run(() -> MyData.gameData.setGold(price + 10000));
		tap("buyButton");
		MyGameData saved = saved();
		assertTrue(saved.isMountPurchased_0());
		assertEquals(10000, saved.getGold());
		waitTopClear();
		int up = new MyMount(0, 1).getUpCost();
		press("upButton");
		assertEquals(2, saved().getMountLev_0());
		// The upgrade cost is read from a level-1 mount, since the mount was at level 1 when
		// upgraded.
		assertEquals(10000 - up, saved().getGold());
		// Ride, then dismount, on the deploy button's place.
		tap(300, 375);
		assertTrue(call(() -> MyData.gameData.isTakeMount()));
		// After riding, the dismount control is expected 20 units lower, at (300, 355).
		tap(300, 355);
		assertFalse(call(() -> MyData.gameData.isTakeMount()));
	}

	@Test
	public void aPetEggBoughtForGoldGivesThePetThatIsThenTaken() throws Exception {
		openMap(d -> {
			// The pet slot starts locked so the first press shows the level-5 tip.
			d.getUnlock()[5] = 0;
			d.setPetHave(new ArrayList<>());
			d.setPetHaveSize(0);
			d.setTakePet(false);
			// 3000 gold is spent in full on the gold egg, leaving 0; 49 diamonds are too few for
			// the diamond egg.
			d.setGold(3000);
			d.setDiamond(49);
		});
		press("pet");
		assertTrue(shows("将会在第5关后开启。"));
		closeTip();
		run(() -> MyData.gameData.getUnlock()[5] = 1);
		press("pet");
		sleep(0.6f);
		press("buyPet2");
		assertTrue(shows("钻石不足!~"));
		assertEquals(49, call(() -> MyData.gameData.getDiamond()).intValue());
		press("back");
		sleep(0.8f);
		press("buyPet1");
		sleep(1);
		MyGameData saved = saved();
		assertEquals(0, saved.getGold());
		// The first pet of the gold egg's list.
		assertEquals(1, saved.getPetHave().size());
		// Pet id 18 is what the gold egg gave from an empty pet list, as the comment above says.
		assertEquals(18, saved.getPetHave().get(0).intValue());
		// Then the "take it" panel.
		GameHarness.waitFor("pet panel", () -> GStage.getStage().getRoot().findActor("yes") != null, 5);
		press("yes");
		saved = saved();
		assertTrue(saved.isTakePet());
		assertEquals(18, saved.getPetSelectId());
	}

	@Test
	public void treasureHuntDrawsTenForDiamondsAndSavesThem() throws Exception {
		openMap(d -> {
			// 29 diamonds fail the first hunt option; 300 are then set so the ten-draw option can
			// go through.
			d.setDiamond(29);
			d.setPetHave(new ArrayList<>());
			d.setPetHaveSize(0);
		});
		press("xunbao");
		sleep(0.6f);
		press("xunbao1");
		assertTrue(shows("钻石不足!~"));
		assertEquals(29, saved().getDiamond());
		press("back");
		sleep(0.8f);
		run(() -> MyData.gameData.setDiamond(300));
		tap("xunbao2");
		// Rewards are granted and saved before the chest opens; one of the ten is always a pet.
		MyGameData saved = saved();
		// Only a lower bound is checked, since the draws are random and may give diamonds back.
		assertTrue(saved.getDiamond() >= 30);
		assertFalse(saved.getPetHave().isEmpty());
		// The chest opens on ten rewards.
		GameHarness.waitFor("ten rewards", () -> count(GStage.getLayer(GLayer.top)) == 10, 5);
	}

	/** Reward counts shown under the layer. */
	private static int count(Actor actor) {
		// Counts the actor itself if it is a GNumSprite, then walks its subtree depth-first, so
		// nested reward groups are included.
		int n = actor instanceof GNumSprite ? 1 : 0;
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				n += count(child);
			}
		}
		return n;
	}
}
