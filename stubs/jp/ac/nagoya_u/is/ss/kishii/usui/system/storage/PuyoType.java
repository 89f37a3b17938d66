// Stand-in for the game framework, which is not in this repository: the kinds of puyo.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

/**
 * The four colours and ojama (garbage) puyo.
 */
public enum PuyoType {
	RED('R'), GREEN('G'), BLUE('B'), YELLOW('Y'), OJAMA('*');

	private final char mark;

	PuyoType(char mark) {
		this.mark = mark;
	}

	/** The letter a field printout shows for this puyo. */
	public char getMark() {
		return mark;
	}
}
