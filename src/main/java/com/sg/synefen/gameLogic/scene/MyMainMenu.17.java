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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyMainMenu extends GScreen {
    public static Color mengBanColor;
    public BitmapFont helpFont;
    private TextureAtlas menuBarAtlas;
    private TextureAtlas helpAtlas;
    public static int modelType;
    public static TextureAtlas publicAtlas;
    private boolean isFirstLand;

    /**
     * Builds the help/about overlay on the top layer and slides it up from below the screen.
     * Closing it clears the whole top layer, which also removes the dimming rectangle added here.
     */
    private void initHelpAndAbout() {
        /**-----------------------电视专用-----------------------*/
        if (MyTvSwitch.isTV) {
            // Switches the TV focus layout to this overlay. Closing through the TV back area
            // resets it to 0.
            MyTvSwitch.screenPosition = 7;
            initPositionArr(7);
        }
        final GGroupEx helpAndAbout = new GGroupEx();
        GShapeSprite gs = new GShapeSprite();
        // Covers the full 848x480 screen so the menu underneath is dimmed. It is added to the
        // layer on its own, outside the sliding group, so it does not move.
        gs.createRectangle(true, 0, 0, 848, 480);
        gs.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, gs);

        MyImage base = new MyImage(helpAtlas.findRegion("004"), 424f, 240f, 4);
        final MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 132f, 54f, "help", 0);
        final MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 396f, 54f, "about", 0);
        // The help text shows first, so only the "about" toggle is offered. The two buttons swap
        // visibility on every click, so exactly one of them is visible.
        help.setVisible(false);
        MyImgButton teachBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 462f, 366f, "teach", 0);
        MyImgButton storyBase = new MyImgButton(helpAtlas.findRegion("001"), helpAtlas.findRegion("001"), 588f, 366f, "story", 0);
        // Offset 10 px into its base so the icon sits inside the frame. It shares the name "teach"
        // with its base, so a click on either starts the tutorial.
        MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), teachBase.getX() + 10, teachBase.getY() + 10, "teach", 0);
        MyImgButton story = new MyImgButton(helpAtlas.findRegion("003"), helpAtlas.findRegion("003"), storyBase.getX() + 10, storyBase.getY() + 10, "story", 0);
        MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 633f, 57f, "back", 0);
        String helpString = "下铲：点击下铲按钮，人物下铲。\n" +
                "跳跃：点击跳跃按钮，人物跳跃。\n" +
                "二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。\n" +
                "滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n" +
                "      要拥有滑翔技能）。\n" +
                "三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳\n" +
                "         （角色需要拥有三段跳技能）。\n" +
                "道具：点击道具图标，使用道具。\n" +
                "暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
        if (MyTvSwitch.isTV) {
            helpString = "下铲：点击遥控器“下”方向键，人物下铲。\n" +
                    "跳跃：点击遥控器“上”方向键，人物跳跃。\n" +
                    "二段跳跃：人物在空中时继续点击遥控器“上”方向键，\n" +
                    "      人物二段跳。\n" +
                    "滑翔：人物在二段跳后长按遥控器“上”方向键，\n" +
                    "      人物滑翔（角色需 要拥有滑翔技能）。\n" +
                    "三段跳越：人物二段跳后继续点击遥控器“上”方向键，\n" +
                    "      人物三段跳（角色需要拥有三段跳技能）。\n" +
                    "道具：道具图标被选中状态，点击遥控器“确认键”，使用道具。\n" +
                    "暂停：点击遥控器“返回”按键，暂停游戏进入系统选择菜单。\n" +
                    "冲刺：点击遥控器“右”方向键，人物冲刺一段距离\n" +
                    "      （关卡第六关后开启功能）。";
        }

        Label helpLabel;
        Label.LabelStyle labelStyle = new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1));
        helpLabel = new Label(helpString, labelStyle);
        helpLabel.setPosition(200, 127);

        final Label aboutLabel = new Label(MySwitch.aboutString, new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1)));
        aboutLabel.setPosition(200, 160);
        aboutLabel.setVisible(false);

        // Returning false lets the event go on to the group listener below. That listener returns
        // true for MyImgButton targets, so the name-based touchUp there still runs.
        help.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(false);
                about.setVisible(true);
                helpLabel.setVisible(true);
                aboutLabel.setVisible(false);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

        about.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.setVisible(true);
                about.setVisible(false);
                helpLabel.setVisible(false);
                aboutLabel.setVisible(true);
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });

        helpAndAbout.addActor(base);
        helpAndAbout.addActor(help);
        helpAndAbout.addActor(about);
        helpAndAbout.addActor(storyBase);
        helpAndAbout.addActor(teachBase);
        helpAndAbout.addActor(teach);
        helpAndAbout.addActor(story);
        helpAndAbout.addActor(back);
        helpAndAbout.addActor(helpLabel);
        helpAndAbout.addActor(aboutLabel);

        /**-----------------------电视专用-----------------------*/
        if (MyTvSwitch.isTV) {
            //返回图片
            MyImage backImage = new MyImage(publicAtlas.findRegion("backTitle"), 620, 45, 4);
            helpAndAbout.addActor(backImage);

            //返回按钮
            Actor actor_back = new Actor();
            // Invisible 60x60 hit area ending at x = 848, the right edge of the screen.
            actor_back.setBounds(788, 0, 60, 60);
            helpAndAbout.addActor(actor_back);
            actor_back.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_cancel.ogg");

                    // Slides the group back off-screen. The sequence makes the layout reset and
                    // the layer clear happen only after the 0.3 s move ends.
                    Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                    Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            MyTvSwitch.screenPosition = 0;
                            initPositionArr(0);
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }
                    });
                    helpAndAbout.addAction(Actions.sequence(move, action2));
                }
            });
        }
        /**-----------------------电视专用-----------------------*/
        GStage.addToLayer(GLayer.top, helpAndAbout);

        // Claims the touch only when the target is an image button. Touches on labels or the
        // background are not tracked, so they never reach the touchUp below.
        helpAndAbout.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    return true;
                }

                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int pointerTemp = event.getPointer();
                // Only the first pointer acts, so a second finger cannot fire a button a second
                // time during the exit slide or screen change.
                if (pointerTemp == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("back")) {
                        GSound.playSound("u_cancel.ogg");

                        // Same exit as the TV back area, but without resetting the focus layout.
                        Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
                        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
                                return true;
                            }
                        });
                        helpAndAbout.addAction(Actions.sequence(move, action2));
                    }

                    if (actor.getName().equals("story")) {
                        isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        // Clears every layer before switching screens so no overlay actors carry
                        // over into the next screen.
                        GStage.clearAllLayers();
                        setScreen(GMain.cg);
                    }

                    if (actor.getName().equals("teach")) {
                        //开启新手教程

                        isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();

                        // The tutorial flags, mode 2 and the unlock of the first entry are all set
                        // before the rank screen is shown, so that screen starts in tutorial mode.
                        isTeach = true;
                        MyData.gameData.setTeach(true);
                        modelType = 2;
                        MyData.gameData.getUnlock()[0] = 1;
                        setScreen(GMain.rank);
                    }

                }
            }
        });
        // Starts one screen height below the view and eases up to 0 over 0.3 s. This is the mirror
        // of the exit move.
        helpAndAbout.setPosition(0, -480);
        Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        helpAndAbout.addAction(move);
    }

    public static boolean isTeach = false;
}
