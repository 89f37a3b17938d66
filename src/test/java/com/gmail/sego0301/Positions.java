package com.gmail.sego0301;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PlayerInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * Builds positions with the game's own Field, Puyo and Board, and hands them to a player as the
 * game does.
 */
public final class Positions {

	private Positions() {
	}

	public static Puyo pair(PuyoType first, PuyoType second) {
		return new Puyo(first, second);
	}

	/** The field after the pair falls with FIRST in column x. */
	public static Field drop(Field field, PuyoType first, PuyoType second, PuyoDirection dir, int x) {
		Puyo puyo = pair(first, second);
		puyo.setDirection(dir);
		return field.getNextField(puyo, x);
	}

	/**
	 * A field built by dropping pairs onto an empty one: rows top first as the game prints them, a
	 * letter R, G, B or Y a colour and '.' empty.
	 */
	public static Field field(String... rows) {
		List<List<PuyoType>> columns = new ArrayList<>();
		for (int x = 0; x < 6; x++) {
			columns.add(new ArrayList<>());
			for (int y = rows.length - 1; y >= 0; y--) {
				if (rows[y].charAt(x) != '.') {
					columns.get(x).add(type(rows[y].charAt(x)));
				}
			}
		}
		Field field = build(new Field(), columns);
		if (field == null || !field.toString().endsWith(String.join("\n", rows) + "\n")) {
			throw new IllegalArgumentException("no pairs drop to " + String.join("/", rows));
		}
		return field;
	}

	/** Fills the leftmost unfinished column with a pair in it, or one that reaches the next column. */
	private static Field build(Field field, List<List<PuyoType>> columns) {
		for (int x = 0; x < 6; x++) {
			List<PuyoType> column = columns.get(x);
			int y = field.getTop(x) + 1;
			if (y == column.size()) {
				continue;
			}
			Field built = null;
			if (y + 1 < column.size()) {
				built = build(drop(field, column.get(y), column.get(y + 1), PuyoDirection.UP, x), columns);
			}
			if (built == null && x < 5 && field.getTop(x + 1) + 1 < columns.get(x + 1).size()) {
				PuyoType right = columns.get(x + 1).get(field.getTop(x + 1) + 1);
				built = build(drop(field, column.get(y), right, PuyoDirection.RIGHT, x), columns);
			}
			return built;
		}
		return field;
	}

	private static PuyoType type(char mark) {
		for (PuyoType type : PuyoType.values()) {
			if (type.getMark() == mark) {
				return type;
			}
		}
		throw new IllegalArgumentException("no puyo " + mark);
	}

	public static Board board(Field field, Puyo current, Puyo next, Puyo nextNext, Integer... ojama) {
		List<Integer> numbersOfOjama = Arrays.asList(ojama.length == 0 ? new Integer[] { 0, 0, 0 } : ojama);
		return new Board(field, current, next, nextNext, numbersOfOjama);
	}

	/** Hands the player its board (and the enemy's, when given) and asks for its move. */
	public static Action play(AbstractPlayer player, Board myBoard, Board... enemyBoard) {
		GameInfo info = new GameInfo();
		info.setBoard(player.getMyPlayerInfo(), myBoard);
		if (enemyBoard.length > 0) {
			info.setBoard(new PlayerInfo("enemy"), enemyBoard[0]);
		}
		player.setGameInfo(info);
		return player.doMyTurn();
	}

	/** What the run printed. */
	public static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			run.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}
}
