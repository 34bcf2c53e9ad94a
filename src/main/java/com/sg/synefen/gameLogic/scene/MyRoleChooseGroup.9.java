package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

public class MyRoleChooseGroup extends Group {
	public static MyRoleChooseGroup me;
	public static int roleScreenId = 0; // 0 武将选择 1武将碎片对话框
	
	private Group debrisGroup, leftGroup, rightGroup;
	private TextureAtlas roleSkillAtlas;

	private GParticleSystem ui_JinJie_JianTou_L,ui_JinJie_JianTou_R;
	
	private int id = 0, idAdvanceLev = 0;
	private String idName1 = "86";
	private int numDebris = 0, numDebrisTotal = 0;
	private float rankUp = 0,rankDown = 0,yuNum = 0,moveX = 0;

	Array<Actor> rankArray = new Array<Actor>();

	private void initRoleDebrisDetails() {
		//武将碎片
		roleScreenId = 1;
		final GShapeSprite mengbanSkill = new GShapeSprite();
		mengbanSkill.createRectangle(true, 0, 0, 848, 960);
		mengbanSkill.setColor(MyMainMenu.mengBanColor);
		mengbanSkill.setTouchable(Touchable.enabled);

		debrisGroup = new Group();

		MyImage skillDetailBG = new MyImage(roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		
		MyImgButton buttonCancel = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"),MyMainMenu.me.roleChoiceAtlas.findRegion("jj9"), 574,140,"no",0);
		MyImage img_center = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj17"), 424, 240, 4, true);
		MyImage img_word1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj16"), 424, 170, 4, true);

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

		// At advance level 3 or higher the bar is drawn full; below that it fills in proportion to
		// numDebris / numDebrisTotal, capped at full width, so e.g. 5 of 20 fills a quarter.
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
		// At level 3 or higher only the count is shown; below that it is shown as "count/total".
		if (idAdvanceLev >= 3) {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris, "/", 0, 4);
		} else {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris + "/"+ numDebrisTotal, "/", 0, 4);
		}
		
		number_finish.setPosition(img_debrisBarTotal.getX()	+ img_debrisBarTotal.getWidth() / 2,img_debrisBarTotal.getY() + img_debrisBarTotal.getHeight() / 2);

		debrisGroup.addActor(mengbanSkill);
		debrisGroup.addActor(skillDetailBG);
		debrisGroup.addActor(img_center);
		
			
		// One entry for each value in the drop list for this id; an id with no list gives null and
		// the loop below fails.
		final int[] debrisRank = MyData.dropRankID.get(id);
			
		final GClipGroup grou_rank = new GClipGroup();
		int totalNum = 0;
		
		rankArray.clear();
		for (int i = 0; i < debrisRank.length; i++) {
			MyImage buttonRank = null;
			// A locked entry uses the locked image but still gets a number and a touch target;
			// only open entries add to totalNum.
			if(MyData.gameData.getRankOpen()[debrisRank[i]] == 1){
				totalNum++;
				// Every fifth rank id uses the second image.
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
			
			buttonRank.setCanDrawOutside(true);
			buttonRank.setScale(0.8f);
			
			MyNumber rankNum = new MyNumber(
					MyMainMenu.me.roleChoiceAtlas.findRegion("jj14"), 603, 384,
					4, 0, debrisRank[i], 10, true);
			rankNum.setPosition(buttonRank.getX() + 28, buttonRank.getY() + 5);


			
			
			final int num = i;
			// Separate touch target sized 53x53 px; the image and number under it are made
			// non-touchable so this actor alone receives touches.
			final Actor touchActor = new Actor();
			touchActor.setBounds(buttonRank.getX(), buttonRank.getY(), 53,  53);
			
			// Every entry adds three actors, so all strip scrolling shifts the image, the number
			// and the touch target together, and rankArray.get(0) is always the first slot's
			// image.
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
					if(!MyTvSwitch.isTV){
						rankUp = x;
						// On touch devices, touchUp records rankDown and the next touchDown
						// compares its x with it, so an entry opens only when two touches land
						// within 10 px and not after a drag.
						if(Math.abs(rankDown - rankUp) < 10){
							if(MyData.gameData.getRankOpen()[debrisRank[num]] == 1){
								System.out.println("action_clear0");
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
								// Slide the panels out first, wait 0.3 s for the longest slide to
								// finish, then clear the top layer and open the chosen entry.
								debrisGroup.addAction(Actions.sequence(action_clear1,Actions.delay(0.3f), action_clear));
								System.out.println("debrisGroup 2");
							}
						}
					}
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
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
		
		// With more than four open entries, the whole strip is shifted left by 70 px for each
		// extra one; e.g. 6 open entries shift everything 140 px left.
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
		
		// On TV the cancel button is hidden and a back area in the lower right takes its place;
		// both still close the dialog.
		if (MyTvSwitch.isTV) {
			buttonCancel.setVisible(false);
			
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),525, 120,4);
			debrisGroup.addActor(backImage);
			
			Actor actor_back = new Actor();
			actor_back.setBounds(748, 0, 100, 60);
			debrisGroup.addActor(actor_back);

			exitButtonGroups(actor_back, debrisGroup, grou_rank);
		}
	
		exitButtonGroups(buttonCancel, debrisGroup, grou_rank);
		
