/*
 * Has two parts: effects kept in a name map that falls back to the asset manager, and one Music
 * track. update() keeps the track's playing state in line with musicWanted and the music setting.
 * playMusic, pauseMusic and stopMusic change musicWanted and act on the track, leaving the rest to
 * update().
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.gameLogic.MyData;

/**
 * 声音: sound effects by file name (loaded through GAssetsManager) and one looping music track
 * (music/). Nothing plays while the player's sound or music setting (MyData.gameData) is off.
 * playMusic while music is off waits, and starts on the first frame music is on again (the
 * settings toggle calls playMusic before it flips the flag); GDirectedGame calls update() each frame.
 */
public class GSound {
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	private static float volume = 1;
	private static Music music;
	/** playMusic was called and no pause or stop since */
	private static boolean musicWanted;

	private static boolean isSoundOn() {
		// A null gameData counts as on, so sounds work before the player's data is loaded.
		return MyData.gameData == null || MyData.gameData.isSound();
	}

	private static boolean isMusicOn() {
		return MyData.gameData == null || MyData.gameData.isMusic();
	}

	/** 注册音效 (already loaded by GAssetsManager.loadSound) */
	public static void initSound(String name) {
		Sound sound = GAssetsManager.getSound(name);
		if (sound != null) {
			sounds.put(name, sound);
		}
	}

	/** 注销音效 */
	public static void clearSound(String name) {
		sounds.remove(name);
	}

	/** 播放音效; one never registered comes from the asset manager */
	public static void playSound(String name) {
		// The setting is checked on every call, so turning it off silences later effects but not
		// the ones already playing.
		if (!isSoundOn()) {
			return;
		}
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = GAssetsManager.getSound(name);
		}
		if (sound != null) {
			sound.play(volume);
		}
	}

	/** 音效音量 for later playSound calls */
	public static void setSoundVolume(float v) {
		volume = v;
	}

	/** 设置背景音乐 (replaces the current track, looping, not yet playing) */
	public static void initMusic(String name) {
		if (music != null) {
			music.dispose();
			music = null;
		}
		// A new track waits for playMusic even if the old one was playing.
		musicWanted = false;
		// With no audio backend, music stays null and every music method returns at once.
		if (Gdx.audio != null) {
			music = Gdx.audio.newMusic(GRes.openFileHandle(GRes.getMusicPath(name)));
			music.setLooping(true);
		}
	}

	public static void playMusic() {
		musicWanted = true;
		// Calling update here starts the track within this same call when music is on, not on the
		// next frame.
		update();
	}

	public static void pauseMusic() {
		musicWanted = false;
		if (music != null) {
			music.pause();
		}
	}

	public static void stopMusic() {
		musicWanted = false;
		if (music != null) {
			music.stop();
		}
	}

	/** 每帧: music plays while wanted and the music setting is on */
	static void update() {
		if (music == null) {
			return;
		}
		boolean on = musicWanted && isMusicOn();
		if (on && !music.isPlaying()) {
			music.play();
		} else if (!on && music.isPlaying()) {
			// The track is paused rather than stopped, so a later play() resumes from the same
			// point.
			music.pause();
		}
	}
}
