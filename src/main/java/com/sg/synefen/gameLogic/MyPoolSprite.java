/*
 * Recycles looping animation actors through one shared libGDX Pool, so map objects are not
 * allocated for every spawn. getInstance stores the wanted pack and animation in static fields
 * before obtain, because the pool can only build objects without arguments. It then switches the
 * animation, settles the hit box, places the sprite and marks it live; the overloads go on to add
 * a particle, an eat flag or coin-lump data. free returns the sprite and its particle at most
 * once, and reset puts every per-use field back to its default, ready for the next getInstance.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.animation.GAnimationManager.GAnimationCompleteListener;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * Pooled looping animation for map objects (coins, items, enemies...) and a few UI figures: obtain
 * through getInstance and return through free. The hit box {offX, offY, w, h} is relative to x,y
 * (the frame's bottom centre); it comes from getInstance, else from the animation's "area"
 * script row, else it is the frame itself. An attached particle keeps its offset to the sprite
 * on screen and is freed with it.
 */
public class MyPoolSprite extends GSimpleAnimation implements Pool.Poolable {
	/**
	 * Initial pool capacity; at most four times this, 400, idle sprites are kept.
	 */
	final static int POOLMIN = 100;

	/** 新建对象时的动画（池只能无参新建） */
	private static String newPack, newAnim;
	/**
	 * newObject runs only when no idle sprite is left. It reads newPack/newAnim as getInstance has
	 * just set them, which is why they are assigned before obtain.
	 */
	static Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>(POOLMIN, POOLMIN * 4) {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite(newPack, newAnim);
		}
	};

	/**
	 * One scratch vector shared by all instances for the coordinate conversion in act, so act must
	 * stay on one thread.
	 */
	private static final Vector2 tmp = new Vector2();

	private float[] area;
	private int flag, score, coinLumpIndex;
	/**
	 * isFree guards free, so a second call does not put the same sprite into the pool twice.
	 */
	private boolean canEat, change, animationComplete, isFree;
	private String coinLumpName;
	private GParticleSprite particle;
	/**
	 * The particle's offset from the sprite, in the particle parent's coordinates. It is taken on
	 * the first act in which both actors have parents.
	 */
	private boolean particlePlaced;
	private float particleOffX, particleOffY;

	/**
	 * Created once per sprite and attached again on every changeAnimation.
	 */
	private final GAnimationCompleteListener completeListener = new GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};

	private MyPoolSprite(String pack, String anim) {
		super(pack, anim);
	}

	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] area, int flag) {
		newPack = pack;
		newAnim = anim;
		MyPoolSprite s = pool.obtain();
		// Cleared first, so the check below only sees a box set during changeAnimation and never
		// one left over from the previous use.
		s.area = null;
		// The override below also attaches the complete listener again and clears
		// animationComplete.
		s.changeAnimation(pack, anim, (byte) 2, false);
		// An explicit box always wins. With none given, a box set by the animation is kept, and
		// only when there is none does setArea(null) fall back to the frame's bounds.
		if (area != null || s.area == null) {
			s.setArea(area);
		}
		s.setPosition(x, y);
		s.flag = flag;
		// Marks the sprite live again, so the next free really returns it to the pool.
		s.isFree = false;
		return s;
	}

	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] area, int flag,
			GParticleSprite particle) {
		// The particle is stored but not moved; its current place relative to the sprite is taken
		// on the first act.
		MyPoolSprite s = getInstance(pack, anim, x, y, area, flag);
		s.particle = particle;
		return s;
	}

	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] area, int flag,
			boolean canEat) {
		MyPoolSprite s = getInstance(pack, anim, x, y, area, flag);
		s.canEat = canEat;
		return s;
	}

	/** 金币块中的金币 */
	public static MyPoolSprite getInstance(String pack, String anim, float x, float y, float[] area, int flag,
			String coinLumpName, boolean change, int coinLumpIndex) {
		MyPoolSprite s = getInstance(pack, anim, x, y, area, flag);
		s.coinLumpName = coinLumpName;
		s.change = change;
		s.coinLumpIndex = coinLumpIndex;
		return s;
	}

	/** 清空池（其中的对象引用着可能已卸载的动画包） */
	public static void freePool() {
		// Pool.clear drops only idle sprites; sprites in use stay alive and enter the pool when
		// they are freed.
		pool.clear();
	}

	@Override
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		super.changeAnimation(animationPack, animationName, playMode, isFastMode);
		// Attached after the super call, so the new animation reports its completion to this
		// sprite.
		setCompleteListener(completeListener);
		animationComplete = false;
	}

	public boolean getAnimationComplete() {
		return animationComplete;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Skipped while either actor has no parent, so the offset is taken only once both are in
		// the scene tree.
		if (particle != null && getParent() != null && particle.getParent() != null) {
			// The caller places the particle once, right after getInstance; from then on it
			// follows the sprite's position on the stage.
			getParent().localToStageCoordinates(tmp.set(getX(), getY()));
			particle.getParent().stageToLocalCoordinates(tmp);
			if (!particlePlaced) {
				particlePlaced = true;
				particleOffX = particle.getX() - tmp.x;
				particleOffY = particle.getY() - tmp.y;
			}
			particle.setPosition(tmp.x + particleOffX, tmp.y + particleOffY);
		}
	}

	/** null 为当前帧的范围 */
	public void setArea(float[] area) {
		if (area == null) {
			// Frame bounds around x,y as the bottom centre: a 40x60 frame gives {-20, -60, 40,
			// 60}.
			setArea(-getWidth() / 2, -getHeight(), getWidth(), getHeight());
		} else {
			// Stored by reference, so later changes to the caller's array move this hit box.
			this.area = area;
		}
	}

	public void setArea(float offsetX, float offsetY, float width, float height) {
		area = new float[] { offsetX, offsetY, width, height };
	}

	public float[] getArea() {
		return area;
	}

	public float getArea(int index) {
		// Index 0 to 3 is offX, offY, width, height.
		return area[index];
	}

	public int getFlag() {
		return flag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public String getCoinLumpName() {
		return coinLumpName;
	}

	public int getCoinLumpIndex() {
		return coinLumpIndex;
	}

	/** 连同附带的粒子一起释放；重复调用无害 */
	@Override
	public void free() {
		// Later calls do nothing, so the sprite enters the pool at most once per getInstance.
		if (!isFree) {
			isFree = true;
			if (particle != null) {
				// The particle is freed with the sprite; the reference itself is cleared in reset.
				particle.free();
			}
			// Detached from its parent before pooling, so an idle sprite is neither drawn nor
			// acted.
			remove();
			pool.free(this);
		}
	}

	@Override
	public void reset() {
		// Pool.free calls this. isFree is left alone here because getInstance clears it.
		area = null;
		flag = 0;
		score = 0;
		canEat = false;
		change = false;
		coinLumpName = null;
		coinLumpIndex = 0;
		particle = null;
		particlePlaced = false;
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0, 0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		// clear drops actions and listeners; the next changeAnimation attaches the complete
		// listener again.
		clear();
	}
}
