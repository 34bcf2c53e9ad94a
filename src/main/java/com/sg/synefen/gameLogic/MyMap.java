/*
 * Streams a side-scrolling level into three child groups as the run advances. init merges one or
 * more loaded maps into per-type element lists, shifting each map's elements right by the total
 * length of the maps before it. updateMap, run through the action from updata, spawns pooled
 * images and sprites for elements within 1948 units ahead of MyRank.runOverX, and frees actors
 * that have scrolled off the left. Work is spread over frames by indexRefresh, which steps through
 * 1 to 11 every 100 units of runOverX; most element types spawn only on their own step or on step
 * 0, and each step runs one kind of removal pass. The refresh methods share the scratch fields x,
 * y, imgName and the offsets, and freeMap, called first by init, returns every pooled child and
 * empties the lists so a map can be rebuilt.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

import java.util.ArrayList;

/**
 *
 * 地图
 * 
 */
public class MyMap extends GGroupEx {
		//地图层次
		public static final int G_FLOOR=0;       //地面
		public static final int G_OBJECT=1;      //地图物品
		public static final int G_ESCALATOR=2;   //楼梯/牢笼

		//地图物品类型

		public static final int D_FLOOR=0;        //底层地板、平台
	    public static final int D_HANG=1;         //第二层 空中平台
	    public static final int D_COIN=2;         //金币
	    public static final int D_ENEMY=3;        //敌人
	    public static final int D_BOSS=4;         //boss
	    public static final int D_TRAP=5;         //陷阱
	    public static final int D_MISSILE=6;      //导弹
	    public static final int D_SPRING=7;       //弹簧
	    public static final int D_ESCALATOR=8;    //电梯、升降机
	    public static final int D_FLYCOIN=9;       //飞跃金币
	    public static final int D_ITEM=10;         //道具类型物品
	    public static final int D_FLYITEM=11;      //飞跃物品
	    public static final int D_DIAMONDS=12;      //钻石类
	    public static final int D_FLYDIAMONDS=13;      //飞跃钻石类
	    public static final int D_BOSSKILL=15;    //BOSS死亡后的奖励
	    public static final int D_BOSSKILLITEM=16;    //BOSS死亡后的道具


	    
	    /**
	     * Holds floor, hanging-platform, record-marker and treasure images; remove_floor frees
	     * only a leading run of these, so insertion order matters.
	     */
	    private GGroupEx floor=new GGroupEx();
	    /**
	     * Holds the pooled sprites (coins, enemies, missiles and others) and the rank-mode flag;
	     * remove_object reads each child's flag to decide when to free it.
	     */
	    private GGroupEx mapObject=new GGroupEx();
	    /**
	     * Filled by refresh_escalator and emptied by remove_escalator and freeMap.
	     */
	    private GGroupEx escalator=new GGroupEx();     //楼梯分层
	    
	    /**
	     * Length of refreshIndex; it covers the D_ constants 0 to 13 used as its indexes.
	     */
	    private final int MAPELEMENTMAX=14;           //每张地图元件刷新列表成员个数，也是需要刷新的游戏元素种类
		
		private String floorName;                  
		private String hangName;                   
		private String enemyName;
	    private MyPoolImage roleHeadbase;
	    private MyPoolImage roleHead;
	    private MyPoolImage baoXiang;
		

		private MyPoolSprite flag;         //排行模式 活动终点标志
		private GParticleSprite rankHole;        //排行模式 结束马上跳
		
		private int floorAndHangId;                //当前地面及空中平台类型
		private int enemyId;                       //当前敌人id，用于取名字
		private int enemyTallId;                   //高空敌人id  
		private int trapId;                        //当前陷阱类型
        
		/**
		 * refreshIndex[t] is the position, in the list for type t, of the next element still to
		 * spawn; refreshers only move it forward, and init replaces it with zeros.
		 */
		private int refreshIndex[];                //地图各元素刷新位置
		/**
		 * Set when runOverX crosses another 100-unit step; updateMap runs one removal pass and
		 * clears it in the same call.
		 */
		private boolean remove;                    //地图回收开关
	  
		private ArrayList<MyData.MapElement> array_floor;
		private ArrayList<MyData.MapElement> array_hang;
		private ArrayList<MyData.MapElement> array_cionLump;
		private ArrayList<MyData.MapElement> array_enemy;
		private ArrayList<MyData.MapElement> array_boss;
		private ArrayList<MyData.MapElement> array_trap;
		private ArrayList<MyData.MapElement> array_missile;
		private ArrayList<MyData.MapElement> array_spring;
		private ArrayList<MyData.MapElement> array_escalator;
		private ArrayList<MyData.MapElement> array_item;
		private ArrayList<MyData.MapElement> array_diaminds;
		private ArrayList<MyData.MapElement> array_flydiaminds;
	
			
		
