/*
 * Starts the game fresh and checks the title page: the pk button exists, challenge mode is tinted
 * to red 0.6 because it is not yet open, and pressing storyMode switches to the cg screen within
 * 10 seconds.
 */
package com.sg.synefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.sg.synefen.core.util.GDirectedGame;

/** The start: loading to the title page and its mode buttons; the story button leads on. */
public class StartTest {
	@Test
	public void loadingOpensTheTitlePageWhoseStoryButtonLeadsOn() throws Exception {
		GameHarness.start();
		assertNotNull(GameHarness.find("pk"));
		// A new player has not opened challenge mode yet: it is greyed.
		assertEquals(0.6f, GameHarness.find("challengeMode").getColor().r, 0.001f);
		GameHarness.press("storyMode");
		GameHarness.waitFor("story opening", () -> GDirectedGame.currentScreen() == GMain.cg, 10);
	}
}
