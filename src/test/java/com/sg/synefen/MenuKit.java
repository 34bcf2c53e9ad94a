/*
 * Drives the game's menu from the test thread and looks for actors on its stage. openMenu waits
 * until any run has built its level, then applies the data changes, sets the menu's mode statics
 * and switches to the menu loader in one game-thread task, and finally waits for the main menu
 * screen. The lookups walk the stage's actor tree from the root. shows, showsActor and at marshal
 * onto the game thread through GameHarness.call, while visible runs on whatever thread calls it.
 */
package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;

import java.util.function.Predicate;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Steps shared by the map, collection and shop job tests. */
final class MenuKit {
	private MenuKit() {
	}

	/** Game data changes made before the menu is rebuilt. */
	interface Setup {
		void apply(MyGameData data);
	}

	/**
	 * Applies the setup and rebuilds the menu in that mode through the menu loader, as the
	 * cut-scene and the end of a run do (1 big map, 2 challenge preparation).
	 */
	static void openMenu(int modelType, Setup setup) throws Exception {
		// A run is left only once its opening has built the level.
		waitFor("run built", () -> GDirectedGame.currentScreen() != GMain.rank || MyRank.rankStatus != 0, 10);
		// The statics and the screen switch run as one task on the game thread, so the loader is
		// set as screen only after the setup and mode fields are in place.
		run(() -> {
			// As the run's own returns to the menu do (the tutorial's end clears isTeach).
			MyRank.setPause(false);
			MyMainMenu.isTeach = false;
			// The setup runs after isTeach is cleared but before the mode fields are set, so a
			// Setup that touches modelType, isPkMode or isGo is overwritten.
			setup.apply(MyData.gameData);
			MyMainMenu.modelType = modelType;
			MyMainMenu.isPkMode = false;
			MyMainMenu.isGo = false;
			GameHarness.game.setScreen(GMain.loadMenu);
		});
		waitFor("menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 30);
		GameHarness.sleep(0.6f);
	}

	/** Whether a label showing that text is on the stage. */
	static boolean shows(String text) throws Exception {
		// The match is by substring: shows("5") is also true for a label reading "250".
		return call(() -> any(GStage.getStage().getRoot(),
				a -> a instanceof Label && ((Label) a).getText().toString().contains(text)));
	}

	/** Whether an actor of that name is on the stage and visible. */
	static boolean showsActor(String name) throws Exception {
		return call(() -> visible(name));
	}

	/** The same, on the game thread. */
	static boolean visible(String name) {
		// The name must not be null, since it is the receiver of equals. The match is exact,
		// unlike the text match in shows.
		return any(GStage.getStage().getRoot(), a -> name.equals(a.getName()));
	}

	/**
	 * A depth-first search that prunes hidden actors. A visible child of an invisible group is
	 * never reached, and an invisible root gives false at once.
	 */
	private static boolean any(Actor actor, Predicate<Actor> test) {
		if (!actor.isVisible()) {
			return false;
		}
		if (test.test(actor)) {
			return true;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				if (any(child, test)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Where the named actor's top-left corner is on the stage. */
	static Vector2 at(String name) throws Exception {
		// Converts the actor's local origin (0, 0) to stage coordinates. If no actor has that
		// name, findActor gives null and the conversion throws inside call.
		return call(() -> GStage.getStage().getRoot().findActor(name).localToStageCoordinates(new Vector2()));
	}
}
