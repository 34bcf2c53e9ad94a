package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;

public class MyRoleChooseGroup extends Group{
	public static  MyRoleChooseGroup me;
	public static int roleScreenId = 0;
	private Group leftGroup;
	private GShapeSprite mengban,mengbanSkill;
	// 技能
	private MyImage roleSkillImage;
		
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
	private int yusumG;
	private int sumG = 0;
	private int deta = 3;
	/**每个将与将之间位置的角度预定值*/
	private int degree = 36;
	private int id = 0;
	private int roleNum = 5;
	/**当前等级*/
	private int idLev = 1;
	private int idLevMax = 40;
	/**当前进阶等级*/
	private int idAdvanceLev = 0;
	private TextureAtlas roleSkillAtlas;

	/**角色名字*/
	private String idName1 = "86";
	private String idName2 = "73";
	
	private String idName3 = "050";

	private GClipGroup smallHeadGroup;
	private Array<MyImage> smallHeadArray;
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
	private boolean isBuy = true;
	private boolean isRole = true;
	
	public void init(boolean isRole_){
		me = this;
		
		if (isRole_ == true) {
			id = MyData.gameData.getRoleSelectId();
			MyMainMenu.me.keyId = 3;
			// With roleNum 5 this gives 360 / 5 / 2 = 36, the same as the default degree; both
			// branches compute it the same way.
			degree = 360 / roleNum / 2;
		}else {
			id = MyData.gameData.getMountSelectId();
			MyMainMenu.me.keyId = 2;
			degree = 360 / roleNum / 2;

		}
		// The carousel rotation starts at minus the selected index times the step angle, e.g. id 2
		// gives sumG = -72, so the selected entry faces front.
		sumG = -id * degree;
		this.isRole = isRole_;
		loadParticle();
		
		roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");
		mainQuestFont = GRes.loadFont("medal.fnt");
		mainQuestFont.setMarkupEnabled(true);
		
		//背景遮罩
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		
		//左视图
		initroleLeftGroup(true,isRole_);
		//右视图
		initroleRightGroup(true,isRole_);
				
	}
	
