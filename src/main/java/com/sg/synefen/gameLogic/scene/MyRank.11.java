package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import java.util.Comparator;

public class MyRank extends GScreen {
    public static float curScorllSpeed = 0;// 当前速度
    private static boolean isEatBossKillPlaySound;

    private static int roleIdPlay = 0;

    private static float tempRushDistace = 0;

    private static float tempTaskNum = 0;

    public static float runOverX = 0;

    public static int score = 0;
    public static boolean isBossBeKill = false;

    /**
     * 玩家道具剩余时间
     */
    public static float itemTime_magnet = 0;
    public static float itemTime_big = 0;
    public static float itemTime_changeGold = 0;
    public static boolean item_isShield = false;
    public static float itemTime_rush = 0;
    public static boolean isDeathFlyTime = false;

    public static float itemTime_escalator = 0;
    public static float invincibleTime = 0;
    public static int showScoreNum = 0;
    public static boolean isWishRush = false;

    public static GParticleSystem get1000;

    public static GGroupEx group_UI;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    public static GEffectGroup group_particle1_stop;
    public static GParticleSprite jianTouSprite;

    public static MyMap rankMap;
    public static MyRoleSprite role;
    public static MyPetSprite boss;
    private static MyMapBackground mapbg;
    public static MyData.Task task;
    public static int taskNum;

    private static GParticleSprite bossKillRay;
    private static int bossSetColorIndex = 0;

    private static GParticleSystem Ultramanguangxian;

    private static GParticleSprite magnet;
    private static GParticleSprite magnetS;
    public static GParticleSprite rush;
    public static GParticleSprite rushS;
    private static GParticleSystem particle_rush;
    private static GParticleSystem particle_rushS;

    public static GParticleSystem particle_tread;
    public static GParticleSprite eatItem;

    public static GParticleSprite space;
    public static GParticleSprite shieldClear;
    public static GParticleSprite shield;
    public static GParticleSprite shieldS;
    public static GParticleSprite chidaojv;

    private static GParticleSystem particle_rushx15;

    private static GParticleSystem particle_rushx2;

    public static GParticleSprite big;
    public static GParticleSprite bigS;

    public static GParticleSprite bossBeiJiZhong = null;

    public static GParticleSystem bossbeijizhong = null;
    private static GParticleSystem particle_space;

    private GParticleSprite kefuSprite;
    private GParticleSprite libaop;
    private GParticleSprite lijigoumai;
    private GParticleSprite space1;
    private GParticleSprite speed;
    private GParticleSprite ui_Sprite;
    private float alpha = 0.5f;
    GParticleSprite fireParticle = null;

    private void clearItem() {
        itemTime_escalator = 0;
        item_isShield = false;

        itemTime_big = 0;

        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;
        invincibleTime = 0;
        // Each effect is freed before its field is set to null so its sprite goes back and nothing
        // points to a freed effect.
        if (rush != null)
            rush.free();
        if (shield != null)
            shield.free();
        if (big != null)
            big.free();
        if (magnet != null)
            magnet.free();
        rush = null;
        shield = null;
        big = null;
        magnet = null;

        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }

