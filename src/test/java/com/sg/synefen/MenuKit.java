package com.sg.synefen;

import static com.sg.synefen.GameHarness.call;
import static com.sg.synefen.GameHarness.run;
import static com.sg.synefen.GameHarness.waitFor;
import static org.junit.Assert.assertNotNull;

import java.util.function.Predicate;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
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
		run(() -> {
			// As the run's own returns to the menu do (the tutorial's end clears isTeach).
			MyRank.setPause(false);
			MyMainMenu.isTeach = false;
			setup.apply(MyData.gameData);
			MyMainMenu.modelType = modelType;
			MyMainMenu.isPkMode = false;
			MyMainMenu.isGo = false;
			GameHarness.game.setScreen(GMain.loadMenu);
		});
		waitFor("menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 30);
		GameHarness.sleep(0.6f);
	}

	/** The record as saved. */
	static MyGameData saved() throws Exception {
		return call(() -> {
			MyGameData data = new MyGameData();
			data.setUnlock(new int[8]);
			GRecord.readRecord(0, data);
			return data;
		});
	}

	/** Whether a label showing that text is on the stage. */
	static boolean shows(String text) throws Exception {
		return call(() -> any(GStage.getStage().getRoot(),
				a -> a instanceof Label && ((Label) a).getText().toString().contains(text)));
	}

	/** Whether an actor of that name is on the stage and visible. */
	static boolean showsActor(String name) throws Exception {
		return call(() -> visible(name));
	}

	/** The same, on the game thread. */
	static boolean visible(String name) {
		return any(GStage.getStage().getRoot(), a -> name.equals(a.getName()));
	}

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

	/**
	 * A finger presses the named actor where it stands, whatever covers it, and lifts: the
	 * listeners that took the touchDown get the touchUp, as on a real stage.
	 */
	static void press(String name) throws Exception {
		press(null, name);
	}

	/** The same, on the named actor of that layer (all layers when null). */
	static void press(GLayer layer, String name) throws Exception {
		run(() -> {
			Actor actor = (layer == null ? GStage.getStage().getRoot() : GStage.getLayer(layer)).findActor(name);
			assertNotNull("no actor named " + name, actor);
			press(actor);
		});
	}

	/** The same, on that actor (game thread). */
	static void press(Actor actor) {
		Stage stage = GStage.getStage();
		Vector2 p = actor.localToStageCoordinates(new Vector2(1, 1));
		InputEvent event = new InputEvent();
		event.setType(InputEvent.Type.touchDown);
		event.setStage(stage);
		event.setStageX(p.x);
		event.setStageY(p.y);
		actor.fire(event);
		stage.stageToScreenCoordinates(p);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** A finger drags from one point of the design space to another. */
	static void drag(float x0, float y0, float x1, float y1) throws Exception {
		run(() -> {
			Stage stage = GStage.getStage();
			Vector2 a = stage.stageToScreenCoordinates(new Vector2(x0, y0));
			Vector2 b = stage.stageToScreenCoordinates(new Vector2(x1, y1));
			stage.touchDown((int) a.x, (int) a.y, 0, 0);
			for (int i = 1; i <= 4; i++) {
				stage.touchDragged((int) (a.x + (b.x - a.x) * i / 4), (int) (a.y + (b.y - a.y) * i / 4), 0);
			}
			stage.touchUp((int) b.x, (int) b.y, 0, 0);
		});
	}

	/** Where the named actor's top-left corner is on the stage. */
	static Vector2 at(String name) throws Exception {
		return call(() -> GStage.getStage().getRoot().findActor(name).localToStageCoordinates(new Vector2()));
	}
}
