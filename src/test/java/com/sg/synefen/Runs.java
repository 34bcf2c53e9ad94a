/*
 * Shared helpers the run-job tests use to move the game between screens and to act inside a run.
 * Every change to game state goes through GameHarness.run or call so that it happens on the game
 * thread. Every screen change is confirmed by waitFor polling static fields of MyRank and
 * GDirectedGame, so a caller can assume the target screen or state is reached once a helper
 * returns. open and toTitle reset MyMainMenu's static mode fields before switching screens. put
 * and object work on the map's group 1 in screen coordinates, adding or subtracting the map's own
 * x offset.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Run helpers of the run-job tests: start a run as the prep's begin does, touch, look at the map. */
final class Runs {
	private Runs() {
	}

	/** Opens the run screen in that mode (1 story, 2 challenge) and level, as the prep's begin does. */
	static void open(int modelType, int rankId) throws Exception {
		// Every open passes through the menu first, so the rank screen is always entered from the
		// same screen.
		toMenu();
		run(() -> {
			MyMainMenu.modelType = modelType;
			MyMainMenu.rankId = rankId;
			// isTeach and isPkMode are cleared so that an earlier tutorial or PK setting does not
			// carry into this run.
			MyMainMenu.isTeach = false;
			MyMainMenu.isPkMode = false;
			GameHarness.game.setScreen(GMain.rank);
		});
	}

