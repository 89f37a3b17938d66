// Stand-in for another author's player, which is not in this repository.
package sp;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;

/**
 * Plays the placement that clears the most; on a tie, the one that leaves the lower field.
 */
public class ScoringPlayer extends AbstractPlayer {

	public ScoringPlayer() {
		this("ScoringPlayer");
	}

	protected ScoringPlayer(String playerName) {
		super(playerName);
	}

	@Override
	public void initialize() {
	}

	@Override
	public Action doMyTurn() {
		Field field = getMyBoard().getField();
		Puyo puyo = getMyBoard().getCurrentPuyo();
		Action best = null;
		int bestCleared = -1;
		int bestHeight = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			for (PuyoDirection dir : PuyoDirection.values()) {
				if (!field.isEnable(dir, x)) {
					continue;
				}
				puyo.setDirection(dir);
				Field next = field.getNextField(puyo, x);
				int height = 0;
				for (int i = 0; i < next.getWidth(); i++) {
					height = Math.max(height, next.getTop(i));
				}
				if (next.getClearedPuyo() > bestCleared
						|| next.getClearedPuyo() == bestCleared && height < bestHeight) {
					best = new Action(dir, x);
					bestCleared = next.getClearedPuyo();
					bestHeight = height;
				}
			}
		}
		return best;
	}

	@Override
	public void inputResult() {
	}
}
