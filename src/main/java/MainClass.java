/*
 * Starts a one-player PuyoPuyo game driven by a ScoringPlayer agent, then runs it with puyoPuyo().
 */
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.ScoringPlayer;

public class MainClass {
	public static void main(String[] args) {
		// プレイヤーが使うインターフェース
		ScoringPlayer player = new ScoringPlayer();

		// ゲームの生成
		PuyoPuyo puyopuyo = new PuyoPuyo(player);

		puyopuyo.puyoPuyo();
	}
}
