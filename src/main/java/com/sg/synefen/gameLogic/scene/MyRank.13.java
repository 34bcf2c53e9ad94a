package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * 关卡场景
 *
 */
public class MyRank extends GScreen {

    public static float curScorllSpeed;//当前移动速度
    public static MyMap rankMap;//关卡地图
    private static boolean goldFrequently = false;//是否提高金币出现机率
    public static float runOverX;//相机跟着主角移动的距离

    // 粒子系统
    public static GParticleSystem rankOverHole;
    private GParticleSystem particle_petbj; //宠物背景光圈
    public static GParticleSystem particle_misslieLine; //魔幻天灾路线特效
    private GParticleSystem particle_bombstar; //爆炸后晕眩的星星
    public static GParticleSystem particle_jump2; //跳跃灰尘
    public static GParticleSystem particle_tread; //踩踏灰尘
    public static GParticleSystem particle_moveFog;
    private GParticleSystem particle_dianshiCJ;//电视结束吸收场景效果
    public static GParticleSystem get1000;//获得1000分数
    private static GParticleSystem particle_roleBigS;//主角大小S特效
    private static GParticleSystem particle_roleBigx2;//主角大小x2特效
    private static GParticleSystem particle_roleBigx15;//主角大小x1.5特效
    private GParticleSystem particle_roleSpace;//主角操控空间特效
    public static GParticleSystem bossbeijizhong, bossItem;
    private static GParticleSystem countdown, countdown1;//倒计时
    private GParticleSystem ui_missiontext, zhuaHuoBaoXiang;//任务字样特效
    private GParticleSystem ui_libao2;//触屏礼包开启特效
    private GParticleSystem ui_score;//触屏成绩背景
    private GParticleSystem pk_quanL;//全麓拉霸机中间光圈
    private GParticleSystem pk_JieSuan;//全麓拉霸结算
    private GParticleSystem liBao_GouMaiFuHuo;//购买复活页面复活粒子效果
    private GParticleSystem chaozhilibao2;//超值复活礼包按钮粒子效果
    public static GParticleSprite eatItem;//吃到道具
    public static GParticleSprite chidaojv;//吃到道具
    private GParticleSystem chongcianniu;//冲刺按钮
    private GParticleSystem beidongjineng;//吃到磁铁
    private GParticleSystem boxopen_s; // 宝箱打开的星星效果
    public static GGroupEx group_UI;

    private static GParticleSystem particle_rush, particle_rushx15, particle_rushx2, particle_rushS;
    private static GParticleSystem particle_magnet, particle_magnetS;
    private static GParticleSystem particle_bigx15, particle_bigx2, particle_bigS;
    private static GParticleSystem particle_shield, particle_shieldx15, particle_shieldx2, particle_shieldS;
    private GParticleSystem particle_shieldClear;
    public static GParticleSystem particle_eatItem;
    private static GParticleSystem particle_space;
    private GParticleSystem particle_space1;
    public static GParticleSystem particle1, paopao;
    private GParticleSystem particle_speed;
    public static GParticleSystem Ultramanchidaojv, Ultramandianqiu;
    private static GParticleSystem Ultramanguangxian;
    public static GParticleSystem bossskill011, bossskill022, bossskill033, bossskill044, bossskill055, bossskill066, bossskill077, bossskill088;
    public static GParticleSystem bossfangjineng;//火箭水冲落地水花
    private GParticleSystem mountFire1, mountFire2;
    private GParticleSystem bossjisha, bossjisha2;//普通加农炮死亡特效
    private GParticleSystem guankashengli, guankashengli2;//关卡胜利礼花
    private GParticleSystem UI_zhuahuobaoxiang;
    private GParticleSystem UI_mubiaofenshu;
    public static GParticleSystem particle_coinDisappear;
    private GParticleSystem bossdeath;
    private GParticleSystem ui_FuHuoAnNiu;//复活按钮粒子特效
    private GParticleSystem ui_JianTou;
    public static GParticleSystem ui_BaoXiang;//1v1创建房间宝箱

