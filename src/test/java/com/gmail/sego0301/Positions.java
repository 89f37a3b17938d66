package com.gmail.sego0301;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

	public static Board board(Field field, Puyo current, Puyo next, Puyo nextNext, Integer... ojama) {
		return new Board(field, current, next, nextNext, Arrays.asList(ojama.length == 0 ? new Integer[] { 0, 0, 0 } : ojama));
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
