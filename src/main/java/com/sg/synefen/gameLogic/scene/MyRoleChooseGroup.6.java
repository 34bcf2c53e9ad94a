package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
import com.sg.synefen.gameLogic.MyRole;

public class MyRoleChooseGroup extends Group {

	private MyImage img_up;
	
	private int idLev=1;
	private int idAdvanceLev=0;//默认没有进阶
	private String idName1="86";
	private int numDebris=0;// 拥有碎片数量
	private int numDebrisTotal=0;//总碎片数量

	private boolean isBuy=true;
	public static MyRoleChooseGroup me;
	
	private Group leftGroup;
	private Group rightGroup;

	private GParticleSystem ui_anniu_jinjie;

	private boolean isRole = true;

	public void roleUpLev(int id){
		
		int goldNum = MyData.gameData.getGold();
		int diamondNumber = MyData.gameData.getDiamond();
		
		if(isRole){
			MyRole role = new MyRole(id, idLev, idAdvanceLev);
			//金币升级
			if(role.getUpCostType()==0){
				// Gold is checked, spent and recorded before the level rises. On a shortfall the
				// method returns with nothing changed beyond the sound and the gold prompt.
				if(goldNum-role.getUpCost()<0){
					
					GSound.playSound("u_buttom.ogg");
					MyMainMenu.me.initPrompt(0);
					return;
				}
				MyData.gameData.setGold(goldNum-role.getUpCost());
				MyMainMenu.saveMedalData(8, role.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				role.setLevelData(role.getLevel()+1);
				// Only role ids 0 to 4 have a stored level field. Any other id is levelled in the
				// MyRole object alone and is not kept in game data.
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
				// This is the same flow as the gold branch, but it spends diamonds and shows
				// prompt 1. The currency comes only from getUpCostType(). A type other than 0 or 1
				// charges nothing and skips the level change, yet still runs the shared refresh
				// below.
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
			// Mounts take no advance level. Ids 0 to 2 also update their own medal entries, and id
			// 3 only stores its level.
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
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GSound.playSound("u_level_up.ogg");
		// The activity counter rises by 5 per upgrade, so a value ending in 95 means this upgrade
		// carries it onto the next multiple of 100. For example, 195 grants one gift and then
		// becomes 200. The check must stay before the increment.
		if(MyData.gameData.getActiveValue()%100==95){
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
		if(MyTvSwitch.isTV){
			MyTvSwitch.isRoleUp=true;
		}
		// Both panels are rebuilt before the particles below are created, so the effects attach to
		// the groups that now show the new level.
		initroleLeftGroup(false,isRole);
		initroleRightGroup(false, isRole);
		MyMainMenu.roleUpLevSprite=MyMainMenu.particle_roleUpLev.create(165, 250,leftGroup);
		MyMainMenu.roleUpLevSprite1=MyMainMenu.particle_roleUpLev1.create(165, 250,leftGroup);
		MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(150, 117,leftGroup);
		if(img_up!=null){
			// Where the level marker effect goes under img_up depends on idLev modulo 5. A
			// remainder of 1 places it 147 above the image, and any other remainder places it 36
			// below.
			if(idLev%5==1){
				MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(img_up.getX()+55, img_up.getY()+147,rightGroup);
			}else {
				MyMainMenu.shengjiLvSprite=MyMainMenu.particle_shengjiLv.create(img_up.getX()+55, img_up.getY()-36,rightGroup);
			}
		}
		MyMainMenu.saveMedalData(13, 0);
		MyMainMenu.saveMedalData(15, 0);
		MyMainMenu.saveMedalData(17, 0);
		// The record is written a second time so the gift, activity and medal changes made after
		// the cost deduction are saved too.
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	
	/**
	 * This builds the fragment bar and advance button into rightGroup. It reads the current
	 * idName1, idAdvanceLev, numDebris, numDebrisTotal and isBuy, so set those first.
	 */
	private void initRoleAdvance(MyImage backGroundImage){
		MyImage img_debris=new MyImage(MyMainMenu.publicAtlas.findRegion(idName1),backGroundImage.getX()+30,backGroundImage.getY()+327,0);
		MyImage img_debrisBar=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("83"),backGroundImage.getX()+91,backGroundImage.getY()+350,0);
		
		MyImage img_debrisBarTotal=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("84"),backGroundImage.getX()+90,backGroundImage.getY()+349,0);
		
		MyImgButton button_debris=new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("82"),MyMainMenu.me.roleChoiceAtlas.findRegion("82"),backGroundImage.getX()+204,backGroundImage.getY()+348,"debrisButton",0);
		
		if(idAdvanceLev>=3){
            img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY()- img_debrisBar.getHeight(),img_debrisBar.getWidth(),img_debrisBar.getHeight());
		}else
			img_debrisBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.me.roleChoiceAtlas.findRegion("83").getRegionY()- img_debrisBar.getHeight(),Math.min(numDebris*img_debrisBar.getWidth()/numDebrisTotal, img_debrisBar.getWidth()),img_debrisBar.getHeight());
		GNumSprite number_finish=new GNumSprite(MyMainMenu.me.roleChoiceAtlas.findRegion("85"),numDebris+"/"+numDebrisTotal,"/", 0, 4);
		number_finish.setPosition(img_debrisBarTotal.getX()+img_debrisBarTotal.getWidth()/2, img_debrisBarTotal.getY()+img_debrisBarTotal.getHeight()/2);
		
		MyImgButton button_advance=new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("81"),MyMainMenu.me.roleChoiceAtlas.findRegion("81"),backGroundImage.getX()+227,backGroundImage.getY()+330,"evolveButton",0);
		// The glow is centred on the advance button and is shown or hidden together with it.
		GParticleSprite particle_jinjie=ui_anniu_jinjie.create(button_advance.getX()+button_advance.getWidth()/2, button_advance.getY()+button_advance.getHeight()/2);
		MyImage ImgMAx=new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),img_debrisBar.getX()+img_debrisBar.getWidth()/2, img_debrisBar.getY()+img_debrisBar.getHeight()/2,4);
		ImgMAx.setVisible(false);
		// Nothing of the fragment or advance controls shows for an item that is not bought. The
		// "max" image stays hidden as well unless the advance check below shows it.
		if(!isBuy){
			img_debris.setVisible(false);
			button_debris.setVisible(false);
			img_debrisBar.setVisible(false);
			img_debrisBarTotal.setVisible(false);
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
		}
		// From advance level 3 on, the count and advance button give way to the "max" image. The
		// fragment icon and its button stay visible.
		if(idAdvanceLev>=3){
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
			ImgMAx.setVisible(true);
		}
		
				
				rightGroup.addActor(img_debris);
				// The full bar is added before the clipped fill so the fill draws on top of it.
				rightGroup.addActor(img_debrisBarTotal);
				rightGroup.addActor(img_debrisBar);
				rightGroup.addActor(number_finish);
				rightGroup.addActor(ImgMAx);
				rightGroup.addActor(button_debris);
				rightGroup.addActor(button_advance);
				rightGroup.addActor(particle_jinjie);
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


}
