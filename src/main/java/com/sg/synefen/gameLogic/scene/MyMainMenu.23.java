package com.sg.synefen.gameLogic.scene;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.sg.synefen.core.action.exAction.GSimpleAction.simpleAction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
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
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPet;
import com.sg.synefen.gameLogic.MyPetSprite;
import java.util.ArrayList;

public class MyMainMenu extends GScreen {

	public static Color mengBanColor;
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas petChoiceAtlas;
	
	private Actor map;
	private GGroupEx set;
	private MyImage petGo;

	private MyNumber goldNum;
	private MyNumber diamondNum;
	public int goldNumber;
	private int diamondNumber;
	private int [] petRadom1;
	private int [] petRadom2;
	private boolean isFromPet;
	private boolean addPetBuy1;
	private boolean addPetBuy2;
	private MyImage egg;
	private GParticleSprite chonghwudan;

	private GGroupEx petInfoGroup;
	private GGroupEx petEggGroup;

	private GClipGroup petChoiceArea;
	private Group petChoiceBase,petChoice;
	private boolean isPetChoiceDragged;
	private float petChoiceX;
	private float petChoiceOX;
	private float petChoiceGroupX;
	private MyImage petBaseChoice;
	private GParticleSystem particle_UI_chongwudan;
	
	public int keyId;
	int x;
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas;
	
	private void initPetChoice(boolean isFrom) {
	
		keyId=4;
		isFromPet=false;
		GGroupEx group = new GGroupEx();

		GShapeSprite shape=new GShapeSprite();
		// This full-screen 848x480 rectangle dims whatever lies beneath the pet panel.
		shape.createRectangle(true, 0,0,848,480);
		shape.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, shape);
		
		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice=new Group();
		petInfoGroup = new GGroupEx();

		MyImage base = new MyImage(petChoiceAtlas.findRegion("001"), 9 , 65,
				0);

		MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"), 68,
				81, 0);
		MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"), 42 , 135,
				0);
		MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"), 42, 336,
				0);
		MyImage choiceLeft = new MyImage(roleChoiceAtlas.findRegion("070"), 38,
				373, 0);

		Action act71 = moveBy(-4, 0, 1);
		Action act72 = moveBy(4, 0, 0.1f);

		// The arrows drift 4 px outward over 1 s, snap back in 0.1 s, and repeat forever.
		choiceLeft.addAction(repeat(-1, sequence(act71, act72)));
		MyImage choiceRight = new MyImage(roleChoiceAtlas.findRegion("069"),
				481, 373, 0);

		Action act73 = moveBy(4, 0, 1);
		Action act74 = moveBy(-4, 0, 0.1f);

		choiceRight.addAction(repeat(-1, sequence(act73, act74)));
		petChoiceBase.addActor(base);
		petChoiceBase.addActor(petTitle);
		petChoiceBase.addActor(base1);
		petChoiceBase.addActor(base2);
		petChoiceBase.addActor(choiceLeft);
		petChoiceBase.addActor(choiceRight);

		if(MyTvSwitch.isTV){
			Actor jiantouL=new Actor();
			jiantouL.setBounds(492, 350, 50, 100);
			petChoiceBase.addActor(jiantouL);
			Actor jiantouR=new Actor();
			jiantouR.setBounds(14, 350, 50, 100);
			petChoiceBase.addActor(jiantouR);
			
			jiantouR.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button){
					// This actor sits at x 14. Each tap pages the strip left by 430 px, five slots
					// of 86. Near the end it moves straight to -9632 so it never overshoots.
					if(petChoice.getX()>-9212){
						petChoice.addAction(moveBy(-430, 0));
					}else{
						petChoice.addAction(moveTo(-9632, 0));
					}
				
			}
			});
			
			jiantouL.addListener(new InputListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					
					return true;
				}
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button){
						// Paging right by 430 stops at 0.
						if(petChoice.getX()>-430){
							petChoice.addAction(moveTo(0, 0));
						}else{
							petChoice.addAction(moveBy(430, 0));
						}
						
				}	
			});
		}
		

		MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"), 536,
				131, 0);
		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158, 0);
		MyImgButton buyPet1 = new MyImgButton(
				buyItemAtlas.findRegion("p009"),
				buyItemAtlas.findRegion("p009"), 550, 387, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(
				buyItemAtlas.findRegion("p010"),
				buyItemAtlas.findRegion("p010"), 677, 387, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(
				publicAtlas.findRegion("xunbao"), 
				publicAtlas.findRegion("xunbao"), 
				680, 100,  "xunbao", 0);

		petEggGroup.addActor(eggBase);
		
			float eggX = egg.getX();
			float eggY = egg.getY();
			float eggW = egg.getWidth();
			float eggH = egg.getHeight();
			chonghwudan = particle_UI_chongwudan.create(eggX + eggW / 2,
					eggY + eggH / 2, petEggGroup);
		
		
		petEggGroup.addActor(egg);
		
		
		isPetFull();
		// Each buy button is added only while its addPetBuy flag is false, as set by isPetFull.
		if(!addPetBuy1){
		petEggGroup.addActor(buyPet1);}
		if(!addPetBuy2){
		petEggGroup.addActor(buyPet2);}
		petEggGroup.addActor(xunbao);
		
		final ArrayList<Integer> petHave = MyData.gameData.getPetHave();

		//吧拥有的宠物顺着品质和等级从大到小排序
		for (int i = 0; i < petHave.size(); i++) {					
			for (int j = 0; j < petHave.size()-1; j++) {

				//得到宠物评分
				int data1 = MyData.petData.get(petHave.get(i)).getStar()*10+MyData.petData.get(petHave.get(i)).getLv();
				int data2 = MyData.petData.get(petHave.get(j)).getStar()*10+MyData.petData.get(petHave.get(j)).getLv();					
				// For each i, every j whose score is lower than i's swaps places with i. This
				// leaves the list in descending score order.
				if(data1 > data2)
				{
				// 交换两个数据
					int temp1 = petHave.get(i);
					int temp2 = petHave.get(j);

					petHave.set(j, temp1);
					petHave.set(i, temp2);
				}
			}			
		}
		//得到未拥有的宠物
		ArrayList<Integer> petNotHave =  new ArrayList<Integer>();
		// Unowned pets are collected by walking petData from the end. Their order is then fixed by
		// the sort below.
		for (int i = MyData.petData.size()-1; i >=0 ; i--) {
			if(petHave.indexOf(MyData.petData.get(i).getId())==-1){
				petNotHave.add(MyData.petData.get(i).getId());	
			}
		}
		//吧未拥有的宠物顺着品质和等级从大到小排序
		for (int i = 0; i < petNotHave.size(); i++) {					
			for (int j = 0; j <petNotHave.size()-1; j++) {

				//得到宠物评分
				int data1 = MyData.petData.get(petNotHave.get(i)).getStar()*10+MyData.petData.get(petNotHave.get(i)).getLv();
				int data2 = MyData.petData.get(petNotHave.get(j)).getStar()*10+MyData.petData.get(petNotHave.get(j)).getLv();					
				if(data1 > data2)
				{
				// 交换两个数据
					int temp1 = petNotHave.get(i);
					int temp2 = petNotHave.get(j);

					petNotHave.set(j, temp1);
					petNotHave.set(i, temp2);
				}	
			}
		}
		
		// Owned pets come first, then unowned ones. Every per-slot loop below uses the same index
		// i, so slot i sits at x offset i*86.
		ArrayList<Integer> petList= new ArrayList<Integer>();
		
		for (int i = 0; i < petHave.size(); i++) {		
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {		
			petList.add(petNotHave.get(i));
		}
		
		for (int i = 0; i < petList.size(); i++) {
			final MyPet pet = MyData.petData.get(petList.get(i));
			MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"
					+ pet.getStar()), 63 + i * 86, 341, 0,true);
			petChoice.addActor(petBase);
		}

		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite petSprite = new MyPetSprite(MyData.petData
					.get(petList.get(i)).getName(), "move", (byte) 2,false);
			petSprite.setPosition(108 + i * 86, 420);
			petSprite.setName("pet" + i);
			if(petSprite.getHeight()>55){
				// Sprites taller than 55 px are scaled down to 57 px high, so a 114 px sprite gets
				// scale 0.5.
				float size=57/ petSprite.getHeight();
				petSprite.setScale(size);
			}
			petChoice.addActor(petSprite);
			if(petHave.indexOf(MyData.petData.get(petList.get(i)).getId())==-1)
			{
				// Unowned pets are drawn as black silhouettes.
				petSprite.setColor(0, 0, 0, 1);
			}
		}

		
		 petBaseChoice = new MyImage(petChoiceAtlas
				.findRegion("024"), 58, 338, 0,true);
		 petGo = new MyImage(roleChoiceAtlas
				.findRegion("066"), 400, 200, 0,true);

		 petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// The highlight starts on slot 0 only when the player owns at least one pet.
		if (MyData.gameData.getPetHave().size() != 0) {
			petBaseChoice
					.setPosition(58, 338);
			petBaseChoice.setName("pet0");
			petBaseChoice.setVisible(true);
		}
		for (int i = 0; i < petList.size(); i++) {
			final MyPet pet = MyData.petData.get(petList.get(i));
			// When a pet is being taken, the highlight and the go marker move to its slot instead.
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice
							.setPosition(58 + i * 86,
									338);

					petGo.setPosition(90 + i * 86, 361);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}

			}

			MyImage petName = new MyImage(petChoiceAtlas.findRegion("m"
					+ pet.getName()), 101 + i * 86, 354, 4,true);

			petChoice.addActor(petName);
			if (pet.getStar() == 1) {
				MyImage petStar = new MyImage(petChoiceAtlas
						.findRegion("006"), 94 + i * 86, 421, 0,true);
				petChoice.addActor(petStar);
			} else if (pet.getStar() == 2) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 84 + j * 23 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 3) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 78 + j * 18 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 4) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 73 + j * 16 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			} else if (pet.getStar() == 5) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(petChoiceAtlas
							.findRegion("006"), 70 + j * 13 + i * 86, 421, 0,true);
					petChoice.addActor(petStar);
				}
			}
			if (pet.getLv() > 0 ) {//宠物等级大于0的显示
				MyImage lvImage = new MyImage(petChoiceAtlas
						.findRegion("chongwuS" + (int) pet.getLv()), 64 + i
						* 86, 403, 0,true);
				petChoice.addActor(lvImage);
			}
		}

		petChoice.addActor(petGo);

		// These empty hit areas are added last, so they lie on top of the slot images and receive
		// the taps. Their "pet"+i names are what the group listener matches.
		for (int i = 0; i < petList.size(); i++) {	
			final Actor gs = new Actor();
			gs.setBounds(62 + i * 86, 341, 80, 96);
			gs.setName("pet" + i);  
			petChoice.addActor(gs);
		}
		
		showPetInfo(MyData.gameData.getPetSelectId(),
				petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);


		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// Child 0 is petChoice, the only actor added to this group.
				Group group = (Group) ((GClipGroup) this).getChildren().get(0);
				for (int i = 0; i < group.getChildren().size; i++) {
					Actor actor = (Actor) group.getChildren().get(i);
					// Each frame, children more than their own width or height outside the window
					// at x 60..487, y 338..446 are hidden. Their visibility is recomputed on every
					// draw.
					if ((actor.getX() + group.getX()) < 60 - actor.getWidth()
							|| (actor.getX() + group.getX()) > 487 + actor.getWidth()|| (actor.getY() + group.getY()) < 338 - actor.getHeight() || (actor.getY() + group.getY()) > 446 + actor.getHeight() ) {
						actor.setVisible(false);
					} else{
						actor.setVisible(true);
					}
				}
			}
		};

		petChoiceArea.addActor(petChoice);
		petChoiceArea.setClipArea(60, 338, 427, 108);
		petChoiceArea.setTransform(false);
		if(MyData.gameData.isTakePet()){
			// The strip is shifted so the selected pet's slot sits at the left edge, 86 px per
			// slot, but never past -86*18 (-1548). If the selected id is not in petList, indexOf
			// gives -1 and the strip starts at +86.
			petChoice.setPosition(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0);	
		}
		petChoice.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The strip counts as dragged only after it has moved more than 10 px from where
				// the press began, so small jitters still count as taps.
				if (petChoice.getX() - petChoiceGroupX > 10
						|| petChoice.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isPetChoiceDragged) {
					int move;
					if (petChoice.getX() >= 0) {
						move=0;
					} else if(petChoice.getX() < 0&&petChoice.getX() > -9632){

						// The projected landing point is clamped to the strip's range [-9632, 0].
						// Either end is reached with moveTo rather than the snapped moveBy.
						if (petChoice.getX() - petChoiceOX * 20 >= 0) {
							move=0;
						} else if (petChoice.getX() - petChoiceOX * 20 <= -9632) {
							move=-9632;
						} else {
							// The fling distance is the last drag step times 20. A final step of
							// 15 px to the left gives petChoiceOX 15 and move -300.
							move=-1 * (int) (petChoiceOX * 20);
						}
					}else{
						move=-9632;
					}
					
					Action act;
					if(move!=0&&move!=-9632){
					// This snaps the fling to whole 86 px slots. Integer division truncates toward
					// zero, so move -300 becomes -258. With getX() at -100, getX() % 86 is -14, so
					// the strip moves by -244 and stops at -344, exactly four slots.
					act = moveBy(move / 86 * 86 - petChoice.getX()
							% 86, 0, 0.5f, Interpolation.pow5Out);
					}else{
						act = moveTo(move, 0,
								0.5f, Interpolation.pow5Out);
					}
					petChoice.addAction(act);
					petChoiceOX = 0;
				}
			}
		});

		group.addActor(petChoiceBase);
		group.addActor(petChoiceArea);
		group.addActor(petEggGroup);
		group.addActor(petInfoGroup);
				
				
		GStage.addToLayer(GLayer.map, group);
	
		// When this screen is opened from another, each part starts 848 px off screen, the width
		// of the dimming rectangle, and slides in over 0.3 s.
		if (isFrom) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			Action act1 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			// This uses the same target as the non-animated placement above, so the slide-in ends
			// where a direct open would have placed the strip.
			Action act2 = moveTo(Math.max(-86*18, -petList.indexOf(MyData.gameData.getPetSelectId())*86), 0, 0.3f,
					Interpolation.pow5Out);
			Action act3 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action act4 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action act5 = moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(act1);
			petChoice.addAction(act2);
			petEggGroup.addAction(act3);
			petInfoGroup.addAction(act4);
			petChoiceArea.addAction(act5);
		}		

		group.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only buttons and pet slots claim the touch. Returning false for anything else
				// means this listener gets no touchUp for it.
				Actor actor = event.getTarget();
				boolean temp=true;
				if(actor instanceof MyImgButton)
					return temp;
				else if(actor.getName()!=null){
					for (int i = 0; i < petList.size(); i++) {	
					if(actor.getName().equals(("pet"+i)))					
					return temp;}}
				return false;
				
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer triggers selection or purchase.
				if(event.getPointer()==0){
				final Actor actor = event.getTarget();
				
				if (!isPetChoiceDragged) {
					for (int i = 0; i < petList.size(); i++) {				
					if(actor.getName().equals(("pet"+i))){
						// A tap on a slot only partly inside the window (x 60..490) is ignored, so
						// hidden neighbours can't be picked.
						if(actor.getX()+actor.getWidth()+petChoice.getX()>490||actor.getX()+petChoice.getX()<60)
							return;
						 GSound.playSound("u_buttom.ogg");
							 
						if(!MyData.gameData.isTakePet()) {
							petBaseChoice.setPosition(58+i*86, 338);
							petBaseChoice.setName("pet" + i);
							petBaseChoice.setVisible(true);
							petInfoGroup.clear();
							showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);	
						}else if(MyData.gameData.isTakePet()) {
							// Tapping the slot already highlighted does not reload the info panel.
							if(!petBaseChoice.getName().equals(actor.getName())) {
								petBaseChoice.setPosition(58 + i * 86, 338);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);
								petInfoGroup.clear();
								showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
							}
						}
						}
					}
					if(actor.getName().equals(("buyPet1"))||actor.getName().equals(("buyPet2"))){
 
								GSound.playSound("u_getpet.ogg");
								
								int money = 0;
								int cost = 0;
								if(actor.getName().equals(("buyPet1"))) {
									money = MyData.gameData.getGold();
									cost = 3000;
									
								} else if(actor.getName().equals(("buyPet2"))){
									money = MyData.gameData.getDiamond();
									cost = 50;
								}
								// An egg costs 3000 gold or 50 diamonds. The balance is checked
								// here, but it is only charged inside the shake sequence below.
								if(money>=cost){
						//蛋震动
									Action act1 = rotateTo(-10, 0.1f);
									Action act2 = rotateTo(10, 0.1f);
									Action act1_ = rotateTo(-10, 0.1f);
									Action act2_ = rotateTo(10, 0.1f);
									Action act1__ = rotateTo(-10, 0.1f);
									Action act2__ = rotateTo(10, 0.1f);
									Action act3 = rotateTo(0, 0.1f);
									// This action runs between the third tilt left and the final
									// tilts, so the charge and the reward land mid-shake.
									Action act2_1 = simpleAction(new GActInterface() {		
										@Override
										public boolean run(float delta, Actor target) {
											GSound.playSound("gongxinin.ogg");
											int id=0;
											 if(actor.getName().equals(("buyPet1"))) {
												// This subtracts from the goldNumber field, not from
												// a fresh read of gameData, and then writes the
												// result back.
												goldNumber-=3000;
												goldNum.setNum(goldNumber);								
												MyData.gameData.setGold(goldNumber);
												MyMainMenu.saveMedalData(8 , 3000);
												int k=getPetId(1);
												int m=petRadom2[petRadom2.length-1];
												id =k;
												// The buy button is removed once the rolled id
												// equals the last entry of the matching petRadom
												// array.
												if(k ==m){
													buyPet1.clear();
													buyPet1.remove();
													petEggGroup.removeActor(buyPet1);
												}
												
											} else if(actor.getName().equals(("buyPet2"))){
												diamondNumber-=50;
												diamondNum.setNum(diamondNumber);
												MyData.gameData.setDiamond(diamondNumber);	
												int k=getPetId(0);
												int m=petRadom1[petRadom1.length-1];
												id =k;
												if(k ==m){
													buyPet2.clear();
													buyPet2.remove();
													petEggGroup.removeActor(buyPet2);
												}
												
											}
											 
											  petHave.add(id);
											  // The id is removed as an Integer object. The int
											  // overload would treat it as a list index.
											  petNotHave.remove((Integer)id);
											  MyData.gameData.setPetHaveSize(petHave.size());
											  initBuypetSuccess(id);
											  saveMedalData(25, 0);
											  // The record is written after the pet lists and
											  // medal data change, so the purchase is saved in the
											  // same step.
											  GRecord.writeRecord(0,MyData.gameData);
											  return true;
										}
									});
									SequenceAction act2_2=sequence(act1,act2,act1_,act2_,act1__,act2_1,act2__,act3);
									// The pivot sits 40 px above the egg's centre, so the shake
									// rocks the egg about that point.
									egg.setOrigin(egg.getWidth()/2, egg.getHeight()/2+40);
									egg.addAction(act2_2);	
								}else{
									GSound.playSound("u_buttom.ogg");
									if(actor.getName().equals(("buyPet1"))){
									initPrompt(0);
									}else{
									initPrompt(1);
									}
								}											
					}
					if(actor.getName().equals(("xunbao"))){
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						// The map layer is cleared only after 0.3 s, so the screen stays up during
						// that time before the lucky draw opens.
						Action act1=delay(0.3f);
						Action act2=simpleAction(new GActInterface() {
							
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								initLuckDraw();
								return true;
							}
						});
						SequenceAction act=sequence(act1, act2);
						 petChoice.addAction(act);
						 				
					}
					
				} else {
					// The petChoice listener handles touchUp before this one, because events
					// bubble from the strip up to its parent group. It has already used the flag
					// by the time it is cleared here.
					isPetChoiceDragged = false;
				}
				}
			}
		});
	}
				
	

	
}
