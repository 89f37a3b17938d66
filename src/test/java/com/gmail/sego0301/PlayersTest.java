package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.*;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;

/**
 * Each player on a position that sends doMyTurn down one of the branches that decide its move.
 */
class PlayersTest {

	/** Reds at (0,0) to (0,2): a red lands beside or on them from column 0 or 1. */
	private static final Field RED_COLUMN = field(
			"R.....",
			"R.....",
			"RG....");

	/** Two red groups of three; RED RED between them clears eight, then four blue. */
	private static final Field TWO_STEP_CHAIN = field(
			".B....",
			"GR..R.",
			"RRBYRR",
			"BBGGYY");

	/** Red three capped by green in column 0, red two capped in column 4, yellow two in column 3. */
	private static final Field CAPPED_GROUP = field(
			"G.....",
			"RYB.G.",
			"RBGYR.",
			"RGBYRG");

	@Test
	void babadevil1AttacksWhenOjamaIsPending() {
		String action = play(new Babadevil1("p5"),
				board(RED_COLUMN, pair(RED, GREEN), pair(BLUE, BLUE), pair(YELLOW, YELLOW), 0, 6, 0)).toString();
		// More than 5 ojama pending: attack keeps the last placement that clears the most.
		assertEquals("LEFT 1", action);
	}

	@Test
	void babadevilnewLowersTheTallestColumnWhenTheFieldIsHigh() {
		Field field = field("R.....", "R.....", "YG....", "BY....", "GB....", "YG....", "BY....", "GB....", "YG....",
				"BY....", "GB....");
		String action = play(new Babadevilnew("babadevil1new"),
				board(field, pair(RED, RED), pair(BLUE, GREEN), pair(YELLOW, GREEN))).toString();
		// Column 0 tops row 9: only the reds in column 1 clear it down, first found facing DOWN.
		assertEquals("DOWN 1", action);
	}

	@Test
	void babadevilnew1LeavesTheFewestPuyoWhenTheFieldIsFull() {
		Field field = field(
				"RR....",
				"RGBYRG",
				"BYRGBY",
				"RGBYRG",
				"BYRGBY",
				"RGBYRG");
		String action = play(new Babadevilnew1("babadevilnew1"),
				board(field, pair(RED, YELLOW), pair(BLUE, GREEN), pair(GREEN, BLUE))).toString();
		// 32 puyo: the first placement that clears the red group leaves 30, fewer than two moves can.
		assertEquals("RIGHT 0", action);
	}

	@Test
	void babadevilnewpowerWaitsWhenThePairAfterNextClearsMore() {
		String action = play(new Babadevilnewpower("babadevilnewpower"),
				board(TWO_STEP_CHAIN, pair(RED, RED), pair(RED, RED), pair(RED, RED))).toString();
		// 10 now, 10 next, 14 after that: the first placement that lets the third pair clear 14.
		assertEquals("RIGHT 0", action);
	}

	@Test
	void babadevilnewpower3CrushesAnEnemyHoldingOjama() {
		String action = play(new Babadevilnewpower3("babadevilnewpower3"),
				board(TWO_STEP_CHAIN, pair(RED, RED), pair(GREEN, GREEN), pair(BLUE, BLUE)),
				board(new Field(), pair(RED, RED), pair(GREEN, GREEN), pair(BLUE, BLUE), 0, 0, 11)).toString();
		// The enemy holds more than 10 ojama: attack with the last placement that clears the most.
		assertEquals("LEFT 3", action);
	}

	@Test
	void babadeviltest2BuildsOnACappedGroupOfItsColour() {
		String action = play(new Babadeviltest2("babadeviltest"),
				board(CAPPED_GROUP, pair(BLUE, RED), pair(YELLOW, GREEN), pair(YELLOW, YELLOW))).toString();
		// Facing DOWN the red is the bottom puyo; column 0 tops one above the red three (+30), which
		// puts it ahead of column 4 above the red two.
		assertEquals("DOWN 0", action);
	}

	@Test
	void scoringPlayersRewardEveryPlacementAfterWhichTheNextPairClears() {
		for (AbstractPlayer player : new AbstractPlayer[] { new Babadevilnew("babadevil1new"),
				new Babadeviltest2("babadeviltest"), new Babadeviltest3s1("babadeviltest3s1"),
				new Babadeviltest3sogiotosi("babadeviltest3") }) {
			String action = play(player,
					board(CAPPED_GROUP, pair(RED, YELLOW), pair(RED, YELLOW), pair(YELLOW, GREEN))).toString();
			// The next pair can clear after RIGHT 2, LEFT 4 and LEFT 5: each gets the 40, and with
			// it LEFT 4 outscores RIGHT 0.
			assertEquals("LEFT 4", action, player.getMyPlayerInfo().getName());
		}
	}

