/*
 * Checks SearchField's grouping on small fields: the columns and rows that bound one connected
 * group, and that a group at the top of a full column gets no ignition point.
 */
package com.gmail.sego0301;

import static com.gmail.sego0301.Positions.field;
import static com.gmail.sego0301.Positions.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ConnectTest {

	@Test
	void boundsOfAnLShapedGroup() {
		SearchField sf = new SearchField(field(
				"...B..",
				"...BBY"));
		sf.setConnect();
		Connect blue = sf.connect[0];
		assertEquals(3, blue.getConnectleft());
		assertEquals(4, blue.getConnectRight());
		assertEquals(1, blue.getConnectTop());
		assertEquals(0, blue.getConnectBottom());
	}

	@Test
	void noIgnitionPointAboveTheTopRow() {
		// Column 0 full, a red group in its three top rows.
		SearchField sf = new SearchField(field("R.....", "R.....", "RY....", "GB....", "BG....", "YB....", "GY....",
				"BG....", "YB....", "GY....", "BG....", "YB....", "GY....", "BG...."));
		// The fourteen rows fill column 0 up to row 13, the field's top row, so no cell above the
		// reds can take a puyo.
		assertEquals(1, sf.setConnect());
		printed(sf::setConnectHakka);
		assertEquals(0, sf.connect[0].hakkatennum);
	}
}