        if (rushS != null) {
            rushS.free();
            rushS = null;
        }

        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }

    }

    private void freeParticle() {
        if (bossBeiJiZhong != null) {
            bossBeiJiZhong.free();
            bossBeiJiZhong = null;
        }
        if (kefuSprite != null) {
            kefuSprite.free();
            kefuSprite = null;
        }
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }
        if (libaop != null) {
            libaop.free();
            libaop = null;
        }
        if (chidaojv != null) {
            chidaojv.free();
            chidaojv = null;
        }
        if (eatItem != null) {
            eatItem.free();
            eatItem = null;
        }

        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }
        // This block repeats the one above; fireParticle is already null by now, so it does
        // nothing.
        if (fireParticle != null) {
            fireParticle.free();
            fireParticle = null;
        }

        if (space != null) {
            space.free();
            space = null;
        }

        if (space1 != null) {
            space1.free();
            space1 = null;
        }
        if (speed != null) {
            speed.free();
            speed = null;
        }
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (shield != null) {
            shield.free();
            shield = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        if (magnet != null) {
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }

        if (rush != null) {
            rush.free();
            rush = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }

        if (lijigoumai != null) {
            lijigoumai.free();
            lijigoumai = null;
        }
        if (ui_Sprite != null) {
            ui_Sprite.free();
            ui_Sprite = null;
        }
        if (jianTouSprite != null) {
            jianTouSprite.free();
            jianTouSprite = null;
        }

    }

    public static void eatItem_rush(int id) {
        // A new rush starts only when none is running and the role is alive; otherwise only id 5
        // can touch the timer, and only to raise it to 2.
        if (itemTime_rush == 0 && !MyRoleSprite.getDead()) {
            if (MyMainMenu.modelType == 1 && task.getType() == 6) {
                // tempRushDistace is set to runOverX first, so the added term (runOverX -
                // tempRushDistace) / 50 is 0 here and tempTaskNum equals taskNum.
                tempRushDistace = runOverX;
                tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50f;
            }
            role.setColor(1, 1, 1, 1);
            GSound.playSound("i_rush.ogg");
            if (!isEatBossKillPlaySound)
                switch (roleIdPlay) {

                    case 0:
                        if (Math.random() > 0.5) {
                            GSound.playSound("m3.ogg");
                            soundFistPlay(0);
                        } else {
                            GSound.playSound("m5.ogg");
                            soundFistPlay(1);
                        }
                        break;
                    case 1:
                        GSound.playSound("s12.ogg");
                        soundFistPlay(5);
                        break;
                    case 2:
                        if (Math.random() > 0.5) {
                            GSound.playSound("b15.ogg");
                            soundFistPlay(6);
                        } else {
                            GSound.playSound("b16.ogg");
                            soundFistPlay(7);
                        }
                        break;
                }
            if (MyData.gameData.isRushAdd()) {
                // The rush bonus is divided by the score multiplier, likely so the later
                // multiplier brings it back to the base value; with a bonus of 1000 and a percent
                // sum of 25 this adds 1000 / 1.25 = 800.
                score = score + (int) ((MyData.gameData.getRushAddNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
                get1000.create(108, 34, group_UI);
            }

            // Ids 0 and 1 add 1.5 seconds to the stored rush time. Id 3 sets a time only when
            // isWishRush is set; otherwise itemTime_rush stays 0 even though the effects below
            // still start.
            if (id == 0)
                itemTime_rush = MyData.gameData.getRushTime() + 1.5f;
            else if (id == 1) {
                itemTime_rush = MyData.gameData.getRushTime1() + 1.5f;
            } else if (id == 2) {
                itemTime_rush = 5;
                isDeathFlyTime = true;
            } else if (id == 3 && isWishRush) {
                itemTime_rush = 100;
            } else if (id == 4) {
                itemTime_rush = 5;

            } else if (id == 5) {
                itemTime_rush = 2;
            } else if (id == 6) {
                itemTime_rush = 0.5f;
            } else if (id == 7) {
                itemTime_rush = 5;
                // Id 7 takes 10 diamonds each time it starts a rush.
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
            }

            // The old effect is freed before a new one is made, so repeated rushes never leave two
            // effects on the role.
            if (space != null) {
                space.free();
                space = null;
            }
            // The speed effect sits lower when the role is big; the y offset drops from half the
            // height to 0.
            if (itemTime_big > 0)
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2f,
                        role.getArea()[1], group_particle1_Role);
            else
                space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            if (rush != null) {
                rush.free();
                rush = null;
            }
            if (rushS != null) {
                rushS.free();
                rushS = null;
            }

            // The bigger trail is used when the role is big, and the x2 one is used with mount 2
            // or 3.
            if (itemTime_big > 0) {
                if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
                    rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                } else {
                    rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                }
            } else {
                rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
            rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);

            role.toFly();

            if (isWishRush) {
                // A wish rush scrolls at 42, three times the normal rush speed of 14.
                setScorllSpeed(42, false, false);
            } else {
                setScorllSpeed(14, false, false);
            }
        } else if (id == 5 && itemTime_rush <= 2) {
            itemTime_rush = 2;
        }
    }

    private void runItem_rush() {
        // The timer is cleared here when it runs out or the role dies; the rest of the method runs
        // only while the rush lasts.
        if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
            itemTime_rush = 0;
            return;
        }
        SnapshotArray<Actor> playBg = rankMap.getGroup(1).getChildren();

        for (int i = 0; i < playBg.size; i++) {
            MyPoolSprite s = ((MyPoolSprite) playBg.get(i));
            // The check for things past the right edge (948) counts where they will be after this
            // frame's scroll; the later cases work out x2 again without curScorllSpeed.
            float x2 = s.getX() + rankMap.getX() + curScorllSpeed + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // The default hit box is a 120 wide column at the role that covers the full 480 screen
            // height, so height does not matter during a rush.
            float x1 = role.getX(), y1 = 0, w1 = 120, h1 = 480;
            switch (s.getFlag()) {
                case 2:
                case 9:
                case 10:
                case 11:
                case 16:
                    // Pickup flags use a wide box from 300 left of the role: 800 wide for flags 9,
                    // 11 and 16, and 720 wide for 2 and 10.
                    x1 = role.getX() - 300;
                    y1 = 0;
                    w1 = 800;
                    h1 = 480;
                    x2 = s.getX() + rankMap.getX() + s.getArea(0);
                    y2 = s.getY() + s.getArea(1);
                    w2 = s.getArea(2);
                    h2 = s.getArea(3);

                    if (s.getFlag() == 9 || s.getFlag() == 11 || s.getFlag() == 16) {
                        if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))
                                && s.isCanEat()) {
                            s.clearActions();
                            // clearActions came just before, so this size check always passes for
                            // these flags and the absorb starts again each frame.
                            if (s.getActions().size == 0) {
                                Action trackAction = MyTrackAction.absorb(role,
                                        Math.min(2000f, 220f * curScorllSpeed), true);
                                s.addAction(trackAction);
                            }
                        }
                        break;
                    }
                    w1 = 720;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))
                            && s.getActions().size == 0) {

                        Action trackAction = MyTrackAction.absorb(role,
                                Math.min(6000f, 220f * curScorllSpeed), true);
                        s.addAction(trackAction);
                    }
                    break;
                case 3:

                    w1 += 100;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        flyThing(s, 760);
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        MyRoleSprite.addScoreNumber(s, -runOverX);
                        s.free();
                        // s.free() takes the sprite out of the children array, so i is moved back
                        // to read the next child that shifted into this slot.
                        i--;
                        role.judgeTask(4);
                    }
                    break;
                case 4:
                case 5:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        if (s.getFlag() == 4)
                            role.judgeTask(4);
                        s.free();
                        i--;
                    }
                    break;
                case 6:
                case 15: {
                    // Flags 6 and 15 are cleared without any hit test once they come within the
                    // 948 check.
                    if (!MyData.gameData.isFluency())
                        particle_tread.create(s.getX() + rankMap.getX()
                                + runOverX, s.getY() - s.getHeight() / 2, group_move);

                    if (s.getFlag() == 6 && MyMainMenu.modelType == 1 && task.getType() == 7) {
                        judgeTask(task);
                    }

                    if (s.getFlag() == 6 && MyData.gameData.isInterceptMissile()) {
                        score = score + (int) ((MyData.gameData.getInterceptMissileNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f)));
                        get1000.create(108, 34, group_UI);
                    }
                    s.free();
                    i--;
                }
                break;
                case 12:
                case 13:
                    w1 += 400;
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        flyThing(s, 760);
                        if (!MyData.gameData.isFluency())
                            particle_tread.create(s.getX() + rankMap.getX()
                                    + runOverX, s.getY(), group_move);
                        MyRoleSprite.addScoreNumber(s, -runOverX);
                        s.free();
                        i--;
                    }
                    break;
                default:
                    break;
            }
        }
        SnapshotArray<Actor> pStSprites = rankMap.getGroup(0).getChildren();

        for (int i = 0; i < pStSprites.size; i++) {
            MyPoolImage s = ((MyPoolImage) pStSprites.get(i));
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // Group 0 uses a box from the screen's left edge up to 80 past the role's x.
            float x1 = 0, y1 = 0, w1 = 80 + role.getX(), h1 = 480;
            switch (s.getFlag()) {
                case 1:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 4, group_move);
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 2, group_move);
                            particle_tread.create(s.getX() + rankMap.getX()
                                            + runOverX,
                                    s.getY() + s.getArea(3) / 4 * 3, group_move);
                        }
                        // Group 0 holds pool images, which are removed and cleared, not freed like
                        // the sprites in group 1.
                        s.remove();
                        s.clear();
                        i--;

                        GSound.playSound("r_monster_break.ogg");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void eatItem_escalator() {
        GSound.playSound("i_magnet.ogg");
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    private void runItem_escalator() {
        if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {
            itemTime_escalator = 0;
            return;
        }
        SnapshotArray<Actor> escalatorSprites = rankMap.getGroup(2).getChildren();

        for (int i = 0; i < escalatorSprites.size; i++) {
            MyPoolImage s = ((MyPoolImage) escalatorSprites.get(i));
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            if (x2 > 948)
                continue;
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2), h2 = s.getArea(3);

            // While the escalator item runs, every flag 8 image on screen (0 to 948) moves from
            // group 2 to group 0.
            float x1 = 0, y1 = 0, w1 = 948, h1 = 480;

            switch (s.getFlag()) {
                case 8:
                    if ((GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2))) {
                        // addActor takes s out of group 2, so the loop skips the next child; it is
                        // caught on a later frame.
                        rankMap.getGroup(0).addActor(s);
                        // Group 0 is sorted by x again after each move so its children stay in
                        // left to right order.
                        GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {

                            @Override
                            public int compare(Actor o1, Actor o2) {
                                if (o1.getX() < o2.getX())
                                    return -1;
                                if (o1.getX() > o2.getX())
                                    return 1;
                                return 0;
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void eatItemBossKill() {
        // Only one boss kill can run at a time: bossSetColorIndex stays above zero while the ray
        // is ticking and is set back to 0 by removeRay.
        if (!isBossBeKill && bossSetColorIndex <= 0) {
            // Set before eatItem_rush so that its role sound is skipped and the boss kill role
            // sound plays instead; it is cleared again right after.
            isEatBossKillPlaySound = true;
            bossSetColorIndex = 0;
            if (bossKillRay != null) {
                bossKillRay.free();
                bossKillRay = null;
            }
            Action fadeOut = Actions.alpha(0.5f, 0.5f);
            Action delayAction = Actions.delay(1.3f);
            Action fadeIn = Actions.alpha(1f, 0.5f);
            Action removeRay = GSimpleAction.simpleAction((float delta, Actor actor) -> {
                if (MyRank.boss != null)
                    MyRank.boss.setColor(1, 1, 1, 1);
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            });
            mapbg.addAction(Actions.sequence(fadeOut, delayAction, fadeIn, removeRay));

            // Id 5 gives a 2 second rush; if a rush is already running, it only lifts the
            // remaining time up to 2.
            eatItem_rush(5);
            if (isEatBossKillPlaySound)
                switch (roleIdPlay) {
                    case 0:
                        GSound.playSound("m6.ogg");
                        soundFistPlay(2);
                        break;
                    case 1:
                        if (Math.random() > 0.5) {
                            GSound.playSound("s10.ogg");
                            soundFistPlay(3);
                        } else {
                            GSound.playSound("s11.ogg");
                            soundFistPlay(4);
                        }
                        break;
                    case 2:
                        GSound.playSound("b17.ogg");
                        soundFistPlay(8);
                        break;
                }

            isEatBossKillPlaySound = false;

            // Angle from the role to the boss; with y2 > y1 the ray is turned by 45 minus the
            // angle, otherwise by 45 plus it, so a boss straight ahead (angle 0) gives 45 either
            // way.
            float x1 = role.getX(), y1 = role.getY() - role.getHeight() / 2, x2 = boss.getX(), y2 = boss.getY()
                    - boss.getHeight() / 2;
            float len = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
                    * (y1 - y2));
            float cosa = (x2 - x1) / len, angleA = (float) (Math.acos(cosa) * MathUtils.radiansToDegrees);
            float rayDeg = 0;
            if (y2 > y1) {
                rayDeg = 45 - angleA;
            } else {
                rayDeg = 45 + angleA;
            }
            // Each tick turns the ray toward the boss and deals damage every 15 ticks
            Action lock = Actions.run(() -> {
                // Runs once per repeat of the forever action; bossSetColorIndex counts ticks, so
                // the boss turns red and loses one blood every 15 ticks (15, 30, 45...), and goes
                // back to white on every 30th tick.
                if (boss != null) {
                    bossSetColorIndex++;
                    // This target point drops by the full boss height, while the aim at the start
                    // of the skill drops by half of it, so the two angles can differ.
                    float x1_ = role.getX(), y1_ = role.getY() - role.getHeight() / 2, x2_ = boss.getX(),
                            y2_ = boss.getY() - boss.getHeight();
                    float len_ = (float) Math.sqrt((x1_ - x2_) * (x1_ - x2_) + (y1_ - y2_) * (y1_ - y2_));
                    float cosa_ = (x2_ - x1_) / len_, angleA_ = (float) (Math.acos(cosa_) * MathUtils.radiansToDegrees);

                    // acos only gives 0 to 180 degrees, so the sign is set from which side of the
                    // role the boss is on before rotating.
                    if (y2_ > y1_) {
                        angleA_ = -angleA_;
                    }
                    // A new 0.1 second rotateTo is queued only when the rotation differs from the
                    // target, so a ray already on target gets no extra action.
                    if (bossKillRay.getRotation() != angleA_)
                        bossKillRay.addAction(Actions.rotateTo(-angleA_, 0.1f));

                    if (bossSetColorIndex % 15 == 0) {
                        boss.setColor(1, 0, 0, 1);
                        if (bossBeiJiZhong != null) {
                            bossBeiJiZhong.free();
                            bossBeiJiZhong = null;
                        }
                        bossBeiJiZhong = bossbeijizhong.create(boss.getX(),
                                boss.getY() - boss.getHeight(), group_particle1_stop);
                        boss.setBossBlood(boss.getBossBlood() - 1);
                    }
                    // The hurt sound plays only on the first hit, tick 15, not on later hits.
                    if (bossSetColorIndex == 15)
                        GSound.playSound("bosshurt.ogg");
                    if (bossSetColorIndex % 30 == 0)
                        boss.setColor(1, 1, 1, 1);
                }
            });
            // The ray is built only when this action runs on the role, so bossKillRay stays null
            // until then; removeRay frees it after about 2.3 seconds (0.5 fade, 1.3 delay, 0.5
            // fade back).
            Action castRay = GSimpleAction.simpleAction((float delta, Actor actor) -> {
                bossKillRay = Ultramanguangxian.create(role.getArea()[0] + role.getWidth()
                        / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                bossKillRay.setTransform(true);
                bossKillRay.addAction(Actions.repeat(-1, lock));
                return true;
            });

            role.addAction(Actions.sequence(castRay));// 技能释放动作
        }

    }

}
