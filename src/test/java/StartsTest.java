/*
 * Runs the two game entry points, MainClass and VSMode, with a fixed seed and turn limit set as
 * system properties. It captures what they print and checks each player's move count and the
 * game-over line in that output.
 */
import static com.gmail.sego0301.Positions.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StartsTest {

	/** Runs a start's main on seed and turns and returns what it printed. */
	private static String play(Runnable main, int seed, int turns) {
		// The finally block clears both properties, so a failing run cannot pass its seed or turn
		// limit on to the next test.
		System.setProperty("puyo.seed", String.valueOf(seed));
		System.setProperty("puyo.turns", String.valueOf(turns));
		try {
			return printed(main);
		} finally {
			System.clearProperty("puyo.seed");
			System.clearProperty("puyo.turns");
		}
	}

	private static int moves(String printed, String name) {
		// Matches one line per move, such as "kajigod: RIGHT 1," at a line start. A line like
		// "babadevilnewpower3 ojama [0, 1, 0]" has no colon after the name, so it is not counted.
		Matcher move = Pattern.compile("(?m)^" + name + ": (DOWN|RIGHT|UP|LEFT) [0-5],").matcher(printed);
		int count = 0;
		while (move.find()) {
			count++;
		}
		return count;
	}

	@Test
	void mainClassPlaysTheScoringPlayerEveryTurn() {
		String printed = play(() -> MainClass.main(new String[0]), 1, 5);
		assertEquals(5, moves(printed, "ScoringPlayer"));
		assertTrue(printed.contains("game over: turn limit | ScoringPlayer: 5 turns"));
	}

	@Test
	void vsModeBothPlayersMoveAndAClearSendsOjama() {
		// On seed 4 kajigod clears four puyo on turn 3, which sends one ojama to the other side.
		String printed = play(() -> VSMode.main(new String[0]), 4, 3);
		assertEquals(3, moves(printed, "babadevilnewpower3"));
		assertEquals(3, moves(printed, "kajigod"));
		assertTrue(printed.contains("kajigod: RIGHT 1, cleared 4 in 1 chain steps"));
		assertTrue(printed.contains("babadevilnewpower3 ojama [0, 1, 0]"));
		assertTrue(printed.contains("game over: turn limit"));
	}
}
