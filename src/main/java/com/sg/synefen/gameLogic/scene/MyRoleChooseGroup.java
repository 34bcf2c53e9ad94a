/*
 * Builds and drives the role and mount selection screen as one scene2d Group, with a left panel
 * and a right panel. The left panel holds the large portrait carousel, the name and level bar, the
 * skill icons, a ring of small heads and the arrow hotspots. The right panel holds the stat bars,
 * the upgrade and buy buttons, and, for roles, the fragment and advance block. init loads the
 * particle systems and then builds the left panel before the right one, because roleLev or
 * mountLev, called while the left panel is built, fills the shared fields id, idLev, idLevMax,
 * idAdvanceLev, isBuy, numDebris and numDebrisTotal that the right panel reads. Most user actions
 * change saved game data or the ring angle sumG and then rebuild both panels through flashAction.
 * Skill, advance and fragment popups are added to the top stage layer, and in TV mode each build
 * refills MyTvSwitch.position_arr with the cursor targets.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyMountData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleData;

/**
 * Shared by the role screen (isRole true) and the mount screen (isRole false); most methods branch
 * on that flag and on the shown index id in the range 0..4.
 */
public class MyRoleChooseGroup extends Group{
	/**
	 * Set to the running instance in init, so static code elsewhere can reach the screen, for
	 * example to call changeDebrisGroup or roleUpLev.
	 */
	public static  MyRoleChooseGroup me;
	/**
	 * Tells which popup is open: 1 while the fragment popup is shown, 2 while the advance popup is
	 * shown, and 0 once any popup closes or the screen leaves.
	 */
	public static int roleScreenId = 0;
	private Group leftGroup;
	/**
	 * mengbanSkill is kept as a field because advanceSuccess fades the mask that
	 * initRoleAdvanceDetail created; initRoleSkillDetail uses a local mask of the same name
	 * instead.
	 */
	private GShapeSprite mengban,mengbanSkill;
	// 技能
	private MyImage roleSkillImage;
		
	/**
	 * Bonus tags of the advance popup, kept as fields so the animation steps in advanceSuccess can
	 * move, scale and fade them after the popup is built.
	 */
	private MyImage img1,img2;
	private Group debrisGroup;
	private Group advanceGroup;
	
	// 等级加成
	private MyNumber num_jiacheng1,num_jiacheng2;
	
	// 名称
	private MyImage nameStage;
	private Group rightGroup;
	private MyImage img_select;
	private MyImage img_select2;
	private MyImage img_up;
	/**
	 * Remainder of sumG modulo degree; zero means the small-head ring rests on a slot boundary.
	 */
	private int yusumG;
	/**
	 * Rotation angle of the small-head ring in whole degrees. Head i sits in front when sumG
	 * equals -degree * i, and solidActor resets the value to 0 once it reaches +360 or -360.
	 */
	private int sumG = 0;
	/**
	 * Degrees that solidActor adds to or removes from sumG on each call with a non-zero deltaX.
	 */
	private int deta = 3;
	/**每个将与将之间位置的角度预定值*/
	private int degree = 36;
	/**
	 * Index of the role or mount currently shown, 0..4. The step actions change it, and solidActor
	 * overwrites it with the index of the largest head in the ring.
	 */
	private int id = 0;
	/**
	 * Number of roles and of mounts; the small-head ring holds twice this many heads.
	 */
	private int roleNum = 5;
	/**当前等级*/
	private int idLev = 1;
	/**
	 * Level cap of the shown entry, replaced by roleLev or mountLev through MyRole or MyMount
	 * before the bars are drawn.
	 */
	private int idLevMax = 40;
	/**当前进阶等级*/
	private int idAdvanceLev = 0;
	private TextureAtlas roleSkillAtlas;

	/**角色名字*/
	private String idName1 = "86";
	/**
	 * The three name fields hold atlas region names chosen per role in roleLev: idName1 is looked
	 * up in publicAtlas for the fragment icon, idName3 is the name image in roleChoiceAtlas.
	 */
	private String idName2 = "73";
	
	private String idName3 = "050";

	/**
	 * Clip group holding the small-head ring at the top of the left panel; initShowSmallHead
	 * recreates it on every left-panel rebuild.
	 */
	private GClipGroup smallHeadGroup;
	/**
	 * Ten heads, two per entry, positioned and scaled each frame by solidActor.
	 */
	private Array<MyImage> smallHeadArray;
	/**
	 * Five large portraits, one per entry; only the entry with index id starts visible, and the
	 * step actions swap visibility between neighbours.
	 */
	private Array<MyImage> roleArray;
	private GParticleSystem ui_JinJie_DengJiDCBA;
	private GParticleSystem ui_JinJie_JianTou_L;
	private GParticleSystem ui_JinJie_JianTou_R;
	private GParticleSystem UI_JinJie_DianJi1;
	private GParticleSystem UI40_JinJie_DCBAS;
	private GParticleSystem UI40_JinJie_JiNeng;
	private GParticleSystem UI40_JinJie_ShuZi;
	/**角色特效*/
	private GParticleSystem particle_role1,particle_role2,particle_role3,particle_role4;
	private GParticleSystem particle_mount1,particle_mount2,particle_mount3;
	
	
	private GParticleSystem particle_roleBase;
	
	private GParticleSystem ui_anniu_goumai;
	private GParticleSystem ui_anniu_jinjie;
	private GParticleSystem ui_anniu_jinjie2;
	private GParticleSystem ui_anniu_shengji;
	private GParticleSystem ui_juese_chuji;
	private BitmapFont mainQuestFont;

	/**碎片数据*/
	private int numDebris = 0,numDebrisTotal = 0;
	private GParticleSprite particleSprite,particleBase;
	/**
	 * Whether the shown entry is owned; it decides which buttons appear on both panels.
	 */
	private boolean isBuy = true;
	/**
	 * Copied from init; true for the role screen, false for the mount screen.
	 */
	private boolean isRole = true;
	
	/**
	 * Entry point of the screen; isRole_ chooses between roles and mounts and is kept in isRole
	 * for later rebuilds.
	 */
	public void init(boolean isRole_){
		me = this;
		
		// Both branches start on the saved selection and give degree the same value; only the
		// source of id and the menu keyId differ.
		if (isRole_ == true) {
			id = MyData.gameData.getRoleSelectId();
			MyMainMenu.me.keyId = 3;
			degree = 360 / roleNum / 2;
		}else {
			id = MyData.gameData.getMountSelectId();
			MyMainMenu.me.keyId = 2;
			degree = 360 / roleNum / 2;

		}
		// Turns the ring so the saved entry faces front: with id 2 and degree 36, sumG becomes
		// -72, and solidActor then gives head 2 sin(0) = 0 (centred) and |cos(0)| = 1 (full
		// scale).
		sumG = -id * degree;
		this.isRole = isRole_;
		// Particle systems must exist before the panels are built, since both panels create
		// effects from them.
		loadParticle();
		
		roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");
		mainQuestFont = GRes.loadFont("medal.fnt");
		// Allows color markup in the skill popup labels that use this font.
		mainQuestFont.getData().markupEnabled = true;
		
		//背景遮罩
		mengban = new GShapeSprite();
		// Full-screen 848x480 mask on the map layer behind both panels.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		
		//左视图
		initroleLeftGroup(true,isRole_);
		//右视图
		initroleRightGroup(true,isRole_);
				
	}
	
	/**
	 * Creates every effect system the screen uses from particle.pack; exitRoleChoose clears these
	 * references when the screen closes.
	 */
	private void loadParticle() {
		particle_role1 = new GParticleSystem("UI_juese_B.p", "particle.pack", 1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.p", "particle.pack", 1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.p", "particle.pack", 1, 1);
		particle_role4 = new GParticleSystem("UI_juese_YH.p", "particle.pack", 1, 1);
		
		particle_mount1 = new GParticleSystem("UI_mount_ball.p", "particle.pack", 1, 1);
		particle_mount2 = new GParticleSystem("UI_mount_lion.p", "particle.pack", 1, 1);
		particle_mount3 = new GParticleSystem("UI_mount_leopard.p", "particle.pack", 1, 1);

	
		
		
		// Base glow under the portrait, reused by initShowRole and initRoleAdvanceDetail.
		particle_roleBase = new GParticleSystem("UI_jusebj.p", "particle.pack", 1, 1);
		ui_anniu_goumai = new GParticleSystem("ui_anniu_goumai.p", "particle.pack", 1, 1);
		ui_anniu_jinjie = new GParticleSystem("ui_anniu_jinjie.p", "particle.pack", 1, 1);
		ui_anniu_shengji = new GParticleSystem("ui_anniu_shengji.p", "particle.pack", 1, 1);
		ui_juese_chuji = new GParticleSystem("ui_juese_chuji.p", "particle.pack", 1, 1);
		ui_anniu_jinjie2 = new GParticleSystem("ui_anniu_jinjie2.p", "particle.pack", 1, 1);
		ui_JinJie_DengJiDCBA = new GParticleSystem("UI_JinJie_DengJiDCBA.p", "particle.pack", 1, 1);
		
		ui_JinJie_JianTou_L = new GParticleSystem("UI_JinJie_JianTou_L.p", "particle.pack", 1, 1);
		ui_JinJie_JianTou_R = new GParticleSystem("UI_JinJie_JianTou_R.p", "particle.pack", 1, 1);
		UI_JinJie_DianJi1 = new GParticleSystem("UI_JinJie_DianJi1.p", "particle.pack", 1, 1);
		UI40_JinJie_DCBAS = new GParticleSystem("UI40_JinJie_DCBAS.p", "particle.pack", 1, 1);
		UI40_JinJie_JiNeng = new GParticleSystem("UI40_JinJie_JiNeng.p", "particle.pack", 1, 1);
		UI40_JinJie_ShuZi = new GParticleSystem("UI40_JinJie_ShuZi.p", "particle.pack", 1, 1);


	}


	/**名称数组*/
	Array<String> nameArray = new Array<String>();
	/**角色、坐骑图片名（两轮，便于按当前选中项偏移取值）*/
	String[] roleNameStrings = {"68", "67", "66", "65", "64", "68", "67", "66", "65", "64"};
	String[] mountNameStrings = {"100", "101", "102", "103", "112", "100", "101", "102", "103", "112"};
	/**
	 * Frame countdown for the single-step ring animations: it starts at degree (36), drops by 2
	 * per frame, so one step lasts 18 frames and then resets to degree.
	 */
	private int rightNum = degree;
	/**
	 * rankUp holds the x of the current press on a rank icon and rankDown the x of the last
	 * release; a gap under 10 px counts as a tap.
	 */
	private float rankUp = 0;
	private float rankDown = 0;
	/**
	 * Pixels left to travel when the rank strip snaps to a 70 px slot after a drag.
	 */
	private float yuNum = 0;
	/**
	 * Horizontal fling velocity of the rank strip; its sign sets the snap direction on release.
	 */
	private float moveX = 0;
	/**
	 * Rank strip members in groups of three per rank (icon, number, touch area), always moved
	 * together so they stay aligned.
	 */
	Array<Actor> rankArray = new Array<Actor>();

	/**
	 * num3 and num4 are the clip left edge and width in initMountSmallHead and the wrap limits in
	 * solidMount; wNum is the 80 px head spacing; num2 is replaced by the array size in
	 * solidMount.
	 */
	int num1=5,num2=7,num3=40,num4=400,wNum=80;
	/**点击事件*/
	private boolean isClick = false;
	/**
	 * x_down and x_up are written by each head's ClickListener; equal values mean the touch was a
	 * tap rather than a drag.
	 */
	private float x_down = 0,x_up=0;
	/**
	 * Index plus one of the last unlocked skill slot, set by drawRoleSkill; advanceSuccess uses it
	 * as the slot of the skill the next advance unlocks.
	 */
	private int skillNum = 0;
	float headSizes[] = {0.5f,0.75f,1f,0.75f,0.5f};

