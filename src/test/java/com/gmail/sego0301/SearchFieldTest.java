package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.field;
import static com.gmail.sego0301.Positions.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SearchFieldTest {

	@Test
	void countsTheGroupsOfThreeAndTwoAndTheirIgnitionPoints() {
		SearchField sf = new SearchField(field(
				"R.....",
				"R..B..",
				"RG.BBY"));
		// One puyo with two same-colour neighbours a group of three: the red column and the blue L.
		assertEquals(2, sf.setConnect());
		// Every puyo with one same-colour neighbour: both red ends, both blue ends.
		assertEquals(4, sf.set2Connect());
		printed(sf::setConnectHakka);
		Connect red = sf.connect[0];
		Connect blue = sf.connect[1];
		assertEquals(1, red.hakkatennum);
		assertEquals("0,3", red.hakkaten[0].returnx() + "," + red.hakkaten[0].returny());
		assertEquals(2, blue.hakkatennum);
		assertEquals("4,1 3,2", blue.hakkaten[0].returnx() + "," + blue.hakkaten[0].returny() + " "
				+ blue.hakkaten[1].returnx() + "," + blue.hakkaten[1].returny());
	}

	@Test
	void findsEveryPairOfAFullField() {
		// Eight rows of side-by-side pairs: each of the 48 puyo has exactly one same-colour neighbour.
		SearchField sf = new SearchField(field(
				"GGBBRR",
				"RRGGBB",
				"BBRRGG",
				"GGBBRR",
				"RRGGBB",
				"BBRRGG",
				"GGBBRR",
				"RRGGBB"));
		assertEquals(48, sf.set2Connect());
	}
}
