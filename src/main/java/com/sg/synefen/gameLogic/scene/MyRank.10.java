package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import java.util.Comparator;

public class MyRank extends GScreen {
	
	public static GGroupEx group_UI;
	public static int score = 0;
	public static MyData.Task task;
	public static GParticleSystem particle_tread;
	public static MyRoleSprite role;
	public static GParticleSystem get1000;

	public static float curScorllSpeed;
	public static MyMap rankMap;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static float invincibleTime;
	public static float itemTime_magnet = 0;
	private static boolean isRushEatMagnet = false;

	public static GParticleSprite big;
	public static GParticleSprite bigS;
	private static GParticleSystem particle_bigS,particle_roleBigS;
	private static GParticleSystem particle_bigx15,particle_roleBigx15;
	private static GParticleSystem particle_bigx2,particle_roleBigx2; 
	public static float itemTime_big = 0;

	private static boolean isRushEatBig = false;

	private static int roleIdPlay;

	public static float itemTime_changeGold = 0;
	private static boolean isRushEatChangeGold = false;

	public static GParticleSprite shieldClear;
	public static GParticleSprite shield;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldx15,particle_shieldx2;
	public static GParticleSprite shieldS;
	private static GParticleSystem particle_shieldS;

	public static boolean item_isShield = false;

	public static GParticleSprite rush;
	private static GParticleSystem particle_rushx15,particle_rushx2;

	public static float itemTime_rush = 0;

	public static int questFinishNum;


	public static int showScoreNum = 0;
	private static GParticleSprite magnet;
	private static GParticleSprite magnetS;
	private static GParticleSystem particle_magnet;
	private static GParticleSystem particle_magnetS;
	public static float runOverX;
	