		if(MyMainMenu.modelType == 1){
			// The arrows and step buttons appear only when modelType is 1, which is also the only
			// case where the rank strip is added to the stage.
			ui_JinJie_JianTou_L.create(275, 220, debrisGroup).setScale(0.5f, 0.5f);
			ui_JinJie_JianTou_R.create(588, 220, debrisGroup).setScale(0.5f, 0.5f);

			rankLeftOrRight(263, 210, 30, 27, debrisGroup, true, rankArray, debrisRank);
			rankLeftOrRight(572, 210, 30, 27, debrisGroup, false, rankArray, debrisRank);
		}
		
		// Both groups start one screen height below and slide up together over 0.2 s.
		debrisGroup.setPosition(0, -480);
		debrisGroup.addAction(Actions.moveBy(0, 480,0.2f));
		GStage.addToLayer(GLayer.top, debrisGroup);

		grou_rank.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Snap-back bounds for the strip: the first slot rests at x=296 and the strip may
				// scroll left by 70 px for each entry past the four that fit, so with 6 entries
				// minX is 296 - 2*70 = 156.
				float minX = 296 - (debrisRank.length - 4) * 70;
				if(rankArray.get(0).getX() < minX){
					for(int i = 0;i < rankArray.size;i++){
						rankArray.get(i).addAction(Actions.moveBy(minX - rankArray.get(0).getX(), 0,0.2f));
					}
				}else if(rankArray.get(0).getX() > 296){
					for(int i = 0;i < rankArray.size;i++){
						rankArray.get(i).addAction(Actions.moveBy(296 - rankArray.get(0).getX(), 0,0.2f));
					}
				}else{
					// Remainder of the scroll offset within one 70 px slot; for a first-slot x of
					// 250 this gives 46, which the reset action below then walks toward a slot
					// edge one pixel per frame.
					yuNum = (296 - rankArray.get(0).getX())%70;  
					
					// The direction comes from the last fling velocity, so a plain pan with no
					// fling leaves moveX at its old value or zero, and at zero no alignment runs.
					if(moveX < 0){
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta,Actor actor) {
								for(int i = 0;i < rankArray.size;i++){
									rankArray.get(i).moveBy(-1,0);
								}
								yuNum++;
								// The action ends once the counter reaches 70, after 70 - yuNum
								// one-pixel steps to the left.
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
								// The action ends once the counter reaches zero, after yuNum
								// one-pixel steps to the right.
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
				moveX = velocityX;
				super.fling(event, velocityX, velocityY, button);
			}
			
			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,float deltaY) {
				for(int i = 0;i < rankArray.size;i++){
					rankArray.get(i).moveBy(deltaX, 0);
				}
				super.pan(event, x, y, deltaX, deltaY);
			}
			
		});
		// Only the 275 px wide window is drawn, which is room for about four 70 px slots.
		grou_rank.setClipArea(290, 190, 275, 60);
		grou_rank.setPosition(0, -480);
		grou_rank.addAction(Actions.moveBy(0, 480,0.2f));
		
		if(MyMainMenu.modelType == 1){
			GStage.addToLayer(GLayer.top, grou_rank);
			if(MyTvSwitch.isTV){
				MyTvSwitch.screenPosition = 15;
				MyTvSwitch.position_arr.clear();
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
			if(MyTvSwitch.isTV){
				MyTvSwitch.isOnlyButton = true;
		         MyMainMenu.me.handImage.setVisible(false);
		         MyMainMenu.me.handMove();
			}
		}
	}

	public void changeDebrisGroup(){
		// On TV the cursor runs from x=325 to x=535, four slots 70 px apart; moving past either
		// end scrolls the strip one slot and shifts beginID to match.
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
		
		// beginID indexes position_arr, which holds one point per open entry, or a single point
		// when none are open.
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();  
         MyTvSwitch.yTV =  MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();   
         MyMainMenu.me.handMove();
	}

	private void rankLeftOrRight(int x,int y,int w,int h,Group group,final boolean bool,final Array<Actor> rankArray,final int[] debrisRank){
		Actor actor = new Actor();
		actor.setBounds(x, y, w, h);
		
		actor.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				// Index of the leftmost visible entry, from how far the first slot sits left of
				// x=296 in 70 px steps; e.g. a first-slot x of 156 gives index 2.
				int index = (int) (296 - rankArray.get(0).getX())/70;
				if(bool){
					if(index > 0){
						for(int i = 0;i < rankArray.size;i++){
							rankArray.get(i).moveBy(70, 0);
						}
					}
				}else{
					// Four entries are visible at once, so stepping right is allowed only while an
					// unseen entry lies past the fourth visible slot.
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
	
	private void changeBar(Group group,float num,int id){
		// Ids 1 and 4 are shown as whole numbers; other ids show the float text with its decimal
		// point.
		String str_Num = num+"";
		if(id == 1 || id == 4){
			str_Num = (int)num+"";
		}
		
		GNumSprite magnetTimeNum = new GNumSprite(
				MyMainMenu.publicAtlas.findRegion("027"), str_Num, ".", -7,
				4);
		// Rows are stacked 36 px apart, starting at y=140 plus 36 per id.
		magnetTimeNum.setPosition(752,id*36 + 140);
		group.addActor(magnetTimeNum);
	}
}
