package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;

/**
 * Group that holds particle effects (the parent given to GParticleSystem.create).
 */
public class GEffectGroup extends GGroupEx {

	/** 释放其中的粒子（回到各自的池），清空并从父节点移除 */
	@Override
	public void free() {
		for (int i = getChildren().size - 1; i >= 0; i--) {
			Actor a = getChildren().get(i);
			if (a instanceof GParticleSprite) {
				((GParticleSprite) a).free();
			}
		}
		clear();
		remove();
	}
}
