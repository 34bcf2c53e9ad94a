package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyPet;

public class MyMainMenu extends GScreen {

	private int[] petRadom1;
	private int[] petRadom2;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_choice;
	private GParticleSprite particleChoice;
	public static TextureAtlas publicAtlas;
	public static Color mengBanColor;
	public static TextureAtlas petRole;
	public static TextureAtlas buyItemAtlas;
	private GParticleSprite petbg;


	MyRoleChooseGroup roleChooseGroup;
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas petChoiceAtlas;

	
	private GGroupEx petInfoGroup;

	private GClipGroup petChoiceArea;

	private Group petChoice;

	private GGroupEx petEggGroup;

	private Group petChoiceBase;

	private MyImage petGo;
	
	private void showPetInfo(int id,boolean flag) {
		// On TV the focus position must be reset before this panel's actors exist.
		if (MyTvSwitch.isTV) {
			MyTvSwitch.screenPosition = 4;
			initPositionArr(MyTvSwitch.screenPosition);
		}
		final Group choice = new Group();
		MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(id).getName()+1), 166, 225,4);
		// A pet not yet owned is drawn as a black silhouette and gets a question mark in place of
		// the bonus rows and the select button.
		if (!flag) {
			petImg.setColor(0, 0, 0, 1);
		} 
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		// Scales the pet image down so it is at most 162 tall and never scales it up; a 324-tall
		// image gets 0.5.
		float scale = 162/petImg.getHeight();
		if (scale<1) {
			petImg.setScale(scale);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion("b"+MyData.petData.get(id).getName()), 172, 296, 4,true);
		if (flag) {
			int addPlace =0;
			if (MyData.petData.get(id).getCoinPercent()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getCoinPercent()+"", ".", -7, 6);
				MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()+coinPercentAdd.getWidth()-18, 175);
				choice.addActor(coinPercent);
				choice.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getScorePercent()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getScorePercent()+"", ".", -7, 6);
				// Each bonus row sits 25 below the last row shown, counted by addPlace, so rows
				// stack with no gaps whichever bonuses are zero. For example, the third row shown
				// lands at y 225.
				MyImage scorePercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(scorePercentAdd.getX()+scorePercentAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(scorePercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getMagnetTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getMagnetTime()+"", ".", -7, 6);
				MyImage magnetTimeAdd = new MyImage(petChoiceAtlas.findRegion("b"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(magnetTimeAdd.getX()+magnetTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(magnetTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getGoldFlyAdd()!=0) {
				// The number shown is getGoldFlyAdd()+1 followed by two zeros, so a value of 1
				// displays as "200" and 2 as "300".
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getGoldFlyAdd()+1+"00", ".", -7, 6);
				MyImage coinFlyAdd = new MyImage(petChoiceAtlas.findRegion("c"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(coinFlyAdd.getX()+coinFlyAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(coinFlyAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getPowerTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getPowerTime()+"", ".", -7, 6);
				MyImage powerTimeAdd = new MyImage(petChoiceAtlas.findRegion("g"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(powerTimeAdd.getX()+powerTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(powerTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getRushTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getRushTime()+"", ".", -7, 6);
				MyImage rushTimeAdd = new MyImage(petChoiceAtlas.findRegion("a"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(rushTimeAdd.getX()+rushTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(coinPercent);
				choice.addActor(rushTimeAdd);
				addPlace++;
			}
			if (MyData.petData.get(id).getEscalatorTime()!=0) {
				GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"),MyData.petData.get(id).getEscalatorTime()+"", ".", -7, 6);
				MyImage escalatorTimeAdd = new MyImage(petChoiceAtlas.findRegion("e"), 312, 175+addPlace*25, 0, true);
				coinPercent.setPosition(escalatorTimeAdd.getX()+escalatorTimeAdd.getWidth()-18, 175+addPlace*25);
				choice.addActor(escalatorTimeAdd);
				choice.addActor(coinPercent);
				addPlace++;
			}
			// Fewer rows leave the block shorter, so the group is lifted to stay centred. Two rows
			// shift it by 30 and three by 15; one row, or four or more, stays at 0.
			if (addPlace==2) {
				choice.setPosition(0, 30);
			}
			if (addPlace==3) {
				choice.setPosition(0, 15);
			}
			final MyImage imgChoice= new MyImage(buyItemAtlas.findRegion("r083"), 320, 272, 0, true);
			imgChoice.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
						int button) {
						imgChoice.setScale(0.99f);
						imgChoice.setColor(0.8f, 0.8f, 0.8f, 1);
						return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					imgChoice.setScale(1);
					imgChoice.setColor(1, 1, 1, 1);
					// The scale and colour reset above runs for every pointer; only pointer 0
					// changes the selection.
					if (event.getPointer() != 0) {
						return;
					}
					
					// Tapping the pet already taken clears the selection. Tapping any other pet,
					// or tapping while none is taken, selects it and shows the marker and
					// particle.
					if (MyData.gameData.isTakePet()) {
						if (MyData.gameData.getPetSelectId()==id) {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							particleChoice.setVisible(false);
							imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						}else {
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
					}else {
						MyData.gameData.setPetSelectId(id);
						MyData.gameData.setTakePet(true);
						particleChoice.setVisible(true);
						petGo.setVisible(true);
						imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
						
						GSound.playSound("u_selectok.ogg");
					}

					// move the "go" marker over the selected pet in the owned-pet row
					for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
						MyPet pet = MyData.petData.get(MyData.gameData.getPetHave().get(i));
						if (MyData.gameData.isTakePet()) {
							if (pet.getId()==MyData.gameData.getPetSelectId()) {
								petGo.setPosition(90+i*86, 361);
							}
						}
					}
					// The record is saved on every release of pointer 0, including a deselect.
					GRecord.writeRecord(0, MyData.gameData);
				}
				});
			// Sets the starting button face from saved state, so reopening the panel shows the
			// same face a tap would leave.
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == id) {
					imgChoice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				}else {
					imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
				}
			}else {
				imgChoice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			}
			petInfoGroup.addActor(imgChoice);
		}else {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			choice.addActor(wenhao);
		}
		for (int i = 0; i < MyData.petData.get(id).getStar(); i++) {
			// Stars are spaced 30 apart and centred on x 395 less half a star. Three stars start
			// at 350, so they sit at 350, 380 and 410.
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"), 395-MyData.petData.get(id).getStar()*15+i*30,146,0, true);
			choice.addActor(petStar);
		}
		petInfoGroup.addActor(choice);
		// particleChoice is replaced each time this runs, so the listener above always toggles the
		// particle of the latest panel built.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);
		petInfoGroup.addActor(petNameBig);
		if (MyData.petData.get(id).getLv()>0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)MyData.petData.get(id).getLv()), petNameBig.getX()+petNameBig.getWidth()/2, 283, 0, true);
			petInfoGroup.addActor(lvImage);
		}
		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId()==id) {
				particleChoice.setVisible(true);
			}else {
				particleChoice.setVisible(false);
			}
		}else {
			particleChoice.setVisible(false);
		}
	}
	
