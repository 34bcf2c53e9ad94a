package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * Screen for the ten-draw treasure chest. The atlases, font and overlay colour are static, so they
 * must be loaded before initGetLuck10 runs.
 */
public class MyMainMenu extends GScreen {

    public static TextureAtlas petRole;
    public static TextureAtlas xunbaoAtlas;
    public static TextureAtlas buyItemAtlas;
    public static BitmapFont buyFont;
    public static Color mengBanColor;
    private static float alpha = 1.0F;
    private GGroupEx luckGet10;
    private GParticleSystem particle_ui_boxopen;
    private GParticleSystem particle_ui_boxopen1;
    private GParticleSystem pk_quanS;
    private GParticleSprite pkmoshi;
    private GParticleSprite juqing;
    private GParticleSprite tiaozhan;
    private GParticleSprite quanS2;
    private GParticleSprite chonghwudan;
    private MyImage petAdd;
    private MyImage luckGift;
    private GNumSprite luckGiftNum;
    private MyImage luckGiftX;
    private TextureAtlas petChoiceAtlas;
    private MyNumber  diamondNum ;
    private int diamondNumber ;
    private GParticleSystem particle_ui_xunbao2;

    /**
     * Builds and plays the ten-draw result overlay: a shaking chest, ten reward slots appearing
     * one by one, then the cancel, one-draw and ten-draw buttons. Any reward of type 8 is written
     * to the save record while the slots are built, before any animation plays.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();
        // petIndex is the one slot that always gets a draw from the 751..1470 range. Every other
        // slot draws from 0..750.
        final int petIndex = GTools.getRandom(0, 9);
        int chongwu = -1;
        int[][] xunbao = new int[10][2];
        // The extra type-8 slot is only possible with the monthly flag or more than 20 spent, and
        // only while role 4 or mount 3 is still unowned. Then it appears when a roll of 0..100 is
        // above 60.
        if (MyTvSwitch.isPayMonth || MyData.gameData.getSpendRMB() > 20 ) {
            if (!MyData.gameData.isRolePurchased_4() || !MyData.gameData.isMountPurchased_3()) {
                if (GTools.getRandom(0, 100) > 60) {
                    // This loops until chongwu differs from petIndex, so the type-8 slot never
                    // overwrites the special slot.
                    do {
                        chongwu = GTools.getRandom(0, 9);
                    } while (chongwu == petIndex);
                    xunbao[chongwu] = new int[]{8, 1};
                }
            }
        }
        // With chongwu set, that slot keeps {8, 1} and is skipped here. The other eight slots get
        // a random draw.
        if (chongwu >= 0) {
            for (int i = 0; i < 10; i++) {
                if (i != petIndex && i != chongwu) {
                    xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
                }
            }
            // The fixed 980 is passed to getLuckDraw1 as its roll for the 751..1470 range.
            xunbao[petIndex] = getLuckDraw1(980, 751, 1470);
        } else {
            for (int i = 0; i < 10; i++) {
                if (i != petIndex) {
                    xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
                }

            }
            xunbao[petIndex] = getLuckDraw1(980, 751, 1470);
        }
        GShapeSprite mengban = new GShapeSprite();
        // 848x480 dimming rectangle laid over the whole screen behind the chest.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("3"), 424, 340, 4);
        // The origin is raised 15 px above the centre, so the shake rotates around a point a
        // little above the middle.
        baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);

        final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 133 + 1, 390, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 555 - 1, 390, "ten", 0);
        // The buttons start fully transparent and fade in over one second. They are only added to
        // the stage after the chest sequence ends.
        cancle.setColor(1f, 1f, 1f, 0f);
        ten.setColor(1f, 1f, 1f, 0f);
        one.setColor(1f, 1f, 1f, 0f);
        Action a1 = Actions.alpha(1, 1);
        Action a2 = Actions.alpha(1, 1);
        Action a3 = Actions.alpha(1, 1);
        cancle.addAction(a1);
        one.addAction(a2);
        ten.addAction(a3);
        for (int i = 0; i < xunbao.length; i++) {
            float dX = 0, dY = 0;
            // Slots 5..9 go on a second row. dX of -600 cancels five 120 px steps, so slot 5 lines
            // up under slot 0. dY moves the row down by 120.
            if (i > 4) {
                dX = -600;
                dY = 120;
            }
            final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), baoxiang.getX(), baoxiang.getY(), 4);
            final MyImage luckGift;
            MyImage luckGiftX = null;
            final GNumSprite luckGiftNum;
            MyImage petAdd = null;

            // The first element of the pair picks the icon. Types 0..6 use fixed atlas regions
            // with the second element as the count. Type 7 uses the second element as a petData
            // index and always shows a count of 1.
            switch (xunbao[i][0]) {
                case 0:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 1:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 2:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 3:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 4:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 5:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 6:
                    luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                    break;
                case 7:
                    luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[i][1]).getName() + "1"), 424, 308, 4);
                    // The level badge is only created for a pet whose level is above 0.
                    if (MyData.petData.get(xunbao[i][1]).getLv() > 0) {
                        petAdd = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) MyData.petData.get(xunbao[i][1]).getLv()), 424, 308, 4);
                    }
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                case 8:
                    // Type 8 gives role 4 if it is not yet owned, otherwise mount 3, and selects
                    // it. The record is saved at once.
                    if (!MyData.gameData.isRolePurchased_4()) {
                        luckGift = new MyImage(petRole.findRegion("yinheImg"), 424, 308, 4);
                        MyData.gameData.setRolePurchased_4(true);
                        MyData.gameData.setRoleSelectId(4);
                    } else {
                        luckGift = new MyImage(petRole.findRegion("baoziImg"), 424, 308, 4);
                        MyData.gameData.setMountPurchased_3(true);
                        MyData.gameData.setMountSelectId(3);
                    }
                    GRecord.writeRecord(0, MyData.gameData);
                    luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                    break;
                // For an unknown type both stay null, and the setPosition call just below would
                // then throw.
                default:
                    luckGift = null;
                    luckGiftNum = null;
                    break;
            }
            luckGiftNum.setPosition(baoxiang.getX(), baoxiang.getY());
            // The icon is fitted into a 95x77 box, keeping its aspect ratio. For example, a
            // 190x100 region gives min(0.5, 0.77) = 0.5.
            float scalex = 95f / luckGift.getWidth();
            float scaley = 77 / luckGift.getHeight();
            float scale = scalex > scaley ? scaley : scalex;
            luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);

            luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), baoxiang.getX(), baoxiang.getY(), 0);
            luckGet10.addActor(base);
            luckGet10.addActor(luckGift);
            luckGet10.addActor(luckGiftX);
            luckGet10.addActor(luckGiftNum);

            // The special slot only gets a highlight base and particles when its draw came out as
            // type 7. Otherwise a hint is shown instead.
            if (i == petIndex) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 194 + dX, 97 + dY, luckGet10);
                    pkmoshi.setVisible(false);
                    // The particle stays hidden until its slot has started to animate. The wait is
                    // 0.1 s per slot plus 0.2 s.
                    pkmoshi.addAction(Actions.sequence(Actions.delay(0.1f * i + 0.2f),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    pkmoshi.setVisible(true);
                                    return true;
                                }
                            })));
                } else {
                    MyMainMenu.hint("稀有宠物抽光啦！~~", buyFont, new Color(1f, 1, 1, 1f), 120);
                }
            }
            if (xunbao[i][0] == 8) {
                base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 194 + dX, 97 + dY, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(Actions.sequence(Actions.delay(0.1f * i + 0.2f),
                        GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float dt, Actor actor) {
                                chonghwudan.setVisible(true);
                                return true;
                            }
                        })));
            }

            // Every part of a slot starts collapsed at the chest and grows outward. The number
            // uses 0.01 rather than 0.
            base.setScale(0f);
            luckGift.setScale(0f);
            luckGiftX.setScale(0f);
            luckGiftNum.setScale(0.01f, 0.01f);

            // Each action instance can only run on one actor, so each part needs its own delay.
            // The delay is 0.1 s per slot index, which staggers the ten slots.
            Action sqe1 = Actions.delay(0.1f * i);
            Action sqe2 = Actions.delay(0.1f * i);
            Action sqe3 = Actions.delay(0.1f * i);
            Action sqe4 = Actions.delay(0.1f * i);
            Action sqe5 = Actions.delay(0.1f * i);

            Action move1;
            Action move2;
            Action move3;
            Action move4;
            Action move5;
            move1 = Actions.moveTo(i * 120 + 194 + dX, 97 + dY, 0.2f, Interpolation.pow3Out);

            move2 = Actions.moveTo(i * 120 + 194 + dX, 83 + dY, 0.2f, Interpolation.pow3Out);
            // The "x" mark and the count are centred together under the slot. The count sits right
            // after the "x", at the x position plus the width of the "x".
            move3 = Actions.moveTo(i * 120 + 194 + dX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + dY, 0.2f, Interpolation.pow3Out);
            move4 = Actions.moveTo(i * 120 + 194 + dX - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + dY, 0.2f, Interpolation.pow3Out);
            move5 = Actions.moveTo(i * 120 + 220 + dX, 55 + dY, 0.2f, Interpolation.pow3Out);

            Action scaleTo1 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo2 = Actions.scaleTo(scale, scale, 0.2f, Interpolation.pow3Out);
            Action scaleTo3 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo4 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action scaleTo5 = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);


            base.addAction(Actions.sequence(sqe1, Actions.parallel(move1, scaleTo1)));
            luckGift.addAction(Actions.sequence(sqe2, Actions.parallel(move2, scaleTo2)));
            luckGiftX.addAction(Actions.sequence(sqe3, Actions.parallel(move3, scaleTo3)));
            luckGiftNum.addAction(Actions.sequence(sqe4, Actions.parallel(move4, scaleTo4)));

            if (petAdd != null) {
                petAdd.setScale(0f);
                petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
                petAdd.addAction(Actions.sequence(sqe5, Actions.parallel(move5, scaleTo5)));
                luckGet10.addActor(petAdd);
            }
        }

        // The chest rocks through three swings of -10 and 10 degrees and settles back at 0, for
        // 0.7 s in total.
        Action r1 = Actions.rotateTo(-10, 0.1f);
        Action r2 = Actions.rotateTo(10, 0.1f);
        Action r3 = Actions.rotateTo(-10, 0.1f);
        Action r4 = Actions.rotateTo(10, 0.1f);
        Action r5 = Actions.rotateTo(-10, 0.1f);
        Action r6 = Actions.rotateTo(10, 0.1f);
        Action r7 = Actions.rotateTo(0, 0.1f);
        Action aa = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                // This opens the chest: it starts the burst particles, swaps to region "4" and its
                // size, and moves it 26 px down to make up for the new size.
                juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                baoxiang.setTextureRegion(xunbaoAtlas.findRegion("4"));
                baoxiang.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                baoxiang.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                baoxiang.setPosition(baoxiang.getX(), baoxiang.getY() - 26);
                return true;
            }
        });
        Action dd = Actions.delay(1f);
        Action b = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {

                getLuck.addActor(luckGet10);
                return true;
            }
        });
        Action cc = Actions.delay(1f);
        Action d = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float dt, Actor actor) {
                getLuck.addActor(one);
                getLuck.addActor(cancle);
                getLuck.addActor(ten);
                return true;
            }
        });
        // The order is: shake, open, wait 1 s, show the slots, wait 1 s, show the buttons.
        SequenceAction aaa = Actions.sequence(r1, r2, r3, r4, r5, r6, r7, aa, dd, b, cc, d);
        baoxiang.addAction(aaa);
        // Adding order sets drawing order: the dimmer first, then the ring particle, then the
        // chest on top.
        getLuck.addActor(mengban);
        quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
        quanS2.setScaleY(0.5f);
        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top, getLuck);
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only button presses are claimed and give the click sound. Touches anywhere else
                // fall through.
                Actor dian = event.getTarget();
                if (dian instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers actions. The button name picks the action.
                if (event.getPointer() == 0) {
                    Actor name = event.getTarget();
                    if (name.getName().equals("no")) {
                        if(MyTvSwitch.isTV) {
                            MyTvSwitch.screenPosition = 11;
                            initPositionArr(11);
                        }

                        GStage.removeActor(GLayer.top, getLuck);
                    }
                    if (name.getName().equals("one")) {
                        // The overlay is removed before the diamond check, so a failed purchase
                        // closes it and shows the prompt instead.
                        GStage.removeActor(GLayer.top, getLuck);
                        // A single draw costs 30 diamonds. The new balance is shown and saved
                        // before the next draw is built.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            //统计历次钻石花费SDK
                            if(MySwitch.isStatistics){
                                GMain.payInter.updateSpend("宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                    if (name.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // A ten-draw costs 270, which is 30 less than ten single draws. It
                        // rebuilds this same overlay again.
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            //统计历次钻石花费SDK
                            if(MySwitch.isStatistics){
                                GMain.payInter.updateSpend("稀有宝藏");
                            }
                        } else {
                            initPrompt(1);
                        }
                    }
                }
            }
        });

        // On TV, focus navigation moves to position 14 while the overlay is open. Cancel sets it
        // back to 11.
        if (MyTvSwitch.isTV) {
            MyTvSwitch.screenPosition = 14;
            initPositionArr(14);
        }

    }//抽10次

}
