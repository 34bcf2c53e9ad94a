/*
 * Keeps three static maps keyed by pack name: the loaded atlas, a cache of frame arrays by
 * animation name, and the parsed script rows. Every GSimpleAnimation shares them. load fills all
 * three at once and getFrames loads on demand. unload drops all three together, so a later
 * getFrames reloads the pack from disk.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRes;

/**
 * 图集动画包的载入、卸载与初始化脚本分发。
 *
 * Pack format: a pack named P is animation/P.pack, a plain libGDX TextureAtlas (page animation/P.png,
 * regions packed unrotated; stripped whitespace is restored from the region offsets). Animation A of the
 * pack is the regions named A with index 0..n-1, its frames in order (atlas.findRegions(A)); every frame
 * lasts 0.1 s. Regions are flipped vertically once at load (the stage is y-down). A frame of w x h (its
 * original size) is drawn with its BOTTOM-CENTRE at the actor's (x,y), over [x-w/2, x+w/2] x [y-h, y],
 * and the actor's width/height follow the frame.
 * Script rows: optional text file animation/P.txt, one row a line, "A<TAB>keyword<TAB>params", e.g.
 * "move	area	-20,-72,40,72" (a hit box x,y,w,h relative to the actor's (x,y)). The rows of A are handed
 * as String[][] ({keyword, params} each) to the registered GAnimationScriptParser when A starts and on
 * runInitScript(A).
 */
public class GAnimationManager {

	/** 播放一次的动画播完时回调 */
	public interface GAnimationCompleteListener {
		void complete(Actor animation);
	}

	/** 动画初始化脚本解析器 */
	public interface GAnimationScriptParser {
		void parse(Actor animation, String[][] script);
	}

	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();
	private static final ObjectMap<String, ObjectMap<String, Array<AtlasRegion>>> frames = new ObjectMap<String, ObjectMap<String, Array<AtlasRegion>>>();
	private static final ObjectMap<String, ObjectMap<String, String[][]>> scripts = new ObjectMap<String, ObjectMap<String, String[][]>>();
	/**
	 * One parser serves every pack. Set it before animations start, or their script rows are
	 * skipped.
	 */
	static GAnimationScriptParser parser;

	public static void setAnimationInitParser(GAnimationScriptParser p) {
		parser = p;
	}

	/** 同步载入，返回后即可使用；已载入则不做事 */
	public static void load(String pack) {
		// Besides saving work, the early return keeps regions from being flipped a second time,
		// which would undo the first flip.
		if (atlases.containsKey(pack)) {
			return;
		}
		TextureAtlas atlas = new TextureAtlas(GRes.openFileHandle("animation/" + pack + ".pack"));
		for (AtlasRegion r : atlas.getRegions()) {
			r.flip(false, true);
		}
		atlases.put(pack, atlas);
		frames.put(pack, new ObjectMap<String, Array<AtlasRegion>>());
		ObjectMap<String, Array<String[]>> rows = new ObjectMap<String, Array<String[]>>();
		FileHandle txt = GRes.openFileHandle("animation/" + pack + ".txt");
		if (txt.exists()) {
			// trim strips a trailing \r from CRLF lines. Rows of fewer than three tab cells are
			// skipped, and cells past the third are ignored.
			for (String line : txt.readString("UTF-8").split("\n")) {
				String[] cell = line.trim().split("\t");
				if (cell.length < 3) {
					continue;
				}
				if (!rows.containsKey(cell[0])) {
					rows.put(cell[0], new Array<String[]>());
				}
				// Rows of one animation keep their file order, wherever in the file they appear.
				rows.get(cell[0]).add(new String[] { cell[1], cell[2] });
			}
		}
		ObjectMap<String, String[][]> script = new ObjectMap<String, String[][]>();
		// Each row list becomes a String[][] once, at load, so runInitScript hands the parser the
		// same arrays every time.
		for (ObjectMap.Entry<String, Array<String[]>> e : rows) {
			script.put(e.key, e.value.toArray(String[].class));
		}
		scripts.put(pack, script);
	}

	public static void unload(String pack) {
		TextureAtlas atlas = atlases.remove(pack);
		if (atlas != null) {
			atlas.dispose();
		}
		frames.remove(pack);
		scripts.remove(pack);
	}

	/** 动画的各帧（包未载入时先载入） */
	static Array<AtlasRegion> getFrames(String pack, String anim) {
		load(pack);
		ObjectMap<String, Array<AtlasRegion>> m = frames.get(pack);
		// An animation with no regions gives an empty array, which is cached too, and
		// GSimpleAnimation then draws nothing.
		Array<AtlasRegion> f = m.get(anim);
		if (f == null) {
			f = atlases.get(pack).findRegions(anim);
			m.put(anim, f);
		}
		return f;
	}

	/**
	 * Does not load anything. Returns null when the pack isn't loaded or the animation has no
	 * rows.
	 */
	static String[][] getScript(String pack, String anim) {
		ObjectMap<String, String[][]> m = scripts.get(pack);
		return m == null ? null : m.get(anim);
	}
}