private void initBuypetSuccess(int petId) {
		
		final GShapeSprite gs= new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		
		Group buySuccessGroup = new Group();
		
		MyPet pet = MyData.petData.get(petId);
		
		buySuccessGroup.setScale(0.9f);
		
		// The dimming rectangle goes on the top layer before the group, so it is drawn beneath the
		// group.
		GStage.addToLayer(GLayer.top, gs);
		
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90,4,true);
		
		MyImage petImg = new MyImage(petRole.findRegion(pet.getName()+1), 424, 240,4,true);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		
		petbg = particle_petbj.create(424, 240,buySuccessGroup);
		
		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		
		
		petImg.setScale(1.5f);
		buySuccessGroup.setOrigin(424, 240);
		
		// The whole group overshoots into place, holds for two seconds, and then clears the top
		// layer. This removes both the dimming rectangle and the group itself.
		Action act1 = Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut);
		Action act2 = Actions.delay(2);
		Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.clearLayer(GLayer.top);
				return true;
			}
		});
		buySuccessGroup.addAction(Actions.sequence(act1,act2,act3));
		
		
		// Uses the smaller of the two ratios so the image fits within 150 by 180 without changing
		// its aspect ratio.
		float scaleW = 150/petImg.getWidth();
		float scaleH = 180/petImg.getHeight();
		
		float scale = scaleW>scaleH? scaleH:scaleW;
		
		// The shrink and the fades start after 1.3 seconds and take 1 second. They finish before
		// the layer is cleared at about 2.3 seconds.
		Action act4 = Actions.delay(1.3f);
		Action act5 = Actions.scaleTo(scale, scale, 1);
		Action act6 = Actions.sequence(act4, act5);
		petImg.addAction(act6);
		
		Action act7 = Actions.delay(1.3f);
		Action act8 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action act9 = Actions.sequence(act7, act8);
		petbg.addAction(act9);
		
		Action act10 = Actions.delay(1.3f);
		// Alpha ends at 0.01 rather than 0, and the actors are then removed by the layer clear.
		Action act11 = Actions.alpha(0.01f, 1);
		Action act12 = Actions.sequence(act10, act11);
		gs.addAction(act12);
		
		Action act13 = Actions.delay(1.3f);
		Action act14 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth()/2, 150);
		Action act15 = Actions.sequence(act13, act14);
		gongxi.addAction(act15);
		
		GStage.addToLayer(GLayer.top, buySuccessGroup);
		
		// Rebuilds the info panel with the new pet shown as owned.
		initPetInfo(pet.getName(),petId,true);
	}
	
	// picks the first pet from the egg's list that is not owned yet
	private int getPetId(int petEgg) {
		// Walks the egg's candidate array from index 0 and returns the first id not in the owned
		// list. Case 0 reads petRadom1 and case 1 reads petRadom2; any other egg value never
		// reassigns idResult, so the loop keeps testing 0. Nothing bounds i, so an egg whose every
		// candidate is owned throws ArrayIndexOutOfBoundsException.
		int idResult = 0;
		int i = 0;
		do
		{
			switch (petEgg) {
			case 0:
				idResult = petRadom1[i];
				break;
			case 1:
				idResult = petRadom2[i];
				break;
			}
			i++;
		}while (isHave(idResult));
		return idResult;
		
	}

	private boolean isHave(int idResult) {
		for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
			if (MyData.gameData.getPetHave().get(i)==idResult) {
				return true;
			}
		}
		return false;
	}

private void changePetAction() {
		
		// Slides every layer of the pet screen 848 to the left, one screen width, in 0.3 seconds.
		// The egg group comes in from the right, 848 to -848 away from petChoiceBase.
		Action act1 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		Action act2 = Actions.moveTo(-1696, 0, 0.3f,Interpolation.pow5In);
		Action act3 = Actions.moveTo(848, 0, 0.3f,Interpolation.pow5In);
		Action act4 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		
		Action act5 = Actions.moveTo(-848, 0, 0.3f,Interpolation.pow5In);
		
		petChoiceBase.addAction(act1);
		petChoice.addAction(act2);
		petChoiceArea.addAction(act5);
		petEggGroup.addAction(act3);
		petInfoGroup.addAction(act4);
	}
private void changeMountChoiceAction() {
	roleChooseGroup.exitRoleChoose();
}

}
