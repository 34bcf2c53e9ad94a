package com.sg.synefen.gameLogic.scene;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.MyData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Builds the per-screen list of focus points used by MyTvSwitch and sets where the cursor starts.
 */
public class MyMainMenu extends GScreen{

	public static int saleID;
	/**
	 * 初始化坐标点集合
	 */
	public void initPositionArr(int screenID) {
		// Only clear is guarded against null; the adds below still need position_arr to exist.
		if (MyTvSwitch.position_arr != null) {
			MyTvSwitch.position_arr.clear();
		}
		MyTvSwitch.isOnlyButton=false;
		switch (screenID) {
		case 0://游戏主界面
			if(saleID!=0){
				MyTvSwitch.beginID = 0;
			}else{
				MyTvSwitch.beginID = 0;
			}
			MyTvSwitch.position_arr.add(new Point(156, 352));
			MyTvSwitch.position_arr.add(new Point(440, 352));
			MyTvSwitch.position_arr.add(new Point(711, 352));
			MyTvSwitch.position_arr.add(new Point(55, 440));
			// These optional points shift the index of every later point, so any code that selects
			// a point by its index on this screen depends on which switches are on.
			if(MySwitch.is61Activity)
				MyTvSwitch.position_arr.add(new Point(265, 440));
			if(MySwitch.isNotice)
				MyTvSwitch.position_arr.add(new Point(595, 440));
			MyTvSwitch.position_arr.add(new Point(585, 440));
			MyTvSwitch.position_arr.add(new Point(663, 440));
			MyTvSwitch.position_arr.add(new Point(720, 440));
			MyTvSwitch.position_arr.add(new Point(800, 440));
			break;
		case 1://选择地图
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			MyTvSwitch.position_arr.add(new Point(800, 100));
			int rankNum = 0;
			for(int i = 0; i<MyData.gameData.getRankOpen().length; i++){
				if(MyData.gameData.getRankOpen()[i] == 1){
					rankNum++;
				}
			}
			// Uses one entry for every open rank, taking the odd-indexed entries of bigMapPlace:
			// open ranks 0 and 1 read entries 1 and 3. This assumes bigMapPlace holds at least
			// 2*rankNum entries, and the open ranks are only counted, so their positions in
			// getRankOpen are not used.
			for(int i =0; i<rankNum; i++){
				// The offset of 38 right and 22 down is added to each map entry's coordinates.
				MyTvSwitch.position_arr.add(new Point(MyData.bigMapPlace.get(i*2+1).getX()+38,MyData.bigMapPlace.get(i*2+1).getY()+22));
			}
			// Only added while the pack has not been bought and the switch allows it; like the
			// optional points in case 0, it shifts the indices of the bottom row.
			if(!MyData.gameData.isBuyTiYanLiBao()&&MySwitch.isBuyTiYanLiBao){
				MyTvSwitch.position_arr.add(new Point(60, 260));
			}
			MyTvSwitch.position_arr.add(new Point(319, 450));
			MyTvSwitch.position_arr.add(new Point(428, 450));
			MyTvSwitch.position_arr.add(new Point(531, 450));
			MyTvSwitch.position_arr.add(new Point(646, 450));
			MyTvSwitch.position_arr.add(new Point(717, 450));
			MyTvSwitch.position_arr.add(new Point(800, 450));
			break;
		case 2://天空主界面
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			MyTvSwitch.position_arr.add(new Point(332, 104));
			MyTvSwitch.position_arr.add(new Point(747, 106));
			MyTvSwitch.position_arr.add(new Point(757, 154));
			
			MyTvSwitch.position_arr.add(new Point(757, 230));
			
			
			MyTvSwitch.position_arr.add(new Point(757, 306));
			MyTvSwitch.position_arr.add(new Point(757, 382));
			
			MyTvSwitch.position_arr.add(new Point(100, 440));
			MyTvSwitch.position_arr.add(new Point(208, 440));
			MyTvSwitch.position_arr.add(new Point(316, 440));
			MyTvSwitch.position_arr.add(new Point(710, 440));
			// Starts on the last point added, so with fifteen points the cursor begins at index
			// 14, which is (710, 440).
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-1;
			break;
		case 3://找战
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(426, 405));
			
			break;
		case 4://排行
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(740, 135));
			MyTvSwitch.position_arr.add(new Point(390, 293));
			
