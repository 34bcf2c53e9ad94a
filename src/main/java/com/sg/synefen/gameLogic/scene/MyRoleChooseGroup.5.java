package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyMountData;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * 角色选择界面
 */
public class MyRoleChooseGroup extends Group{

	private int id = 0;//坐骑ID
	private int idLev = 1;//坐骑等级
	private int idLevMax = 40;
	private boolean isBuy = true;//是否购买
	private boolean isRole = true;//角色:true 坐骑:false
	private Group rightGroup;//右面板组
	private MyImage img_up;
	private GParticleSystem ui_anniu_goumai, ui_anniu_shengji;
	private Group leftGroup;


	public static MyRoleChooseGroup me;


	/**
	 * 坐骑右面板
	 */
	private void initMountRightGroup(boolean first) {
        // Drops the previous panel before building a new one, so re-entering this method never
        // stacks two right panels. clear() removes children and actions, but the old group itself
        // is not removed from this parent here.
        if (rightGroup != null) {
            rightGroup.clear();
            rightGroup = null;
        }
        rightGroup = new Group();

        MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
        rightGroup.addActor(backGroundImage);

        // Mount id 4 takes the else branch, which shows only the stat bars of mount 3 at level 1
        // and has no buttons, prices or upgrade arrow.
        if(id != 4){
            MyMount mount = new MyMount(id, idLev);
            // The preview level is capped at idLevMax (40). At the cap, mount and mount_next have
            // the same stats, so no bar grows and upID stays 0.
            int nextNum = idLev + 1;
            if (nextNum >= idLevMax) {
                nextNum = idLevMax;
            }
            MyMount mount_next = new MyMount(id, nextNum);
            MyMountData mountData = MyData.mountData.get(mount.getId());
            // upID is the last stat row, in order 0 to 4, whose next-level value is larger than
            // the current one. It places the bouncing arrow img_up at 36 * upID + 140, so with
            // several growing stats the arrow marks the lowest-listed one.
            int upID = 0;
            for (int i = 0; i < 5; i++) {
                MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
                MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
                // Rows are 36 pixels apart, starting at y = 138. For example, row 2 is at 210.
                img_bar.setPosition(535, i * 36 + 138);
                img_nextBar.setPosition(535, i * 36 + 138);
                float barTime = 0f;
                float barNextTime = 0f;
                switch (i) {
                    case 0:
                        barTime = mount.getMagnetTime();
                        barNextTime = mount_next.getMagnetTime();
                        if (barNextTime > barTime)
                            upID = 0;
                    break;
                    case 1:
                        barTime = mount.getGoldFrequently();
                        barNextTime = mount_next.getGoldFrequently();
                        if (barNextTime > barTime)
                            upID = 1;
                    break;
                    case 2:
                        barTime = mount.getPowerTime();
                        barNextTime = mount_next.getPowerTime();
                        if (barNextTime > barTime)
                            upID = 2;
                    break;
                    case 3:
                        barTime = mount.getRushTime();
                        barNextTime = mount_next.getRushTime();
                        if (barNextTime > barTime)
                            upID = 3;
                    break;
                    case 4:
                        barTime = mount.getEscalatorTime();
                        barNextTime = mount_next.getEscalatorTime();
                        // The last row is shifted 3 pixels higher than the others, to 285 instead
                        // of 282.
                        img_bar.setPosition(535, i * 36 + 141);
                        img_nextBar.setPosition(535, i * 36 + 141);
                        if (barNextTime > barTime)
                            upID = 4;
                    break;
                }


                changeBar(rightGroup, barTime, i);

                // Each bar is clipped to its share of the maximum level's stat. Column i + 3 of
                // the level data table holds the value for stat row i. For example, barTime 6
                // against a maximum of 12 shows half the bar width. A maximum of zero would divide
                // by zero.
                img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
                        img_bar.getWidth() * (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]),
                        img_bar.getHeight());

                // The next-level bar is clipped the same way. It is added before the current bar,
                // so only the part gained by upgrading shows beyond the current bar.
                img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
                        MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
                        img_nextBar.getWidth() * (barNextTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]),
                        img_nextBar.getHeight());

                // Always true here because the outer branch already excludes id 4.
                if(id != 4){
                    rightGroup.addActor(img_nextBar);
                    rightGroup.addActor(img_bar);

                    // When the current value has reached the maximum-level value, a marker is
                    // centred on the bar.
                    if (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3] >= 1) {
                        MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
                                img_bar.getX() + img_bar.getWidth() / 2, img_bar.getY() + img_bar.getHeight() / 2, 4);
                        rightGroup.addActor(ImgMAx);
                    }
                }
            }

            // The arrow is only visible while the mount is owned and below its maximum level. The
            // branches below hide it in every other case.
            img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 519, 36 * upID + 140, 4);

            GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getScorePercent() + "", ".", -7, 4);
            ScoreNum.setPosition(549, 338);
            GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getCoinPercent() + "", ".", -7, 4);
            GoldNum.setPosition(549, 362);
            //升级按钮
            MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"), MyMainMenu.me.roleChoiceAtlas.findRegion("78"), backGroundImage.getX() + 223, backGroundImage.getY() + 325,
                    "upButton", 0);

            MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("79"), upButton.getX() + upButton.getWidth(), upButton.getY() + upButton.getHeight(), 3);
            //升级花费
            MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("056"), 603, 384, 4, 0, mount.getUpCost(), 10);
            costNum.setPosition(744, 380);
            //升级花费图片
            MyImage upCostGold;
            if (mount.getUpCostType() == 0) {
                //类型：金币
                upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
            } else {
                //类型：钻石
                upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
            }
            // The cost icon sits just left of the centred number, overlapping it by 10 pixels.
            upCostGold.setPosition(costNum.getX() - costNum.getNumImageWidth() / 2 - upCostGold.getWidth() + 10, costNum.getY());

            MyImage buyCostDiamon;

            // Only mount 0 is bought with gold. All other mounts are bought with diamonds, which
            // matches the buy handler below.
            if (id == 0) {
                //类型：金币
                buyCostDiamon = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
            } else {
                //类型：钻石
                buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
            }
            buyCostDiamon.setPosition(482, 426);
            //购买花费
            MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 603, 384, 0, 0, mount.getBuyCost(), 10);
            buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);
            //购买按钮

            MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"), MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390,
                    "buyButton", 0);
            MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("093"), backGroundImage.getX() + 225, backGroundImage.getY() + 350, 4);
            MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 600, 350, 4);


            //粒子初始化
            GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2, buyButton.getY() + buyButton.getHeight() / 2);
            GParticleSprite particle_shenji = ui_anniu_shengji.create(upButton.getX() + upButton.getWidth() / 2, upButton.getY() + upButton.getHeight() / 2);

            // At maximum level the upgrade button, its cost and its arrows are replaced by the max
            // image.
            if (idLev >= mount.getLevelMax()) {
                maxButton.setVisible(true);
                upButton.setVisible(false);
                particle_shenji.setVisible(false);
                costNum.setVisible(false);
                upCostGold.setVisible(false);
                img_up.setVisible(false);
                img_up2.setVisible(false);
            } else {
                maxButton.setVisible(false);
                upButton.setVisible(true);
                particle_shenji.setVisible(true);
                costNum.setVisible(true);
                upCostGold.setVisible(true);
            }
            // An owned mount shows no purchase controls. An unowned mount never shows upgrade
            // controls.
            if (isBuy) {
                buyButton.setVisible(false);
                particle_buy.setVisible(false);
                buyCostDiamon.setVisible(false);
                buycostNum.setVisible(false);
                imgluckGetRole.setVisible(false);
            } else {
                // Mount 3 cannot be bought. An image is shown in place of the buy button.
                if (id == 3) {
                    buyButton.setVisible(false);
                    particle_buy.setVisible(false);
                    buyCostDiamon.setVisible(false);
                    buycostNum.setVisible(false);
                    imgluckGetRole.setVisible(true);
                } else {
                    imgluckGetRole.setVisible(false);
                }

                upButton.setVisible(false);
                particle_shenji.setVisible(false);
                costNum.setVisible(false);
                upCostGold.setVisible(false);
                img_up.setVisible(false);
                img_up2.setVisible(false);
            }

            rightGroup.addActor(maxButton);
            rightGroup.addActor(buyButton);

            rightGroup.addActor(particle_buy);
            rightGroup.addActor(imgluckGetRole);
            rightGroup.addActor(buycostNum);
            rightGroup.addActor(buyCostDiamon);
            rightGroup.addActor(upButton);
            rightGroup.addActor(particle_shenji);
            rightGroup.addActor(GoldNum);
            rightGroup.addActor(ScoreNum);
            rightGroup.addActor(upCostGold);
            rightGroup.addActor(costNum);

            float timeJT = 0.5f;
            img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
            img_up.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1.0f, 1.0f, timeJT))));
            // Uses img_up's size for the origin. This only matches if both arrows use the same
            // region, "74", which they do here.
            img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
            img_up2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1.0f, 1.0f, timeJT))));

            rightGroup.addActor(img_up);
            rightGroup.addActor(img_up2);
            upButton.addListener(new MyInputListener() {
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The level-up particle is attached to leftGroup, so leftGroup must already be
                    // built when this button is touched.
                    MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY(), leftGroup);
                    roleUpLev(id);
                }

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    // Returning false means the listener does not take the touch. Whether touchUp
                    // still fires depends on MyInputListener.
                    return false;
                }
            });
            buyButton.addListener(new MyInputListener() {
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The mount is rebuilt at click time from the current id and idLev, so the
                    // price matches the panel that is showing.
                    MyMount mount = new MyMount(id, idLev);
                    GSound.playSound("u_buttom.ogg");
                    if (id == 0) {
                        //金币购买
                        if (MyData.gameData.getGold() >= mount.getBuyCost()) {
                            //购买坐骑
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setGold(MyData.gameData.getGold() - mount.getBuyCost());
                            MyData.gameData.setMountPurchased_0(true);
                            MyMainMenu.saveMedalData(18, 1);
                            GRecord.writeRecord(0, MyData.gameData);
                            GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false, isRole);
                            initroleRightGroup(false, isRole);
                        }else{
                            // Not enough gold shows prompt 0. Not enough diamonds shows prompt 1.
                            // Nothing is deducted in either case.
                            MyMainMenu.me.initPrompt(0);
                        }
                    } else {
                        //钻石购买
                        if (MyData.gameData.getDiamond() >= mount.getBuyCost()) {
                            //购买坐骑
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - mount.getBuyCost());
                            if (id == 1) {
                                MyData.gameData.setMountPurchased_1(true);
                                MyMainMenu.saveMedalData(20, 1);
                            } else if (id == 2) {
                                // Buying mount 2 also ends sale 5.
                                if (MyMainMenu.saleID == 5) {
                                    MyMainMenu.me.clearSale();
                                }
                                MyData.gameData.setMountPurchased_2(true);
                                MyMainMenu.saveMedalData(22, 1);
                            }
                            GRecord.writeRecord(0, MyData.gameData);
                            GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false, isRole);
                            initroleRightGroup(false, isRole);
                        }else{
                            MyMainMenu.me.initPrompt(1);
                        }
                    }
                }

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }
            });


            // On TV, focus points are added in the same order as the buttons: the fixed point
            // first, then the upgrade button if owned and not at max, or the buy button if not
            // owned and not mount 3. A y offset of -14 is applied to the button centres.
            if (MyTvSwitch.isTV) {
                if (isBuy) {
                    MyTvSwitch.position_arr.add(new MyMainMenu.Point(332, 376));
                    if (idLev < mount.getLevelMax()) {
                        MyTvSwitch.position_arr.add(new MyMainMenu.Point(upButton.getX() + upButton.getWidth() / 2, upButton.getY() + upButton.getHeight() / 2 - 14));
                    }
                } else {
                    if (id != 3) {
                        MyTvSwitch.position_arr.add(new MyMainMenu.Point(buyButton.getX() + buyButton.getWidth() / 2, buyButton.getY() + buyButton.getHeight() / 2 - 14));
                    }
                }
                // Focus goes to the last point unless an upgrade is pending and the saved index is
                // still in range. After an upgrade, the index is kept once and the flag is
                // cleared. If position_arr is empty, beginID becomes -1 and the get below fails.
                if (MyTvSwitch.isRoleUp == false || MyTvSwitch.beginID >= MyTvSwitch.position_arr.size()) {
                    MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
                } else {
                    MyTvSwitch.isRoleUp = false;
                }
                MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
                MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
                MyMainMenu.me.handMove();
            }
        } else {
            MyMount mount = new MyMount(3, 1);
            MyMountData mountData = MyData.mountData.get(mount.getId());


            for (int i = 0; i < 5; i++) {
                MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
                img_bar.setPosition(535, i * 36 + 138);
                float barTime = 0f;

                switch (i) {
                    case 0:
                        barTime = mount.getMagnetTime();
                        break;
                    case 1:
                        barTime = mount.getGoldFrequently();
                        break;
                    case 2:
                        barTime = mount.getPowerTime();
                        break;
                    case 3:
                        barTime = mount.getRushTime();
                        break;
                    case 4:
                        barTime = mount.getEscalatorTime();
                        img_bar.setPosition(535, i * 36 + 141);
                        break;
                }


                changeBar(rightGroup, barTime, i);

                img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
                        img_bar.getWidth() * (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]),
                        img_bar.getHeight());

                rightGroup.addActor(img_bar);
            }

            GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), 0, ".", -7, 4);
            ScoreNum.setPosition(549, 338);
            GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), 0, ".", -7, 4);
            GoldNum.setPosition(549, 362);

            rightGroup.addActor(ScoreNum);
            rightGroup.addActor(GoldNum);

        }


        // On first display the panel starts 848 pixels to the right and slides into place over 0.3
        // s. On a rebuild it is placed directly. Both use the y offset of -14.
        if (first) {
            rightGroup.setPosition(848, -14);
            rightGroup.addAction(Actions.moveBy(-848f, 0, 0.3f, Interpolation.pow3Out));
        } else {
            rightGroup.setPosition(0, -14);
        }
        addActor(rightGroup);
    }
}
