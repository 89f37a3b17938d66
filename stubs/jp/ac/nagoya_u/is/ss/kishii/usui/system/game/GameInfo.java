// Stand-in for the game framework, which is not in this repository: the boards of one turn.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameInfo {
	private final Map<PlayerInfo, Board> boards = new LinkedHashMap<>();

	public void setBoard(PlayerInfo player, Board board) {
		boards.put(player, board);
	}

	public Board getBoard(PlayerInfo player) {
		return boards.get(player);
	}

	/** The other player's board; in a one-player game the player's own. */
	public Board getEnemyBoard(PlayerInfo player) {
		for (Map.Entry<PlayerInfo, Board> entry : boards.entrySet()) {
			if (entry.getKey() != player) {
				return entry.getValue();
			}
		}
		return getBoard(player);
	}
}