		/**
		 * Scratch coordinates of the element being spawned, written by getMapElementX and
		 * getMapElementData and then shifted by ox and oy.
		 */
		private float x;
		private float y;
		//地图元素参数
		private int id;                                          
		private String imgName;
		
		private int offsetX;
		private int offsetY;
		private int width;
		private int height;
		private int ox;
		private int oy;
		
		
		/**
		 * Current spawn and removal step: 0 after a reset, when everything in range spawns,
		 * otherwise cycling 1 to 11.
		 */
		private int indexRefresh;                                //刷新区域
		/**
		 * Group index passed to each coin of a lump; it wraps from 100 to 0, so lumps are numbered
		 * 0 to 99.
		 */
		private int coinLumpIndex;                                 //金币刷新
        /**
         * Same distance as the 1948 literal in the refresh methods: how far ahead of runOverX
         * elements are spawned.
         */
        private final int REFRESHRANGE=1948;
        
        /**
         * One-shot guards: each marker is added at most once, and nothing in this class sets them
         * back to false.
         */
        private boolean isAddHistory;
        private boolean isAddBaoXiang1;
        private boolean isAddBaoXiang2;
        private boolean isAddBaoXiang3;
        private boolean isAddFlag;
        private boolean addTaskOver;
        private final int LASTMETER=50;
        /**
         * runOverX at the last step change; compared against runOverX to detect each further 100
         * units of progress.
         */
        private float tempRefreshDistance;        

        /**
         * Suffix tables for non-rank enemy image names; enemyId and enemyTallId index these, and
         * changeMapObject wraps them at the table lengths.
         */
        private int enemyId1[]={1,2,3,4,5,6};
        private int enemyId2[]={1,2,3};
        
	    public MyMap() {
	    	array_floor=new ArrayList<MyData.MapElement>();
	    	array_hang=new ArrayList<MyData.MapElement>();
	    	array_cionLump=new ArrayList<MyData.MapElement>();
	    	array_enemy=new ArrayList<MyData.MapElement>();
	    	array_boss=new ArrayList<MyData.MapElement>();
	    	array_trap=new ArrayList<MyData.MapElement>();
	    	array_missile=new ArrayList<MyData.MapElement>();
	    	array_spring=new ArrayList<MyData.MapElement>();
	    	array_escalator=new ArrayList<MyData.MapElement>();
	    	array_item=new ArrayList<MyData.MapElement>();
	    	array_diaminds=new ArrayList<MyData.MapElement>();
	    	array_flydiaminds=new ArrayList<MyData.MapElement>();
	    
	    
			// Draws children without applying a group transform matrix, so this group's own
			// rotation and scale are not used; its position still offsets the children.
			setTransform(false);
		}
	    
	    //初始化地图数据
		public void init(String fileName[]) {
			// Returns actors and element lists from any previous map to the pools before loading.
			freeMap();                                  
			// Fresh zeros so every type starts spawning from the first element of its list.
			refreshIndex=new int[MAPELEMENTMAX];  
		    int length=0;
		    
		    // modelType 2 loads endless maps by file name, or the two tutorial maps into
		    // rankMapData; any other mode loads the maps listed by the current rank task.
		    if(MyMainMenu.modelType==2){
		    	if(MyMainMenu.isTeach){
		    		String teachMap[]=new String[]{"teachMap","teachMap2"};
		    		MyData.loadRankMapData(teachMap);
		    	}else{
		    		for(int i=0;i<fileName.length;i++){
						MyData.loadMapData(fileName[i]);
					}
				
				} 
		    }else{      //排行模式下加载地图数据
		    	String map[]=MyData.taskData.get(MyMainMenu.rankId).getMap();
		    	MyData.loadRankMapData(map);
		    }
		    
			// Merges maps in order: each element's offX is the summed length of earlier maps, so
			// with lengths 3000 and 2000 an element at x 100 in the second map lands at 3100. The
			// loop count is fileName.length in every mode, so rankMapData must hold at least that
			// many entries.
			for(int i=0;i<fileName.length;i++){  
				MyData.MapData mapData=null;
				
				if(!MyMainMenu.isTeach){  
				if(MyMainMenu.modelType==1){
					mapData=MyData.rankMapData.get(i);	
				}else{
				  mapData=MyData.mapData.get(fileName[i]);
				}
				}else{
				  mapData=MyData.rankMapData.get(i);	
				}
				
				for(int m=0;m<mapData.mapElement.length;m++){	
					
					    int id=mapData.mapElement[m].id;
						// Element type comes from barrierData by id; types with no case here (fly
						// coins, fly items, boss rewards) are dropped and never spawn.
						int type=MyData.barrierData.get(id).type;
						mapData.mapElement[m].offX=length;
						switch (type) {
						case D_FLOOR:
							array_floor.add(mapData.mapElement[m]);
							break;
						case D_HANG:
							array_hang.add(mapData.mapElement[m]);
							break;
						case D_COIN:
							array_cionLump.add(mapData.mapElement[m]);
							break;
						case D_ENEMY:
							array_enemy.add(mapData.mapElement[m]);
							break;
						case D_BOSS:
							//触发BOSS机制
							array_boss.add(mapData.mapElement[m]);
							break;
						case D_TRAP:
							array_trap.add(mapData.mapElement[m]);
							break;
						case D_MISSILE:
							array_missile.add(mapData.mapElement[m]);
							break;
						case D_SPRING:
							array_spring.add(mapData.mapElement[m]);
							break;
						case D_ESCALATOR:	
							array_escalator.add(mapData.mapElement[m]);
							break;
						case D_ITEM:
							array_item.add(mapData.mapElement[m]);
							break;
						case D_DIAMONDS:
							array_diaminds.add(mapData.mapElement[m]);
							break;
						case D_FLYDIAMONDS:
							array_flydiaminds.add(mapData.mapElement[m]);
							break;
						
							
						default:
							break;
						}
						
				}
				length+=mapData.length;     //每张地图的序列长度
			}
			
			floor.setPosition(0, 0);
			mapObject.setPosition(0, 0);
			
			addActor(floor);
			addActor(mapObject);
			setPosition(0, 0);
			
			// The loaded map data is discarded once its elements are in the lists; the lists keep
			// the same MapElement objects, whose offX was set above.
			MyData.mapData.clear();  
			MyData.rankMapData.clear();
			
			initObjectId();
		}
		
