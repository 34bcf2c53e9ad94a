/*
 * Pooled scene2d action that steers its actor toward the target's centre along a curve. Each frame
 * it turns the heading angle (degrees) toward the aim angle by palstance*delta, then moves the
 * actor speed*delta pixels along the heading. absorb is the intended constructor: it takes an
 * instance from the Actions pool and sets all four fields. The action ends once the actor's x is
 * within 10 px of the target's centre x.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GTools;

/**
 * 跟踪 作为主角的吸入
 */
public class MyCurveTracerAction extends Action {
	private Actor target;
	private float speed; //移动的速度（像素/秒）
	private float palstance; //弯曲的相对速度
	private float angle; //移动的默认方向

	@Override
	public boolean act(float delta) {
		float x1, y1, x2, y2, aimAngle; // target的角度
		x1 = actor.getX();
		y1 = actor.getY();
		x2 = target.getX() + target.getWidth() / 2f;
		y2 = target.getY() + target.getHeight() / 2f;

		aimAngle = GTools.getLineAngle(x1, y1, x2, y2);
		// The sign of the cross product of the heading and aim directions picks the turn direction: a positive
		// value gives -1, which means clockwise here.
		byte crossProduct = getCrossProduct(MathUtils.cosDeg(angle), MathUtils.sinDeg(angle),
				MathUtils.cosDeg(aimAngle), MathUtils.sinDeg(aimAngle));
		boolean cw = crossProduct == -1 ? true : false;
		// Turn budget for this frame in degrees, e.g. palstance 360 at delta 0.02 gives 7.2.
		float curAs = palstance * delta; //当前弯曲的速度
		float differenceAngle = getDifferenceAngle(angle, aimAngle);
		float angleSpeed = getAngleSpeed(differenceAngle, curAs);

		angle += cw ? angleSpeed : -angleSpeed;

		// Snapping to the aim once it is within one frame's turn stops the heading from swinging
		// past it back and forth.
		if (differenceAngle <= curAs) { //差不多对准角度了
			angle = aimAngle;
		}

		float s = (float) Math
				.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		float dis = speed * delta; //计算当前帧，走的距离
		// Capping the step at the remaining distance keeps the last frame from passing the target
		// point.
		dis = Math.min(dis, s);
		float mx = dis * MathUtils.cosDeg(angle);
		float my = dis * MathUtils.sinDeg(angle);
		actor.moveBy(mx, my);
		// Only x is compared, and it uses the actor's own origin against the target's centre.
		return Math.abs(actor.getX() - target.getX() - target.getWidth() / 2f) <= 10;
	}

	/**
	 * Turns by a quarter of the budget when the gap is at most that quarter, otherwise by the full
	 * budget.
	 */
	private static float getAngleSpeed(float d, float baseAs) {
		return d <= (baseAs / 4f) ? baseAs / 4f : baseAs;
	}

	private static byte getCrossProduct(float x1, float y1, float x2, float y2) {
		float v = x1 * y2 - y1 * x2;
		// Maps a positive z value to -1, a negative one to 1, and parallel vectors to 0.
		return v == 0 ? (byte) 0 : v > 0 ? (byte) -1 : 1;
	}

	/**
	 * Adding 3600 puts angles above -3600 into [0,360) before subtracting; the result is not
	 * wrapped, so 350 and 10 give 340.
	 */
	private static float getDifferenceAngle(float a, float b) {
		return Math.abs(Math.abs((a + 3600) % 360) - Math.abs((b + 3600) % 360));
	}

	public static MyCurveTracerAction absorb(Actor target, float speed,
			float angle, float palstance) {
		MyCurveTracerAction action = Actions
				.action(MyCurveTracerAction.class);
		action.target = target;
		action.speed = speed;
		action.angle = angle;
		action.palstance = palstance;
		return action;
	}

}
