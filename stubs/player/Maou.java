// Stand-in for another author's player, which is not in this repository: VSMode only creates it.
package player;

public class Maou {

	public Maou(String playerName) {
	}
}
