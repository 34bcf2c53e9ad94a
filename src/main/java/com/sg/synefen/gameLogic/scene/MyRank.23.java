package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.util.ArrayList;

/**
 * Lottery and result screen shown when a rank ends: the player picks one of four boxes, sees all
 * four prizes, may buy the unpicked ones with diamonds, then confirms to save progress and open
 * the ranking list.
 */
public class MyRank extends GScreen {
   public static boolean isRankOver = false;
   public static boolean isRankJustOpen = false;
   public static boolean isChangRanking = false;
   private float alpha = 0.5f;
   private int starNum = 0;
   private int index;
   //资源
   private BitmapFont lotteryFont;// 特定文字
   private TextureAtlas lotteryAtlas;// 图集
   public static MyData.Task task;
   private GParticleSystem particle_bombstar;
   private static GEffectGroup particlesGroup;
   MyImage touch;
   //常驻抽奖数组
   MyData.Lottery randomLottery=null,firstLottery=null,secondLottery=null,thirdLottery=null;
   /**
    * Each entry is the {percentMin, percentMax} range of a prize already drawn this round;
    * judgeLotteryRandomRemove reads this list so later draws can step around those ranges. It is
    * cleared on every box press.
    */
   private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();
   /**
    * Builds the box-picking layer. The particle group must be on the stage before any box is
    * pressed, because the touch handler emits stars into it.
    */
   private void initLottery() {
      particlesGroup = new GEffectGroup();//创建特效粒子组
      GStage.addToLayer(GLayer.particle, particlesGroup);
      lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack");
      MyData.loadLotteryData("lottery");// 加载积点抽奖信息
      final Group lotteryGroup = new Group();//第一层界面
      GStage.addToLayer(GLayer.top, lotteryGroup);
      GShapeSprite screen = new GShapeSprite();
      // Full-screen shade over an 848x480 stage, so input and view below are covered.
      screen.createRectangle(true, 0, 0, 848, 480);
      screen.setColor(MyMainMenu.mengBanColor);
      lotteryGroup.addActor(screen);
      MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 848 / 2, 510 / 2, 4);
      MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 848 / 2, 173f / 2, 4);
      touch = new MyImage(lotteryAtlas.findRegion("008"), 848 / 2, 800 / 2, 4);
      lotteryGroup.setColor(1, 1, 1, 0.2f);
      lotteryGroup.addAction(Actions.alpha(1, 0.5f));
      lotteryGroup.addActor(lotteryBgImage);
      lotteryGroup.addActor(lotteryInfoImage);
      lotteryGroup.addActor(touch);
      Group buttonGroup = new Group();
      //创建抽奖用的宝箱按钮
      for (int i = 0; i < 4; i++) {
         MyImgButton boxButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("002"),
             MyMainMenu.publicAtlas.findRegion("002"), 175 + i * 130, 200, "box" + i, 0);
         boxButton.setOrigin(129 / 2, 109f / 2);
         boxButton.setColor(1, 1, 1, 0.2f);
         boxButton.addAction(Actions.alpha(1.0f, 0.5f));
         buttonGroup.addActor(boxButton);
      }
      buttonGroup.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Only the first pointer counts, so a second finger cannot draw a second prize.
            if (event.getPointer() == 0) {
               Actor actor = event.getTarget();
               GSound.playSound("u_getitem.ogg");
               int random = 0;
               for (int i = 0; i < 4; i++) {
                  if (actor.getName().equals("box" + i)) {
                     lotteryRandomRemove.clear();
                     pressButtonIndex = i;
                     // With a roll in 1..100, the player gets a real prize only when the roll
                     // exceeds task.getDrop(); for example, drop 30 gives about a 70% chance.
                     // Otherwise randomLottery keeps its earlier value and the slot is filled with
                     // a fragment later.
                     if (GTools.getRandom(1, 100) > task.getDrop()) {
                        random = judgeLotteryRandomRemove();
                        // A negative result means no draw was made; the earlier prize object is
                        // then kept.
                        if (random >= 0) {
                           randomLottery = getRandomLottery(random);
                           addLotteryRandomRemove(randomLottery.getId());
                        }
                        // This runs after the if block, so randomLottery must not be null here; it
                        // would be null if the very first draw returned a negative index.
                        if(randomLottery.getType()==6&&randomLottery.getNum()==25){
                           MyMainMenu.saveMedalData(10,0);
                        }
                        // Grants and saves the picked prize at once, before the reveal animation,
                        // so leaving early still keeps it.
                        getLotteryNum(randomLottery);
                     }
                     //判定奖励池
                     random = judgeLotteryRandomRemove();
                     if (random >= 0) {
                        firstLottery = getRandomLottery(random);
                        addLotteryRandomRemove(firstLottery.getId());
                     }
                     random = judgeLotteryRandomRemove();
                     if (random >= 0) {
                        secondLottery = getRandomLottery(random);
                        addLotteryRandomRemove(secondLottery.getId());
                     }
                     random = judgeLotteryRandomRemove();
                     // With fewer than 5 diamonds, the third slot is forced to an id in
                     // 1001..1004, whatever the pool roll gave.
                     if(MyData. gameData.getDiamond()<5){
                        random=GTools.getRandom(1001,1004);
                     }
                     if (random >= 0) {
                        thirdLottery = getRandomLottery(random);
                        addLotteryRandomRemove(thirdLottery.getId());
                     }
                     //特效
                     particle_bombstar.create(215 + i * 130, 215, particlesGroup);
                     Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                           lotteryGroup.remove();//移除上层界面
                           lotteryGroup.clear();
                           initLotteryShow();
                           // Returning false ends the simple action after a single run, so the
                           // reveal screen is built only once.
                           return false;
                        }
                     });
                     actor.setOrigin(actor.getWidth() / 2f, actor.getHeight() / 2f);
                     // A shake of +15, -15, -15, +15 degrees, repeated twice, ends back at 0
                     // rotation. The reveal then runs from gsAction after the shake and a short
                     // delay.
                     Action actions = Actions.repeat(2, Actions.sequence(
                         Actions.rotateBy(15, 0.03f),
                         Actions.rotateBy(-15, 0.03f),
                         Actions.rotateBy(-15, 0.03f),
                         Actions.rotateBy(15, 0.03f)));
                     actor.addAction(Actions.sequence(actions, Actions.delay(0.03f), gsAction));
                  }
               }
               super.touchUp(event, x, y, pointer, button);
            }
         }
      });
      lotteryGroup.addActor(buttonGroup);
      // TV remote mode: it registers the four box centres as focus points, starting on the first
      // box.
      if (MyTvSwitch.isTV) {
         MyTvSwitch.screenPosition = 20;
         MyTvSwitch.position_arr.clear();
         MyTvSwitch.beginID = 0;
         for (int i = 0; i < 4; i++) {
            MyTvSwitch.position_arr.add(new MyMainMenu.Point(220 + i * 130, 240));
         }
         MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
         MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
         handMove();
      }
   }

   //获得抽奖物品信息
   private void getLotteryNum(MyData.Lottery lt) {
      switch (lt.getType()) {
         case 1:
            MyData. gameData.setGold(lt.getNum() + MyData. gameData.getGold());
            MyMainMenu.hint("获得金币x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 2:
            MyData. gameData.setOpenSprint(lt.getNum() + MyData. gameData.getOpenSprint());
            MyMainMenu.hint("获得究极神翼x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 3:
            MyData. gameData.setShield(lt.getNum() + MyData. gameData.getShield());
            MyMainMenu.hint("获得护盾x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 4:
            MyData. gameData.setOpenRelay(lt.getNum() + MyData. gameData.getOpenRelay());
            MyMainMenu.hint("获得生命接力x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 5:
            MyData. gameData.setOpenDeathFly(lt.getNum() + MyData. gameData.getOpenDeathFly());
            MyMainMenu.hint("获得灵魂燃烧x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         case 6:
            MyData. gameData.setDiamond(lt.getNum() + MyData. gameData.getDiamond());
            MyMainMenu.hint("获得钻石x" + lt.getNum() + "!", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 120);
            break;
         default:
            break;
      }
      GRecord.writeRecord(0, MyData.gameData);// 保存游戏数据
   }

   /**
    * Reveal screen. Slot pressButtonIndex shows the prize that was won, and the other slots show
    * the display draws.
    */
   private void initLotteryShow() {
      lotteryFont = GAssetsManager.getBitmapFont("lottery.fnt");
      Group lotteryShowGroup = new Group();
      GShapeSprite screen = new GShapeSprite();
      screen.createRectangle(true, 0, 0, 848, 480);
      screen.setColor(MyMainMenu.mengBanColor);
      lotteryShowGroup.addActor(screen);
      GStage.addToLayer(GLayer.ui, lotteryShowGroup);
      MyImage lotteryShowBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 848 / 2, 510 / 2, 4);
      MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 848 / 2, 173f / 2, 4);
      lotteryShowGroup.addActor(lotteryShowBgImage);
      lotteryShowGroup.addActor(lotteryInfoImage);
      ArrayList<MyData.Lottery> arrayList = new ArrayList<MyData.Lottery>();
      arrayList.add(randomLottery);
      arrayList.add(firstLottery);
      arrayList.add(secondLottery);
      arrayList.add(thirdLottery);
      // 把抽中的奖品放到被点击的宝箱位置
      arrayList.add(arrayList.get(pressButtonIndex));
      arrayList.set(pressButtonIndex, randomLottery);
      arrayList.set(0, arrayList.get(4));
      Group buyButtonGroup = new Group();
      int j;
      for (int i = 0; i < 4; i++) {
         if (pressButtonIndex == i) {
            MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("005"), 160 + i * 133, 140, 0);
            lotteryShowGroup.addActor(giftBgImage);
         } else {
            MyImage giftBgImage = new MyImage(lotteryAtlas.findRegion("004"), 160 + i * 133, 140, 0);
            lotteryShowGroup.addActor(giftBgImage);
         }
         // A null slot, meaning a prize was never drawn, becomes a role fragment. It is granted on
         // the spot, with no cost and no buy button.
         if (arrayList.get(i) == null) {
            int forgTypeRandom = GTools.getRandom(0, 100);
            int dropForgID = 0;
            int dropNum = 0;
            // getDropTypeProbability holds cumulative thresholds checked in order against a roll
            // of 0..100. If none matches, dropForgID stays 0 and no name or image is set.
            for (j = 0; j < task.getDropTypeProbability().length; j++) {
               if (forgTypeRandom <= task.getDropTypeProbability()[j]) {
                  dropForgID = task.getDropType()[j];
                  dropNum = task.getDropNum()[j];
                  break;
               }
            }
            String forgName = null;
            String forgImgName = null;
            switch (dropForgID) {
               case 1:
                  forgName = "梦比优斯碎片";
                  forgImgName = "86";
                  MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + dropNum);
                  break;
               case 2:
                  forgName = "赛罗碎片";
                  forgImgName = "89";
                  MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + dropNum);
                  break;
               case 3:
                  forgName = "贝利亚碎片";
                  forgImgName = "90";
                  MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + dropNum);
                  break;
               case 4:
                  forgName = "艾美拉娜公主碎片";
                  forgImgName = "87";
                  MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + dropNum);
                  break;
               case 5:
                  forgName = "银河碎片";
                  forgImgName = "88";
                  MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + dropNum);
                  break;
            }
            MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 227.5f + i * 133, 236.5f, 4);
            lotteryShowGroup.addActor(giftImage);
            Label everyLabel = new Label(forgName, new Label.LabelStyle(lotteryFont, new Color(0xFFCC00FF)));
            everyLabel.setWrap(true);
            everyLabel.setWidth(105f);
            // Alignment 10 is Align.top | Align.left in libGDX.
            everyLabel.setAlignment(10);
            everyLabel.setPosition(i * 133 + 230 - everyLabel.getWidth() / 2, 150);
            MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + i * 133, 285f, 0, -2f,
                dropNum, 10);
            MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 215 + i * 133, 287, 2);
            lotteryShowGroup.addActor(giftMyNumber);
            lotteryShowGroup.addActor(X);
            lotteryShowGroup.addActor(everyLabel);
         } else {
            MyImage giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()),
                227.5f + i * 133, 236.5f, 4);
            giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
            giftImage.setScale(0.8f);
            lotteryShowGroup.addActor(giftImage);
            MyNumber giftMyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 217.5f + i * 133, 285f, 0, -2f,
                arrayList.get(i).getNum(), 10);
            MyImage X = new MyImage(lotteryAtlas.findRegion("006"), 215 + i * 133, 287, 2);
            lotteryShowGroup.addActor(giftMyNumber);
            lotteryShowGroup.addActor(X);
            Label everyLabel = new Label(arrayList.get(i).getInfo(), new Label.LabelStyle(lotteryFont, new Color(0xFFCC00FF)));
            everyLabel.setPosition(i * 133 + 230 - everyLabel.getWidth() / 2, 150);
            lotteryShowGroup.addActor(everyLabel);
            // Only the slots that were not picked get a buy button. The cost number is named
            // "buyCost"+i so the listener can read the price back from it.
            if (pressButtonIndex != i) {
               MyImgButton buyButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("049"),
                   MyMainMenu.anniuAtlas.findRegion("049"), 170 + i * 133, 310, "buy" + i, 0);
               MyNumber buyNumber = new MyNumber(lotteryAtlas.findRegion("007"), 233 + i * 133, 327f, 4, -2f, arrayList.get(i).getValue(),
                   10);
               buyNumber.setName("buyCost" + i);
               buyButtonGroup.addActor(buyButton);
               buyButtonGroup.addActor(buyNumber);
            }
         }
      }
      buyButtonGroup.addListener(new InputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_shoping.ogg");
            if (event.getPointer() == 0) {
               Actor actor = event.getTarget();
               for (int i = 0; i < 4; i++) {
                  if (actor.getName().equals("buy" + i)) {
                     Actor findActor = buyButtonGroup.findActor("buyCost" + i);
                     // The price is read from the MyNumber actor on screen, so the shown number
                     // and the charged number cannot differ. After a buy, both actors are removed,
                     // which stops a second buy.
                     if (MyData. gameData.getDiamond() >= ((MyNumber) findActor).getNum()) {
                        buyButtonGroup.removeActor(buyButtonGroup.findActor("buyCost" + i));
                        buyButtonGroup.removeActor(buyButtonGroup.findActor("buy" + i));
                        //特效
                        particle_bombstar.create(215 + i * 130, 215, particlesGroup);
                        MyData. gameData.setDiamond(
                            MyData. gameData.getDiamond() - ((MyNumber) findActor).getNum());
                        // Adds the prize, which also writes the record, so the diamond deduction
                        // above is saved with it.
                        getLotteryNum(arrayList.get(i));
                     } else {
                        if (MySwitch.isVersion140) {
                           initDiamonShortage(false, false, false, false, 32);
                        } else if (MyTvSwitch.isPayMonth) {
                        }
                        MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                     }
                  }
               }
               super.touchUp(event, x, y, pointer, button);
            }
         }
      });
      final MyImgButton sureButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("001"),
          MyMainMenu.anniuAtlas.findRegion("001"), 360, 380, "sure", 0);
      sureButton.setOrigin(167f / 2, 59f / 2);
      sureButton.addAction(Actions.alpha(1, 0.5f));
      sureButton.addListener(new MyInputListener() {
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            GSound.playSound("u_buttom.ogg");
            index = 0;
            // The loop only acts on index rankId-1, which is the rank just played, and then
            // breaks.
            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
               if (i != MyMainMenu.rankId - 1) {
                  continue;
               }
               // Stars only ever go up, so replaying a rank never lowers its best.
               if (MyData.gameData.getRankStar()[i] < starNum) {
                  MyData.gameData.getRankStar()[i] = starNum;
               }
               if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 23) {
                  mainQuestTypeRank(MyData.gameData.getMainQusetId());
               }
               if (isRankOver) {
                  // Unlocking the next rank stops at index 59, so a game with 60 ranks never goes
                  // past the end. Some ranks also unlock a feature slot; rank 11 maps to slot 7.
                  if (i<59&&MyData.gameData.getRankOpen()[i + 1] == 0) {
                     MyData.gameData.getRankOpen()[i + 1] = 1;
                     if(i+1==1){
                        MyData.gameData.getUnlock()[1]=1;
                     }
                     if(i+1==2){
                        MyData.gameData.getUnlock()[2]=1;
                     }
                     if(i+1==3){
                        MyData.gameData.getUnlock()[3]=1;
                     }
                     if(i+1==5){
                        MyData.gameData.getUnlock()[5]=1;
                     }
                     if(i+1==6){
                        MyData.gameData.getUnlock()[6]=1;
                     }
                     if(i+1==11){
                        MyData.gameData.getUnlock()[7]=1;
                     }
                     isRankJustOpen = true;
                  }
                  isRankOver = false;
               }
               break;
            }
            // Reset these shared values before moving on, so the next rank starts clean.
            starNum = 0;
            MyMainMenu.rankId = 0;
            isChangRanking = true;
            MyMainMenu.saveMedalData(1, 0);
            MyMainMenu.saveMedalData(27, 0);
            GRecord.writeRecord(0, MyData. gameData);
            setRankStatus(6);
            setPause(false);
            RankingListGroup group_rank = new RankingListGroup() {
               public void backToMenu() {
                  // Frees the lottery atlas only when going back to the menu, since the ranking
                  // list still shows over this screen.
                  GAssetsManager.unloadTextureAtlas("lottery.pack");
                  MyRank.this.setScreen(GMain.loadMenu);
                  super.backToMenu();
               }
            };
            group_rank.initZiYuan();
            GStage.addToLayer(GLayer.top, group_rank);
         }
      });
      lotteryShowGroup.addActor(buyButtonGroup);
      lotteryShowGroup.addActor(sureButton);
      if (MyTvSwitch.isTV) {
         MyTvSwitch.screenPosition = 21;
         MyTvSwitch.position_arr.clear();
         // TV focus starts at index 3, the confirm button, which is added after the three buy
         // buttons.
         MyTvSwitch.beginID = 3;
         for (j = 0; j < 4; j++) {
            if (pressButtonIndex != j) {
               MyTvSwitch.position_arr.add(new MyMainMenu.Point(230 + j * 133, 327));
            }
         }
         MyTvSwitch.position_arr.add(new MyMainMenu.Point((int) (sureButton.getWidth() / 2 + sureButton.getX()),
             (int) (sureButton.getHeight() / 2 + sureButton.getY())));
         MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
         MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
         handMove();
      }
   }

   /**
    * Marks the pool range of lottery id i as used for this round's later draws.
    */
   private void addLotteryRandomRemove(int i) {
      MyData.Lottery lottery = MyData.lotteryData.get(i);
      lotteryRandomRemove.add(new int[] { lottery.getPercentMin(), lottery.getPercentMax() });
   }

   static int pressButtonIndex;
}
