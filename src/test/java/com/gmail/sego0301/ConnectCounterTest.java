/*
 * Checks ConnectCounter on small fields built by Positions.field: same-colour side neighbours are
 * counted, and empty cells, ojama and cells off the field give 0.
 */
package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.field;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;

class ConnectCounterTest {

	private static int count(Field field, int x, int y) {
		ConnectCounter cc = new ConnectCounter(field);
		cc.getNeighborPuyoNum(x, y);
		return cc.count;
	}

	@Test
	void countsTheNeighboursOfTheSameColour() {
		Field field = field(
				"R.....",
				"R..B..",
				"RG.BBY");
		// (0,1) is the middle red of column 0: there are reds above and below it and an empty cell
		// to its right, which gives 2.
		assertEquals(2, count(field, 0, 1));
		assertEquals(1, count(field, 0, 2));
		assertEquals(0, count(field, 1, 0));
		// On the edge: the cells off the field count for nothing.
		assertEquals(1, count(field, 0, 0));
		assertEquals(0, count(field, 5, 0));
	}

	@Test
	void givesNothingForAnEmptyCellAnOjamaOrACellOffTheField() {
		// Twelve ojama fill the two bottom rows.
		Field field = new Field().dropOjama(12);
		assertEquals(0, count(field, 2, 0));
		assertEquals(0, count(field, 2, 2));
		assertEquals(0, count(field, -1, 0));
	}
}
