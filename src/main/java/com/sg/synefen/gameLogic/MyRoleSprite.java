/*
 * Drives the running character: input calls such as toJump, toSquat, toGlide and toFly start
 * scene2d action sequences that move it and switch its animation, while a check action repeated
 * forever runs collision passes against the map's floor and object groups on every act. Each pass
 * builds the character's box from area plus its position and compares it with map children shifted
 * by the scroll offset, then lands, stops, bounces, scores, collects items or kills the character
 * according to the object's flag. Much state is shared through static fields of MyRank and MyData
 * (item timers, score, shield, invincibility), and isDead, isJump and checkAction are static here
 * too, so every instance shares them. In these coordinates a jump moves by a negative y and a fall
 * by +480, and checkScreen marks the character dead once y reaches 480 plus its box height. The
 * owner must call run each frame to advance the automatic animation changes and the ground shadow.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.animation.GAnimationManager.GAnimationCompleteListener;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

public class MyRoleSprite extends GSimpleAnimation {

	/**
	 * Animation names inside the current pack; getName() is compared against them to tell which
	 * state the character is in.
	 */
	public final static String ST_MOVE = "move";
	public final static String ST_ROLL = "roll";
	public final static String ST_SQUAT = "squat";
	public final static String ST_JUMP_UP = "jump_up";
	public final static String ST_JUMP_DOWN = "jump_down";
	public final static String ST_JUMP2_UP = "jump2_up";
	public final static String ST_JUMP2_DOWN = "jump2_down";
	/**
	 * The third and fourth jump constants hold the same strings as the second jump, so every
	 * getName() test against ST_JUMP2_UP or ST_JUMP2_DOWN also matches a third or fourth jump.
	 */
	public final static String ST_JUMP3_UP = "jump2_up";
	public final static String ST_JUMP3_DOWN = "jump2_down";
	public final static String ST_JUMP4_UP = "jump2_up";
	public final static String ST_JUMP4_DOWN = "jump2_down";
	public final static String ST_FLY = "fly";
	public final static String ST_GLIDE = "glide";
	public final static String ST_DEAD = "dead";

	/**
	 * Motion tuning: heights are y offsets for moveBy or moveTo and times are in seconds. Negative
	 * heights move the character up and JUMPDOWN_HEIGHT moves it 480 down, which is longer than
	 * any fall needs because landing cancels the action first.
	 */
	private final static int FLY_HEIGHT = 175;
	private final static float FLYTO_TIME = 0.15f;
	private final static int JUMPUP_HEIGHT = -138;
	private final static float JUMPUP_TIME = 0.265f;
	private final static int JUMPUP2_HEIGHT = -81;
	private final static float JUMPUP2_TIME = 0.21f;
	private final static int JUMPUP3_HEIGHT = -65;
	private final static float JUMPUP3_TIME = 0.25f;
	private final static int JUMPDOWN_HEIGHT = 480;
	private final static float JUMPDOWN_TIME = 0.55f;
	private final static float JUMPDOWN_TIME2 = 0.58f;
	private final static int TREAD_HEIGHT = -75;
	private final static float TREAD_TIME = 0.166f;
	private final static int DIAMONDS_HEIGHY = -50;
	private final static float DIAMONDS_TIME = 0.166f;
	
	private final static float SPRING_TIME = 0.32f;
	private final static float SPRINGDOWN_TIME = 0.7f;
	private final static int SPRING_HEIGHT = -170;
	
	/**
	 * Static, so it is shared by every role instance. It is true from the start of a jump until
	 * the jump's apex runnable clears it, and while it is true addJumpAction ignores new requests
	 * and fall() skips starting a fall.
	 */
	private static boolean isJump = false;
	/**
	 * Static death flag read by getDead(), which is static too; the constructor resets it to
	 * false.
	 */
	private static boolean isDead = false;
	public static boolean canFly = false;

	/**
	 * Set by animationCompleteListener and cleared by changeAnimation, so it only ever refers to
	 * the animation that is currently playing.
	 */
	private boolean animationComplete;
	
	private boolean pause;

	/**
	 * Collision box as {offsetX, offsetY, width, height}, relative to the actor's position; every
	 * hit test adds getX()/getY() to the first two entries.
	 */
	private float[] area;
	public MyImage shadow;
	private boolean isDrawShadow = true;
	/**
	 * Registered again on every changeAnimation, because each new animation needs the listener set
	 * for completion to be reported.
	 */
	GAnimationCompleteListener animationCompleteListener = new GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};
	
	/**
	 * Target of the chest flight in the flag-100 branch; they are fields so that the particle
	 * runnable, which runs after the move ends, reads the values chosen at the time of the hit.
	 */
	private float ox = 0;
	private float oy = 0;
	
	/**
	 * Handles to the motion sequences currently running, kept so removeJumpAction can cancel any
	 * of them before a new motion starts.
	 */
	private Action downAction;
	private Action jumpAction;
	private Action jump2Action;
	private Action jump3Action;
	private Action jump4Action;
	private Action moveToFocusAction;
	/**
	 * Set when the head strikes a spike from below; the next toJump call only clears it, and
	 * addDownAction uses a linear, slower fall while it is set.
	 */
	boolean isHitDiamnbds = false;
	public boolean isFly = false;
	public boolean isSquatDown = false;
	/**
	 * Each extra jump may be used once per airtime; land() clears both flags.
	 */
	boolean hasJump3 = false;
	private boolean hasJump4 = false;
	private boolean isBegin;// 剧情模式开场的靠近动作已延迟过
	private Action flyAction;
	/**
	 * Built once at construction from MyRank.rankMap, so the map must exist before a role is
	 * created; the collision passes walk the floor group first, then the object group.
	 */
	private GGroupEx[] group = { MyRank.rankMap.getGroup(MyMap.G_FLOOR), MyRank.rankMap.getGroup(MyMap.G_OBJECT) };
	/** 金币连特殊处理 **/
	private GGroupEx bonusGroup;
	/**
	 * Coin-chain tracking: these record which coin lump the last coin came from, how many of its
	 * coins have been taken, and how many of those were changed coins.
	 */
	private String lastCoinlumpName;
	private int tempCoinLumpIndex;
	private int bonusIndex;
	private int isChangeGold;
	/** 检查角色当前状态action **/
	private static Action checkAction;
	
	/**
	 * Optional particle that follows the character; act positions it per animation and free()
	 * releases it.
	 */
	private GParticleSprite roleParticle;
	

	/**
	 * Sets the default box, resets the shared death flag, optionally creates the shadow and starts
	 * the per-frame collision check.
	 */
	public MyRoleSprite(String animationPack, String animationName, boolean isDrawShadow, GParticleSprite actor) {
		super(animationPack, animationName);
		// The box spans 40 wide and 72 tall, starting 20 left of and 72 above the actor's
		// position, so the position is the bottom centre of the box.
		setArea(-20, -72, 40, 72);
		setDead(false);
		setIsDrawShadow(isDrawShadow);
		if (getIsDrawShadow()) {
			initShadow();
		}
		// The forever-repeating check action is stored in the static checkAction before being
		// added, so later code can reach it through getCheckAction; a newer role replaces the
		// stored handle.
		setAction(Actions.repeat(RepeatAction.FOREVER, check()));
		addAction(checkAction);
		roleParticle=actor;
	}

	/**
	 * A null array gives a box at offset 0,0 with the actor's current width and height; otherwise
	 * the first four entries are used in order.
	 */
	public void setArea(float[] area) {
		if (area == null) {
			setArea(0, 0, getWidth(), getHeight());
		} else {
			setArea(area[0], area[1], area[2], area[3]);
		}
	}

	public boolean isPause() {
		return pause;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setArea(float offsetX, float offsetY, float width, float height) {
		area = new float[] { offsetX, offsetY, width, height };
	}

	public float[] getArea() {
		return area;
	}

	/**
	 * Index 0 and 1 are the offsets, 2 the width, 3 the height.
	 */
	public float getArea(int index) {
		return area[index];
	}

	public void setAnimationComplete(boolean b) {
		animationComplete = b;
	}

	public boolean getAnimationComplete() {
		return animationComplete;
	}

	/**
	 * Every animation switch registers the completion listener again and clears the flag, so
	 * getAnimationComplete() is false until the new animation finishes.
	 */
	@Override
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		super.changeAnimation(animationPack, animationName, playMode, isFastMode);
		setCompleteListener(animationCompleteListener);
		animationComplete = false;
	}

	@Override
	public void act(float delta) {
		// Freezes the frame while dead or paused and resumes from the current frame otherwise;
		// this runs every act, before the actions advance.
		if (getDead() || isPause()) {
			stopAnimation(0);
		} else {
			resumeAnimation(getAnimationFrameIndex());
		}
		
		// The attached particle is moved only while the rank is running; its offset depends on
		// whether its name is "vehicle2", whether the big item is active, and the current
		// animation state.
		if(roleParticle!=null && MyRank.rankStatus==MyRank.ST_RUN){
			
			// Hidden during the second-jump rise, which because of the shared strings also covers
			// the third and fourth jumps.
			if(this.getName().equals(ST_JUMP2_UP)){
				roleParticle.setVisible(false);
			}else{
				roleParticle.setVisible(true);
			}
			
			// A particle without a name is left where it is; only its visibility is updated.
			if(roleParticle.getName()!=null){
				if(roleParticle.getName().equals("vehicle2")){
					// The big-item branch uses larger offsets. For example, with "vehicle2" and
					// big active, the squat state puts the particle at -82,-76 and any non-squat,
					// non-fly state at -78,-126.
					if(MyRank.itemTime_big>0){
						if(this.getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-82, -76);
						}else if(this.getName().equals(ST_FLY)){
							roleParticle.setPosition(-70, -130);
						}else{
							roleParticle.setPosition(-78, -126);
						}
					}else{
						if(this.getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-57, -51);
						}else if(this.getName().equals(ST_FLY)){
							roleParticle.setPosition(-48, -80);
						}else if(this.getName().equals(ST_JUMP_UP)){
							roleParticle.setPosition(-56, -71);
						}else if(this.getName().equals(ST_JUMP_DOWN) || this.getName().equals(ST_JUMP2_DOWN)){
							roleParticle.setPosition(-55, -67);
						}else if(this.getName().equals(ST_FLY)){
							roleParticle.setPosition(-50, -81);
						}else{
							roleParticle.setPosition(-52, -76);
						}
					}
				}else{
					if(MyRank.itemTime_big>0){
						if(this.getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-35, -30);
						}else if(this.getName().equals(ST_FLY)){
							roleParticle.setPosition(-75, -40);
						}else{
							roleParticle.setPosition(-72, -31);
						}
					}else{
						if(this.getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-27, -18);
						}else if(this.getName().equals(ST_FLY)){
							roleParticle.setPosition(-47, -25);
						}else if(this.getName().equals(ST_JUMP_UP)||this.getName().equals(ST_JUMP_DOWN)||this.getName().equals(ST_JUMP2_DOWN)){
							roleParticle.setPosition(-43, -11);
						}else{
							roleParticle.setPosition(-45, -20);
						}
					}
				}
			}
			
		}
		
		super.act(delta);
	}
	
	/**
	 * Removes all actions, detaches the actor, then frees the particle and drops the reference so
	 * later act calls skip it.
	 */
	public void free(){
		clear();
		remove();
		if(roleParticle!=null) {
			roleParticle.free();
			roleParticle = null;
		}
	}

	/**
	 * In debug mode, outlines the main box (green) and the three probe boxes used by the collision
	 * passes: right (orange), down (blue) and top (red).
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (GMain.isDebug) {
			GShapeTools.drawRectangle(batch, Color.GREEN, getX() + area[0], getY() + area[1], area[2], area[3], false);

			/** 右边 **/
			float roleW = Math.min(getArea(2), 80);
			/** 角色碰撞区域宽度 **/
			float x = getX() + getArea(0) + getArea(2) - roleW;
			// The right probe keeps the box's right edge but caps its width at 80, so a box 120
			// wide gives an orange rectangle 80 wide starting 40 in from the left edge.
			float y = getY() + getArea(1);
			float w = roleW;
			float h = getArea(3) - 5;
			GShapeTools.drawRectangle(batch, Color.ORANGE, x, y, w, h, false);

			/** 下边 **/
			x = getX() + getArea(0);
			y = getY() + getArea(1) + 5;
			w = getArea(2) - 5;
			h = getArea(3) - 5;
			GShapeTools.drawRectangle(batch, Color.BLUE, x, y, w, h, false);

			/** 上边 **/
			x = getX() + getArea(0);
			y = getY() + getArea(1);
			w = getArea(2) - 15;
			// With the default 40x72 box the top strip is min(72/5, 5) = 5 tall and 25 wide.
			h = Math.min(getArea(3) / 5, 5);
			GShapeTools.drawRectangle(batch, Color.RED, x, y, w, h, false);

		}

	}

	/**
	 * Writes the shared static flag, so it affects every role instance and every static getDead()
	 * caller.
	 */
	public void setDead(boolean b) {
		isDead = b;
	}

	public static boolean getDead() {
		return isDead;
	}

	public void setIsDrawShadow(boolean b) {
		isDrawShadow = b;
	}

	public boolean getIsDrawShadow() {
		return isDrawShadow;
	}

	/**
	 * Called from run: a finished second-jump rise switches to the falling animation unless
	 * MyRank.glidePressedIndex is above zero, and a finished roll returns to running in play mode
	 * 2.
	 */
	private void autoChangeAnimation() {
		if (getName().equals(ST_JUMP2_UP)) {
			if (getAnimationComplete()) {
				if (MyRank.glidePressedIndex <= 0) {
					changeAnimation(getAnimationPack(), ST_JUMP2_DOWN, (byte) 0, false);
				}
			}
		} else if (getName().equals(ST_ROLL)) {
			if (getAnimationComplete()) {
				changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
			}
		}
	}

	/**
	 * Jump input: it chooses between a first, second, third or fourth jump from the current state,
	 * and does nothing while dead.
	 */
	public void toJump() {
		if (getDead() == true) {
			return;
		}
		// During rush, or right after a spike hit from below, the press only clears the spike flag
		// and no jump starts.
		if (MyRank.itemTime_rush > 0 || isHitDiamnbds) {
			isHitDiamnbds = false;
		} else {
			// The ceiling probe uses the right half of the box; a hanging obstacle above blocks
			// every kind of jump.
			if (canJumpUp(MyRank.rankMap.getGroup(MyMap.G_FLOOR), MyRank.rankMap.getX(), false)) {
				if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
					// A squat that started as a fall (isSquatDown) jumps with the second-jump
					// motion rather than the ground jump.
					if (isSquatDown) {
						addJump2Action();
					} else {
						addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME, false);
					}
				} else if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP_DOWN)) {
					addJump2Action();
				} else {
					// The fourth-jump branch is reached only when triple jump is unavailable or
					// the third jump is already used this airtime; both still require the
					// second-jump state.
					if (MyData.gameData.isCanJumpThice() && !hasJump3) {
						if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
							addJump3Action();
						}
					} else if (MyData.gameData.isCanJumpFour() && !hasJump4) {
						if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
							addJump4Action();
						}
					}
				}
			}
		}
	}

	/**
	 * Squatting is refused while dead, during rush, or while flying, and starts only from the run
	 * or roll states.
	 */
	public void toSquat() {
		if (getDead() || MyRank.itemTime_rush > 0 || getName().equals(ST_FLY)) {
			return;
		}
		if (getName().equals(ST_MOVE) || getName().equals(ST_ROLL)) {
			changeAnimation(getAnimationPack(), ST_SQUAT, (byte) 2, false);
		}
	}

	/**
	 * Gliding starts from a completed second-jump rise or from the second-jump fall; it cancels
	 * the falling motion and then sinks the character by 0.5 per call.
	 */
	public void toGlide() {
		if (getDead()||MyRank.itemTime_rush>0) {
			return;
		}
		if (getName().equals(ST_JUMP2_UP) && getAnimationComplete() || getName().equals(ST_JUMP2_DOWN)) {
			removeJumpAction();
			addAction(changeAnimationAction(ST_GLIDE, (byte) 0, false));
			// The position nudge applies each time this is called, so descent speed depends on how
			// often the caller invokes toGlide.
			setPosition(getX(), getY() + 0.5f);
		} else if (getName().equals(ST_GLIDE)) {
			setPosition(getX(), getY() + 0.5f);
		}
	}

	/**
	 * Cancels any running motion and starts a 480-unit fall over 0.55 s with circleIn easing;
	 * hitObject_down's landing or checkScreen's death limit ends it.
	 */
	public void toDown() {
		if (getDead()) {
			return;
		}
		removeJumpAction();
		Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
		glideDownAction = Actions.sequence(setJumpDown, jumpDown);
		addAction(glideDownAction);
	}

	private Action glideDownAction;

	/**
	 * Standing up from a squat needs the full-width ceiling probe to be clear; isSquatDown is
	 * cleared only when the switch happens.
	 */
	public void toMove() {
		if (getDead() || MyRank.itemTime_rush > 0) {
			return;
		}
		if (getName().equals(ST_SQUAT) && canJumpUp(MyRank.rankMap.getGroup(MyMap.G_FLOOR), MyRank.rankMap.getX(), true)) {
			changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
			isSquatDown = false;
		}
	}
  
	/**
	 * Cancels other motion and starts the fly sequence; flyEnd reverses it.
	 */
	public void toFly(){
		if(getDead()){
			return;
		}
		removeJumpAction();
		addFlyAction();
	}
	
	public void flyEnd(){
		removeFlyAction();
	} 
	
	/**
	 * Animation auto-switching runs only while alive, but the shadow keeps following the character
	 * even when dead.
	 */
	public void run(MyMap map) {
		if (!getDead()) {
			autoChangeAnimation();
		}
		runShadow(map);
	}

	/**
	 * Called at the end of hitObject_down when nothing was landed on: a pending jump flag is used
	 * up instead of starting a fall, and falls begin only from the run, squat and roll states.
	 */
	private void fall() {
		if (isJump) {
			isJump = false;
		} else {
			if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
				addDownAction();
			}
		}
	}

	/**
	 * Called on touching a floor; it resets glide and extra-jump allowances, then chooses the
	 * landing reaction from the animation in use when the character touched down.
	 */
	private void land() {
		MyRank.glideOneTime = true;
		hasJump3 = false;
		hasJump4 = false;
		if (getName().equals(ST_JUMP_DOWN)) {
			// A jump that has just begun (isJump still set) keeps its rising motion instead of
			// being turned into a landing.
			if (isJump) {
				return;
			}
			changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
			if (!MyData.gameData.isFluency()) {
				MyRank.particle_moveFog.create(getX()+MyRank.runOverX, getY(), MyRank.group_move);
			}
			removeJumpAction();
			// With the big item active and no invincibility, a landing shakes the floors and plays
			// the heavier landing sound.
			if (MyRank.itemTime_big > 0 && MyRank.invincibleTime<=0) {
				floorFloating();
			}
			if (MyRank.itemTime_big > 0 && MyRank.invincibleTime<=0) {
				GSound.playSound("r_landing_big.ogg");
			} else {
				GSound.playSound("r_landing.ogg");
			}
		} else if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_GLIDE)) {
			// A landing from the second-jump fall or a glide goes into a roll, and the roll
			// returns to running through autoChangeAnimation when it finishes.
			removeJumpAction();
			changeAnimation(getAnimationPack(), ST_ROLL, (byte) 0, false);
			MyRank.particle_moveFog.create(getX()+MyRank.runOverX, getY(), MyRank.group_move);
			if (MyRank.itemTime_big > 0 && MyRank.invincibleTime<=0) {
				floorFloating();
			}
			if (MyRank.itemTime_big > 0 && MyRank.invincibleTime <= 0) {
				GSound.playSound("r_landing_big.ogg");
			} else {
				GSound.playSound("r_landing.ogg");
			}
		} else if (getName().equals(ST_SQUAT)) {
			// A squat that was falling (addDownAction set isSquatDown) has its fall stopped here.
			if (isSquatDown) {
				removeAction(downAction);
			}
		}
		// Cleared for every landing except a first-jump landing that returned early above.
		isSquatDown = false;
		isJump = false;
	}

	/**
	 * 可跳跃检测:先检查地图的物体
	 * 
	 * @param toMove
	 *            趴下是否站起
	 */
	private boolean canJumpUp(GGroupEx group, float offX, boolean toMove) {
		// A missing group, or an active big item, always allows the move; only objects flagged
		// D_HANG can block.
		if (group == null || MyRank.itemTime_big > 0) {
			return true;
		}

		// The probe is the character's box shifted 30 up, so it tests the space just above the
		// head.
		float x1 = getX() + getArea(0);
		float y1 = getY() + getArea(1)-30;
		float w1 = getArea(2);
		float h1 = getArea(3);

		// For a jump (toMove false) only the right half of the box is tested: with the default
		// box, x starts at getX() and the width is 20.
		if (!toMove) {
			x1 = getX() + getArea(0) + getArea(2) / 2;
			w1 = getArea(2) / 2;
		}

		// Only MyPoolImage children are considered; sprites never block a jump.
		SnapshotArray<Actor> children = group.getChildren();
		for (int i = 0; i < children.size; i++) {
			if (children.get(i).getClass() == MyPoolImage.class) {
				MyPoolImage obj = (MyPoolImage) children.get(i);
				int flag = obj.getFlag();
				float x2;
				float y2;
				float w2;
				float h2;
				switch (flag) {
				case MyMap.D_HANG:
					x2 = obj.getX() + offX;
					y2 = obj.getY();
					w2 = obj.getArea(2);
					h2 = obj.getArea(3);
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						return false;
					}
					break;
				default:
					break;
				}
			}
		}
		return true;
	}

	/**
	 * Scratch box for the current test, adjusted per pack by setTemp; each case assigns the fields
	 * it reads before calling setTemp, because setTemp adds to them.
	 */
	private float tempW;
	private float tempX;
	private float tempY;
	private float tempH;

	/**
	 * Forward collision pass: children at screen x 424 or beyond are skipped, and the rest are
	 * resolved by type and flag, blocking, destroying, collecting or killing. Several branches
	 * return after one hit, so at most one such collision is handled per tick.
	 */
	private void hitObject_right(GGroupEx[] group, float offX) {
		if (group == null) {
			return;
		}
		for (int i = 0; i < group.length; i++) {
			if (group[i] == null) {
				continue;
			}
			SnapshotArray<Actor> children = group[i].getChildren();
			for (int j = 0; j < children.size; j++) {
				// offX turns map coordinates into screen coordinates; the check action passes
				// -runOverX minus the current scroll speed.
				if (children.get(j).getX()+offX>=424){
					continue;
				}
                 
				// The box is recomputed for every child because earlier children may have moved
				// the character with setX or setPosition.
				float x1 = getX() + getArea(0);
				float y1 = getY() + getArea(1);
				float w1 = getArea(2);
				float h1 = getArea(3)-5;
				
				
				float x2, y2, w2, h2;
				if (children.get(j).getClass() == MyPoolImage.class) {
					MyPoolImage obj = (MyPoolImage) children.get(j);
					int flag = obj.getFlag();
					x2 = obj.getX() + offX;
					y2 = obj.getY();
					w2 = obj.getArea(2);
					h2 = obj.getArea(3);
					switch (flag) {
					case MyMap.D_FLOOR:
						// Only the width is widened per pack here; tempX, tempY and tempH may hold
						// values left from earlier cases and are not read in this branch.
						tempW = w1;
						setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
						if (this.getName().equals(ST_JUMP2_DOWN) || this.getName().equals(ST_JUMP_DOWN)) { 
							if (MyRank.itemTime_big > 0) {
								h1-=30;
							} else {
								h1-=10;
							}
						}
						// During the death-fly phase or rush, floors never push the character
						// back.
						if (MyRank.isDeathFlyTime || MyRank.itemTime_rush > 0) {
							continue;
						}
						// On contact the character is moved left so the right edge of its widened
						// box sits on the floor's left edge: new x = floorX - tempW - area[0].
						if (GTools.hit(x1, y1, tempW, h1-10, x2, y2, w2, h2)) {
							float correctX = obj.getX() + offX -tempW-getArea(0);
							setX(correctX);
						}
						break;
					case MyMap.D_HANG:
						// With big or rush active the hanging obstacle is destroyed (with
						// particles unless fluency mode is on); otherwise it acts as a wall like a
						// floor.
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
							if (MyRank.itemTime_big > 0||MyRank.itemTime_rush>0) {
								if (MyRank.itemTime_rush<=0) {
									// Big without rush knocks the character back 10, but never
									// left of x = 120.
									setPosition(Math.max(getX()-10, 120), getY());
								}

								if (!MyData.gameData.isFluency()) {
									MyRank.particle_tread.create(obj.getX() + MyRank.rankMap.getX()+MyRank.runOverX, obj.getY() + obj.getArea(3) / 4, MyRank.group_move);
									MyRank.particle_tread.create(obj.getX() + MyRank.rankMap.getX()+MyRank.runOverX, obj.getY() + obj.getArea(3) / 2, MyRank.group_move);
									MyRank.particle_tread.create(obj.getX() + MyRank.rankMap.getX()+MyRank.runOverX, obj.getY() + obj.getArea(3) / 4*3, MyRank.group_move);
								}
								obj.remove();
								obj.clear();
								// The child was removed from the list being walked, so the index
								// steps back to avoid skipping the next child.
								j--;
								GSound.playSound("r_monster_break.ogg");
							} else {
								float correctX = obj.getX() + offX -getArea(2)-getArea(0);
								setX(correctX);
							}
						}
						break;
					// On contact, the head and head-base actors from the map fly 400 left and 300
					// up over 3 s while spinning -720 degrees and shrinking to 0.1, and the object
					// is freed.
					case 99:
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
							Action moveby1 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
							Action roll1 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
							Action moveby2 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
							Action roll2 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
							Action scale1 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
							Action scale2 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
							Action par1 = Actions.parallel(moveby1, roll1, scale1);
							Action par2 = Actions.parallel(moveby2, roll2, scale2);
							MyRank.rankMap.getRoleHead().addAction(par1);
							MyRank.rankMap.getRoleHeadbase().addAction(par2);
							obj.free();
							i--;
						}
						break;
					case 100:
						// On contact, the chest actor moves into the UI group, with its x
						// corrected by runOverX, and flies to a slot chosen by the highest chest
						// count that is set.
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
							MyRank.rankMap.getBaoXiang().setPosition(MyRank.rankMap.getBaoXiang().getX()-MyRank.runOverX, MyRank.rankMap.getBaoXiang().getY());
							MyRank.group_UI.addActor(MyRank.rankMap.getBaoXiang());
							// Slots: three chests target 721,12 and hide the pointer sprite, two
							// target 641,12, and one targets 558,18; the pointer moves to the
							// centre of the next slot.
							if (MyRank.rankMap.isAddBaoXiang3()) {
								ox=721;
								oy=12;
								MyRank.bxJianTou1.setVisible(true);
								MyRank.bxJianTou2.setVisible(true);
								MyRank.bxJianTou3.setVisible(true);
								MyRank.jianTouSprite.setVisible(false);
							} else if(MyRank.rankMap.isAddBaoXiang2()){
								ox=641;
								oy=12;
								MyRank.bxJianTou1.setVisible(true);
								MyRank.bxJianTou2.setVisible(true);
								MyRank.bxJianTou3.setVisible(false);
								MyRank.jianTouSprite.setPosition(MyRank.bxJianTou3.getX()+MyRank.bxJianTou3.getWidth()/2, MyRank.bxJianTou3.getY()+MyRank.bxJianTou3.getHeight()/2);
							} else if(MyRank.rankMap.isAddBaoXiang1()){
								ox=558;
								oy=18;
								MyRank.bxJianTou1.setVisible(true);
								MyRank.bxJianTou2.setVisible(false);
								MyRank.bxJianTou3.setVisible(true);
								MyRank.jianTouSprite.setPosition(MyRank.bxJianTou2.getX()+MyRank.bxJianTou2.getWidth()/2, MyRank.bxJianTou2.getY()+MyRank.bxJianTou2.getHeight()/2);
							}
							// The move and the scale to 0.296 run together for 0.3 s; the particle
							// burst fires only after both finish.
							Action moveTo = Actions.moveTo(ox, oy, 0.3f, Interpolation.sineIn);
							Action scale = Actions.scaleTo(0.296f, 0.296f, 0.3f, Interpolation.sineIn);
							Action p = GSimpleAction.simpleAction(new GActInterface() {
								
								@Override
								public boolean run(float delta, Actor actor) {
									MyRank.ui_BaoXiang.create(ox+20, oy+18, MyRank.group_particle1_stop);
									return true;
								}
							});
							MyRank.rankMap.getBaoXiang().addAction(Actions.sequence(Actions.parallel(moveTo, scale), p));
							obj.free();
							MyRank.baoXiangNum++;
							i--;
						}

						break;
					default:
						break;
					}

				} else if (children.get(j).getClass() == MyPoolSprite.class) {
					MyPoolSprite s = (MyPoolSprite) children.get(j);
					int flag = s.getFlag();
					float x, y, w, h;
					switch (flag) {
					case MyMap.D_COIN: // 金币
					case MyMap.D_FLYCOIN: // 特殊金币
					    // Coin pickup uses a box enlarged per pack, for example {-30,-20,60,20}
					    // for the vehicle1 packs, which grows a 40x72 box to 100x92.
					    this.tempX=x1;
						this.tempY=y1;
						this.tempW=w1;
						this.tempH=h1;
						setTemp(new float[] { -20, -20, 40, 20 }, new float[] { -30, -20, 60, 20 }, new float[] { -40, -30, 80, 30 }, new float[] { -50, -50, 110, 50 }, new float[] { -50, -50, 110, 50 });
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY() + s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						// While big or rush is active the pickup box also reaches 20 higher.
						if (GTools.hit(tempX, MyRank.itemTime_big > 0||MyRank.itemTime_rush>0 ? tempY-20 : tempY, tempW, MyRank.itemTime_big > 0||MyRank.itemTime_rush>0? tempH+20 : tempH, x2, y2, w2, h2)) {
							if (s.getFlag() == MyMap.D_COIN) {
								// Moving to a different lump resets the chain counters, so a chain
								// bonus needs every coin of one lump in sequence.
								if (lastCoinlumpName != null && s.getCoinLumpIndex() != tempCoinLumpIndex) {
									bonusIndex = 0;
									isChangeGold = 0;
								}
								lastCoinlumpName = s.getCoinLumpName();
								tempCoinLumpIndex = s.getCoinLumpIndex();
								bonusIndex++;
								if (s.isChange()) {
									isChangeGold++;
								}
								// The chain completes when the count equals the lump's coin total
								// from MyData.coinLumpData.
								if (bonusIndex == MyData.coinLumpData.get(s.getCoinLumpName()).coinData.length) {
									// Changed coins raise the bonus: 4 changed out of 10 gives f =
									// 1.4, so a lump score of 7 yields (int)(9.8) = 9.
									float f = 1 + (float) isChangeGold / (float) bonusIndex;
									int addBonusNum = (int) (MyData.coinLumpData.get(s.getCoinLumpName()).score * f);
									if (addBonusNum > 6 && addBonusNum < 10) {
										// Two separate random draws: the first sound plays 40% of
										// the time, the second 60% x 60% = 36%, the third 24%.
										// Bonuses of 6 or less play no voice.
										if (Math.random() > 0.6) {
											GSound.playSound("nice.ogg");
										} else if (Math.random() > 0.4) {
											GSound.playSound("cool.ogg");
										} else {
											GSound.playSound("zan.ogg");
										}
									} else if (addBonusNum > 9) {
										if (Math.random() > 0.6) {
											GSound.playSound("haobang.ogg");
										} else if (Math.random() > 0.4) {
											GSound.playSound("chaozan.ogg");
										} else {
											GSound.playSound("shuaidaile.ogg");
										}
									}
									// Mount id 2, when a mount is taken, doubles the chain bonus
									// added to the score, on top of the bonus multiple.
									int isUseLion = 1;
									if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 2) {
										isUseLion = 2;
									}
									addBonus(addBonusNum);
									bonusIndex = 0;
									if (MyData.gameData.isBouns()) {
										MyRank.score += MyData.gameData.getBounsMultiple() * addBonusNum * isUseLion;
									} else {
										MyRank.score += addBonusNum * isUseLion;
									}
								}
							}
							// Particle x adds runOverX, which converts the screen position back
							// into the move group's coordinates.
							float px = s.getX() + offX+MyRank.runOverX;
							float py = s.getY();
							if (!MyData.gameData.isFluency() ) {
								MyRank.particle_coinDisappear.create(px, py, MyRank.group_move);
							}
							// Power is collected only on map type 0.
							if (MyRank.mapType == 0) {
								MyRank.power++;
							}
							// Ordinary coins add their score at once, play a sound by score value
							// 1 to 6 (any other value uses the pet sound), and update tasks:
							// scores above 9 count for task 2, scores 3 or 6 for tasks 1 and 12.
							if (s.getFlag() != MyMap.D_FLYCOIN) {
								MyRank.score += s.getScore();
								if (s.getScore() == 1) {
									GSound.playSound("r_get_star_01.ogg");
								} else if (s.getScore() == 2) {
									GSound.playSound("r_get_star_02.ogg");
								} else if (s.getScore() == 3) {
									GSound.playSound("r_get_star_03.ogg");
								} else if (s.getScore() == 4) {
									GSound.playSound("r_get_star_04.ogg");
								} else if (s.getScore() == 5) {
									GSound.playSound("r_get_star_05.ogg");
								} else if (s.getScore() == 6) {
									GSound.playSound("r_get_star_06.ogg");
								} else {
									GSound.playSound("r_get_star_pet.ogg");
								}
								if (s.getScore() > 9) {
									judgeTask(2);
								} else if (s.getScore() == 3 || s.getScore() == 6) {
									judgeTask(1);
									judgeTask(12);
								}
								s.free();
								j--;
							} else if (s.getFlag() == MyMap.D_FLYCOIN) {
								// Flying coins can be eaten only once isCanEat is true; their
								// score goes through addScoreNumber with the fly-coin multiplier.
								if (s.isCanEat()) {
									addScoreNumber(s,offX);
									GSound.playSound("r_get_flystar.ogg");
									judgeTask(3);
									s.free();
									j--;
									MyRank.starCatcherNum++;
								}
							}
						}
						break;
					case MyMap.D_ENEMY: // 怪物
					    // Enemy hits widen the box by 10, 20 or 30 for the first three pack groups
					    // and leave the lion and baozi groups unchanged.
					    this.tempW=w1;
						setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 0, 0 }, new float[] { 0, 0, 0, 0 });
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						// Any hit is ignored while invincibility time remains; the box is 13
						// shorter than h1.
						if (GTools.hit(x1, y1, tempW, h1-13, x, y, w, h) && MyRank.invincibleTime <= 0) {
							// No big item and no shield kills the character; a shield is used up,
							// destroys the enemy and grants 2.5 s of invincibility; big destroys
							// the enemy and knocks the character back. Each outcome ends the pass.
							if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
								setDead(true);
								return;
							} else if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
								if (!MyData.gameData.isFluency()) {
									MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
								}
								MyRank.flyThing(s, 760);
								addScoreNumber(s,offX);
								s.free();
								j--;
								judgeTask(4);
								MyRank.item_isShield = false;
								MyRank.invincibleTime = 2.5f;
								GSound.playSound("r_monster_break.ogg");
								return;
							}
							// Rush skips the 10-unit knockback; the minimum x is 120.
							if (MyRank.itemTime_rush<=0) {
								setPosition(Math.max(getX()-10, 120), getY());
							}
							if (!MyData.gameData.isFluency() ) {
								MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
							}
							MyRank.flyThing(s, 760);
							addScoreNumber(s,offX);
							s.free();
							j--;
							judgeTask(4);
							GSound.playSound("r_monster_break.ogg");
							return;
						}
						break;
					case MyMap.D_BOSS: // 光影战士
						// During rush the whole forward pass stops here, so boss sprites also stop
						// checks for any children after them.
						if (MyRank.itemTime_rush > 0) {
							return;
						}
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						// The boss box drops the first 15 units of width; with big active it
						// reaches 30 higher with full height, otherwise it is 30 shorter.
						if (GTools.hit(x1 + 15, MyRank.itemTime_big > 0? y1 - 30 : y1, w1 - 15, MyRank.itemTime_big > 0 ? h1 : h1 - 30, x, y, w, h)) {
							if (MyRank.invincibleTime > 0) {
								return;
							}
							if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
								setDead(true);
								return;
							} else if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
								if (!MyData.gameData.isFluency()) {
									MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
								}
								judgeTask(4);
								s.free();
								j--;
								GSound.playSound("r_monster_break.ogg");
								MyRank.item_isShield = false;
								MyRank.invincibleTime = 2.5f;
								return;
							}
							if (MyRank.itemTime_rush<=0) {
								setPosition(Math.max(getX()-10, 120), getY());
							}
							if (!MyData.gameData.isFluency() ) {
								MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
							}
							s.free();
							judgeTask(4);
							j--;
							GSound.playSound("r_monster_break.ogg");
							return;
						}
						break;
					case MyMap.D_TRAP:
						// Traps react in the same way as enemies, but give no score and update no
						// task.
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						// Once a trap is within 400 of the character, its animation advances from
						// the name ending in 0 to the one ending in 1, then to the one ending in 2
						// when that finishes; for example a name "p0" becomes "p1", then "p2".
						if (x <= getX() + 400) {
							String animationName = s.getName();
							String st = animationName.substring(animationName.length() - 1, animationName.length());
							String name = animationName.substring(0, animationName.length() - 1);
							if (st.equals("0")) {
								s.changeAnimation(s.getAnimationPack(), name + "1", (byte) 0, false);
							} else if (st.equals("1") && s.getAnimationComplete()) {
								s.changeAnimation(s.getAnimationPack(), name + "2", (byte) 0, false);
							}
						}
						// The trap box starts 15 lower, 15 narrower and 20 shorter than the
						// character's box.
						if (GTools.hit(x1, y1 + 15, w1 - 15, h1 - 20, x, y, w, h)) {
							if (MyRank.invincibleTime > 0) {

								return;
							}
							if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
								setDead(true);
								return;
							} else if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
								if (!MyData.gameData.isFluency()) {
									MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
								}
								s.free();
								j--;
								MyRank.item_isShield = false;
								MyRank.invincibleTime = 2.5f;
								GSound.playSound("r_monster_break.ogg");
								return;
							}
							if (MyRank.itemTime_rush<=0) {
								setPosition(Math.max(getX()-10, 120), getY());
							}
							if (!MyData.gameData.isFluency() ) {
								MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
							}
							s.free();
							j--;
							GSound.playSound("r_monster_break.ogg");
							return;
						}
						break;
						
                        
					case MyMap.D_MISSILE:// 流星（左）
					case MyMap.D_BOSSKILL:
						// Missiles and boss attacks are ignored during rush and stop the pass
						// early like the boss.
						if (MyRank.itemTime_rush > 0) {
							return;
						}
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						if (GTools.hit(x1 + 15, y1, w1 - 15, h1 - 30, x, y, w, h)) {
							if (MyRank.invincibleTime > 0) {
								return;
							}
							// On death the sprite's actions are cleared, so it stops where it hit.
							if (MyRank.itemTime_big <= 0 && !MyRank.item_isShield) {
								setDead(true);
								s.clearActions();
								return;
							} else if (MyRank.itemTime_big <= 0 && MyRank.item_isShield) {
								if (!MyData.gameData.isFluency()) {
									MyRank.particle_tread.create(s.getX() + offX+MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
								}
								// Only missiles, not boss attacks, count toward task 7 and its
								// intercept score.
								if (s.getFlag() == MyMap.D_MISSILE) {
									judgeTask(7);
								}
								s.free();
								j--;
								MyRank.item_isShield = false;
								MyRank.invincibleTime = 2.5f;
								GSound.playSound("r_meteor_break.ogg");
								return;
							}
							if (MyRank.itemTime_rush<=0) {
								setPosition(Math.max(getX()-10, 120), getY());
							}
							float x11 = s.getX() + offX + s.getArea(0)-getArea(2)-getArea(0);
							if (!MyData.gameData.isFluency()) {
								MyRank.particle_tread.create(s.getX() + offX +MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
							}
							if (s.getFlag() == MyMap.D_MISSILE) {
								judgeTask(7);
							}
							s.free();
							j--;
							GSound.playSound("r_meteor_break.ogg");
							return;
						}
						break;
					case MyMap.D_SPRING:// 弹簧
						// Seen from the side, springs act as walls: the character is moved so the
						// right edge of its widened box meets the spring's left edge.
						this.tempW=w1;
						setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY() + s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						 //判断碰撞区域，如果 有碰撞，角色反弹回原来位置
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						if (GTools.hit(x1, y1, tempW, h1-15, x2, y2, w2, h2)) {
							float correctX = s.getX() + offX + s.getArea(0)-w1-getArea(0);
							setX(correctX);
						}
						break;
					case MyMap.D_ITEM:
						// Ground items use a pickup box enlarged per pack, and by 20 upward with
						// big active; they are taken only while the rank is not over.
						this.tempX=x1;
						this.tempY=y1;
						this.tempW=w1;
						this.tempH=h1;
						setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 }, new float[] { -30,-30, 60, 30 }, new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY() + s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						// The previous pickup particle is freed before a new one is created, so
						// only one exists at a time.
						if (GTools.hit(tempX, MyRank.itemTime_big > 0? tempY - 20 : tempY, tempW,  MyRank.itemTime_big >0 ? tempH + 20 : tempH, x2, y2, w2, h2)) {
							if (!MyRank.isRankOver) {
								judgeTask(9);
								if (MyRank.eatItem != null) {
									MyRank.eatItem.free();
								}
								MyRank.addItemTitle(1, s);
								MyRank.eatItem = MyRank.particle_eatItem.create(this.getArea()[0] + this.getArea()[2] / 2, this.getArea()[1] + this.getArea()[3] / 2, MyRank.group_particle1_Role);
								// Names map to effects: item1 and item2 call eatItem_rush with 0
								// and 1, item3 magnet, item4 escalator, item5 shield, item6
								// changeGold, item7 big. Any other name is left in place.
								if (s.getName().equals("item1")) {
									s.free();
									j--;
									MyRank.eatItem_rush(0);
									return;
								} else if (s.getName().equals("item2")) {
									s.free();
									j--;
									MyRank.eatItem_rush(1);
									return;
								} else if (s.getName().equals("item3")) {
									MyRank.eatItem_magnet();
									s.free();
									j--;
									return;
								} else if (s.getName().equals("item4")) {
									MyRank.eatItem_escalator();
									s.free();
									j--;
									return;
								} else if (s.getName().equals("item5")) {
									MyRank.eatItem_shield();
									s.free();
									j--;
									return;
								} else if (s.getName().equals("item6")) {
									MyRank.eatItem_changeGold();
									s.free();
									j--;
									return;
								} else if (s.getName().equals("item7")) {
									MyRank.eatItem_big(0, false);
									s.free();
									j--;
									return;
								}
							}
						}
						break;
					case MyMap.D_FLYITEM:
							// Flying items follow the same mapping by "flyitemN" names, but
							// require isCanEat and also play the pickup sound.
							this.tempX=x1;
							this.tempY=y1;
							this.tempW=w1;
							this.tempH=h1;
							setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 }, new float[] { -30,-30, 60, 30 }, new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
							x2 = s.getX() + offX + s.getArea(0);
							y2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (GTools.hit(tempX, MyRank.itemTime_big > 0? tempY - 20 : tempY, tempW,  MyRank.itemTime_big >0 ? tempH + 20 : tempH, x2, y2, w2, h2)) {
								if (!MyRank.isRankOver&&s.isCanEat()) {
									judgeTask(9);
									MyRank.addItemTitle(1, s);
									if (MyRank.eatItem != null) {
										MyRank.eatItem.free();
									}
									MyRank.eatItem = MyRank.particle_eatItem.create(this.getArea()[0] + this.getArea()[2] / 2, this.getArea()[1] + this.getArea()[3] / 2, MyRank.group_particle1_Role);
									GSound.playSound("r_get_item.ogg");
									if (s.getName().equals("flyitem1")) {
										MyRank.eatItem_rush(0);
										s.free();
										j--; /*摧毁道具*/
										return;
									} else if (s.getName().equals("flyitem2")) {
										MyRank.eatItem_rush(1);
										s.free();
										j--;
										return;
									} else if (s.getName().equals("flyitem3")) {
										MyRank.eatItem_magnet();
										s.free();
										j--;
										return;
									} else if (s.getName().equals("flyitem4")) {
										MyRank.eatItem_escalator();
										s.free();
										j--;
										return;
									} else if (s.getName().equals("flyitem5")) {
										MyRank.eatItem_shield();
										s.free();
										j--;
										return;
									} else if (s.getName().equals("flyitem6")) {
										MyRank.eatItem_changeGold();
										s.free();
										j--;
										return;
									} else if (s.getName().equals("flyitem7")) {
										MyRank.eatItem_big(0, false);
										s.free();
										j--;
										return;
									}
								}
							}
							break;
					case MyMap.D_DIAMONDS:// 地刺
					case MyMap.D_FLYDIAMONDS:// 地刺2
						// Spikes approached from the side block like floors, unless big or rush is
						// active, in which case they break.
						this.tempW=w1;
						setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY() + s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						// Without big the box starts 20 lower and is 40 shorter, so a spike is met
						// only near the feet; with big it keeps its top and is 15 shorter.
						if (GTools.hit(x1, MyRank.itemTime_big > 0  ? y1 : y1+20, tempW, MyRank.itemTime_big > 0 ? h1-15 : h1-40, x2, y2, w2, h2)) {
							if (MyRank.itemTime_big <= 0 && MyRank.itemTime_rush<=0) {
								float correctX = s.getX() + offX -getArea(2)-getArea(0);
								setX(correctX);
							}
							else {
								// The knockback applies only with big and not rush; particle
								// positions use rankMap.getX() directly instead of offX.
								if ( MyRank.itemTime_rush <=0) {
									setPosition(Math.max(getX()-10, 120), getY());
								}
								if (!MyData.gameData.isFluency() ) {
									MyRank.particle_tread.create(s.getX() + MyRank.rankMap.getX()+MyRank.runOverX, s.getY() + s.getArea(3) / 4, MyRank.group_move);
									MyRank.particle_tread.create(s.getX() + MyRank.rankMap.getX()+MyRank.runOverX, s.getY() + s.getArea(3) / 2, MyRank.group_move);
									MyRank.particle_tread.create(s.getX() + MyRank.rankMap.getX()+MyRank.runOverX, s.getY() + s.getArea(3) / 4 * 3, MyRank.group_move);
								}
								s.free();
								j--;
								GSound.playSound("r_monster_break.ogg");
							}
						}
						break;
					case MyMap.D_BOSSKILLITEM:  //BOSS
					   // Boss items use the same pickup box as ground items and replace the
					   // previous pickup particle.
					   this.tempX=x1;
					   this.tempY=y1;
					   this.tempW=w1;
					   this.tempH=h1;
					  setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 }, new float[] { -30,-30, 60, 30 }, new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
					   x2 = s.getX() + offX + s.getArea(0);
					   y2 = s.getY() + s.getArea(1);
					   w2 = s.getArea(2);
					   h2 = s.getArea(3);
					   if (GTools.hit(tempX, MyRank.itemTime_big > 0? tempY - 20 : tempY, tempW,  MyRank.itemTime_big >0 ? tempH + 20 : tempH, x2, y2, w2, h2)) {
						   if (!MyRank.isRankOver) { 
							  if (MyRank.chidaojv!=null) {
								   MyRank.chidaojv.free();
								}
							   MyRank.chidaojv=MyRank.Ultramanchidaojv.create(this.getArea()[0] + this.getArea()[2] / 2, this.getArea()[1] + this.getArea()[3] / 2, MyRank.group_particle1_Role);
							   MyRank.addItemTitle(1, s); 
								// If the boss is already beaten, item8 is simply consumed;
								// otherwise it launches three orbs at the boss.
								if (s.getName().equals("item8")) {
									if (MyRank.isBossBeKill) {
										s.free();
										j--;
										return;
									}
									// All three orbs start from the character's vertical centre;
									// each runs track, then a hit step, a 0.2 s wait, and a finish
									// step.
									GParticleSprite dianqiu=MyRank.Ultramandianqiu.create(getX(), getY()-getHeight()/2, MyRank.group_particle1_stop);
									GParticleSprite dianqiu1=MyRank.Ultramandianqiu.create(getX(), getY()-getHeight()/2, MyRank.group_particle1_stop);
									GParticleSprite dianqiu2=MyRank.Ultramandianqiu.create(getX(), getY()-getHeight()/2, MyRank.group_particle1_stop);
									Action delay=Actions.delay(0.2f);
									Action delay1=Actions.delay(0.2f);
									Action delay2=Actions.delay(0.2f);
									// The finish step restores the boss colour, takes one blood
									// point, and frees the orb, so one item8 costs the boss three
									// points. Only the first orb plays the hurt sound.
									Action remove = GSimpleAction.simpleAction(new GActInterface() {

										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 1, 1, 1);
												MyRank.boss.setBossBlood(MyRank.boss.getBossBlood()-1);
												GSound.playSound("bosshurt.ogg");
											}
											dianqiu.setVisible(true);
											dianqiu.free();
											return true;
										}
									});
									Action remove1 = GSimpleAction.simpleAction(new GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 1, 1, 1);
												MyRank.boss.setBossBlood(MyRank.boss.getBossBlood()-1);
											} 
											dianqiu1.setVisible(true);
											dianqiu1.free();
											return true;
										}
									});
									Action remove2 = GSimpleAction.simpleAction(new GActInterface() {

										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 1, 1, 1);
												MyRank.boss.setBossBlood(MyRank.boss.getBossBlood()-1);
											} 
											dianqiu2.setVisible(true);
											dianqiu2.free();
											return true;
										}
									});
									// Each orb tracks MyRank.boss with a different number given to
									// MyTrackAction.absorb.
									MyTrackAction track1 = MyTrackAction.absorb(MyRank.boss, 500, false);
									MyTrackAction track2 = MyTrackAction.absorb(MyRank.boss, 400, false);
									MyTrackAction track = MyTrackAction.absorb(MyRank.boss, 600, false);
									// The hit step tints the boss red, replaces the single
									// hit-effect particle, and hides the orb until its finish
									// step.
									Action kill = GSimpleAction.simpleAction(new GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 0, 0, 1);
												if (MyRank.bossBeiJiZhong!=null) {
													MyRank.bossBeiJiZhong.free();
													MyRank.bossBeiJiZhong=null;
												}
												MyRank.bossBeiJiZhong=MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY()-MyRank.boss.getHeight(), MyRank.group_particle1_stop);
											} 
											dianqiu.setVisible(false);
											return true;
										}
									});
									Action kill1 = GSimpleAction.simpleAction(new GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 0, 0, 1);
												if (MyRank.bossBeiJiZhong!=null) {
													MyRank.bossBeiJiZhong.free();
													MyRank.bossBeiJiZhong=null;
												}
												MyRank.bossBeiJiZhong=MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY()-MyRank.boss.getHeight(), MyRank.group_particle1_stop);
											}
											dianqiu1.setVisible(false);
											return true;
										}
									});
									Action kill2 = GSimpleAction.simpleAction(new GActInterface() {
										 
										@Override
										public boolean run(float delta, Actor actor) {
											if (MyRank.boss!=null) {
												MyRank.boss.setColor(1, 0, 0, 1);
												if (MyRank.bossBeiJiZhong!=null) {
													MyRank.bossBeiJiZhong.free();
													MyRank.bossBeiJiZhong=null;
												}
												MyRank.bossBeiJiZhong=MyRank.bossbeijizhong.create(MyRank.boss.getX(), MyRank.boss.getY()-MyRank.boss.getHeight(), MyRank.group_particle1_stop);
											}
											dianqiu2.setVisible(false);
											return true;
										}  
									});
									dianqiu.addAction(Actions.sequence(track,kill,delay,remove));
									dianqiu1.addAction(Actions.sequence(track1,kill1,delay1,remove1));
									dianqiu2.addAction(Actions.sequence(track2,kill2,delay2,remove2));
									s.free();
									return;
								} else if (s.getName().equals("item9")) {
									// item9 ends the boss through MyRank.eatItemBossKill.
									MyRank.eatItemBossKill();
									s.free();
									j--;
									return;
								} 
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Adds one of five offsets to the scratch box, chosen by the current animation pack's family:
	 * base characters, vehicle1, vehicle2, lion or baozi variants. Packs outside these lists leave
	 * the box unchanged, and because it adds, the fields must be reset before each call.
	 */
	private void setTemp(float[] temp1, float[] temp2, float[] temp3, float[] temp4, float[] temp5) {
		if (getAnimationPack().equals("mebius") || getAnimationPack().equals("zero") || getAnimationPack().equals("belial") || getAnimationPack().equals("Ginga") || getAnimationPack().equals("princess")) {
			this.tempX+=temp1[0];
			this.tempY+=temp1[1];
			this.tempW+=temp1[2];
			this.tempH+=temp1[3];
		}
		if (getAnimationPack().equals("mebiusvehicle1") || getAnimationPack().equals("belialvehicle1") || getAnimationPack().equals("vehicle1") || getAnimationPack().equals("Gingavehicle1") || getAnimationPack().equals("princessvehicle1")) {
			this.tempX+=temp2[0];
			this.tempY+=temp2[1];
			this.tempW+=temp2[2];
			this.tempH+=temp2[3];
		}
		if (getAnimationPack().equals("mebiusvehicle2") || getAnimationPack().equals("belialvehicle2") || getAnimationPack().equals("vehicle2") || getAnimationPack().equals("Gingavehicle2") || getAnimationPack().equals("princessvehicle2")) {
			this.tempX+=temp3[0];
			this.tempY+=temp3[1];
			this.tempW+=temp3[2];
			this.tempH+=temp3[3];
		}
		if (getAnimationPack().equals("mebiuslion") || getAnimationPack().equals("beliallion") || getAnimationPack().equals("lion") || getAnimationPack().equals("Gingalion") || getAnimationPack().equals("princesslion")) {
			this.tempX+=temp4[0];
			this.tempY+=temp4[1];
			this.tempW+=temp4[2];
			this.tempH+=temp4[3];
		}
		if (getAnimationPack().equals("belialbaozi") || getAnimationPack().equals("gingabaozi") || getAnimationPack().equals("mebiusbaozi") || getAnimationPack().equals("princessbaozi") || getAnimationPack().equals("zerobaozi")) {
			this.tempX+=temp5[0];
			this.tempY+=temp5[1];
			this.tempW+=temp5[2];
			this.tempH+=temp5[3];
		}
	}

	/**
	 * Shows a floating "+score xmultiplier" label at the sprite and adds score times multiplier
	 * times mount factor to MyRank.score; the multiplier comes from the sprite's flag.
	 */
	public static void addScoreNumber(final MyPoolSprite s,final float offX) {
		int scoreAdd = 0;
		int isUseLion = 1;
		// Enemies and spikes use the kill multiplier plus 2 when enemyKillIncrement is set; flying
		// coins use the fly-coin number; other flags give 0, which adds no score.
		switch (s.getFlag()) {
		case MyMap.D_ENEMY:
		case MyMap.D_DIAMONDS:
		case MyMap.D_FLYDIAMONDS:
			scoreAdd = MyData.gameData.getKillEnemyMultiple();
			if (MyRank.enemyKillIncrement) {
				scoreAdd += 2;
			}
			break;
		case MyMap.D_FLYCOIN:
			scoreAdd = MyData.gameData.getFlyCionAddNum();
			break;
		default:
			break;
		}
		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 2) {
			isUseLion = 2;
		}
		// A random vertical jitter of GTools.getRandom(-30, 30) keeps labels for nearby hits
		// apart.
		int offy = GTools.getRandom(-30, 30);
		float x = s.getX() + offX + s.getArea(0);
		float y = s.getY() + s.getArea(1);
		// During rush the label is drawn at y = 150 whatever the sprite's height.
		if (MyRank.itemTime_rush > 0) {
			y = 150;
		}

		final MyImage addImage = new MyImage(MyRank.mapObjectsAtlas.findRegion("077"),22 + x, y - 50-offy, 0);
		final MyNumber getImage = new MyNumber(MyRank.mapObjectsAtlas.findRegion("076"), 55 + x, y - 50-offy, 0, 0,(int) s.getScore(),10);
		final MyImage xImage1 = new MyImage(MyRank.mapObjectsAtlas.findRegion("074"),102 + x, y - 48-offy, 0);
		final MyNumber getImage1 = new MyNumber(MyRank.mapObjectsAtlas.findRegion("075"), 115 + x, y - 49-offy, 0, 0, scoreAdd,10);

		// The multiplier part is shown only when it is above 1; the fade and remove steps still
		// touch it, which is harmless for actors not in the group.
		if (scoreAdd > 1) {
			MyRank.group_UI.addActor(xImage1);
			MyRank.group_UI.addActor(getImage1);
		}
		MyRank.group_UI.addActor(addImage);
		MyRank.group_UI.addActor(getImage);
		Action delay1 = Actions.delay(0.4f);
		Action delay2 = Actions.delay(0.4f);
		Action disAction1 = Actions.alpha(0, 0.4f);
		Action disAction2 = Actions.alpha(0, 0.4f);
		Action disAction3 = Actions.alpha(0, 0.4f);
		Action disAction4 = Actions.alpha(0, 0.4f);
		// The UI group runs the sequence: 0.4 s wait, start 0.4 s fades on the pieces, 0.4 s wait,
		// then detach them.
		Action dispose = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				addImage.addAction(disAction1);
				getImage.addAction(disAction2);
				if (xImage1!=null) {
					xImage1.addAction(disAction3);
					getImage1.addAction(disAction4);
				}
				return true;
			}
		});
		Action remove = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (xImage1!=null) {
					MyRank.group_UI.removeActor(xImage1);
					MyRank.group_UI.removeActor(getImage1);
				}
				MyRank.group_UI.removeActor(addImage);
				MyRank.group_UI.removeActor(getImage);
				return true;
			}
		});
		Action action = Actions.sequence(delay1, dispose, delay2, remove);
		MyRank.group_UI.addAction(action);
		// For example, a sprite worth 5 with multiplier 3 and the lion mount adds 5 x 3 x 2 = 30.
		MyRank.score += s.getScore() * scoreAdd * isUseLion;
	}

	/**
	 * Shows the coin-chain bonus panel; a panel still on screen is removed first, so only one
	 * exists at a time.
	 */
	private void addBonus(int score) {
		if (bonusGroup != null) {
			Action moveAction = Actions.moveTo(0, 0, 0.1f);
			bonusGroup.addAction(moveAction);
			GStage.removeActor(GLayer.map, bonusGroup);
			bonusGroup.remove();
			bonusGroup.clear();
		}
		GSound.playSound("r_bonus.ogg");
		bonusGroup = new GGroupEx();
		MyImage addImage = new MyImage(MyRank.mapObjectsAtlas.findRegion("077"), 7, 80, 0);
		MyImage bonusImage = new MyImage(MyRank.mapObjectsAtlas.findRegion("bonus"), -60, 80, 0, true);
		MyNumber getImage1 = new MyNumber(MyRank.mapObjectsAtlas.findRegion("076"), 30, 80, 0, 0, score,10);
		// The multiplier pieces shift right by 23 per tens step of the score, using integer
		// division: 9 puts them at 55, 12 at 78.
		MyImage xImage1 = new MyImage(MyRank.mapObjectsAtlas.findRegion("074"), score / 10 * 23 + 55, 82, 0);
		MyNumber getImage2 = new MyNumber(MyRank.mapObjectsAtlas.findRegion("075"), score / 10 * 23 + 67, 81, 0, 0, MyData.gameData.getBounsMultiple(),10);

		bonusGroup.addActor(addImage);
		bonusGroup.addActor(bonusImage);
		bonusGroup.addActor(getImage1);
		// The multiplier is shown only when the bonus feature is on, matching the score
		// multiplication in hitObject_right.
		if (MyData.gameData.isBouns()) {
			bonusGroup.addActor(xImage1);
			bonusGroup.addActor(getImage2);
		}

		GStage.addToLayer(GLayer.map, bonusGroup);

		// The panel slides to x = 100 in 0.1 s, stays 2 s, slides back to 0 and then removes
		// itself.
		Action moveAction1 = Actions.moveTo(100, 0, 0.1f);
		Action delay = Actions.delay(2f);
		Action moveAction2 = Actions.moveTo(0, 0, 0.1f);
		Action remove = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				bonusGroup.remove();
				bonusGroup.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
		bonusGroup.addAction(action);
		// In mode 1, a task of type 5 counts each completed chain.
		if (MyMainMenu.modelType == 1) {
			if (MyRank.task.getType() == 5) {
				MyRank.taskNum++;
				MyRank.taskNumber.setNum(MyRank.taskNum);
			}
		}
	}

	/**
	 * 检测角色向下跌落碰撞
	 */
	private void hitObject_down(GGroupEx[] group, float offX) {
		// Downward pass: it lands on floors and escalators, stomps enemies, bounces on springs and
		// crushes spikes from above; if nothing returns early it ends with fall().
		if (group == null) {
			return;
		}
		// During the death-fly phase collisions are skipped and a grounded, non-flying,
		// non-squat-falling character just starts falling.
		if (MyRank.isDeathFlyTime) {
			if ((getName().equals(ST_MOVE) || getName().equals(ST_SQUAT)) && !isFly && !isSquatDown) {
				Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
				Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
				Action downAction = Actions.sequence(setJumpDown, jumpDown);
				addAction(downAction);
			}
			return;
		}
		for (int i = 0; i < group.length; i++) {
			if (group[i] == null) {
				continue;
			}
			float correctY = 0;
			SnapshotArray<Actor> children = group[i].getChildren();
			for (int j = 0; j < children.size; j++) {
				if (children.get(j).getX()+offX>=424){
					continue;
				}
				// The box is inset by 5: it starts 5 lower and is 5 narrower and shorter.
				float x1 = getX() + getArea(0);
				float y1 = getY() + getArea(1)+5;
				float w1 = getArea(2)-5;
				float h1 = getArea(3)-5;
                   
				// While rising the box is 20 shorter so floors above are not landed on; otherwise
				// it is 20 taller, so with the default box it reaches 20 below the feet (72 - 5 +
				// 20 = 87 from y - 67).
				if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP2_UP)) {
					h1-=20;
				} else {
					h1+=20;
				}

				float x2, y2, w2, h2;
				if (children.get(j).getClass() == MyPoolImage.class) {
					MyPoolImage img = (MyPoolImage) children.get(j);
					int flag = img.getFlag();
					switch (flag) {
					case MyMap.D_FLOOR:
					case MyMap.D_ESCALATOR:
						x2 = img.getX() + offX;
						y2 = img.getY();
						w2 = img.getArea(2);
						h2 = img.getArea(3);
						tempW = w1;
						setTemp(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 }, new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });
						// Rush skips landing on floors entirely.
						if (MyRank.itemTime_rush > 0) {
							continue;
						}
							// The landing box is 15 narrower than the widened width; on contact
							// the feet snap to the floor's y and land() runs.
							if (GTools.hit(x1, y1, tempW-15, h1, x2, y2, w2, h2)) {
								
								correctY = img.getY();
								setY(correctY);
								land();
								return;
							}
						break;

					default:
						break;
					}
				} else if (children.get(j).getClass() == MyPoolSprite.class) {
					MyPoolSprite s = (MyPoolSprite) children.get(j);
					int flag = s.getFlag();
					float x, y, w, h;
					switch (flag) {

					case MyMap.D_ENEMY:
						// Stomps use a box extended 5 to the left and 15 further down, so enemies
						// just below the feet are caught.
						tempW = w1;
						setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });

						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						// A stomp destroys the enemy, scores it and sets correctY just above it,
						// which is applied after the child loop.
						if (GTools.hit(x1 - 5, y1, 5+tempW, h1 + 15, x, y, w, h)) {
							MyRank.glideOneTime = true;
							correctY = s.getY() - s.getArea(3)-10;
							if (!MyData.gameData.isFluency()) {
								MyRank.particle_tread.create(s.getX() + offX +MyRank.runOverX, s.getY() - s.getArea(3) / 2, MyRank.group_move);
							}
							MyRank.flyThing(s, 760);
							addScoreNumber(s,offX);
							s.free();
							j--;
							judgeTask(4);
							// Without big the character bounces 75 up over 0.166 s; with big and
							// no rush it only lifts 30, and rush gives no lift.
							if (MyRank.itemTime_big <= 0) {
								addJumpAction(TREAD_HEIGHT, TREAD_TIME,true);
							} else if (MyRank.itemTime_rush<=0){
								setPosition(getX(), getY()-30);
							}
							GSound.playSound("r_monster_break.ogg");
						}
						break;
					case MyMap.D_SPRING:
						// Springs are ignored during rush; on contact the feet are placed on the
						// spring top and the spring jump starts, ending the pass.
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						if (MyRank.itemTime_rush > 0) {
							continue;
						}
						if(GTools.hit(x1, y1 , w1-10, h1, x, y, w, h)) 
						{
							MyRank.glideOneTime = true;
							correctY = s.getY() - s.getArea(3);
							setY(correctY);
							MyRank.isSpring=true;
							addSpringAction();
							GSound.playSound("r_spring.ogg");
							return;
						}
						break;
					case MyMap.D_DIAMONDS:
					case MyMap.D_FLYDIAMONDS:
						// Spikes are ignored during rush; the stomp box starts 25 lower, is 20
						// narrower than the widened width and 25 shorter.
						if (MyRank.itemTime_rush > 0
								) {
							continue;
						}
						
						tempW = w1;
						setTemp(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 15, 0 }, new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 20, 0 });
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						if (GTools.hit(x1, y1 + 25 , tempW-20, h1-25, x, y, w, h)) {
							MyRank.glideOneTime = true;
							MyRank.flyThing(s, 760);
							addScoreNumber(s,offX);
							// The spike is moved down by its height and its origin set to the
							// bottom, so the 0.8 y-scale squash shrinks it toward its base before
							// it is freed.
							s.setPosition(s.getX(), s.getY() + s.getHeight());
							s.setOriginY(s.getHeight());
							Action scale = Actions.scaleTo(1, 0.8f, 0.07f, Interpolation.swingOut);
							Action free = GSimpleAction.simpleAction(new GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									if (!MyData.gameData.isFluency()) {
										MyRank.particle_tread.create(((MyPoolSprite) actor).getX() + offX+MyRank.runOverX, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getArea(3) / 2, MyRank.group_move);
									}
									((MyPoolSprite) actor).free();
									GSound.playSound("r_monster_break.ogg");
									return true;
								}
							});
							s.addAction(Actions.sequence(scale, free));
							// The bounce is 50 up over 0.166 s; the loop continues, so other
							// objects are still tested this tick.
							addJumpAction(DIAMONDS_HEIGHY, DIAMONDS_TIME, true);
							GSound.playSound("r_monster_break.ogg");
							continue;
						}
						break;
					default:
						break;
					}
				}
			}
			// Applies a stomp's correction once per group; a value of exactly 0 is treated as no
			// correction.
			if (correctY != 0) {
				setY(correctY);
			}
		}
		// Reached only when no floor, spring or early return ended the pass.
		fall();
	}

	/*
	 * 向上的碰撞检测（钻石）
	 */
	private void hitObject_up(GGroupEx[] group, float offX) {
		// Upward pass: only spikes are tested, using a thin strip at the top of the box.
		if (group == null) {
			return;
		}
		// The strip is 20 narrower than the box and at most 5 tall; setTemp then raises it, for
		// example by 40 for the lion packs.
		float x1 = getX() + getArea(0);
		float y1 = getY() + getArea(1);
		float w1 = getArea(2)-20;
		float h1 = Math.min(getArea(3) / 5, 5);

		for (int i = 0; i < group.length; i++) {
			if (group[i] == null) {
				continue;
			}
			SnapshotArray<Actor> children = group[i].getChildren();
			for (int j = 0; j < children.size; j++) {
				if (children.get(j).getX()+offX>=424){
					continue;
				}
				if (children.get(j).getClass() == MyPoolSprite.class) {
					MyPoolSprite s = (MyPoolSprite) children.get(j);
					int flag = s.getFlag();
					float x, y, w, h;
					switch (flag) {
					case MyMap.D_DIAMONDS:
					case MyMap.D_FLYDIAMONDS:  
						this.tempY=y1;
						this.tempH=h1;
						setTemp(new float[] { 0, -10, 0, 10 }, new float[] { 0, -20, 0, 20 }, new float[] { 0, -30, 0, 30 }, new float[] { 0, -40, 0, 40 }, new float[] { 0, -40, 0, 40 });
						x = s.getX() + offX + s.getArea(0);
						y = s.getY() + s.getArea(1);
						w = s.getArea(2);
						h = s.getArea(3);
						if (GTools.hit(x1, tempY, w1, tempH, x, y, w, h)) {
							// The character is pushed down below the spike: the spike's y, plus
							// its own box height, plus the spike height, plus 4.
							float correctY = s.getY() + getArea(3) + h + 4;
							// The flag keeps one spike hit from being handled twice while the
							// squash animation runs; the squash's runnable clears it.
							if (!isHitDiamnbds) {
								GSound.playSound("r_monster_break.ogg");
								setY(correctY);
								removeJumpAction();
								isHitDiamnbds = true;
								changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
								isSquatDown = false;
								isFly = false;
								isJump = false;
								MyRank.flyThing(s, 760);
								addScoreNumber(s,offX);
								s.setPosition(s.getX(), s.getY() + s.getHeight() - 20);
								s.setOriginY(s.getHeight());
								s.setArea(0, 0, 0, 0);
								// The spike is moved and its origin set so its 1.2 y-scale
								// stretches away from the character before it is freed.
								Action scale = Actions.scaleTo(1, 1.2f, 0.07f, Interpolation.swingOut);
								Action free = GSimpleAction.simpleAction(new GActInterface() {

									@Override
									public boolean run(float delta, Actor actor) {
										isHitDiamnbds = false;
										if (!MyData.gameData.isFluency()) {
											MyRank.particle_tread.create(((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getWidth()/ 2, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getHeight()/ 2, MyRank.group_move);
										}
										((MyPoolSprite) actor).free();
										return true;
									}
								});
								s.addAction(Actions.sequence(scale, free));
							}
							// The pass ends at the first spike touched, whether or not it was
							// newly handled.
							return;
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * 完成任务的判断
	 */
	public void judgeTask(int type) {
		// Counts progress for the current main quest and the current rank task by event type: 9
		// counts for quest type 10, 4 for 16, and 3 for 22.
		if (type == 9) {
			if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 10) {
				MyRank.questFinishNum++;
			}
		}
		if (type == 4) {
			if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
				MyRank.questFinishNum++;
			}
		}

		if (type == 3) {
			if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 22) {
				MyRank.questFinishNum++;
			}
		}

		if (type == 7) {
			if (MyData.gameData.isInterceptMissile()) {
				// Missile interceptions add a score reduced by the score percentage: 1000 with a
				// 20% total gives (int)(1000 / 1.2) = 833.
				MyRank.score += (int) (MyData.gameData.getInterceptMissileNum() / (1 + (MyData.gameData.getScorePercent() + MyRank.showScoreNum) / 100.0f));
				MyRank.get1000.create(108, 34, MyRank.group_UI);
			}
		}
		// Every mode except 2 counts the event toward the rank task when the types match.
		if (MyMainMenu.modelType != 2) {
			if (MyRank.task.getType() == type) {
				MyRank.taskNum++;
				MyRank.taskNumber.setNum(MyRank.taskNum);
			}
		}
	}

	/**
	 * The shadow is a separate actor on the sprite layer, not a child of the character, so
	 * runShadow must keep moving it.
	 */
	private void initShadow() {
		if (getIsDrawShadow()) {
			TextureAtlas.AtlasRegion tr = MyRank.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(tr, getX(), getY(), 4);
			shadow.setOrigin(shadow.getWidth()/2, shadow.getHeight()/2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}

	/**
	 * Scales the shadow by the height above the ground and snaps it to the top of the floor under
	 * the character.
	 */
	private void runShadow(MyMap map) {
		if (getIsDrawShadow()) {
			// The y scale falls 0.3% per unit of height, down to 70%: 50 above gives 0.85, 100 or
			// more gives 0.7. The x scale also includes width/64 x 0.8, so a 64-wide sprite at 50
			// gives 0.68.
			float dis = Math.abs(getY() - shadow.getY());
			float scaleY = Math.max(100 - 0.3f * dis, 70);
			scaleY /= 100f;
			float scaleX = getWidth()/64*0.8f;
			shadow.setScale(scaleX*scaleY, scaleY);
			shadow.setX(getX());
			// Every floor-group child is cast to MyPoolImage; the first floor whose span strictly
			// contains the shadow's x sets its y.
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
			// With no floor below, the shadow is parked at y = -100.
			shadow.setY(-100);
		}
	}
	
	/**
	 * Switches to the jump animation, rises to 220,175 in 0.15 s, switches to the fly animation,
	 * then bobs forever until removed.
	 */
	private void addFlyAction() {
		isFly=true;
		isSquatDown = false;
		removeJumpAction();
		Action setJump = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action move = Actions.moveTo(220, FLY_HEIGHT, FLYTO_TIME, Interpolation.pow2Out);
		Action setFly = changeAnimationAction(ST_FLY, (byte) 2, false);
		// One bob cycle moves -40, +40, +40, -40, each over 0.4 s, so the character returns to 175
		// every 1.6 s.
		Action flying1 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineIn);
		Action flying3 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineIn);
		Action flying=Actions.repeat(RepeatAction.FOREVER,Actions.sequence(flying1,flying2,flying3,flying4));
		flyAction = Actions.sequence(setJump,move, setFly,flying);
		addAction(flyAction);
	}
	
	/**
	 * Ending flight always returns to running; the character then falls through the normal
	 * downward pass if no floor is under it.
	 */
	private void removeFlyAction(){
		isFly=false;
		removeAction(flyAction);
		changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
	}
	
	public void removeJumpAction() {
		removeAction(flyAction);
		removeAction(downAction);
		removeAction(jumpAction);
		removeAction(jump2Action);
		removeAction(jump3Action);
		removeAction(jump4Action);
		removeAction(glideDownAction);
	}

	/**
	 * Starts a fall unless flying or already squat-falling; a squat keeps its animation and marks
	 * isSquatDown so landing and jumping know.
	 */
	private void addDownAction() {
		if (!isFly && !isSquatDown) {
			removeJumpAction();
			Action setJumpDown;
			Action jumpDown;
			if (getName().equals(ST_SQUAT)) {
				setJumpDown = changeAnimationAction(ST_SQUAT, (byte) 2, false);
				isSquatDown = true;
			} else {
				setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
			}
			// After a spike hit from below the fall is linear and 0.1 s longer; otherwise it uses
			// sineIn easing over 0.55 s.
			if (isHitDiamnbds) {
				jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME + 0.1f);
			} else {
				jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			}
			downAction = Actions.sequence(setJumpDown, jumpDown);
			addAction(downAction);
		}
	}

	/**
	 * Starts a first jump or a bounce of height h over time seconds, then falls 480; ignored while
	 * isJump is set.
	 */
	private void addJumpAction(float h, float time ,boolean isDownEnemy) {
		if (!isJump) {
			removeJumpAction();
			isJump = true;
			// Only a player jump with big and no invincibility shakes the floors; stomp and spike
			// bounces pass true to skip it.
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0&&!isDownEnemy) {
				floorFloating();
			}
			Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, h, time, Interpolation.sineOut);
			// Clears isJump at the apex, so fall() and new jumps behave normally during the
			// descent.
			Action addJump = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			jumpAction = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jumpAction);
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0) {
				GSound.playSound("r_jump_big.ogg");
			} else {
				GSound.playSound("r_jump.ogg");
			}
		}
	}

	/**
	 * A spring jump rises 170 over 0.32 s and falls 480 over 0.7 s; it is skipped while flying and
	 * does not set isJump.
	 */
	private void addSpringAction() {
		if (!isFly) {  
			removeJumpAction();
			Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, SPRING_HEIGHT, SPRING_TIME, Interpolation.pow3Out);
			Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME, Interpolation.sineIn);
			jumpAction = Actions.sequence(setJumpUp, jumpUp, setJumpDown, jumpDown);
			addAction(jumpAction);
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0) {
				GSound.playSound("r_jump_big.ogg");
			} else {
				GSound.playSound("r_jump.ogg");
			}
		}
	}
	
	private void addJump2Action() {
		// Extra jumps run only while MyRank.go is set; they share the second-jump animation and
		// sounds.
		if (MyRank.go) {
			isJump = true;
			if (!MyData.gameData.isFluency()) {
				MyRank.particle_jump2.create(getX()+MyRank.runOverX, getY(), MyRank.group_move);
			}
			removeJumpAction();
			Action setJumpUp = changeAnimationAction(ST_JUMP2_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP2_HEIGHT, JUMPUP2_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2, Interpolation.sineIn);
			jump2Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump2Action);
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0) {
				GSound.playSound("r_second_jump_girl.ogg");
			} else {
				GSound.playSound("r_second_jump_boy.ogg");
			}
		}
	}

	/**
	 * The third jump rises 65 over 0.25 s and marks hasJump3 so it cannot repeat before landing.
	 */
	private void addJump3Action() {
		if (MyRank.go) {
			isJump = true;
			if (!MyData.gameData.isFluency()) {
				MyRank.particle_jump2.create(getX()+MyRank.runOverX, getY(), MyRank.group_move);
			}
			removeJumpAction();
			hasJump3 = true;
			Action setJumpUp = changeAnimationAction(ST_JUMP3_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP3_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			jump3Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump3Action);
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0) {
				GSound.playSound("r_second_jump_girl.ogg");
			} else {
				GSound.playSound("r_second_jump_boy.ogg");
			}
		}
	}

	/**
	 * The fourth jump uses the same height and time as the third and marks hasJump4.
	 */
	private void addJump4Action() {
		if (MyRank.go) {
			isJump = true;
			if (!MyData.gameData.isFluency()) {
				MyRank.particle_jump2.create(getX()+MyRank.runOverX, getY(), MyRank.group_move);
			}
			removeJumpAction();
			hasJump4 = true;
			Action setJumpUp = changeAnimationAction(ST_JUMP4_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP4_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			jump4Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump4Action);
			if (MyRank.itemTime_big > 0&&MyRank.invincibleTime<=0) {
				GSound.playSound("r_second_jump_girl.ogg");
			} else {
				GSound.playSound("r_second_jump_boy.ogg");
			}
		}
	}

	/**
	 * Wraps an animation switch as an action so it happens in order inside a sequence; the actor
	 * running it must be a MyRoleSprite.
	 */
	public Action changeAnimationAction(final String animatoinName, final byte playMode, final boolean isFastMode) {
		Action action = GSimpleAction.simpleAction(new GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyRoleSprite role = (MyRoleSprite) actor;
				// The switch always passes false as the last argument, whatever isFastMode holds.
				role.changeAnimation(role.getAnimationPack(), animatoinName, playMode, false);
				return true;
			}
		});
		return action;
	}

	/**
	 * Makes every floor whose box overlaps the region from x -100 to 3400 and y 0 to 480 in screen
	 * space dip by 7 and come back over 0.2 s.
	 */
	private void floorFloating() {
		SnapshotArray<Actor> children = MyRank.rankMap.getGroup(MyMap.G_FLOOR).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			switch (s.getFlag()) {
			case MyMap.D_FLOOR: // 地面
				float x1 = -100;
				float y1 = 0;
				float w1 = 3500;
				float h1 = 480;

				float x2 = s.getX() + MyRank.rankMap.getX() + s.getArea(0);
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					Action move1 = Actions.moveBy(0, 7, 0.1f);
					Action move2 = Actions.moveBy(0, -7, 0.1f);
					Action action = Actions.sequence(move1, move2);
					s.addAction(action);
				}

				break;

			default:
				break;
			}

		}
	}
   //主角逐渐靠近屏幕左边动画
	private void addMoveToFocusAction() {
		// No drift while flying or dead.
		if (getName().equals(ST_FLY)||getDead()) {
			return;
		}
		Action delay = Actions.delay(1);
		// A moveBy without duration finishes on its next act, so each call shifts right by 1 when
		// the screen is moving, or by half the scroll speed otherwise.
		moveToFocusAction = Actions.moveBy(MyRank.isMoveScreen ? 1 : MyRank.curScorllSpeed / 2, 0);
		// In mode 1 the first drift, when not moving the screen or wish-rushing, waits 1 s;
		// isBegin makes that delay happen only once.
		if (MyMainMenu.modelType==1 && !MyRank.isMoveScreen && !MyRank.isWishRush&&!isBegin) {
			addAction(Actions.sequence(delay,moveToFocusAction));
			isBegin=true;
		}else {
			addAction(moveToFocusAction);
		}
	}

	public void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}

	public static Action getCheckAction() {
		return checkAction;
	}

	public static void setAction(Action action) {
		checkAction = action;
	}

	/**
	 * Builds the per-tick check: while alive it runs the up, down and forward passes in that order
	 * with the same scroll offset, then checkScreen; when dead it only cancels motion.
	 */
	private Action check() {
		return Actions.run(new Runnable() {

			@Override
			public void run() {
				if (!getDead()) {
					// The offset subtracts the scroll distance and this tick's scroll speed, so
					// map children are tested where they appear on screen.
					float offX = -MyRank.runOverX-MyRank.curScorllSpeed;
					// The upward pass runs first, so a spike hit from below has already reset the
					// state to running before the landing test.
					hitObject_up(group, offX);
					hitObject_down(group, offX);
					hitObject_right(group, offX);
					checkScreen();
				} else {
					removeJumpAction();
				}
			}
		});
	}

	/**
	 * Keeps the character at x = 220 by drifting it right when behind and clamping when ahead, and
	 * detects falling off the bottom; skipped when the rank is over or during rush.
	 */
	private void checkScreen() {
		if (MyRank.isRankOver || MyRank.itemTime_rush>0) {
			return;
		}
		// While x stays below 220 a new drift action is added every tick.
		if (getX() < 220) {
			addMoveToFocusAction();
		} 
		if (getX() > 220) {
			setX(220);
			removeMoveToFocusAction();
		}
		// Death when y reaches 480 plus the box height: with the default box, y >= 552, and the
		// character is then held at that y.
		if (getY() >= 480 + getArea(3)){
			setDead(true);
			setY(480+getArea(3));
			
		}	
	}
}
