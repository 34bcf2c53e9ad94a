/*
 * Ties one pooled particle effect to an actor. act moves the emitter to the actor's position and
 * steps it, and draw renders it in the parent group's coordinates. If the actor is drawn somewhere
 * other than where act left the emitter, or is scaled or rotated, draw maps the effect through a
 * temporary batch matrix. free hands the effect back to its GParticleSystem.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 粒子精灵：在自身位置播放一个池中特效（粒子在父组坐标中运动），播完自动 free（循环的除外）。
 */
public class GParticleSprite extends Group {

	/**
	 * These scratch matrices are shared by all sprites, and draw restores the batch matrix before
	 * returning.
	 */
	private static final Matrix4 oldMatrix = new Matrix4(), matrix = new Matrix4();

	private final GParticleSystem system;
	private PooledEffect effect;
	/** 上次更新时特效的位置 */
	private float ex, ey;

	GParticleSprite(GParticleSystem system, PooledEffect effect) {
		this.system = system;
		this.effect = effect;
	}

	/** 粒子是否随发射点移动 */
	public void setAttached(boolean attached) {
		for (ParticleEmitter e : effect.getEmitters()) {
			e.setAttached(attached);
		}
	}

	/** 从父组移除并把特效还回池中；重复调用无害 */
	public void free() {
		if (effect == null) {
			return;
		}
		remove();
		system.free(this, effect);
		effect = null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Checked after super.act because an action may have freed the sprite.
		if (effect == null) {
			return;
		}
		ex = getX();
		ey = getY();
		effect.setPosition(ex, ey);
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect != null) {
			float x = getX(), y = getY();
			if (x == ex && y == ey && getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0) {
				effect.draw(batch);
			} else {
				// 父组不变换时的偏移，以及自身缩放、旋转（以发射点为中心）
				oldMatrix.set(batch.getTransformMatrix());
				// Read right to left, this moves the emitter point (ex,ey) to the origin, scales,
				// rotates, then places it at (x,y).
				batch.setTransformMatrix(matrix.set(oldMatrix).translate(x, y, 0).rotate(0, 0, 1, getRotation())
						.scale(getScaleX(), getScaleY(), 1).translate(-ex, -ey, 0));
				effect.draw(batch);
				batch.setTransformMatrix(oldMatrix);
			}
		}
		if (hasChildren()) {
			super.draw(batch, parentAlpha);
		}
	}
}
