package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;

/**
 * Description: 角色选择Group
 */
public class MyRoleChooseGroup extends Group {

    public static MyRoleChooseGroup me;
    public static int roleScreenId = 0;

    private GParticleSystem UI40_JinJie_DCBAS;
    private GParticleSystem UI40_JinJie_JiNeng;
    private GParticleSystem UI40_JinJie_ShuZi;
    private GParticleSystem UI_JinJie_DianJi1;

    private MyImage img_select;
    private MyImage img_select2;
    private Group rightGroup,leftGroup;

    private GParticleSystem particle_mount1;
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_mount3;
    private GParticleSystem particle_role1;
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_roleBase;

    private GParticleSystem ui_JinJie_DengJiDCBA;
    private GParticleSystem ui_JinJie_JianTou_L;
    private GParticleSystem ui_JinJie_JianTou_R;
    private GParticleSystem ui_anniu_goumai;
    private GParticleSystem ui_anniu_jinjie;
    private GParticleSystem ui_anniu_jinjie2;
    private GParticleSystem ui_anniu_shengji;
    private GParticleSystem ui_juese_chuji;

    private int sumG = 0;  		// 角度长度
    /**
     * This is the step in degrees applied per solidActor call.
     */
    private int deta = 3;    	    // 旋转档次
    /**
     * This is the angular spacing between heads. It must equal 360 divided by the number of heads
     * in the ring.
     */
    private int degree = 36;
    private int yusumG = 0;    // 余数总角度

    private int id = 0;            // 当前选中ID
    private int roleNum = 5;       // 角色数量

    private Array<MyImage> smallHeadArray;
    private boolean isRole = true;  // 角色或坐骑