			MyTvSwitch.position_arr.add(new Point(47, 408));
			MyTvSwitch.position_arr.add(new Point(105, 408));
			MyTvSwitch.position_arr.add(new Point(192, 408));
			MyTvSwitch.position_arr.add(new Point(276, 408));
			MyTvSwitch.position_arr.add(new Point(360, 408));
			MyTvSwitch.position_arr.add(new Point(446, 408));
			MyTvSwitch.position_arr.add(new Point(509, 408));
			MyTvSwitch.position_arr.add(new Point(632, 408));
			MyTvSwitch.position_arr.add(new Point(750, 408));
			// Counts back from the end: sixteen points give beginID 9, which is (192, 408) in the
			// bottom row.
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-7;
			break;
		case 5: //福利
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.clear();
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(133, 425));
			MyTvSwitch.position_arr.add(new Point(330, 425));
			MyTvSwitch.position_arr.add(new Point(536, 425));
			MyTvSwitch.position_arr.add(new Point(717, 425));
			break;
			
		case 11: //活动
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(740, 231));
			MyTvSwitch.position_arr.add(new Point(740, 434));
			break;
		case 13: //任务
			MyTvSwitch.beginID = 5;
			MyTvSwitch.position_arr.add(new Point(145, 25));
			MyTvSwitch.position_arr.add(new Point(402, 25));
			MyTvSwitch.position_arr.add(new Point(600, 25));
			MyTvSwitch.position_arr.add(new Point(672, 30));
			MyTvSwitch.position_arr.add(new Point(790, 30));
			
			MyTvSwitch.position_arr.add(new Point(120, 330));//每日任务
			MyTvSwitch.position_arr.add(new Point(270, 330));//支线任务
			MyTvSwitch.position_arr.add(new Point(420, 330));//成就任务
			MyTvSwitch.position_arr.add(new Point(570, 330));//对话任务
			MyTvSwitch.position_arr.add(new Point(781, 123));
			MyTvSwitch.position_arr.add(new Point(806, 198));
			break;
		case 10://竞技
			MyTvSwitch.beginID = 5;
			break;
		case 6://胜利
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(740, 92));
			MyTvSwitch.position_arr.add(new Point(740, 140));
			MyTvSwitch.position_arr.add(new Point(740, 200));
			MyTvSwitch.position_arr.add(new Point(740, 260));
			MyTvSwitch.position_arr.add(new Point(740, 320));
			MyTvSwitch.position_arr.add(new Point(740, 380));
			break;
		case 7://失败
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(268, 83));
			MyTvSwitch.position_arr.add(new Point(517, 83));
			
			MyTvSwitch.position_arr.add(new Point(526, 387));
			MyTvSwitch.position_arr.add(new Point(652, 387));
			
			break;
		case 8://暂停
			MyTvSwitch.beginID = 0;
			MyTvSwitch.position_arr.add(new Point(267, 166));
			MyTvSwitch.position_arr.add(new Point(377, 166));
			MyTvSwitch.position_arr.add(new Point(487, 166));
			MyTvSwitch.position_arr.add(new Point(597, 166));
			
			MyTvSwitch.position_arr.add(new Point(267, 266));
			MyTvSwitch.position_arr.add(new Point(377, 266));
			MyTvSwitch.position_arr.add(new Point(487, 266));
			MyTvSwitch.position_arr.add(new Point(597, 266));
			
			MyTvSwitch.position_arr.add(new Point(426, 395));
			break;
		case 9://复活
			MyTvSwitch.beginID = 1;
			
			MyTvSwitch.position_arr.add(new Point(426, 180));
			MyTvSwitch.position_arr.add(new Point(426, 328));
			MyTvSwitch.position_arr.add(new Point(426, 395));
			break;
		case 14:
			MyTvSwitch.beginID = 1;
			MyTvSwitch.position_arr.add(new Point(230, 420));
			MyTvSwitch.position_arr.add(new Point(445, 420));
			MyTvSwitch.position_arr.add(new Point(650, 420));
			break;
		default:
			break;
		}
		//起始下标不超过最后一个点
		if(MyTvSwitch.beginID >= MyTvSwitch.position_arr.size()-1){
			MyTvSwitch.beginID = MyTvSwitch.position_arr.size()-1;
		}
		// Runs for every screenID, including ones that add no points such as 10 and the default
		// branch; with an empty list the clamp above sets beginID to -1 and this get throws.
		MyTvSwitch.xTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getX();
		MyTvSwitch.yTV = MyTvSwitch.position_arr.get(MyTvSwitch.beginID).getY();
		handMove();
	}
	//把决定好的想要移动的点进行排序
	public void sortCoordinateA(ArrayList<Point> arrCoordinate){

		ComparatorPoint comP = new ComparatorPoint();
		//直接用java的排序算法排序
		Collections.sort(arrCoordinate,comP);
		//输出排序后的数据
		for (int i = 0; i < arrCoordinate.size(); i++) {
			System.out.println("position: " + arrCoordinate.get(i).getX() + ","
					+ arrCoordinate.get(i).getY());
			
		}
	}
	/**
	 * Orders points by y first and then x; equal coordinates return 0, so exact duplicates compare
	 * as equal.
	 */
	class ComparatorPoint implements Comparator<Point> {
		@Override
		public int compare(Point p1, Point p2) {
			if (p1.getY() > p2.getY()) {
				return 1;
			} else if (p1.getY() < p2.getY()) {
				return -1;
			} else {
				if (p1.getX() > p2.getX()) {
					return 1;
				} else if (p1.getX() < p2.getX()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}
	/**
	 * Orders points by x first and then y, for column-by-column order.
	 */
	class ComparatorPointX implements Comparator<Point> {
		@Override
		public int compare(Point p1, Point p2) {
			if (p1.getX() > p2.getX()) {
				return 1;
			} else if (p1.getX() < p2.getX()) {
				return -1;
			} else {
				if (p1.getY() > p2.getY()) {
					return 1;
				} else if (p1.getY() < p2.getY()) {
					return -1;
				} else {
					return 0;
				}
			}
		}
	}
	/**
	 * 每一个点的x,y坐标
	 */
	public static class Point {
		float x;
		float y;
		
		/**
		 * 坐标
		 * */
		public Point(float x1, float y1) {
			this.x = x1;
			this.y = y1;
		}
		public void setPoint(float x1, float y1){
			this.x = x1;
			this.y = y1;
		}
		public float getX() {
			return x;
		}

		public float getY() {
			return y;
		}
		public void setX(float xx){
			x = xx;
		}
		public void setY(float yy){
			y = yy;
		}


	}

}