		private void initObjectId() {
			// Random starting variants; rank mode takes enemy and platform variants from the task
			// instead, choosing one enemy id from the task's list.
			trapId=GTools.getRandom(0, 1);
			
			if(MyMainMenu.modelType!=1){
			enemyId=GTools.getRandom(0, 3);
			enemyTallId=GTools.getRandom(0, 1 );
			floorAndHangId=GTools.getRandom(0, 2);
			}else{
			enemyId=MyRank.task.getEnemy()[GTools.getRandom(0, MyRank.task.getEnemy().length-1)];
			enemyTallId=MyRank.task.getEnemyTallId();
			floorAndHangId=MyRank.task.getFloorAndHangId();
			}
		}
		
		//刷新地图元素
	    public void updateMap(){  
			// Applies any pending variant change before this frame's spawns, so new elements use
			// the new names.
			changeMapObject();
			
			// Each gain of 100 or more in runOverX advances indexRefresh by one; from 11 it wraps
			// to 1, not 0. E.g. from a reset, runOverX 250 in one frame gives a single step to 1
			// and tempRefreshDistance 250.
			if(MyRank.runOverX!=0){
			if(MyRank.runOverX-tempRefreshDistance>=100){
				tempRefreshDistance=MyRank.runOverX;
				indexRefresh++;
				if(indexRefresh==12){
				   indexRefresh=1;	
				}
				remove=true;		
			}
			}
			
			// runOverX 0 marks the start of a run: step 0 lets every refresher spawn whatever is
			// within range.
			if(MyRank.runOverX==0){
				indexRefresh=0;
				tempRefreshDistance=0;
			}
			
			// One removal pass per step: step 1 frees floor images, step 3 escalators, every other
			// step map objects.
			if(remove&&indexRefresh==1){
			   remove_floor();
			   remove=false;
			}
			if(remove&&indexRefresh!=1&&indexRefresh!=3){
				remove_object();
				remove=false;
			}
			
			if(remove&&indexRefresh==3){
			    remove_escalator();
				remove=false;
			}
			// Floor and escalator keep spawning after the rank end is reached; the other types
			// stop.
			refresh_Floor();                                         //刷新地板
			refresh_escalator();                                     //刷新牢笼
			
			//检测终点
			if(MyMainMenu.modelType==1){
			// Rank end trigger, once: task length 200 gives 200*50-2500 = 7500, so from runOverX
			// 7500 the hole spawns at runOverX+2750 and the flag at runOverX+2170.
			if(!addTaskOver&&MyRank.runOverX>=(MyRank.task.getLength()*50-2500)){	
		        rankHole=MyRank.rankOverHole.create(2750+MyRank.runOverX, 136, MyRank.group_move);
		        rankHole.setTransform(true);
		        rankHole.setScaleY(2);
		        addTaskOver=true;
		        addFlag();
			}
			}
			
			//把终点旗杆安置到旗杆之后的第一块地面或升降机上
			if(addTaskOver){
			   if(!isAddFlag){
			   for(int i=0;i<floor.getChildren().size;i++){
				   MyPoolImage obj=(MyPoolImage)floor.getChildren().get(i);
				   // Hanging platforms are skipped as flag anchors. If no such piece lies past the
				   // flag yet, the search repeats next frame.
				   if(obj.getFlag()==D_FLOOR||obj.getFlag()==D_ESCALATOR){
					   // The flag moves onto the first qualifying piece, in child order, that
					   // starts to its right.
					   if(obj.getX()>flag.getX()){
						   flag.setY(obj.getY());
						   flag.setX(obj.getX());
						   isAddFlag=true;
						   break;
					   }
				   }
			   }
			   }
			}else{
			// These run only before the rank end is triggered; each gates itself on indexRefresh
			// except missiles, the record marker and the treasure chests.
			refresh_hang();                                           //刷新平台
			refresh_coinLump();
			refresh_enemy();
			refresh_diaminds();
			refresh_flydiaminds();
			refresh_item();
			refresh_spring();
			refresh_trap();
			refresh_boss();
			refresh_missile();	
			refershHistory();	
			refershBaoxiang();
			}
		}


