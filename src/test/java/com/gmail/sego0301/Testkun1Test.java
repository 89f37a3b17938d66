package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.*;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;

class Testkun1Test {

	@Test
	void printsTheLargestDecreaseForAnIgnitionPointInTheEdgeColumn() {
		// Reds at (0,0), (1,0), (0,1): one group, its ignition point (0,2) in column 0.
		Field field = drop(drop(new Field(), RED, RED, PuyoDirection.RIGHT, 0), RED, BLUE, PuyoDirection.RIGHT, 0);
		Testkun1 player = new Testkun1("テスト君1");
		// RED under GREEN in column 0 clears the four reds: 4 puyo before, 2 after. The last
		// placement tried (column 1, LEFT) clears nothing.
		String printed = printed(() -> play(player,
				board(field, pair(RED, GREEN), pair(BLUE, BLUE), pair(GREEN, YELLOW))));
		assertTrue(printed.contains("connect0の発火点0をネクネクまでのpuyoで発火させたときのぷよの最大減少数は2"), printed);
	}

	@Test
	void analysesAFieldOfTwentyGroupsOfThree() {
		// Two red and green rows of three in each of ten rows.
		Field field = field("RRRGGG", "GGGRRR", "RRRGGG", "GGGRRR", "RRRGGG", "GGGRRR", "RRRGGG", "GGGRRR", "RRRGGG",
				"GGGRRR");
		String[] action = new String[1];
		String printed = printed(() -> action[0] = play(new Testkun1("テスト君1"),
				board(field, pair(BLUE, BLUE), pair(BLUE, YELLOW), pair(YELLOW, YELLOW))).toString());
		assertTrue(printed.contains("connect19の発火点個数0"), printed);
		assertEquals("DOWN 0", action[0]);
	}
}
