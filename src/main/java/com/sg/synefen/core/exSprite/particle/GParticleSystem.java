/*
 * Owns one particle template and its pool. create hands out sprites, each tracked in live until it
 * is freed, and the static systems list lets freeAll recycle every system. Settings such as
 * setLoop change the template, so they reach effects the pool copies afterwards and belong before
 * create.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * 粒子系统：一个特效文件（图片取自 atlasName 图集）和它的特效池，create 出 GParticleSprite。
 */
public class GParticleSystem {

	/** 所有粒子系统，供 freeAll */
	private static final Array<GParticleSystem> systems = new Array<GParticleSystem>();

	/** 本系统自己的模板副本（已按 y 向下翻转），池中特效由它复制 */
	private final ParticleEffect effect;
	private final ParticleEffectPool pool;
	private final Array<GParticleSprite> live = new Array<GParticleSprite>();

	public GParticleSystem(String effectFile, String atlasName, int initial, int max) {
		// flipY is applied to a copy, so the effect held by GAssetsManager stays unflipped for
		// other systems.
		effect = new ParticleEffect(GAssetsManager.getParticleEffect(effectFile, atlasName));
		effect.flipY();
		pool = new ParticleEffectPool(effect, initial, max);
		systems.add(this);
	}

	/** 在 parent（可为 null，由调用者加入）的 x,y 处播放一个特效 */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(this, pool.obtain());
		sprite.setPosition(x, y);
		if (parent != null) {
			parent.addActor(sprite);
		}
		live.add(sprite);
		return sprite;
	}

	public GParticleSprite create(float x, float y) {
		return create(x, y, null);
	}

	/** false：改用普通混合（不用叠加混合）；true 保持特效文件的设置 */
	public void setToAdditiveGroup(boolean additive) {
		if (!additive) {
			for (ParticleEmitter e : effect.getEmitters()) {
				e.setAdditive(false);
			}
		}
	}

	/** 循环：各发射器持续发射，特效不会结束 */
	public void setLoop(boolean loop) {
		for (ParticleEmitter e : effect.getEmitters()) {
			e.setContinuous(loop);
		}
	}

	/** 移除并回收本系统所有正在播放的特效 */
	public void clear() {
		// Iterates a copy because each free removes the sprite from live.
		for (GParticleSprite s : new Array<GParticleSprite>(live)) {
			s.free();
		}
	}

	void free(GParticleSprite sprite, ParticleEffectPool.PooledEffect e) {
		live.removeValue(sprite, true);
		e.free();
	}

	/** 卸载各粒子系统的单间对象 */
	public static void freeAll() {
		for (GParticleSystem s : systems) {
			s.clear();
			s.pool.clear();
		}
		// After this the systems are no longer listed. A system made later registers itself again.
		systems.clear();
	}
}
