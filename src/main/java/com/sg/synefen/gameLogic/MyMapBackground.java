/*
 * Builds the scrolling background for a background id from MyData.bgData. loadData must run first:
 * it loads a group of atlases picked by MyRank.tempBgIndex plus the sky atlas. init then selects
 * the atlas for the id and creates each element as image, animation or particle layers. Image and
 * sprite copies each loop a rightward move and a snap back. freeMapbg returns pooled children,
 * frees particles, detaches this group and unloads the animation pack and atlases. free only
 * clears children and unloads the pack.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 游戏背景管理类
 * 
 */
public class MyMapBackground extends GGroupEx {
	private static final byte BG_IMAGE = 0;  //背景图片;
	private static final byte BG_ANIMATION = 1;  //背景动画;
	private static final byte BG_PARTICLE = 2;  //背景粒子效果;
	private int id;
	private GEffectGroup particleGroup;
	private TextureAtlas bgAtlas,bgAtlas1,bgAtlas2,bgAtlas3,bgAtlas4,bgAtlas5,bgAtlas6,bgAtlas7,bgAtlas8,bgAtlas9,bgAtlasSky;
	private String bgAnimationPack;
	

	public void loadData() {
		// Indices come in groups of three, and each group loads its three atlases together.
		switch (MyRank.tempBgIndex) {
		case 0:
		case 1:
		case 2:
			bgAtlas1 = GAssetsManager.getTextureAtlas("bg1.pack");
			bgAtlas2 = GAssetsManager.getTextureAtlas("bg2.pack");
			bgAtlas3 = GAssetsManager.getTextureAtlas("bg3.pack");
			break;
		case 3:
		case 4:
		case 5:
			bgAtlas4 = GAssetsManager.getTextureAtlas("bg4.pack");
			bgAtlas5 = GAssetsManager.getTextureAtlas("bg5.pack");
			bgAtlas6 = GAssetsManager.getTextureAtlas("bg6.pack");
			break;
		case 7:
		case 8:
		case 9:
			bgAtlas7 = GAssetsManager.getTextureAtlas("bg7.pack");
			bgAtlas8 = GAssetsManager.getTextureAtlas("bg9.pack");
			bgAtlas9 = GAssetsManager.getTextureAtlas("bg8.pack");
			break;
		}
		bgAtlasSky = GAssetsManager.getTextureAtlas("bgsky.pack");
	}
	
	/**
	 * 初始化游戏背景
	 * 
	 * @param bgID
	 */
	public void init(int bgID) {
		id = bgID;
		MyData.BGData bg = MyData.bgData.get(bgID);
		particleGroup = new GEffectGroup();
			
		// The id picks one of the atlases loaded by loadData; id 6 uses the sky atlas.
		switch (id) {
		case 0:
			bgAtlas=bgAtlas1;
			break;
		case 1:
			bgAtlas=bgAtlas2;
			break;
		case 2:
			bgAtlas=bgAtlas3;
			break;
		case 3:
			bgAtlas=bgAtlas4;
			break;
		case 4:
			bgAtlas=bgAtlas5;
			break;
		case 5:
			bgAtlas=bgAtlas6;
			break;
		case 6:
			bgAtlas=bgAtlasSky;
			break;
		case 7:
			bgAtlas=bgAtlas7;
			break;
		case 8:
			bgAtlas=bgAtlas8;
			break;
		case 9:
			bgAtlas=bgAtlas9;
			break;
		}
		
		// Each element gets loopNum copies spaced loopLength apart to the left of x.
		for (int i = 0; i < bg.bgElement.length; i++) {
			int type = bg.bgElement[i].type;
			int loopLength = bg.bgElement[i].loopLength;
			int loopNum = bg.bgElement[i].loopNum;
			float loopTime = bg.bgElement[i].loopTime;
			float x = bg.bgElement[i].x;
			float y = bg.bgElement[i].y;
			String imageName = bg.bgElement[i].imageName;

			switch (type) {
				case BG_IMAGE:
					for (int j = 0; j < loopNum; j++) {
						TextureAtlas.AtlasRegion aRegion = bgAtlas.findRegion(imageName);
						// Example: x 0, loopLength 480, loopNum 2 places copies at 0 and -480.
						// Each moves right by 480 over loopTime and then jumps back, so together
						// they scroll without a gap.
						MyPoolImage img = MyPoolImage.getInstance(aRegion, x - j * loopLength, y, 0, null, 0);
						Action action = getLoopAction(x - j * loopLength + loopLength, x - j * loopLength, y,
								loopTime);
						img.addAction(action);
						addActor(img);
					}
					break;
				case BG_ANIMATION:
					bgAnimationPack = bg.animationPack;
					// The pack is loaded before sprites are built from it, and its name is kept
					// for unloading in free and freeMapbg.
					GAnimationManager.load(bgAnimationPack);
					for (int j = 0; j < loopNum; j++) {
						MyPoolSprite sprite = MyPoolSprite.getInstance(bg.animationPack, imageName,x-j*loopLength,y, null, -1);
						Action action = getLoopAction(x-j*loopLength+loopLength, x-j*loopLength,  y, loopTime);
						sprite.addAction(action);
						addActor(sprite);
					}
					break;
				case BG_PARTICLE:
					if(!MyData.gameData.isFluency()){
						// The whole particle group slides from 0 to loopLength and snaps back;
						// with loopLength 0 it stays still.
						if(loopLength!=0){
							Action action = getLoopAction(loopLength,0,0,loopTime);
							particleGroup.addAction(action);
						}
						for(int j=0;j<loopNum;j++){
							GParticleSystem particle = new GParticleSystem(imageName + ".p", "particle.pack", 5, 20);
							particle.setToAdditiveGroup(true);
							particle.setLoop(true);
							particle.create(x-j*loopLength, y, particleGroup);
						}
						addActor(particleGroup);
					}
					break;
			}
		}
	}