	/** Back to the menu through MyLoadMenu, as every run ends, unless the menu is open. */
	static void toMenu() throws Exception {
		// Skipped when the menu is already current, so a call made from the menu does not reload
		// it.
		if (call(() -> GDirectedGame.currentScreen() != GMain.mainMenu)) {
			run(() -> GameHarness.game.setScreen(GMain.loadMenu));
			waitFor("menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 15);
		}
	}

	/** Back to the title page (mode 0) through MyLoadMenu. */
	static void toTitle() throws Exception {
		run(() -> {
			MyMainMenu.modelType = 0;
			MyMainMenu.isPkMode = false;
			GameHarness.game.setScreen(GMain.loadMenu);
		});
		// Being on the menu screen is not enough; the title page is recognised by its pk actor.
		waitFor("title", () -> GDirectedGame.currentScreen() == GMain.mainMenu
				&& GStage.getStage().getRoot().findActor("pk") != null, 15);
	}

	/** Opens the run and waits until the role runs at its place with the screen scrolling. */
	static void start(int modelType, int rankId) throws Exception {
		open(modelType, rankId);
		waitRunning();
	}

	static void waitRunning() throws Exception {
		// All four must hold: the rank screen is current, the status is ST_RUN, the screen is
		// scrolling and the role is in its move animation, which rules out the intro and any jump.
		waitFor("the role running", () -> GDirectedGame.currentScreen() == GMain.rank
				&& MyRank.rankStatus == MyRank.ST_RUN && MyRank.isMoveScreen && MyRank.role.getName().equals("move"), 15);
	}

	/** A finger goes down (or up) at (x, y) of the design space. */
	static void touch(float x, float y, boolean down) throws Exception {
		run(() -> {
			Stage stage = GStage.getStage();
			// Design coordinates are turned into screen coordinates first, because Stage.touchDown
			// and touchUp take screen positions and map them back to the stage; pointer 0 and
			// button 0 are used.
			Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
			if (down) {
				stage.touchDown((int) p.x, (int) p.y, 0, 0);
			} else {
				stage.touchUp((int) p.x, (int) p.y, 0, 0);
			}
		});
	}

	/** The first map object of that flag whose screen x lies between from and to, or null. */
	static MyPoolSprite object(int flag, float from, float to) {
		for (Actor a : MyRank.rankMap.getGroup(1).getChildren()) {
			// Children hold x relative to the map; adding the map's x gives the screen position
			// that is compared with from and to. Every child is cast, so anything other than a
			// MyPoolSprite in group 1 throws ClassCastException.
			float x = a.getX() + MyRank.rankMap.getX();
			if (((MyPoolSprite) a).getFlag() == flag && x >= from && x <= to) {
				return (MyPoolSprite) a;
			}
		}
		return null;
	}

	/** Puts a map object of that animation and flag at screen x, y (bottom centre); coins belong to lump c1. */
	static MyPoolSprite put(String anim, int flag, float x, float y) throws Exception {
		return call(() -> {
			// x is converted to map-relative x by subtracting the map's current offset; y is
			// passed unchanged.
			MyPoolSprite s = MyPoolSprite.getInstance("mapObjects", anim, x - MyRank.rankMap.getX(), y, null, flag,
					"c1", false, 99);
			// Coins (flag 2) score 5; every other flag scores 50.
			s.setScore(flag == 2 ? 5 : 50);
			// Added to group 1, the same group that object() searches.
			MyRank.rankMap.getGroup(1).addActor(s);
			return s;
		});
	}

	/**
	 * An enemy right in front of the role running on a floor: it dies (a shield picked up on the way is dropped, a
	 * growth ends in the next frame).
	 */
	static void die() throws Exception {
		// Math.min leaves a shorter or zero growth time unchanged and only shortens a longer one.
		run(() -> MyRank.itemTime_big = Math.min(MyRank.itemTime_big, 0.001f));
		// Passes either when the role has already died on the way or when it is small and on a
		// floor.
		waitFor("the role small on a floor", () -> MyRoleSprite.getDead()
				|| MyRank.itemTime_big == 0 && MyRank.role.getName().equals("move"), 5);
		// Skipped when the role is already dead, so no enemy is placed for a dead role.
		if (call(() -> !MyRoleSprite.getDead())) {
			float y = call(() -> {
				// The shield is taken off in the same runnable that reads y, so no frame passes
				// between the two.
				MyRank.item_isShield = false;
				return MyRank.role.getY();
			});
			// Screen x 288 (240 + 28 + 20) is just ahead of the role, at the role's own height, so
			// the role runs into the enemy instead of landing on it.
			put("enemy2", 3, 240 + 28 + 20, y);
		}
		waitFor("death", () -> MyRoleSprite.getDead(), 3);
	}

	/** Waits until the named actor is shown and touchable. */
	static void waitShown(String name, float seconds) throws Exception {
		waitFor(name, () -> {
			// findActor searches the whole stage tree by name; a hidden or untouchable actor keeps
			// the wait going.
			Actor a = GStage.getStage().getRoot().findActor(name);
			return a != null && a.isVisible() && a.isTouchable();
		}, seconds);
	}

	/** Presses the named actor once it is shown and touchable. */
	static void pressWhenShown(String name, float seconds) throws Exception {
		waitShown(name, seconds);
		GameHarness.press(name);
	}

	/** Whether a label with that text is in the group or below it (game thread). */
	static boolean label(Group g, String text) {
		for (Actor a : g.getChildren()) {
			// Searches depth first into every group, so a label at any depth counts; the text must
			// match exactly. Because && binds tighter than ||, each half of the condition is
			// tested as a whole.
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)
					|| a instanceof Group && label((Group) a, text)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a label with that text is on the stage (game thread). */
	static boolean label(String text) {
		return label(GStage.getStage().getRoot(), text);
	}

	/** After a death without revive: the revive bar runs out, then both pack offers are closed. */
	static void letTheReviveBarRunOut() throws Exception {
		// The revive actor marks the fail screen. It is followed by two no presses 0.5 seconds
		// apart, each made only once a no button is shown and touchable.
		waitFor("fail screen", () -> GStage.getStage().getRoot().findActor("revive") != null, 5);
		pressWhenShown("no", 10);
		GameHarness.sleep(0.5f);
		pressWhenShown("no", 3);
	}

	/** Leaves the run for the menu: closes the ranking list when it shows, waits for the menu. */
	static void waitMenu() throws Exception {
		// The run can end either on the menu or on a ranking list with a quit button; only the
		// ranking list needs a press.
		waitFor("menu or ranking", () -> GDirectedGame.currentScreen() == GMain.mainMenu
				|| GStage.getStage().getRoot().findActor("quit") != null, 15);
		if (call(() -> GDirectedGame.currentScreen() != GMain.mainMenu)) {
			pressWhenShown("quit", 10);
			waitFor("menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 15);
		}
	}
}
