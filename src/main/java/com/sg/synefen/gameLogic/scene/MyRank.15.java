package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * 各种关卡以及正式的任务
 */

public class MyRank extends GScreen {

    public static TextureAtlas mapObjectsAtlas;//地图物件
    public static MyRoleSprite role;//角色的精灵类
    private MyPoolSprite rushOver;//跑酷检录
    private MyImage rushOverBar;//检录计时条
    private Actor rushOverActor;//检录的点击区域
    private float rushOverBarLenght;//计时条的长度
    private MyPoolSprite relayOver;//接力检录
    private MyImage relayOverBar;//检录计时条
    private Actor relayOverActor;//检录的点击区域
    private float relayOverBarLenght;
    public static boolean isPause = false;//游戏暂停的状态
    public static boolean isRankOver = false;//终点动画
    public static int glidePressedIndex;//滑翔次数
    public static int squatPressedIndex;//蹲移次数
    public static boolean glideOneTime = true;//滑翔只能一次
    public static int questFinishNum;//任务完成进度
    public static int rankStatus;//关卡状态
    private GParticleSystem guankashengli;//过关胜利动画
    private GParticleSystem guankashengli2;
    public static GEffectGroup group_particle1_Role;//胜利的效果组
    public static GEffectGroup group_particle1_stop;//胜利效果组2
    public static GGroupEx group_UI;//动画组ui
    public static float runOverX = 0;//跑过的距离
    public static int propsTalentNum;//奖励的星星个数
    public static MyPetSprite boss;//boss的精灵类
    public static float soundFirstTime;//起始音效
    public static GParticleSprite rush;//冲刺粒子
    private static GParticleSystem particle_rush;
    private static MyMapBackground mapbg;//地图背景信息
    public boolean canNotDown = true;
    private boolean isRelayUse;
    private boolean isLoadData;

    private int index;
    public float glideTime;//滑翔的时间
    private int DEATHFLY = 2;
    private int roleRelay = 0;
    private int deathFly = 0;//检录失败后的状态

    private float delta = 0;

    @Override
    public void init() {
        MySwitch.isSDKRanking = true;
        MyTvSwitch.isCanTouch = false;
        MyTvSwitch.isMove = false;
        
        readUpdateMap();
        if (!isLoadData) {
            mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
            GAnimationManager.load("mapObjects");
        }
        
        initCG();//初始化动画
        addBackListener();//添加返回键监听
    }

