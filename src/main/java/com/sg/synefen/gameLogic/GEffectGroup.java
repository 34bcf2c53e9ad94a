package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GGroupEx;

/**
 * Group that holds particle effects (the parent given to GParticleSystem.create); free() (from
 * GGroupEx) returns them to their pools and removes the group.
 */
public class GEffectGroup extends GGroupEx {
}
