// Stand-in for another author's player, which is not in this repository: VSMode only creates it.
package moc.liamtoh900ognek;

public class KajiGOD3 {

	public KajiGOD3(String playerName) {
	}
}
