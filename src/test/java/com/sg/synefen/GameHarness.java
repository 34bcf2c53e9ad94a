/*
 * Runs the real game on libGDX's LWJGL3 desktop backend in a daemon thread and gives tests a small
 * API that always touches game state on the render thread. Each call, run, waitFor, find and saved
 * posts a FutureTask with Gdx.app.postRunnable and blocks the test thread until the next frame has
 * run it. Input is injected through the Stage, either as screen-space touches that pass through
 * the hit test (tap, drag) or as a touchDown fired straight at a named actor (press). start must
 * be called before any other method, because every helper needs Gdx.app and the stage.
 */
package com.sg.synefen;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.desktop.DesktopPay;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyImage;

/**
 * Starts the real game once per test JVM on libGDX's desktop backend (as DesktopLauncher does, on a
 * thread of its own, with a fresh save) and drives it on the game thread.
 */
public final class GameHarness {
	/**
	 * Read and set only inside the synchronized start, so a second test class does not launch a
	 * second window.
	 */
	private static boolean started;
	/** The running game. */
	public static GMain game;

	private GameHarness() {
	}

	/** Starts the game with no save and waits until the loading screen has opened the menu. */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		started = true;
		// Removes every record_ file in the working directory, so the game starts with no save;
		// listFiles returns null if the directory cannot be read.
		for (File f : new File(".").listFiles((d, n) -> n.startsWith("record_"))) {
			f.delete();
		}
		// Released from inside create, so the test thread only goes on once the game and Gdx.app
		// exist.
		CountDownLatch created = new CountDownLatch(1);
		Thread thread = new Thread(() -> {
			Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
			cfg.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
			// The run moves by a fixed step each frame, as on a 60 Hz device.
			cfg.setForegroundFPS(60);
			// Set before the application is built, so GMain.create already finds a payment
			// handler.
			GMain.payInter = new DesktopPay();
			// The Lwjgl3Application constructor runs the main loop and does not return while the
			// game runs; for that reason it sits on its own thread, and game is assigned before
			// the loop starts.
			new Lwjgl3Application(game = new GMain() {
				@Override
				public void create() {
					super.create();
					created.countDown();
				}
			}, cfg);
		}, "game");
		// A daemon thread, so the JVM can exit when the tests finish even though the window's loop
		// never ends.
		thread.setDaemon(true);
		thread.start();
		assertTrue("game did not start", created.await(60, TimeUnit.SECONDS));
		// Loading can take long on a cold start, hence the 120-second limit before the menu screen
		// must be current.
		waitFor("main menu", () -> GDirectedGame.currentScreen() == GMain.mainMenu, 120);
	}

	/** Runs the call on the game thread and returns its result. */
	public static <T> T call(Callable<T> callable) throws Exception {
		// Any exception thrown on the game thread, assertion errors included, comes back from get
		// wrapped in an ExecutionException; a frame that has not run within 30 seconds raises
		// TimeoutException.
		FutureTask<T> task = new FutureTask<>(callable);
		Gdx.app.postRunnable(task);
		return task.get(30, TimeUnit.SECONDS);
	}

	/** Runs the code on the game thread and waits for it. */
	public static void run(Runnable runnable) throws Exception {
		call(() -> {
			runnable.run();
			return null;
		});
	}

	/** Waits until the condition, checked on the game thread, holds. */
	public static void waitFor(String what, BooleanSupplier condition, float seconds) throws Exception {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		// Each check is a separate posted task, so the condition always sees state between frames;
		// the polls are 50 ms apart and the assertion fails once the deadline has passed.
		while (!call(condition::getAsBoolean)) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** Lets the game run for a while. */
	public static void sleep(float seconds) throws InterruptedException {
		// Blocks only the test thread; the game keeps rendering frames meanwhile.
		Thread.sleep((long) (seconds * 1000));
	}

	/** The actor of that name on the stage, or null. */
	public static Actor find(String name) throws Exception {
		return call(() -> GStage.getStage().getRoot().findActor(name));
	}

	/**
	 * A finger presses the named actor where it stands, whatever covers it, and lifts: the
	 * listeners that took the touchDown get the touchUp, as on a real stage.
	 */
	public static void press(String name) throws Exception {
		press(null, name);
	}

	/** The same, on the named actor of that layer (all layers when null). */
	public static void press(GLayer layer, String name) throws Exception {
		run(() -> {
			Actor actor = (layer == null ? GStage.getStage().getRoot() : GStage.getLayer(layer)).findActor(name);
			assertTrue("no actor named " + name, actor != null);
			press(actor);
		});
	}

	/** The same, on that actor (game thread). */
	public static void press(Actor actor) {
		Stage stage = GStage.getStage();
		// Local (1, 1) is just inside the actor's lower-left corner, whatever actor lies on top of
		// it there.
		Vector2 p = actor.localToStageCoordinates(new Vector2(1, 1));
		InputEvent event = new InputEvent();
		event.setType(InputEvent.Type.touchDown);
		// The stage must be set because an InputListener that accepts touchDown registers its
		// touch focus through event.getStage(); that focus is what lets the later stage.touchUp
		// reach it.
		event.setStage(stage);
		event.setStageX(p.x);
		event.setStageY(p.y);
		// Fired on the actor itself, so the stage's hit test is skipped and covered or
		// invisible-to-hit actors still get the touchDown.
		actor.fire(event);
		// Converts p in place into screen coordinates, which Stage.touchUp expects, with pointer 0
		// and button 0 matching the touchDown.
		stage.stageToScreenCoordinates(p);
		stage.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** A finger drags from one point of the design space to another. */
	public static void drag(float x0, float y0, float x1, float y1) throws Exception {
		run(() -> {
			Stage stage = GStage.getStage();
			Vector2 a = stage.stageToScreenCoordinates(new Vector2(x0, y0));
			Vector2 b = stage.stageToScreenCoordinates(new Vector2(x1, y1));
			stage.touchDown((int) a.x, (int) a.y, 0, 0);
			// Four moves at quarters of the way; from x 600 to 500 they land on 575, 550, 525 and
			// 500, so each step is 25.
			for (int i = 1; i <= 4; i++) {
				stage.touchDragged((int) (a.x + (b.x - a.x) * i / 4), (int) (a.y + (b.y - a.y) * i / 4), 0);
			}
			stage.touchUp((int) b.x, (int) b.y, 0, 0);
		});
	}

	/** The save as written to record 0. */
	public static MyGameData saved() throws Exception {
		return call(() -> {
			MyGameData data = new MyGameData();
			// The unlock array is created as eight slots before the record is read into it.
			data.setUnlock(new int[8]);
			// Fails the test when record 0 cannot be read, for example before the game has saved
			// anything.
			assertTrue(GRecord.readRecord(0, data));
			return data;
		});
	}

	/** A finger touches and leaves the point (x, y) of the 848x480 design space. */
	/** A finger taps the middle of the named actor, where it is drawn, through the stage's hit test. */
	public static void tap(String name) throws Exception {
		Actor actor = call(() -> GStage.getStage().getRoot().findActor(name));
		assertTrue("no actor named " + name, actor != null);
		tap(actor);
	}

	/** The same, on that actor. */
	public static void tap(Actor actor) throws Exception {
		Vector2 p = call(() -> {
			// Starts from the middle of the actor's own bounds.
			float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
			// A MyImage is drawn shifted by its private anchor, read here by reflection, so
			// GTools' offset for that anchor is added to hit the drawn middle instead of the
			// bounds' middle.
			if (actor instanceof MyImage) {
				Field anchor = MyImage.class.getDeclaredField("anchor");
				anchor.setAccessible(true);
				x += GTools.getX(0, actor.getWidth(), anchor.getInt(actor));
				y += GTools.getY(0, actor.getHeight(), anchor.getInt(actor));
			}
			return actor.localToStageCoordinates(new Vector2(x, y));
		});
		tap(p.x, p.y);
	}

	/**
	 * Touches and releases (x, y) of the 848x480 design space; the point is converted to screen
	 * coordinates because Stage.touchDown takes screen positions and runs the hit test itself.
	 */
	public static void tap(float x, float y) throws Exception {
		run(() -> {
			Stage stage = GStage.getStage();
			Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}
}