	// 读取当前角色的等级、进阶、碎片等数据（按字段 id 取值）
	private void roleLev(int roleID){
		switch (id) {
		case 0:
			// Role 0 is always owned, so it has no purchase flag.
			isBuy = true;
			idLev = MyData.gameData.getRoleLev_0();
			idAdvanceLev = MyData.gameData.getRoleAdvance0();
			idName1 = "86";
			idName2 = "73";
			idName3 = "050";
			numDebris = MyData.gameData.getRoleFrag0();
			break;
		case 1:
			isBuy = MyData.gameData.isRolePurchased_1();
			idLev = MyData.gameData.getRoleLev_1();
			idAdvanceLev = MyData.gameData.getRoleAdvance1();
			idName1 = "89";
			idName2 = "72";
			idName3 = "051";
			numDebris = MyData.gameData.getRoleFrag1();
			break;
		case 2:
			isBuy = MyData.gameData.isRolePurchased_2();
			idLev = MyData.gameData.getRoleLev_2();
			idAdvanceLev = MyData.gameData.getRoleAdvance2();
			idName1 = "90";
			idName2 = "71";
			idName3 = "045";
			numDebris = MyData.gameData.getRoleFrag2();
			break;
		case 3:
			isBuy = MyData.gameData.isRolePurchased_3();
			idLev = MyData.gameData.getRoleLev_3();
			idAdvanceLev = MyData.gameData.getRoleAdvance3();
			idName1 = "87";
			idName2 = "70";
			idName3 = "088";
			numDebris = MyData.gameData.getRoleFrag3();
			break;
		case 4:
			isBuy = MyData.gameData.isRolePurchased_4();
			idLev = MyData.gameData.getRoleLev_4();
			idAdvanceLev = MyData.gameData.getRoleAdvance4();
			idName1 = "88";
			idName2 = "69";
			idName3 = "089";
			numDebris = MyData.gameData.getRoleFrag4();
			break;
		default:
			break;
		}
		// The MyRole object is built only to read the level cap for this role, level and tier.
		MyRole role = new MyRole(id, idLev, idAdvanceLev);
		idLevMax = role.getLevelMax();
		// A negative saved fragment count is shown and compared as 0.
		if (numDebris < 0) {
			numDebris = 0;
		}
		// The advance array holds pairs per tier: index tier*2 is the fragments needed and
		// tier*2+1 the gold cost used by roleAdvance. At tier 1, for example, fragments come from
		// index 2 and gold from index 3; from tier 3 on, a fixed 100 is used.
		if (idAdvanceLev >= 3) {
			numDebrisTotal = 100;
		}else {
			numDebrisTotal = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2];
		}
	}

	// 读取坐骑的购买状态与等级
	private void mountLev(int mountID){
		switch (mountID) {
		case 0:
			isBuy = MyData.gameData.isMountPurchased_0();
			idLev = MyData.gameData.getMountLev_0();
			break;
		case 1:
			isBuy = MyData.gameData.isMountPurchased_1();
			idLev = MyData.gameData.getMountLev_1();
			break;
		case 2:
			isBuy = MyData.gameData.isMountPurchased_2();
			idLev = MyData.gameData.getMountLev_2();
			break;
		case 3:
			isBuy = MyData.gameData.isMountPurchased_3();
			idLev = MyData.gameData.getMountLev_3();
			break;
		case 4:
			// Mount 4 is always shown as not owned at level 1.
			isBuy = false;
			idLev = 1;
			break;
		default:
			break;
		}
		// The name region is derived from the index, so mount 2 gives "106"; on the mount screen
		// mount 4 uses "107" instead of "108".
		idName3 = String.valueOf(mountID + 104);
		if (!isRole && mountID == 4) {
			idName3 = "107";
		}
		// The MyMount object is built only to read the level cap.
		MyMount mount = new MyMount(mountID, idLev);
		idLevMax = mount.getLevelMax();
	}

	/** 左视图中显示当前角色或坐骑、底座特效及出战按钮 */
	private void initShowRole(boolean swith){
		if (swith) {
			roleLev(id);
		}else {
			mountLev(id);
		}
		
		
		// A new array on each rebuild; the step actions receive it and toggle visibility inside
		// it.
		roleArray = new Array<MyImage>();
		for(int i=0;i < roleNum;i++){
			// Per-index pixel offsets line each picture up on the base: a role at index 0 lands at
			// x = 140 - width/2 + 40, and mounts get their own x and y offsets.
			int roleDelta=0;
			int mountDetla = 0;
			if(swith){
				if(i==0)
					roleDelta=40;
				if(i==1)
					roleDelta=30;
				if(i==3)
					roleDelta=20;
			}else {
				mountDetla = 10;
				if (i==1) {
					mountDetla = -3;
				}
				if (i==3) {
					roleDelta = 70;
				}else {
					roleDelta = 20;
				}
				if (i==4) {
					roleDelta = 50;
					mountDetla = 0;
				}
			}
			// The region name comes from getRoleOrMountImgName for this index and screen type.
			MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i, swith)), 200, 268, 0, true);
			roleImage.setPosition(140 - roleImage.getWidth() / 2 + roleDelta, 268 - roleImage.getHeight() / 2 + mountDetla);
			// Only the current entry is visible; the step actions reveal the neighbour and slide
			// it in.
			if(i == this.id){
				roleImage.setVisible(true);
			}else{
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);

			roleImage.addListener(new ActorGestureListener(){
				// Holds the deltaX of the latest pan on this portrait; touchUp reads its sign to
				// pick the step direction.
				float delta;
				
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					
					super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
						// A rightward drag (positive deltaX) calls selectRoleRight, which shows
						// index id-1; a leftward drag calls selectRoleLeft, which shows id+1.
						if(this.delta > 0){
							leftGroup.addAction(selectRoleRight(roleArray, id,swith));
						}else if(this.delta < 0){	
							leftGroup.addAction(selectRoleLeft(roleArray, id,swith));
						}
						super.touchUp(event, x, y, pointer, button);
					}
				@Override
				public void pan (InputEvent event, float x, float y, float deltaX, float deltaY) {
					delta=deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}
			});
		}	

		//底座特效
		if (swith) {
			// Base glow position; the mount screen lowers it by 10 px for every mount except index
			// 1.
			particleBase = particle_roleBase.create(165, 254, leftGroup);
		}else {
			if (id==1) {
				particleBase = particle_roleBase.create(165, 254, leftGroup);
			}else {
				particleBase = particle_roleBase.create(165, 244, leftGroup);
			}
		}
		for(int i=0;i < roleArray.size;i++){
			leftGroup.addActor(roleArray.get(i));
		}
		// Entry effect per index, added after the portraits so it is drawn above them; index 0,
		// and mount 4, create no effect here.
		switch (id) {
		case 1:
			if (swith) {
				particleSprite = particle_role1.create(160, 260, leftGroup);
			}else {
				particleSprite = particle_mount1.create(165, 265, leftGroup);
			}
			break;
		case 2:
			if (swith) {
				particleSprite = particle_role2.create(150, 260, leftGroup);
			}else {
				particleSprite = particle_mount2.create(156, 283, leftGroup);
			}
			break;

		case 3:
			if (swith) {
				particleSprite = particle_role3.create(150, 275, leftGroup);
			}else {
				particleSprite = particle_mount3.create(211, 279, leftGroup);
			}
			break;
		case 4:
			if (swith) {
				particleSprite = particle_role4.create(140, 270, leftGroup);
			}
			break;
		default:
			break;
		}
		// The base and entry effects are hidden by the step actions as soon as one is built, so a
		// rebuild shows the entry effect again.
		if (particleSprite != null) {
			particleSprite.setVisible(true);
		}
		
		//出战 
		MyImgButton button_acttack = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("081"), MyMainMenu.me.roleChoiceAtlas.findRegion("081"),255,335, "acttack", 0);
		MyImgButton button_noActtack = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("082"), MyMainMenu.me.roleChoiceAtlas.findRegion("082"),255,335, "acttack", 0);
		button_acttack.setVisible(false);
		// Only owned entries get a ride button: the role already selected is grayed and
		// untouchable, mount 4 gets neither button, and the ridden mount swaps to the stop-riding
		// button.
		if (isBuy) {
			button_acttack.setVisible(true);
			if (swith) {
				if (MyData.gameData.getRoleSelectId() == id) {
					button_acttack.setColor(Color.LIGHT_GRAY);
					button_acttack.setTouchable(Touchable.disabled);
				}
			}else {
				if (id == 4) {
					button_noActtack.setVisible(false);
					button_acttack.setVisible(false);
				}else {
					if (MyData.gameData.getMountSelectId() == id ) {
						if (MyData.gameData.isTakeMount()) {
							button_noActtack.setVisible(true);
							button_acttack.setVisible(false);
						}
					}
				}
			}
		}
		// Saves the shown entry as the selection, sets the ride flag on both screens, and rebuilds
		// the left panel to show the new state.
		button_acttack.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (swith) {
					MyData.gameData.setRoleSelectId(id);
				}else {
					MyData.gameData.setMountSelectId(id);
				}
				MyData.gameData.setTakeMount(true);
				initroleLeftGroup(false,swith);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		// Clears only the ride flag and keeps the saved mount selection; in TV mode the right
		// panel is also rebuilt so the cursor targets match.
		button_noActtack.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyData.gameData.setTakeMount(false);
				initroleLeftGroup(false,swith);
				if (MyTvSwitch.isTV) {
					initMountRightGroup(false);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");

				return false;
			}
		});
		// Hidden here regardless of the checks above; below, it is shown again only for the role
		// already selected, while other owned entries get the ride effect and the invisible attack
		// hit area instead.
		button_acttack.setVisible(false);
		leftGroup.addActor(button_acttack);
		//出战光效
		Actor attack = new Actor();
		attack.setBounds(255,355,110,45);
		if (isBuy) {
			if (swith) {
				if (id == MyData.gameData.getRoleSelectId()) {
					button_acttack.setColor(Color.LIGHT_GRAY);
					button_acttack.setVisible(true);

				}else {
					ui_juese_chuji.create(button_acttack.getX()+75, button_acttack.getY()+38,leftGroup);
					leftGroup.addActor(attack);
				}
			}
			else {
				if (id == 4 ) {
					
				}else {
					// The stop-riding button is added only when the shown mount is both the saved
					// one and currently ridden.
					if (MyData.gameData.isTakeMount() && id == MyData.gameData.getMountSelectId() ) {
						leftGroup.addActor(button_noActtack);
					}else {
						ui_juese_chuji.create(button_acttack.getX()+75, button_acttack.getY()+38,leftGroup);
						leftGroup.addActor(attack);	
					}
				}
			}
		}
		
		// touchDown returns true so the listener also receives the matching touchUp.
		attack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				
				// Selecting a role leaves the ride flag untouched, while selecting a mount also
				// sets the mount as ridden.
				if (swith) {
					MyData.gameData.setRoleSelectId(id);
				}else {
					MyData.gameData.setMountSelectId(id);
					MyData.gameData.setTakeMount(true);
				}

				// The left panel always rebuilds; the right panel only in TV mode, where its
				// cursor points must be refreshed.
				initroleLeftGroup(false,swith);
				//刷新右视图
				if (MyTvSwitch.isTV) {
					if (swith) {
						initroleRightGroup(false,swith);
					}else {
						initMountRightGroup(false);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}


	/**
	 * Draws the name image, the tier badge (roles only) and the level bar with its "level/cap"
	 * number into leftGroup; it needs the fields filled by roleLev or mountLev.
	 */
	private void initShowName(boolean isRole) {
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion(idName3), 80, 77, 0);
		// Entry 4 has its name image placed 7 px lower.
		if (id ==4) {
			nameIMG.setPosition(80, 70);
		}
		// Badge region is the tier plus 54 as text, so tiers 0..3 use "54".."57".
		MyImage nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion((idAdvanceLev + 54) + ""), 25, 74, 0);
		MyImage levBar = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("51"), 86, 114, 0);
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("52"), levBar.getX() + levBar.getWidth() / 2,
				levBar.getY() + 4, 4);
		ImgMAx.setVisible(false);
		MyImage levBarBG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("50"), 80, 110, 0);
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("48"), nameIMG.getX() + nameIMG.getWidth(), 83,
				0);
		// Number text has the form "idLev/idLevMax", for example "10/40".
		GNumSprite lvNum = new GNumSprite(MyMainMenu.me.roleChoiceAtlas
				.findRegion("49"), idLev + "/" + idLevMax, "/",
				0, 0);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());

		// The bar is clipped to idLev / idLevMax of its width: level 10 of 40 on a 200 px bar
		// keeps 50 px.
		levBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("51")
				.getRegionX(), MyMainMenu.me.roleChoiceAtlas.findRegion("51")
				.getRegionY()
				- levBar.getHeight(),
				idLev * levBar.getWidth() / idLevMax, levBar
						.getHeight());
		// At the cap the max tag covers the bar.
		if (idLev >= idLevMax) {
			ImgMAx.setVisible(true);
		}
		leftGroup.addActor(nameIMG);
		if (isRole) {
			leftGroup.addActor(nameStage);
			
			ui_JinJie_DengJiDCBA.create(nameStage.getX() + nameStage.getWidth()/2, nameStage.getY() + nameStage.getHeight()/2, leftGroup);
		}
		
		leftGroup.addActor(levBarBG);
		leftGroup.addActor(levBar);
		leftGroup.addActor(ImgMAx);
		leftGroup.addActor(img_lv);
		leftGroup.addActor(lvNum);

	}

	/**
	 * Rebuilds the whole left panel from the shared fields; first controls only the slide-in
	 * animation.
	 */
	private void initroleLeftGroup(boolean first,boolean isRole) {
		// Clearing removes the old panel's children, actions and listeners before a new group
		// replaces it.
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup = null;
		}
		leftGroup = new Group();
		MyImage nameBG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("53"), 0, 90, 0);
		leftGroup.addActor(nameBG);

		initShowRole(isRole);
		// The name, level bar and skills are drawn for every role and for every mount except index
		// 4.
		if (isRole == true || (isRole == false && id != 4)) {
			initShowName(isRole);
			drawRoleSkill();
		}

		// Must follow initShowRole, because the head count is taken from roleArray.size.
		initShowSmallHead(isRole);
		// The large side arrows are invisible hotspots; the one at x = 10 steps to id-1 and the
		// one at x = 380 steps to id+1.
		leftRightMove("46",10, 225, 40, 50,roleArray, false,isRole);
		leftRightMove("47",380, 225, 40, 50,roleArray, true,isRole);
		
		ui_JinJie_JianTou_L.create(20, 250, leftGroup);
		ui_JinJie_JianTou_R.create(400, 250, leftGroup);
		
		// With first true the panel starts 848 px left of the screen and eases in over 0.3 s.
		if (first) {
			leftGroup.setPosition(-848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f,
					Interpolation.pow3Out));
		}

		addActor(leftGroup);
	}

	/**
	 * Returns the skill id list stored for a role at tier 0..3, or null for any other tier.
	 * Callers pass 3 for the full list: indices 0 and 1 hold the bonus codes read by
	 * initRoleAdvanceDetail and goldScoreUp, and skill ids start at index 2.
	 */
	private int[] getRoleSkill(int roleId, int advanceLv) {
		int[] skill = null;
		MyRoleData roleData = MyData.roleData.get(roleId);
		switch (advanceLv) {
		case 0:
			skill = roleData.getSkill0();
			break;
		case 1:
			skill = roleData.getSkill1();
			break;
		case 2:
			skill = roleData.getSkill2();
			break;
		case 3:
			skill = roleData.getSkill3();
			break;
		}
		return skill;
	}

	/**
	 * Seven mount heads 80 px apart on a flat strip, scaled by solidMount; a click only sets id.
	 */
	private void initMountSmallHead() {
		smallHeadGroup = new GClipGroup();
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 70, 430, 0, true);
		smallHeadArray = new Array<MyImage>();
		// Region names are 100+i for i < 4 and 96+i afterwards, so heads 4..6 reuse "100".."102".
		int mountHeadName = 100;
		for (int i = 0; i < 7; i++) {
			if (i >= 4) {
				mountHeadName = 96;
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion((mountHeadName + i)+""), i * 80 + 80, 437,
					4, true);
			smallHeadImage.setName(i+"");
			smallHeadArray.add(smallHeadImage);
			// The loop index is copied so each listener keeps its own value.
			int num = i;
			smallHeadImage.addListener((new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					id = num;
					super.touchUp(event, x, y, pointer, button);
				}
			}));
		}
		smallHeadGroup.addActor(headLineImage);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}
		// The selection markers are placed 90 px apart per saved mount index, and nudged to x =
		// index*90+92, y = 408 when the shown mount is the saved one.
		img_select = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("61"), MyData.gameData
						.getMountSelectId()
						* 90 + 88, 410, 0);
		img_select2 = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("62"), MyData.gameData
						.getMountSelectId()
						* 90 + 88, 410, 0);
		if (id == MyData.gameData.getMountSelectId()) {
			img_select.setPosition(MyData.gameData.getMountSelectId() * 90 + 92,
					408);
			img_select2.setPosition(MyData.gameData.getMountSelectId() * 90 + 92,
					408);
		}

		// A zero delta only applies the distance-based scale without moving heads.
		solidMount(smallHeadArray, 0);

		// Pans scroll the strip at half the finger speed.
		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				solidMount(smallHeadArray, deltaX / 2);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});
		if (MyData.gameData.isTakeMount()) {
		}
		// Clips the strip to x from 40 with a width of 400 (num3 and num4).
		smallHeadGroup.setClipArea(num3, 0, num4, 480);
		leftGroup.addActor(smallHeadGroup);
	}

	/**
	 * Scrolls the mount heads by deltaX, scales each by its distance from x = 240, and wraps heads
	 * that leave the strip to the other end.
	 */
	private void solidMount(Array<MyImage> mountArray, float deltaX) {
		// num2 is overwritten with the head count on every call.
		num2 = mountArray.size;
		for (int i = 0; i < num2; i++) {
			mountArray.get(i).setX(mountArray.get(i).getX() + deltaX);
			mountArray.get(i).setOrigin(mountArray.get(i).getWidth() / 2,
					mountArray.get(i).getHeight() / 2);
			float sizeXY;
			// Scale rises linearly to 1 at x = 240 and is clamped to 0.5..1: x = 180 gives 0.75, x
			// = 300 gives 0.75, x = 20 is clamped to 0.5.
			if (mountArray.get(i).getX() >= 240) {
				sizeXY = (480 - mountArray.get(i).getX()) / 240;
			} else {
				sizeXY = mountArray.get(i).getX() / 240;
			}
			if (sizeXY < 0.5f) {
				sizeXY = 0.5f;
			}
			if (sizeXY > 1.0f) {
				sizeXY = 1.0f;
			}
			mountArray.get(i).setScale(sizeXY);
		}
		// Wrapping only happens in the drag direction, and each wrapped head lands 80 px beyond
		// its neighbour so the spacing holds.
		for (int i = 0; i < num2; i++) {
			// Dragging left, a head whose x falls below num3 - wNum (-40) jumps 80 px to the right
			// of the previous head, or of the last head for index 0.
			if ((deltaX < 0)) {
				if (mountArray.get(i).getX() < num3 - wNum) {
					mountArray.get(i).setX(
							i == 0 ? (mountArray.get(num2 - 1).getX() + wNum)
									: (mountArray.get(i - 1).getX() + wNum));
				}
			} else if (deltaX > 0) {
				// Dragging right, a head past num4 + wNum (480) jumps 80 px left of the next head;
				// index 6 wraps to head 0, which fixes the count at seven.
				if (mountArray.get(i).getX() > num4 + wNum) {
					mountArray.get(i).setX(
							i == 6 ? (mountArray.get(0).getX() - wNum)
									: (mountArray.get(i + 1).getX() - wNum));
				}
			}

		}
	}

	/**
	 * Builds the ten-head ring, its tap and drag handling, the selection markers and, outside TV
	 * mode, the small arrows. Taps play one or two animated steps; drags rotate sumG and snap
	 * through resetSmallHead.
	 */
	private void initShowSmallHead(boolean isRole) {
		// A rebuild ends any tap step in progress.
		isClick = false;
		if (smallHeadGroup != null) {
			smallHeadGroup.clear();
		}
		smallHeadGroup = new GClipGroup();
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 70, 430, 0, true);

		// Markers are placed by solidActor over whichever copy of the saved entry is larger.
		img_select = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("61"), 333, 410,
				4, true);
		img_select2 = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("62"), 513, 410,
				4, true);

		smallHeadArray = new Array<MyImage>();
		// The loop runs to twice the portrait count, so the ten-entry name arrays must match
		// roleNum 5.
		for (int i = 0; i < roleArray.size * 2; i++) {
			String nameString;
			if (isRole) {
				 nameString = roleNameStrings[i];
			}else {
				nameString = mountNameStrings[i];
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion(nameString), i * 70 + 82, 437, 4, true);
			// The name is the head index in the ring, 0..9.
			smallHeadImage.setName(i+"");
			smallHeadArray.add(smallHeadImage);
			smallHeadImage.addListener((new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					x_up = x;
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Records the press x; clicked compares it with the release x to tell a tap
					// from a drag.
					x_down = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					// A movement under 10 px counts as a tap. The x ranges match the slots that
					// solidActor gives the heads next to the front one: 300..310 is one step
					// toward id+1, 360..362 two steps, 120..130 one step toward id-1, and 70..75
					// two steps.
					if (Math.abs(x_down - x_up) < 10) {
						if (smallHeadImage.getX() > 300
								&& smallHeadImage.getX() < 310) {
							isClick = true;
							// The ring stops taking touches until the step ends; the rebuild from
							// flashAction makes a new, touchable ring.
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray, id,isRole));
						} else if (smallHeadImage.getX() > 360
								&& smallHeadImage.getX() < 362) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							// The two-step variants carry no rebuild, so one flashAction is
							// appended after both steps.
							leftGroup.addAction(Actions
									.sequence(selectRoleLeftTwo(roleArray, id),
											selectRoleLeftTwo(roleArray, id),
											flashAction(isRole)));

						} else if (smallHeadImage.getX() > 120
								&& smallHeadImage.getX() < 130) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray, id,isRole));
						} else if (smallHeadImage.getX() > 70
								&& smallHeadImage.getX() < 75) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(Actions
									.sequence(selectRoleRightTwo(roleArray, id),
											selectRoleRightTwo(roleArray, id),
											flashAction(isRole)));
						}
					}

					super.clicked(event, x, y);
				}
			}));
		}
		smallHeadGroup.addActor(headLineImage);
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}

		// Lays the heads out at the current sumG; with deltaX 0 the angle itself does not change.
		solidActor(smallHeadArray.get(0), smallHeadArray, 0);

		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Snaps the ring only after a drag, when the recorded press and release x differ.
				if (x_down != x_up) {
					resetSmallHead(smallHeadGroup, smallHeadArray,isRole, isClick);
				}

				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Each pan event turns the ring by deta (3 degrees) in the direction of deltaX,
				// whatever its size.
				isClick = false;
				solidActor(smallHeadArray.get(0), smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);
			}

		});
		// Markers always appear on the role screen; on the mount screen only while a mount is
		// ridden.
		if(isRole){
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}else {
			if (MyData.gameData.isTakeMount()) {
				smallHeadGroup.addActor(img_select);
				smallHeadGroup.addActor(img_select2);
			}
		}
		// Clips the ring to the left panel, 385 px wide.
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);
		
		// Small arrows and their hotspots are added only outside TV mode, where the remote moves
		// the cursor instead.
		if (!MyTvSwitch.isTV) {

			ui_JinJie_JianTou_L.create(30, 435, leftGroup).setScale(0.5f, 0.5f);
			ui_JinJie_JianTou_R.create(400, 435, leftGroup).setScale(0.5f, 0.5f);
		
		
		
		leftRightMove("070",20, 422, 20, 25,roleArray, false,isRole);
		leftRightMove("069",380, 422, 20, 25,roleArray, true,isRole);
		}
	}

	/**
	 * Draws the skill icons for the shown role or mount and attaches detail popups; in TV mode it
	 * also starts a fresh list of cursor targets.
	 */
	private void drawRoleSkill(){
		Array<MyImage> roleSkillArray = new Array<MyImage>();
		// The tier-3 list holds every skill, so locked skills can be shown too.
		int[] skillIDMax = getRoleSkill(id, 3);
		Array<Integer> mountSkillId = new Array<Integer>();
		if (isRole) {
			// Role skills start at index 2, and icons go into a two-column grid: x = 250 + i%2*60,
			// y = 85 + i/2*60, so index 2 is at (250, 145) and index 3 at (310, 145).
			for (int i = 2; i < skillIDMax.length; i++) {

				// Index i is unlocked when i < length - (3 - tier). For a six-entry list at tier 1
				// the limit is 4, so indices 2 and 3 use the normal image and 4 and 5 the image
				// with suffix "b".
				if (i < skillIDMax.length - (3 - idAdvanceLev)) {
					// Ends as the index after the last unlocked slot.
					skillNum = i + 1;
					MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
							MyData.roleSkillData.get(skillIDMax[i]).getImgName()), 250 + i % 2
							* 60, 85 + i / 2 * 60, 0, true);
					roleSkillArray.add(skillImg);
				} else {
					MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
							MyData.roleSkillData.get(skillIDMax[i]).getImgName() + "b"), 250
							+ i % 2 * 60, 85 + i / 2 * 60, 0, true);
					roleSkillArray.add(skillImg);
				}

			}
		}else {
			// Mount skills are a fixed list per mount; mount 4 has none, so the loop below adds
			// nothing.
			switch (id) {
				case 0:
					mountSkillId.add(14);
					break;
				case 1:
					mountSkillId.add(18);
					break;
				case 2:
					mountSkillId.add(8);
					mountSkillId.add(36);
					mountSkillId.add(35);
					break;
				case 3:
					mountSkillId.add(8);
					mountSkillId.add(34);
					break;
			}
			for (int i = 0; i < mountSkillId.size; i++) {
				MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(
						MyData.roleSkillData.get(mountSkillId.get(i)).getImgName()), 250 + i % 2
						* 60, 140 + i / 2 * 60, 0, true);
				roleSkillArray.add(skillImg);
			}
		}


		for (int i = 0; i < roleSkillArray.size; i++) {
			leftGroup.addActor(roleSkillArray.get(i));
			// The loop index is copied so each listener opens its own skill.
			int num = i;
			roleSkillArray.get(i).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// For roles the icon index is shifted by 2 to reach the skill id; for mounts
					// the id comes from the fixed list.
					if(isRole){
					MyRoleChooseGroup.this.initRoleSkillDetail(
							MyData.roleSkillData.get(skillIDMax[num+2])
							.getId(), num);
					}else {
						MyRoleChooseGroup.this.initRoleSkillDetail(
								mountSkillId.get(num), num);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			});

		}
		
		// This is where the TV target list is cleared and rebuilt; initroleRightGroup appends to
		// it afterwards, so the left panel must be built first.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 10;
			// The first five targets are fixed spots along the bottom edge; each skill icon then
			// adds its centre, 27 px in from its corner.
			MyTvSwitch.position_arr.clear();
			
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(145, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(402, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(600, 25));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(672, 30));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(790, 30));
			for (int i = 0; i < roleSkillArray.size; i++) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(roleSkillArray.get(i).getX()+27, roleSkillArray.get(i).getY()+27));
			}
			
			// The ride target exists only for an owned entry that is not the saved selection.
			if (isBuy && MyData.gameData.getRoleSelectId() != id) {
				MyTvSwitch.position_arr.add(new MyMainMenu.Point(330, 378));
			}
			
			// Targets for the two large side arrows.
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(25, 255));
			MyTvSwitch.position_arr.add(new MyMainMenu.Point(400, 255));

		}
	}


	/**
	 * Maps a skill id to its display text for the popup title; ids not listed return null.
	 */
	private String getSkillName(int index){
		String skillNameString = null;
		switch (index) {
		case 0:
			skillNameString = "滑翔";
			break;

		case 1:
			skillNameString = "三段跳";
			break;

		case 2:
			skillNameString = "四段跳";
			break;
		case 3:
			skillNameString = "死亡复活";
			break;
		case 4:
			skillNameString = "点石成金";
			break;
		case 5:
			skillNameString = "快速奖励";
			break;
		case 6:
			skillNameString = "自动巨人";
			break;
		case 7:
			skillNameString = "开局护盾";
			break;
		case 8:
			skillNameString = "开局冲刺";
			break;
		case 12:
			skillNameString = "拦截加分";
			break;
		case 13:
			skillNameString = "冲刺加分";
			break;
		case 14:
			skillNameString = "踩怪翻倍";
			break;
		case 18:
			skillNameString = "Bouns强化";
			break;
		case 23:
			skillNameString = "飞币翻倍";
			break;
		case 34:
			skillNameString = "自动清屏";
			break;
		case 35:
			skillNameString = "超级巨人";
			break;
		case 36:
			skillNameString = "巨人加分";
			break;	
		default:
			break;
		}
		return skillNameString;
		
	}

	/**
	 * Builds the unlock text, a tier letter (1 is A, 2 is B, 3 is C) followed by "级" and the
	 * display name of role id; inputs not listed give null in the result.
	 */
	private String getCondition(int inAdv){
		String advanceString = null;
		String roleString = null ;
		switch (inAdv) {
		case 1:
			advanceString = "A";
			break;

		case 2:
			advanceString = "B";
			break;
		case 3:
			advanceString = "C";
			break;
		default:
			break;
		}
		
		switch (id) {
		case 0:
			roleString = "梦比优斯";
			break;

		case 1:
			roleString = "赛罗";
			break;

		case 2:
			roleString = "贝利亚";
			break;
		case 3:
			roleString = "艾美拉娜公主";
			break;
		case 4:
			roleString = "银河";
			break;
		default:
			break;
		}

		// For example inAdv 2 with role id 1 yields "B级" followed by that role's name.
		return advanceString + "级" + roleString;
	}

	/**
	 * Opens the detail popup for skill id index; num is the icon's position among the shown icons.
	 * The unlock condition is shown only for locked role skills.
	 */
	private void initRoleSkillDetail(int index, int num){
	
		// Touchable 848x960 mask, tall enough to cover the screen while the group slides up 480
		// px, so taps do not reach the panels below.
		GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);
		
		Group skillGroup = new Group();
		skillGroup.addActor(mengbanSkill);
		
		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		MyImgButton buttonOK = new MyImgButton(roleSkillAtlas.findRegion("yes"), roleSkillAtlas.findRegion("yes"), 374, 290, "ok", 0);
		// Large skill image whose region is the skill id plus "c".
		MyImage roleSkillImage = new MyImage(roleSkillAtlas.findRegion(String.valueOf(index)+"c"), 270, 160, 0, true);
		String skillDetails = MyData.roleSkillData.get(index).getInfo();
		
		Label skillName = new Label(getSkillName(index)+"：", new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF)));
		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(mainQuestFont, Color.WHITE));
		infoLabel.setPosition(370, 190);
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		// 10 equals Align.top | Align.left, so the wrapped text grows downward from its top-left
		// corner.
		infoLabel.setAlignment(10);
		
		Label skillopen = new Label("开启条件：", new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF)));
		// The letter index is length - 2 - num. In a six-entry list, num 3 gives 1 (A, needs tier
		// 3), num 2 gives 2 (B, tier 2) and num 1 gives 3 (C, tier 1).
		Label skillCondition = new Label("拥有"+getCondition(getRoleSkill(id, 3).length - 2 -num), new Label.LabelStyle(mainQuestFont, new Color(0xFFFCB9FF)));

		skillName.setPosition(370, 165);
		// The label start shifts per role so the line fits the panel; the condition then starts at
		// the label's preferred width.
		if (id == 3) {
			skillopen.setPosition(300, 265);
		}else if (id == 0) {
			skillopen.setPosition(315, 265);
		}else if (id == 2) {
			skillopen.setPosition(322, 265);
		}else {
			skillopen.setPosition(340, 265);
		}
		skillCondition.setPosition(skillopen.getX()+skillopen.getPrefWidth(), 265);
		
		skillGroup.addActor(skillDetailBG);
		skillGroup.addActor(roleSkillImage);
		skillGroup.addActor(skillName);
		skillGroup.addActor(infoLabel);
		if (isRole) {
			// Same lock rule as drawRoleSkill, moved by 2 to icon positions: a six-entry list at
			// tier 1 locks num 2 and above.
			if (num >= getRoleSkill(id,3).length - 2 - (3-idAdvanceLev)) {
				skillGroup.addActor(skillCondition);
				skillGroup.addActor(skillopen);
			}
		}
		skillGroup.addActor(buttonOK);
		
		// In TV mode only the OK button is navigable, and an invisible 100x60 area in the
		// bottom-right corner also closes the popup.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.isOnlyButton = true;
			MyTvSwitch.tvOkX = 425;
			MyTvSwitch.tvOkY = 310;
			MyMainMenu.me.handMove();
			Actor actor_back = new Actor();
			actor_back.setBounds(748, 0, 100, 60);
			skillGroup.addActor(actor_back);
			exitButtonGroup(actor_back, skillGroup, false);
		}
		// Closing without a rebuild; the panels below have not changed.
		exitButtonGroup(buttonOK, skillGroup, false);
		// Starts one screen height below and slides up over 0.2 s.
		skillGroup.setPosition(0, -480);
		skillGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		GStage.addToLayer(GLayer.top, skillGroup);
	}

	/**********************************the role logic and skill logic**********************************/
	
	private void smallChooseHead(MyImage actor, Array<MyImage> smallHeadArray, int x, int w, float delta) {
		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadArray.get(i).setX(smallHeadArray.get(i).getX() + delta);
			smallHeadArray.get(i).setOrigin(actor.getWidth() / 2, actor.getHeight());
			if (smallHeadArray.get(i).getX() < x) {
				smallHeadArray.get(i).setX(w * 2 + x);
			}
			if (smallHeadArray.get(i).getX() > w * 2 + x) {
				smallHeadArray.get(i).setX(x);
			}
			float scaleXY = Math.abs(smallHeadArray.get(i).getX() - w) / w;
			smallHeadArray.get(i).setScale(scaleXY);
		}
	}

	/**
	 * Adds an invisible w x h hotspot to leftGroup; leftORright true steps to id+1, false to id-1.
	 */
	private void leftRightMove(final String buttonName, int x, int y, int w, int h, final Array<MyImage> roleArray,
			final boolean leftORright, final boolean isRole) {
		Actor button = new Actor();
		button.setBounds(x, y, w, h);
		leftGroup.addActor(button);
		button.addListener(new ClickListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The panel stops taking touches during the step; the rebuild at its end makes a
				// new, touchable panel.
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright) {
					leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
				} else {
					leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
				}
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
	}

	/**
	 * Returns a one-shot action that rebuilds both panels from the current fields; in TV mode it
	 * first gives the cursor back to the full target list.
	 */
	private Action flashAction(final boolean isRole){
		Action action_flash = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
        		if (MyTvSwitch.isTV) {
        			MyTvSwitch.isOnlyButton = false;
        			MyMainMenu.me.handMove();
        		}
            	initroleLeftGroup(false,isRole);
            	initroleRightGroup(false,isRole);
				return true;
			}
            
        });
		return action_flash;
	}

	/**
	 * Returns a step toward id+1: first swap the portraits and update id, then turn the ring one
	 * slot, then rebuild. presentID is not read; the current id field is used.
	 */
	private Action selectRoleLeft(final Array<MyImage> roleArray, int presentID, final boolean isRole) {
		// The effects are hidden when the action is built, not when it runs.
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Each frame adds deta-2 (1) to sumG, and solidActor with -1 then takes off deta (3), for
		// a net -2 per frame. Over 18 frames (rightNum 36 falling by 2) that is -36, one slot,
		// which brings head id+1 to the front.
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta - 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				// The countdown resets to degree for the next step before the action ends.
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		}, flashAction(isRole));
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				// Wraps from the last index back to 0.
				int lastID = id+1;
				if (lastID > roleNum-1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				// The incoming portrait starts 200 px right and transparent, then slides 200 px
				// left while fading in over 0.3 s.
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				// The outgoing portrait slides 200 px left while fading out, then jumps back 200
				// px at alpha 0, so it is in place for its next use.
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		// The swap runs in one frame before the ring turn, so id already names the new entry while
		// the ring moves.
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * Same step toward id+1 as selectRoleLeft but without the rebuild, so two can run back to back
	 * before one flashAction.
	 */
	private Action selectRoleLeftTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta - 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		});
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				int lastID = id+1;
				if (lastID > roleNum-1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * Mirror of selectRoleLeft toward id-1.
	 */
	private Action selectRoleRight(final Array<MyImage> roleArray, int presentID, final boolean isRole) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				// Net +2 per frame after solidActor subtracts deta, so 18 frames add +36 and bring
				// head id-1 to the front.
				sumG += deta + 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		}, flashAction(isRole));
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				// Wraps from 0 to the last index.
				int lastID = id-1;
				if (lastID < 0) {
					lastID = roleNum-1;
				}
				roleArray.get(lastID).setVisible(true);
				// The incoming portrait starts 200 px left and slides right; the outgoing one
				// slides right and is then put back.
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * Mirror of selectRoleLeftTwo toward id-1, without a rebuild.
	 */
	private Action selectRoleRightTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			public boolean act(float delta) {
				sumG += deta + 2;
				rightNum -= 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);
				yusumG = sumG % degree;
				boolean isEnd = false;
				if (rightNum <= 0) {
					rightNum = degree;
					isEnd = true;
				}
				return isEnd;
			}
		});
		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            public boolean run(float delta, Actor actor) {
				int lastID = id-1;
				if (lastID < 0) {
					lastID = roleNum-1;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(Actions.sequence(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(0, 0.3f)),
						Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0, 0.3f), Actions.alpha(1, 0.3f)));
				id = lastID;
				return true;
			}
		});
		return Actions.sequence(action_next, smallMoveAction);
	}

	/**
	 * Maps an index 0..4 to the portrait region in petRole for roles or mounts; other indices
	 * return null.
	 */
	private String getRoleOrMountImgName(int id, boolean isRole2) {
		String roleImgName = null;
		switch (id) {
		case 0:
			if (isRole2) {
				roleImgName = "mengbiyousiImg";
			}else{
				roleImgName = "tricycleImg";
			}
			break;

		case 1:
			if (isRole2) {
				roleImgName = "sailuoImg";
			}else{
				roleImgName = "locustImg";
			}

			break;

		case 2:
			if (isRole2) {
				roleImgName = "beiliyaImg";
			}else{
				roleImgName = "lionImg";
			}

			break;

		case 3:
			if (isRole2) {
				roleImgName = "gongzhuImg";
			}else{
				roleImgName = "baoziImg";
			}
			
			break;

		case 4:
			if (isRole2) {
				roleImgName = "yinheImg";
			}else{
				roleImgName = "071";
			}
			
			break;
		default:
			break;
		}

		return roleImgName;
	}


	/**
	 * 初始化右侧UI
	 * */
	private void initroleRightGroup(boolean first, boolean isRole) {
		if (isRole) {
			if (rightGroup != null) {
				rightGroup.clear();
				rightGroup = null;
			}
			rightGroup = new Group();
			MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
			rightGroup.addActor(backGroundImage);

			// Stats are taken from MyRole at the current level and at the next level, both at the
			// current tier.
			MyRole role = new MyRole(id, idLev, idAdvanceLev);
			// The next level is clamped to the cap: with cap 40, level 39 compares with 40 and
			// level 40 with itself.
			int nextNum = idLev + 1;
			if (idLev + 1 >= idLevMax) {
				nextNum = idLevMax;
			}
			MyRole roleNext = new MyRole(id, nextNum, idAdvanceLev);

			MyRoleData roleData = MyData.roleData.get(role.getId());

			// After the loop this holds the last of the five stats that grows at the next level;
			// the pulsing arrow is placed on that row.
			int upID = 0;
			// Rows are 36 px apart from y = 138; row 4 moves 3 px higher.
			for (int i = 0; i < 5; i++) {
				MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
				img_bar.setPosition(535, i * 36 + 138);
				img_nextBar.setPosition(535, i * 36 + 138);
				float barTime = 0;
				float barNextTime = 0;
				switch (i) {
				case 0:
					barTime = role.getMagnetTime();
					barNextTime = roleNext.getMagnetTime();
					if (barNextTime > barTime) {
						upID = 0;
					}
					break;
				case 1:
					barTime = role.getGoldFrequently();
					barNextTime = roleNext.getGoldFrequently();
					if (barNextTime > barTime) {
						upID = 1;
					}
					break;
				case 2:
					barTime = role.getPowerTime();
					barNextTime = roleNext.getPowerTime();
					if (barNextTime > barTime) {
						upID = 2;
					}
					break;
				case 3:
					barTime = role.getRushTime();
					barNextTime = roleNext.getRushTime();
					if (barNextTime > barTime) {
						upID = 3;
					}
					break;
				case 4:
					barTime = role.getEscalatorTime();
					barNextTime = roleNext.getEscalatorTime();
					img_bar.setPosition(535, i * 36 + 141);
					img_nextBar.setPosition(535, i * 36 + 141);
					if (barNextTime > barTime) {
						upID = 4;
					}
					break;
				default:
					break;
				}

				// Writes the current value as a number at the right end of the row.
				changeBar(rightGroup, barTime, i);

				// Each bar shows value / value-at-cap, read from row levelMax - 1 and column i + 3
				// of the level table: 6 of 12 fills half the width. The lighter bar behind shows
				// the next level the same way.
				img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
						(barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3]) * img_bar.getWidth(),
						img_bar.getHeight());
				img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
						(barNextTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3])
								* img_nextBar.getWidth(),
						img_nextBar.getHeight());
				rightGroup.addActor(img_nextBar);
				rightGroup.addActor(img_bar);
				// The max tag covers a bar that has reached the at-cap value.
				if ((barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3]) >= 1) {
					MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
							img_bar.getX() + img_bar.getWidth() / 2, img_bar.getY() + img_bar.getHeight() / 2,
							4);
					rightGroup.addActor(ImgMAx);
				}
			}

			// Same row step as the bars, so upID 2 puts the arrow at y = 212.
			img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 519, (upID * 36) + 140, 4);
			MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 600, 350, 4);
			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),
					(role.getScorePercent() + role.getScorePercentEquip()) + "", ".", -7, 4);
			ScoreNum.setPosition(549, 338);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),
					(role.getCoinPercent() + role.getCoinPercentEquip()) + "", ".", -7, 4);
			GoldNum.setPosition(549, 362);

			MyImage img_line = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("91"), 440, 386, 0);
			MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), backGroundImage.getX() + 308,
					backGroundImage.getY() + 290, "upButton", 4);

			MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("79"),
					backGroundImage.getX() + 226, backGroundImage.getY() + 250, 0);

			MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("056"), 603, 384, 4,
					0, role.getUpCost(), 10);// 需要
			costNum.setPosition(744, 315);

			MyImage upCostGold;
			// Type 0 upgrades are paid in gold, other types in diamonds (see roleUpLev), and the
			// icon follows.
			if (role.getUpCostType() == 0) {
				upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
			// The icon sits left of the centred number: x = number x - half number width - icon
			// width + 10.
			upCostGold.setPosition(
					costNum.getX() - costNum.getNumImageWidth() / 2 - upCostGold.getWidth() + 10, costNum.getY());

			// 补充购买货币钻石图标及数量
			MyImage buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			buyCostDiamon.setPosition(482, 426);
			MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 603, 384, 0, 0,
					role.getBuyCost(), 10);// 需要
			buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);

			MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
					MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390, "buyButton", 0);

			MyImage imgloadGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("092"),
					backGroundImage.getX() + 225, backGroundImage.getY() + 350, 4);
			MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("093"),
					backGroundImage.getX() + 225, backGroundImage.getY() + 350, 4);

			GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX() + buyButton.getWidth() / 2,
					buyButton.getY() + buyButton.getHeight() / 2);

			GParticleSprite particle_shenji = ui_anniu_shengji.create(upButton.getX(), upButton.getY());

			// At the cap the upgrade controls and both arrows are hidden and the max image is
			// shown.
			if (idLev >= role.getLevelMax()) {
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

			// Owned roles hide every buy control. Unowned roles show the price, except roles 3 and
			// 4, which show a different image instead of a price; in every unowned case the
			// upgrade controls are hidden.
			if (isBuy) {
				buyButton.setVisible(false);
				particle_buy.setVisible(false);
				buyCostDiamon.setVisible(false);
				buycostNum.setVisible(false);
				imgloadGetRole.setVisible(false);
				imgluckGetRole.setVisible(false);
			} else {

				buyButton.setVisible(true);
				particle_buy.setVisible(true);
				buyCostDiamon.setVisible(true);
				buycostNum.setVisible(true);
				imgloadGetRole.setVisible(false);
				imgluckGetRole.setVisible(false);

				if (id == 3) {
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					imgloadGetRole.setVisible(true);

					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
				}
				if (id == 4) {
					imgluckGetRole.setVisible(true);
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
				}

				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				img_line.setVisible(false);
				upCostGold.setVisible(false);
				img_up.setVisible(false);
				img_up2.setVisible(false);

			}

			rightGroup.addActor(maxButton);

			rightGroup.addActor(buyButton);
			rightGroup.addActor(particle_buy);
			rightGroup.addActor(buycostNum);
			rightGroup.addActor(buyCostDiamon);
			rightGroup.addActor(imgloadGetRole);
			rightGroup.addActor(imgluckGetRole);
			rightGroup.addActor(upButton);
			rightGroup.addActor(particle_shenji);
			rightGroup.addActor(GoldNum);
			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(upCostGold);
			rightGroup.addActor(costNum);
			rightGroup.addActor(img_line);

			// Both arrows pulse to 1.1 and back, 0.5 s each way, forever (count -1).
			float timeJT = 0.5f;

			img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up.addAction(Actions.repeat(-1,
					Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1, 1, timeJT))));

			// The second arrow takes its origin from img_up's size; both use the same region.
			img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up2.addAction(Actions.repeat(-1,
					Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1, 1, timeJT))));

			rightGroup.addActor(img_up);
			rightGroup.addActor(img_up2);

			if (isRole) {
				initRoleAdvance(backGroundImage);
			}

			// With first true the panel starts 848 px right of the screen; otherwise it is placed
			// directly, 14 px down.
			if (first) {
				rightGroup.setPosition(848, -14);
				rightGroup.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
			} else {
				rightGroup.setPosition(0, -14);
			}

			addActor(rightGroup);

			upButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// The level-up effect is placed near the current arrow before roleUpLev
					// rebuilds the panels.
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY(),
							leftGroup);
					roleUpLev(id);
				}
			});
			buyButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// A fresh MyRole is built from the current fields so the price matches the
					// shown role.
					MyRole role = new MyRole(id, idLev, idAdvanceLev);
					GSound.playSound("u_buttom.ogg");
					// Roles are paid in diamonds; without enough the diamond prompt opens.
					if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
						MyMainMenu.me.buyRole(role);

						// Only roles 1 and 2 set a purchase flag here, record a medal and save;
						// each also closes an active sale when saleID matches (2 or 4).
						if (id == 1) {
							MyData.gameData.setRolePurchased_1(true);
							MyMainMenu.saveMedalData(14, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 2) {
								MyMainMenu.me.clearSale();
							}
						} else if (id == 2) {
							MyData.gameData.setRolePurchased_2(true);
							MyMainMenu.saveMedalData(16, 1);
							GRecord.writeRecord(0, MyData.gameData);
							if (MyMainMenu.saleID == 4) {
								MyMainMenu.me.clearSale();
							}
						}

						MyMainMenu.me.buyRoleSuccess(role);

						// Both panels rebuild so the role shows as owned.
						initroleLeftGroup(false, isRole);
						initroleRightGroup(false, isRole);
					} else {
						MyMainMenu.me.initPrompt(1);
					}
				}
			});

			// Appends right-panel targets after the left-panel ones: the upgrade button below the
			// cap, the spot at (642, 418), and the advance button below tier 3; an unowned role
			// adds its buy button unless it is role 3 or 4.
			if (MyTvSwitch.isTV) {
				// 电视UI
				if (isBuy) {
					if (idLev < role.getLevelMax()) {
						MyTvSwitch.position_arr.add(new MyMainMenu.Point(upButton.getX(), upButton.getY() - 20));
					}
					MyTvSwitch.position_arr.add(new MyMainMenu.Point(642, 418));
					if (idAdvanceLev < 3) {
						MyTvSwitch.position_arr.add(new MyMainMenu.Point(736, 419));
					}

				} else {
					if (id != 3 && id != 4) {
						MyTvSwitch.position_arr
								.add(new MyMainMenu.Point(buyButton.getWidth() / 2 + buyButton.getX(),
										buyButton.getHeight() / 2 + buyButton.getY() - 14));
					}
				}
				// After an upgrade the cursor keeps its index if it is still in range; otherwise
				// it moves to the last target.
				if (MyTvSwitch.isRoleUp && MyTvSwitch.beginID < MyTvSwitch.position_arr.size()) {
					MyTvSwitch.isRoleUp = false;
				} else {
					MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
				}
				// Moves the cursor to the chosen target.
				MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
				MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

				MyMainMenu.me.handMove();
			}

		} else {
			initMountRightGroup(first);
		}

	}

	/**
	 * 角色选择界面
	 */

	/**
	 * 坐骑右面板
	 */
	private void initMountRightGroup(boolean first) {
        if (rightGroup != null) {
            rightGroup.clear();
            rightGroup = null;
        }
        rightGroup = new Group();

        MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
        rightGroup.addActor(backGroundImage);

        // Mount 4 is handled apart: it has no level, upgrade or purchase controls.
        if(id != 4){
            MyMount mount = new MyMount(id, idLev);
            // The next level is clamped to the cap, as on the role panel.
            int nextNum = idLev + 1;
            if (nextNum >= idLevMax) {
                nextNum = idLevMax;
            }
            MyMount mount_next = new MyMount(id, nextNum);
            MyMountData mountData = MyData.mountData.get(mount.getId());
            int upID = 0;
            // Same five-row layout and ratio as the role bars, read from the mount level table.
            for (int i = 0; i < 5; i++) {
                MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
                MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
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
                        img_bar.setPosition(535, i * 36 + 141);
                        img_nextBar.setPosition(535, i * 36 + 141);
                        if (barNextTime > barTime)
                            upID = 4;
                    break;
                }


                changeBar(rightGroup, barTime, i);

                img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
                        img_bar.getWidth() * (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]),
                        img_bar.getHeight());

                img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
                        MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
                        img_nextBar.getWidth() * (barNextTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3]),
                        img_nextBar.getHeight());

                if(id != 4){
                    rightGroup.addActor(img_nextBar);
                    rightGroup.addActor(img_bar);

                    if (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][i + 3] >= 1) {
                        MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
                                img_bar.getX() + img_bar.getWidth() / 2, img_bar.getY() + img_bar.getHeight() / 2, 4);
                        rightGroup.addActor(ImgMAx);
                    }
                }
            }

            // The pulsing arrow marks the last stat that grows at the next level.
            img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("74"), 519, 36 * upID + 140, 4);

            GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getScorePercent() + "", ".", -7, 4);
            ScoreNum.setPosition(549, 338);
            GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), mount.getCoinPercent() + "", ".", -7, 4);
            GoldNum.setPosition(549, 362);
            //升级按钮
            MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"), MyMainMenu.me.roleChoiceAtlas.findRegion("78"), backGroundImage.getX() + 223, backGroundImage.getY() + 325,
                    "upButton", 0);

            // The max image is placed from the upgrade button's far corner.
            MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("79"), upButton.getX() + upButton.getWidth(), upButton.getY() + upButton.getHeight(), 3);
            //升级花费
            MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("056"), 603, 384, 4, 0, mount.getUpCost(), 10);
            costNum.setPosition(744, 380);
            //升级花费图片
            MyImage upCostGold;
            // Type 0 upgrades cost gold, others diamonds; roleUpLev charges the matching currency.
            if (mount.getUpCostType() == 0) {
                //类型：金币
                upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
            } else {
                //类型：钻石
                upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
            }
            upCostGold.setPosition(costNum.getX() - costNum.getNumImageWidth() / 2 - upCostGold.getWidth() + 10, costNum.getY());

            MyImage buyCostDiamon;

            // Mount 0 is bought with gold and every other mount with diamonds, so the price icon
            // follows the index.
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

            // At the cap the upgrade controls are hidden.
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
            // Owned mounts hide the buy controls. An unowned mount 3 swaps the price for an image;
            // every unowned mount hides the upgrade controls.
            if (isBuy) {
                buyButton.setVisible(false);
                particle_buy.setVisible(false);
                buyCostDiamon.setVisible(false);
                buycostNum.setVisible(false);
                imgluckGetRole.setVisible(false);
            } else {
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
            img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
            img_up2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1.0f, 1.0f, timeJT))));

            rightGroup.addActor(img_up);
            rightGroup.addActor(img_up2);
            // Upgrades through roleUpLev, which on the mount screen uses the mount branch.
            upButton.addListener(new MyInputListener() {
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55, img_up.getY(), leftGroup);
                    roleUpLev(id);
                }

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }
            });
            // Buying checks the currency for the shown mount, deducts the price here, sets the
            // purchase flag, records a medal, saves, and refreshes the menu bar and both panels.
            buyButton.addListener(new MyInputListener() {
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyMount mount = new MyMount(id, idLev);
                    GSound.playSound("u_buttom.ogg");
                    // Mount 0 is paid in gold; a shortfall opens the gold prompt (0), while
                    // diamond shortfalls open prompt 1.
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
                            MyMainMenu.me.initPrompt(0);
                        }
                    } else {
                        //钻石购买
                        if (MyData.gameData.getDiamond() >= mount.getBuyCost()) {
                            //购买坐骑
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - mount.getBuyCost());
                            // Mounts 1 and 2 set their purchase flags; mount 2 also closes the
                            // sale when saleID is 5.
                            if (id == 1) {
                                MyData.gameData.setMountPurchased_1(true);
                                MyMainMenu.saveMedalData(20, 1);
                            } else if (id == 2) {
                                if (MyMainMenu.saleID == 5) {
                                    MyMainMenu.me.clearSale();
                                }
                                MyData.gameData.setMountPurchased_2(true);
                                MyMainMenu.saveMedalData(22, 1);
                            }
                            // Saved only after the deduction and the flag are set, so both are
                            // stored together.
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


            // TV targets: the ride spot and, below the cap, the upgrade button for owned mounts;
            // the buy button for unowned mounts other than 3.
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
                // The same cursor rule as the role panel, with the condition reversed.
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
            // Mount 4's bars are drawn from mount 3 at level 1, and its score and coin numbers
            // show 0.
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


        // Slide-in and resting positions match the role panel.
        if (first) {
            rightGroup.setPosition(848, -14);
            rightGroup.addAction(Actions.moveBy(-848f, 0, 0.3f, Interpolation.pow3Out));
        } else {
            rightGroup.setPosition(0, -14);
        }
        addActor(rightGroup);
    }

	/**
	 * Upgrades entry id by one level when the player can pay, saves the new level, and refreshes
	 * the menu bar, panels and effects. Without enough currency it plays a sound, shows the prompt
	 * and returns before changing anything.
	 */
	public void roleUpLev(int id){
		
		// Both balances are read once, before any charge.
		int goldNum = MyData.gameData.getGold();
		int diamondNumber = MyData.gameData.getDiamond();
		
		// The isRole field, not the parameter, chooses between the role and mount rules.
		if(isRole){
			MyRole role = new MyRole(id, idLev, idAdvanceLev);
			//金币升级
			if(role.getUpCostType()==0){
				// The check subtracts first: gold 80 against cost 100 gives -20 and stops here.
				if(goldNum-role.getUpCost()<0){
					
					GSound.playSound("u_buttom.ogg");
					MyMainMenu.me.initPrompt(0);
					return;
				}
				// Charge, medal 8 with the spent amount, and save happen before the level rises,
				// then the level is saved again at the end.
				MyData.gameData.setGold(goldNum-role.getUpCost());
				MyMainMenu.saveMedalData(8, role.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				// setLevelData raises the level on the MyRole object; its new level is then
				// written into the slot for this id.
				role.setLevelData(role.getLevel()+1);
				switch (role.getId()) {
				case 0:
					MyData.gameData.setRoleLev_0(role.getLevel());
					break;
				case 1:
					MyData.gameData.setRoleLev_1(role.getLevel());
					break;
				case 2:
					MyData.gameData.setRoleLev_2(role.getLevel());
					break;
				case 3:
					MyData.gameData.setRoleLev_3(role.getLevel());
					break;
				case 4:
					MyData.gameData.setRoleLev_4(role.getLevel());
					break;
				default:
					break;
				}
			//钻石升级
			}else if (role.getUpCostType()==1) {
				// Diamond path with the same order of checks and writes.
				if(diamondNumber-role.getUpCost()<0){
					GSound.playSound("u_buttom.ogg");
					MyMainMenu.me.initPrompt(1);
					return;
				}
				MyData.gameData.setDiamond(diamondNumber-role.getUpCost());
				MyMainMenu.saveMedalData(8, role.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				role.setLevelData(role.getLevel()+1);
				switch (role.getId()) {
				case 0:
					MyData.gameData.setRoleLev_0(role.getLevel());
					break;
				case 1:
					MyData.gameData.setRoleLev_1(role.getLevel());
					break;
				case 2:
					MyData.gameData.setRoleLev_2(role.getLevel());
					break;
				case 3:
					MyData.gameData.setRoleLev_3(role.getLevel());
					break;
				case 4:
					MyData.gameData.setRoleLev_4(role.getLevel());
					break;
				default:
					break;
				}
			}
		}else{
			// Mounts use level only; mounts 0..2 also record a medal per upgrade.
			MyMount mount = new MyMount(id, idLev);
			if(mount.getUpCostType()==0){
				if(goldNum-mount.getUpCost()<0){
					GSound.playSound("u_buttom.ogg");
					MyMainMenu.me.initPrompt(0);
					return;
				}
				MyData.gameData.setGold(goldNum-mount.getUpCost());
				MyMainMenu.saveMedalData(8, mount.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				mount.setLevelData(mount.getLevel()+1);
				switch (mount.getId()) {
				case 0:
					MyData.gameData.setMountLev_0(mount.getLevel());
					MyMainMenu.saveMedalData(19, 0);
					break;
				case 1:
					MyData.gameData.setMountLev_1(mount.getLevel());
					MyMainMenu.saveMedalData(21, 0);
					break;
				case 2:
					MyData.gameData.setMountLev_2(mount.getLevel());
					MyMainMenu.saveMedalData(23, 0);
					break;
				case 3:
					MyData.gameData.setMountLev_3(mount.getLevel());
					break;
				default:
					break;
				}
			//钻石升级
			}else if (mount.getUpCostType()==1) {
				if(diamondNumber-mount.getUpCost()<0){
					GSound.playSound("u_buttom.ogg");
					MyMainMenu.me.initPrompt(1);
					return;
				}
				MyData.gameData.setDiamond(diamondNumber-mount.getUpCost());
				MyMainMenu.saveMedalData(8, mount.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				mount.setLevelData(mount.getLevel()+1);
				switch (mount.getId()) {
				case 0:
					MyData.gameData.setMountLev_0(mount.getLevel());
					MyMainMenu.saveMedalData(19, 0);
					break;
				case 1:
					MyData.gameData.setMountLev_1(mount.getLevel());
					MyMainMenu.saveMedalData(21, 0);
					break;
				case 2:
					MyData.gameData.setMountLev_2(mount.getLevel());
					MyMainMenu.saveMedalData(23, 0);
					break;
				case 3:
					MyData.gameData.setMountLev_3(mount.getLevel());
					break;
				default:
					break;
				}
			}
		}
		// Replaces the menu bar so the new balance shows.
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GSound.playSound("u_level_up.ogg");
		// Checked before adding 5, so a gift is granted each time activity passes a multiple of
		// 100: 195 grants one and becomes 200.
		if(MyData.gameData.getActiveValue()%100==95){
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		// Tells the rebuild that follows to keep the TV cursor on its current target.
		if(MyTvSwitch.isTV){
			MyTvSwitch.isRoleUp=true;
		}
		// The rebuild reloads idLev, so from here idLev is the new level.
		initroleLeftGroup(false,isRole);
		initroleRightGroup(false, isRole);
		// Upgrade effects are created in the new leftGroup, since the rebuild replaced the old
		// one.
		MyMainMenu.roleUpLevSprite=MyMainMenu.particle_roleUpLev.create(165, 250,leftGroup);
		MyMainMenu.roleUpLevSprite1=MyMainMenu.particle_roleUpLev1.create(165, 250,leftGroup);
		MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(150, 117,leftGroup);
		// The effect goes on the row below the new arrow (y - 36); when the new level satisfies
		// idLev % 5 == 1 it goes to the top row instead (+147 is four 36 px rows plus the 3 px
		// offset of the last row).
		if(img_up!=null){
			if(idLev%5==1){
				MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(img_up.getX()+55, img_up.getY()+147,rightGroup);
			}else {
				MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(img_up.getX()+55, img_up.getY()-36,rightGroup);
			}
		}
		// Medals 13, 15 and 17 are recorded after every upgrade, then the game is saved again.
		MyMainMenu.saveMedalData(13, 0);
		MyMainMenu.saveMedalData(15, 0);
		MyMainMenu.saveMedalData(17, 0);
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Adds the fragment icon, progress bar and count, plus the fragment and advance buttons, to
	 * the role right panel. It is hidden for unowned roles, and at tier 3 it shows a full bar with
	 * the max tag.
	 */
	private void initRoleAdvance(MyImage backGroundImage){
		MyImage img_debris=new MyImage(MyMainMenu.publicAtlas.findRegion(idName1),backGroundImage.getX()+30,backGroundImage.getY()+327,0);
		MyImage img_debrisBar=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("83"),backGroundImage.getX()+91,backGroundImage.getY()+350,0);
		
		MyImage img_debrisBarTotal=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("84"),backGroundImage.getX()+90,backGroundImage.getY()+349,0);
		
		MyImgButton button_debris=new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("82"),MyMainMenu.me.roleChoiceAtlas.findRegion("82"),backGroundImage.getX()+204,backGroundImage.getY()+348,"debrisButton",0);
		
		// At tier 3 the bar is full; below it the width is min(owned * width / needed, width), so
		// 15 of 30 on a 120 px bar gives 60 px and a surplus stays capped at full.
		if(idAdvanceLev>=3){
            img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY()- img_debrisBar.getHeight(),img_debrisBar.getWidth(),img_debrisBar.getHeight());
		}else
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY()- img_debrisBar.getHeight(),Math.min(numDebris*img_debrisBar.getWidth()/numDebrisTotal, img_debrisBar.getWidth()),img_debrisBar.getHeight());
		// The count reads "owned/needed", for example "15/30".
		GNumSprite number_finish=new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("85"),numDebris+"/"+numDebrisTotal,"/", 0, 4);
		number_finish.setPosition(img_debrisBarTotal.getX()+img_debrisBarTotal.getWidth()/2, img_debrisBarTotal.getY()+img_debrisBarTotal.getHeight()/2);
		
		MyImgButton button_advance=new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("81"),MyMainMenu.me.roleChoiceAtlas.findRegion("81"),backGroundImage.getX()+227,backGroundImage.getY()+330,"evolveButton",0);
		GParticleSprite particle_jinjie=ui_anniu_jinjie.create(button_advance.getX()+button_advance.getWidth()/2, button_advance.getY()+button_advance.getHeight()/2);
		MyImage ImgMAx=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),img_debrisBar.getX()+img_debrisBar.getWidth()/2, img_debrisBar.getY()+img_debrisBar.getHeight()/2,4);
		ImgMAx.setVisible(false);
		// Unowned roles hide every fragment and advance control.
		if(!isBuy){
			img_debris.setVisible(false);
			button_debris.setVisible(false);
			img_debrisBar.setVisible(false);
			img_debrisBarTotal.setVisible(false);
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
		}
		// At the last tier the count and advance button give way to the max tag.
		if(idAdvanceLev>=3){
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
			ImgMAx.setVisible(true);
		}
		
				
				rightGroup.addActor(img_debris);
				rightGroup.addActor(img_debrisBarTotal);
				rightGroup.addActor(img_debrisBar);
				rightGroup.addActor(number_finish);
				rightGroup.addActor(ImgMAx);
				rightGroup.addActor(button_debris);
				rightGroup.addActor(button_advance);
				rightGroup.addActor(particle_jinjie);
				// Opens the fragment source popup.
				button_debris.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						initRoleDebrisDetails();
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
				// Opens the advance popup with its slide-in animation.
				button_advance.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						
						initRoleAdvanceDetail(true);
						
					}
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
	}

    /**
     * 角色进阶
     */
    private void roleAdvance() {
        // Called from the advance popup; roleScreenId goes back to 0 whether or not the advance
        // succeeds.
        roleScreenId = 0;
        // Fragments are checked before gold; only when both are enough does advanceSuccess run.
        if (numDebris >= numDebrisTotal) {
            int goldNum = MyData.gameData.getGold();
            // Gold cost sits at the odd index of the pair for the current tier: index 3 at tier 1.
            int costNum = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2 + 1];
            if (goldNum < costNum) {
                GSound.playSound("u_buttom.ogg");
                // A gold shortfall clears the top layer, closing the advance popup, before the
                // gold prompt opens.
                GStage.clearLayer(GLayer.top);
                MyMainMenu.me.initPrompt(0);
            } else {
                MyData.gameData.setGold(goldNum - costNum);
                MyMainMenu.saveMedalData(8, costNum);
                // Charges the gold and records it in medal 8; advanceSuccess then takes the
                // fragments and saves.
                advanceSuccess();
            }
        } else {
            // 碎片不足
            GSound.playSound("u_buttom.ogg");
            // Without enough fragments, TV mode shows prompt 3, while touch mode opens the
            // fragment source popup.
            if (MyTvSwitch.isTV) {
                MyMainMenu.me.initPrompt(3);
            } else {
                initRoleDebrisDetails();
            }
        }
    }

    /**
     * Builds the advance popup for the next tier: portrait and effects, next tier badge, the skill
     * the tier unlocks, the bonus gains, fragment count and gold cost. isAction chooses between
     * sliding in and appearing in place.
     */
    private void initRoleAdvanceDetail(boolean isAction) {
        // Marks the advance popup as open.
        roleScreenId = 2;
        int[] skillIDMax = getRoleSkill(id, 3);
        // The mask starts at x = -60, wider than the screen, because the popup group itself sits
        // 60 px to the right.
        mengbanSkill = new GShapeSprite();
        mengbanSkill.createRectangle(true, -60, 20, 908, 960);
        mengbanSkill.setColor(MyMainMenu.mengBanColor);
        mengbanSkill.setTouchable(Touchable.enabled);
        // Reopening clears the previous popup group first.
        if (advanceGroup != null) {
            advanceGroup.clear();
        }
        advanceGroup = new Group();
        advanceGroup.addActor(mengbanSkill);
        MyImage skillDetailBG = new MyImage(MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 474, 260, 4,
                true);
        MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),
                MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), 624, 127, "no", 0);
        // Badge of the tier after the current one: region tier + 55.
        nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(idAdvanceLev + 54 + 1 + ""), 265, 120, 0);
        // The skill image is the one this advance unlocks: in a six-entry list at tier 1 it is
        // index min(6 - 3 + 1, 5) = 4, the same index skillId uses below.
        roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData
                .get(skillIDMax[Math.min(skillIDMax.length - 3 + idAdvanceLev, skillIDMax.length - 1)]).getImgName() + "c"),
                368, 180, 0, true);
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
        // jiacheng1 is the score gain, ([0] - 24) * 5 for the next tier minus the same for the
        // current tier; if tier 2 stores 27 and tier 1 stores 26, the gain is 15 - 10 = 5.
        // jiacheng2 is the matching gain from goldScoreUp.
        int jiacheng1 = 0;
        int jiacheng2 = 0;
        // At tier 0 the full next-tier value is shown, with nothing subtracted.
        if (idAdvanceLev == 0) {
            jiacheng1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5;
            jiacheng2 = goldScoreUp(idAdvanceLev + 1);
        } else {
            jiacheng1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5
                    - (getRoleSkill(id, Math.min(3, idAdvanceLev))[0] - 24) * 5;
            jiacheng2 = goldScoreUp(idAdvanceLev + 1) - goldScoreUp(idAdvanceLev);
        }
        num_jiacheng1 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0f, jiacheng1, 10);
        num_jiacheng1.setPosition(img1.getX() + 30, img1.getY() + 9);
        num_jiacheng2 = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("jj7"), 0, 0, 4, 0f, jiacheng2, 10);
        num_jiacheng2.setPosition(img2.getX() + 30, img2.getY() + 9);

        // Fragment count, icon and fragment button are placed around the number, using its width.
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

        // Reloads the role fields after the popup numbers above were built from them.
        roleLev(id);
        Array<MyImage> roleArray = new Array<>();
        // Per-index x offsets that centre each portrait in the popup.
        int[] roleX = new int[]{0, 15, 30, 30, 40};
        for (int i = 0; i < 5; i++) {
            MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i, true)), 200, 268, 0,
                    true);
            roleImage.setPosition(120 - roleImage.getWidth() / 2 - roleX[i],
                    268 - roleImage.getHeight() / 2);
            if (i == id) {
                roleImage.setVisible(true);
            } else {
                roleImage.setVisible(false);
            }
            roleArray.add(roleImage);
        }

        // Entry 4's name image sits 8 px lower.
        if (id == 4)
            nameIMG.setPosition(320, 122);
        // Base and entry effects use the same systems as the left panel, shifted left for the
        // popup.
        particle_roleBase.create(100, 254, advanceGroup);
        for (int i = 0; i < roleArray.size; i++) {
            advanceGroup.addActor(roleArray.get(i));
        }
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
        ui_anniu_jinjie2.create(button_advance.getX() + button_advance.getWidth() / 2, button_advance.getY() + button_advance.getHeight() / 2,
                advanceGroup);
        advanceGroup.addActor(buttonCancel);
        advanceGroup.addActor(img_debris);
        advanceGroup.addActor(button_debris);
        advanceGroup.addActor(number_finish);
        advanceGroup.addActor(upCostNum);
        // In TV mode only the advance button is navigable, a back image is shown, and an invisible
        // area at (688, 20) closes the popup.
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
        // Closing with a rebuild, so the panels show any change made while the popup was open.
        exitButtonGroup(buttonCancel, advanceGroup, true);

        // The cost number grays while pressed and turns white again on release.
        button_advance.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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

        // Sliding in starts 500 px down and moves 480 up, ending at y = -20, the same spot used
        // without animation.
        if (isAction) { // 从下方滑入
            advanceGroup.setPosition(60, -500);
            advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        } else {
            advanceGroup.setPosition(60, -20);
        }
        GStage.addToLayer(GLayer.top, advanceGroup);
    }

    /**
     * Converts the coin bonus code at index 1 of the tier's skill list into a percentage: codes
     * 28..33 give 15, 25, 40, 50, 65 and 75, and any other code gives 0. Code 30, for example,
     * gives 40.
     */
    private int goldScoreUp(int roleADV) {
        int num_goldUP = 0;
        // Tiers above 3 read tier 3.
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


    // 碎片升阶成功给出奖励
	private void advanceSuccess() {
		// Raises the role's saved tier, keeps the fragments above the requirement (35 owned with
		// 30 needed leaves 5), saves, refreshes the menu bar and plays the timed unlock animation
		// before a full rebuild.
		GSound.playSound("jinjie.ogg");
		// Only ids 0..4 update saved data.
		switch (id) {
		case 0:
			MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0() + 1);
			MyData.gameData.setRoleFrag0(numDebris - numDebrisTotal);
			break;
		case 1:
			MyData.gameData.setRoleAdvance1(MyData.gameData.getRoleAdvance1() + 1);
			MyData.gameData.setRoleFrag1(numDebris - numDebrisTotal);
			break;
		case 2:
			MyData.gameData.setRoleAdvance2(MyData.gameData.getRoleAdvance2() + 1);
			MyData.gameData.setRoleFrag2(numDebris - numDebrisTotal);
			break;
		case 3:
			MyData.gameData.setRoleAdvance3(MyData.gameData.getRoleAdvance3() + 1);
			MyData.gameData.setRoleFrag3(numDebris - numDebrisTotal);
			break;
		case 4:
			MyData.gameData.setRoleAdvance4(MyData.gameData.getRoleAdvance4() + 1);
			MyData.gameData.setRoleFrag4(numDebris - numDebrisTotal);
			break;
		}
		// Saved before the animation, so the new tier is stored even if the screen is left early.
		GRecord.writeRecord(0, MyData.gameData);
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();

		// 禁止点击
		advanceGroup.setTouchable(Touchable.disabled);
		// All three groups stop taking touches until action4 removes the popup and rebuilds.
		leftGroup.setTouchable(Touchable.disabled);
		rightGroup.setTouchable(Touchable.disabled);
		// Click burst at the advance button.
		UI_JinJie_DianJi1.create(477, 262, advanceGroup);
		
		// 图标上移，进阶界面下移
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The highlighted pieces move up 480 while the whole group moves down 480, so they
				// stay in place on screen while the rest of the popup drops away.
				roleSkillImage.moveBy(0, 480);
				nameStage.moveBy(0, 480);
				img1.moveBy(0, 480);
				img2.moveBy(0, 480);
				num_jiacheng1.moveBy(0, 480);
				num_jiacheng2.moveBy(0, 480);
				// Moved without duration, in the same frame as the pieces above.
				advanceGroup.addAction(Actions.moveBy(0, -480));
				return true;
			}
		});
		//闪屏之后
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// The badge arcs to its place beside the name.
				GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(-36, 574, 220, 613, 0.6f,
						Interpolation.pow2Out);
				nameStage.addAction(moveToAction);
				// The skill image flies to grid slot skillNum, the slot unlocked by this tier; the
				// +480 cancels the group's downward offset, and 153/240 shrinks it to the icon
				// size.
				roleSkillImage.addAction(Actions.parallel(
								Actions.moveTo(skillNum % 2 * 60 + 198, skillNum / 2 * 60 + 114 + 480, 0.6f, Interpolation.pow2Out),
						Actions.scaleTo(153f / 240, 153f / 240, 0.6f)));
				
				// Centred origins let the bonus tags grow about their centres in action3.
				img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
				img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
				num_jiacheng1.setOrigin(num_jiacheng1.getWidth() / 2, num_jiacheng1.getHeight() / 2);
				num_jiacheng2.setOrigin(num_jiacheng2.getWidth() / 2, num_jiacheng2.getHeight() / 2);
				
				// Each bonus tag drifts up and right over 0.6 s.
				img1.addAction(Actions.moveBy(36, 60, 0.6f,
						Interpolation.pow2Out));
				img2.addAction(Actions.moveBy(36, 51, 0.6f,
						Interpolation.pow2Out));
				num_jiacheng1.addAction(Actions.moveBy(36, 60, 0.6f,
						Interpolation.pow2Out));
				num_jiacheng2.addAction(Actions.moveBy(36, 51, 0.6f,
						Interpolation.pow2Out));
				// The mask eases to 60% opacity while the pieces move.
				mengbanSkill.addAction(Actions.alpha(0.6f, 0.6f));
				return true;
			}
		});
		
		// 进阶特效
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Tier, skill and number effects, placed at the pieces' new positions.
				UI40_JinJie_DCBAS.create(-4, 600, advanceGroup);
				UI40_JinJie_JiNeng.create(roleSkillImage.getX()+24, roleSkillImage.getY()+24,advanceGroup);
				UI40_JinJie_ShuZi.create(466, 836, advanceGroup);
				float jiachengSize=1.5f;
				// After 1.3 s each tag grows to 1.5 times its size and fades out over 0.2 s.
				img1.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				img2.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				num_jiacheng1.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				num_jiacheng2.addAction(Actions.sequence(Actions.delay(1.3f), Actions.parallel(Actions.scaleTo(jiachengSize, jiachengSize, 0.2f), Actions.alpha(0f, 0.2f))));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0f, 0.2f)));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f), Actions.alpha(0f, 0.2f)));
				return true;
			}
		});
		
		// Last step: removes the popup and rebuilds both panels, which then read the saved new
		// tier.
		Action action4= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				advanceGroup.clear();
				GStage.removeActor(GLayer.top, advanceGroup);
				addAction(flashAction(isRole));
				return true;
			}
		});
		
		// Timeline: action1 at 1.5 s, action2 right after it, action3 0.6 s later, action4 1.5 s
		// after that.
		advanceGroup.addAction(Actions.sequence(Actions.delay(1.5f,action1),action2,Actions.delay(0.6f,action3),Actions.delay(1.5f,action4)));
	}

	/**
	 * Opens the fragment source popup. It shows progress toward the next tier and, when modelType
	 * is 1, a scrollable strip of the ranks that drop this role's fragments; tapping an opened
	 * rank closes the screen and opens that rank.
	 */
	private void initRoleDebrisDetails() {
		//武将碎片
		roleScreenId = 1;
		// Touchable mask twice the screen height, so it still covers the screen while sliding.
		final GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);

		debrisGroup = new Group();

		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		
		MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), 574,140,"no",0);
		MyImage img_center = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj17"), 424, 240, 4, true);
		MyImage img_word1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj16"), 424, 170, 4, true);

		// modelType 2 hides the centre art, moves the text and fragment row, and picks one of two
		// text images by isPkMode.
		String wordString = "jj21";
		int wordX = 424,wordY = 330;

		float debrisX = skillDetailBG.getX() - 90, debrisY = skillDetailBG.getY() + 15;
		
		if (MyMainMenu.modelType == 2) {
			img_word1.setVisible(false);
			wordX = 429;wordY = 270;
			debrisY = skillDetailBG.getY() - 60;
			img_center.setVisible(false);
			
			if (MyMainMenu.isPkMode) {
				wordString = "jj22";
			} else {
				wordString = "jj20";
			}
		} 

		MyImage img_word2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion(wordString), wordX, wordY, 4, true);
		
		
		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas.findRegion(idName1), debrisX, debrisY, 0);

		MyImage img_debrisBar = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("83"), img_debris
				.getX() + 59, img_debris.getY() + 24, 0);

		MyImage img_debrisBarTotal = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("84"), img_debris
				.getX() + 58, img_debris.getY() + 23, 0);

		// Bar width follows the same rule as initRoleAdvance; at tier 3 it is full.
		if (idAdvanceLev >= 3) {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY() - img_debrisBar.getHeight(),
					img_debrisBar.getWidth(), img_debrisBar.getHeight());
		} else {
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY() - img_debrisBar.getHeight(),
					Math.min(numDebris * img_debrisBar.getWidth() / numDebrisTotal, img_debrisBar.getWidth()),
					img_debrisBar.getHeight());

		}
		GNumSprite number_finish = null;
		// At tier 3 only the owned count is shown, without a requirement.
		if (idAdvanceLev >= 3) {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris, "/", 0, 4);
		} else {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris + "/"+ numDebrisTotal, "/", 0, 4);
		}
		
		number_finish.setPosition(img_debrisBarTotal.getX()	+ img_debrisBarTotal.getWidth() / 2,img_debrisBarTotal.getY() + img_debrisBarTotal.getHeight() / 2);

		debrisGroup.addActor(mengbanSkill);
		debrisGroup.addActor(skillDetailBG);
		debrisGroup.addActor(img_center);
		
			
		// Rank ids that drop fragments for role id; each becomes one slot 70 px apart, starting
		// 128 px left of the panel centre.
		final int[] debrisRank = MyData.dropRankID.get(id);
			
		final GClipGroup grou_rank = new GClipGroup();
		// Counts the opened ranks; it decides the first strip offset and the TV targets.
		int totalNum = 0;
		
		// The shared strip array is emptied because this popup fills it again.
		rankArray.clear();
		for (int i = 0; i < debrisRank.length; i++) {
			MyImage buttonRank = null;
			// Opened ranks use one of two icons, the first for ids divisible by 5; locked ranks
			// use a third icon.
			if(MyData.gameData.getRankOpen()[debrisRank[i]] == 1){
				totalNum++;
				if(debrisRank[i]%5 == 0){
					buttonRank = new MyImage(MyMainMenu.buyItemAtlas.findRegion("010001"),
							skillDetailBG.getX() - 128 + i * 70,
							skillDetailBG.getY() - 38, 0, true);
				}else{
					buttonRank = new MyImage(MyMainMenu.buyItemAtlas.findRegion("010000"),
							skillDetailBG.getX() - 128 + i * 70,
							skillDetailBG.getY() - 38, 0, true);
				}
			}else{
				buttonRank = new MyImage(MyMainMenu.buyItemAtlas.findRegion("m007"),
						skillDetailBG.getX() - 128 + i * 70,
						skillDetailBG.getY() - 38, 0, true);
			}
			
			// The icon is drawn at 0.8 scale and may extend past its bounds; it and its number do
			// not take touches, the 53x53 actor over them does.
			buttonRank.setCanDrawOutside(true);
			buttonRank.setScale(0.8f);
			
			// Number showing the rank id on its icon.
			MyNumber rankNum = new MyNumber(
					MyMainMenu.me.roleChoiceAtlas.findRegion("jj14"), 603, 384,
					4, 0, debrisRank[i], 10, true);
			rankNum.setPosition(buttonRank.getX() + 28, buttonRank.getY() + 5);


			
			
			// Copied so each listener keeps its own rank.
			final int num = i;
			final Actor touchActor = new Actor();
			touchActor.setBounds(buttonRank.getX(), buttonRank.getY(), 53,  53);
			
			// The three actors of a slot are added together, keeping the groups of three in
			// rankArray.
			rankArray.add(buttonRank);
			rankArray.add(rankNum);
			rankArray.add(touchActor);
			
			buttonRank.setTouchable(Touchable.disabled);
			rankNum.setTouchable(Touchable.disabled);
			grou_rank.addActor(buttonRank);
			grou_rank.addActor(rankNum);
			grou_rank.addActor(touchActor);
			
			
			touchActor.addListener(new ClickListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// In touch mode a press on an opened rank opens it when this press is within
					// 10 px of the previous release x; otherwise the press only records its x.
					if(!MyTvSwitch.isTV){
						rankUp = x;
						if(Math.abs(rankDown - rankUp) < 10){
							if(MyData.gameData.getRankOpen()[debrisRank[num]] == 1){
								System.out.println("action_clear0");
								// action_clear1 slides the panels and popup away; 0.3 s later
								// action_clear clears the top layer and opens the chosen rank
								// through MyMainMenu.
								Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta,Actor actor) {
										GStage.clearLayer(GLayer.top);
										System.out.println("action_clear");
										MyMainMenu.me.keyId = 7;
										roleScreenId = 0;
										MyMainMenu.rankId = debrisRank[num];
										MyMainMenu.me.leftAddition();
										MyMainMenu.me.initItem();
										return true;
									}
								});
								
								Action action_clear1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										System.out.println("action_clear1");
										rightGroup.addAction(Actions.moveBy(848, 0,0.3f));
										leftGroup.addAction(Actions.moveBy(-848, 0,0.3f));
										debrisGroup.addAction(Actions.moveBy(0, -480,0.2f));
										grou_rank.addAction(Actions.moveBy(0, -480,0.2f));
										return true;
									}
								});
								System.out.println("debrisGroup 1");
								// Runs on debrisGroup, which action_clear1 itself moves, so the
								// sequence continues while the group leaves.
								debrisGroup.addAction(Actions.sequence(action_clear1,Actions.delay(0.3f), action_clear));
								System.out.println("debrisGroup 2");
							}
						}
					}
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
					// In touch mode a release only plays the click sound and stores its x for the
					// next press; in TV mode the release opens an opened rank at once.
					if(!MyTvSwitch.isTV){
						GSound.playSound("u_btn_click.ogg");
						rankDown = x;
					}else{
						if(MyData.gameData.getRankOpen()[debrisRank[num]] == 1){
							Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta,Actor actor) {
									GStage.clearLayer(GLayer.top);
									MyMainMenu.me.keyId = 7;
									roleScreenId = 0;
									MyMainMenu.rankId = debrisRank[num];
									MyMainMenu.me.leftAddition();
									MyMainMenu.me.initItem();
									return true;
								}
							});
							
							Action action_clear1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									rightGroup.addAction(Actions.moveBy(848, 0,0.3f));
									leftGroup.addAction(Actions.moveBy(-848, 0,0.3f));
									debrisGroup.addAction(Actions.moveBy(0, -480,0.2f));
									grou_rank.addAction(Actions.moveBy(0, -480,0.2f));
									return true;
								}
							});
							debrisGroup.addAction(Actions.sequence(action_clear1,Actions.delay(0.3f), action_clear));
						}
					}
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
		}
		
		// With more than four opened ranks the strip starts shifted left by (opened - 4) * 70, so
		// 6 opened ranks shift it 140 px and the last opened ones are visible.
		if(totalNum > 4){
			for(int i = 0;i < rankArray.size;i++){
				rankArray.get(i).moveBy((4-totalNum)*70, 0);
			}
		}
		
		debrisGroup.addActor(img_word1);
		debrisGroup.addActor(img_word2);
		debrisGroup.addActor(img_debris);
		debrisGroup.addActor(img_debrisBarTotal);
		debrisGroup.addActor(img_debrisBar);
		debrisGroup.addActor(number_finish);
		
		
		debrisGroup.addActor(buttonCancel);
		
		// In TV mode the cancel button is replaced by a back image and an invisible bottom-right
		// area.
		if (MyTvSwitch.isTV) {
			buttonCancel.setVisible(false);
			
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),525, 120,4);
			debrisGroup.addActor(backImage);
			
			Actor actor_back = new Actor();
			actor_back.setBounds(748, 0, 100, 60);
			debrisGroup.addActor(actor_back);

			// Both close paths slide the popup and the strip away and rebuild the panels.
			exitButtonGroups(actor_back, debrisGroup, grou_rank);
		}
	
		exitButtonGroups(buttonCancel, debrisGroup, grou_rank);
		
		// Only modelType 1 shows the strip arrows; each hotspot moves the strip by one slot.
		if(MyMainMenu.modelType == 1){
			ui_JinJie_JianTou_L.create(275, 220, debrisGroup).setScale(0.5f, 0.5f);
			ui_JinJie_JianTou_R.create(588, 220, debrisGroup).setScale(0.5f, 0.5f);

			rankLeftOrRight(263, 210, 30, 27, debrisGroup, true, rankArray, debrisRank);
			rankLeftOrRight(572, 210, 30, 27, debrisGroup, false, rankArray, debrisRank);
		}
		
		// The popup slides up from 480 px below over 0.2 s.
		debrisGroup.setPosition(0, -480);
		debrisGroup.addAction(Actions.moveBy(0, 480,0.2f));
		GStage.addToLayer(GLayer.top, debrisGroup);

		// The strip follows pans directly, then snaps on release to whole 70 px slots with the
		// first slot between minX and 296.
		grou_rank.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Leftmost allowed x of the first slot, so at most four slots sit inside the
				// window: seven ranks give 296 - 3 * 70 = 86.
				float minX = 296 - (debrisRank.length - 4) * 70;
				// Past either end the strip eases back to the limit over 0.2 s.
				if(rankArray.get(0).getX() < minX){
					for(int i = 0;i < rankArray.size;i++){
						rankArray.get(i).addAction(Actions.moveBy(minX - rankArray.get(0).getX(), 0,0.2f));
					}
				}else if(rankArray.get(0).getX() > 296){
					for(int i = 0;i < rankArray.size;i++){
						rankArray.get(i).addAction(Actions.moveBy(296 - rankArray.get(0).getX(), 0,0.2f));
					}
				}else{
					// Otherwise the distance past the last slot boundary is found: first x 256
					// gives (296 - 256) % 70 = 40.
					yuNum = (296 - rankArray.get(0).getX())%70;  
					
					// A left fling moves 1 px left per frame until the remainder reaches 70 (30
					// frames from 40); a right fling moves back until it reaches 0 (40 frames).
					// Without a fling the strip stays where it is.
					if(moveX < 0){
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta,Actor actor) {
								for(int i = 0;i < rankArray.size;i++){
									rankArray.get(i).moveBy(-1,0);
								}
								yuNum++;
								return yuNum >= 70;
							}
						});
						
						grou_rank.addAction(actionReset);
					}else if(moveX > 0){
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta,Actor actor) {
								for(int i = 0;i < rankArray.size;i++){
									rankArray.get(i).moveBy(1,0);
								}
								yuNum--;
								return yuNum <= 0;
							}
						});
						
						grou_rank.addAction(actionReset);
					}
					
				}
				
				super.touchUp(event, x, y, pointer, button);
			}
			
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY,int button) { 
				// Only the sign of the velocity is used, at the next release.
				moveX = velocityX;
				super.fling(event, velocityX, velocityY, button);
			}
			
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,float deltaY) {
				// All three actors of every slot move together.
				for(int i = 0;i < rankArray.size;i++){
					rankArray.get(i).moveBy(deltaX, 0);
				}
				super.pan(event, x, y, deltaX, deltaY);
			}
			
		});
		// Window from x 290 to 565 and y 190 to 250: 275 px, about four 70 px slots.
		grou_rank.setClipArea(290, 190, 275, 60);
		// The strip slides in with the popup.
		grou_rank.setPosition(0, -480);
		grou_rank.addAction(Actions.moveBy(0, 480,0.2f));
		
		// The strip is added to the stage only when modelType is 1.
		if(MyMainMenu.modelType == 1){
			GStage.addToLayer(GLayer.top, grou_rank);
			if(MyTvSwitch.isTV){
				MyTvSwitch.screenPosition = 15;
				MyTvSwitch.position_arr.clear();
				// One TV target per opened rank, 70 px apart from x = 325, or a single target when
				// none is opened; the cursor starts on the first.
				if(totalNum > 0){
					for(int i = 0;i < totalNum;i++){
						MyTvSwitch.position_arr.add(new MyMainMenu.Point(325+i*70,  220));
					}
				}else{
					MyTvSwitch.position_arr.add(new MyMainMenu.Point(325,  220));
				}
				MyTvSwitch.beginID = 0;
				MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();  
		         MyTvSwitch.yTV =  MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();   
		         MyMainMenu.me.handMove();
			}
		}else{
			// Without a strip, TV mode keeps the cursor on the buttons and hides the hand image.
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = true;
		         MyMainMenu.me.handImage.setVisible(false);
		         MyMainMenu.me.handMove();
			}
		}
	}

	/**
	 * Keeps the TV cursor inside the four visible strip slots: past x 535 the strip moves one slot
	 * right and beginID drops by one, before x 325 it moves one slot left and beginID rises by
	 * one. The cursor is then placed on the target at beginID.
	 */
	public void changeDebrisGroup(){
		if(MyTvSwitch.xTV > 535){
			for(int i = 0;i < rankArray.size;i++){
				rankArray.get(i).moveBy(70, 0);
			}
			MyTvSwitch.beginID--;
		}
		if(MyTvSwitch.xTV < 325){
			for(int i = 0;i < rankArray.size;i++){
				rankArray.get(i).moveBy(-70, 0);
			}
			MyTvSwitch.beginID++;
		}
		
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();  
         MyTvSwitch.yTV =  MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();   
         MyMainMenu.me.handMove();
	}

	/**
	 * Adds a w x h hotspot that moves the rank strip one 70 px slot; bool true moves it right,
	 * false moves it left.
	 */
	private void rankLeftOrRight(int x,int y,int w,int h,Group group,final boolean bool,final Array<Actor> rankArray,final int[] debrisRank){
		Actor actor = new Actor();
		actor.setBounds(x, y, w, h);
		
		actor.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				// Index of the first visible slot: first x 156 gives (296 - 156) / 70 = 2.
				int index = (int) (296 - rankArray.get(0).getX())/70;
				// Moves right only while slots are hidden on the left, and left only while index +
				// 4 < rank count, so the four-slot window never runs past either end.
				if(bool){
					if(index > 0){
						for(int i = 0;i < rankArray.size;i++){
							rankArray.get(i).moveBy(70, 0);
						}
					}
				}else{
					if(index+4 < debrisRank.length){
						for(int i = 0;i < rankArray.size;i++){
							rankArray.get(i).moveBy(-70, 0);
						}
					}
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		group.addActor(actor);
	}

	/**
	 * Draws a stat value at the right end of bar row id; rows 1 and 4 are cut to whole numbers
	 * (7.9 shows as 7), other rows show the float text, such as 5.5.
	 */
	private void changeBar(Group group,float num,int id){
		String str_Num = num+"";
		if(id == 1 || id == 4){
			str_Num = (int)num+"";
		}
		
		GNumSprite magnetTimeNum = new GNumSprite(
				MyMainMenu.publicAtlas.findRegion("027"), str_Num, ".", -7,
				4);
		// Same 36 px row step as the bars, from y = 140.
		magnetTimeNum.setPosition(752,id*36 + 140);
		group.addActor(magnetTimeNum);
	}

	/**
	 * Description: 角色选择Group
	 */

    private void exitButtonGroup(Actor button, final Group group, final boolean isFlash) {
        // Closing: the group slides 480 px down over 0.2 s, then it is cleared and removed, and
        // with isFlash both panels rebuild.
        button.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // TV mode returns the cursor to the full target list.
                if (MyTvSwitch.isTV) {
                    MyTvSwitch.isOnlyButton = false;
                    MyMainMenu.me.handMove();
                }

                // The close action waits 0.2 s, so the slide ends before the group is removed.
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
                    MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear, flashAction(isRole)));
                } else {
                    MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
        });
    }

    /**
     * Closes a popup together with its clip strip; both slide down, the popup is removed and the
     * panels always rebuild.
     */
    private void exitButtonGroups(Actor button, final Group group, final GClipGroup group2) {
        button.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The hand image is shown again in TV mode when modelType is not 1, the case in
                // which the fragment popup hid it.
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

                MyRoleChooseGroup.this.addAction(Actions.sequence(Actions.delay(0.2f), action_clear, flashAction(isRole)));
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
        });
    }

    /**
     * Leaves the screen: the panels slide 424 px outward over 0.3 s, then the effect references
     * are cleared and the panels removed from the top layer.
     */
    public void exitRoleChoose() {

        rightGroup.addAction(Actions.moveBy(424, 0, 0.3f));
        leftGroup.addAction(Actions.moveBy(-424, 0, 0.3f));

        Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor ac) {
                // The references are cleared only after the slide, since the panels still show
                // effects while moving.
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

                roleScreenId = 0;
                GStage.removeActor(GLayer.top, leftGroup);
                GStage.removeActor(GLayer.top, rightGroup);

                free();

                return true;
            }
        });

        // Waits for the 0.3 s slide before clearing.
        addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
    }

    public void free() {

    }

    /**
     * 固化actor
     */

    private void solidActor(MyImage imagePlane, final Array<MyImage> plaArr,final float deltaX) {

        // Lays out the small heads on a virtual circle, sizes and orders them, moves the selection
        // markers, sets id to the front entry and then turns sumG by deta in the sign of deltaX.
        for (int i = 0; i < plaArr.size; i++) {

            // With ten heads each is 36 degrees apart; x = 264 + 152 * sin(sumG + 36i) - half of
            // the first head's width.
            float offX = MathUtils.sinDeg(sumG + 360 / plaArr.size * i);

            plaArr.get(i).setX(264+152*offX - imagePlane.getWidth() / 2);

            plaArr.get(i).setOrigin(plaArr.get(i).getWidth() / 2, plaArr.get(i).getHeight() / 2);

            // Scale is |cos(sumG/2 + 18i)| cubed; heads below 0.71 before cubing are hidden. At
            // sumG 0, heads 8, 9, 0, 1 and 2 show (cos 0 = 1, cos 18 = 0.95, cos 36 = 0.81) and
            // head 3 (cos 54 = 0.59) hides.
            float sizeActor = Math.abs(MathUtils.cosDeg(sumG/2 + i * 180 / plaArr.size));

            plaArr.get(i).setScale(sizeActor*sizeActor*sizeActor);

            if(sizeActor < 0.71) {
                plaArr.get(i).setVisible(false);
            } else {
                plaArr.get(i).setVisible(true);
            }
        }

        // Index of the saved selection, used to place the markers.
        int acttackID;

        if(isRole) {
            acttackID = MyData.gameData.getRoleSelectId();
        } else {
            acttackID = MyData.gameData.getMountSelectId();
        }

        // Each entry appears twice (i and i+5); the markers follow whichever copy is larger.
        if(plaArr.get(acttackID).getScaleX() < plaArr.get(acttackID+5).getScaleX()) {
            acttackID += 5;
        }

        if(img_select != null) {
            img_select.setOrigin(img_select.getWidth() / 2, img_select.getHeight() / 2);
            img_select2.setOrigin(img_select2.getWidth() / 2, img_select2.getHeight() / 2);

            img_select.setScale(plaArr.get(acttackID).getScaleX());
            img_select2.setScale(plaArr.get(acttackID).getScaleX());

            // Markers sit 30 * scale to the right of the head's x and 20 * scale below it.
            img_select.setX(plaArr.get(acttackID).getX() + ((plaArr.get(acttackID).getScaleX())*30));
            img_select2.setX(plaArr.get(acttackID).getX() + ((plaArr.get(acttackID).getScaleX())*30));

            img_select.setY(plaArr.get(acttackID).getY() -((plaArr.get(acttackID).getScaleY())*20));
            img_select2.setY(plaArr.get(acttackID).getY() -((plaArr.get(acttackID).getScaleY())*20));
        }

        final Array<MyImage> tmpArr = new Array<MyImage>();

        final Array<Integer> nameArr = new Array<Integer>();

        // Entry index for each head, 0..4 twice, sorted alongside the heads.
        for (int i = 0; i < roleNum; i++) {
            nameArr.add(i);
        }

        for (int i = 0; i < roleNum; i++) {
            nameArr.add(i);
        }

        for (int n = 0; n < plaArr.size; n++) {
            tmpArr.add(plaArr.get(n));
        }

        // Bubble sort by scale, largest first, moving the entry indices in step and raising larger
        // heads above smaller ones.
        for (int i = 0; i < tmpArr.size - 1; i++) {
            for (int j = 0; j < tmpArr.size - i - 1; j++) {
                if (tmpArr.get(j).getScaleX() < tmpArr.get(j + 1).getScaleX()) {
                    tmpArr.swap(j, j + 1);
                    nameArr.swap(j, j + 1);
                }
            }
            tmpArr.get(i).setZIndex(tmpArr.size - i - 1);
        }

        // The largest head decides the shown entry, so the step animations and drags change id
        // through this line.
        id = nameArr.get(0);

        // The front head is put on top of the group.
        tmpArr.get(0).setZIndex(tmpArr.size);

        // Heads are laid out before the angle changes, so this call's turn appears on the next
        // call.
        if (deltaX < 0) {
            // 减角度
            sumG -= deta;
        } else if (deltaX > 0) {
            // 加角度
            sumG += deta;
        }

        // Wraps to 0 at a full turn; |cos(sumG/2)| and sin(sumG) give the same layout at 0 and at
        // ±360.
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

        // Remainder of the angle, with the sign of sumG: -50 gives -14 and 60 gives 24.
        yusumG = sumG % degree;

        // Snaps the ring to the nearest slot, then rebuilds. Each frame adds deta-1 (net -1 after
        // solidActor takes off 3) or deta+1 (net +1) until the remainder is 0. From 0..17 or
        // -35..-18 it goes down (-60 snaps to -72); from 18..35 or -17..-1 it goes up (-50 snaps
        // to -36). When already aligned it only rebuilds, and only if no tap is playing.
        if (yusumG < degree/2 && yusumG > 0) {

            // 角度为正，按小角度配合大角度移动
            smallHeadGroup.addAction(Actions.sequence(new Action() {
                @Override
                public boolean act(float v) {

                    // Net one degree down per frame once solidActor subtracts deta.
                    sumG += deta - 1;

                    solidActor(smallHeadArray.get(0), smallHeadArray, -1);

                    yusumG = sumG % degree;

                    // Stops exactly on a slot, since the angle changes by 1 each frame.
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

                    // Net one degree up per frame.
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

                    // Net one degree down, toward the next lower multiple of degree.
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

                    // Net one degree up, toward the next higher multiple of degree.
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
