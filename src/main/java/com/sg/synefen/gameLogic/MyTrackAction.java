/*
 * Moves its actor toward a target actor at a fixed speed, reading the target again each frame so
 * that a moving target is followed. act aims at the target's vertical middle, going through stage
 * coordinates when the two sit in different groups. It steps speed times delta along the straight
 * line, and once the remaining distance fits in one step it snaps onto the aim and finishes.
 * absorb builds it through Actions.action, so instances come from a pool.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 跟踪吸入：the actor flies straight at a moving target (the middle of an animation drawn with its
 * bottom-centre at x,y) at `speed` px/s and ends on arrival.
 */
public class MyTrackAction extends Action {
	private final Vector2 aim = new Vector2();
	private Actor target;
	private float speed;
	private boolean otherGroup;

	@Override
	public boolean act(float delta) {
		aim.set(target.getX(), target.getY() - target.getHeight() / 2f);
		if (otherGroup) {
			// The target lives in another group (coins in the scrolling map, the role on a layer).
			target.getParent().localToStageCoordinates(aim);
			actor.getParent().stageToLocalCoordinates(aim);
		}
		float dx = aim.x - actor.getX(), dy = aim.y - actor.getY();
		float s = (float) Math.sqrt(dx * dx + dy * dy);
		float dis = speed * delta;
		// Snapping when a step would overshoot also covers s == 0, so the division below never
		// divides by zero. Example: 30 px away at 600 px/s with delta 1/60 s gives a 10 px step,
		// so three frames.
		if (s <= dis) {
			actor.setPosition(aim.x, aim.y);
			return true;
		}
		actor.moveBy(dx / s * dis, dy / s * dis);
		return false;
	}

	/**
	 * @param otherGroup true when target and actor sit in different groups, so the target's
	 *                   position is taken through stage coordinates
	 */
	public static MyTrackAction absorb(Actor target, float speed, boolean otherGroup) {
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.otherGroup = otherGroup;
		return action;
	}
}
