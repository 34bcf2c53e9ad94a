package com.sg.synefen.gameLogic.scene;

/**
 * Platform bridge that each distribution channel implements.
 */
public interface SDKInterface {
	/**初始化SDK*/
	public void initSDK(); 
	
	/**显示登陆界面*/
	public void loaginGUI(); //显示登陆界面
	
	/**设置用户昵称*/
	public void setName(); //设置用户昵称
	
	/**转换计费点*/
	public void changeSwitch(); //转换计费点
	
	/**设置激活码*/
	public void setActiveSecret();
	
	public void updataPlayer(String levelString);
	
	/**
	 * key is passed on to the platform implementation.
	 */
	public void sendMessage(final int key);
}
