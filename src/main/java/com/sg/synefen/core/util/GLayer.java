/*
 * Names the stage layers; each constant carries the group GStage made for it.
 */
package com.sg.synefen.core.util;

/**
 * 舞台图层: one layer group of GStage each, acted and drawn in declaration order
 * (bottom lowest, look highest; check and look stay above the layers the game pauses).
 */
public enum GLayer {
	bottom, map, sprite, particle, button, ui, top, most, check, look;

	/** 图层容器 (set by GStage.init) */
	GGroupEx group;

	/** 清空图层: children, actions and listeners of the layer group */
	public void clear() {
		// Needs GStage.init to have run first; unlike GStage.clearLayer, this also drops the
		// group's actions and listeners.
		group.clear();
	}

	/** 清除图层上的动作 */
	public void clearActions() {
		group.clearActions();
	}
}
