// Stand-in for another author's player, which is not in this repository.
package sp;

/**
 * The ScoringPlayer under a given name.
 */
public class ScoringPlayer2 extends ScoringPlayer {

	public ScoringPlayer2(String playerName) {
		super(playerName);
	}
}
