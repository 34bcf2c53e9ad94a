package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
    private GParticleSprite mapSuo;
    public static int rankId;
    public static boolean isTeach = false;
    private GGroupEx bigMap;
    private boolean isBigMapDragged = false;
    private GGroupEx bigMapButton;
    private GGroupEx bigRankSuo;
    private GGroupEx exp;
    private GGroupEx expGroup;
    private GParticleSprite haohualibaoSprite;
    private GParticleSystem particle_mapsuo2;
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas publicAtlas;
    public static Color mengBanColor;
    TextureAtlas childsAtlas;
    private TextureAtlas buttomAtlas;
    protected TextureAtlas roleChoiceAtlas;
    public BitmapFont helpFont;
    private MyImage rankOpenImage;
    private int rankStarHave;
    private int starRankOpenNeed;
    private MyNumber dimandNumNeed;
    private boolean isOpenRank;
    private int diamondNumber;

    private GParticleSystem ui_haohualibao;

    private GParticleSprite tiYanLibao;
    private GParticleSystem liBao_DiKuang;
    private GParticleSystem liBao_GouMai01;
    private MyNumber diamondNum;
    private GParticleSystem liBao_TiYan;

    /**
     * Adds an invisible touch area over one rank marker on the big map. Releasing on it either
     * starts the tutorial, shows the big-rank unlock dialog, or selects the rank and refreshes the
     * bottom panel.
     */
    private void addBigMapRankEnter(final int id) {
        Actor choice = new Actor();
        // Each rank owns two consecutive entries in bigMapPlace, and the touch area uses the odd
        // one at id * 2 - 1, so the list must hold at least id * 2 entries. The 73 by 53 box is
        // the hit size for the rank marker.
        choice.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(), 73, 53);
        bigMap.addActor(choice);
        choice.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A drag that ends over a rank marker clears the flag and does nothing else, so
                // scrolling the map never enters a rank by accident. The flag is cleared here,
                // which means only the first release after a drag is ignored.
                if (isBigMapDragged) {
                    isBigMapDragged = false;
                } else {
                    // Until the tutorial is marked done, every rank tap is redirected into the
                    // tutorial and rankId is left unchanged.
                    if (!MyData.gameData.isTeach()) {
                        ifIntoTeach();
                        return;
                    }
                    if (id == 11 || id == 21 || id == 31 || id == 41 || id == 51) {
                        // Big ranks are grouped ten to a slot: (id - 1) / 10 maps 11 to 1, 21 to
                        // 2, 31 to 3, 41 to 4 and 51 to 5, so ids 1 to 10 share slot 0.
                        if (MyData.gameData.getBigRankOpen()[(id - 1) / 10] == 0) {
                            // The unlock prompt appears only when the previous rank (index id - 1,
                            // zero-based) is open and this rank itself (index id) is still closed;
                            // any other combination falls through and enters the rank normally.
                            if (MyData.gameData.getRankOpen()[id - 1] == 1) {
                                if (MyData.gameData.getRankOpen()[id] == 0) {
                                    // Locked big rank: the last two are not available yet
                                    if (id == 41 || id == 51) {
                                        hint("敬请期待!~", helpFont, Color.ORANGE, 60);
                                    } else {
                                        openBigRank(id);
                                    }
                                    return;
                                }
                            }

                        }
                    }
                    // rankId is static, so the chosen rank stays set after this screen is left and
                    // is read again from outside it.
                    rankId = id;
                    rightAddition(id);
                    changeBeginBottom();
                }
            }
        });
    }

    /**
     * Shows the modal dialog that unlocks a big rank with stars, or with diamonds when stars are
     * short. A full-screen mask and the dialog both go on the top layer, and every exit path
     * clears that layer, which also removes the mask.
     */
    private void openBigRank(final int id) {

        final Group openGroup = new Group();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);

        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424,
                240, 4);
        openGroup.addActor(base);
        MyImage title = new MyImage(publicAtlas.findRegion("010"), 424,
                82, 4);
        MyNumber starNumNeed;
        MyImage tell;
        MyImgButton yes;
        // With enough stars there is a single centered confirm button. Otherwise the missing stars
        // cost diamonds at 5 each, so 3 missing stars need 15 diamonds, and both yes and no
        // buttons are shown.
        if (rankStarHave >= starRankOpenNeed) {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 405, 212, 4, 0, starRankOpenNeed, 10);
            tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);
            yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                    356, 366, "yes", 0);
            openGroup.addActor(yes);
        } else {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 352, 192, 4, 0, starRankOpenNeed - rankStarHave, 10);
            // dimandNumNeed is a field because the touch handler reads its value when yes is
            // pressed. It is only assigned on this branch, and the handler reads it only when
            // stars are short, which is the same condition.
            dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 375, 235, 4, 0, (starRankOpenNeed - rankStarHave) * 5, 10);
            tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
            MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
            openGroup.addActor(dimandNumNeed);
            openGroup.addActor(tell2);
            yes = new MyImgButton(anniuAtlas.findRegion("001"), anniuAtlas.findRegion("001"),
                    504, 366, "yes", 0);
            MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"),
                    208, 366, "no", 0);
            openGroup.addActor(yes);
            openGroup.addActor(no);
            if (MyTvSwitch.isTV) {
                MyTvSwitch.onlyButtonID = 5;
            }
        }
        openGroup.addActor(title);
        openGroup.addActor(tell);
        openGroup.addActor(starNumNeed);

        // The origin is the centre of the 848 by 480 screen, so the dialog grows from 0.3 to full
        // size around the middle rather than from a corner.
        openGroup.setOrigin(424, 240);
        openGroup.setScale(0.3f);
        Action sacle = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        openGroup.addAction(sacle);
        GStage.addToLayer(GLayer.top, openGroup);

        openGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Only presses that start on a MyImgButton are claimed, so taps on the dialog
                // background never reach touchUp.
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Only the first pointer triggers the dialog buttons, so a second finger cannot
                // confirm the purchase twice.
                if (event.getPointer() == 0) {
                    if (MyTvSwitch.isTV) {
                        MyTvSwitch.onlyButtonID = 0;
                        MyTvSwitch.isOnlyButton = false;
                        handMove();
                    }
                    Actor actor = event.getTarget();
                    // gsActor is a full-screen empty actor placed on the top layer while the
                    // unlock effect plays, so touches cannot reach the menu until the final
                    // clearLayer removes it 2.5 s later.
                    final Actor gsActor = new Actor();
                    gsActor.setBounds(0, 0, 848, 480);
                    Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GStage.clearLayer(GLayer.top);
                                    return true;
                                }
                            });

                    Action delayAction = Actions.delay(0.5f);
                    Action jiesuo = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GEffectGroup particleEx_most = new GEffectGroup();
                                    GStage.addToLayer(GLayer.most,
                                            particleEx_most);
                                    particle_mapsuo2.create(mapSuo.getX()
                                            + bigMapButton.getX(), mapSuo
                                            .getY(), particleEx_most);
                                    // mapSuo is set to null after it is freed, so this unlock
                                    // sequence can only run once per screen; a second run would
                                    // fail on mapSuo.getX().
                                    mapSuo.free();
                                    mapSuo = null;
                                    rankOpenImage.clear();
                                    rankOpenImage.remove();
                                    bigMap.removeActor(bigRankSuo);
                                    GStage.addToLayer(GLayer.top, gsActor);
                                    return true;
                                }
                            });
                    Action delay = Actions.delay(2.5f);
                    Action remove = GSimpleAction
                            .simpleAction(new GSimpleAction.GActInterface() {

                                @Override
                                public boolean run(float delta, Actor actor) {
                                    GStage.clearLayer(GLayer.top);
                                    return true;
                                }
                            });
                    // The dialog shrinks back to 0.3 and then clears the top layer. The unlock
                    // effect runs on bigMapButton instead, because openGroup is removed from the
                    // stage when the top layer is cleared.
                    final Action action = Actions.sequence(scale, action4);
                    // The 0.5 s delay lets the closing dialog finish its 0.3 s shrink before the
                    // lock effect and the input block begin.
                    final Action action1 = Actions.sequence(delayAction,
                            jiesuo, delay, remove);
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (rankStarHave >= starRankOpenNeed) {
                            // The unlock flag is set before the effect runs, and the record is
                            // written right after this branch, so the unlock is saved even if the
                            // animation is cut short.
                            MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                            bigMapButton.addAction(action1);
                            openGroup.addAction(action);
                        } else {
                            if (dimandNumNeed.getNum() <= MyData.gameData
                                    .getDiamond()) {
                                // Diamonds are deducted only when the balance covers the cost, and
                                // the on-screen counter is updated from the stored value after the
                                // deduction.
                                MyData.gameData
                                        .setDiamond(MyData.gameData.getDiamond()
                                                - dimandNumNeed.getNum());
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                                bigMapButton.addAction(action1);
                                openGroup.addAction(action);
                            } else {
                                // Not enough diamonds: the dialog is dropped straight away without
                                // animation before the shortage prompt is opened.
                                GStage.clearLayer(GLayer.top);
                                if (MySwitch.isVersion140) {
                                    isOpenRank = true;
                                    initDiamonShortage("钻石不足!~");
                                } else {
                                    changeBeginBottom();
                                    initPrompt(1);
                                }
                            }
                        }
                        // The record is saved on every yes press, including a failed diamond
                        // purchase in which nothing changed.
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {
                        GSound.playSound("u_cancel.ogg");
                        openGroup.addAction(action);
                    }
                }
            }

        });
        // On TV builds, focus is locked to the yes button, and the pointer target is set to its
        // centre, shifted up 5 px.
        if (MyTvSwitch.isTV) {
            MyTvSwitch.isOnlyButton = true;
            MyTvSwitch.tvOkX = yes.getX() + yes.getWidth() / 2f;
            MyTvSwitch.tvOkY = yes.getY() + yes.getHeight() / 2f - 5;
            System.out.println(MyTvSwitch.tvOkX);
            System.out.println(MyTvSwitch.tvOkY);
            handMove();
        }
    }


    /**
     * Builds the gift-pack entry button on the bottom layer. The last matching MySwitch flag
     * decides the image, and the 61 activity replaces the button and drops the extra particle
     * effect.
     */
    private void addExperience() {
        String str_buttonName = "048bd";
        if (MySwitch.isYDjd || MySwitch.isYDUser) {
            str_buttonName = "048yd";
        }
        if (MySwitch.isDX122) {
            str_buttonName = "048bd";
        }
        if (MySwitch.isBaidu) {
            str_buttonName = "048bdyd";
        }
        if (MySwitch.isYouKuYJ) {
            str_buttonName = "048_yk";
        }
        expGroup = new GGroupEx();
        MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName), buyItemAtlas.findRegion(str_buttonName),
                10, 200, "tiyanlibao", 0);
        if (MySwitch.is61Activity) {
            button = new MyImgButton(childsAtlas.findRegion("activity61"), childsAtlas.findRegion("activity61"),
                    10, 200, "tiyanlibao", 0);
        }

        // The particle effect is created before the button is added to expGroup, so it draws
        // behind the button.
        haohualibaoSprite = ui_haohualibao.create(button.getX() + button.getWidth() / 2f, button.getY()
                + button.getHeight() / 2f, expGroup);
        expGroup.addActor(button);
        if (!MySwitch.is61Activity) {
            tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth() / 2f - 10, button.getY()
                    + button.getHeight() / 2f + 5, expGroup);
        }
        GStage.addToLayer(GLayer.bottom, expGroup);

        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (MySwitch.is61Activity) {
                    initChildActivity();
                } else {
                    initTYLiBao(false);
                }
            }

        });
    }


    /**
     * Builds the gift-pack dialog with its own mask on the top layer. The buy area is an
     * unnamed-image, named "buy" actor laid over the base art, with no picture of its own.
     */
    private void initExperience() {
        String str_baseName = "054";
        if (MySwitch.isYDjd || MySwitch.isYDUser) {
            str_baseName = "054yd";
        }
        exp = new GGroupEx();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        MyImage base = new MyImage(buyItemAtlas.findRegion(str_baseName),
                424, 240, 4);
        MyImgButton cancel = new MyImgButton(publicAtlas.findRegion("039"),
                publicAtlas.findRegion("039"), 640, 102, "no", 0);
        exp.addActor(mengban);
        exp.addActor(base);
        exp.addActor(cancel);

        final GParticleSprite f1 = liBao_DiKuang.create(424, 240, exp);
        final GParticleSprite f2 = liBao_GouMai01.create(542.5f, 327.5f, exp);
        Actor buy = new Actor();
        buy.setBounds(457, 300, 167, 53);
        exp.addActor(buy);
        buy.setName("buy");

        GStage.addToLayer(GLayer.top, exp);

        exp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                Actor actor = event.getTarget();
                // The null check is needed because most actors in the group have no name; only
                // buttons and the named buy area claim the touch.
                return (actor instanceof MyImgButton) || (actor.getName() != null && actor.getName().equals("buy"));
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // Closing frees both particle sprites first; they were created inside exp, and
                    // clearing the group alone would not return them.
                    if (actor.getName().equals("no")) {
                        GSound.playSound("u_cancel.ogg");
                        f1.free();
                        f2.free();
                        GStage.removeActor(GLayer.top, exp);
                        exp.remove();
                        exp.clear();
                    }
                    if (actor.getName().equals("buy")) {
                        initCheckBox(0, "", null, null);
                    }
                }
            }

        });
    }

    /**
     * Removes the gift-pack dialog and its entry button. The null check covers only expGroup, so
     * the dialog removal depends on GStage.removeActor accepting a null exp.
     */
    public void freeJifei1() {
        GStage.removeActor(GLayer.top, exp);
        GStage.removeActor(GLayer.bottom, expGroup);
        if (expGroup != null) {
            expGroup.remove();
            expGroup.clear();
        }
    }


    private void initButtom() {
        GGroupEx buttomUI = new GGroupEx();

        int firstMoveBg_X = 125;
        int firstMoveBg_Y = 25;
        GGroupEx moveMap = new GGroupEx();
        MyImage buttomMove1 = new MyImage(buttomAtlas.findRegion("bottom4"), firstMoveBg_X, firstMoveBg_Y, 0, true);
        TextureRegion buttomMove = new TextureRegion(buttomAtlas.findRegion("bottom4"));
        buttomMove.flip(true, false);
        // Four tiles alternate between normal and horizontally flipped copies, so each joint is
        // seamless and the pattern repeats every two tiles.
        MyImage buttomMove2 = new MyImage(buttomMove, firstMoveBg_X + buttomMove1.getWidth(), firstMoveBg_Y, 0, true);
        MyImage buttomMove3 = new MyImage(buttomAtlas.findRegion("bottom4"), firstMoveBg_X + buttomMove1.getWidth() * 2, firstMoveBg_Y, 0, true);
        MyImage buttomMove4 = new MyImage(buttomMove, firstMoveBg_X + buttomMove1.getWidth() * 3, firstMoveBg_Y, 0, true);

        moveMap.addActor(buttomMove1);
        moveMap.addActor(buttomMove2);
        moveMap.addActor(buttomMove3);
        moveMap.addActor(buttomMove4);

        // Scroll the strip two tiles to the left, then jump back, forever
        final Action action1 = Actions.moveTo(-buttomMove.getRegionWidth() * 2, 0, 30);
        final Action action2 = Actions.moveTo(0, 0, 0);
        SequenceAction sequenceAction = Actions.sequence(action1, action2);
        final Action actionLoopMap = Actions.repeat(-1, sequenceAction);
        moveMap.addAction(actionLoopMap);
        buttomUI.addActor(moveMap);

        MyImage bottomL = new MyImage(buttomAtlas.findRegion("bottom3"), 0, 0, 0);
        MyImage bottomR = new MyImage(buttomAtlas.findRegion("bottom1"), 237, 0, 0);
        MyImage bottomB = new MyImage(buttomAtlas.findRegion("bottom2"), 0, 384, 0);
        buttomUI.addActor(bottomL);
        buttomUI.addActor(bottomR);
        buttomUI.addActor(bottomB);

        GStage.addToLayer(GLayer.bottom, buttomUI);
    }

}
