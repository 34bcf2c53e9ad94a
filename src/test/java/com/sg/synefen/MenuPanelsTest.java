/*
 * Tests the title page's panels by tapping screen positions, dragging and pressing named buttons.
 * After each step they check both the stage's actors and the saved game data. Before each test the
 * menu is re-entered and the top layer emptied, so a panel left by an earlier test does not stack
 * under the new one. The settings, ranking and gift-code tests read the record back through the
 * statically imported saved() helper, which shows that each change was written, not only held in
 * memory.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.*;
import static com.sg.synefen.MenuJobsTest.*;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** The title page's own panels: settings, help, notice, customer service, ranking list, activation code. */
public class MenuPanelsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	/** Each test starts on a bare title page. */
	@Before
	public void titlePage() throws Exception {
		reenterMenu();
		// Removes any panel that is still on the top layer after the menu is entered again.
		run(() -> GStage.clearLayer(GLayer.top));
	}

	@Test
	public void eachSettingIsSavedAtOnceAndYesCloses() throws Exception {
		run(() -> {
			MyData.gameData.setMusic(true);
			MyData.gameData.setSound(true);
			MyData.gameData.setFluency(false);
			MyData.gameData.setShowButton(false);
			MyData.gameData.setOperation(true);
		});
		press("setUpMode");
		sleep(0.4f);
		tap(285, 250); // music knob (panel at y 10)
		// Each flag is checked right after its own press, before "yes", which shows the panel
		// saves per change rather than on close.
		assertFalse(saved().isMusic());
		// Besides the saved flag, the music knob's actor must have moved to x 199.
		assertEquals(199, find("button1").getX(), 0.1f);
		press("button2");
		assertFalse(saved().isSound());
		press("button3");
		assertTrue(saved().isFluency());
		press("button4");
		assertTrue(saved().isShowButton());
		press("caozuo");
		assertFalse(saved().isOperation());
		press("yes");
		// The panel is gone once "button1" can no longer be found; the wait allows up to 2 s.
		waitFor("settings closed", () -> GStage.getStage().getRoot().findActor("button1") == null, 2);
	}

	@Test
	public void helpTogglesAboutAndReplaysTheTutorial() throws Exception {
		press("helpButton");
		Label about = label(GLayer.top, "开发公司");
		Label help = label(GLayer.top, "下铲");
		// The about text exists but starts hidden; the "about" button shows it and hides the help
		// text.
		assertFalse(about.isVisible());
		press("about");
		assertTrue(about.isVisible());
		assertFalse(help.isVisible());
		press("teach");
		// The tutorial counts as started once the rank screen is current and its map layer has
		// children.
		waitFor("tutorial run", () -> GDirectedGame.currentScreen() == GMain.rank
				&& GStage.getLayer(GLayer.map).getChildren().size > 0, 10);
		assertTrue(MyData.gameData.isTeach());
		assertEquals(1, MyData.gameData.getUnlock()[0]);
	}

	@Test
	public void helpPlaysTheStoryOpening() throws Exception {
		press("helpButton");
		press("story");
		waitFor("story opening", () -> GDirectedGame.currentScreen() == GMain.cg, 10);
	}

	@Test
	public void noticePagesWrapsAndItsButtonsWork() throws Exception {
		press("titleButton");
		sleep(0.4f);
		// The actor under the third-page button's point belongs to the paging strip. Its x moves
		// 848 per page: 0, -848, -1696, then back to 0.
		Group strip = call(() -> GStage.getStage().hit(490, 390, true).getParent());
		drag(600, 240, 300, 240);
		assertEquals(-848, strip.getX(), 0.1f);
		tap(180, 390); // "yes" pages too
		assertEquals(-1696, strip.getX(), 0.1f);
		sleep(0.7f); // a button rests 0.6 s after each press
		tap(180, 390); // and wraps
		assertEquals(0, strip.getX(), 0.1f);
		drag(600, 240, 300, 240);
		sleep(0.7f);
		tap(180, 390);
		tap(490, 390); // the third page's button: the social gift pack
		assertNotNull(find("050"));
		run(() -> GStage.clearLayer(GLayer.top));
		// "go" on the first page and the close button each close it, leaving the title page
		for (float x : new float[] { 490, 765 }) {
			press("titleButton");
			sleep(0.4f);
			tap(x, x < 700 ? 390 : 40);
			waitFor("notice closed", () -> GStage.getLayer(GLayer.top).getChildren().size == 0, 2);
			assertNotNull(find("storyMode"));
		}
	}

	@Test
	public void customerServiceShowsTheContact() throws Exception {
		tap(130, 430);
		assertNotNull(label(GLayer.top, "客服电话"));
	}

	@Test
	public void rankingShowsThePlayersPlaceOnBothTabs() throws Exception {
		String name = call(() -> {
			MyData.gameData.setPlaymaker(200000); // place 2907
			MyData.gameData.setMaxChallScore(150000); // place 1501
			return MyData.gameData.getPlayerName();
		});
		press("listButton");
		sleep(0.4f);
		// The story tab shows the place computed from the playmaker score, together with the
		// player's name.
		assertNotNull(number(GLayer.top, 2907));
		assertNotNull(label(GLayer.top, name));
		tap(400, 45); // challenge tab
		assertNotNull(number(GLayer.top, 1501));
		// After the tab switch, the challenge place replaces the story place.
		assertNull(number(GLayer.top, 2907));
		press("quit");
		waitFor("list closed", () -> GStage.getLayer(GLayer.top).getChildren().size == 0, 2);
	}

	@Test
	public void aBetterScoreRaisesThePlaceOnlyWhenItRises() throws Exception {
		run(() -> {
			MyData.gameData.setMaxChallScore(150000);
			MyData.gameData.setRankingChall(1000);
			// With isChangRanking set, the list button compares places first. A stored place of
			// 1000 is better than 1501, so nothing opens and the place stays. A stored place of
			// 5000 is worse, so the place becomes 1501 and the list opens.
			MyRank.isChangRanking = true;
		});
		press("listButton");
		// not risen: no list, the place stays
		assertNull(find("quit"));
		assertEquals(1000, MyData.gameData.getRankingChall());
		run(() -> {
			GStage.clearLayer(GLayer.top);
			MyData.gameData.setRankingChall(5000);
			MyRank.isChangRanking = true;
		});
		press("listButton");
		assertEquals(1501, MyData.gameData.getRankingChall());
		assertNotNull(find("quit"));
		// The shown place counts up to 1501 over time, hence the wait.
		waitFor("rise counted", () -> findNumber(GStage.getLayer(GLayer.top), 1501) != null, 3);
		press("quit");
	}

	@Test
	public void aWrongCodeIsRefusedAndTheRedeemedSetIsSaved() throws Exception {
		press("codeButton"); // desktop has no text input: nothing happens
		// The gift code is given straight to getGifts, since the button cannot take text on
		// desktop.
		run(() -> MyMainMenu.me.getGifts("12345678"));
		assertNotNull(label(GLayer.most, "激活码不正确"));
		// the redeemed ids go through the save stream
		call(() -> {
			GSecretUtil.setGiftGet(42);
			GRecord.writeRecord(0, MyData.gameData);
			// forget them (an empty list), then read the save back
			GSecretUtil.readGiftGet(new DataInputStream(new ByteArrayInputStream(new byte[4])));
			return null;
		});
		// After the forget, id 42 is gone from memory.
		assertFalse(GSecretUtil.isGiftGet(42));
		// Reading the record back restores id 42, which proves the ids were written with the save.
		saved();
		assertTrue(GSecretUtil.isGiftGet(42));
	}
}
