/*
 * Starts a two-player PuyoPuyo match between a Babadevilnewpower3 agent as player1 and a
 * ScoringPlayer2 agent as player2. Every agent constructor here takes only a display name. Many
 * agents are constructed, but only the two kept in AbstractPlayer variables are passed to the
 * PuyoPuyo constructor. puyoPuyo() then runs the game between them.
 */
import com.gmail.sego0301.Babadevilnew;
import com.gmail.sego0301.Babadevilnew1;
import com.gmail.sego0301.Babadevilnewpower;
import com.gmail.sego0301.Babadevilnewpower3;
import com.gmail.sego0301.Babadeviltest2;
import com.gmail.sego0301.Babadeviltest3s1;
import com.gmail.sego0301.Babadeviltest4;
import com.gmail.sego0301.Testkun;
import com.gmail.sego0301.Testkun1;
import com.gmail.sego0301.Babadevil1;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.mase.usui.manipulater.Manipulater;

import moc.liamtoh900ognek.KajiGOD3;

import player.Maou;

import sp.ScoringPlayer2;

public class VSMode {
	public static void main(String[] args) {
		// プレイヤーが使うインターフェース
		new Maou("ぷよぷよ大会準優勝エージェント");
		new KajiGOD3("基礎プロジェクト優勝エージェント");
		new Manipulater("Manipulater");
		AbstractPlayer player2 = new ScoringPlayer2("kajigod");
		new Babadevil1("p5");
		new Babadeviltest2("babadeviltest");
		new Testkun("テスト君");
		new Testkun1("テスト君1");
		new Babadeviltest4("babadeviltest4");
		new Babadeviltest3s1("babadeviltest3s1");
		new Babadevilnew("babadevil1new");
		new Babadevilnew1("babadevilnew1");
		new Babadevilnewpower("babadevilnewpower");
		AbstractPlayer player1 = new Babadevilnewpower3("babadevilnewpower3");

		// ゲームの生成
		PuyoPuyo puyopuyo = new PuyoPuyo(player1, player2);

		puyopuyo.puyoPuyo();
	}
}