    /**
     * 返回键监听
     */
    private void addBackListener() {//添加返回键监听

        if (!MyTvSwitch.isTV) {
            GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {

                @Override
                public void runCustomKey(int keyCode) {

                }

                @Override
                public void runBackKey() {
                    if (!MySwitch.isCloseGameBack) {
                        if (MyTvSwitch.isTV) {
                            handMove();
                        }
                        // The back key pauses only outside statuses 6, 2 and 3, which the code
                        // marks as loading, level clear and pause, so a second press does nothing
                        // while already paused.
                        if (rankStatus != 6 && rankStatus != 2 && rankStatus != 3) {//非读取、过关、暂停界面

                            setPause(true);

                            // Status 3 is set only when setPause really left the game paused.
                            if (isPause) {
                                setRankStatus(3);
                            }
                            initPause();
                        }
                    }
                }

                @Override
                public void runMenuKey() {
                }
            });
        }

    }

    /**
     * 退出游戏
     */
    private void exitGame() {
        // No exit dialog opens during loading pause, PK mode or the tutorial.
        if (MyLoading.isPause || MyMainMenu.isPkMode || MyMainMenu.isTeach) {
            return;
        }

        // The dialog shows only outside loading (6) and start (0) status and while not paused; the
        // main menu is paused before the choice is made.
        if (rankStatus != 6 && rankStatus != 0 && !isPause) {//非读取、启动界面。非暂停状态
            MyLoading.isPause = true;
            MyMainMenu.setPause(true);
            if (MySwitch.isExitGame) {
                MySwitch.isSDKRanking = true;
                GMain.payInter.exit();

            } else {
                final Group exitGroup = new Group();
                final GShapeSprite mengban = new GShapeSprite();
                mengban.createRectangle(true, 0, 0, 848, 480);
                mengban.setColor(MyMainMenu.mengBanColor);
                MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
                MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"), 374, 205, 4);

                final MyImgButton bt_cancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"),
                        276, 263, "no", 0);
                final MyImgButton bt_ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"),
                        472, 263, "yes", 0);
                exitGroup.addActor(mengban);
                exitGroup.addActor(base);
                exitGroup.addActor(base1);
                exitGroup.addActor(bt_cancel);
                exitGroup.addActor(bt_ok);
                GStage.addToLayer(GLayer.most, exitGroup);
                bt_cancel.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            removeMove();
                            MyTvSwitch.isMove = false;
                        }
                        GStage.removeActor(GLayer.most, exitGroup);
                        // Cancel outside pause, clear and death status resumes play through a
                        // countdown; otherwise it just lifts the pause flags, since that screen
                        // stays in control.
                        if (rankStatus != 3 && rankStatus != 2 && rankStatus != 4) {//非暂停、过关、死亡状态时
                            GStage.getLayer(GLayer.most).setPause(false);
                            addCountDOwnSprite();
                        } else {
                            MyMainMenu.setPause(false);
                            GStage.removeActor(GLayer.most, mengban);
                            MyLoading.isPause = false;
                        }
                    }

                });

                bt_ok.addListener(new MyInputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        Gdx.app.exit();
                        System.exit(0);
                    }
                });
            }

        }
    }

    /**
     * 检录区域动画监听
     */
    private void runItemOver(int id) {//id:检录的状态
        if (MyTvSwitch.isTV) {
            MyTvSwitch.beginID = 0;
            handMove();
        }
        switch (id) {
            case 0://跑酷检录
                rushOver = MyPoolSprite.getInstance("mapObjects", "giftsoul1", 324, 240, null, 0);
                rushOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);//计时条
                rushOverBarLenght = rushOverBar.getWidth();//计时条的长度
                rushOverActor = new Actor();
                rushOverBar.addAction(Actions.repeat(-1, runItemOverAction1(rushOverActor)));
                GStage.addToLayer(GLayer.top, rushOver);
                GStage.addToLayer(GLayer.top, rushOverBar);
                GStage.addToLayer(GLayer.top, rushOverActor);
                // Tap area of 107x108 placed on the check-in sprite, offset by about half its
                // size.
                rushOverActor.setBounds(rushOver.getX()-52, rushOver.getY()-55, 107, 108);//设置点击区域大小位置
                rushOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            MyTvSwitch.isMove = false;
                            MyTvSwitch.isOnlyButton = false;
                            MyTvSwitch.onlyButtonID = 0;
                            removeMove();
                        }
                        // Taking the revive spends one stored revive charge; nothing here checks
                        // for zero first, so the count can go below zero if this area is shown
                        // without a charge.
                        MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() - 1);//复活次数减一
                        deathFly = 3;//普通复活
                        // reBegin must run before the bars are removed and before eatItem_rush,
                        // because it rebuilds the role that the item then applies to.
                        reBegin();//角色复活,
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
                            questFinishNum++;
                        }
                        eatItem_rush(DEATHFLY);//获得免死金牌，检录成功

                        rushOverBar.clear();
                        rushOverBar.remove();
                        rushOver.clear();
                        rushOver.remove();
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);

                        // Both check-in offers can be on screen together; choosing one also
                        // removes the other, so the relay pieces may still be null here.
                        if (relayOver != null) {
                            relayOver.clear();
                            relayOver.remove();
                        }
                        if (relayOverBar != null) {
                            relayOverBar.clear();
                            relayOverBar.remove();
                        }
                        // removeActor is called even when relayOver or relayOverBar is null.
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);
                        propsTalentNum++;//奖励增加一个星星
                        setPause(false);//解除暂停状态

                        GStage.removeActor(GLayer.top, rushOverActor);
                        GStage.removeActor(GLayer.top, relayOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }


                });

                break;
            case 1://接力检录
                relayOver = MyPoolSprite.getInstance("mapObjects", "giftrelay1", 524, 240, null, 0);
                relayOverBar = new MyImage(mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);
                relayOverBarLenght = relayOverBar.getWidth();//计时条的长度
                relayOverActor = new Actor();
                relayOverBar.addAction(Actions.repeat(-1, runItemOverAction2(relayOverActor)));
                GStage.addToLayer(GLayer.top, relayOver);
                GStage.addToLayer(GLayer.top, relayOverBar);
                GStage.addToLayer(GLayer.top, relayOverActor);
                relayOverActor.setBounds(relayOver.getX()-52, relayOver.getY()-55, 107, 108);
                relayOverActor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (MyTvSwitch.isTV) {
                            MyTvSwitch.isOnlyButton = false;
                            MyTvSwitch.onlyButtonID = 0;
                            MyTvSwitch.isMove = false;
                            removeMove();
                        }
                        setPause(false);
                        // The relay path spends one relay charge and sets isRelayUse before
                        // reBegin, so initRole gets false here and reBegin then resets the flag.
                        MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() - 1);//接力次数减一
                        isRelayUse = true;
                        reBegin();
                        roleRelay = 3;
                        // Main quests of type 21 count each successful check-in toward
                        // questFinishNum.
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) questFinishNum++;
                        eatItem_rush(1);//获得免死金牌，检录成功
                        relayOver.clear();
                        relayOver.remove();
                        relayOverBar.clear();
                        relayOverBar.remove();
                        GStage.removeActor(GLayer.top, relayOver);
                        GStage.removeActor(GLayer.top, relayOverBar);

                        //清除免死金牌的信息
                        if (rushOverBar != null) {
                            rushOverBar.clear();
                            rushOverBar.remove();
                        }
                        if (rushOver != null) {
                            rushOver.clear();
                            rushOver.remove();
                        }
                        GStage.removeActor(GLayer.top, rushOver);
                        GStage.removeActor(GLayer.top, rushOverBar);


                        propsTalentNum++;//奖励增加一个星星
                        GStage.removeActor(GLayer.top, relayOverActor);
                        GStage.removeActor(GLayer.top, rushOverActor);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }
                });

                break;
        }
    }

    /**
     * 跑酷检录计时条动画
     *
     * @return
     */
    private Action runItemOverAction1(final Actor actor1) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                // Called once per frame by the repeat(-1) action, so the bar shrinks 0.55 per
                // frame; a 110-wide bar empties in 200 frames. Speed therefore follows frame rate,
                // not delta.
                rushOverBarLenght -= 0.55f;
                // The clip width follows the remaining length, so the visible bar is what shrinks.
                // Reaching zero or below counts as a failed check-in: the role dies and the death
                // screen opens.
                rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(), mapObjectsAtlas.findRegion("092").getRegionY() - rushOverBar.getHeight()
                        , rushOverBarLenght, rushOverBar.getHeight());
                if (rushOverBarLenght <= 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.isOnlyButton = false;
                        MyTvSwitch.onlyButtonID = 0;
                        handMove();
                    }
                    rushOver.clear();
                    rushOverBar.clear();
                    setPause(false);
                    GStage.removeActor(GLayer.top, rushOver);
                    GStage.removeActor(GLayer.top, rushOverBar);
                    // Clearing actor1 drops its input listener before the actor leaves the stage,
                    // so the tap area can no longer fire after timeout.
                    actor1.clear();
                    GStage.removeActor(GLayer.top, actor1);
                    // deathFly 4 records that the free-revive check-in timed out, as opposed to 3
                    // for a taken revive.
                    setRankStatus(4);//角色死掉弹出死亡界面
                    deathFly = 4;//死亡状态
                }
            }

        });
    }

    /**
     * 接力检录计时条动画
     *
     * @return
     */
    private Action runItemOverAction2(final Actor actor2) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                // Same per-frame countdown as the run check-in bar; the two bars run on their own
                // lengths.
                relayOverBarLenght -= 0.55f;
                relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(), mapObjectsAtlas.findRegion("092").getRegionY() - relayOverBar.getHeight()
                        , relayOverBarLenght, relayOverBar.getHeight());
                if (relayOverBarLenght <= 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.isOnlyButton = false;
                        MyTvSwitch.onlyButtonID = 0;
                        handMove();
                    }
                    setPause(false);
                    relayOver.clear();
                    relayOver.remove();
                    relayOverBar.clear();
                    relayOverBar.remove();
                    GStage.removeActor(GLayer.top, relayOver);
                    GStage.removeActor(GLayer.top, relayOverBar);
                    actor2.clear();
                    GStage.removeActor(GLayer.top, actor2);
                    setRankStatus(4);//角色死掉弹出死亡界面
                    // roleRelay 4 records that the relay check-in timed out, as opposed to 3 for a
                    // used relay.
                    roleRelay = 4;
                }
            }

        });
    }

    /**
     * 游戏开场的三个动画
     */
    private void checkCgOver() {
        // Data loads on frame 30 of the opening animation, a fixed delay after the animation
        // starts.
        if (index==30){
            initData();//数据读取
        }
        index++;
        // After 121 frames the opening ends: the counter resets for the next use, the level starts
        // and touch input is allowed again.
        if (index > 120) {
            index = 0;
            initCgToRank();
            MyTvSwitch.isCanTouch = true;
        }
    }

    /**
     * 游戏结束后重新开始，重置状态
     */
    private void reBegin() {

        // The role's x is read before the old role is freed and set to null, so the new role can
        // come back near the same spot.
        clearScreen(false, true);

        float roleX = role.getX();

        role.shadow.clear();
        role.shadow.remove();
        role.free();//清除角色和影子
        GStage.removeActor(GLayer.sprite, role);
        role = null;
        // initRole gets true for an ordinary revive and false after a relay.
        initRole(!isRelayUse);

        if (isRelayUse) {
            isRelayUse = false;
        }
        squatPressedIndex = 0;
        glidePressedIndex = 0;//按钮计数器
        // After any revive, gliding stays blocked (glideOneTime false) until something else sets
        // it again.
        glideOneTime = false;
        canNotDown = true;
        glideTime = 0;
        // The new role is placed 100 units ahead of where the old one fell, capped at x 220;
        // falling at 50 gives 150, at 180 gives 220.
        role.setPosition(Math.min(100 + roleX, 220), 30);
        clearItem();
        GStage.addToLayer(GLayer.sprite, role);
        // Animations restart only after the role is back on the sprite layer, then rank status 1
        // resumes the run.
        role.resumeAnimation(0);
        setRankStatus(1);//角色开始

    }

    /**
     * 跑酷的终点动画
     */
    private void checkRankOver() {//跑酷的终点动画

        // Finish trigger, run mode only (modelType 1): fires once runOverX reaches the task length
        // times 50 minus 510, e.g. length 40 gives 40*50-510 = 1490. isRankOver is set at once so
        // the sequence below starts only one time.
        if (MyMainMenu.modelType == 1 && runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 - 510 && !isRankOver) {//只有跑酷时候进入终点动画。检测是否到达终点的条件
            isRankOver = true;

            // Any running rush particle is freed first so the finish effect below does not stack a
            // second one.
            if (rush != null) {
                rush.free();
                rush = null;
            }
            clearScreen(false, true);
            clearItem(); // 清除精灵类
            // The rush particle starts at the centre of the role's area: x plus half the width, y
            // plus half the height.
            rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            role.removeJumpAction();
            GSound.playSound("i_rush.ogg");
            clearBossKill();
            // Scrolling stops before the background children are cleared; GGroupEx children keep
            // their actions so grouped animations keep playing.
            setScorllSpeed(0, false, false);//设置滚动的速度为0并取消之前的

            for (int i = 0; i < mapbg.getChildren().size; i++) {
                if (!(mapbg.getChildren().get(i) instanceof GGroupEx)) {//如果当前地图背景不是多动画组合,
                    mapbg.getChildren().get(i).clear();
                }
            }
            role.changeAnimation(role.getAnimationPack(), "fly", (byte) 2, false);//角色的飞行动画
            // The role flies to 765,163 over 2 seconds while shrinking to half size; stop then
            // runs once, plays the win effects and removes the role.
            Action moveto = Actions.moveTo(765, 163, 2, Interpolation.pow3Out);
            Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    GSound.playSound("renwuwancheng.ogg");
                    clearItem();
                    guankashengli.create(424, 240, group_particle1_stop);//胜利
                    guankashengli2.create(424, 240, group_UI);
                    role.free();
                    //消失
                    GSound.playSound("r_end_tutorial.ogg");
                    GStage.removeActor(GLayer.sprite, role);
                    return true;
                }
            });
            // The 3.2 second delay, longer than the 2 second flight, makes the clear screen
            // (status 2) open only after the role has gone.
            Action delay = Actions.delay(3.2f);
            Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    setPause(true);
                    setRankStatus(2);//初始化过关界面
                    return true;
                }
            });
            Action action = Actions.sequence(moveto, stop);
            Action scale1 = Actions.scaleTo(0.5f, 0.5f, 2f);
            Action scale2 = Actions.scaleTo(0.3f, 0.3f, 2f);
            // The origin is centred so the particle group shrinks around its middle, not its
            // corner.
            group_particle1_Role.setOrigin(group_particle1_Role.getWidth() / 2, group_particle1_Role.getHeight() / 2);
            group_particle1_Role.addAction(scale2);

            role.addAction(Actions.parallel(action, scale1));
            group_particle1_Role.setTransform(true);
            group_UI.addAction(Actions.sequence(delay, shengli));
            // The boss is optional; when present it moves 500 right over 1 second instead of being
            // cleared.
            if (boss != null) {//如果有boss，有boss自己走
                Action move = Actions.moveBy(500, 0, 1);
                boss.addAction(move);
            }

        }

    }


    private void runSoundFist() {
        // Counts soundFirstTime down by the frame delta and clamps at 0, so it never goes
        // negative.
        if (!(soundFirstTime <= 0)) {
            soundFirstTime -= delta;
            soundFirstTime = Math.max(soundFirstTime, 0);
        }
    }

    /**
     * Sets how long the start sound lasts for each id from 0 to 8; any other id leaves
     * soundFirstTime unchanged.
     */
    private static void soundFistPlay(int id) {
        switch (id) {
            case 0:
                soundFirstTime = 2.168f;
                break;
            case 1:
                soundFirstTime = 2.220f;
                break;
            case 2:
                soundFirstTime = 2.716f;
                break;
            case 3:
                soundFirstTime = 1.541f;
                break;
            case 4:
                soundFirstTime = 1.750f;
                break;
            case 5:
                soundFirstTime = 2.847f;
                break;
            case 6:
                soundFirstTime = 4.127f;
                break;
            case 7:
                soundFirstTime = 4.754f;
                break;
            case 8:
                soundFirstTime = 3.395f;
                break;
        }
    }
}
