package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyRoleSprite;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Vector;

public class MyRank extends GScreen {

	private String[] MAPNAME ;

	public static boolean go = true;
	public  static float curScorllSpeed;
	public  static MyRoleSprite role;
	public static float itemTime_rush = 0F;

	public  static boolean isDeathFlyTime=false;

	public static int glidePressedIndex;
	public static int squatPressedIndex;
	public static boolean glideOneTime=true;
	public boolean flyEnd=false;
	public boolean canNotDown=true;

	public float glideTime;
	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();

	// Draws a random number in [0, 1000] that lies outside every removed range
	private int judgeLotteryRandomRemove(){
		int random = -1;
		boolean randomSuccess = false;
		while(!randomSuccess){
			random = GTools.getRandom(0, 1000);
			randomSuccess = true;
			for(int[] i : lotteryRandomRemove){
				if(random >= i[0] && random <= i[1]){
					randomSuccess = false;
				}
			}
		}
		return random;
	}

	//根据摇奖的随机数获取当前奖励
	private MyData.Lottery getRandomLottery(int random){
		MyData.Lottery lottery = null;
		for(int i = 0; i < MyData.lotteryData.size(); i++){
			if(random >= MyData.lotteryData.get(i + 1).getPercentMin() && random <= MyData.lotteryData.get(i + 1).getPercentMax()){
				lottery = MyData.lotteryData.get(i + 1);
				break;
			}
		}
		return lottery;
	}


	/**
	 * Each line is trimmed and ended with "\n". Returns null if the file cannot be read.
	 */
	private static String readTextFile(String path) {
		StringBuffer buff = new StringBuffer();
		try {
			FileHandle file = GRes.openFileHandle(path);
			BufferedReader br = new BufferedReader(file.reader("UTF-8"));
			String str;
			while ((str = br.readLine()) != null) {
				str = str.replace("\n", "");
				str = str.replace("\r", "");
				str = str.trim();
				buff = buff.append(str+"\n");
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}

	/**
	 * Drops pieces that are empty after trimming, so "a,,b" split on "," gives ["a", "b"]. A '\r'
	 * just before the key is cut off. The next search starts at pos + 1, which steps past a key
	 * one character long only.
	 */
	static String[] splitString(String src, String key) {
		Vector vt = new Vector();
		int pos;
		int w = 0;
		boolean end = false;
		while (!end) {
			pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}
			if (pos > 0 && src.charAt(pos - 1) == '\r') {
				String s = src.substring(w, pos - 1);
				s=s.trim();
				if(!s.equals("")){
					vt.addElement(s); // 增加断开的字符串
				}
				w = pos + 1;
			} else {
				String s = src.substring(w, pos);
				s=s.trim();
				if(!s.equals("")){
					vt.addElement(s); // 增加断开的字符串
				}
				w = pos + 1;
			}
		}
		String[] cs = new String[vt.size()];
		vt.copyInto(cs);
		return cs;
	}

	/**
	 * Each line is "name value". The mapName value is a comma list, and curScorllSpeed must parse
	 * as a float.
	 */
	private void readUpdateMap() {
		String fullName = GRes.getDataPath("upDateMap.ini");
		String strData = readTextFile(fullName);
		String[] buffOut = splitString(strData, "\n");
		for (int i = 0; i < buffOut.length; i++) {
			String[] buff = splitString(buffOut[i], " ");
			if (buff[0].equals("mapName")) {
				String[] prams = splitString(buff[1], ",");
				MAPNAME=new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {

					MAPNAME[j]=prams[j];
				}
			}
			else if(buff[0].equals("curScorllSpeed")){
				curScorllSpeed=Float.parseFloat(buff[1]);
			}

		}
	}

	@Override
	 public boolean gKeyDown (int keycode) {


		if(MyTvSwitch.isTV==false){
			switch (keycode) {
				case Keys.DPAD_CENTER:
				case Keys.ENTER:

					// Jumps are ignored while a rush item runs, after the flight ends, or during
					// the death flight.
					if(itemTime_rush>0F||flyEnd||isDeathFlyTime)
						return false;

					role.toJump();

					if(MyData.gameData.isCanGilde()){
						glidePressedIndex++;
						// glideOneTime is cleared on the first key release, so only the first
						// press starts the 2-second glide timer.
						if(glideTime==0F&&glideOneTime){
							glideTime=2F;
						}
					}
                    break;

				case Keys.SPACE:
					if(go){
						squatPressedIndex++;

					}else {
						return false;
					}

					break;

				// 29 is the libGDX code for the A key.
				case 29://A
					eatItem_rush(0);
					break;




			}
		}
		return super.gKeyDown(keycode);
	}
	@Override
	public boolean gKeyUp (int keycode) {



			if(MyTvSwitch.isTV==false){
				switch (keycode) {

					case Keys.DPAD_CENTER:
					case Keys.ENTER:

						if(MyData.gameData.isCanGilde()){
							// Releasing the key resets the press count that the glide logic counts
							// from.
							glidePressedIndex=0;
							glideOneTime=false;
						}


						if(role.getName().equals("glide")){
							canNotDown=false;
						}
						break;
					case Keys.SPACE:
						squatPressedIndex=0;
						break;
				}
			}

		return super.gKeyUp(keycode);

	}
}
