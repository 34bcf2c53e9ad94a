package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

    public static int power = 0;

    public static int score = 0;

    public static int distance = 0;

    public static int lastJourney;

    public float glideTime;

    public static int glidePressedIndex;

    public static int squatPressedIndex;

    public static boolean changObjectType = false;

    public static boolean appearBaoXiang = false;

    public static int tempBgIndex;

            //场景
    private static MyMapBackground mapbg;

    public static TextureAtlas mapObjectsAtlas;

    private MyPetSprite baoXiang;

    private MyImage bxiImage;

    public static float itemTime_rush = 0.0f;//====超级跑动时间缓存

    /**
     * 过障碍物的游标
     */
    private int spaceIndex = 0;

    public static float runOverX;

    private static int roleIdPlay;//=============存放当前角色ID

    public static MyMap rankMap ;
    public static MyPetSprite pet;

    private MyImage roleSkillBase;//===============角色技能槽1
    private MyNumber spaceBigTimeNum;
    private float spaceBigTime = 40.0f;
    public static int taskNum;
    public static MyNumber taskNumber;//=============================任务栏数字
    private MyImage roleSkillBase1;//===============角色技能槽2
    private MyNumber spaceClearTimeNum;
    private float spaceClearTime = 30.0f;
    private float alpha = 0.5f;
    public static MyRoleSprite role;
    private String roleName = null;
    GParticleSprite fireParticle = null;
    public boolean canNotDown = true;
    public static GEffectGroup group_particle1_Role;
    public static int rankStatus;
    private boolean canChangeMap = false;
    private byte isRoleSkillBegin;
    private GParticleSystem zhuaHuoBaoXiang;

    public static int mapType;//========================0,平滑过渡   1,切换过渡

    private static float tempRankScorllSpeed;

    private int tempChangBgLeght;
    private int tempLenght;

    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;

    private GParticleSprite speed;
    public static GGroupEx group_UI;
    private GParticleSystem particle_speed;
    public static boolean isMoveScreen;
    /**
     * 赛道枯燥模式中场景切换的调换缓存
     */
    private int runMapJurney = 0;
    public static MyData.Task task;
    private int curJourney;
    private int tempRoleRalyId;
    private MyImage fastGoSkyBase;//============================进阶图标
    private float delta = 0.0f;

    private void clsEffects(boolean isSpaceRward) {
        // Full-screen flash made by scaling the "clear" region by 21. The isSpaceRward argument is
        // not read.
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
        gs.setScale(21);
        // Fades in over 10 steps 0.05 seconds apart, adding 0.1 to alpha each step, with alpha
        // capped at 1 before it is applied. The overlay is added to the ui layer again on every
        // step.
        Action a_aphle_up = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.addToLayer(GLayer.ui, gs);
                if (alpha >= 1.0f) {
                    alpha = 1.0f;
                }
                gs.setColor(1.0f, 1.0f, 1.0f, alpha);
                alpha = (float) (alpha + 0.1);
                return true;
            }
        });

        Action a_delay_up = Actions.delay(0.05f);

        Action aphle_up = Actions.repeat(10, Actions.sequence(a_aphle_up, a_delay_up));
        Action a_aphle_down = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Fades back out over 10 steps. alpha is a field, so the fade-out starts from
                // wherever the fade-in ended, and a later call starts from the value left here.
                gs.setColor(1.0f, 1.0f, 1.0f, alpha);
                alpha = (float) (alpha - 0.1);
                return true;
            }
        });
        Action a_delay_down = Actions.delay(0.05f);

        Action aphle_down = Actions.repeat(10, Actions.sequence(a_aphle_down, a_delay_down));
        Action canchange = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The map may change only at the peak of the flash, between fade-in and fade-out,
                // so the switch is hidden behind the full-screen overlay.
                canChangeMap = true;
                return true;
            }
        });

        Action a_remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        });
        // The sequence runs on group_UI rather than on the overlay, so it still finishes after the
        // overlay is removed.
        Action a_e = Actions.sequence(aphle_up, canchange, aphle_down, a_remove);
        group_UI.addAction(a_e);
    }

    private void initPet() {
        // A pet is shown only when one is equipped and the tutorial is not running. runPet checks
        // the same condition, so pet is non-null whenever it is used there.
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            //加载动作
            GAnimationManager.load(MyData.petData.get(MyData.gameData.getPetSelectId()).getName());
            pet = new MyPetSprite(MyData.petData.get(MyData.gameData.getPetSelectId()).getName(), "move", (byte) 2, true);
            pet.setPosition(180, 333);
            GStage.addToLayer(GLayer.sprite, pet);
        }
    }

    private int roleRelay = 0;//=====================接力进阶

    private void runPet() {
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            pet.run(rankMap);
        }
    }

    /**
     * 初始化角色方法
     *
     */
    private void initRole(boolean isSelectId) {
        int roleId = 0;
        //鉴定是否是大招
        if (isRoleSkillBegin == 1) {
            roleId = roleIdPlay;
        } else if (isSelectId) {//=================是否是选中角色
            roleId = MyData.gameData.getRoleSelectId();
        } else if (roleRelay == 3) {
            roleId = tempRoleRalyId;
        } else {
            // Loops until the random id differs from the selected role. The result is stored in
            // tempRoleRalyId so a later relay can use it again.
            while (true) {
                roleId = GTools.getRandom(0, 4);
                if (roleId != MyData.gameData.getRoleSelectId()) {
                    tempRoleRalyId = roleId;
                    break;
                }
            }
        }
        roleIdPlay = roleId;
        // In model type 2, the advance icon is rebuilt for each role, and only role 3 gets one.
        if (MyMainMenu.modelType == 2) {
            if (fastGoSkyBase != null) {
                group_UI.removeActor(fastGoSkyBase);
                fastGoSkyBase.remove();
                fastGoSkyBase.clear();
            }

            switch (roleId) {
                case 3:
                    fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
                    group_UI.addActor(fastGoSkyBase);
                    break;
            }
        }

        // All skill widgets are removed and set to null before being rebuilt, so calling initRole
        // again never stacks a second copy.
        if (roleSkillBase != null) {
            group_UI.removeActor(roleSkillBase);
            roleSkillBase.remove();
            roleSkillBase.clear();
            roleSkillBase = null;
        }
        if (spaceBigTimeNum != null) {
            group_UI.removeActor(spaceBigTimeNum);
            spaceBigTimeNum.remove();
            spaceBigTimeNum.clear();
            spaceBigTimeNum = null;
        }
        if (roleSkillBase1 != null) {
            group_UI.removeActor(roleSkillBase1);
            roleSkillBase1.remove();
            roleSkillBase1.clear();
            roleSkillBase1 = null;
        }
        if (spaceClearTimeNum != null) {
            group_UI.removeActor(spaceClearTimeNum);
            spaceClearTimeNum.remove();
            spaceClearTimeNum.clear();
            spaceClearTimeNum = null;
        }
        switch (roleId) {
            case 4:
                roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10, 110, 0);
                //技能时间
                spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceBigTime, 10);
                group_UI.addActor(roleSkillBase);
                group_UI.addActor(spaceBigTimeNum);
                break;
        }
        if (MyData.gameData.isTakeMount()) {
            if (MyData.gameData.getMountSelectId() == 3) {
                roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"), 10, 110, 0);
                //技能时间
                spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceClearTime, 10);
                group_UI.addActor(roleSkillBase1);
                group_UI.addActor(spaceClearTimeNum);
            }
        }

        // When role 4's skill slot sits at x 10, the mount skill slot moves right to x 100 so the
        // two do not overlap.
        if (roleSkillBase1 != null && spaceClearTimeNum != null) {
            if (roleId == 4) {
                roleSkillBase1.setPosition(100, 110);
                spaceClearTimeNum.setPosition(135, 143);
            } else {
                roleSkillBase1.setPosition(10, 110);
                spaceClearTimeNum.setPosition(47, 143);
            }
        }
        //将选中角色数据传给游戏
        MyData.gameData.setGameTranslation(new MyRole(roleId, MyData.gameData.getRoleSelectLev(roleId), MyData.gameData.getRoleSelectAdvanceLev(roleId)),
                MyData.gameData.isTakeMount()&& !MyMainMenu.isTeach  ? new MyMount(MyData.gameData.getMountSelectId(), MyData.gameData.getMountSelectLev()) : null,
                MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

        //判断选中的角色，使得角色动画相应
        switch (roleId) {
            // The animation name is built from role id and mount id. Mounts 0 and 1 also create an
            // exhaust particle on group_particle1_Role. fireParticle is not reset at the start of
            // this method.
            case 0:
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "mebiusvehicle1";//加载动作
                            GAnimationManager.load("mebiusvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "mebiusvehicle2";//加载动作
                            GAnimationManager.load("mebiusvehicle2");
                            break;
                        case 2:
                            roleName = "mebiuslion";//加载动作
                            GAnimationManager.load("mebiuslion");
                            break;
                        case 3:
                            roleName = "mebiusbaozi";//加载动作
                            GAnimationManager.load("mebiusbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "mebius";//加载动作
                    GAnimationManager.load("mebius");
                }
                break;
            case 1://零
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "vehicle1";//加载动作
                            GAnimationManager.load("vehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "vehicle2";//加载动作
                            GAnimationManager.load("vehicle2");
                            break;
                        case 2:
                            roleName = "lion";//加载动作
                            GAnimationManager.load("lion");
                            break;
                        case 3:
                            roleName = "zerobaozi";//加载动作
                            GAnimationManager.load("zerobaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "zero";//加载动作
                    GAnimationManager.load("zero");
                }

                break;
            case 2:
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "belialvehicle1";//加载动作
                            GAnimationManager.load("belialvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "belialvehicle2";//加载动作
                            GAnimationManager.load("belialvehicle2");
                            break;
                        case 2:
                            roleName = "beliallion";//加载动作
                            GAnimationManager.load("beliallion");
                            break;
                        case 3:
                            roleName = "belialbaozi";//加载动作
                            GAnimationManager.load("belialbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "belial";//加载动作
                    GAnimationManager.load("belial");
                }

                break;
            case 3://公主
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "princessvehicle1";//加载动作
                            GAnimationManager.load("princessvehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "princessvehicle2";//加载动作
                            GAnimationManager.load("princessvehicle2");
                            break;
                        case 2:
                            roleName = "princesslion";//加载动作
                            GAnimationManager.load("princesslion");
                            break;
                        case 3:
                            roleName = "princessbaozi";//加载动作
                            GAnimationManager.load("princessbaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "princess";//加载动作
                    GAnimationManager.load("princess");
                }
                break;
            case 4://Ginga
                if (MyData.gameData.isTakeMount()) {//=====================搭载坐骑
                    switch (MyData.gameData.getMountSelectId()) {
                        case 0:
                            fireParticle = mountFire1.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle1");
                            roleName = "Gingavehicle1";//加载动作
                            GAnimationManager.load("Gingavehicle1");
                            break;
                        case 1:
                            fireParticle = mountFire2.create(0, 0, group_particle1_Role);
                            fireParticle.setName("vehicle2");
                            roleName = "Gingavehicle2";//加载动作
                            GAnimationManager.load("Gingavehicle2");
                            break;
                        case 2:
                            roleName = "Gingalion";//加载动作
                            GAnimationManager.load("Gingalion");
                            break;
                        case 3:
                            roleName = "gingabaozi";//加载动作
                            GAnimationManager.load("gingabaozi");
                            break;
                    }
                } else {//============================================无坐骑
                    roleName = "Ginga";//加载动作
                    GAnimationManager.load("Ginga");
                }

                break;
        }
        role = new MyRoleSprite(roleName, "move", true, fireParticle);
        if (fireParticle != null) {
            // The particle is passed to the sprite and then marked as not attached.
            fireParticle.setAttached(false);
        }
        role.setPosition(-10, 333);
        GStage.addToLayer(GLayer.sprite, role);
    }

    /**
     * Order matters here: the squat or move pose is set before role.run moves the role, and the
     * scroll start, death check and glide run after the new position is known.
     */
    private void runRole() {
        runRole_toSquat();
        //角色移动
        role.run(rankMap);//=================行动判断
        runRole_startMoveScreen();//=========开始移动屏幕
        runRole_toDead();//========角色死亡
        runRole_toGlide();
        runRoleParticle();
    }

    private void runRole_toDead() {
        // The role dies once its centre (x plus half of area 2) reaches the left edge or goes past
        // it. This only happens after scrolling has started, so the starting position of -10
        // cannot kill it.
        if (!MyRoleSprite.getDead() && role.getX() + role.getArea(2) / 2.0f <= 0.0f && MyRank.isMoveScreen) {
            role.setDead(true);
        }
    }

    private void runRole_startMoveScreen() {
        // Scrolling and obstacle loading start only once, when the role first reaches x 220.
        if (role.getX() >= 220.0f && !MyRank.isMoveScreen) {
            setRunMap();//=====================加载障碍物
            isMoveScreen = true;
        }
    }

    private void runRole_toSquat() {
        if (squatPressedIndex > 0) {
            role.toSquat();
        } else {
            role.toMove();
        }
    }

    private void runRole_toGlide() {
        if (MyData.gameData.isCanGilde()) {//=============================滑翔制动
            // glideTime counts down by the frame delta and stops at 0. When it runs out the glide
            // input is cleared, and the role is forced down once, but only if it was gliding.
            if (glideTime > 0) {
                glideTime -= delta;
                glideTime = Math.max(glideTime, 0);
            } else {
                MyRank.glidePressedIndex = 0;
                if (role.getName().equals("glide")) {
                    canNotDown = false;
                }
            }
            if (MyRank.glidePressedIndex > 0) {
                role.toGlide();
            } else {
                if (!canNotDown && MyRank.glidePressedIndex == 0) {
                    glideTime = 0;
                    role.toDown();
                    canNotDown = true;
                }
            }
        }
    }

    /**
     * 设置背景
     */
    private void initMapBG() {
        if (MyMainMenu.modelType != 1) {
            // Outside task mode, a random background is picked from one of three groups: 0..2,
            // 3..5 or 7..9. runRank cycles inside the same groups.
            int bgType = GTools.getRandom(0, 2);
            switch (bgType) {
                case 0:
                    tempBgIndex = GTools.getRandom(0, 2);
                    break;
                case 1:
                    tempBgIndex = GTools.getRandom(3, 5);
                    break;
                case 2:
                    tempBgIndex = GTools.getRandom(7, 9);
                    break;
            }
        } else {
            task = MyData.taskData.get(MyMainMenu.rankId);
            tempBgIndex = task.getBgId();
        }

        changeBG(tempBgIndex);
    }

    private void changeBG(final int index) {
        if (mapbg != null) {//=================================更换背景
            // In smooth mode the background fades to alpha 0.1 over 0.4 seconds, swaps while
            // faded, then fades back to 1 over 0.8 seconds. In switch mode it swaps at once.
            if (mapType == 0) {
                Action map_clear = Actions.alpha(0.1f, 0.4f);
                Action map_change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        mapbg.free();
                        mapbg.init(index);
                        return true;
                    }
                });
                Action map_show = Actions.alpha(1f, 0.8f);
                mapbg.addAction(Actions.sequence(map_clear, map_change, map_show));
            } else {
                mapbg.free();
                mapbg.init(index);
            }

        } else {
            // The first call creates and loads the background. Later calls only re-init the same
            // instance.
            mapbg = new MyMapBackground();
            mapbg.loadData();
            mapbg.init(index);
            mapbg.setPosition(0, 0);
            GStage.addToLayer(GLayer.map, mapbg);
        }
    }

    private void stopBG() {
        // Stops the actions of the background's children only. Actions on mapbg itself, such as a
        // fade that is still running, keep going.
        SnapshotArray<Actor> actors = mapbg.getChildren();
        for (int i = 0; i < actors.size; i++) {
            actors.get(i).clearActions();
        }
    }

    public static void setRankStatus(int st) {
        rankStatus = st;
    }

    private void runRank() {
        // curJourney is runOverX counted in units of 50 pixels.
        curJourney = (int)(runOverX / 50);
        spring();
        // Fires when the progress value (distance plus lastJourney, minus spaceIndex*220, plus
        // runMapJurney) lands in the first 0..10 units of each 500-unit block, and only in
        // smooth-transition mode (mapType 0). Example: 1005 % 500 = 5, so it fires; 1020 % 500 =
        // 20, so it does not.
        if ((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0 && (distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10 && distance > 0 && mapType == 0) {
            if (tempRankScorllSpeed <= 11) {
                // The 0..10 window stays open for several frames, so tempLenght remembers the last
                // value that fired, and repeats within 10 units return early. The early return
                // also skips the scene-change and task checks for that frame.
                if (Math.abs((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) - tempLenght) <= 10) {
                    return;
                } else {
                    tempLenght = distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney;
                }
                // Adds 0.291 per step, capped at 11. The check above lets speed-ups run only while
                // the speed is at most 11, so the value can reach 11 but never pass it.
                tempRankScorllSpeed = (float) Math.min(11, tempRankScorllSpeed += 0.291);
                // Frees the previous speed-up particle before creating a new one, so only one is
                // on screen.
                if (speed != null) {
                    speed.free();
                }
                speed = particle_speed.create(424, 240, group_UI);
                GSound.playSound("r_speedup.ogg");
                // While a rush item is active (itemTime_rush > 0), the new speed is only stored in
                // tempRankScorllSpeed and not applied, so the rush speed is not overwritten.
                if (itemTime_rush <= 0) {//=================没有加速才回复原始速度
                    setScorllSpeed(tempRankScorllSpeed, true, false);
                }
            }
        }
        // A scene change fires in the first 1..10 units of every 1657 units of distance plus
        // lastJourney. Unlike the speed check, an exact multiple (remainder 0) does not count.
        if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10 && distance > 11) {//============换场景
            // Same repeat guard as the speed-up, so each window triggers once. tempChangBgLeght
            // stores distance+lastJourney, while the comparison uses the offset progress value.
            if (Math.abs((distance+lastJourney - spaceIndex * 11000 / 50 + runMapJurney) - tempChangBgLeght) <= 10) {
                return;
            } else {
                tempChangBgLeght = distance+lastJourney;
            }
            // Cycles the background index inside three groups: 0..2 wraps to 0, 3..5 wraps to 3,
            // 7..9 wraps to 7. Example: 2 becomes -1 and then 0 after the increment; 5 becomes 2
            // and then 3; 9 becomes 6 and then 7. Index 6 is never picked by initMapBG.
            if (tempBgIndex == 2) {
                tempBgIndex = -1;
            }
            if (tempBgIndex == 5) {
                tempBgIndex = 2;
            }
            if (tempBgIndex == 9) {
                tempBgIndex = 6;
            }
            tempBgIndex++;

            // The background is only swapped in smooth-transition mode and while power is below
            // 98. changObjectType is still set either way.
            if (mapType == 0 && power < 98) {
                changeBG(tempBgIndex);
            }

            changObjectType = true;
        }
        /**
         * 判断任务并生成
         */
        if (MyMainMenu.modelType == 1) {
            // In task mode (modelType 1), a treasure chest appears once the player has run half
            // the task length in pixels (length * 50 / 2, with 50 pixels per unit as in
            // curJourney), but only for task type 8. The appearBaoXiang flag makes sure it spawns
            // only once.
            if (runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2 && task.getType() == 8 && !appearBaoXiang) {
                appearBaoXiang = true;
                baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);
                baoXiang.setPosition(596, 68);
                final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, 18, 0);
                gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
                GStage.addToLayer(GLayer.ui, gantanhao);

                Action scale_big_up = Actions.scaleTo(2, 2, 0.5f);
                Action aphle_up_action = Actions.alpha(0.5f, 0.5f);
                Action scale_small_up = Actions.scaleTo(1, 1, 0.0f);
                Action aphle_up_action1 = Actions.alpha(1, 0f);

                // The exclamation mark pulses three times: it grows to scale 2 while fading to
                // alpha 0.5 over 0.5 seconds, then snaps back to scale 1 and full alpha. After
                // that the chest appears.
                Action av_box = Actions.repeat(3, Actions.sequence(Actions.parallel(scale_big_up, aphle_up_action), Actions.parallel(scale_small_up, aphle_up_action1)));
                // Over 20 seconds the chest moves left until its x is 50 pixels past half the
                // role's width beyond x 220, the point where the screen starts scrolling. The
                // offset is worked out from the chest's position when the action is created.
                final Action move_no_action = Actions.moveBy(-(baoXiang.getX() - 220 - role.getWidth() / 2 - 50), 0, 20);
                final Action move_up_action = Actions.moveBy(300, 0, 2);
                final Action move_no_action1 = Actions.moveBy(-350, 0, 12);

                final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // The shadow is removed before baoXiang.free(), so it is detached while
                        // the chest's own references are still set.
                        baoXiang.shadow.remove();//===============数据池数据
                        baoXiang.shadow.clear();//===============数据池数据
                        zhuaHuoBaoXiang.create(424, 240, group_UI);//=====抓获宝箱的爆炸效果
                        score += 500;
                        GAnimationManager.unload("baoxiang");
                        // Catching the chest completes a type 8 task, so the task counter on
                        // screen is set to 1.
                        if (task.getType() == 8) {//======================任务数量刷新
                            taskNum = 1;
                            taskNumber.setNum(MyRank.taskNum);
                        }
                        baoXiang.free();//==================缓存池
                        GStage.removeActor(GLayer.ui, baoXiang);
                        return true;
                    }
                });

                Action av = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.addToLayer(GLayer.ui, baoXiang);
                        gantanhao.setVisible(false);
                        GStage.removeActor(GLayer.ui, bxiImage);
                        baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
                        baoXiang.addAction(Actions.sequence(move_no_action, move_up_action, move_no_action1, getBaoXiang));
                        return true;
                    }
                });

                gantanhao.addAction(Actions.sequence(av_box, av));
            }
        }

    }

}