	public int getId() {
		return id;
	}

	/** 游戏运行中 */
	public void run() {
	}

	/**
	 * Repeat count -1 runs the move-then-reset sequence for as long as the actor lives.
	 */
	private Action getLoopAction(float toX, float resetX, float y, float time) {
		 Action move = Actions.moveTo(toX, y, time);
		 Action reset = Actions.moveTo(resetX, y, 0);
		 Action action=Actions.repeat(-1,
				 Actions.sequence(move, reset));
		return action;
	}

	/** 重写free方法 */
	@Override
	public void free() {
		clearChildren();
		
		if(bgAnimationPack!=null){
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack=null;
		}	
	}
	/**
	 * Counts of actors released by the last freeMapbg call.
	 */
	int imgNum,spriteNum,groupNum;
	/** 使用完前，释放所有空间 */
	public void freeMapbg() {
		imgNum=0;
		spriteNum=0;
		SnapshotArray<Actor> children = getChildren();
		// Each branch steps i back, relying on free or remove taking the child out of this list so
		// the next child moves into slot i.
		for(int i=0;i<children.size;i++){
			if (children.get(i).getClass() == MyPoolImage.class) {
				MyPoolImage img = (MyPoolImage) children.get(i);
				img.free();
				i--;
				imgNum++;
			}else if(children.get(i).getClass() == MyPoolSprite.class){
				MyPoolSprite sprite = (MyPoolSprite) children.get(i);
				sprite.free();
				i--;
				spriteNum++;
			}else if(children.get(i).getClass() == GGroupEx.class){
				GGroupEx g = (GGroupEx) children.get(i);
				g.clear();
				g.remove();
				i--;
				groupNum++;
			}
		}
		
		// Every child of the particle group is cast to GParticleSprite.
		for(int i=0;i<particleGroup.getChildren().size;i++){
			((GParticleSprite) particleGroup.getChildren().get(i)).free();
		}

		particleGroup.clear();
		particleGroup.remove();
		
		// This group's own actions are cleared and it is detached from its parent before the pack
		// and atlases are released.
		clearActions();
		clear();
		remove();
		clearChildren();
		
		if(bgAnimationPack!=null){
			GAnimationManager.unload(bgAnimationPack);
			bgAnimationPack=null;
		}
		
		// Unloading is chosen by MyRank.tempBgIndex, so it must be unchanged since loadData to
		// release the same atlases.
		unLoadTextureAltas();
	}

	public void unLoadTextureAltas() {
		switch (MyRank.tempBgIndex) {
		case 0:
		case 1:
		case 2:
			GAssetsManager.unloadTextureAtlas("bg1.pack");
			GAssetsManager.unloadTextureAtlas("bg2.pack");
			GAssetsManager.unloadTextureAtlas("bg3.pack");
			break;
		case 3:
		case 4:
		case 5:
			GAssetsManager.unloadTextureAtlas("bg4.pack");
			GAssetsManager.unloadTextureAtlas("bg5.pack");
			GAssetsManager.unloadTextureAtlas("bg6.pack");
			break;
		case 7:
		case 8:
		case 9:
			GAssetsManager.unloadTextureAtlas("bg7.pack");
			GAssetsManager.unloadTextureAtlas("bg9.pack");
			GAssetsManager.unloadTextureAtlas("bg8.pack");
			break;
		}
		bgAtlas1 = null;
		bgAtlas2 = null;
		bgAtlas3 = null;
		
		bgAtlas4 = null;
		bgAtlas5 = null;
		bgAtlas6 = null;
		
		bgAtlas7 = null;
		bgAtlas8 = null;
		bgAtlas9 = null;
		bgAtlasSky = null;
	}

}
