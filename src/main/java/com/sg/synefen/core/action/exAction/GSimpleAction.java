/*
 * Wraps a callback as a scene2d action that runs every frame until the callback reports it is
 * done.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 简单动作：每帧调用一次 GActInterface.run，返回 true 时动作结束。
 */
public class GSimpleAction extends Action {

	/** run(delta, actor) 返回 true 表示完成，false 表示下一帧继续 */
	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	private GActInterface act;

	public static GSimpleAction simpleAction(GActInterface act) {
		// Made with new rather than taken from the action pool, so nothing resets act between
		// uses.
		GSimpleAction action = new GSimpleAction();
		action.act = act;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// The result goes straight back to scene2d, which removes the action from its actor on
		// true.
		return act.run(delta, actor);
	}
}
