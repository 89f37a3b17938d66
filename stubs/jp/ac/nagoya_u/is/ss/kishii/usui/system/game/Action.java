// Stand-in for the game framework, which is not in this repository: a player's move.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;

/**
 * Where the current pair goes: FIRST's column and the pair's direction.
 */
public class Action {
	private final PuyoDirection direction;
	private final int column;

	public Action(PuyoDirection direction, int column) {
		this.direction = direction;
		this.column = column;
	}

	/** Takes the puyo's direction at this moment. */
	public Action(Puyo puyo, int column) {
		this(puyo.getDirection(), column);
	}

	public PuyoDirection getDirection() {
		return direction;
	}

	public int getColumn() {
		return column;
	}

	@Override
	public String toString() {
		return direction + " " + column;
	}
}
