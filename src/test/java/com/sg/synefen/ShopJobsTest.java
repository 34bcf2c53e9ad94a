/*
 * Drives the menu's shop and offer panels. MenuKit.openMenu prepares save data, GameHarness's
 * press, tap and find reach actors by name or screen position, and each result is checked against
 * saved() and against the message text through shows. Real-money purchases go through the desktop
 * billing, which answers unpaid; to grant one, a test calls GMessage.sendSuccess itself on the
 * game thread. Static switches such as MyTvSwitch.isPayMonth and MySwitch.is61Activity are set
 * inside try and cleared in finally, because the game and its statics live on across the tests in
 * the class.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.find;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.sleep;
import static com.sg.synefen.GameHarness.tap;
import static com.sg.synefen.MenuKit.openMenu;
import static com.sg.synefen.GameHarness.press;
import static com.sg.synefen.GameHarness.saved;
import static com.sg.synefen.MenuKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MySwitch;
import com.sg.synefen.gameLogic.scene.MyTvSwitch;

/** Shop, real-money purchase, time-limited sale, social-account gift, children's-day activity. */
public class ShopJobsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		GameHarness.start();
	}

	/** The big map with two levels open, then its bottom-bar gift-pack button: the shop. */
	private static void openShop(MenuKit.Setup setup) throws Exception {
		// Marks the opening as played and the tutorial as done, opens level 1 and selects level 0;
		// the caller's setup runs last, after these defaults.
		openMenu(1, d -> {
			d.setPlayCg(true);
			d.setTeach(true);
			d.getRankOpen()[1] = 1;
			MyMainMenu.rankId = 0;
			setup.apply(d);
		});
		press("haohualibao");
		// A pause of 0.6 seconds before the caller presses anything inside the shop.
		sleep(0.6f);
	}

	@Test
	public void shopSellsEnergyAndGoldForDiamondsAndOffersAPackWhenShort() throws Exception {
		openShop(d -> {
			// At 10 diamonds per purchase, 20 diamonds buy energy once: diamonds go from 20 to 10
			// and energy from 3 to 13. Gold then costs more than the 10 diamonds left.
			d.setDiamond(20);
			d.setPower(3);
			d.setGold(0);
		});
		// The shop opened with the pack-2 offer over it.
		assertNotNull(call(() -> GStage.getLayer(GLayer.top).findActor("yes")));
		press("yes1");
		assertTrue(shows("获得10能量"));
		MyGameData saved = saved();
		assertEquals(10, saved.getDiamond());
		assertEquals(13, saved.getPower());
		press("yes3");
		assertTrue(shows("钻石不足！~"));
		// The failed gold purchase changes neither gold nor diamonds.
		assertEquals(0, saved().getGold());
		assertEquals(10, saved().getDiamond());
		// The month-pay variant has four tiles only, energy at 20 diamonds.
		try {
			// Set before openShop and reset in finally, so later tests see the ordinary shop.
			MyTvSwitch.isPayMonth = true;
			openShop(d -> d.setDiamond(19));
			// yes5, the real-money tile, is absent in this layout; with 19 diamonds the 20-diamond
			// energy tile refuses.
			assertNull(find("yes5"));
			press("yes1");
			assertTrue(shows("钻石不足20!"));
			press("back");
		} finally {
			MyTvSwitch.isPayMonth = false;
		}
	}

	@Test
	public void realMoneyPurchaseGrantsOnlyWhenPaid() throws Exception {
		openShop(d -> {
			d.setDiamond(0);
			d.setSpendRMB(0);
		});
		// yes5 is the 1-yuan pack of 10 diamonds; its confirmation button is on the check layer.
		press("yes5");
		assertTrue(shows("钻石x10"));
		assertTrue(shows("1元"));
		press(GLayer.check, "yes");
		sleep(0.6f);
		// The stand-in billing answers unpaid: the menu takes touches again, nothing granted.
		assertEquals(Touchable.enabled, call(() -> GStage.getLayer(GLayer.map).getTouchable()));
		assertEquals(0, saved().getDiamond());
		assertEquals(0, saved().getSpendRMB());
		press("yes5");
		press(GLayer.check, "yes");
		sleep(0.6f);
		// Posting sendSuccess after the second confirmation grants 10 diamonds and records 1 yuan
		// spent.
		run(GMessage::sendSuccess);
		assertTrue(shows("获得10钻石"));
		MyGameData saved = saved();
		assertEquals(10, saved.getDiamond());
		assertEquals(1, saved.getSpendRMB());
		press("back");
	}

	/** The sale tile's tap area (the tile is built hidden, and no code shows it). */
	private static Actor saleTile(Actor actor) {
		// Matched by its exact class Actor (not a subclass) and its position (285, 64) within its
		// parent.
		if (actor.getClass() == Actor.class && actor.getX() == 285 && actor.getY() == 64) {
			return actor;
		}
		// Searches the whole layer depth first and returns the first match, or null.
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = saleTile(child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void timeLimitedSaleCountsDownSellsItsOfferAndEnds() throws Exception {
		// Mode 2 with 300 diamonds, role 2 not yet bought and sale 4 active.
		openMenu(2, d -> {
			d.setDiamond(300);
			d.setRolePurchased_2(false);
			MyMainMenu.saleID = 4;
		});
		Actor tile = call(() -> saleTile(GStage.getLayer(GLayer.map)));
		assertNotNull(tile);
		// The hour-long countdown shows 59 minutes.
		assertTrue(call(() -> {
			for (Actor a : tile.getParent().getChildren()) {
				if (a instanceof MyNumber && ((MyNumber) a).getNum() == 59) {
					return true;
				}
			}
			return false;
		}));
		tap(tile);
		sleep(0.5f);
		// (420, 370) is the sale panel's buy button. The sale costs 240 diamonds (300 down to 60),
		// clears saleID and removes the tile.
		tap(420, 370);
		MyGameData saved = saved();
		assertTrue(saved.isRolePurchased_2());
		assertEquals(60, saved.getDiamond());
		assertEquals(0, MyMainMenu.saleID);
		assertNull(call(() -> saleTile(GStage.getLayer(GLayer.map))));
		// A sale whose countdown runs out ends by itself.
		Method clock = MyMainMenu.class.getDeclaredMethod("newSaleTime", int.class, int.class);
		clock.setAccessible(true);
		openMenu(2, d -> MyMainMenu.saleID = 5);
		assertNotNull(call(() -> saleTile(GStage.getLayer(GLayer.map))));
		run(() -> {
			try {
				// Called with (0, 1); after that the sale must end within 1.5 seconds without any
				// touch.
				clock.invoke(null, 0, 1);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		sleep(1.5f);
		assertEquals(0, MyMainMenu.saleID);
		assertNull(call(() -> saleTile(GStage.getLayer(GLayer.map))));
	}

	@Test
	public void socialAccountGiftIsClaimedOnceWhenPaid() throws Exception {
		// The gift is not yet claimed, all currency is 0 and energy is 1, so the grant shows as
		// exact totals.
		openMenu(0, d -> {
			d.setGetWeiXinLiBao(false);
			d.setDiamond(0);
			d.setGold(0);
			d.setPower(1);
		});
		press("buy");
		sleep(0.5f);
		assertTrue(MenuKit.showsActor("050"));
		// (380, 390) starts the payment, which the desktop billing answers unpaid, so diamonds
		// stay at 0.
		tap(380, 390);
		sleep(0.3f);
		assertEquals(0, saved().getDiamond());
		// The success message grants 100 diamonds, 3000 gold and 5 energy (1 to 6).
		run(GMessage::sendSuccess);
		MyGameData saved = saved();
		assertEquals(100, saved.getDiamond());
		assertEquals(3000, saved.getGold());
		assertEquals(6, saved.getPower());
		assertTrue(shows("抽奖码：BRANODOR"));
		// Claimed: the claim button is gone the next time.
		openMenu(0, d -> {
		});
		press("buy");
		sleep(0.5f);
		assertFalse(MenuKit.showsActor("050"));
		assertTrue(shows("抽奖码：BRANODOR"));
	}

	@Test
	public void childrensDayActivityHintsTheMissingSpendAndGrantsATier() throws Exception {
		try {
			MySwitch.is61Activity = true;
			// 50 spent against the 88 tier, so the hint asks for the missing 38.
			openMenu(0, d -> {
				d.setSpendRMB(50);
				d.setLeftNum("");
				d.setGetLeft(false);
			});
			press("childsAct");
			press("leftNot");
			assertTrue(shows("还需冲值38元,即可领取!"));
			// At 88 spent, with the platform's code for the left tier received, the tier is claimed.
			int gold = call(() -> MyData.gameData.getGold());
			openMenu(0, d -> {
				d.setSpendRMB(88);
				d.setLeftNum("12345678");
			});
			press("childsAct");
			press("goget");
			MyGameData saved = saved();
			assertTrue(saved.getGetLeft());
			assertEquals(gold + 3888, saved.getGold());
			// Its back corner closes the panel.
			assertNotNull(find("gotover"));
			tap(725, 229);
			assertNull(find("gotover"));
		} finally {
			MySwitch.is61Activity = false;
		}
	}
}
