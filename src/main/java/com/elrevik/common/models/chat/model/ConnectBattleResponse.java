/*
 * Subclass of Response that adds a game-end flag, start and end times as longs and a GameData
 * payload, each with a plain getter and setter.
 */
package com.elrevik.common.models.chat.model;

import com.elrevik.common.models.quiztimings.GameData;

public class ConnectBattleResponse extends Response {

	public static final long serialVersionUID = 1L;
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
	public Boolean endGame;
	public long startTime;
	public long endTime;
	public GameData gameData;
	
	public Boolean getEndGame() {
		return endGame;
	}
	public long getEndTime() {
		return endTime;
	}
	public GameData getGameData() {
		return gameData;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setEndGame(Boolean endGame) {
		this.endGame = endGame;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setGameData(GameData gameData) {
		this.gameData = gameData;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	
	@Override
	public String toString() {
		// Lists startTime, endTime and gameData but leaves out endGame.
		return "ConnectBattleResponse [startTime=" + startTime + ", endTime=" + endTime + ", gameData=" + gameData
				+ "]";
	}
}
