// Stand-in for the game framework, which is not in this repository: a falling pair.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * A pair of puyo. The direction says where SECOND sits relative to FIRST.
 */
public class Puyo {
	public enum PuyoDirection {
		DOWN, RIGHT, UP, LEFT
	}

	public enum PuyoNumber {
		FIRST, SECOND
	}

	private final PuyoType first;
	private final PuyoType second;
	private PuyoDirection direction = PuyoDirection.UP;

	public Puyo(PuyoType first, PuyoType second) {
		this.first = first;
		this.second = second;
	}

	public PuyoType getPuyoType(PuyoNumber number) {
		return number == PuyoNumber.FIRST ? first : second;
	}

	public PuyoDirection getDirection() {
		return direction;
	}

	public void setDirection(PuyoDirection direction) {
		this.direction = direction;
	}

	/** The puyo that lands first: SECOND when it hangs below FIRST, else FIRST. */
	public PuyoNumber getBottomPuyoNumber() {
		return direction == PuyoDirection.DOWN ? PuyoNumber.SECOND : PuyoNumber.FIRST;
	}
}
