package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleData;

/**
 * Role selection panel, a scene2d Group. Static "me" holds the one instance that other menu code
 * reaches; creating another replaces that reference.
 */
public class MyRoleChooseGroup extends Group {
	public static MyRoleChooseGroup me;
	private MyImage img_up;
	private Group leftGroup;
	private Group rightGroup;
	private GParticleSystem ui_anniu_goumai;
	private GParticleSystem ui_anniu_shengji;

	private int id = 0;
	private int idLev = 1;
	private int idLevMax = 40;
	private int idAdvanceLev = 0;
	private boolean isBuy = true;

	/**
	 * 初始化右侧UI
	 * */
	private void initroleRightGroup(boolean first, boolean isRole) {
		if (isRole) {
			// The old panel is cleared and dropped before a new one is built, so a refresh never
			// stacks two panels.
			if (rightGroup != null) {
				rightGroup.clear();
				rightGroup = null;
			}
			rightGroup = new Group();
			MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
			rightGroup.addActor(backGroundImage);

			MyRole role = new MyRole(id, idLev, idAdvanceLev);
			int nextNum = idLev + 1;
			// Preview level is capped at idLevMax, e.g. idLev 39 or 40 both preview level 40, so
			// at the cap the next bar equals the current bar.
			if (idLev + 1 >= idLevMax) {
				nextNum = idLevMax;
			}
			MyRole roleNext = new MyRole(id, nextNum, idAdvanceLev);

			MyRoleData roleData = MyData.roleData.get(role.getId());

			// upID ends as the last stat row whose next-level value is higher than the current
			// one. It stays 0 when no stat grows, and it places the pulsing arrow img_up on that
			// row.
			int upID = 0;
			for (int i = 0; i < 5; i++) {
				MyImage img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				MyImage img_nextBar = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
				// Rows are 36 px apart starting at y=138, so row 2 sits at 210.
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
					// The fifth row is nudged 3 px lower than the common spacing: 4*36+141 = 285
					// instead of 282.
					img_bar.setPosition(535, i * 36 + 141);
					img_nextBar.setPosition(535, i * 36 + 141);
					if (barNextTime > barTime) {
						upID = 4;
					}
					break;
				default:
					break;
				}

				changeBar(rightGroup, barTime, i);

				// Bar width is value / value-at-max-level for this stat. Column i+3 of the level
				// table holds stat i. A value of 6 against a maximum of 12 shows half the bar. A
				// zero maximum would divide by zero.
				img_bar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76").getRegionY() - img_bar.getHeight(),
						(barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3]) * img_bar.getWidth(),
						img_bar.getHeight());
				img_nextBar.setClipArea(MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("77").getRegionY() - img_nextBar.getHeight(),
						(barNextTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3])
								* img_nextBar.getWidth(),
						img_nextBar.getHeight());
				// The next-level bar is added first so the current bar draws over it. Only the
				// gain stays visible.
				rightGroup.addActor(img_nextBar);
				rightGroup.addActor(img_bar);
				// Once the stat reaches its maximum-level value, the "52" marker is centred on the
				// bar.
				if ((barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][i + 3]) >= 1) {
					MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("52"),
							img_bar.getX() + img_bar.getWidth() / 2, img_bar.getY() + img_bar.getHeight() / 2,
							4);
					rightGroup.addActor(ImgMAx);
				}
			}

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
			if (role.getUpCostType() == 0) {
				upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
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

			// At the maximum level the upgrade controls are hidden and the max image is shown
			// instead.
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

			// isBuy means the role is owned. Then the purchase controls are hidden.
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

				// Roles 3 and 4 cannot be bought with diamonds. They show an unlock-method image
				// instead of a buy button.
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

			// Add order sets draw order. Later actors, such as the arrows and the line, draw on
			// top.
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

			float timeJT = 0.5f;

			img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			// A repeat count of -1 loops forever: 0.5 s up to 1.1 scale, then 0.5 s back.
			img_up.addAction(Actions.repeat(-1,
					Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1, 1, timeJT))));

			// The origin uses img_up's size; both use the same region "74".
			img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up2.addAction(Actions.repeat(-1,
					Actions.sequence(Actions.scaleTo(1.1f, 1.1f, timeJT), Actions.scaleTo(1, 1, timeJT))));

			rightGroup.addActor(img_up);
			rightGroup.addActor(img_up2);

			// Always true inside this branch, so the advance section is built on every role
			// refresh.
			if (isRole) {
				initRoleAdvance(backGroundImage);
			}

			// 848 px right, then a 0.3 s pow3Out slide back to x=0. y=-14 in both cases.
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
					// Returning false means this listener does not keep the touch.
					return false;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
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

				// A fresh MyRole is built from the current fields, so the cost matches what is
				// shown.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					MyRole role = new MyRole(id, idLev, idAdvanceLev);
					GSound.playSound("u_buttom.ogg");
					if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
						MyMainMenu.me.buyRole(role);

						// Roles 1 and 2 carry their own purchase flag, medal and sale id. The
						// record is written right after the flag is set.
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

						// Both panels are rebuilt with first=false, so they redraw in place
						// without sliding.
						initroleLeftGroup(false, isRole);
						initroleRightGroup(false, isRole);
					} else {
						MyMainMenu.me.initPrompt(1);
					}
				}
			});

			// TV focus points are appended in the same order as the buttons: upgrade if
			// upgradable, then the fixed button at 642,418, then advance while idAdvanceLev is
			// below 3. An unowned buyable role gets only the buy point.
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
				// After an upgrade, focus stays on the previous index when it still exists.
				// Otherwise it jumps to the last point. An empty list makes beginID -1 and the get
				// below throws.
				if (MyTvSwitch.isRoleUp && MyTvSwitch.beginID < MyTvSwitch.position_arr.size()) {
					MyTvSwitch.isRoleUp = false;
				} else {
					MyTvSwitch.beginID = MyTvSwitch.position_arr.size() - 1;
				}
				MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
				MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();

				MyMainMenu.me.handMove();
			}

		} else {
			initMountRightGroup(first);
		}

	}

}
