/*
 * Runs the gift-pack popups as one chain on the shared game: the New-Year gift, then the trial
 * pack, then the big map's trial-pack button. MySwitch flags that enable the offers are set for
 * the test only and are always reset in finally, so other test classes never get these popups.
 * Payment is completed by sending GMessage's success message on the game thread, and every grant
 * is checked on the saved record.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.find;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.sleep;
import static com.sg.synefen.MenuKit.openMenu;
import static com.sg.synefen.GameHarness.press;
import static com.sg.synefen.GameHarness.saved;
import static com.sg.synefen.MenuKit.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MySwitch;

/**
 * Gift-pack popups: the free New-Year gift and the trial pack on the first repeat launch
 * of the day, and the big map's trial-pack button, offered until bought. One chain, since only the
 * first return to the title page of a run makes the launch offers.
 */
public class GiftPackJobsTest {
	@Test
	public void newYearGiftThenTrialPackOfferedUntilBought() throws Exception {
		// Called directly, with no BeforeClass, because the chain must include returning to the
		// title page; start is a no-op if another class has already launched the game.
		GameHarness.start();
		try {
			MySwitch.isActiveLiBao = true;
			MySwitch.isGGLiBaoShow = true;
			MySwitch.isBuyTiYanLiBao = true;
			// Balances start at 0, so the checks below can read each grant as an exact amount.
			openMenu(0, d -> {
				d.setGetNewYearLiBao2(false);
				d.setBuyTiYanLiBao(false);
				d.setGold(0);
				d.setDiamond(0);
				d.setShield(0);
				d.setOpenDeathFly(0);
			});
			// The notice comes up over the gift; closed, the gift is taken.
			press(GLayer.top, "no");
			press(GLayer.top, "yes");
			assertTrue(shows("获得1888金币，20钻石，1护盾，1死亡冲刺"));
			MyGameData saved = saved();
			assertTrue(saved.isGetNewYearLiBao2());
			assertEquals(1888, saved.getGold());
			assertEquals(20, saved.getDiamond());
			assertEquals(1, saved.getShield());
			assertEquals(1, saved.getOpenDeathFly());
			// Then the trial pack: unpaid, nothing; paid, its contents and the bought mark.
			sleep(0.8f);
			// Opens the trial pack's purchase; pressing alone changes nothing until payment
			// succeeds.
			press(GLayer.top, "yes");
			sleep(0.3f);
			assertFalse(saved().isBuyTiYanLiBao());
			// Reports the pending payment as succeeded, which grants the pack.
			run(GMessage::sendSuccess);
			saved = saved();
			assertTrue(saved.isBuyTiYanLiBao());
			// The pack adds 20 diamonds (20 to 40) and 5000 gold (1888 to 6888) on top of the
			// gift.
			assertEquals(40, saved.getDiamond());
			assertEquals(6888, saved.getGold());
			// Bought: the map has no trial-pack button; not bought, it has one, which opens it.
			openMenu(1, d -> d.setPlayCg(true));
			assertNull(find("tiyanlibao"));
			// The pack is marked unbought again and the map rebuilt; before the button is pressed,
			// no "yes" popup may be open.
			openMenu(1, d -> d.setBuyTiYanLiBao(false));
			assertNull(find("yes"));
			press("tiyanlibao");
			sleep(0.4f);
			assertNotNull(find("yes"));
		} finally {
			// Restored even when an assertion fails, since the switches are static and shared by
			// the whole JVM.
			MySwitch.isActiveLiBao = false;
			MySwitch.isGGLiBaoShow = false;
			MySwitch.isBuyTiYanLiBao = false;
		}
	}
}
