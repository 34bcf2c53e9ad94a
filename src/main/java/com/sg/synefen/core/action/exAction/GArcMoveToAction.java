/*
 * Moves an actor along a quadratic curve, bending toward a control point, from wherever it stands
 * when the action starts to a target point.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * 弧线移动：从当前位置沿二次贝塞尔曲线（控制点 cx,cy）移动到 x,y。
 */
public class GArcMoveToAction extends TemporalAction {

	private float startX, startY, x, y, cx, cy;

	public static GArcMoveToAction arcMoveTo(float x, float y, float cx, float cy, float duration,
			Interpolation interpolation) {
		// Taken from the scene2d pool, so every field is set here. The start point is taken later,
		// in begin.
		GArcMoveToAction action = Actions.action(GArcMoveToAction.class);
		action.x = x;
		action.y = y;
		action.cx = cx;
		action.cy = cy;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		// Read on the first act, so the curve starts where the actor is then, not where it was
		// when the action was made.
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float t) {
		float u = 1 - t;
		// t is already eased by the interpolation. Example: start (0,0), control (50,-100) and end
		// (100,0) at t=0.5 give 0.25·start + 0.5·control + 0.25·end = (50,-50).
		target.setPosition(u * u * startX + 2 * u * t * cx + t * t * x,
				u * u * startY + 2 * u * t * cy + t * t * y);
	}
}