		public MyPoolImage getRoleHeadbase() {
			return roleHeadbase;
		}


		public MyPoolImage getRoleHead() {
			return roleHead;
		}
		
		//刷新最高纪录
         private void refershHistory(){	
     		if(MyMainMenu.modelType==2){
	        	// Fires once when the current distance is within 20 of the best; the max with 0
	        	// keeps the threshold from going negative, so a best of 10 gives threshold 0 and
	        	// the marker appears at once.
	        	if(MyRank.distanceNumber.getNum()>=Math.max(0, MyData.gameData.getMaxDistance()-20)){
	        		if(!isAddHistory){	
	        		isAddHistory=true;
	    	        // The marker sits at runOverX while that is at most 780, else 1220 further
	    	        // ahead; base and head are placed to its right at fixed heights.
	    	        MyPoolImage f=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("121"), MyRank.runOverX<=780f?MyRank.runOverX:MyRank.runOverX+1220f, 0, 0, null, 99);
	    	        roleHeadbase=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("122"),f.getX()+f.getWidth()+3, 65, 0, null, 98);
	    	        roleHead=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("i"+(MyData.gameData.getHistoryDistanceRoleId()+124)),f.getX()+f.getWidth()+21, 89, 0, null, 98);
	    
	    	        // Centred origins make any scale or rotation applied to base and head act
	    	        // about their middle.
	    	        roleHeadbase.setOrigin(roleHeadbase.getWidth()/2f, roleHeadbase.getHeight()/2f);
	    	        roleHead.setOrigin(roleHead.getWidth()/2f, roleHead.getHeight()/2f);
	    	        floor.addActor(f);
	    	        floor.addActor(roleHeadbase);
	    	        floor.addActor(roleHead);

	        		}
	        	}
     		}
         }
         
         public boolean isAddBaoXiang1() {
   			return isAddBaoXiang1;
   		}


   		public boolean isAddBaoXiang2() {
   			return isAddBaoXiang2;
   		}


   		public boolean isAddBaoXiang3() {
   			return isAddBaoXiang3;
   		}


   		public MyPoolImage getBaoXiang() {
   			return baoXiang;
   		}


		//刷新宝箱
		private void refershBaoxiang() {
			// Chests appear only while power is in (0, 580] with fast sky enabled, otherwise (0,
			// 780], and only in endless non-PK mode.
			if(MyData.gameData.isFastGoSky()?MyRank.power<=580&&MyRank.power>0:MyRank.power<=780&&MyRank.power>0){	
	        	if(MyMainMenu.modelType==2&&!MyMainMenu.isPkMode){
	        		// Chests come at distances 1600, 2600 and 3600, each once, 848 ahead of
	        		// runOverX; baoXiang refers to the latest one.
	        		if(!isAddBaoXiang1&&MyRank.distanceNumber.getNum()>=1600){
	        			isAddBaoXiang1=true;
	        		MyPoolImage f=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("121"),MyRank.runOverX+848, 0, 0, null, 100);
	    	        baoXiang=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("bao1"),f.getX()+f.getWidth()+3, 80, 0, null, 98);
	    	        floor.addActor(f);
	    	        floor.addActor(baoXiang);
	        		}			
	        		
	        		if(!isAddBaoXiang2&&MyRank.distanceNumber.getNum()>=2600){
	        			isAddBaoXiang2=true;
	        		MyPoolImage	f=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("121"), MyRank.runOverX+848, 0, 0, null, 100);
	    	        baoXiang=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("bao2"),f.getX()+f.getWidth()+3, 80, 0, null, 98);
	    	        floor.addActor(f);
	    	        floor.addActor(baoXiang);
	        		}			
	        		
	        		if(!isAddBaoXiang3&&MyRank.distanceNumber.getNum()>=3600){
	        			isAddBaoXiang3=true;
	        		MyPoolImage f=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("121"), MyRank.runOverX+848, 0, 0, null, 100);
	    	        baoXiang=MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion("bao3"),f.getX()+f.getWidth()+3, 80, 0, null, 98);
	    	        floor.addActor(f);
	    	        floor.addActor(baoXiang);
	        		}			
	        	}
			}
		}
		
		private void addFlag(){
			// The flag starts 2170 ahead of runOverX, 580 short of the hole; updateMap later moves
			// it onto a floor piece.
			flag=MyPoolSprite.getInstance("mapObjects", "flag", 2170+MyRank.runOverX,100,null, 100);
			mapObject.addActor(flag);
		}

	    /**
	     * Wraps updateMap in a run action; each returned action calls it once when it executes.
	     */
	    public Action updata(){
			return Actions.run(
					new Runnable() {				
						@Override
						public void run() {
							updateMap();
						}
					});

		}

	    //刷新导弹
		private void refresh_missile() {
			int length=array_missile.size();
			// Missiles spawn every frame with no step gate, once their map x is within 898 of
			// runOverX (1948-1050); the sprite itself is placed 1700 further right.
			for(int i=refreshIndex[D_MISSILE];i<length;i++){
				MyData.MapElement mapElement=array_missile.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX-1050){
					break;
				}
				
				
				//排行模式下每第5关，boss没死不刷新导弹
				if(MyMainMenu.modelType==1&&MyMainMenu.rankId%5==0&&!MyRank.isBossBeKill){
                  // The blocked missile is consumed, not postponed: refreshIndex moves past it
                  // without spawning, at most one per frame.
                  refreshIndex[D_MISSILE]++;
                  break;
				}
				
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				// The trail particle is created in another group, handed to the sprite, then moved
				// to the sprite's position plus rankMap's x.
				GParticleSprite missileParticle=MyRank.particle1.create(getX()+150, getY(), MyRank.group_particle1_stop);
				MyPoolSprite s=MyPoolSprite.getInstance("mapObjects",imgName, x+1700, y,null, D_MISSILE,missileParticle);
				missileParticle.setPosition(s.getX()+50+MyRank.rankMap.getX(), s.getY()-13);
				mapObject.addActor(s);
				refreshIndex[D_MISSILE]++;
			}
		}


		//刷新道具物品
		private void refresh_item() {
			int length=array_item.size();
			// Items spawn only on step 8 or 0; like every refresher, the loop stops at the first
			// element past the horizon, so elements spawn in list order.
			if(indexRefresh==8||indexRefresh==0){
			for(int i=refreshIndex[D_ITEM];i<length;i++){
				MyData.MapElement mapElement=array_item.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				
				// Bubble particle is centred on the item sprite, offset by rankMap's x.
				GParticleSprite actor=MyRank.paopao.create(0, 0, MyRank.group_particle1_stop);
				MyPoolSprite s=MyPoolSprite.getInstance("mapObjects",imgName, x, y, null, D_ITEM,actor);
				actor.setPosition(s.getX()+s.getWidth()/2f+MyRank.rankMap.getX(), s.getY()+s.getHeight()/2f);
				
				mapObject.addActor(s);
				refreshIndex[D_ITEM]++;
			}
			}
		}

		//刷新boss
		private void refresh_boss() {
			int length=array_boss.size();
			if(indexRefresh==11||indexRefresh==0){
			for(int i=refreshIndex[D_BOSS];i<length;i++){
				MyData.MapElement mapElement=array_boss.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				MyPoolSprite s=MyPoolSprite.getInstance("mapObjects", imgName, x, y, null, D_BOSS);
				mapObject.addActor(s);
				refreshIndex[D_BOSS]++;
			}
			}
		}


		//刷新陷阱
		private void refresh_trap() {
			int length=array_trap.size();
			if(indexRefresh==10||indexRefresh==0){
			for(int i=refreshIndex[D_TRAP];i<length;i++){
				MyData.MapElement mapElement=array_trap.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
			    // The trap image varies by trapId: base name X with trapId 1 becomes X2_0.
			    String trapName=imgName+(trapId+1)+"_0";
				MyPoolSprite s=MyPoolSprite.getInstance("mapObjects", trapName, x, y, null, D_TRAP);
				mapObject.addActor(s);
				refreshIndex[D_TRAP]++;
			}
			}
		}

		//刷新弹簧
		private void refresh_spring() {
			int length=array_spring.size();
			if(indexRefresh==9||indexRefresh==0){
			for(int i=refreshIndex[D_SPRING];i<length;i++){
				MyData.MapElement mapElement=array_spring.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				MyPoolSprite spr=MyPoolSprite.getInstance("mapObjects", imgName, x, y, null, D_SPRING);
				mapObject.addActor(spr);
				refreshIndex[D_SPRING]++;
			}
			}
		}

		//刷新敌人
		private void refresh_enemy() {
			int length=array_enemy.size();
			if(indexRefresh==5||indexRefresh==0){
			for(int i=refreshIndex[D_ENEMY];i<length;i++){  
				MyData.MapElement mapElement=array_enemy.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
			     // Outside rank mode the suffix comes from the tables, so enemyId 2 gives enemy3;
			     // in rank mode the ids themselves are the suffixes.
			     if(MyMainMenu.modelType!=1){
		              //非"enemy"的为高空敌人
			            if(imgName.equals("enemy")){
				         enemyName=imgName+enemyId1[enemyId];
			            }else{
				         enemyName=imgName+enemyId2[enemyTallId];	
			             }
			            
		             }else{
				            if(imgName.equals("enemy")){
					            enemyName=imgName+enemyId;
				            }else{
					              enemyName=imgName+enemyTallId;
				                 }
				    }
					MyPoolSprite emy=MyPoolSprite.getInstance("mapObjects",enemyName,x, y, null, D_ENEMY);	
				    emy.setScore(50);
					mapObject.addActor(emy);
					refreshIndex[D_ENEMY]++;
			}
			}
		}
		
		//改变地图的物品
		private void changeMapObject() {
			// Runs once per request because changObjectType is cleared afterwards; trapId
			// alternates 0 and 1, and enemy ids cycle only outside rank mode.
			if(MyRank.changObjectType){
			if(  MyMainMenu.modelType!=   1){     //排行模式有专门的敌人id
				  enemyId++;
				  enemyTallId++;
				if(enemyId==enemyId1.length){
				 enemyId=0;		  
				}
				if(enemyTallId==enemyId2.length){
				 enemyTallId=0;		  
				}
			}
			trapId++;
			if(trapId==2){
			   trapId=0;		
			}
			
			MyRank.changObjectType=false;
		    }
		}
		
		//刷新钻石
		private void refresh_diaminds() {
			int length=array_diaminds.size();
			if(indexRefresh==6||indexRefresh==0){
			for(int i=refreshIndex[D_DIAMONDS];i<length;i++){  
				MyData.MapElement mapElement=array_diaminds.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				// Diamonds carry the element's offsets and size as their area, with score 50.
				MyPoolSprite diaminds=MyPoolSprite.getInstance("mapObjects", imgName, x, y, new float[]{offsetX, offsetY, width, height}, D_DIAMONDS);	
				diaminds.setScore(50);
				mapObject.addActor(diaminds);
				refreshIndex[D_DIAMONDS]++;
			}
			}
		}
		
		
		//刷新飞跃钻石
		private void refresh_flydiaminds() {
			int length=array_flydiaminds.size();
			if(indexRefresh==7||indexRefresh==0){
			for(int i=refreshIndex[D_FLYDIAMONDS];i<length;i++){  
				MyData.MapElement mapElement=array_flydiaminds.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				x+=ox;
				y+=oy;
				MyPoolSprite diaminds=MyPoolSprite.getInstance("mapObjects", imgName, x, y, new float[]{offsetX, offsetY, width, height}, D_FLYDIAMONDS);	
				diaminds.setScore(50);
				mapObject.addActor(diaminds);
				refreshIndex[D_FLYDIAMONDS]++;
			}
			}
		}
		
		
		//刷新金币
		private void refresh_coinLump() {
			int length=array_cionLump.size();
			if(indexRefresh==4||indexRefresh==0){
			for(int i=refreshIndex[D_COIN];i<length;i++){  
				MyData.MapElement mapElement=array_cionLump.get(i);
				getMapElementX(mapElement);
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				// The lump name keys a coin layout; each coin sits at the lump's x and y plus its
				// own position and ox/oy, with area starting at -ox,-oy so it covers the image
				// before the shift. The lump's own ox/oy are not added.
				MyData.CoinLumpData cdat=MyData.coinLumpData.get(imgName);
				if(coinLumpIndex>=100){ 
				  coinLumpIndex=0;
				}
				float area[]={0,0,0,0};
				for(int m=0;m<cdat.coinData.length;m++){
				   int id=cdat.coinData[m].id;
				   float gx=x+cdat.coinData[m].x;
				   float gy=y+cdat.coinData[m].y;
				   MyData.MapObjectData coinData=MyData.coinData.get(id);
				    String imageName=coinData.imageName;
				    // Coin score is taken from the coin data's type field.
				    int coinScore=coinData.type;
				    int w=coinData.width;
			        int h=coinData.height; 
				    int ox=coinData.ox;
				    int oy=coinData.oy;
				    gx+=ox;
				    gy+=oy;
				    area[0]=-ox;
				    area[1]=-oy;
				    area[2]=w;
				    area[3]=h;
				    
				    MyPoolSprite coin=MyPoolSprite.getInstance("mapObjects", imageName, gx, gy, area, D_COIN,imgName,false,coinLumpIndex);	
					coin.setScore(coinScore);
					mapObject.addActor(coin);
				}
				coinLumpIndex++;
				refreshIndex[D_COIN]++;
			}
			}
		}
		

		//刷新地板
		private void refresh_Floor() {
			int length=array_floor.size();
			// While the role is dead, floors spawn every frame regardless of step, and 380 further
			// ahead.
			if(indexRefresh==1||indexRefresh==0||MyRoleSprite.getDead()){
			for(int i=refreshIndex[D_FLOOR];i<length;i++){
				MyData.MapElement mapElement=array_floor.get(i);
				getMapElementX(mapElement);
				if(MyRoleSprite.getDead()?x>1948+MyRank.runOverX+380:x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				// In mapType 0 floorAndHangId picks the floor variant: 0 plain, 1 suffix a, 2
				// suffix b; e.g. name 4 with id 1 becomes 4a, then 3a.
				if(MyRank.mapType==0){     //换地面材质
				if(floorAndHangId==0){
					floorName=imgName;             //原始地面
				}else if(floorAndHangId==1){
					floorName=imgName+"a";         //1号地面
					    if(floorName.equals("4a")){
					    	floorName="3a";
					    }
					}else{
					floorName=imgName+"b";         //2号地面
					    if(floorName.equals("4b")){
					    	floorName="3b";
					    }
					}
				}else{
					floorName=imgName; 
				}
				

					TextureAtlas.AtlasRegion aRegion=MyRank.mapObjectsAtlas.findRegion(floorName);
				    MyPoolImage f=MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_FLOOR);                  
					floor.addActor(f);
					refreshIndex[D_FLOOR]++;
			}
			}
		}
		
		//刷新高空平台
		private void refresh_hang() {
			int length=array_hang.size();
			if(indexRefresh==2||indexRefresh==0){
			for(int i=refreshIndex[D_HANG];i<length;i++){
				MyData.MapElement mapElement=array_hang.get(i);
				getMapElementX(mapElement); 
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				// Hanging platforms use the same a/b suffix in every mapType, without the 4 to 3
				// substitution, and go into floor too.
				if(floorAndHangId==0){
					hangName=imgName;
				}else if(floorAndHangId==1){
					hangName=imgName+"a";
					}else{
					hangName=imgName+"b";
					}
				
				TextureAtlas.AtlasRegion aRegion=MyRank.mapObjectsAtlas.findRegion(hangName);
			    MyPoolImage f=MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_HANG);                  
				floor.addActor(f);
				refreshIndex[D_HANG]++;
			}
			}
		}
		
		//刷新牢笼楼梯动画
		private void refresh_escalator() {
			int length=array_escalator.size();
			if(indexRefresh==3||indexRefresh==0){
			for(int i=refreshIndex[D_ESCALATOR];i<length;i++){
				MyData.MapElement mapElement=array_escalator.get(i);
				getMapElementX(mapElement); 
				if(x>1948+MyRank.runOverX){
					break;
				}
				getMapElementData(mapElement);
				
					TextureAtlas.AtlasRegion aRegion=MyRank.mapObjectsAtlas.findRegion(imgName);
				    MyPoolImage f=MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_ESCALATOR);                  
					escalator.addActor(f);
					refreshIndex[D_ESCALATOR]++;
			}
			}
		}
	
		//移除旧的楼梯、牢笼
		private void remove_escalator() {
			SnapshotArray<Actor> children=escalator.getChildren();
			for(int i=0;i<children.size;i++)
			{
				MyPoolImage f=(MyPoolImage)children.get(i);
		        
				// Freed once its right edge, in this map's parent coordinates, passes x 0; i--
				// rechecks the slot the next child shifted into.
				if(((getX()+f.getX()+f.getArea(2))<0)){
					escalator.removeActor(f);
					f.free();    
					i--;
		    	}
			}	
		}
		
		//移除旧的地板
		private void remove_floor() {
			SnapshotArray<Actor> children=floor.getChildren();
			int i=0;
			// Scans from the left and stops at the first image whose right edge is not below -50,
			// so only a leading run is freed; the index returns to 0 each time, which depends on
			// free() taking the image out of floor.
			while(children.size>0){	
				MyPoolImage f=(MyPoolImage)children.get(i);
		        
				if(((getX()+f.getX()+f.getArea(2))<-50)){
					f.free();
					i--;
		    	}else{            
		    		break;
		    	}	
			i++;
			}
				
		}
		
		//移除旧的地图物件
		private void remove_object() {
			SnapshotArray<Actor> children=mapObject.getChildren();
			for(int i=0;i<children.size;i++)
			{
			MyPoolSprite s=(MyPoolSprite)children.get(i);	
			   int flag=s.getFlag();
			   // Missiles count as off-screen only when their right edge is below -848.
			   float offsetX=0;
			   switch (flag) {
			   case  D_MISSILE: offsetX=-848;
				break;

			default:
				break;
			}
			   
				// Off-screen actors are freed only on their own step (enemy 5, coin 4, item 8,
				// diamond 6, spring 9, trap 10, boss 11); coins in mapType 1 and the remaining
				// types go on any removal step. The first actor still on screen ends the scan.
				if(((getX()+s.getX()+s.getArea(0)+s.getArea(2))<offsetX)){
					switch (flag) {
					case D_ENEMY:
						if(indexRefresh==5){
							s.free();
							i--;
						}
						break;
					case D_COIN:
						if(MyRank.mapType==1){
							s.free();
							i--;
						}else{
						if(indexRefresh==4){
							s.free();
							i--;
						}
						}
						break;
					case D_ITEM:
						if(indexRefresh==8){
							s.free();
							i--;
						}
						break;
					case D_DIAMONDS:
						if(indexRefresh==6){
							s.free();
							i--;
						}
						break;
					case D_TRAP:
						if(indexRefresh==10){
							s.free();
							i--;
						}
						break;
					case D_BOSS:
						if(indexRefresh==11){
							s.free();
							i--;
						}
						break;
					case D_SPRING:
						if(indexRefresh==9){
							s.free();
							i--;
						}
						break;
					default:           
						s.free();
							i--;							
						break;
					}
					
		    	}else{            
		    		break;
		    	}	
			}
		}

		
		//通用设置地图元素数据
		private void getMapElementData(MyData.MapElement mapElement){
			                                  
			// Fills the shared scratch fields except x; most callers add ox and oy to x and y
			// afterwards, coin lumps do not.
			id=mapElement.id; 
			y=mapElement.y;
			MyData.MapObjectData dat=MyData.barrierData.get(id);
			imgName=dat.imageName;
			offsetX=dat.offsetX;
			offsetY=dat.offsetY;
			width=dat.width;
			height=dat.height;
			ox=dat.ox;
			oy=dat.oy; 
		}
		
		private void getMapElementX(MyData.MapElement mapElement){
			// Map x in merged coordinates: the element's own x plus the summed length of earlier
			// maps.
			x=mapElement.x+mapElement.offX;
		}
		
	    
	    /**
	     * Maps G_FLOOR, G_OBJECT and G_ESCALATOR to their groups; any other value returns null.
	     */
	    public GGroupEx getGroup(int type){
	    	GGroupEx group;
	    	switch (type) {
			case G_FLOOR:
				group=floor;
				break;
			case G_OBJECT:
				group=mapObject;
				break;
			case G_ESCALATOR:
				group=escalator;
				break;

			default:
				group=null;
				break;
			}
	    		return group;
	    }
	
	    //释放地图
		public void freeMap(){
			// Each loop rereads index 0 until the group is empty, relying on free() to take the
			// child out of its group.
			SnapshotArray<Actor> mapChildren=mapObject.getChildren();
			int i=0;
			while(mapChildren.size>0){
				MyPoolSprite s=(MyPoolSprite)mapChildren.get(i);
					s.free();
					i--;
			i++;
			}
		
			SnapshotArray<Actor> floorChildren=floor.getChildren();
			int k=0;
			while(floorChildren.size>0){
				MyPoolImage img=(MyPoolImage)floorChildren.get(k);
					img.free();
					k--;
			k++;
			}
			SnapshotArray<Actor> escalatorChildren=escalator.getChildren();
			int j=0;
			while(escalatorChildren.size>0){
				MyPoolImage img=(MyPoolImage)escalatorChildren.get(j);
					img.free();
					j--;
			j++;
			}
			
		
			// This map's own children, which include floor and mapObject once init has run, are
			// then freed as groups.
			SnapshotArray<Actor> selfChildren=getChildren();
			int d=0;
			while(selfChildren.size>0){
				GGroupEx g=(GGroupEx)selfChildren.get(d);
					g.free();
					d--;
			d++;
			}
			
			mapObject.free();
			floor.free();
			escalator.free();
			// Lists are cleared so the next init holds only the new maps' elements.
			array_floor.clear();
			array_hang.clear();
			array_cionLump.clear();
			array_enemy.clear();
			array_spring.clear();
			array_boss.clear();
			array_trap.clear();
			array_missile.clear();
			array_escalator.clear();
			array_item.clear();
			array_diaminds.clear();
			array_flydiaminds.clear();
			
			super.free();
			
		}
}
