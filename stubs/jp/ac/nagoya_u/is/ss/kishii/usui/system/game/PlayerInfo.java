// Stand-in for the game framework, which is not in this repository: who a player is in a game.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public class PlayerInfo {
	private final String name;

	public PlayerInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
