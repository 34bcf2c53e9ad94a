/*
 * Taken from the action pool through delay(); a repeat action's restart draws a fresh duration on
 * each loop.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * Delay drawn anew on every (re)start: time + step * k seconds, k random in 0..steps, so a boss
 * cycle in a forever-repeat does not keep one beat.
 */
public class MyDelayAction extends DelayAction {
	private float time, step;
	private int steps;

	public static MyDelayAction delay(float time, float step, int steps) {
		MyDelayAction action = Actions.action(MyDelayAction.class);
		action.time = time;
		action.step = step;
		action.steps = steps;
		// The duration is also drawn here because obtaining the action from the pool does not call
		// restart.
		action.pick();
		return action;
	}

	@Override
	public void restart() {
		super.restart();
		pick();
	}

	private void pick() {
		// For example, time 2, step 0.5 and steps 4 give 2, 2.5, 3, 3.5 or 4 seconds.
		setDuration(time + step * MathUtils.random(steps));
	}
}