    /**
     * Spawns one pickup from the position of sprite s and flies it in along a curve to a point
     * near tarX. About one call in ten gives an item, and the rest give a coin. A coin can also be
     * dropped: then nothing is created and the method returns early. group_UI, rankMap and
     * curScorllSpeed must already be set.
     */
    public static void flyThing(MyPoolSprite s, float tarX) {
        final MyPoolSprite sprite;
        // Math.random() < 0.1 sends about 10% of calls to the item branch. The coin branch takes
        // the remaining 90%, subject to its own drop check below.
        if (Math.random() < 0.1) {
            String[] flyItemName = null;
            // 模式2下可飞出的道具种类更多
            if (MyMainMenu.modelType == 2) {
                // Names repeat on purpose to weight the draw. In this 13-slot table flyitem5 holds
                // 4 slots and flyitem6 holds 3, while flyitem1 to flyitem4 hold one each. So
                // flyitem5 comes up about 4 in 13 times, assuming the draw below covers every
                // index.
                flyItemName = new String[13];
                flyItemName[0] = "flyitem1";
                flyItemName[1] = "flyitem2";
                flyItemName[2] = "flyitem3";
                flyItemName[3] = "flyitem4";
                flyItemName[4] = "flyitem5";
                flyItemName[5] = "flyitem6";
                flyItemName[6] = "flyitem5";
                flyItemName[7] = "flyitem6";
                flyItemName[8] = "flyitem5";
                flyItemName[9] = "flyitem6";
                flyItemName[10] = "flyitem5";
                flyItemName[11] = "flyitem7";
                flyItemName[12] = "flyitem7";
            } else {
                // In other modes flyitem5 fills two of the three slots, so it is twice as likely
                // as flyitem4.
                flyItemName = new String[3];
                flyItemName[0] = "flyitem4";
                flyItemName[1] = "flyitem5";
                flyItemName[2] = "flyitem5";
            }
            // The random index is capped at length - 1. Changing either table's size keeps the
            // index in bounds without further edits.
            int index = GTools.getRandom(flyItemName.length - 1);
            sprite = MyPoolSprite.getInstance("mapObjects",
                    flyItemName[index],//在飞中创建其他道具
                    s.getX() - runOverX, s.getY(), null, 11, false);
        } else {
            // 金币
            float frequently = (float) MyData.gameData.getGoldFrequently() / 100;
            // While goldFrequently is set, the stored percent is overridden with a fixed 0.8.
            if (goldFrequently) {
                frequently = 0.8f;
            }
            // The drop test applies only while the role is alive. After death every coin branch
            // call yields a coin.
            if (Math.random() > frequently && !MyRoleSprite.getDead()) {
                return;
            }
            String[] gold_copper_silver = {"flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2"};
            // getRandom(5) picks from the six coin names, assuming its upper bound is inclusive as
            // the item draw above also relies on.
            String flyCoin = gold_copper_silver[GTools.getRandom(5)];
            sprite = MyPoolSprite.getInstance("mapObjects", flyCoin, s.getX() - runOverX, s.getY(), null,
                    9, false);
            // Coin score depends on the exact name, not on the metal: flygold1 30, flygold2 60,
            // flycopper1 40, flycopper2 10, flysilver1 50, flysilver2 20. If a name matches none
            // of these, the score set by getInstance is left unchanged.
            if (flyCoin.equals("flycopper2")) {
                sprite.setScore(10);
            }
            if (flyCoin.equals("flysilver2")) {
                sprite.setScore(20);
            }
            if (flyCoin.equals("flygold2")) {
                sprite.setScore(60);
            }
            if (flyCoin.equals("flycopper1")) {
                sprite.setScore(40);
            }
            if (flyCoin.equals("flysilver1")) {
                sprite.setScore(50);
            }
            if (flyCoin.equals("flygold1")) {
                sprite.setScore(30);
            }
        }
        // The target is jittered so coins do not stack. x lands in tarX+0..80. y lands in 80..280
        // in steps of 10, for example getRandom(0,20)=7 gives 150.
        int fX = GTools.getRandom(0, 80);
        int fY = GTools.getRandom(0, 20) * 10;
        // This invisible 100x20 actor is only the target of the absorb curve. The check callback
        // removes it once the flight ends.
        final Actor f = new Actor();
        f.setWidth(100);
        f.setHeight(20);
        f.setPosition(fX + tarX, fY + 80);
        // The target actor is added before the sprite so both share group_UI coordinates while the
        // curve runs.
        group_UI.addActor(f);
        group_UI.addActor(sprite);
        // The sprite first follows this curve toward f. The arguments 1000f, 5 and 100 are passed
        // through to MyCurveTracerAction as given.
        MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f,
                1000f, 5, 100);
        // Runs once, after absorb finishes. It moves the sprite from the UI layer into map group 1
        // and converts its position back to map space with +runOverX. Only from this point is the
        // sprite edible. Returning true ends the action so the sequence goes on to the bob loop.
        Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                sprite.setPosition(sprite.getX() + runOverX, sprite.getY());
                rankMap.getGroup(1).addActor(sprite);
                sprite.setCanEat(true);
                // This endless drift moves the sprite by curScorllSpeed - 1.5 each frame. The
                // speed is read once here, so later speed changes do not affect this sprite. The
                // drift is added only while the role is alive; after death the coin stays in
                // place.
                Action flyThingMove =
                        Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f,
                                0));
                if (!MyRoleSprite.getDead()) {
                    sprite.addAction(flyThingMove);
                }
                // f is cleared and then removed from its parent. The extra removeActor call on
                // group_UI repeats that removal.
                f.clear();
                f.remove();
                group_UI.removeActor(f);
                return true;
            }
        });
        // One bob cycle: down 60, up 60, up 60, down 60, each step lasting 0.23s. The net offset
        // is 0, so the sprite returns to its line about every 0.92s.
        Action flying1 = Actions.moveBy(0, -60, 0.23f,
                Interpolation.sineOut);
        Action flying2 = Actions.moveBy(0, 60, 0.23f,
                Interpolation.sineIn);
        Action flying3 = Actions.moveBy(0, 60, 0.23f,
                Interpolation.sineOut);
        Action flying4 = Actions.moveBy(0, -60, 0.23f,
                Interpolation.sineIn);
        // The bob repeats forever (-1) and runs alongside the drift action. It stops only when the
        // sprite's actions are cleared elsewhere.
        Action flying = Actions.repeat(-1,
                Actions.sequence(flying1, flying2, flying3,
                        flying4));
        // The order is required: absorb, then check, then bob. Running check earlier would
        // reparent the sprite and add the map offset while it is still moving in UI space.
        SequenceAction fly = Actions.sequence(absorb,
                check, flying);
        // The sequence is attached to the sprite, not to f. f is removed inside check while the
        // sprite keeps running the sequence.
        sprite.addAction(fly);
    }

    /**
     * Loads every effect from particle.pack. The two numbers are passed straight to
     * GParticleSystem. Effects created many times at once, such as coinDisappear at 60 and
     * dianshiCJ at 80, get larger values. Many fields are static, so a fresh call replaces the
     * systems that other classes reach through MyRank.
     */
    private void initParticleSystem() {
        particle_petbj = new GParticleSystem("UI_chongwubj.p", "particle.pack", 1, 1);
        // This is the only system set with setToAdditiveGroup(false). Several others never call
        // setToAdditiveGroup at all and keep whatever GParticleSystem uses by default.
        particle_petbj.setToAdditiveGroup(false);

        bossdeath = new GParticleSystem("bossdeath.p", "particle.pack", 1, 1);
        bossdeath.setToAdditiveGroup(true);

        // mountFire1 and mountFire2 load the same file as two separate instances, so two copies
        // can play at the same time.
        mountFire1 = new GParticleSystem("vehicle2air.p", "particle.pack",
                1, 1);
        mountFire1.setToAdditiveGroup(true);

        mountFire2 = new GParticleSystem("vehicle2air.p", "particle.pack",
                1, 1);
        mountFire2.setToAdditiveGroup(true);

        bossjisha = new GParticleSystem("bossjisha1.p", "particle.pack", 1, 1);
        bossjisha.setToAdditiveGroup(true);

        guankashengli = new GParticleSystem("guankashengli1.p",
                "particle.pack", 1, 1);
        guankashengli.setToAdditiveGroup(true);

        bossjisha2 = new GParticleSystem("bossjisha2.p", "particle.pack", 1, 1);

        guankashengli2 = new GParticleSystem("guankashengli2.p",
                "particle.pack", 1, 1);

        UI_zhuahuobaoxiang = new GParticleSystem(
                "UI_zhuahuobaoxiang.p", "particle.pack", 1, 1);
        UI_zhuahuobaoxiang.setToAdditiveGroup(true);

        UI_mubiaofenshu = new GParticleSystem("UI_mubiaofenshu.p",
                "particle.pack", 1, 1);
        UI_mubiaofenshu.setToAdditiveGroup(true);

        particle_bombstar = new GParticleSystem("bombstar.p", "particle.pack",
                20, 20);
        particle_bombstar.setToAdditiveGroup(true);

        particle_jump2 = new GParticleSystem("jump2.p", "particle.pack", 10, 10);
        particle_jump2.setToAdditiveGroup(true);

        particle_moveFog = new GParticleSystem("moveFog.p", "particle.pack", 5,
                5);
        particle_moveFog.setToAdditiveGroup(true);

        particle_coinDisappear = new GParticleSystem("coinDisappear.p",
                "particle.pack", 60, 60);
        particle_coinDisappear.setToAdditiveGroup(true);

        particle_tread = new GParticleSystem("tread.p", "particle.pack", 20, 20);
        particle_tread.setToAdditiveGroup(true);

        particle_dianshiCJ = new GParticleSystem("dianshiCJ.p", "particle.pack",
                80, 80);
        particle_dianshiCJ.setToAdditiveGroup(true);

        particle_misslieLine = new GParticleSystem("misslieLine.p",
                "particle.pack", 20, 20);
        particle_misslieLine.setToAdditiveGroup(true);

        particle_rush = new GParticleSystem("fly.p", "particle.pack", 1, 1);
        particle_rush.setToAdditiveGroup(true);

        particle_rushx15 = new GParticleSystem("flyx15.p", "particle.pack", 1,
                1);
        particle_rushx15.setToAdditiveGroup(true);

        particle_rushx2 = new GParticleSystem("flyx2.p", "particle.pack", 1, 1);
        particle_rushx2.setToAdditiveGroup(true);

        particle_rushS = new GParticleSystem("flyS.p", "particle.pack", 1, 1);
        particle_rushS.setToAdditiveGroup(true);

        particle_magnet = new GParticleSystem("magnet.p", "particle.pack", 1, 1);
        particle_magnet.setToAdditiveGroup(true);

        particle_magnetS = new GParticleSystem("magnetS.p", "particle.pack", 5,
                5);
        particle_magnetS.setToAdditiveGroup(true);

        particle_bigx15 = new GParticleSystem("big2x15.p", "particle.pack", 1, 1);
        particle_bigx15.setToAdditiveGroup(true);

        particle_bigx2 = new GParticleSystem("big2x2.p", "particle.pack", 1, 1);
        particle_bigx2.setToAdditiveGroup(true);

        particle_bigS = new GParticleSystem("big2S.p", "particle.pack", 1, 1);
        particle_bigS.setToAdditiveGroup(true);

        particle_shield = new GParticleSystem("shield.p", "particle.pack", 1, 1);
        particle_shield.setToAdditiveGroup(true);

        particle_shieldx15 = new GParticleSystem("shieldx15.p", "particle.pack",
                1, 1);
        particle_shieldx15.setToAdditiveGroup(true);

        particle_shieldx2 = new GParticleSystem("shieldx2.p", "particle.pack", 1,
                1);
        particle_shieldx2.setToAdditiveGroup(true);

        particle_shieldS = new GParticleSystem("shieldS.p", "particle.pack", 1,
                1);
        particle_shieldS.setToAdditiveGroup(true);

        particle_shieldClear = new GParticleSystem("shieldClear.p",
                "particle.pack", 1, 1);
        particle_shieldClear.setToAdditiveGroup(true);

        particle_eatItem = new GParticleSystem("eatItem.p", "particle.pack", 10,
                10);
        particle_eatItem.setToAdditiveGroup(true);

        particle_space = new GParticleSystem("space.p", "particle.pack", 3, 3);
        particle_space.setToAdditiveGroup(true);

        particle_space1 = new GParticleSystem("space1.p", "particle.pack", 1, 1);

        particle1 = new GParticleSystem("missileFog.p", "particle.pack", 10, 20);
        particle1.setToAdditiveGroup(true);

        particle_speed = new GParticleSystem("speed.p", "particle.pack", 1, 1);

        paopao = new GParticleSystem("paopao.p", "particle.pack", 10, 10);
        paopao.setToAdditiveGroup(true);

        rankOverHole = new GParticleSystem("black hole_.p", "particle.pack", 1,
                1);
        rankOverHole.setToAdditiveGroup(true);

        bossbeijizhong = new GParticleSystem("bossbeijizhong.p",
                "particle.pack", 5, 5);
        bossbeijizhong.setToAdditiveGroup(true);

        bossfangjineng = new GParticleSystem("bossfangjineng.p",
                "particle.pack", 1, 1);
        bossfangjineng.setToAdditiveGroup(true);

        bossskill011 = new GParticleSystem("bossskill011.p",
                "particle.pack", 1, 1);
        bossskill011.setToAdditiveGroup(true);

        bossskill022 = new GParticleSystem("bossskill022.p",
                "particle.pack", 1, 1);
        bossskill022.setToAdditiveGroup(true);

        bossskill033 = new GParticleSystem("bossskill033.p",
                "particle.pack", 1, 1);
        bossskill033.setToAdditiveGroup(true);

        bossskill044 = new GParticleSystem("bossskill044.p",
                "particle.pack", 1, 1);
        bossskill044.setToAdditiveGroup(true);

        bossskill055 = new GParticleSystem("bossskill055.p",
                "particle.pack", 1, 1);
        bossskill055.setToAdditiveGroup(true);

        bossskill066 = new GParticleSystem("bossskill066.p",
                "particle.pack", 1, 1);
        bossskill066.setToAdditiveGroup(true);

        bossskill077 = new GParticleSystem("bossskill077.p",
                "particle.pack", 1, 1);
        bossskill077.setToAdditiveGroup(true);

        bossskill088 = new GParticleSystem("bossskill088.p",
                "particle.pack", 1, 1);
        bossskill088.setToAdditiveGroup(true);

        Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.p",
                "particle.pack", 1, 1);
        Ultramanchidaojv.setToAdditiveGroup(true);

        Ultramandianqiu = new GParticleSystem("Ultramandianqiu.p",
                "particle.pack", 12, 12);
        Ultramandianqiu.setToAdditiveGroup(true);

        Ultramanguangxian = new GParticleSystem("Ultramanguangxian.p",
                "particle.pack", 1, 1);
        Ultramanguangxian.setToAdditiveGroup(true);

        bossItem = new GParticleSystem("daoju1.p", "particle.pack", 5, 5);
        bossItem.setToAdditiveGroup(true);

        countdown = new GParticleSystem("countdown.p", "particle.pack", 1, 1);

        countdown1 = new GParticleSystem("countdown1.p", "particle.pack", 1, 1);
        countdown1.setToAdditiveGroup(true);

        ui_missiontext = new GParticleSystem("ui_missiontext.p",
                "particle.pack", 3, 3);
        ui_missiontext.setToAdditiveGroup(true);

        ui_libao2 = new GParticleSystem("ui_libao2.p", "particle.pack", 1, 1);
        ui_libao2.setToAdditiveGroup(true);

        ui_score = new GParticleSystem("ui_score.p", "particle.pack", 1, 1);

        zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.p",
                "particle.pack", 1, 1);

        // This file name ends in .px while all the others end in .p.
        pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack", 1, 1);

        pk_JieSuan = new GParticleSystem("PK_JieSuan.p", "particle.pack", 1, 1);

        liBao_GouMaiFuHuo = new GParticleSystem(
                "LiBao_GouMaiFuHuo.p", "particle.pack", 1, 1);

        chaozhilibao2 = new GParticleSystem("chaozhilibao2.p", "particle.pack",
                1, 1);
        chaozhilibao2.setToAdditiveGroup(true);

        chongcianniu = new GParticleSystem("anniu_chongci.p", "particle.pack",
                1, 1);

        ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.p", "particle.pack", 1, 1);

        particle_roleBigS = new GParticleSystem("big2S_Red.p", "particle.pack", 1, 1);
        particle_roleBigS.setToAdditiveGroup(true);

        particle_roleBigx2 = new GParticleSystem("big2x2_RED.p", "particle.pack", 1, 1);
        particle_roleBigx2.setToAdditiveGroup(true);

        particle_roleBigx15 = new GParticleSystem("big2x15_RED.p", "particle.pack", 1, 1);
        particle_roleBigx15.setToAdditiveGroup(true);

        particle_roleSpace = new GParticleSystem("space_BLUE.p", "particle.pack", 1, 1);
        particle_roleSpace.setToAdditiveGroup(true);

        beidongjineng = new GParticleSystem("beidongjineng.p", "particle.pack", 1, 1);
        beidongjineng.setToAdditiveGroup(true);

        ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.p", "particle.pack", 1, 1);
        ui_BaoXiang.setToAdditiveGroup(true);

        ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.p", "particle.pack", 1, 1);

        boxopen_s = new GParticleSystem("boxopen_s.p", "particle.pack", 1, 1);
        boxopen_s.setToAdditiveGroup(true);

        get1000 = new GParticleSystem("get1k.p", "particle.pack", 1, 1);
    }

    /**
     * Drops references to the systems so they can be collected. Static fields become null too, so
     * any static access such as MyRank.particle_tread after this call gets null until
     * initParticleSystem runs again. eatItem and chidaojv are set to null here but never created
     * in initParticleSystem. get1000, particle_petbj's neighbours aside, get1000 and group_UI are
     * not cleared here.
     */
    private void clearParticle() {
        ui_JianTou = null;
        ui_BaoXiang = null;
        particle_petbj = null;
        bossdeath = null;
        mountFire1 = null;
        mountFire2 = null;
        bossjisha = null;
        guankashengli = null;
        bossjisha2 = null;
        guankashengli2 = null;
        UI_zhuahuobaoxiang = null;
        UI_mubiaofenshu = null;
        particle_bombstar = null;
        particle_jump2 = null;
        particle_moveFog = null;
        particle_coinDisappear = null;
        particle_tread = null;
        particle_dianshiCJ = null;
        particle_misslieLine = null;
        particle_rush = null;
        particle_rushx15 = null;
        particle_rushx2 = null;
        particle_rushS = null;
        particle_magnet = null;
        particle_magnetS = null;
        particle_bigx15 = null;
        particle_bigx2 = null;
        particle_bigS = null;
        particle_shield = null;
        particle_shieldx15 = null;
        particle_shieldx2 = null;
        particle_shieldS = null;
        particle_shieldClear = null;
        particle_eatItem = null;
        particle_space = null;
        particle_space1 = null;
        particle1 = null;
        particle_speed = null;
        paopao = null;
        rankOverHole = null;
        bossbeijizhong = null;
        bossfangjineng = null;
        bossskill011 = null;
        bossskill022 = null;
        bossskill033 = null;
        bossskill044 = null;
        bossskill055 = null;
        bossskill066 = null;
        bossskill077 = null;
        bossskill088 = null;
        Ultramanchidaojv = null;
        Ultramandianqiu = null;
        Ultramanguangxian = null;
        bossItem = null;
        countdown = null;
        countdown1 = null;
        ui_missiontext = null;
        ui_libao2 = null;
        ui_score = null;
        zhuaHuoBaoXiang = null;
        pk_quanL = null;
        pk_JieSuan = null;
        liBao_GouMaiFuHuo = null;
        chaozhilibao2 = null;
        eatItem = null;
        chidaojv = null;
        chongcianniu = null;
        particle_roleBigS = null;
        particle_roleBigx2 = null;
        particle_roleBigx15 = null;
        particle_roleSpace = null;
        beidongjineng = null;
    }
}
