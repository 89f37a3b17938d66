// Stand-in for another author's player, which is not in this repository: VSMode only creates it.
package jp.ac.nagoya_u.is.ss.mase.usui.manipulater;

public class Manipulater {

	public Manipulater(String playerName) {
	}
}
