/*
 * A Robolectric shadow whose checkGL20 always returns true, so AndroidGraphics takes its OpenGL ES
 * 2.0 path in unit tests without probing any device surface.
 */
package com.sg.branodor;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Device stand-in for Robolectric, which has no EGL to ask: the device has OpenGL ES 2.0. Use with
 * {@code @Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")}.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
