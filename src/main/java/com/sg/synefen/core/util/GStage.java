/*
 * init must run once before anything else here, since it makes the stage, one group per layer and
 * the input chain. render then acts and draws the whole stage, slowing time while MyRank.slow is
 * set. The layer helpers work on GLayer's groups.
 */
package com.sg.synefen.core.util;

import java.util.Comparator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 全局舞台: one Stage over the design space (y grows downward, camera setToOrtho(true, w, h) in a
 * StretchViewport, as MainActivity scales taps by the screen size), one GGroupEx per GLayer.
 * Touches go to the stage; keys go to GDevice and the current screen's gKeyDown/gKeyUp.
 */
public class GStage {
	/** Boss 死亡慢动作: the reduced delta the stage acts with while MyRank.slow */
	public static float bossDeathDelta;
	/** Boss 死亡慢动作: real time spent in slow motion so far (MyRank resets both) */
	public static float delayTime;
	/** 慢动作时舞台时间的缩放 */
	private static final float SLOW_SCALE = 0.25f;

	/**
	 * Null until init.
	 */
	private static Stage stage;

	/** 注册并初始化全局舞台 */
	public static void init(float w, float h) {
		OrthographicCamera camera = new OrthographicCamera();
		// Y points down, so (0,0) is the top-left of the w by h design space.
		camera.setToOrtho(true, w, h);
		stage = new Stage(new StretchViewport(w, h, camera));
		// Layers are added in enum order, and the stage draws children in order, so later layers
		// are drawn on top.
		for (GLayer layer : GLayer.values()) {
			layer.group = new GGroupEx();
			// With transform off, a group's scale and rotation are not applied to its children.
			layer.group.setTransform(false);
			stage.addActor(layer.group);
		}
		InputAdapter keys = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				boolean done = GDevice.keyDown(keycode);
				GScreen screen = GDirectedGame.currentScreen();
				// gKeyDown is called before done is tested, so the screen sees every key even when
				// GDevice took it.
				return (screen != null && screen.gKeyDown(keycode)) || done;
			}

			@Override
			public boolean keyUp(int keycode) {
				GScreen screen = GDirectedGame.currentScreen();
				return screen != null && screen.gKeyUp(keycode);
			}
		};
		// keys comes first, so a key it reports handled never reaches the stage; touches, which
		// the adapter leaves unhandled, pass on to the stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(keys, stage));
	}

	/** 舞台逻辑和绘制 (GScreen.render); while MyRank.slow the stage acts at a quarter speed */
	public static void render(float delta) {
		if (MyRank.slow) {
			delayTime += delta;
			// For example, a delta of 0.016 acts as 0.004, while delayTime still adds the full
			// 0.016.
			bossDeathDelta = delta * SLOW_SCALE;
			delta = bossDeathDelta;
		}
		stage.act(delta);
		// Applying the viewport sets the GL viewport and camera for this stage before drawing.
		stage.getViewport().apply();
		stage.draw();
	}

	/** 窗口大小变化 */
	public static void resize(int width, int height) {
		// true recentres the camera on the design space.
		stage.getViewport().update(width, height, true);
	}

	public static Stage getStage() {
		return stage;
	}

	/** 图层容器 */
	public static GGroupEx getLayer(GLayer layer) {
		return layer.group;
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layer.group.addActor(actor);
	}

	/** 从图层移除 (null is ignored) */
	public static void removeActor(GLayer layer, Actor actor) {
		if (actor != null) {
			layer.group.removeActor(actor);
		}
	}

	/** 清空图层 (children only) */
	public static void clearLayer(GLayer layer) {
		layer.group.clearChildren();
	}

	/** 清空所有图层 */
	public static void clearAllLayers() {
		for (GLayer layer : GLayer.values()) {
			layer.group.clearChildren();
		}
	}

	/** 子对象重新排序 */
	public static void sort(Group group, Comparator<Actor> comparator) {
		// Children are drawn in array order, so sorting changes which actor is drawn over which.
		group.getChildren().sort(comparator);
	}
}
