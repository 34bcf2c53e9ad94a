package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;

public class MyMainMenu extends GScreen {

    private TextureAtlas giftAtlas;

    public static TextureAtlas publicAtlas;

    public static TextureAtlas buyItemAtlas;

    private TextureAtlas menuBarAtlas;

    private GParticleSystem ui_haohualibao;
    private GParticleSystem ui_haohualibao1;

    private GParticleSprite haohualibaoSprite;
    private GParticleSprite haohualibaoSprite1;

    private static GParticleSystem chengJiu_JieSsuo;

    private static GGroupEx hintGroup;

    private MyNumber giftNum;
    private MyImage giftNumBase;
    private int giftNumber;

    private static MyNumber medalNum;
    private static MyImage medalNumBase;
    private GGroupEx act7;
    private int rankStarHave;
    private MyNumber rankStarHaveNumber;
    private static float alpha = 1f;
    private TextureAtlas pkRoomAtlas;

    public static int modelType;

    private int[] petRadom2;
    private int[] petRadom1;
    private boolean addPetBuy1;
    private boolean addPetBuy2;

    /**
     * Builds the bottom menu bar into act7 and adds it to the sprite layer. buyItemAtlas,
     * publicAtlas, giftAtlas, pkRoomAtlas, menuBarAtlas and both particle systems must already be
     * loaded.
     */
    private void bottomMein() {

        act7 = new GGroupEx();

        MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 259, 424, "car", 0);
        MyImgButton character = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 368, 424, "character", 0);
        MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 474, 424, "pet", 0);
        MyImgButton gift = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"), 757, 415, "gift", 0);
        MyImgButton kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"), 8, 408, "kefu", 0);

        MyImgButton achievement = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"), 690, 412, "achievement", 0);

        MyImgButton haohualibao = new MyImgButton(buyItemAtlas.findRegion("haohualibao"), buyItemAtlas.findRegion("haohualibao"), 600, 395, "haohualibao", 0);
        // This counter together with the "/" image and the fixed 100 reads as value/100. Taking
        // the active value modulo 100 keeps it at two digits, so 135 is shown as 35/100.
        MyNumber giftNum1 = new MyNumber(buyItemAtlas.findRegion("007"), 772, 437, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
        MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 437, 0);
        MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790, 437, 0, -3, 100, 10);
        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);
        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426, 4, 0, giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");


        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);

        act7.addActor(car);
        act7.addActor(character);
        act7.addActor(pet);

        // Unlock slot 2 gates both the car and character buttons. While it is locked, both are
        // greyed out and pinned to that colour, and neither gets a badge. Slot 5 gates the pet
        // button, and slot 1 gates achievements.
        if (MyData.gameData.getUnlock()[2] == 0) {
            MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo2"), 286, 423, 0);
            MyImage lock4 = new MyImage(publicAtlas.findRegion("ui_suo2"), 390, 423, 0);
            car.setColor(.6f, .6f, .6f, 1f);
            car.setCanNotChangeColor(true);
            character.setColor(.6f, .6f, .6f, 1f);
            character.setCanNotChangeColor(true);
            act7.addActor(lock3);
            act7.addActor(lock4);
        } else {
            if (isAddMark(0)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), character.getX() + 85, character.getY() - 10, 0);
                act7.addActor(mark);
            }
            if (isAddMark(1)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), car.getX() + 85, car.getY() - 10, 0);
                act7.addActor(mark);
            }
        }

        if (MyData.gameData.getUnlock()[5] == 0) {
            MyImage lock5 = new MyImage(publicAtlas.findRegion("ui_suo2"), 484, 423, 0);
            pet.setColor(.6f, .6f, .6f, 1f);
            pet.setCanNotChangeColor(true);
            act7.addActor(lock5);
        } else {
            if (isAddMark(2)) {
                MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX() + 85, pet.getY() - 10, 0);
                act7.addActor(mark);
            }
        }
        act7.addActor(gift);
        // The customer-service button is left out on TV builds.
        if (!MyTvSwitch.isTV) {
            act7.addActor(kefu);
        }

        // The two particle systems are centred on the gift-pack button. One is created before the
        // button is added and one after, so one draws behind the button and one in front. Keep
        // this order when adding actors.
        haohualibaoSprite = ui_haohualibao.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);
        act7.addActor(haohualibao);

        haohualibaoSprite1 = ui_haohualibao1.create(haohualibao.getX() + haohualibao.getWidth() / 2, haohualibao.getY() + haohualibao.getHeight() / 2, act7);

        act7.addActor(achievement);

        if (MyData.gameData.getUnlock()[1] == 0) {
            MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), 707, 430, 0);
            achievement.setColor(.6f, .6f, .6f, 1f);
            achievement.setCanNotChangeColor(true);
            act7.addActor(lock1);
        }
        act7.addActor(giftNum1);
        act7.addActor(gangImage);

        act7.addActor(hundred);

        // The gift and medal counters and their backgrounds are added only when the count is above
        // zero. Both still exist when the count is zero, so later code can update them without
        // null checks.
        if (MyData.gameData.getGiftNum() > 0) {
            act7.addActor(giftNumBase);
            act7.addActor(giftNum);
        }

        // refreshMedalNum is expected to update medalNum and return the count.
        if (refreshMedalNum() > 0) {
            act7.addActor(medalNumBase);
            act7.addActor(medalNum);
        }

        if (modelType == 1) {
            MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 97, 434, 0);
            rankStarHave = 0;
            // Sums every entry of the rank-star array. An empty array gives 0. In mode 1 the total
            // is shown next to the star icon.
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave = rankStarHave + MyData.gameData.getRankStar()[i];
            }
            rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"), 162, 454,
                    4, 0, rankStarHave, 10);
            act7.addActor(starBase);
            act7.addActor(rankStarHaveNumber);
        }

        GStage.addToLayer(GLayer.sprite, act7);
    }

    /**
     * Decides whether a shop icon gets the badge. type 0 checks roles, 1 checks mounts, 2 checks
     * pets. Any other value returns false. Every comparison is strict, so having exactly the cost
     * does not count.
     */
    private boolean isAddMark(int type) {
        boolean add = false;
        switch (type) {
            //0表示角色，1表示车，2表示宠物
            case 0:
                MyRole role1 = new MyRole(0, MyData.gameData.getRoleLev_0(), MyData.gameData.getRoleAdvance0());
                MyRole role2 = new MyRole(1, MyData.gameData.getRoleLev_1(), MyData.gameData.getRoleAdvance1());
                MyRole role3 = new MyRole(2, MyData.gameData.getRoleLev_2(), MyData.gameData.getRoleAdvance2());
                MyRole role4 = new MyRole(3, MyData.gameData.getRoleLev_3(), MyData.gameData.getRoleAdvance3());
                MyRole role5 = new MyRole(4, MyData.gameData.getRoleLev_4(), MyData.gameData.getRoleAdvance4());

                //英雄1
                if (role1.getUpCostType() == 0) {
                    if (MyData.gameData.getGold() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                        add = true;
                    }
                } else {
                    if (MyData.gameData.getDiamond() > role1.getUpCost() && role1.getLevel() != role1.getLevelMax()) {
                        add = true;
                    }
                }

                //英雄2

                if (!MyData.gameData.isRolePurchased_1()) {
                    if (MyData.gameData.getDiamond() > role2.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role2.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role2.getUpCost() && role2.getLevel() != role2.getLevelMax()) {
                            add = true;
                        }
                    }
                }

                //英雄3
                if (!MyData.gameData.isRolePurchased_2()) {
                    if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role3.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role3.getUpCost() && role3.getLevel() != role3.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                //英雄4
                if (!MyData.gameData.isRolePurchased_3()) {
                    if (MyData.gameData.getDiamond() > role4.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role4.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role4.getUpCost() && role4.getLevel() != role4.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                //英雄5
                if (!MyData.gameData.isRolePurchased_4()) {
                    if (MyData.gameData.getDiamond() > role5.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (role5.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > role5.getUpCost() && role5.getLevel() != role5.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > role5.getUpCost() && role5.getLevel() != role5.getLevelMax()) {
                            add = true;
                        }
                    }

                }

                break;

            case 1:
                MyMount mount1 = new MyMount(0, MyData.gameData.getMountLev_0());
                MyMount mount2 = new MyMount(1, MyData.gameData.getMountLev_1());
                MyMount mount3 = new MyMount(2, MyData.gameData.getMountLev_2());
                MyMount mount4 = new MyMount(3, MyData.gameData.getMountLev_3());

                //车1
                if (!MyData.gameData.isMountPurchased_0()) {
                    if (MyData.gameData.getGold() > mount1.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount1.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount1.getUpCost() && mount1.getLevel() != mount1.getLevelMax()) {
                            add = true;
                        }
                    }
                }

                //车2
                if (!MyData.gameData.isMountPurchased_1()) {
                    if (MyData.gameData.getDiamond() > mount2.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount2.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount2.getUpCost() && mount2.getLevel() != mount2.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                //车3
                if (!MyData.gameData.isMountPurchased_2()) {
                    if (MyData.gameData.getDiamond() > mount3.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount3.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount3.getUpCost() && mount3.getLevel() != mount3.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                //车4
                if (!MyData.gameData.isMountPurchased_3()) {
                    if (MyData.gameData.getDiamond() > mount4.getBuyCost()) {
                        add = true;
                    }
                } else {
                    if (mount4.getUpCostType() == 0) {
                        if (MyData.gameData.getGold() > mount4.getUpCost() && mount4.getLevel() != mount4.getLevelMax()) {
                            add = true;
                        }
                    } else {
                        if (MyData.gameData.getDiamond() > mount4.getUpCost() && mount4.getLevel() != mount4.getLevelMax()) {
                            add = true;
                        }
                    }
                }
                break;

            // The pet mark shows if a pool still has unowned pets and the player has more than the
            // fixed price in that currency: 50 diamonds for the pool behind addPetBuy2, 3000 gold
            // for the one behind addPetBuy1. petRadom1 and petRadom2 must be set before this runs,
            // or isPetFull fails on a null array.
            case 2:
                isPetFull();
                if (!addPetBuy2) {
                    //钻石
                    if (MyData.gameData.getDiamond() > 50) {
                        add = true;
                    }
                }
                if (!addPetBuy1) {
                    if (MyData.gameData.getGold() > 3000) {
                        add = true;
                    }
                }

                break;
        }
        return add;
    }

    /**
     * Counts the owned pets that appear in each pool. A pool counts as full only when the count
     * equals the pool's length. An owned pet listed twice in a pool counts twice, and duplicates
     * in the owned list also count again. addPetBuy1 comes from petRadom2 and addPetBuy2 from
     * petRadom1.
     */
    private void isPetFull() {
        int petTypeHaveNum1 = 0;
        int petTypeHaveNum2 = 0;
        for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
            for (int j = 0; j < petRadom2.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom2[j]) {
                    petTypeHaveNum1++;
                }
            }

            for (int j = 0; j < petRadom1.length; j++) {
                if (MyData.gameData.getPetHave().get(i) == petRadom1[j]) {
                    petTypeHaveNum2++;
                }
            }
        }

        // The flags are only ever set to true here, never cleared, so a pool stays marked full for
        // the life of this screen.
        if (petTypeHaveNum1 == petRadom2.length) {
            addPetBuy1 = true;
        }
        if (petTypeHaveNum2 == petRadom1.length) {
            addPetBuy2 = true;
        }

    }

    public static void hint(String hintContent, BitmapFont font, Color color, float y) {
        // Only one hint shows at a time. A pending hint is cleared and detached before a new group
        // is built, so its queued actions no longer run on the stage.
        if (hintGroup != null) {
            hintGroup.clear();
            hintGroup.remove();
        }
        hintGroup = new GGroupEx();
        hintGroup.setOrigin(424, 240 - 130);
        Label hintString = new Label(hintContent, new Label.LabelStyle(font, color));
        // Centres the label horizontally on x = 424. The vertical term 240 - h/2 - 240 + 20
        // reduces to 20 - h/2, which places the text near the bottom, level with base at y = 23,
        // before the group is offset by y.
        hintString.setPosition(424 - hintString.getWidth() / 2, 240 - hintString.getHeight() / 2 - 240 + 20);
        final MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("017"), 424, 240 - 217, 4);

        // The caller's y shifts the whole hint group vertically. Every child keeps its layout
        // relative to the group.
        hintGroup.setPosition(0, y);

        Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The particle is created inside the action rather than up front, so it starts
                // when the sequence first runs on the stage. It uses base's position at that
                // moment.
                chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
                return true;
            }
        });

        Action delay = Actions.delay(2f);

        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            // Runs once per repeat. Each run sets the current alpha, then lowers it by 0.1.
            // Starting from 1, eleven runs set 1.0, 0.9, … down to about 0.0, so the hint fades
            // out over roughly 11 × 0.04 s after the 2 s hold.
            @Override
            public boolean run(float delta, Actor actor) {
                // alpha is static and shared by every hint. This clamp keeps the first step at
                // full opacity. Only remove5 resets alpha to 1, so if a new hint replaces one
                // mid-fade, the new one starts its fade from wherever the old one stopped.
                if (alpha >= 1) {
                    alpha = 1;
                }
                hintGroup.setColor(1, 1, 1, alpha);
                alpha -= 0.1;
                return true;
            }
        });

        Action delay1 = Actions.delay(0.04f);
        Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));

        Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                alpha = 1;
                hintGroup.remove();
                base.remove();
                hintString.remove();
                GStage.removeActor(GLayer.most, hintGroup);
                return true;
            }
        });

        // The order is fixed: particle burst, 2 s hold, fade, then cleanup. remove5 must stay last
        // so alpha is reset only after the fade has used it.
        SequenceAction show = Actions.sequence(particle, delay, changAlpha, remove5);
        hintGroup.addAction(show);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.most, hintGroup);
    }

}
