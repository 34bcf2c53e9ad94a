package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen {
	/** 倒计时 **/
	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;

	public static boolean isPause = false;

	private GParticleSystem chaozhilibao2;

	private MyImage failpar;

	private GGroupEx group_fail;

	private int index;

	private boolean isFailLibao;

	private boolean isReStartLibao;

	private boolean isRushLibao;

	private GParticleSprite lijigoumai;

	private float alpha = 0.5F;

	public void addLibao2(boolean isPause, final boolean isFail,
			final boolean isRush, final boolean isReStart) {
        // The whole offer is skipped for monthly subscribers, so nothing is added to the stage and
        // no listener is set up.
        if (!MyTvSwitch.isPayMonth) {
		// 添加购买礼包
            String str_base3 = "czlb2";
            String str_base4 = "hhlb4";
            String str_base1 = "hhlb1";
        int noButton_X = 690;
        int noButton_Y = 40;
        int yesButton_X = 329;
        int yesButton_Y = 312;

		int base_Y = -20;
		int base_X = -20;

		String str_noName = "";
		String str_yesName = "";
      

		// The mobile and telecom payment channels use other button art, move the buttons side by
		// side at y 302, and shift the art by base_X and base_Y.
		if(!MySwitch.isYDUser && !MySwitch.isDXSDK){
			str_noName = "close";
			str_yesName = "045";
		}else{
			str_noName = "close1";
			str_yesName = "050";
			yesButton_X = 674;
			yesButton_Y = 302;
			noButton_X = 474;
			noButton_Y = 302;
			base_Y = -50;
			base_X = -24;
		}

		if (MySwitch.isSikai) {
			str_base1 = "thlb1";
		}

		// This check comes after the isSikai one, so on these channels it wins over "thlb1".
		if (MySwitch.isYouKuYJ||MySwitch.isAiGameTV) {
			str_base1 = "hhlb1_yk";
		}
		
		Group libao = new Group();
        GShapeSprite mengban = new GShapeSprite();
        // The overlay covers the whole 848x480 stage, under the offer, on the top layer.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);

        final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName), MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
        MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), base_X+404, base_Y+206, 4);
        MyImage base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb2"), base_X+516, base_Y+226, 4);
        MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), base_X+579, base_Y+206, 4);
        MyImage base4 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), base_X+579, base_Y+206, 4);
        final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName), MyMainMenu.publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		
		// These two images start hidden and only one of them is ever added, depending on which
		// mount has not yet been bought.
		base3.setVisible(false);
		base4.setVisible(false);

        libao.addActor(base1);
        
        String zheString = "099";
        if (MySwitch.isAddTenLibao) {
        	libao.addActor(base2);
			no.setPosition(no.getX(), no.getY()+48);
		}else {
			// Which offer image is shown depends on purchases: mount 1 not bought, then mount 2
			// not bought, then the default offer with the "099a" discount image.
			if (!MyData.gameData.isMountPurchased_1()) {
				libao.addActor(base3);
				
			} else if(!MyData.gameData.isMountPurchased_2()) {
				libao.addActor(base4);
				
			} else {
				libao.addActor(base2);
				zheString = "099a";
				if(!MySwitch.isYDUser && !MySwitch.isDXSDK){
					no.setPosition(no.getX()-40, no.getY()+48);
				}else{
					yes.setPosition(yesButton_X-20, yesButton_Y);
				}
			}
		}//end

        /**优酷渠道折扣变了*/
        if(MySwitch.isYouKuYJ||MySwitch.isAiGameTV){
        	zheString = "096_yk";
        }
        
		// The discount image is built on every path but only added for the mobile and telecom
		// channels.
		MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 225, 203, 4);

		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			libao.addActor(img_zhekou);
		}
	
		
        libao.addActor(yes);
		// The glow is centred on the yes button. It is added after yes and before no, so the close
		// button draws above it.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()
				+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);

        libao.addActor(no);

		//礼包出现时候动画
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(
				316,
				218,
				group);

        GStage.addToLayer(GLayer.most, mengban);
        
        // The origin 424,240 is the centre of the 848x480 stage, so the offer grows out from the
        // middle, from scale 0 to 1 in 0.3 seconds.
        libao.setOrigin(424,240);
        libao.setScale(0, 0);
        Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
        libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);


        // Closing shrinks the offer first. The follow-up runs only once the shrink has finished,
        // inside the action that removes it.
        no.addListener(new MyInputListener(){
          @Override
          public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			  czlb.free();
            Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
            Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
              
              @Override
              public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.most, libao);
                GStage.removeActor(GLayer.most, mengban);
                if(isFail){
                  failpar.clearActions();
                  failpar.addAction(failparAction());
                }
                // Rush wins over restart: when both are set, only the countdown runs.
                if (isRush) {
                  daojishi();
                }else if(isReStart){
                  changeFail();
                }
                return true;
              }
            });
            libao.addAction(Actions.sequence(scale,remove));
          }
          public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_buttom.ogg");
            return false;
          }
        });

		// Buying closes at once, without animation. The three flags are kept in fields so the game
		// can resume the same way once the purchase returns.
		yes.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
					czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				MyMainMenu.initCheckBox(10, "", null, null);

			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		//电视版
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),
					760, 20, 4);
			libao.addActor(backImage);
			final Actor actor_back = new Actor();
			// This 60x60 area sits in the top-right corner of the 848x480 stage.
			actor_back.setBounds(788, 0, 60, 60);
			libao.addActor(actor_back);
			actor_back.addListener(new InputListener(){

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					czlb.free();
					Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							// Focus leaves the only-button mode first. A failed round then puts it
							// back, so the fail screen's buttons keep focus handling.
							if(MyTvSwitch.isTV){
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							if(isFail){
								MyTvSwitch.isOnlyButton = true;
								handMove();
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});
					libao.addAction(Actions.sequence(scale,remove));
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					// This returns true because a libGDX InputListener only gets touchUp after
					// touchDown has returned true.
					return true;
				}
			});
		}
        }//end 是否是包月用户
	}

	/**
	 * Revive gift: same layout and close flow as addLibao2, but always shown, with fixed art and
	 * purchase id 35 instead of 10.
	 */
	public void addFuhuoGift(boolean isPause,final boolean isFail,final boolean isRush,final boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// Here the overlay goes on before the offer group, so it stays underneath it in the layer.
		GStage.addToLayer(GLayer.most, mengban);

		Group libao = new Group();

		String str_noName = "close";
		String str_yesName = "045";
		String str_base1 = "fuhuogift";

		int noButton_X = 690;
		int noButton_Y = 40;
		int yesButton_X = 329;
		int yesButton_Y = 312;
		final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName), MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName), MyMainMenu.publicAtlas.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1), 384, 186, 4);

		libao.addActor(base1);
		libao.addActor(yes);
		libao.addActor(no);
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()
				+ yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);
		//礼包出现时候动画
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(
				316,
				218,
				group);
		libao.setOrigin(424,240);
		libao.setScale(0, 0);
		Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);


		no.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				czlb.free();
				Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if(isFail){
							failpar.clearActions();
							failpar.addAction(failparAction());
						}
						if (isRush) {
							daojishi();
						}else if(isReStart){
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale,remove));
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});

		yes.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;

				MyMainMenu.initCheckBox(35, "", null, null);

			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		//电视版
		if (MyTvSwitch.isTV) {
			no.setVisible(false);
			MyTvSwitch.tvOkX = yes.getX()+yes.getWidth()/2;
			MyTvSwitch.tvOkY = yes.getY()+yes.getHeight()/2;
			MyTvSwitch.isOnlyButton = true;
			handMove();
			MyImage backImage = new MyImage(MyMainMenu.publicAtlas.findRegion("backTitle"),
					760, 20, 4);
			libao.addActor(backImage);
			final Actor actor_back = new Actor();
			actor_back.setBounds(788, 0, 60, 60);
			libao.addActor(actor_back);
			actor_back.addListener(new InputListener(){

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					czlb.free();
					Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libao);
							GStage.removeActor(GLayer.most, mengban);
							if(MyTvSwitch.isTV){
								MyTvSwitch.isOnlyButton = false;
								handMove();
							}
							if(isFail){
								MyTvSwitch.isOnlyButton = true;
								handMove();
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});
					libao.addAction(Actions.sequence(scale,remove));
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}
	/**弹出体验礼包*/
	private void initTYLiBao(boolean isPause,final boolean isFail,final boolean isRush,final boolean isReStart){
		if(!MyData.gameData.isBuyTiYanLiBao()){
			String str_base1Name = "tylb1";
			String str_noName = "close";
			int noButton_X = 690;
			int noButton_Y = 90;
			int yesButton_X = 329;
			int yesButton_Y = 302;
			int base_X = 0;			
			if(MySwitch.isYDUser){//移动版本
				str_base1Name = "tylb2";
				noButton_Y = 60;
				noButton_X = 740;
				base_X = 20;
			}		
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.most, mengban);

			GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion(str_base1Name),base_X+414,206,4);
			String yes_name = "045";
			if (MySwitch.isDXSDK) {
				yes_name = "050";
			}
			final MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas
					.findRegion(yes_name), MyMainMenu.anniuAtlas
					.findRegion(yes_name), yesButton_X,
					yesButton_Y, "yes", 0);
			final MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas
					.findRegion(str_noName), MyMainMenu.publicAtlas
					.findRegion(str_noName), noButton_X, noButton_Y, "no", 0);
			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas
					.findRegion("0100"), 129, 272, 4);

			libaoTY.addActor(base1);
			libaoTY.addActor(img_zhekou);
			libaoTY.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,
					yes.getY()+yes.getHeight()/2, libaoTY);
			libaoTY.addActor(no);
			
			GStage.addToLayer(GLayer.most, libaoTY);
			// The offer slides in from y 480 above the stage down to y 40. Closing moves it to y
			// -480, below the stage, before it is removed.
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0, 40, 0.3f ,Interpolation.pow3Out);
			libaoTY.addAction(move);
			yes.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The trial offer has no entry particle, so only the button glow is freed
					// here.
					lijigoumai.free();
					GStage.removeActor(GLayer.most, libaoTY);	
					GStage.removeActor(GLayer.most, mengban);	
					 isFailLibao = isFail;
					 isRushLibao = isRush;
					 isReStartLibao = isReStart;
					GMessage.send(29);
				}
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});
			no.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Action move = Actions.moveTo(0, -480, 0.3f ,Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libaoTY);	
							GStage.removeActor(GLayer.most, mengban);
							if(isFail){
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if (isRush) {
								daojishi();
							}else if(isReStart){
								changeFail();
							}
							return true;
						}
					});	
					libaoTY.addAction(Actions.sequence(move,remove));
				}
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});
		}
	}

	/**
	 * The fail group shrinks and fades out over 0.3 seconds. Only then is it removed and the field
	 * set to null, so it must not be null when this is called.
	 */
	private void changeFail(){
		Action createStage = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				// Mode 2 rebuilds the form in place. Every other mode resets the level state and
				// goes back to the menu.
				if(MyMainMenu.modelType == 2){
					initForm();
				}else{
					MyMainMenu.rankId = 0;
					MyRank.setPause(false);
					index = 0;
					// Quest type 23 skips the main-quest rank update.
					if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23){
						mainQuestTypeRank(MyData.gameData.getMainQusetId());
					}
					clearOpenWish(true);
					// The record is written before the screen changes, so the reset state is saved
					// first.
					GRecord.writeRecord(0, MyData.gameData);
					setScreen(GMain.loadMenu);
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(Actions.scaleTo(0,0, 0.3f)
		,Actions.alpha(0,0.3f)
		,Actions.rotateTo(0,0.3f)
		);
		Action delayAction = Actions.sequence(reviveImage_parallelAction,createStage);
		group_fail.addAction(delayAction);
	}

	/**
	 * The countdown shows under a half-black overlay. After 3 seconds the rank goes to status 1,
	 * and the pause flags of the menu, loading and rank screens are all cleared together.
	 */
	public void addCountDOwnSprite(){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		GStage.addToLayer(GLayer.most, mengban);
		Group group1 = new Group();
		GStage.addToLayer(GLayer.most, group1);

		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		// The two countdown effects go into different groups: the first into a plain Group, the
		// second into the effect group.
		final GParticleSprite f1 = countdown.create(424, 240, group1);
		final GParticleSprite f2 = countdown1.create(424, 240, group);

		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(1);
				MyMainMenu.setPause(false);
				MyLoading.isPause = false;
				MyRank.isPause = false;
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				GStage.removeActor(GLayer.most, mengban);
				f1.free();
				f2.free();
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				return true;
			}
		});
		Action action = Actions.sequence(delay,go);
		// The timer runs on the effect group, which the same action removes when it fires.
		group.addAction(action);
	}

}