	@Test
	void theBestClearIsRaisedFromTheFieldAndResetOnceAChainHasClearedPuyo() {
		// 20 puyo; RED GREEN clears the red three, 2 fewer puyo.
		Field before = field("R.....", "R.....", "RGBYGB", "GBYGBY", "BYGBYG");
		// 26 puyo, and 18 after a chain; in neither can the pair clear anything.
		Field higher = field("RY....", "RYGBYG", "RGBYGB", "GBYGBY", "BYGBYG");
		Field after = field("GBYGBY", "BYGBYG", "YGBYGB");
		for (AbstractPlayer player : new AbstractPlayer[] { new Babadevil1("p5"), new Babadevilnew("babadevil1new"),
				new Babadeviltest3s1("babadeviltest3s1"), new Babadeviltest3sogiotosi("babadeviltest3") }) {
			String name = player.getMyPlayerInfo().getName();
			String first = printed(() -> play(player,
					board(before, pair(RED, GREEN), pair(YELLOW, BLUE), pair(GREEN, YELLOW))));
			assertTrue(first.contains("現在の最大発火量は2"), name);
			printed(() -> play(player, board(higher, pair(YELLOW, BLUE), pair(GREEN, YELLOW), pair(BLUE, GREEN))));
			String last = printed(() -> play(player,
					board(after, pair(YELLOW, GREEN), pair(BLUE, YELLOW), pair(GREEN, BLUE))));
			assertTrue(last.contains("現在の最大発火量は0"), name);
		}
	}

	@Test
	void withOjamaOnTheWayTheLookaheadPlayersSetUpTheNextPair() {
		// BLUE YELLOW clears nothing; RED GREEN next clears the red three whatever this pair does,
		// and the first placement found for it is DOWN 0.
		for (Integer[] ojama : new Integer[][] { { 0, 6, 0 }, { 0, 0, 6 } }) {
			for (AbstractPlayer player : new AbstractPlayer[] { new Babadevilnew1("babadevilnew1"),
					new Babadevilnewpower("babadevilnewpower"), new Babadevilnewpower3("babadevilnewpower3") }) {
				String action = play(player,
						board(RED_COLUMN, pair(BLUE, YELLOW), pair(RED, GREEN), pair(YELLOW, GREEN), ojama)).toString();
				assertEquals("DOWN 0", action, player.getMyPlayerInfo().getName() + " " + ojama[1]);
			}
		}
	}

	@Test
	void ojamaFallingNowWithNothingToClearPlaysTheDefaultMove() {
		for (AbstractPlayer player : new AbstractPlayer[] { new Babadevilnew1("babadevilnew1"),
				new Babadevilnewpower("babadevilnewpower"), new Babadevilnewpower3("babadevilnewpower3") }) {
			String action = String.valueOf(play(player,
					board(RED_COLUMN, pair(BLUE, YELLOW), pair(RED, GREEN), pair(YELLOW, GREEN), 11, 0, 0)));
			// Down into the lowest column, the leftmost of equals.
			assertEquals("DOWN 2", action, player.getMyPlayerInfo().getName());
		}
	}

	@Test
	void babadeviltest2kasetuScoresBothPuyoAgainstGroupsByHeight() {
		String action = play(new Babadeviltest2kasetu("babadeviltest2kasetu"),
				board(CAPPED_GROUP, pair(GREEN, YELLOW), pair(BLUE, BLUE), pair(YELLOW, YELLOW))).toString();
		// The yellow pair's column, level with it: 15 for each of its two puyo, whichever way the
		// pair faces; DOWN is tried first.
		assertEquals("DOWN 3", action);
	}

	@Test
	void babadeviltest3s1AttacksWhenAColumnIsHigh() {
		Field field = field(
				".....B",
				".....G",
				".....Y",
				".....B",
				".....G",
				".....Y",
				"R....B",
				"R....G",
				"RG..BY");
		String action = play(new Babadeviltest3s1("babadeviltest3s1"),
				board(field, pair(RED, GREEN), pair(BLUE, BLUE), pair(YELLOW, YELLOW))).toString();
		// Column 5 tops row 7: attack keeps the last placement that clears the reds.
		assertEquals("LEFT 1", action);
	}

	@Test
	void babadeviltest3sogiotosiStacksOnANarrowPairOfItsColour() {
		String action = play(new Babadeviltest3sogiotosi("babadeviltest3"),
				board(CAPPED_GROUP, pair(GREEN, YELLOW), pair(BLUE, BLUE), pair(YELLOW, YELLOW))).toString();
		// Facing DOWN the yellow is the bottom puyo, in the column of the one-wide yellow pair: +30
		// for each of its puyo.
		assertEquals("DOWN 3", action);
	}

	@Test
	void testkunPrintsNeighbourCountsAndIgnitionPointsAndDropsIntoTheLowestColumn() {
		Field field = field(
				"R.....",
				"R..B..",
				"RG.BBY");
		String[] action = new String[1];
		String printed = printed(() -> action[0] = play(new Testkun("テスト君"),
				board(field, pair(RED, RED), pair(BLUE, BLUE), pair(YELLOW, YELLOW))).toString());
		assertTrue(printed.contains("1 0 0 0 0 0 \n2 0 0 1 0 0 \n1 0 0 2 1 0 \n"), printed);
		assertTrue(printed.contains("connect0の発火点0のx座標は0,y座標は3,色はRED"), printed);
		assertTrue(printed.contains("connect1の発火点個数2"), printed);
		assertTrue(printed.contains("connect1の発火点0のx座標は4,y座標は1,色はBLUE"), printed);
		assertTrue(printed.contains("connect1の発火点1のx座標は3,y座標は2,色はBLUE"), printed);
		assertEquals("DOWN 2", action[0]);
	}

	@Test
	void testkunDropsIntoItsOwnLowestColumn() {
		String action = play(new Testkun("テスト君"),
				board(RED_COLUMN, pair(RED, RED), pair(BLUE, BLUE), pair(YELLOW, YELLOW)),
				board(new Field(), pair(RED, RED), pair(BLUE, BLUE), pair(YELLOW, YELLOW))).toString();
		// The enemy's empty field would give column 0.
		assertEquals("DOWN 2", action);
	}
}
