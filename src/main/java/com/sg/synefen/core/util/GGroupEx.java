/*
 * A scene2d group with a pause flag and a recursive free().
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * Group whose actions can be paused (a paused group skips act but still draws), and that frees
 * its pooled children and leaves its parent on free().
 */
public class GGroupEx extends Group {
	private boolean pause;

	/** 暂停/恢复本容器及子对象的动作 */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		// Skipping super.act stops the group's own actions and the act of every child.
		if (!pause) {
			super.act(delta);
		}
	}

	/** 释放: pooled children (GParticleSprite, GGroupEx) are freed, the rest dropped, then removed */
	public void free() {
		SnapshotArray<Actor> children = getChildren();
		// The snapshot keeps the loop stable while a child GGroupEx's free() removes that child
		// from this group's children.
		Actor[] items = children.begin();
		for (int i = 0, n = children.size; i < n; i++) {
			if (items[i] instanceof GGroupEx) {
				((GGroupEx) items[i]).free();
			} else if (items[i] instanceof GParticleSprite) {
				((GParticleSprite) items[i]).free();
			}
		}
		children.end();
		// Children of neither pooled kind are only detached here.
		clearChildren();
		remove();
	}
}
