/*
 * Drives one animated pet sprite in a running level. A repeating check action, added by the
 * constructors, does three things each time it runs: it handles collisions with map objects for
 * non-boss or isBaoXiang sprites, runs either the ground AI or the flying AI chosen by aiType, and
 * then holds the sprite at a fixed focus X. The ground AI reads floor tiles from MyRank.rankMap
 * and switches between the move, jump_up and jump_down states through scene2d actions, while
 * runShadow places a shadow image on the floor below. The boss constructor also sets HP by bossId
 * and starts an endless cycle that drops items, shows a particle and spawns a skill sprite. Most
 * shared state lives in static fields of MyRank and MyData.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

public class MyPetSprite extends GSimpleAnimation {

	public MyImage shadow;
	/**
	 * Collision box as offsetX, offsetY, width, height relative to the sprite position; it must be
	 * set through setArea before the ground AI, collisions or debug drawing read it.
	 */
	private float[] area;
	/**
	 * pause makes act stop the animation every frame; animationComplete is set by completeListener
	 * and cleared whenever changeAnimation really switches animation.
	 */
	private boolean pause, animationComplete;
	
	public static final float BOSSFOUCE_X = 720;
	public static final float PETFOUCE_X = 535;
	/**
	 * Static, so all instances share it; the boss cycle's last step overwrites it each time it
	 * fires.
	 */
	public static float lenghtMoveY;	//宠物boss大招(上升高度)
	
	private int bossId;	//宠物boss的id
	private int bossHP;
	private int bossMaxHP;
	private boolean isRankBoss = false;
	private boolean isBaoXiang = false;
	private Action jumpAction, downAction, moveToFocusAction;
	
	private GParticleSprite bossKill;
	private GParticleSprite bossFangJiNeng;
	private GParticleSystem bossKillParticle;
	private String bossKillName;
	
	static final float JUMPUP_TIME = .5f;
	static final float JUMPDOWN_TIME = .54f;
	static final int JUMPUP_HEIGHT = -180;
	static final int JUMPDOWN_HEIGHT = 480;
	
	public static final String ST_JUMP_DOWN = "jump_down";
	public static final String ST_JUMP_UP = "jump_up";
	public static final String ST_MOVE = "move";
	
	private int aiType;
	private static final int AI_LAND = 0;
	private static final int AI_FLY = 1;
	
	/**
	 * Reattached by changeAnimation after each real switch so the flag tracks the animation now
	 * playing.
	 */
	GAnimationManager.GAnimationCompleteListener completeListener = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};

	/**
	 * Sets isBaoXiang, which keeps collisions on, skips the focus check and holds the ground AI
	 * until MyRank.appearBaoXiang is true.
	 */
	public MyPetSprite(String animationPack, String animationName, byte playMode) {	//宝箱
		super(animationPack, animationName, playMode, false);
		this.setPause(false);
		initShadow();
		aiType = AI_LAND;
		this.addAction(Actions.repeat(-1, check()));
		isBaoXiang = true;;
	}
	
	/**
	 * Boss sprite whose flying flag comes from the pet table entry for bossId; isRankBoss turns
	 * off object collisions and moves the focus point to BOSSFOUCE_X.
	 */
	public MyPetSprite(String animationPack, String animationName, byte playMode, int bossId) {	//Boss战
		super(animationPack, animationName, playMode, false);
		this.setPause(false);
		initShadow();
		aiType = MyData.petData.get(bossId).getCanFly();
		this.addAction(Actions.repeat(-1, check()));
		// Assigned before bossAttack because its switch reads bossId to pick the particle and
		// sprite name.
		this.bossId = bossId;
		bossAttack();
		isRankBoss = true;
		
		// Current and maximum HP start at the same per-boss value; an id not listed leaves both at
		// 0.
		switch (bossId) {
		case 0:
			this.bossHP = 145;
			this.bossMaxHP = 145;
			break;
		case 1:
			this.bossHP = 150;
			this.bossMaxHP = 150;
			break;
		case 2:
			this.bossHP = 80;
			this.bossMaxHP = 80;
			break;
		case 3:
			this.bossHP = 100;
			this.bossMaxHP = 100;
			break;
		case 4:
			this.bossHP = 70;
			this.bossMaxHP = 70;
			break;
		case 5:
			this.bossHP = 125;
			this.bossMaxHP = 125;
			break;
		case 6:
			this.bossHP = 50;
			this.bossMaxHP = 50;
			break;
		case 9:
			this.bossHP = 130;
			this.bossMaxHP = 130;
			break;
		case 93:
			this.bossHP = 155;
			this.bossMaxHP = 155;
			break;
		case 99:
			this.bossHP = 165;
			this.bossMaxHP = 165;
			break;
		case 105:
			this.bossHP = 160;
			this.bossMaxHP = 160;
			break;
		case 111:
			this.bossHP = 170;
			this.bossMaxHP = 170;
			break;
		}
	}
	
	public int getBossMaxHP() {
		return bossMaxHP;
	}

	public void setBossMaxHP(int bossMaxHP) {
		this.bossMaxHP = bossMaxHP;
	}

	public int getBossBlood() {
		return bossHP;
	}

	public void setBossBlood(int bossBlood) {
		this.bossHP = bossBlood;
	}

	/**
	 * With isRankPet false no shadow, AI or check action is set up, leaving a plain animation.
	 */
	public MyPetSprite(String animationPack, String animationName, byte playMode, boolean isRankPet) {
		super(animationPack, animationName, playMode, false);
		this.setPause(false);
		
		if (isRankPet == true) {
			initShadow();
			aiType = MyData.petData.get(MyData.gameData.getPetSelectId()).getCanFly();
			this.addAction(Actions.repeat(-1, check()));
		}
	}

	public void setArea(float[] area) {
		if (area == null) {
			// A null array falls back to a box covering the whole sprite from offset 0, 0.
			this.setArea(0, 0, getWidth(), getHeight());
		} else {
			this.setArea(area[0], area[1], area[2], area[3]);
		}
	}

	public void setArea(float offsetX, float offsetY, float width, float height) {
		area = new float[] { offsetX, offsetY, width, height };
	}

	public float[] getArea() {
		return area;
	}

	public float getArea(int order) {
		// order indexes the array: 0 offsetX, 1 offsetY, 2 width, 3 height.
		return area[order];
	}
	
	public void setAnimationComplete(boolean b) {
		animationComplete = b;
	}
	
	public boolean getAnimationComplete() {
		return animationComplete;
	}
	
	@Override
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		// Switches only when pack or name differs, so the AI can request the same state every
		// frame without restarting the animation or clearing animationComplete.
		if (!getAnimationPack().equals(animationPack) || !getName().equals(animationName)) {
			super.changeAnimation(animationPack, animationName, playMode, isFastMode);
			this.setCompleteListener(completeListener);
			animationComplete = false;
		}
	}

	@Override
	public void act(float delta) {
		// While paused the animation is stopped again on every frame, before the superclass update
		// runs.
		if (getPause() == true) {
			this.stopAnimation(0);
		}
		super.act(delta);
		if (bossFangJiNeng != null) {
			// Keeps the boss particle one sprite height below the sprite's Y as the sprite moves.
			bossFangJiNeng.setPosition(this.getX(), this.getY() - this.getHeight());
		}
	}
	
	public void free() {
		if (bossFangJiNeng != null) {
			bossFangJiNeng.free();
			bossFangJiNeng = null;
		}
		shadow.clear();
		shadow.remove();
		this.clear();
		this.remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (GMain.isDebug == true) {
			// In debug mode the collision box is outlined in green at the sprite position plus the
			// box offset.
			GShapeTools.drawRectangle(batch, Color.GREEN, this.getX() + area[0], this.getY() + area[1], area[2], area[3], false);
		}
	}

	public void setPause(boolean b) {
		pause = b;
	}

	public boolean getPause() {
		return pause;
	}
	
	public void run(MyMap map) {
		// Only updates the shadow; movement comes from the actions added in the constructors.
		runShadow(map);
	}

	/**
	 * Set once runAI_fly has queued its moves, so they are added only on the first check.
	 */
	boolean isFly = false;
	/** 宠物主玩法碰撞检测 */
	private void hitObject_right(GGroupEx group, float offX) {
		// Skips all collisions when there is no object group or the role is dead.
		if (group == null || MyRoleSprite.getDead() == true) {
			return;
		}
		
		float role_x1 = this.getX() + getArea(0);
		float role_y1 = this.getY() + getArea(1);
		float role_w1 = getArea(2);
		float role_h1 = getArea(3);
		
		// Shrinks the box by 2 at top and bottom: an area of 10, 0, 60, 80 at Y 200 tests Y 202
		// with height 76.
		role_y1 += 2;
		role_h1 -= 4;
		SnapshotArray<Actor> children = group.getChildren();
		for (int j = 0; j < children.size; j++) {
			// Exact class comparison, so subclasses of MyPoolSprite are ignored as well as other
			// actors.
			if (children.get(j).getClass() != MyPoolSprite.class) {
				continue;
			}
			MyPoolSprite s = (MyPoolSprite) children.get(j);
			int flag = s.getFlag();
			switch (flag) {
			// Flag 9 objects give score, count toward task type 3 and starCatcherNum, and add one
			// power on map type 0.
			case 9:
				// offX is the map's X, turning the object's map-local X into the same space as the
				// pet's X.
				float target_x = s.getX() + offX + s.getArea(0);
				float target_y = s.getY() + s.getArea(1);
				float target_w = s.getArea(2);
				float target_h = s.getArea(3);
				if (GTools.hit(role_x1, role_y1, role_w1, role_h1, target_x, target_y, target_w, target_h) && s.isCanEat() == true) {
					float px = s.getX() + offX + MyRank.runOverX;
					float py = s.getY();
					
					// The vanish particle is skipped in fluency mode; px adds MyRank.runOverX to
					// place it in group_move.
					if (MyData.gameData.isFluency() == false) {
						MyRank.particle_coinDisappear.create(px, py, MyRank.group_move);
					}
					MyRoleSprite.addScoreNumber(s, offX);
					judgeTask(3);
					MyRank.starCatcherNum++;
					s.free();
					// Stepping j back assumes free() took s out of children, so the next child now
					// sits at index j.
					j--;
					
					if (MyRank.mapType == 0) {
						MyRank.power++;
					}
				}
				break;
			// Flag 11 objects are items taken only while the level is running; the name picks the
			// effect, and every pick counts toward task type 9.
			case 11:	
				target_x = s.getX() + offX + s.getArea(0);
				target_y = s.getY() + s.getArea(1);
				target_w = s.getArea(2);
				target_h = s.getArea(3);
				if (GTools.hit(role_x1, role_y1, role_w1, role_h1, target_x, target_y, target_w, target_h) == true) {
					if (MyRank.isRankOver == false && s.isCanEat() == true) {
						judgeTask(9);
						MyRank.addItemTitle(1, s);
						if (s.getName().equals("flyitem1")) {
							MyRank.eatItem_rush(0);
							// The first item also extends the rush timer by 1.5 on top of
							// eatItem_rush(0).
							MyRank.itemTime_rush += 1.5f;
						}
						if (s.getName().equals("flyitem2")) {
							MyRank.eatItem_rush(1);
						}
						if (s.getName().equals("flyitem3")) {
							MyRank.eatItem_magnet();
						}
						if (s.getName().equals("flyitem4")) {
							MyRank.eatItem_escalator();
						}
						if (s.getName().equals("flyitem5")) {
							MyRank.eatItem_shield();
						}
						if (s.getName().equals("flyitem6")) {
							MyRank.eatItem_changeGold();
						}
						if (s.getName().equals("flyitem7")) {
							MyRank.eatItem_big(0, false);
						}
						// Only one eat effect lives at a time: the old one is freed before a new
						// one is created at the centre point of the role's area.
						if(MyRank.eatItem != null){
							MyRank.eatItem.free();
						}
						MyRank.eatItem = MyRank.particle_eatItem.create(MyRank.role.getArea()[0] + MyRank.role.getArea()[2]
								/ 2, MyRank.role.getArea()[1] + MyRank.role.getArea()[3] / 2, MyRank.group_particle1_Role);
						s.free();
						j--;
					}
				}
				break;
			}
		}
	}
	
	/** 判断玩家的任务是否完成 */
	private void judgeTask(int taskType) {
		// One event can raise both counters: task type 9 counts for main quests of type 10, type 3
		// for type 22.
		if (taskType == 9 && MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 10) {
			MyRank.questFinishNum++;
		}
		if (taskType == 3 && MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 22) {
			MyRank.questFinishNum++;
		}
		// The daily task counter and its number display are skipped when modelType is 2.
		if (MyMainMenu.modelType != 2 && MyRank.task.getType() == taskType) {
			MyRank.taskNum++;
			MyRank.taskNumber.setNum(MyRank.taskNum);
		}
	}
	
	/** 初始化影子 */
	private void initShadow() {
		// Flying sprites get no shadow, so shadow stays null for them.
		if (aiType != AI_FLY) {
			TextureAtlas.AtlasRegion shadowRegion = MyRank.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(shadowRegion, this.getX(), this.getY(), 4, null, 0);
			// Centred origin so any scaling or rotation of the shadow pivots on its middle.
			shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}

	private void runShadow(MyMap map) {
		if (aiType != AI_FLY) {
			shadow.setX(this.getX());
			// Every child of the floor group is cast to MyPoolImage, and the shadow takes the Y of
			// the first floor whose screen span strictly contains its X; a floor at 400 with width
			// 200 on a map at -100 covers 300 to 500.
			GGroupEx g = map.getGroup(MyMap.G_FLOOR);
			SnapshotArray<Actor> children = g.getChildren();
			for (int j = 0; j < children.size; j++) {
				MyPoolImage floor = (MyPoolImage) children.get(j);
				float x = floor.getX() + map.getX();
				float w = floor.getArea(2);
				if (shadow.getX() > x && shadow.getX() < x + w) {
					shadow.setY(floor.getY());
					return;
				}
			}
			// No floor below means a gap, so the shadow is moved to -100.
			shadow.setY(-100);
		}
	}
	
	/** 移除跳跃动作 */
	private void removeJumpAction() {
		// Both are removed so a new jump or fall never runs alongside an old one that is still
		// changing Y.
		removeAction(downAction);
		removeAction(jumpAction);
	}

	/** 添加下落动作 */
	private void addDownAction() {
		removeJumpAction();
	
		Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
		// Positive Y moves down here: the fall adds 480 over 0.54 s, while toJump passes -180, and
		// runAI_land treats getY() > floor Y as landed.
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
		downAction = Actions.sequence(setJumpDown, jumpDown);
		this.addAction(downAction);
	}

	/** 添加向上跳跃动作 */
	private void addJumpAction(float h, float time) {
		removeJumpAction();
	
		Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action jumpUp = Actions.moveBy(0, h, time, Interpolation.sineOut);
		jumpAction = Actions.sequence(setJumpUp, jumpUp);
		this.addAction(jumpAction);
	}
	
	/**
	 * Wraps a state change as an action so it runs inside a sequence right before the move it
	 * belongs to, keeping the current pack.
	 */
	private Action changeAnimationAction(final String  animatoinName, final byte playMode, final boolean isFastMode) {
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyPetSprite pet = (MyPetSprite) actor;
				pet.changeAnimation(pet.getAnimationPack(), animatoinName, playMode, isFastMode);
				return true;
			}
		});
		return action;
	}

	/** 添加追焦动作 */
	private void addMoveToFocusAction() {
		// getActor() is null once the action has been removed, so a removed action is rebuilt
		// rather than the live one being added twice.
		if (moveToFocusAction == null || moveToFocusAction.getActor() == null) {
			Action setMove = changeAnimationAction(ST_MOVE, (byte) 2, false);
			// Steps right each frame by the scroll speed read at creation, capped at 8; a speed of
			// 12 gives 8 per frame.
			Action moveTo = Actions.repeat(-1, Actions.moveBy(Math.min(MyRank.curScorllSpeed, 8), 0, 0));
			moveToFocusAction = Actions.sequence(setMove, moveTo);
			// With no pool, removing the action does not recycle it, so the field's getActor check
			// stays valid.
			moveToFocusAction.setPool(null);
			this.addAction(moveToFocusAction);
		}
	}
	
	/** 移除追焦动作 */
	private void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}

	private Action check()
	{
		// Wrapped in repeat(-1) by the constructors, so this body runs once per act call.
		Action action = Actions.run(new Runnable() { 
			@Override
			public void run() {
				// Non-boss sprites and isBaoXiang sprites collect objects; a boss sprite does not.
				if (isRankBoss == false || isBaoXiang == true) {
					float offX = MyRank.rankMap.getX();
					hitObject_right(MyRank.rankMap.getGroup(MyMap.G_OBJECT), offX);
				}
				switch (aiType) {
				case AI_LAND:
					runAI_land();
					break;
					
				case AI_FLY:
					runAI_fly();
					break;
				}
				checkScreen();
			}
		});
		return action;
	}
	
	private void bossAttack() {
		// Particle and sprite name are chosen separately, so some bosses share a particle; an
		// unlisted id leaves bossKillParticle null.
		switch (bossId) {
		case 0:
			bossKillParticle = MyRank.bossskill033;
			bossKillName = "bossskill03";
			break;
		case 1:
			bossKillParticle = MyRank.bossskill088;
			bossKillName = "bossskill08";
			break;
		case 2:
			bossKillParticle = MyRank.bossskill077;
			bossKillName = "bossskill07";
			break;
		case 3:
			bossKillParticle = MyRank.bossskill055;
			bossKillName = "bossskill05";
			break;
		case 4:
			bossKillParticle = MyRank.bossskill066;
			bossKillName = "bossskill06";
			break;
		case 5:
			bossKillParticle = MyRank.bossskill022;
			bossKillName = "bossskill02";
			break;
		case 6:
			bossKillParticle = MyRank.bossskill044;
			bossKillName = "bossskill04";
			break;
		case 9:
			bossKillParticle = MyRank.bossskill011;
			bossKillName = "bossskill01";
			break;
		case 93:
			bossKillParticle = MyRank.bossskill066;
			bossKillName = "bossskill09";
			break;
		case 99:
			bossKillParticle = MyRank.bossskill044;
			bossKillName = "bossskill11";
			break;
		case 105:
			bossKillParticle = MyRank.bossskill022;
			bossKillName = "bossskill10";
			break;
		case 111:
			bossKillParticle = MyRank.bossskill011;
			bossKillName = "bossskill12";
			break;
		}
		final MyDelayAction delay1 = MyDelayAction.delay(3, .5f, 2);
		Action item = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyRank.isBossBeKill == false) {
					if (Math.random() > 1) {
						return true;
					}
					String itemName;
					// Items spawn only while the boss is alive; 60% of them are item8 and the rest
					// item9.
					if (Math.random() < 0.6) {
						itemName = "item8";
					} else {
						itemName = "item9";
					}
					
					GParticleSprite bossItem = MyRank.bossItem.create(0, 0, MyRank.group_particle1_stop);
					// Flag 16 sprite placed 150 right of the boss in map space, with runOverX
					// added, at a random height between the given bounds, carrying the item
					// particle.
					MyPoolSprite s = MyPoolSprite.getInstance(
							"mapObjects", itemName, getX() + 150 + MyRank.runOverX, 
							GTools.getRandom(100, 330), null, 16, bossItem);
					
					// The particle lives outside the map, so the map X is added to the sprite's
					// centre.
					bossItem.setPosition(s.getX() + s.getWidth() / 2 + MyRank.rankMap.getX(), s.getY() + s.getHeight() / 2);
					
					s.setCanEat(true);
					Action flying1 = Actions.moveBy(0, -50, .23f, Interpolation.sineOut);
					Action flying2 = Actions.moveBy(0, 50, .23f, Interpolation.sineIn);
					Action flying3 = Actions.moveBy(0, 50, .23f, Interpolation.sineOut);
					Action flying4 = Actions.moveBy(0, -50, .23f, Interpolation.sineIn);
					// The four moves net zero, bobbing by 50 every 0.92 s while drifting by scroll
					// speed minus 1.5 per frame.
					Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
					Action flyThingMove = Actions.repeat(-1, Actions.moveBy(MyRank.curScorllSpeed - 1.5f, 0, 0));
					s.addAction(Actions.parallel(flyThingMove, flying));
					
					MyRank.rankMap.getGroup(MyMap.G_OBJECT).addActor(s);
				}
				return true;
			}
		});
		MyDelayAction delay2 = MyDelayAction.delay(3, 2, 3);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (bossFangJiNeng != null) {
					bossFangJiNeng.free();
					bossFangJiNeng = null;
				}
				// Replaces any earlier particle; act then keeps this one under the sprite.
				bossFangJiNeng = MyRank.bossfangjineng.create(getX(), getY() - getHeight(), MyRank.group_particle1_stop);
				return true;
			}
		});
		Action delay3 = Actions.delay(0.5f);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyRank.isBossBeKill == false) {
					// With a random value of 3, Y 300 and height 100 this gives 48 + 140 - 300 +
					// 100 = -12.
					lenghtMoveY = (GTools.getRandom(1, 10) * 16) + 140 - getY() + getHeight();
					if (bossKill != null) {
						bossKill.free();
					}
					// The previous skill particle is freed before a new one is made at the boss
					// position.
					bossKill = bossKillParticle.create(getX(), getY(), MyRank.group_particle1_stop);
					// Flag 15 skill sprite placed 50 below the point one height under the boss,
					// and added to the UI group rather than the map.
					MyPoolSprite s = MyPoolSprite.getInstance(
							"mapObjects", bossKillName, getX(), 
							getY() - getHeight() - 50, null, 15, bossKill);
					bossKill.setPosition(s.getX() + s.getWidth() / 2 + MyRank.rankMap.getX(), s.getY() + s.getHeight() / 2);
					MyRank.group_UI.addActor(s);
				}
				return true;
			}
		});
		// The six steps repeat forever: wait, item, wait, particle, half-second pause, skill.
		Action repeat = Actions.repeat(-1, Actions.sequence(delay1, item, delay2, particle, delay3, go));
		this.addAction(repeat);
	}
	
	public void toJump() {
		addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME);
	}

	private void toFall() {
		addDownAction();
	}
	
	private void toMove() {
		removeJumpAction();
		// Clears jump moves and loops the move animation with play mode 2.
		changeAnimation(this.getAnimationPack(), ST_MOVE, (byte) 2, false);
	}
	
	private void runAI_fly() {
		if (isFly == false) {
			// Queued once: a one-second move to a fixed point, 670, 267 for a boss or 485, 217
			// otherwise, followed by bobbing of 50 forever.
			isFly = true;
			Action move1 = Actions.moveTo(485, 217, 1);
			Action move2 = Actions.moveTo(670, 267, 1);
			Action fly1 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineOut);
			Action fly2 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineIn);
			Action fly3 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineOut);
			Action fly4 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineIn);
			Action flying1 = Actions.repeat(-1, Actions.sequence(fly1, fly2, fly3, fly4));
			// Same four moves starting with the downward half, so a boss bobs in the opposite
			// phase to a pet.
			Action flying2 = Actions.repeat(-1, Actions.sequence(fly3, fly4, fly1, fly2));
			if (isRankBoss == true) {
				this.addAction(Actions.sequence(move2, flying2));
			} else {
				this.addAction(Actions.sequence(move1, flying1));
			}
		}
	}
	
	/** 根据地表AI开关 */
	private void runAI_land() {
		// An isBaoXiang sprite waits until MyRank.appearBaoXiang is set; every other sprite runs
		// the AI every time.
		if (MyRank.appearBaoXiang == true || isBaoXiang == false) {
			GGroupEx g = MyRank.rankMap.getGroup(MyMap.G_FLOOR);
			SnapshotArray<Actor> children = g.getChildren();
			for (int j = 0; j < children.size; j++) {
				MyPoolImage floor = (MyPoolImage) children.get(j);
				// Only floors with flag 0 or 8 count as ground.
				switch (floor.getFlag()) {
				case 0:
				case 8:
					float x2 = floor.getX() + MyRank.rankMap.getX();
					float y2 = floor.getY();
					float w2 = floor.getArea(2);
					// Box span against the floor's screen span; at X 500 with area offset 10 and
					// width 60 the box runs from 490 to 550.
					if (getX() - getArea(0) + getArea(2) >= x2 && getX()  - getArea(0) <= x2 + w2) {//角色x方向上遇到了地板
						
						if (getName().equals(ST_MOVE)) {	//普通状态
							setY(y2);
							return;
						}
						
						if (getName().equals(ST_JUMP_UP)) {	//向上跳的状态
							toFall();
							return;
						}
						
						if (getName().equals(ST_JUMP_DOWN) ) {	//掉落状态
							// Larger Y is lower here, so passing the floor top means landing: the
							// sprite switches to move and snaps to the floor.
							if (getY() > y2) {//落地了
								toMove();
								setY(y2);
							}	
							return;
						}
					}
					break;
				}
			}
			
			//x方向没有地板,起跳
			if (getName().equals(ST_MOVE) || getName().equals(ST_JUMP_DOWN)) {
				// With no floor under it, a moving or falling sprite jumps, which is how it
				// crosses gaps; a rising sprite keeps its current jump.
				toJump();
			}
		}
	}
	
	/** 检测居中 */
	private void checkScreen() {
		// Runs only while the level is not over and never for isBaoXiang sprites.
		if (MyRank.isRankOver == false && isBaoXiang == false) {
			float fouce;
			if (isRankBoss == true) {
				fouce = BOSSFOUCE_X;
			} else {
				fouce = PETFOUCE_X;
			}
			// Left of the focus X the sprite walks right; past it, the sprite is clamped back and
			// the walk stops; exactly at it nothing changes.
			if (this.getX() < fouce) {
				addMoveToFocusAction();
			} if (this.getX() > fouce) {
				this.setX(fouce);
				removeMoveToFocusAction();
			}
		}
	}
}
