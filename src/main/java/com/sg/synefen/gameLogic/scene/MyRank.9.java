package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {
	public static GGroupEx group_UI; // ui层
	public static MyMap rankMap; // 场景层
	public static GEffectGroup group_move; // 移动特效层
	public static MyRoleSprite role; // 角色
	public static float invincibleTime; // 无敌时间
	public static float curScorllSpeed; // 场景当前滚动速度
	public static int lastJourney; // 上一阶段结束时的距离
	public static int distance = 0; // 距离

	public static GParticleSprite shield; // 护盾特效
	private static GParticleSprite magnet; // 磁铁特效
	public static GParticleSprite big; // 变大特效
	public static GParticleSprite rush; // 火箭特效
	public static GParticleSprite space; // 清屏特效

	private static GParticleSystem particle_rush;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldx15;
	private static GParticleSystem particle_space;

	public static GEffectGroup group_particle1_Role; // 角色表面特效
	public static GEffectGroup group_particle1_stop; // 停止移动的低层特效

	public static float itemTime_magnet = 0; // 磁铁时间
	private static boolean isRushEatMagnet = false; // 火箭期间吃到磁铁时为true，暂停磁铁计时
	public static float itemTime_big = 0; // 大人时间
	private static boolean isRushEatBig = false; // 火箭期间吃到变大道具时为true，暂停变大计时
	public static float itemTime_changeGold = 0; // 银币加倍时间
	private static boolean isRushEatChangeGold = false; // 火箭期间吃到金币道具时为true，暂停加倍计时
	public static float itemTime_rush = 0; // 火箭时间
	public static boolean isDeathFlyTime = false;
	public static float itemTime_escalator = 0; // 电梯时间
	public static boolean isWishRush = false; // 许愿火箭
	public static MyData.Task task;// 任务

	public static float runOverX; // 跑步结束终点
	public static boolean isSpring;// 弹簧
	// *****************角色技能********************************//
	private float spaceBigTime = 40f;
	private float spaceClearTime = 30f;
	private MyImage roleSkillBase;
	private MyImage roleSkillBase1;
	private MyNumber spaceBigTimeNum;
	private MyNumber spaceClearTimeNum;
	private GParticleSystem beidongjineng;
	private GParticleSystem particle_roleSpace;

	private int rushDistance = 0; // 许愿火箭的目标距离
	private float delta = 0;

	private static void setScorllSpeed(float speed, boolean needRemenber, boolean isRankOver) {
		curScorllSpeed = speed;
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		int i;
		for (i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 6:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Replaces each endless per-frame move on flag-6 sprites with one scaled
						// to the new speed, so they stay in step with the map; 6/7.67 ties the
						// step to the scroll speed, e.g. speed 7.67 gives -6 per frame.
						Action move = Actions.repeat(-1, Actions.moveBy(-6 * curScorllSpeed / 7.67f, 0, 0));
						// Removing index j then adding at the end shifts later actions down one
						// place, so j now points at the next old action and the newly added one is
						// reached again only if it sits within size.
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
				break;
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						// Flag-9 and flag-11 sprites move forward by 6.5/7.67 of the scroll speed;
						// at round end they are held at a fixed +1 per frame instead.
						float speedRankOver = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) {
							speedRankOver = 1f;
						}
						Action flyThingMove = Actions.repeat(-1, Actions.moveBy(speedRankOver, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(flyThingMove);
					}
				}
				break;
			case 16:
				// Flag-16 sprites are rebuilt from scratch: all actions are cleared, then a
				// horizontal drift and a four-step 40-pixel bob are run in parallel.
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineIn);
				Action flying3 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineIn);
				// Each bob cycle lasts 4 x 0.23 = 0.92 s and returns to its start height, so the
				// sprite never drifts vertically.
				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				Action flyThingMove_1 = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				s.addAction(Actions.parallel(flyThingMove_1, flying));
				break;
			}
		}
		// Only RepeatActions are removed from the map so one-shot moves such as a spring push keep
		// running; i-- compensates for the shift after removal.
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		rankMap.addAction(move);
		// The map update action is re-added each time along with the move, since removing every
		// RepeatAction above also removed it.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		Action move1 = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		group_move.addAction(move1);
		// The move layer is snapped to the map's x so effects stay aligned with the scene after a
		// speed change.
		group_move.setPosition(rankMap.getX(), 0);
		// Only calls that pass needRemenber update tempRankScorllSpeed, which the rocket-end path
		// restores; passing false keeps the speed saved before an item.
		if (needRemenber) { // 需要记录当前速度用以恢复到下次设置的速度
			tempRankScorllSpeed = curScorllSpeed;
		}
	}

	/**
	 * Speed to restore when the rocket ends.
	 */
	private static float tempRankScorllSpeed; // 临时记录速度，用以吃道具后使速度恢复。

	/*********************
	 * 弹簧重置
	 */
	public static void spring() {
		// The second half needs the name to equal two different strings at once, so only isSpring
		// can enter this branch.
		if (isSpring || role.getName().equals("jump_down") && role.getName().equals("jump2_down")) {
			isSpring = false;
			// Map and move layer jump 268 left over 0.86 s, while flag-9, 11 and 16 sprites get an
			// equal push right, so flyers keep their screen position during the spring.
			Action move = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			rankMap.addAction(move);
			move = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			group_move.addAction(move);
			SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
			for (int i = 0; i < children.size; i++) {
				MyPoolSprite s = (MyPoolSprite) children.get(i);
				switch (s.getFlag()) {
				case 9:
				case 11:
				case 16:
					move = Actions.moveBy(268, 0, 0.86f, Interpolation.pow2Out);
					s.addAction(move);
					break;
				}
			}
		}
	}

	/**
	 * Stops the endless scroll and eases map, move layer and role 424 pixels further over 2.5 s so
	 * the run settles instead of halting.
	 */
	private void setScorllStop() {
		curScorllSpeed = 0;
		int i;
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		rankMap.addAction(move);
		// The update action is restored because the removal loop above also dropped it.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		group_move.addAction(move);
		move = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		// The focus move is removed first so it cannot fight the easing move added next.
		role.removeMoveToFocusAction();
		role.addAction(move);
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if (s.getActions().get(j) instanceof RepeatAction) {
						Action flyThingMove = Actions
								.repeat(-1,
										Actions.moveBy(
												Math.max(curScorllSpeed * 0.65f, curScorllSpeed - 4f), 0,
												0));
						s.getActions().removeIndex(j);
						s.addAction(flyThingMove);
					}
				}
				break;
			}
		}
	}

	/**
	 * Rebuilds the endless scroll at the current speed without touching the sprites, unlike
	 * setScorllSpeed.
	 */
	private void setRunMap() {
		int i;
		for (i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction) {
				rankMap.getActions().removeIndex(i);
				i--;
			}
		}
		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action move = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		rankMap.addAction(move);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		move = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
		group_move.addAction(move);
	}

	private static int shakeTime;
	private static int shakeWave;

	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}

	private void screenShake() {
		if (shakeTime > 0) {
			// Alternating sign each frame shakes the root up and down by the amplitude; the final
			// reset to (0, 0) undoes any leftover offset.
			int i = shakeTime % 2 == 0 ? -shakeWave : +shakeWave;
			GStage.getStage().getRoot().moveBy(0, i);
			shakeTime--;
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime) {
				isDeathFlyTime = false;
			}
			role.setPause(true);
			MyMainMenu.saveMedalData(12, 1);
			GSound.playSound("r_beat_player.ogg");
			// Status is set to 6 and the scroll stopped in round-end mode before the flying
			// enemies are spawned, so they use the fixed +1 drift.
			setRankStatus(6);
			setScorllSpeed(0, false, true);
			Action delay = Actions.delay(0.02f);
			// Spawns 40 enemies at 0.02 s spacing, about 0.8 s, followed by a 1 s pause before
			// status 4.
			Action flyGold = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.flyThing(
							MyPoolSprite.getInstance("mapObjects", "enemy1", runOverX + curScorllSpeed, 280, null, 3),
							GTools.getRandom(100, 700));
					return true;
				}
			}), delay));
			Action delay1 = Actions.delay(1f);
			Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					setRankStatus(4);
					return true;
				}
			});
			group_UI.addAction(Actions.sequence(flyGold, delay1, action3));
			toShakeScreen(10, 5);
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	private void runItemTime() {
		runInvincibleTime();
		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}

	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The countdown shows the whole seconds left; on dropping below 0 it resets to 40 and
			// triggers the big item, so it fires about every 40 s.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX() + roleSkillBase.getWidth() / 2,
						roleSkillBase.getY() + roleSkillBase.getHeight() / 2, group_particle1_stop);
				MyRank.eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 3)) {
			if (spaceClearTimeNum != null) {
				// Same cycle with a 30 s period, ending in a screen clear.
				if (spaceClearTime >= 0) {
					spaceClearTimeNum.setNum((int) spaceClearTime);
					spaceClearTime -= delta;
				} else {
					spaceClearTime = 30;
					beidongjineng.create(roleSkillBase1.getX() + roleSkillBase1.getWidth() / 2,
							roleSkillBase1.getY() + roleSkillBase1.getHeight() / 2, group_particle1_stop);
					clearScreen(false, false);
					if (space != null) {
						space.free();
						space = null;
					}
					// While big, the effect is anchored at the role's base instead of its vertical
					// middle.
					if (itemTime_big > 0) {
						space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
								group_particle1_Role);
					} else {
						space = particle_roleSpace.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}
				}
			}
		}
	}

	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0);
			// Each window of plus or minus one frame around set times makes the role blink between
			// 0.7 and full alpha in the last 2.1 s.
			if ((invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta))
				role.setColor(1, 1, 1, 0.7f);
			if ((invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta && invincibleTime > 0))
				role.setColor(1, 1, 1, 1);
			// Ensures full alpha at expiry even if the last window was missed.
			if (invincibleTime <= 0) {
				role.setColor(1, 1, 1, 1);
			}
		}
	}

	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0);
			// 许愿火箭
			if (isWishRush && (distance + lastJourney) >= rushDistance) {
				itemTime_rush = 0.5f;
				isWishRush = false;
			}
			// 任务判定
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}
			}
			if (itemTime_rush <= 0) {
				// Restores the speed saved before the rocket; false keeps that saved value
				// unchanged.
				setScorllSpeed(tempRankScorllSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");
				if (space != null) {
					space.free();
					space = null;
				}
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these flags resumes the item timers paused during the rocket.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
	}

	private void runItemBigTime() {
		if (!isRushEatBig && itemTime_big > 0) {
			itemTime_big -= delta;
			itemTime_big = Math.max(itemTime_big, 0);
			if (itemTime_big <= 0) {
				clearScreen(false, false);
				role.setScale(1);
				role.setColor(1, 1, 1, 1);
				role.runInitScript("move");
				if (big != null) {
					big.free();
					big = null;
				}
				if (rush != null) {
					rush.free();
					rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				if (shield != null) {
					shield.free();
					if (MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2 || MyData.gameData.getMountSelectId()==3)) {
						shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					} else {
						shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}
				}
				if (space != null) {
					space.free();
					space = null;
				}
				// itemTime_big is 0 at this point, so the centred branch always runs.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1],
							group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}
				GSound.playSound("i_shell_break.ogg");
				// An empty then-branch: when invincible, the method returns before the blink
				// checks.
				if (!(invincibleTime > 0)) {
				} else {
					return;
				}
			}
			// Red blinks in half-frame windows near the end of the big time, skipped while the
			// rocket or invincibility owns the role's colour.
			if ((itemTime_big < 3.3 + delta / 2 && itemTime_big > 3.3 - delta / 2)
					|| (itemTime_big < 2.7 + delta / 2 && itemTime_big > 2.7 - delta / 2)
					|| (itemTime_big < 2.1 + delta / 2 && itemTime_big > 2.1 - delta / 2)
					|| (itemTime_big < 1.5 + delta / 2 && itemTime_big > 1.5 - delta / 2)
					|| (itemTime_big < 0.9 + delta / 2 && itemTime_big > 0.9 - delta / 2)
					|| (itemTime_big < 0.7 + delta / 2 && itemTime_big > 0.7 - delta / 2)
					|| (itemTime_big < 0.5 + delta / 2 && itemTime_big > 0.5 - delta / 2)
					|| (itemTime_big < 0.3 + delta / 2 && itemTime_big > 0.3 - delta / 2)
					|| (itemTime_big < 0.1 + delta / 2 && itemTime_big > 0.1 - delta / 2)) {
				// The return also skips the reset-to-white check below for this frame.
				if (itemTime_rush > 0 || invincibleTime > 0) {
					return;
				}
				role.setColor(1, 0, 0, 1);
			}
			if ((itemTime_big < 3 + delta / 2 && itemTime_big > 3 - delta / 2)
					|| (itemTime_big < 2.4 + delta / 2 && itemTime_big > 2.4 - delta / 2)
					|| (itemTime_big < 1.8 + delta / 2 && itemTime_big > 1.8 - delta / 2)
					|| (itemTime_big < 1.2 + delta / 2 && itemTime_big > 1.2 - delta / 2)
					|| (itemTime_big < 0.8 + delta / 2 && itemTime_big > 0.8 - delta / 2)
					|| (itemTime_big < 0.6 + delta / 2 && itemTime_big > 0.6 - delta / 2)
					|| (itemTime_big < 0.4 + delta / 2 && itemTime_big > 0.4 - delta / 2)
					|| (itemTime_big < 0.2 + delta / 2 && itemTime_big > 0.2 - delta / 2)
					|| (itemTime_big < 0 + delta && itemTime_big > 0)) {
				if (!(itemTime_rush > 0) && !(invincibleTime > 0)) {
					role.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	private void runItemMagnetTime() {
		if (!isRushEatMagnet && itemTime_magnet > 0) {
			itemTime_magnet -= delta;
			itemTime_magnet = Math.max(itemTime_magnet, 0);
			if (itemTime_magnet <= 0) {
				// magnet is freed but not set to null, unlike the other effects.
				if (magnet != null) {
					magnet.free();
				}
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold && itemTime_changeGold > 0) {
			itemTime_changeGold -= delta;
			itemTime_changeGold = Math.max(itemTime_changeGold, 0);
			if (itemTime_changeGold <= 0) {
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}
}
