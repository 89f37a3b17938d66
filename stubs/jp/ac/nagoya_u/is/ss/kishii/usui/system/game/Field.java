// Stand-in for the game framework, which is not in this repository: a player's field.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoNumber;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * 6 columns and 14 rows, row 0 at the bottom. A field is never changed once made: placing a pair or
 * dropping ojama gives a new one.
 */
public class Field {
	private static final int WIDTH = 6;
	private static final int HEIGHT = 14;
	private static final int DEAD_LINE = 12;

	private final PuyoType[][] cells = new PuyoType[WIDTH][HEIGHT];
	private int clearedPuyo;
	private int chains;

	public Field() {
	}

	private Field(Field field) {
		for (int x = 0; x < WIDTH; x++) {
			cells[x] = field.cells[x].clone();
		}
	}

	public int getWidth() {
		return WIDTH;
	}

	public int getHeight() {
		return HEIGHT;
	}

	public int getDeadLine() {
		return DEAD_LINE;
	}

	public boolean isOnField(int x, int y) {
		return 0 <= x && x < WIDTH && 0 <= y && y < HEIGHT;
	}

	/** null for an empty cell and for a cell off the field. */
	public PuyoType getPuyoType(int x, int y) {
		return isOnField(x, y) ? cells[x][y] : null;
	}

	/** The row of the highest puyo in column x; -1 for an empty column or one off the field. */
	public int getTop(int x) {
		for (int y = HEIGHT - 1; y >= 0; y--) {
			if (getPuyoType(x, y) != null) {
				return y;
			}
		}
		return -1;
	}

	/** Both puyo of the pair land on the field, in columns that have room for them. */
	public boolean isEnable(PuyoDirection dir, int x) {
		int x2 = x + offset(dir);
		if (!isOnField(x, 0) || !isOnField(x2, 0)) {
			return false;
		}
		if (x == x2) {
			return getTop(x) + 2 < HEIGHT;
		}
		return getTop(x) + 1 < HEIGHT && getTop(x2) + 1 < HEIGHT;
	}

	/**
	 * The field after the pair is placed with FIRST in column x, and after every chain step it sets
	 * off; null only when a column of the pair is off the field.
	 */
	public Field getNextField(Puyo puyo, int x) {
		int x2 = x + offset(puyo.getDirection());
		if (!isOnField(x, 0) || !isOnField(x2, 0)) {
			return null;
		}
		Field next = new Field(this);
		PuyoNumber bottom = puyo.getBottomPuyoNumber();
		next.drop(bottom == PuyoNumber.FIRST ? x : x2, puyo.getPuyoType(bottom));
		PuyoNumber other = bottom == PuyoNumber.FIRST ? PuyoNumber.SECOND : PuyoNumber.FIRST;
		next.drop(other == PuyoNumber.FIRST ? x : x2, puyo.getPuyoType(other));
		next.clearGroups();
		return next;
	}

	/** The field after n ojama fall, spread across the columns from the left. */
	public Field dropOjama(int n) {
		Field next = new Field(this);
		for (int i = 0; i < n; i++) {
			next.drop(i % WIDTH, PuyoType.OJAMA);
		}
		return next;
	}

	/** How many puyo the placement that made this field cleared. */
	public int getClearedPuyo() {
		return clearedPuyo;
	}

	/** How many chain steps the placement that made this field set off. */
	public int getChains() {
		return chains;
	}

	private static int offset(PuyoDirection dir) {
		return dir == PuyoDirection.RIGHT ? 1 : dir == PuyoDirection.LEFT ? -1 : 0;
	}

	/** The puyo falls to the lowest free cell; one that would land above the top row is lost. */
	private void drop(int x, PuyoType type) {
		int y = getTop(x) + 1;
		if (y < HEIGHT) {
			cells[x][y] = type;
		}
	}

	private void clearGroups() {
		while (true) {
			boolean[][] seen = new boolean[WIDTH][HEIGHT];
			boolean[][] gone = new boolean[WIDTH][HEIGHT];
			for (int x = 0; x < WIDTH; x++) {
				for (int y = 0; y < HEIGHT; y++) {
					PuyoType type = cells[x][y];
					if (type == null || type == PuyoType.OJAMA || seen[x][y]) {
						continue;
					}
					boolean[][] group = new boolean[WIDTH][HEIGHT];
					if (collect(x, y, type, seen, group) >= 4) {
						markGroup(group, gone);
					}
				}
			}
			int count = 0;
			for (int x = 0; x < WIDTH; x++) {
				int y2 = 0;
				for (int y = 0; y < HEIGHT; y++) {
					if (gone[x][y]) {
						count++;
					} else if (cells[x][y] != null) {
						cells[x][y2++] = cells[x][y];
					}
				}
				for (; y2 < HEIGHT; y2++) {
					cells[x][y2] = null;
				}
			}
			if (count == 0) {
				return;
			}
			clearedPuyo += count;
			chains++;
		}
	}

	private int collect(int x, int y, PuyoType type, boolean[][] seen, boolean[][] group) {
		if (getPuyoType(x, y) != type || seen[x][y]) {
			return 0;
		}
		seen[x][y] = true;
		group[x][y] = true;
		return 1 + collect(x + 1, y, type, seen, group) + collect(x - 1, y, type, seen, group)
				+ collect(x, y + 1, type, seen, group) + collect(x, y - 1, type, seen, group);
	}

	/** Marks the group, and any ojama touching it, to be cleared. */
	private void markGroup(boolean[][] group, boolean[][] gone) {
		int[][] sides = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int x = 0; x < WIDTH; x++) {
			for (int y = 0; y < HEIGHT; y++) {
				if (!group[x][y]) {
					continue;
				}
				gone[x][y] = true;
				for (int[] side : sides) {
					if (getPuyoType(x + side[0], y + side[1]) == PuyoType.OJAMA) {
						gone[x + side[0]][y + side[1]] = true;
					}
				}
			}
		}
	}

	/** One line a row, top row first: a letter a colour, a mark for ojama, '.' for empty. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int y = HEIGHT - 1; y >= 0; y--) {
			for (int x = 0; x < WIDTH; x++) {
				text.append(cells[x][y] == null ? '.' : cells[x][y].getMark());
			}
			text.append('\n');
		}
		return text.toString();
	}
}
