package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.*;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;

class Babadeviltest4Test {

	@Test
	void chanceAttacksWithThePlacementThatClearsTheMost() {
		// Two red groups of three; the pair between them clears eight, and the blue that falls
		// clears four more: 16 puyo before, 6 after.
		Field field = field(
				".B....",
				"GR..R.",
				"RRBYRR",
				"BBGGYY");
		Action action = play(new Babadeviltest4("babadeviltest4"),
				board(field, pair(RED, RED), pair(GREEN, YELLOW), pair(YELLOW, GREEN)));
		// attack keeps the last placement that clears as much as the best: RIGHT 2 and LEFT 3 tie.
		assertEquals("LEFT 3", action.toString());
	}

	@Test
	void dangerWithNothingToClearFallsThroughToBuilding() {
		// Column 0 stands above row 7; the yellow pair clears nothing anywhere.
		Field field = field("R.....", "B.....", "G.....", "R.....", "B.....", "G.....", "R.....", "B.....", "G.....",
				"R.....");
		Action action = play(new Babadeviltest4("babadeviltest4"),
				board(field, pair(YELLOW, YELLOW), pair(GREEN, YELLOW), pair(YELLOW, GREEN)));
		// getScore takes 190 off each placement beside the tallest column; of the equal rest the
		// first tried wins.
		assertEquals("DOWN 2", action.toString());
	}
}