	private static void clearScreen(boolean canAbsorb,boolean isReBegin) {
		// Only in mode 1, on every fifth rank, are flag 15 objects in the UI group removed as
		// well; the test box spans 1696 by 480 from the origin.
		if (MyMainMenu.modelType == 1&&MyMainMenu.rankId%5==0) {
			for (int i = 0; i < group_UI.getChildren().size; i++) {
				Actor actor = (Actor) group_UI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1 = 0;
					float y1 = 0;
					float w1 = 1696;
					float h1 = 480;
					float x2 = ((MyPoolSprite) actor).getX()
							+ ((MyPoolSprite) actor).getArea(0);
					float y2 = actor.getY()
							+ ((MyPoolSprite) actor).getArea(1);
					float w2 = ((MyPoolSprite) actor).getArea(2);
					float h2 = ((MyPoolSprite) actor).getArea(3);
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						switch (((MyPoolSprite) actor).getFlag()) {
						case 15:

							((MyPoolSprite) actor).free();
							// free() takes the actor out of group_UI, so the index steps back to
							// avoid skipping the child that moves into this slot.
							i--;
							break;
						}
					}
				}
			}
		}
		// Ground-layer sprites of the map: objects inside the role's forward sweep box are
		// absorbed, trampled or knocked away, depending on their flag.
		SnapshotArray<Actor>sprites=rankMap.getGroup(1).getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite s=(MyPoolSprite) sprites.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Objects whose left edge is past 948 in screen space are left alone, so off-screen
			// objects never run the hit tests.
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			// The sweep box grows with scroll speed, e.g. at speed 5 it is 400 + 300 = 700 wide,
			// so fast scrolling still catches objects that would pass within a frame.
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480 ;
			if (!GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				continue;
			}
			switch (s.getFlag()) {
			case 2:
				// Flag 2 objects are only pulled toward the role when inside the fixed 400-wide
				// box and not already running an action, so one object never gets two track
				// actions.
				if (GTools.hit(x1, y1, 400, h1, x2, y2, w2, h2)&&canAbsorb
						&&s.getActions().size==0) {
					Action trackAction = MyTrackAction.absorb(role,
							1200, true);
					s.addAction(trackAction);
				}
				// On a restart the absorb actions are cleared instead, leaving nearby objects in
				// place.
				if (GTools.hit(x1, y1, 400, h1, x2, y2, w2, h2)&&isReBegin) {
					s.clearActions();
				}
				break;

			case 4:
				role.judgeTask(4);
				// falls through
			case 5:
			case 6:
			case 15:
				if(!MyData.gameData.isFluency()){
					particle_tread.create(s.getX() + rankMap.getX()+runOverX,
							s.getY()-s.getHeight()/2, group_move);
				}
				if(s.getFlag()==6&&MyMainMenu.modelType==1&&task.getType()==7){
					judgeTask(task);
				}
				if (s.getFlag()==6&&MyData.gameData.isInterceptMissile()) {
					// The intercept bonus is divided by the score multiplier factor, e.g. 1000 at
					// 25% gives 1000 / 1.25 = 800, presumably so the later multiplier brings it
					// back to the base amount.
					score+=(int)(MyData.gameData.getInterceptMissileNum()/(1+(float)(MyData.gameData.getScorePercent()+showScoreNum)/100));
					get1000.create(108,34,group_UI);
				}
				s.free();
				s.clear();
				// free() and clear() take the sprite out of this array, so i is stepped back to
				// keep the next element.
				i--;
				break;
			// Flag 3 falls into the 12/13 branch after the task check, so it is also knocked away
			// and scored instead of being trampled.
			case 3:
				role.judgeTask(4);
				// falls through
			case 12:
			case 13:
				flyThing(s,760);
				if (!MyData.gameData.isFluency()) {
					particle_tread.create(s.getX()
							+ rankMap.getX()+runOverX, s.getY()
							- s.getHeight()/2, group_move);
				}
				MyRoleSprite.addScoreNumber(s, -runOverX);
				s.free();
				s.clear();
				i--;
				break;
			}
		}
		
		// Background layer: flag 1 images in the sweep box get three tread bursts at a quarter,
		// half and three quarters of their height, then are removed.
		SnapshotArray<Actor>backs=rankMap.getGroup(0).getChildren();
		for (int i = 0; i < backs.size; i++) {
			MyPoolImage s=(MyPoolImage) backs.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1;
			float y1;
			float w1;
			float h1;
			switch(s.getFlag()){
			case 1:
				x1 = role.getX();
				y1 = 0;
				w1 = 400 + curScorllSpeed * 60;
				h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/4, group_move);
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/2, group_move);
						particle_tread.create(s.getX() + rankMap.getX()+runOverX,
								s.getY()+s.getArea(3)/4*3, group_move);
					}
					s.remove();
					i--;
				}
				break;
				
			}
		}
		
		// Bottom-layer images entering the 1100-wide box are moved into the background group.
		// addActor takes each one out of this group, hence i--.
		SnapshotArray<Actor>bottoms=rankMap.getGroup(2).getChildren();
		for (int i = 0; i < bottoms.size; i++) {
			MyPoolImage s=(MyPoolImage) bottoms.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(0).addActor(s);
				i--;
				
				// The background group is re-sorted by x after each move, so draw and scan order
				// still run left to right.
				GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
					@Override
					public int compare(Actor o1, Actor o2) {
						if(o1.getX()<o2.getX()){
							return -1;
						}else if(o1.getX()>o2.getX()){
							return 1;
						}else{
							return 0;
						}
					}
				});
			}
		}
	}

	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");
		// Remembers that the magnet was picked up during a rush.
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		itemTime_magnet = MyData.gameData.getMagnetTime();
		// Any effects from an earlier pickup are freed first, so a repeated pickup refreshes the
		// timer without stacking particles.
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		
		magnet = particle_magnet.create(
				role.getArea()[0] + role.getArea()[2] / 2,
				role.getArea()[1] + role.getArea()[3] / 2,
				group_particle1_Role);
		runRoleParticle();
		// The secondary effect is placed at the main effect's position, so magnet has to be
		// created first.
		magnetS = particle_magnetS.create(
				magnet.getX(),
				magnet.getY(),
				group_particle1_Role);
	}

	/**
	 * Runs each frame while the magnet timer is positive and the role is alive; otherwise the
	 * timer is held at zero.
	 */
	private void runItem_magnet() {
		if (itemTime_magnet <= 0||MyRoleSprite.getDead()) {
			itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor>fishs=rankMap.getGroup(1).getChildren();
		for (int i = 0; i < fishs.size; i++) {
			MyPoolSprite s=(MyPoolSprite) fishs.get(i);
			
			float x2 = s.getX() + rankMap.getX()
					+ s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			// The pull box starts 220 behind the role and is 540 wide; flags 9 and 11 use a wider
			// box of 720.
			float x1 = role.getX()-220;
			float y1 = 0;
			float w1 = 540;
			float h1 = 480;
			switch(s.getFlag()){
			case 9:
			case 11:
				w1=720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// Eatable flag 9/11 objects drop their current action and are pulled toward
					// the role at speed 900 instead.
					if (s.isCanEat()) {
						s.clearActions();
					}
					if(s.getActions().size==0){
						Action trackAction = MyTrackAction.absorb(role,900,true);
						s.addAction(trackAction);
					}
					
				}
				break;
			case 2:
			case 10:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
						&&s.getActions().size==0) {
					Action trackAction = MyTrackAction.absorb(role,900,true);
					s.addAction(trackAction);
				}
				break;
			}
		}
	}

	public static void eatItem_big(int id,boolean isRoleSkill) {
		questFinishNum++;
		if (itemTime_rush > 0) {
			isRushEatBig = true;
		}
		role.setColor(1, 1, 1, 1);
		// Id 0 takes the stored power duration; id 1 uses a fixed 100. Any other id keeps the
		// previous timer.
		if (id == 0) {
			itemTime_big = MyData.gameData.getPowerTime();
		} else if (id == 1) {
			itemTime_big = 100;
		}
		Action scale = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		role.addAction(scale);

		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Mounts 2 and 3 use the x2 size effects; all other cases use the x1.5 ones, matching the
		// 1.5 scale-up.
		if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
			if(isRoleSkill){
				big = particle_roleBigx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				big = particle_bigx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}else{
			if(isRoleSkill){
				big = particle_roleBigx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				big = particle_bigx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		// An active rush or shield effect is rebuilt at the larger size, so it keeps matching the
		// enlarged role.
		if (rush != null) {
			rush.free();
			if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
				rush = particle_rushx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				rush = particle_rushx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();
			if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
				shield = particle_shieldx2.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}else{
				shield = particle_shieldx15.create(
						role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] / 2,
						group_particle1_Role);
			}
		}
		runRoleParticle();
		if(isRoleSkill){
			// The secondary effect is positioned from big, which has always just been created in
			// both branches above.
			bigS = particle_roleBigS.create(
					big.getX(),
					big.getY(),
					group_particle1_Role);
		}else{
			bigS = particle_bigS.create(
					big.getX(),
					big.getY(),
					group_particle1_Role);
		}
		switch(roleIdPlay){
		case 0:
			if(Math.random()>0.5){
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			}else{
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 1:
			GSound.playSound("s12.ogg");
			soundFistPlay(5);
			break;
		case 2:
			if(Math.random()>0.5){
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			}else{
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}
	}

	/**
	 * The role shrinks back to scale 1 only once both invincibility and the big timer have run
	 * out.
	 */
	private void runItem_big() {
		if (invincibleTime > 0||itemTime_big > 0) {
			return;
		}
		role.setScale(1);
		if (big != null) {
			big.free();
			big = null;
		}
	}

	public static void eatItem_changeGold() {
		if (itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}

	private GParticleSystem particle_dianshiCJ;

	private boolean isChangeGold = false;

	private void runItem_changeGold() {
		// A permanent change-gold flag, from this screen or from game data, keeps the conversion
		// running after the timer ends.
		if (!isChangeGold&&
				!MyData.gameData.isChangeGold()&&
				(itemTime_changeGold <= 0||MyRoleSprite.getDead())) {
			itemTime_changeGold = 0;
			return;
		}
		SnapshotArray<Actor>fishs=rankMap.getGroup(1).getChildren();
		for (int i = 0; i < fishs.size; i++) {
			MyPoolSprite s=(MyPoolSprite) fishs.get(i);
			switch (s.getFlag()) {
			case 2:
				float x2 = s.getX() + rankMap.getX()
						+ s.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);

				float x1 = role.getX()-200;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (s != null) {
						// Coins below score 6 go up one step: anything not named gold1 becomes
						// gold1 worth 3, and gold1 becomes gold2 worth 6. The change flag stops a
						// coin from being upgraded twice.
						if (s.getScore() < 6&&!s.isChange()) {
							if(!s.getName().equals("gold1")){
								s.changeAnimation("mapObjects", "gold1");
								s.setScore(3);
								if(!MyData.gameData.isFluency()){
									particle_dianshiCJ.create(s.getX() + s.getWidth()/2,
											s.getY() + s.getHeight()/2,
											group_move);
								}
							}else{
								s.changeAnimation("mapObjects", "gold2");
								s.setScore(6);
								if(!MyData.gameData.isFluency()){
									particle_dianshiCJ.create(s.getX() + s.getWidth()/2,
											s.getY() + s.getHeight()/2,
											group_move);
								}
							}
						}
						s.setChange(true);
					}
				}
				break;
			}
		}
	}

	public static void eatItem_shield() {
		GSound.playSound("jelly.ogg");
		questFinishNum++;
		// Only a fresh shield on a living role creates the shield effect. A second pickup while
		// shielded just replays the secondary effect.
		if (!item_isShield && !MyRoleSprite.getDead()) {
			item_isShield = true;
			if (shield != null) {
				shield.free();
				shield = null;
			}
			if (shieldS != null) {
				shieldS.free();
				shieldS = null;
			}
			
			// The shield's size follows the role: one step larger while big, and one step larger
			// again with mounts 2 and 3.
			if (itemTime_big > 0) {
				if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
					shield = particle_shieldx2.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}else{
					shield = particle_shieldx15.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}
			}else{
				if(MyData.gameData.isTakeMount()&&(MyData.gameData.getMountSelectId()==2||MyData.gameData.getMountSelectId()==3)){
					shield = particle_shieldx15.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}else{
					shield = particle_shield.create(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2,
							group_particle1_Role);
				}
			}
			
			runRoleParticle();
			shieldS = particle_shieldS.create(
					shield.getX(),
					shield.getY(),
					group_particle1_Role);
		} else {
			if (shield != null) {
				shieldS = particle_shieldS.create(
						shield.getX(),
						shield.getY(),
						group_particle1_Role);
			}
		}
	}
	
	private GParticleSystem particle_shieldClear;

	private void runItem_shield() {
		// When the shield is gone but its effect is still live, the effect is freed and a break
		// effect and sound are played once.
		if (!item_isShield&&shield!=null) {
			shield.free();
			shield = null;
			
			if(shieldClear!=null){
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(
					role.getArea()[0] + role.getArea()[2] / 2,
					role.getArea()[1] + role.getArea()[3] / 2,
					group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}
	
}
