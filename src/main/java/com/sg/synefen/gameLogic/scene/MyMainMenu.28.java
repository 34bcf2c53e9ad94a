package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

// 主界面
public class MyMainMenu extends GScreen
{
	public static Color mengBanColor;//背景

	public static TextureAtlas xunbaoAtlas;
	public static TextureAtlas petRole;

	public static GGroupEx menuBar;//菜单按键

	public static TextureAtlas buyItemAtlas;

	private static float alpha = 1.0f;

	private TextureAtlas petChoiceAtlas;
	private MyNumber goldNum;
	public int goldNumber;
	private MyNumber diamondNum;
	private int diamondNumber;

	private MyImage luckGift;
	private GNumSprite luckGiftNum;
	private MyImage luckGiftX;
	private MyImage petAdd;

	private GParticleSprite juqing;
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSprite tiaozhan;
	private GParticleSystem pk_quanS;
	private GParticleSprite quanS2;

	// 获得幸运礼包
	private int[] getLuckDraw1(int percent, int min, int max)
	{

		// Only a draw that spans 0..1470 takes this branch. If every owned pet has star 4 or more
		// and there are exactly 72 of them, the draw is redone over 0..750 with a fresh percent,
		// and that result is returned as is.
		if (max == 1470)
		{
			int allpet=0;
			for (int i = 0; i <MyData.gameData.getPetHave().size(); i++)
			{
				if(MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar()>=4)
				{
					allpet++;
				}
			}
			if (allpet==72) {
				return getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
			}
		}
		
		
		// Only draws that span 0..750 take this branch. When the count of owned pets under star 4
		// equals the pool size, the percent roll is redrawn from 0..950, so that band no longer
		// offers a pet.
		if (max == 750) {
			int mybeast=0 ;
			for (int i = 0; i <MyData.gameData.getPetHave().size(); i++)
			{
				if(MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar()<4)
				{
				mybeast++;
				}
			}
			int isAll;

			// The pool size depends on whether rank slot 5 is open: 45 pets when it is open, 44
			// when it is not.
			if (MyData.gameData.getRankOpen()[5]==1)
			{
				 isAll= 45;


			}
			else {
				 isAll= 44;

			}

			if ( mybeast==isAll) {
				percent = GTools.getRandom(0, 950);
			}
		}

		// This check applies to every draw. Owning the whole roster (117 with rank slot 5 open,
		// 116 without) forces percent into 0..950, so that band no longer offers a pet.
		int isAll;

			if (MyData.gameData.getRankOpen()[5]==1)
			{
				 isAll= 117;

			}
			else {
				 isAll= 116;

			}

		if ( MyData.gameData.getPetHave().size()==isAll) {
			percent = GTools.getRandom(0, 950);
		}

		int type = 0;
		int luckData = 0;
		// 获取幸运数据
		for (int i = 0; i < MyData.luckData.size(); i++)
		{
			// Both bounds are inclusive, and the first matching band wins. If no band matches,
			// type stays 0 and the band index stays 0.
			if (percent >= MyData.luckData.get(i).percentMin
					&& percent <= MyData.luckData.get(i).percentMax)
			{
				// 设置获得的类型
				type = MyData.luckData.get(i).id;
				luckData = i;
				break;
			}
		}

		int num = 0;
		int pet = 0;

		int[] luck = new int[2];

		// Cases 0 to 6 share one roll. Each falls through to the same lookup, which picks an
		// amount from the chosen band's sub-table using a fresh 0..1000 roll.
		switch (type)
		{
			case 0:
				// 接力次数
			case 1:
				// 加速次数
			case 2:
				// 双倍次数
			case 3:
				// 护盾
			case 4:
			case 5:
				// 金币
			case 6:
				// 钻石
				percent = GTools.getRandom(0, 1000);
				// 获取概率类型数据
				for (int i = 0; i < MyData.luckData.get(luckData).luck.length; i++)
				{
					// If no sub-entry matches, luck stays {0, 0} while num stays 0. The reward
					// then adds nothing, but the screen still shows type 0.
					if (percent >= MyData.luckData.get(luckData).luck[i].chanceMin
							&& percent <= MyData.luckData.get(luckData).luck[i].chanceMax)
					{
						// 设置数量等数据
						num = MyData.luckData.get(luckData).luck[i].num;
						luck[0] = type;
						luck[1] = num;
						break;
					}
				}
				break;
			// The pet is rerolled within min..max until one is drawn that is not yet owned. The
			// loop has no other exit, so every pet id reachable in this range must still be
			// unowned somewhere. The roster-full checks above keep percent out of this case for
			// that reason. If no sub-entry matches, pet keeps its last value, which starts at 0.
			case 7:
				// 宠物
				do
				{
					// 随机数
					percent = GTools.getRandom(min, max);
					// 获取概率类型数据
					for (int i = 0; i < MyData.luckData.get(luckData).luck.length; i++)
					{
						if (percent >= MyData.luckData.get(luckData).luck[i].chanceMin
								&& percent <= MyData.luckData.get(luckData).luck[i].chanceMax)
						{
							// 设置数量等数据
							pet = MyData.luckData.get(luckData).luck[i].luckPetId;
							luck[0] = type;
							luck[1] = pet;
							break;
						}
					}
					// 已拥有该宠物则重新抽取
				} while (isHave(pet));

				break;
			default:
				break;
		}

		// 数值变化
		switch (type)
		{
			case 0:
				// 接力次数
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + num);
				break;
			case 1:
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + num);
				// 加速次数
				break;
			case 2:
				// 双倍次数
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + num);
				break;
			case 3:
				// 护盾
				MyData.gameData.setShield(MyData.gameData.getShield() + num);
				break;
			case 4:
				// 卓越药水
				MyData.gameData.setPower(MyData.gameData.getPower() + num);
				// The menu bar is removed and rebuilt so it shows the new power value.
				// saveMedalData(9, num) is credited with the amount granted.
				GStage.removeActor(GLayer.ui, menuBar);
				initMenuBar();
				saveMedalData(9, num);
				break;
			case 5:
				// 金币
				MyData.gameData.setGold(MyData.gameData.getGold() + num);
				// 变更金币的显示
				goldNumber = MyData.gameData.getGold();
				goldNum.setNum(goldNumber);
				break;
			case 6:
				// 钻石
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num);
				// 变更钻石的显示
				diamondNumber = MyData.gameData.getDiamond();
				diamondNum.setNum(diamondNumber);
				break;
			case 7:
				// 宠物
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
				MyData.gameData.getPetHave().add(pet);
				MyData.gameData.setPetHave(MyData.gameData.getPetHave());
				// 设置宠物ID
				MyData.gameData.setPetSelectId(pet);

				saveMedalData(25, 0);
				break;
			default:
				break;
		}
		// 保存记录
		GRecord.writeRecord(0, MyData.gameData);

		// 返回数据
		return luck;
	}

	// 巡宝
	private void initGetLuck()
	{
		// The draw is made and saved before any animation starts. The reward is already granted
		// even if the overlay is closed straight away.
		final int[] xunbao = getLuckDraw1(GTools.getRandom(0, 1100), 0, 750);
		GShapeSprite mengban = new GShapeSprite();
		// The 848x480 rectangle covers the full screen, so touches do not reach the menu while the
		// overlay is open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();
		// 宝箱
		final MyImage baoxiang = new MyImage(
				xunbaoAtlas.findRegion("2"), 424,
				340, 4);

		baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2 + 15);

		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"),
				buyItemAtlas.findRegion("x12"),
				134, 390,
				"no", 0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"),
				buyItemAtlas.findRegion("x11"),
				344, 390,
				"one", 0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"),
				buyItemAtlas.findRegion("x10"),
				554, 390,
				"ten", 0);

		// The buttons start fully transparent and fade in over 1 second. They are only added to
		// the group by remove1, once the box-shaking sequence has run.
		cancle.setColor(1, 1, 1, 0);
		ten.setColor(1, 1, 1, 0);
		one.setColor(1, 1, 1, 0);

		Action pha1 = Actions.alpha(1, 1);
		Action pha2 = Actions.alpha(1, 1);
		Action pha3 = Actions.alpha(1, 1);

		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);

		final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"),
				424, 308, 4);
		base.setOrigin(base.getWidth()/2, base.getHeight()/2);

		// 判断类型
		switch (xunbao[0])
		{
			case 0:
				// 接力次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("18"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 1:
				// 加速次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("17"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 2:
				// 双倍次数
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("19"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 3:
				// 护盾
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("16"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 4:
				// 卓越药水
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("22"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 5:
				// 金币
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("20"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			case 6:
				// 钻石
				luckGift = new MyImage(
						xunbaoAtlas.findRegion("21"), 424,
						308, 4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						xunbao[1], -2);
				break;
			// The pet icon region is the pet name with "1" appended. The number sprite always
			// shows 1.
			case 7:
				// 宠物
				luckGift = new MyImage(
						petRole.findRegion(MyData.petData
								.get(xunbao[1]).getName() + "1"), 424, 308,
						4);
				luckGiftNum = new GNumSprite(
						xunbaoAtlas.findRegion("15"),
						1, -2);

				// A level badge is added only for pets with lv above 0, using the region
				// "chongwuS" followed by the level as an int. petAdd is a field and is never
				// cleared here, so a badge made on one draw is shown again on later draws of any
				// type.
				if (MyData.petData
						.get(xunbao[1]).getLv() > 0)
				{
					petAdd = new MyImage(
							petChoiceAtlas.findRegion("chongwuS"
									+ (int) MyData.petData
									.get(xunbao[1]).getLv()), 424,
							308, 4);
				}
				break;
			default:
				break;
		}
		// luckGift and luckGiftNum are set only for types 0 to 7. Any other type leaves them null,
		// or holding the previous draw's objects, before this line.
		luckGiftNum.setPosition(424, 308);

		// 最大宽度及高度为95x77
		final float widthProportion = 95 / luckGift.getWidth();//宽度缩放量
		final float heighthProportion = 77 / luckGift.getHeight();//高度缩放量
		float resProportion;//最终缩放量

		// 赋值
		if (widthProportion > heighthProportion)
		{
			resProportion = heighthProportion;
		} else
		{
			resProportion = widthProportion;
		}
		luckGift.setOrigin(luckGift.getWidth()/2,luckGift.getHeight()/2);

		luckGift.setScale(resProportion);

		luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"),
				424, 308, 0);
		luckGiftX.setOrigin(luckGiftX.getWidth()/2,luckGiftX.getHeight()/2);

		// These scales override resProportion. The icon starts at half size, then sale2 tweens it
		// to resProportion in 0.1 s while move2 lifts it.
		base.setScale(0.8f);
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);

		Action move1 = Actions.moveTo(424, 130, (float) 0.5,
				Interpolation.pow3Out);
		Action move2 = Actions.moveTo(424, 116, (float) 0.5,
				Interpolation.pow3Out);
		// The cross mark and the number are centred together around x = 424, with the number
		// placed just to the right of the mark.
		Action move3 = Actions.moveTo(424 - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 156, (float) 0.5,
				Interpolation.pow3Out);
		Action move4 = Actions.moveTo(424 - luckGiftNum.getWidth() / 2 - 10
				+ luckGiftX.getWidth(), 155, (float) 0.5, Interpolation.pow3Out);
		Action move5 = Actions.moveTo(450, 88, (float) 0.2, Interpolation.pow3Out);
		Action sale1 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale2 = Actions.scaleTo(resProportion, resProportion, (float) 0.1, Interpolation.pow3Out);
		Action sale3 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale4 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);
		Action sale5 = Actions.scaleTo(1, 1, (float) 0.1, Interpolation.pow3Out);

		base.addAction(Actions.parallel(move1, sale1));

		luckGift.addAction(Actions.parallel(move2, sale2));
		luckGiftX.addAction(Actions.parallel(move3, sale3));
		luckGiftNum.addAction(Actions.parallel(move4, sale4));

		if (petAdd != null)
		{
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth()/2,petAdd.getHeight()/2);
			petAdd.addAction(Actions.parallel(move5, sale5));
			getLuck.addActor(petAdd);
		}

		// 宝箱左右摇动
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);

		// The open-box swap runs once, after the shaking. It spawns two burst particles, replaces
		// the closed box with region "1" resized to that region's pixels, and lowers it 26 px to
		// keep its base aligned.
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				juqing = particle_ui_boxopen.create(
						baoxiang.getX(), baoxiang
								.getY(), getLuck);

				tiaozhan = particle_ui_boxopen1.create(
						baoxiang.getX(), baoxiang
								.getY(), getLuck);

				// 设置宝箱的图片
				baoxiang.setTextureRegion(xunbaoAtlas
						.findRegion("1"));
				baoxiang.setWidth(xunbaoAtlas.findRegion("1")
						.getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1")
						.getRegionHeight());
				baoxiang.setPosition(
						baoxiang.getX(),
						baoxiang.getY() - 26f);

				return true;
			}
		});

		Action delay = Actions.delay(1);

		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});

		Action delay1 = Actions.delay(0.5f);

		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
		{
			@Override
			public boolean run(float delta, Actor actor)
			{
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});

		// The order is: shake, open, wait 1 s, show the reward, wait 0.5 s, show the buttons.
		SequenceAction action = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, particle, delay, remove,
				delay1, remove1);

		baoxiang.addAction(action);

		getLuck.addActor(mengban);

		quanS2 = pk_quanS.create(baoxiang.getX(),
				baoxiang.getY() + 30, getLuck);
		quanS2.setScaleY(0.5f);

		getLuck.addActor(baoxiang);
		GStage.addToLayer(GLayer.top, getLuck);

		// 添加事件
		getLuck.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				Actor actor = event.getTarget();

				// 按钮响应
				if (actor instanceof MyImgButton)
				{
					// 按钮按下声音
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button)
			{
				// Only the first pointer acts, so a second finger cannot trigger a purchase twice.
				if (event.getPointer() == 0)
				{
					Actor actor = event.getTarget();// 获取事件目标

					if (actor.getName().equals("no"))
					{
						if (MyTvSwitch.isTV)
						{
							MyTvSwitch.screenPosition = 11;
							initPositionArr(11);
						}
						// 删除
						GStage.removeActor(GLayer.top, getLuck);
					}

					// The overlay is removed before the diamond check, so when diamonds are short
					// it closes and a prompt is shown instead. A single draw costs 30 diamonds,
					// and the cost is saved before the next draw.
					if (actor.getName().equals("one"))
					{
						// 删除
						GStage.removeActor(GLayer.top, getLuck);

						// 判断钻石是否足够
						if (MyData.gameData.getDiamond() >= 30)
						{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
							// 变更钻石的显示
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// 保存数据
							GRecord.writeRecord(0, MyData.gameData);

							// 再抽一次
							initGetLuck();

							// 是否需要统计
							if (MySwitch.isStatistics)
							{
								// 统计消费点
								GMain.payInter.updateSpend("宝藏");
							}
						} else
						{
							// 钻石不足提示
							initPrompt(1);
						}
					}

					// Ten draws cost 270 diamonds instead of 300.
					if (actor.getName().equals("ten"))
					{
						// 删除
						GStage.removeActor(GLayer.top, getLuck);

						// 判断钻石是否足够
						if (MyData.gameData.getDiamond() >= 270)
						{
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
							// 变更钻石的显示
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							// 保存数据
							GRecord.writeRecord(0, MyData.gameData);

							// 十连抽
							initGetLuck10();

							// 是否需要统计
							if (MySwitch.isStatistics)
							{
								// 统计消费点
								GMain.payInter.updateSpend("稀有宝藏");

							}
						} else
						{
							// 钻石不足提示
							initPrompt(1);
						}
					}
				}
			}
		});

		if (MyTvSwitch.isTV)
		{
			MyTvSwitch.screenPosition = 14;
			initPositionArr(14);
		}

	}

}
