/*
 * Wraps one lazily created AssetManager whose atlas loader flips regions as each atlas loads.
 * Paths come from GRes, so every method takes a bare name. Assets can be queued with load* and
 * driven with update() behind a progress display, or fetched with get*, which blocks on just that
 * asset. Loader parameters are fixed by whichever call first queued the asset.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 资源管理: one AssetManager; names are bare file names stored under the GRes path. load* only
 * queue (update() advances), get* load at once what is missing. For the y-down stage every atlas
 * has its regions flipped vertically when it is loaded (once per atlas instance), texture regions
 * come flipped and fonts are loaded flipped.
 */
public class GAssetsManager {
	private static AssetManager manager;

	private static AssetManager manager() {
		if (manager == null) {
			manager = new AssetManager();
			// Flips each atlas instance once, when it loads. Loading again after unload makes a
			// new instance, which is flipped afresh.
			manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(new InternalFileHandleResolver()) {
				@Override
				public TextureAtlas load(AssetManager am, String fileName, FileHandle file, TextureAtlasParameter p) {
					TextureAtlas atlas = super.load(am, fileName, file, p);
					for (AtlasRegion region : atlas.getRegions()) {
						region.flip(false, true);
					}
					return atlas;
				}
			});
		}
		return manager;
	}

	private static BitmapFontParameter fontParameter() {
		BitmapFontParameter p = new BitmapFontParameter();
		// Glyphs are flipped to match the y-down stage.
		p.flip = true;
		return p;
	}

	private static ParticleEffectParameter effectParameter(String atlasName) {
		ParticleEffectParameter p = new ParticleEffectParameter();
		p.atlasFile = GRes.getTextureAtlasPath(atlasName);
		return p;
	}

	/** the asset at path, loaded at once when it was never queued or is still in the queue */
	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		AssetManager am = manager();
		// contains covers both queued and loaded assets, so nothing is queued twice, and
		// finishLoadingAsset then blocks until this one asset is ready. A parameter given here is
		// ignored when the asset is already known.
		if (!am.contains(path)) {
			am.load(path, type, parameter);
		}
		return am.finishLoadingAsset(path);
	}

	private static void unload(String path) {
		// Names the manager does not hold are skipped. AssetManager counts references, so the
		// asset may stay loaded while other loads still hold it.
		if (manager().contains(path)) {
			manager.unload(path);
		}
	}

	public static void loadTextureAtlas(String name) {
		manager().load(GRes.getTextureAtlasPath(name), TextureAtlas.class);
	}

	public static void loadTexture(String name) {
		manager().load(GRes.getTexturePath(name), Texture.class);
	}

	public static void loadBitmapFont(String name) {
		manager().load(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	public static void loadSound(String name) {
		// Skipped when there is no audio backend, matching the null from getSound.
		if (Gdx.audio != null) {
			manager().load(GRes.getSoundPath(name), Sound.class);
		}
	}

	/** 加载粒子 whose images are regions of the atlas atlasName */
	public static void loadParticleEffectAsTextureAtlas(String effect, String atlasName) {
		manager().load(GRes.getParticlePath(effect), ParticleEffect.class, effectParameter(atlasName));
	}

	public static boolean update() {
		return manager().update();
	}

	/** 加载进度 0..100 */
	public static float getProgress() {
		// AssetManager reports progress as 0..1.
		return manager().getProgress() * 100;
	}

	public static boolean isFinished() {
		return manager().isFinished();
	}

	/** 是否已加载 (path resolved by GRes) */
	public static boolean isLoaded(String path) {
		return manager().isLoaded(path);
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return get(GRes.getTextureAtlasPath(name), TextureAtlas.class, null);
	}

	public static BitmapFont getBitmapFont(String name) {
		return get(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	/** a flipped region covering the whole texture */
	public static TextureRegion getTextureRegion(String name) {
		// A new region on each call over the shared texture, so flipping it affects no other
		// caller.
		TextureRegion region = new TextureRegion(get(GRes.getTexturePath(name), Texture.class, null));
		region.flip(false, true);
		return region;
	}

	/** null when there is no audio */
	public static Sound getSound(String name) {
		return Gdx.audio == null ? null : get(GRes.getSoundPath(name), Sound.class, null);
	}

	public static ParticleEffect getParticleEffect(String effect, String atlasName) {
		// atlasName matters only if this effect was not yet loaded or queued.
		return get(GRes.getParticlePath(effect), ParticleEffect.class, effectParameter(atlasName));
	}

	public static void unloadTextureAtlas(String name) {
		unload(GRes.getTextureAtlasPath(name));
	}

	public static void unloadTexture(String name) {
		unload(GRes.getTexturePath(name));
	}

	public static void unloadFont(String name) {
		unload(GRes.getFontPath(name));
	}

	public static void unloadSound(String name) {
		unload(GRes.getSoundPath(name));
	}

	public static void unloadParticleEffect(String name) {
		unload(GRes.getParticlePath(name));
	}
}