	private void loadParticle() {
		particle_role1 = new GParticleSystem("UI_juese_B.p", "particle.pack", 1, 1);
		particle_role2 = new GParticleSystem("UI_juese_Z.p", "particle.pack", 1, 1);
		particle_role3 = new GParticleSystem("UI_juese_gongzhu.p", "particle.pack", 1, 1);
		particle_role4 = new GParticleSystem("UI_juese_YH.p", "particle.pack", 1, 1);
		
		particle_mount1 = new GParticleSystem("UI_mount_ball.p", "particle.pack", 1, 1);
		particle_mount2 = new GParticleSystem("UI_mount_lion.p", "particle.pack", 1, 1);
		particle_mount3 = new GParticleSystem("UI_mount_leopard.p", "particle.pack", 1, 1);

	
		
		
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
	private int rightNum = degree;
	private float rankUp = 0;
	private float rankDown = 0;
	private float yuNum = 0;
	private float moveX = 0;
	Array<Actor> rankArray = new Array<Actor>();

	int num1=5,num2=7,num3=40,num4=400,wNum=80;
	/**点击事件*/
	private boolean isClick = false;
	private float x_down = 0,x_up=0;
	private int skillNum = 0;
	/**
	 * Head scales for the five visible slots, largest in the centre slot and shrinking
	 * symmetrically towards both edges.
	 */
	float headSizes[] = {0.5f,0.75f,1f,0.75f,0.5f};

	// 读取当前角色的等级、进阶、碎片等数据（按字段 id 取值）
	private void roleLev(int roleID){
		// The switch reads the field id, not the roleID argument; callers pass id, so both agree,
		// but a different argument would be ignored.
		switch (id) {
		case 0:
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
		MyRole role = new MyRole(id, idLev, idAdvanceLev);
		idLevMax = role.getLevelMax();
		// A negative stored fragment count is clamped to 0 so the fragment display never shows a
		// negative value.
		if (numDebris < 0) {
			numDebris = 0;
		}
		if (idAdvanceLev >= 3) {
			numDebrisTotal = 100;
		}else {
			// The advance table holds two entries per advance level, so the fragment requirement
			// for level n sits at index n * 2; from advance level 3 upward the total is fixed at
			// 100 instead of being read from the table.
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
			// Mount 4 is always treated as not purchased and level 1, regardless of saved data.
			isBuy = false;
			idLev = 1;
			break;
		default:
			break;
		}
		// Mount name images are numbered from 104 upward by mount index, e.g. mount 2 uses "106";
		// mount 4 is then overridden to "107".
		idName3 = String.valueOf(mountID + 104);
		if (!isRole && mountID == 4) {
			idName3 = "107";
		}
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
		
		
		roleArray = new Array<MyImage>();
		for(int i=0;i < roleNum;i++){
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
			// Every role or mount image is created, but only the one matching the current id is
			// shown; swiping switches visibility instead of rebuilding.
			MyImage roleImage = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i, swith)), 200, 268, 0, true);
			roleImage.setPosition(140 - roleImage.getWidth() / 2 + roleDelta, 268 - roleImage.getHeight() / 2 + mountDetla);
			if(i == this.id){
				roleImage.setVisible(true);
			}else{
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);

			roleImage.addListener(new ActorGestureListener(){
				float delta;
				
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					
					super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					
						// The direction of the last pan decides the swipe: positive deltaX selects
						// to the right, negative to the left, and zero (a plain tap) changes
						// nothing.
						if(this.delta > 0){
							leftGroup.addAction(selectRoleRight(roleArray, id,swith));
						}else if(this.delta < 0){	
							leftGroup.addAction(selectRoleLeft(roleArray, id,swith));
						}
						super.touchUp(event, x, y, pointer, button);
					}
				@Override
				public void pan (InputEvent event, float x, float y, float deltaX, float deltaY) {
					// Only the most recent pan delta is kept, so the swipe direction reflects the
					// final movement before release.
					delta=deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}
			});
		}	

		//底座特效
		if (swith) {
			// Only for mounts does the base effect depend on the id: mount 1 uses the same height
			// as roles, all other mounts sit 10 units lower.
			particleBase = particle_roleBase.create(165, 254, leftGroup);
		}else {
			if (id==1) {
				particleBase = particle_roleBase.create(165, 254, leftGroup);
			}else {
				particleBase = particle_roleBase.create(165, 244, leftGroup);
			}
		}
		// Images are added after the base effect so they draw above it; the per-character effect
		// created next draws above the images.
		for(int i=0;i < roleArray.size;i++){
			leftGroup.addActor(roleArray.get(i));
		}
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
		// Mount 4 has no character effect, so particleSprite keeps whatever value it already had.
		case 4:
			if (swith) {
				particleSprite = particle_role4.create(140, 270, leftGroup);
			}
			break;
		default:
			break;
		}
		if (particleSprite != null) {
			particleSprite.setVisible(true);
		}
		
		//出战 
		MyImgButton button_acttack = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("081"), MyMainMenu.me.roleChoiceAtlas.findRegion("081"),255,335, "acttack", 0);
		MyImgButton button_noActtack = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("082"), MyMainMenu.me.roleChoiceAtlas.findRegion("082"),255,335, "acttack", 0);
		button_acttack.setVisible(false);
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
		button_acttack.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (swith) {
					MyData.gameData.setRoleSelectId(id);
				}else {
					MyData.gameData.setMountSelectId(id);
				}
				// Deploying sets the ride flag for roles as well as mounts.
				MyData.gameData.setTakeMount(true);
				initroleLeftGroup(false,swith);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				// Returning false lets the touch pass on, so this listener only plays the click
				// sound at touch down.
				return false;
			}
		});
		button_noActtack.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Dismounting only clears the ride flag; the selected mount id is kept.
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
		// The deploy button is hidden again here; the block below decides when to show it, and
		// when the entry is not yet selected the invisible attack actor plus the glow effect take
		// its place.
		button_acttack.setVisible(false);
		leftGroup.addActor(button_acttack);
		//出战光效
		Actor attack = new Actor();
		// This invisible actor covers the deploy button area and receives the tap when the glow
		// effect is shown instead of the button.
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
				// Mount 4 never gets a deploy control.
				if (id == 4 ) {
					
				}else {
					// When the selected mount is currently ridden, the dismount button is shown
					// instead of the deploy glow.
					if (MyData.gameData.isTakeMount() && id == MyData.gameData.getMountSelectId() ) {
						leftGroup.addActor(button_noActtack);
					}else {
						ui_juese_chuji.create(button_acttack.getX()+75, button_acttack.getY()+38,leftGroup);
						leftGroup.addActor(attack);	
					}
				}
			}
		}
		
		attack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so that touchUp is delivered to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				
				if (swith) {
					MyData.gameData.setRoleSelectId(id);
				}else {
					MyData.gameData.setMountSelectId(id);
					MyData.gameData.setTakeMount(true);
				}

				// The left view is rebuilt so the button state matches the new selection; on TV
				// the right view is refreshed as well because focus state depends on it.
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
}
