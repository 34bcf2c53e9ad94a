package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyRoleChooseGroup extends Group {
    public static MyRoleChooseGroup me;
    /** 0:整个角色面板 1：角色详情面板 2：角色进阶面板 3:角色碎片详情 */
    public static int roleScreenId = 0;
    /** 角色id（固定） */
    private int id = 0;
    /** 角色级别（动态） */
    private int idLev = 1;
    /** 角色的进阶级别 */
    private int idAdvanceLev = 0;

    private BitmapFont mainQuestFont;// 任务字样

    private GParticleSystem particle_roleBase;// 角色底部光效
    private GParticleSystem particle_role1;// 角色光效道具
    private GParticleSystem particle_role2;// 角色光效道具
    private GParticleSystem particle_role3;// 角色光效道具
    private GParticleSystem particle_role4;// 角色光效道具
    private GParticleSystem ui_JinJie_DengJiDCBA;// 进阶阶段名称特效
    private GParticleSystem ui_anniu_jinjie2;// 角色进阶按钮特效
    private GShapeSprite mengbanSkill;// 技能详情蒙板

    private TextureAtlas roleSkillAtlas;// 角色技能图集
    private Array<MyImage> roleArray;// 角色数组
    private MyImage roleSkillImage;// 技能图片
    private MyImage nameStage;// 阶段名称

    private Group advanceGroup;// 角色进阶面板

    /** 角色碎片图片与角色名称图片 */
    private String idName1 = "86";
    private String idName3 = "050";

    private MyNumber num_jiacheng1;// 角色加成数字
    private MyNumber num_jiacheng2;// 角色加成数字
    private MyImage img1;// 加成图标
    private MyImage img2;// 加成图标

    /** 角色碎片 */
    private int numDebris = 0;
    private int numDebrisTotal = 0;

    /**
     * 角色进阶
     */
    private void roleAdvance() {
        // The screen id is reset before any branch, so the prompt and fragment screens opened
        // below start from the whole-role panel state.
        roleScreenId = 0;
        // Enough fragments is the first gate; gold is only checked once the fragment count reaches
        // the total.
        if (numDebris >= numDebrisTotal) {
            int goldNum = MyData.gameData.getGold();
            // The advance table stores pairs per advance level, and the odd slot (level * 2 + 1)
            // is the gold cost. The same index drives the cost number shown on the advance button.
            int costNum = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1];
            if (goldNum < costNum) {
                GSound.playSound("u_buttom.ogg");
                GStage.clearLayer(GLayer.top);
                MyMainMenu.me.initPrompt(0);
            } else {
                // Gold is deducted before the medal record and advanceSuccess run, so those steps
                // see the already-reduced balance.
                MyData.gameData.setGold(goldNum - costNum);
                MyMainMenu.saveMedalData(8, costNum);
                advanceSuccess();
            }
        } else {
            // 碎片不足
            GSound.playSound("u_buttom.ogg");
            // On TV a prompt is shown instead of the fragment detail screen.
            if (MyTvSwitch.isTV) {
                MyMainMenu.me.initPrompt(3);
            } else {
                initRoleDebrisDetails();
            }
        }
    }

    private void initRoleAdvanceDetail(boolean isAction) {
        roleScreenId = 2;
        // Skill ids for the role at tier 3; the arrays' last entries are treated as the
        // per-advance-level skills.
        int[] skillIDMax = getRoleSkill(id, 3);
        mengbanSkill = new GShapeSprite();
        // The mask covers the whole panel area and takes touches, so taps do not reach the screens
        // beneath it.
        mengbanSkill.createRectangle(true, -60, 20, 908, 960);
        mengbanSkill.setColor(MyMainMenu.mengBanColor);
        mengbanSkill.setTouchable(Touchable.enabled);
        // Clears the old panel's children before it is replaced, so the previous panel's actors
        // are not kept alive through it.
        if (advanceGroup != null) {
            advanceGroup.clear();
        }
        advanceGroup = new Group();
        advanceGroup.addActor(mengbanSkill);
        MyImage skillDetailBG = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 474, 260, 4,
                true);
        MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),
                MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), 624, 127, "no", 0);
        // Stage-name regions sit at consecutive atlas names: advance level 0 uses region "55",
        // level 1 uses "56", and so on.
        nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(idAdvanceLev + 54 + 1 + ""), 265, 120, 0);
        roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData
                .get(skillIDMax[Math.min(skillIDMax.length - 3 + idAdvanceLev, skillIDMax.length - 1)]).getImgName() + "c"),
                368, 180, 0, true);
        // Counts back from the end of the skill list: at advance level 0 this is the
        // third-from-last skill, at level 2 the last. Level 3 would index past the end, while the
        // image above is clamped with Math.min and would not.
        int skillId = getRoleSkill(id, 3)[getRoleSkill(id, 3).length - (3 - idAdvanceLev)];
        String skill = MyData.roleSkillData.get(skillId).getInfo(); // 技能描述

        Label skillName = new Label(getSkillName(skillId) + "：", new Label.LabelStyle(mainQuestFont, new Color(0xffb018ff)));
        Label infoLabel = new Label(skill, new Label.LabelStyle(mainQuestFont, Color.WHITE));
        skillName.setPosition(456, 184);
        infoLabel.setPosition(456, 204);
        infoLabel.setWrap(true);
        infoLabel.setWidth(225f);
        infoLabel.setAlignment(Align.topLeft);
        MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(idName3), 320, 130, 0);
        MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj13"), nameIMG.getX() + nameIMG.getWidth(), 135, 0);
        MyNumber lvNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj12"), 0, 0, 0, 0f, idLev, 10);
        lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());
        MyImage img_skill = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj1"), 260, 175, 0);
        MyImage img_jiacheng = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj3"), 260, 265, 0);
        MyImage img_score = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj4"), 370, 305, 0);
        MyImage img_gold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj5"), 370, 272, 0);
        MyImage img3 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj10"), 366, 267, 0);
        MyImage img4 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj10"), 366, 300, 0);
        img1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"), 420, 276, 0);
        img2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"), 420, 309, 0);
        int jiacheng1 = 0;
        int jiacheng2 = 0;
        if (idAdvanceLev == 0) {
            // First-tier gain is measured from zero. The first skill id of the next tier, minus
            // 24, times 5 gives the bonus; for example, id 27 gives (27 - 24) * 5 = 15.
            jiacheng1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5;
            jiacheng2 = goldScoreUp(idAdvanceLev + 1);
        } else {
            // Later tiers show only the increase over the current tier. For example, if the next
            // tier starts at skill 28 and the current one at 26, the gain is 20 - 10 = 10. Both
            // tier indices are capped at 3.
            jiacheng1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5
                    - (getRoleSkill(id, Math.min(3, idAdvanceLev))[0] - 24) * 5;
            jiacheng2 = goldScoreUp(idAdvanceLev + 1) - goldScoreUp(idAdvanceLev);
        }
        num_jiacheng1 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0f, jiacheng1, 10);
        num_jiacheng1.setPosition(img1.getX() + 30, img1.getY() + 9);
        num_jiacheng2 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0f, jiacheng2, 10);
        num_jiacheng2.setPosition(img2.getX() + 30, img2.getY() + 9);

        GNumSprite number_finish = new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("85"),
                numDebris + "/" + numDebrisTotal, "/", -2, 4);
        number_finish.setPosition(369, 388);
        MyImage img_debris = new MyImage(MyMainMenu.publicAtlas.findRegion(idName1), 0, 0, 4);
        img_debris.setPosition(number_finish.getX() - number_finish.getNumImageWidth() / 2f - img_debris.getWidth() / 2 + 3f,
                number_finish.getY() - 16f);
        MyImgButton button_debris = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("82"),
                MyMainMenu.me.roleChoiceAtlas.findRegion("82"), 0, 0, "debrisButton", 4);
        button_debris.setPosition(number_finish.getX() + number_finish.getNumImageWidth() / 2f + button_debris.getWidth() / 2 + 5f,
                number_finish.getY() - 5f);
        MyImgButton button_advance = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"),
                MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"), 443, 340, "advance", 0);
        final MyNumber upCostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj8"), 0, 0, 0, 0f,
                MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1], 10);
        upCostNum.setPosition(button_advance.getX() + 54, button_advance.getY() + 20);

        // Refreshes the role level data before the role images are built.
        roleLev(id);
        Array<MyImage> roleArray = new Array<>();
        // Per-role horizontal nudge applied after centring each image on x = 120.
        int[] roleX = new int[]{0, 15, 30, 30, 40};
        for (int i = 0; i < 5; i++) {
            MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i, true)), 200, 268, 0,
                    true);
            roleImage.setPosition(120 - roleImage.getWidth() / 2 - roleX[i],
                    268 - roleImage.getHeight() / 2);
            // All five role images are added, but only the current role is visible.
            if (i == id) {
                roleImage.setVisible(true);
            } else {
                roleImage.setVisible(false);
            }
            roleArray.add(roleImage);
        }

        if (id == 4)
            nameIMG.setPosition(320, 122);
        // The base light is created before the role images are added, so it draws behind them.
        particle_roleBase.create(100, 254, advanceGroup);
        for (int i = 0; i < roleArray.size; i++) {
            advanceGroup.addActor(roleArray.get(i));
        }
        // Role 0 has no extra role effect.
        switch (id) {
            case 1:
                particle_role1.create(100, 260, advanceGroup);
                break;
            case 2:
                particle_role2.create(90, 260, advanceGroup);
                break;
            case 3:
                particle_role3.create(90, 275, advanceGroup);
                break;
            case 4:
                particle_role4.create(80, 270, advanceGroup);
                break;
            default:
                break;
        }
        advanceGroup.addActor(skillDetailBG);
        advanceGroup.addActor(roleSkillImage);
        advanceGroup.addActor(skillName);
        advanceGroup.addActor(infoLabel);
        advanceGroup.addActor(nameStage);
        // The stage-name effect is centred on the stage-name image and is created right after it,
        // so it draws above that image.
        ui_JinJie_DengJiDCBA.create(nameStage.getX() + nameStage.getWidth() / 2, nameStage.getY() + nameStage.getHeight() / 2, advanceGroup);
        advanceGroup.addActor(nameIMG);
        advanceGroup.addActor(img_lv);
        advanceGroup.addActor(lvNum);
        advanceGroup.addActor(img3);
        advanceGroup.addActor(img4);
        advanceGroup.addActor(img_gold);
        advanceGroup.addActor(img_jiacheng);
        advanceGroup.addActor(img_score);
        advanceGroup.addActor(img_skill);
        advanceGroup.addActor(img1);
        advanceGroup.addActor(img2);
        advanceGroup.addActor(num_jiacheng1);
        advanceGroup.addActor(num_jiacheng2);
        advanceGroup.addActor(button_advance);
        // The button effect is placed after the advance button so it overlays it, centred on the
        // button.
        ui_anniu_jinjie2.create(button_advance.getX() + button_advance.getWidth() / 2, button_advance.getY() + button_advance.getHeight() / 2,
                advanceGroup);
        advanceGroup.addActor(buttonCancel);
        advanceGroup.addActor(img_debris);
        advanceGroup.addActor(button_debris);
        advanceGroup.addActor(number_finish);
        advanceGroup.addActor(upCostNum);
        // TV mode hides the cancel button and adds an invisible back hit area plus a back title in
        // its place. The cancel button is still wired as an exit below.
        if (MyTvSwitch.isTV) {
            buttonCancel.setVisible(false);
            MyTvSwitch.isOnlyButton = true;
            MyTvSwitch.tvOkX = 616;
            MyTvSwitch.tvOkY = 346;
            MyMainMenu.me.handMove();
            MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"), 590, 105, 4);
            advanceGroup.addActor(backImage);
            Actor actor_back = new Actor();
            actor_back.setBounds(688, 20, 100, 60);
            advanceGroup.addActor(actor_back);
            exitButtonGroup(actor_back, advanceGroup, true);
        }
        exitButtonGroup(buttonCancel, advanceGroup, true);

        button_advance.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Restores the cost number's colour, which touchDown greys out as press feedback,
                // before advancing.
                upCostNum.setColor(Color.WHITE);
                roleAdvance();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                upCostNum.setColor(Color.LIGHT_GRAY);
                return true;
            }
        });

        button_debris.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initRoleDebrisDetails();// 角色碎片

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
        });

        // When animated, the panel starts 480 below its resting y of -20 and slides up over 0.2
        // seconds.
        if (isAction) { // 从下方滑入
            advanceGroup.setPosition(60, -500);
            advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        } else {
            advanceGroup.setPosition(60, -20);
        }
        GStage.addToLayer(GLayer.top, advanceGroup);
    }

    /**
     * Maps the second skill id of the given tier (capped at 3) to a gold or score bonus
     * percentage. Ids outside 28–33 give 0.
     */
    private int goldScoreUp(int roleADV) {
        int num_goldUP = 0;
        switch (getRoleSkill(id, Math.min(3, roleADV))[1]) {
            case 28:
                num_goldUP = 15;
                break;
            case 29:
                num_goldUP = 25;
                break;
            case 30:
                num_goldUP = 40;
                break;
            case 31:
                num_goldUP = 50;
                break;
            case 32:
                num_goldUP = 65;
                break;
            case 33:
                num_goldUP = 75;
                break;
            default:
                break;
        }
        return num_goldUP;
    }
}
