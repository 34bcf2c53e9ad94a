/*
 * One abstract hook, setName, taking no arguments and returning nothing.
 */
package com.sg.synefen.gameLogic;

/**
 * Platform dialog hook (MainActivity sets MyMainMenu.dialog to one that asks the SDK for a name).
 */
public abstract class GDialog {
	public abstract void setName();
}