    private void exitButtonGroup(Actor button, final Group group, final boolean isFlash) {
        button.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (MyTvSwitch.isTV) {
                    MyTvSwitch.isOnlyButton = false;
                    MyMainMenu.me.handMove();
                }

                // A move of 480 downward slides the panel out of view before it is removed.
                group.addAction(Actions.moveBy(0, -480, 0.2f));

                Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor ac) {
                        roleScreenId = 0;
                        group.clear();
                        GStage.removeActor(GLayer.top, group);
                        return true;
                    }
                });

                if (isFlash) {
                    // The 0.2s delay matches the slide-down, so the group is cleared and removed
                    // only after it has left the screen.
                    MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear, flashAction(isRole)));
                } else {
                    MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                // touchDown must return true, or scene2d will not deliver touchUp to this
                // listener.
                return true;
            }
        });
    }

    private void exitButtonGroups(Actor button, final Group group, final GClipGroup group2) {
        button.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // When modelType is 1, the TV hand cursor is not restored.
                if (MyTvSwitch.isTV && MyMainMenu.modelType != 1) {
                    MyTvSwitch.isOnlyButton = false;
                    MyMainMenu.me.handImage.setVisible(true);
                    MyMainMenu.me.handMove();
                }

                group.addAction(Actions.moveBy(0, -480, 0.2f));
                group2.addAction(Actions.moveBy(0, -480, 0.2f));

                Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor ac) {
                        roleScreenId = 0;
                        group.clear();
                        GStage.removeActor(GLayer.top, group);
                        return true;
                    }
                });

                // This version always runs flashAction after clearing. group2 slides out but is
                // not cleared or removed here.
                MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear, flashAction(isRole)));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
        });
    }

    public void exitRoleChoose() {

        rightGroup.addAction(Actions.moveBy(424, 0, 0.3f));
        leftGroup.addAction(Actions.moveBy(-424, 0, 0.3f));

        Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor ac) {
                particle_role1 = null;
                particle_role2 = null;
                particle_role3 = null;
                particle_role4 = null;
                particle_mount1 = null;
                particle_mount2 = null;
                particle_mount3 = null;
                particle_roleBase = null;

                ui_anniu_goumai = null;
                ui_anniu_jinjie = null;
                ui_anniu_shengji = null;
                ui_juese_chuji = null;
                ui_anniu_jinjie2 = null;

                ui_JinJie_DengJiDCBA = null;
                ui_JinJie_JianTou_L = null;
                ui_JinJie_JianTou_R = null;
                UI_JinJie_DianJi1 = null;
                UI40_JinJie_DCBAS = null;
                UI40_JinJie_JiNeng = null;
                UI40_JinJie_ShuZi = null;

                // roleScreenId goes back to 0 whenever any exit path finishes.
                roleScreenId = 0;
                GStage.removeActor(GLayer.top, leftGroup);
                GStage.removeActor(GLayer.top, rightGroup);

                free();

                return true;
            }
        });

        // The 0.3s delay matches the side slide-outs, so the particle references are dropped and
        // the groups removed after the panels leave.
        addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
    }

    public void free() {

    }

    /**
     * 固化actor
     */

    private void solidActor(MyImage imagePlane, final Array<MyImage> plaArr,final float deltaX) {

        for (int i = 0; i < plaArr.size; i++) {

            // With 10 heads the integer step 360/10 is 36 degrees, the same as degree, so a
            // snapped ring always has one head at angle 0. The heads sit at x = 264 + 152*sin. For
            // example, sin = 1 puts the left edge at 416 minus half the width.
            float offX = MathUtils.sinDeg(sumG + 360 / plaArr.size * i);

            plaArr.get(i).setX(264+152*offX - imagePlane.getWidth() / 2);

            plaArr.get(i).setOrigin(plaArr.get(i).getWidth() / 2, plaArr.get(i).getHeight() / 2);

            // Half the angle is used, so the copies i and i+5 differ by 90 degrees (18*5) and take
            // |cos| and |sin|. When one copy of a character is large, the other is small.
            float sizeActor = Math.abs(MathUtils.cosDeg(sumG/2 + i * 180 / plaArr.size));

            // Cubing sharpens the falloff. For example, 0.71 gives a scale of about 0.36, and 1
            // stays 1.
            plaArr.get(i).setScale(sizeActor*sizeActor*sizeActor);

            // Heads whose |cos| is below 0.71 (about 45 degrees off) are hidden, so only the front
            // copy of each pair shows.
            if(sizeActor < 0.71) {
                plaArr.get(i).setVisible(false);
            } else {
                plaArr.get(i).setVisible(true);
            }
        }

        int acttackID;

        if(isRole) {
            acttackID = MyData.gameData.getRoleSelectId();
        } else {
            acttackID = MyData.gameData.getMountSelectId();
        }

        // Each character appears twice, at index n and n+5. This assumes plaArr holds 10 entries,
        // and it picks whichever copy of the saved selection is currently larger.
        if(plaArr.get(acttackID).getScaleX() < plaArr.get(acttackID+5).getScaleX()) {
            acttackID += 5;
        }

        // img_select2 is only guarded by the check on img_select, so both must be set together.
        if(img_select != null) {
            img_select.setOrigin(img_select.getWidth() / 2, img_select.getHeight() / 2);
            img_select2.setOrigin(img_select2.getWidth() / 2, img_select2.getHeight() / 2);

            img_select.setScale(plaArr.get(acttackID).getScaleX());
            img_select2.setScale(plaArr.get(acttackID).getScaleX());

            img_select.setX(plaArr.get(acttackID).getX() + ((plaArr.get(acttackID).getScaleX())*30));
            img_select2.setX(plaArr.get(acttackID).getX() + ((plaArr.get(acttackID).getScaleX())*30));

            img_select.setY(plaArr.get(acttackID).getY() -((plaArr.get(acttackID).getScaleY())*20));
            img_select2.setY(plaArr.get(acttackID).getY() -((plaArr.get(acttackID).getScaleY())*20));
        }

        final Array<MyImage> tmpArr = new Array<MyImage>();

        // Names are added twice, 0..roleNum-1 and then again, to match the doubled ring. nameArr
        // must stay index-aligned with plaArr.
        final Array<Integer> nameArr = new Array<Integer>();

        for (int i = 0; i < roleNum; i++) {
            nameArr.add(i);
        }

        for (int i = 0; i < roleNum; i++) {
            nameArr.add(i);
        }

        for (int n = 0; n < plaArr.size; n++) {
            tmpArr.add(plaArr.get(n));
        }

        // This is a descending bubble sort by scale. Each swap is mirrored in nameArr so that the
        // names follow their images.
        for (int i = 0; i < tmpArr.size - 1; i++) {
            for (int j = 0; j < tmpArr.size - i - 1; j++) {
                if (tmpArr.get(j).getScaleX() < tmpArr.get(j + 1).getScaleX()) {
                    tmpArr.swap(j, j + 1);
                    nameArr.swap(j, j + 1);
                }
            }
            tmpArr.get(i).setZIndex(tmpArr.size - i - 1);
        }

        // After sorting, index 0 is the largest head, so id becomes the character facing front.
        id = nameArr.get(0);

        // The front head is raised above all the others.
        tmpArr.get(0).setZIndex(tmpArr.size);

        // A deltaX of 0 leaves sumG unchanged, and only the sign of deltaX matters: each call
        // moves by deta degrees.
        if (deltaX < 0) {
            // 减角度
            sumG -= deta;
        } else if (deltaX > 0) {
            // 加角度
            sumG += deta;
        }

        // The ring resets at ±360, which is a multiple of 36, so snapping in resetSmallHead still
        // ends on a multiple of degree.
        if (sumG >= 360) {
            sumG = 0;
        } else if (sumG <= -360) {
            sumG = 0;
        }
    }


    /**
     * 小头像调整位置
     */
    private void resetSmallHead(final Group smallHeadGroup,final Array<MyImage> smallHeadArray, final boolean isRole, final boolean isClick) {

        // Java's % keeps the sign of sumG, so yusumG lies in (-36, 36). The branches split that
        // range into halves that each snap toward the nearest multiple of 36.
        yusumG = sumG % degree;

        if (yusumG < degree/2 && yusumG > 0) {

            // 角度为正，按小角度配合大角度移动
            smallHeadGroup.addAction(Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {

                    // solidActor is called with -1, which also subtracts deta. The net step per
                    // frame is (3-1)-3 = -1, so a remainder of 1..17 walks back down to 0.
                    sumG += deta - 1;

                    solidActor(smallHeadArray.get(0), smallHeadArray, -1);

                    yusumG = sumG % degree;

                    // Returning false keeps the action running every frame. flashAction starts
                    // only after the ring lands exactly on a slot.
                    if(yusumG == 0) {
                        return true;

                    } else {
                        return false;
                    }
                }
            },flashAction(isRole)));
        } else if (yusumG > -(degree/2) && yusumG < 0) {

            // 缩小角度
            smallHeadGroup.addAction(Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {

                    // The net step per frame is (3+1)-3 = +1, so a remainder of -1..-17 walks up
                    // to 0.
                    sumG += deta + 1;

                    solidActor(smallHeadArray.get(0), smallHeadArray, -1);

                    yusumG = sumG % degree;

                    if(yusumG == 0) {
                        return true;

                    } else {
                        return false;
                    }
                }
            },flashAction(isRole)));

        } else if (yusumG > -degree && yusumG <= -(degree/2)) {
            // 角度为负
            smallHeadGroup.addAction(Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {

                    // The net step of -1 moves a remainder of -18..-35 down to -36, which is the
                    // next multiple of degree.
                    sumG += deta - 1;

                    solidActor(smallHeadArray.get(0), smallHeadArray, -1);

                    yusumG = sumG % degree;

                    if(yusumG == 0) {
                        return true;

                    } else {
                        return false;
                    }
                }
            },flashAction(isRole)));
        } else if (yusumG >= degree/2 && yusumG < degree) {
            // 角度为正
            smallHeadGroup.addAction(Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {

                    // The net step of +1 moves a remainder of 18..35 up to 36.
                    sumG += deta + 1;

                    solidActor(smallHeadArray.get(0), smallHeadArray, -1);

                    yusumG = sumG % degree;

                    if(yusumG == 0) {
                        return true;

                    } else {
                        return false;
                    }
                }
            },flashAction(isRole)));
        } else if (!isClick) {
            // 直接角度为0等数值时，停止移动
            smallHeadGroup.addAction(flashAction(isRole));
        }
    }
}
