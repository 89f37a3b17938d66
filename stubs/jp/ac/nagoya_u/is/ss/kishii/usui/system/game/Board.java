// Stand-in for the game framework, which is not in this repository: what a player sees of one side.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.List;

/**
 * A field, the current pair and the two that follow, and the ojama due to fall on it.
 */
public class Board {
	private final Field field;
	private final Puyo currentPuyo;
	private final Puyo nextPuyo;
	private final Puyo nextNextPuyo;
	private final List<Integer> numbersOfOjama;

	/**
	 * @param numbersOfOjama ojama due to fall this turn, next turn and the turn after
	 */
	public Board(Field field, Puyo currentPuyo, Puyo nextPuyo, Puyo nextNextPuyo, List<Integer> numbersOfOjama) {
		this.field = field;
		this.currentPuyo = currentPuyo;
		this.nextPuyo = nextPuyo;
		this.nextNextPuyo = nextNextPuyo;
		this.numbersOfOjama = numbersOfOjama;
	}

	public Field getField() {
		return field;
	}

	public Puyo getCurrentPuyo() {
		return currentPuyo;
	}

	public Puyo getNextPuyo() {
		return nextPuyo;
	}

	public Puyo getNextNextPuyo() {
		return nextNextPuyo;
	}

	public List<Integer> getNumbersOfOjamaList() {
		return numbersOfOjama;
	}

	public int getCurrentTurnNumberOfOjama() {
		return numbersOfOjama.get(0);
	}

	public int getTotalNumberOfOjama() {
		int total = 0;
		for (int n : numbersOfOjama) {
			total += n;
		}
		return total;
	}
}
