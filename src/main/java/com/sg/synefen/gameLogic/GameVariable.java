package com.sg.synefen.gameLogic;

/**
 * Game variables made at start-up (GMain.create); the globals live in MyData and MySwitch, so
 * there is nothing to set up here.
 */
public class GameVariable {
}
