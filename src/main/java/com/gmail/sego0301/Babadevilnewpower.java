/*
 * A Puyo Puyo AI player that picks one placement per turn. Each turn, doMyTurn simulates
 * placements of the current piece, and looks ahead to the next and next-next pieces, on copies of
 * the board's field. It measures each placement's fire amount as the drop in SearchField's puyo
 * count. A fixed order of checks then chooses the move: too many puyos, incoming garbage, field
 * height, a chance to fire, and finally getScore's heuristic. The fields carry state between
 * turns, and doMyTurn retunes the weights at the start of every turn before getScore reads them.
 */
package com.gmail.sego0301;

import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadevilnewpower extends AbstractPlayer { // AbtractPlayerクラスを継承
	/**
	 * Puyo count from the previous turn, compared with this turn's count to detect that something
	 * vanished in between.
	 */
	int wastotal = 0;
	/**
	 * Set to this turn's best fire amount whenever the count dropped since the last turn. It is
	 * only printed.
	 */
	int nowhakka = 0;

	/**
	 * Per-connect weights used by getScore. doMyTurn rewrites them from the current connect count
	 * on every turn.
	 */
	int connectlike = 40;
	int hasamilike = 100;

	/**
	 * Fire amount at or above which chance[0] is raised: 8 while there are fewer than 4 connects,
	 * 10 otherwise.
	 */
	int mokuhyou = 8;

	public Babadevilnewpower(String playerName) {
		super(playerName);
	}

	public Action doMyTurn() { // 各ターンごとに呼び出される関数です．
		boolean danger[] = new boolean[10];
		boolean chance[] = new boolean[3];
		Board board = this.getMyBoard();
		Field field = board.getField();
		SearchField sf = new SearchField(field);
		Puyo puyo = board.getCurrentPuyo();
		Puyo nextPuyo = board.getNextPuyo();
		Puyo nextnextPuyo = board.getNextNextPuyo();
		Action action = null;
		int i, j;

		int maxScore = 0;
		int maxHakka = 0;
		int nextMaxHakka = 0;
		int nextNextMaxHakka = 0;

		// Best fire amount the current piece can reach over every legal column and direction on
		// the live field.
		maxHakka = fireMax(puyo, field);

		// A smaller count than last turn means puyos vanished, so the current best fire amount is
		// recorded.
		if (wastotal > sf.getPuyoNum(field)) {
			nowhakka = maxHakka;
		}
		wastotal = sf.getPuyoNum(field);

		System.out.println("");
		System.out.println("現在の個数は" + sf.getPuyoNum(field));
		System.out.println("現在の最大発火量は" + nowhakka);
		System.out.println("この手での最大発火量は" + maxHakka);

		int connectNum = sf.setConnect();
		System.out.println("現在のconnect数" + sf.setConnect());
		// The two conditions cover every int value. For example, 2 connects give connectlike 60,
		// hasamilike 100 and mokuhyou 8, while 5 connects give connectlike 40, hasamilike 150 and
		// mokuhyou 10.
		if (connectNum < 4) {
			connectlike = 80 - 10 * connectNum;
			hasamilike = 100;
			mokuhyou = 8;

		}
		if (4 <= connectNum) {
			connectlike = 40;
			hasamilike = 100 + 10 * connectNum;
			mokuhyou = 10;
		}
		int nextfinalX = 0;
		PuyoDirection d1 = PuyoDirection.DOWN;
		// One-piece lookahead: for each legal placement of the current piece, it finds the next
		// piece's best fire on the resulting field. A strict greater-than keeps the first best
		// placement, and if nothing fires, nextfinalX stays 0 with direction DOWN.
		for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が
			for (PuyoDirection dir : PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					if (nextMaxHakka < fireMax(nextPuyo, nextField)) {
						nextMaxHakka = fireMax(nextPuyo, nextField);
						nextfinalX = i;
						d1 = dir;
					}

				}

			}

		}
		int finalX = 0;

		PuyoDirection d2 = PuyoDirection.DOWN;
		// Two-piece lookahead: every legal current placement is paired with every next placement
		// that is legal on both the live field and the simulated one. Only the current piece's
		// column and direction are kept for the best next-next fire.
		for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が
			for (PuyoDirection dir : PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					for (j = 0; j < field.getWidth(); j++) {
						for (PuyoDirection dir1 : PuyoDirection.values()) {
							if (isEnable(dir1, j) && nextField.isEnable(dir1, j)) {
								puyo.setDirection(dir1);
								nextPuyo.setDirection(dir1);
								Field nextnextField = nextField.getNextField(
										nextPuyo, j);
								if (nextNextMaxHakka < fireMax(nextnextPuyo,
										nextnextField)) {
									nextNextMaxHakka = fireMax(nextnextPuyo,
											nextnextField);
									finalX = i;
									d2 = dir;
								}
							}
						}
					}

				}

			}

		}

		// Each flag compares one value against a fixed threshold; the danger checks that follow
		// read them in a fixed priority order.
		chance[0] = getChance(maxHakka, mokuhyou);
		danger[0] = getDanger(field);
		danger[1] = getDanger2(sf.getPuyoNum(field));

		danger[2] = getDanger(board.getTotalNumberOfOjama());
		danger[3] = getnowOjyamaDanger(board.getCurrentTurnNumberOfOjama());
		List<Integer> ojyanum = board.getNumbersOfOjamaList();
		// The garbage list is read at indexes 1 and 2, so it must hold at least three entries.
		danger[4] = getNextOjyamaDanger(ojyanum.get(1));
		danger[5] = getNextNextOjyamaDanger(ojyanum.get(2));

		// When the puyo total exceeds 30, it picks the placement that leaves the smallest
		// column-top sum, after one piece and after two pieces.
		if (danger[1]) {
			System.out.println("ぷよの数が危険");
			// Sentinels of 100. If no placement is legal, both stay 100, the else branch runs, and
			// column 0 with DOWN is returned.
			int puyonum = 100;
			int puyonum2 = 100;

			int finalX2 = 0;
			int finalX3 = 0;
			PuyoDirection d3 = PuyoDirection.DOWN;
			PuyoDirection d = PuyoDirection.DOWN;
			for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が

				for (PuyoDirection dir : PuyoDirection.values()) {

					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);
						if (getPuyoNum(nextField) < puyonum2) {
							puyonum2 = getPuyoNum(nextField);
							finalX3 = i;
							d3 = dir;
						}
					}
				}

			}

			for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が
				for (PuyoDirection dir : PuyoDirection.values()) {

					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);
						for (j = 0; j < field.getWidth(); j++) {
							for (PuyoDirection dir1 : PuyoDirection.values()) {

								if (isEnable(dir1, j) && nextField.isEnable(dir1, j)) {
									puyo.setDirection(dir1);
									nextPuyo.setDirection(dir1);
									Field nextnextField = nextField.getNextField(
											nextPuyo, j);
									if (getPuyoNum(nextnextField) < puyonum) {
										puyonum = getPuyoNum(nextnextField);
										finalX2 = i;
										d = dir;
									}

								}

							}
						}

					}

				}

			}

			System.out.println("ぷよの数の危険は処理");
			// The two-piece plan wins only when it is strictly lower. The two branches together
			// cover every case, so this block always returns.
			if (puyonum < puyonum2) {
				// The search loops leave the shared puyo pointing at the last direction they
				// tried, so the chosen direction must be set again before the Action is built.
				puyo.setDirection(d);
				Action act = new Action(puyo, finalX2);
				return act;
			} else if (puyonum >= puyonum2) {

				puyo.setDirection(d3);
				Action act3 = new Action(puyo, finalX3);
				return act3;
			}

		}

		// おじゃま対策
		if (danger[3]) {
			// More than 5 garbage arriving this turn: it fires at once with the best available
			// placement.
			System.out.print("おじゃまきてる！");
			Action attackact = attack(puyo, field, maxHakka);
			return attackact;
		}
		if (danger[4]) {
			System.out.print("おじゃまあと①ターン");
			// Garbage is due next turn. It builds toward the next piece's fire only if that beats
			// firing now, otherwise it fires now.
			if (maxHakka < nextMaxHakka) {
				puyo.setDirection(d1);
				Action nextActcoResult = new Action(puyo, nextfinalX);
				return nextActcoResult;
			} else {
				Action attackAct = attack(puyo, field, maxHakka);
				return attackAct;
			}
		}
		if (danger[5]) {
			System.out.print("おじゃまあと2ターン");
			// Garbage is due in two turns. A larger next fire is preferred, and the two-step plan
			// is chosen when the next-next fire is at least as large.
			if (maxHakka < nextMaxHakka) {

				if (nextMaxHakka <= nextNextMaxHakka) {
					System.out.println("このターンつなぎ");
					puyo.setDirection(d2);
					Action nextAct1coResult = new Action(puyo, finalX);
					return nextAct1coResult;
				} else {
					puyo.setDirection(d1);
					Action nextAct1coResult = new Action(puyo, nextfinalX);
					return nextAct1coResult;
				}
			} else {
				Action attackAct = attack(puyo, field, maxHakka);
				return attackAct;
			}
		}
		// The field is too tall: it chooses the placement whose resulting highest column top is
		// lowest. 13 acts as a sentinel above any top that getDanger lets through.
		if (danger[0]) {
			System.out.println("フィールドの高さが危険");
			int rowMin = 13;
			int finalX3 = 0;
			PuyoDirection d = PuyoDirection.DOWN;
			for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が
				for (PuyoDirection dir : PuyoDirection.values()) {

					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);
						if (getMaxColumn(nextField) < rowMin) {
							rowMin = getMaxColumn(nextField);
							finalX3 = i;
							d = dir;
						}

					}
				}

			}

			puyo.setDirection(d);
			System.out.println("フィールドの高さの危機は処理");
			Action act = new Action(puyo, finalX3);
			return act;

		}

		else if (chance[0]) {

			// The current fire already meets the target, but firing is delayed while the lookahead
			// promises at least as much. If it promises less, control falls through to the loop
			// below.
			if (maxHakka <= nextMaxHakka) {

				if (nextMaxHakka <= nextNextMaxHakka) {
					System.out.println("チャンススーパー倍増");

					puyo.setDirection(d2);
					Action nextAct1coResult = new Action(puyo, finalX);
					return nextAct1coResult;

				} else {
					System.out.println("チャンス倍増");
					puyo.setDirection(d1);
					Action nextAct2coResult = new Action(puyo, nextfinalX);
					return nextAct2coResult;

				}
			}
		}

		// Only chance[0] is ever assigned, so this attacks exactly when chance[0] held and the
		// delay branch did not return.
		for (i = 0; i < chance.length; i++) {
			if (chance[i]) {
				System.out.println("チャンンス" + i);
				Action attackaction = attack(puyo, field, maxHakka);
				System.out.println("チャンス成功");
				return attackaction;

			}

		}

		// Fallback: because maxScore starts at 0, only placements that score above zero are taken.
		// Ties keep the first one found, and when no score is positive, the default action is
		// used.
		for (i = 0; i < field.getWidth(); i++) { // 次のぷよが置ける場所が
			for (PuyoDirection dir : PuyoDirection.values()) {
				puyo.setDirection(dir);
				if (isEnable(dir, i)) {
					int score = getScore(puyo, i, field); // 置いたときの評価値
					if (score > maxScore) {
						maxScore = score;
						action = new Action(dir, i);

					}
				}
			}

		}
		if (action == null) {
			action = getDefaultAction();

		}
		return action;
	}

	/**
	 * Heuristic value of placing p at column x. It compares connect counts before and after the
	 * drop and adds bonuses for shapes built around groups of the bottom puyo's color. The weights
	 * come from connectlike and hasamilike, which doMyTurn sets each turn.
	 */
	private int getScore(Puyo p, int x, Field f) {
		// 置いた結果のフィールドを取得する
		Field nextField = f.getNextField(p, x);
		// 次のフィールドを分析
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		sf.setConnect();
		sf.set2Connect();
		int score = 0;
		// num and num2 are also the number of valid entries that the loops below read from
		// sf.connect and sf.connect2.
		int num = sf.setConnect();

		int num2 = sf.set2Connect();

		int nextNum = nextSf.setConnect();
		int nextNum2 = nextSf.set2Connect();
		// 次の状態にてぷよの最高点が9より大きい場合は点数減らす
		if (f.getTop(x) > 7) {
			// Placing on a column above row 7 costs 200 when the simulated field leaves that
			// column or a neighbour above row 9.
			if (nextField.getTop(x - 1) > 9 || nextField.getTop(x) > 9
					|| nextField.getTop(x + 1) > 9) {
				score -= 200;

			}
		}

		// connect数が増えたら点数加算、減ったら点数減点
		if (num < nextNum)
			score += (nextNum - num) * connectlike;
		// A lost connect costs 100 while a gained one earns connectlike, so losses weigh more. For
		// example, 3 going to 2 gives -100, and 3 going to 4 with connectlike 50 gives +50.
		if (num > nextNum)
			score -= (num - nextNum) * 100;

		// connect2数が増えたら点数加算
		if (num2 < nextNum2)
			score += (nextNum2 - num2) * 10;
		// フィールドの偏りを補正する

		if (getMaxColumn(f) == f.getTop(x) && getMaxColumn(f) > getMinColumn(f)+5) {
			// Penalty for stacking on the tallest column once it leads the lowest by more than 5.
			// For example, max 10 and min 3 give -(100 + 50 - 15) = -135.
			score -= 100 + 5 * getMaxColumn(f) - 5 * getMinColumn(f);
		}

		// A small bonus for filling the lowest column, and every column tied for lowest gets it.
		if (getMinColumn(f) == f.getTop(x)) {
			score += 30;
		}

		// ハサミ判定

		if (num > 0) {
			for (int i = 0; i < num; i++) {

				// Sandwich scoring applies only to groups of the bottom puyo's color that span
				// column x.
				if (sf.connect[i].puyotype == p.getPuyoType(p
						.getBottomPuyoNumber())) {

					if (sf.connect[i].getConnectleft() <= x
							&& x <= sf.connect[i].getConnectRight()) {
						// The column top sits one above group i. Each other group j topped at the
						// column top and spanning x earns 10, plus hasamilike when j's bottom sits
						// directly on i's top.
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 1) {
							for (int j = 0; j < num; j++) {

								if (i != j
										&& sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect[i]
											.getConnectTop() + 1)

									{
										score += hasamilike;

									}

									score += 10;

								}

							}
							score += 30;
						}
						// The same check with a one-row gap, which is rewarded less: hasamilike -
						// 50 for the matching group j.
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {

								if (i != j
										&& sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect[i]
											.getConnectTop() + 1)

									{
										score += hasamilike - 50;
									}

									score += 10;

								}

							}
							score += 10;
						}
					}
					// T版を作る
					if (sf.connect[i].getConnectleft() == x + 1
							|| x == sf.connect[i].getConnectRight() + 1) {
						for (int j = 0; j < num; j++) {

							if (i != j
									&& sf.connect[j].getConnectTop() == f
											.getTop(x)
									&& sf.connect[j].getConnectleft() <= x
									&& x <= sf.connect[j].getConnectRight()) {

								if (sf.connect[j].getConnectBottom() == sf.connect[i]
										.getConnectTop() + 1)

								{
									score += hasamilike - 50;
								}

								score += 10;

							}

						}
						score += 5;
					}

				}
				// 壁作り阻止
				if (f.getTop(x) < getMaxColumn(f)
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype
						&& sf.connect[i].getConnectleft() == sf.connect[i]
								.getConnectRight()
						&& sf.connect[i].getConnectRight() == x + 1) {
					score += hasamilike - 80;
				}
				if (f.getTop(x) < getMaxColumn(f)
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype
						&& sf.connect[i].getConnectleft() == sf.connect[i]
								.getConnectRight()
						&& sf.connect[i].getConnectRight() == x - 1) {
					score += hasamilike - 80;
				}

			}
		}
		// T版を作る
		if (num2 > 0) {
			for (int i = 0; i < num2; i++) {
				if (sf.connect2[i].puyotype == p.getPuyoType(p
						.getBottomPuyoNumber())) {

					if (sf.connect2[i].getConnectleft() <= x
							&& x <= sf.connect2[i].getConnectRight()) {
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 1) {
							for (int j = 0; j < num; j++) {

								if (sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect2[i]
											.getConnectTop() + 1)

									{
										score += hasamilike - 50;
									}

									score += 10;

								}

							}

							// ウルトラ級

							if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p
									.getPuyoType(Puyo.PuyoNumber.SECOND)) {

								for (int j = 0; j < num; j++) {

									if (sf.connect[j].getConnectTop() == f
													.getTop(x)
											&& sf.connect[j].getConnectleft() <= x
											&& x <= sf.connect[j]
													.getConnectRight()) {

										if (sf.connect[j].getConnectBottom() == sf.connect2[i]
												.getConnectTop() + 1)

										{
											score += hasamilike;

										}

										score += 10;

									}

								}

								score += 15;

							}
							// ウルトラ級

							score += 10;
						}

						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {

								if (sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect2[i]
											.getConnectTop() + 1)

									{
										score += hasamilike - 80;
									}

									score += 10;

								}
							}
							score += 5;
						}
					}

					// 縦3つ
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype
							&& sf.connect2[i].getConnectleft() == sf.connect2[i]
									.getConnectRight()
							&& sf.connect2[i].getConnectRight() == x) {
						score += 30;
					}

				}

			}

			// Both branches return the same accumulated score.
			return score;
		} else {
			return score;
		}

	}

	// 発火させるときの評価値の計算のための関数です。
	private int fire(Puyo p, int x, Field f) {

		// The count helper comes from SearchField, while the two fields compared are f and its
		// simulated successor.
		SearchField sf = new SearchField(f);
		int hakkaryou = 0;

		Field nextField = f.getNextField(p, x);
		if (nextField == null) {
			System.out.print("ねくすとないよ");
			return hakkaryou;
		}

		int nextNum = sf.getPuyoNum(nextField);
		int num = sf.getPuyoNum(f);

		// Only a drop counts as fire. For example, 20 before and 16 after gives 4, and any rise or
		// no change gives 0.
		if (nextNum < num) {
			hakkaryou = num - nextNum;
		}

		return hakkaryou;
	}

	// ぷよが落ちた結果の発火量を調べます
	private int fireMax(Puyo p, Field f) {

		// Maximum fire amount p can reach from field f over every column and direction that
		// isEnable accepts. It returns 0 when nothing vanishes.
		if (f == null) {
			System.out.print("firemaxのfieldとないよ");
		}

		int hakkaRyou, maxHakka;

		maxHakka = 0;
		// Legality is judged by isEnable on the live board field, not on f.
		for (int i = 0; i < f.getWidth(); i++) { // 次のぷよが置ける場所が

			for (PuyoDirection dir : PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					// This overwrites the direction of the caller's Puyo, which is why callers set
					// the chosen direction again afterwards.
					p.setDirection(dir);

					hakkaRyou = fire(p, i, f);

					if (maxHakka < hakkaRyou) {
						maxHakka = hakkaRyou;
					}

				}
			}
		}
		return maxHakka;
	}

	// 置くことができるかを判定します.
	private boolean isEnable(PuyoDirection dir, int i) {
		Board board = this.getMyBoard();
		Field field = board.getField();

		// 入力方向に対して置けるかを判定します
		if (!field.isEnable(dir, i)) {

			return false;
		} else if (dir != PuyoDirection.DOWN && dir != PuyoDirection.UP) {
			// 置くことができるとしても，上の二項条件に引っかかる場合があります．
			// ケースバイケースですが，例としてフィールドの一番上にぷよが存在するときは，
			// 斜めに設置することができませんのでこちらになります．
			if (dir == PuyoDirection.RIGHT) {
				// A sideways piece also occupies the neighbour column, so that column's height is
				// checked as well.
				if (field.getTop(i) >= field.getDeadLine() - 2
						|| field.getTop(i + 1) >= field.getDeadLine() - 2) {
					return false;
				}
			} else {
				if (dir == PuyoDirection.LEFT) {
					if (field.getTop(i) >= field.getDeadLine() - 2
							|| field.getTop(i - 1) >= field.getDeadLine() - 2) {
						return false;
					}
				}
			}
			// 本当に置くことができる場所だけがここを通ります
		} else {
			if (field.getTop(i) >= field.getDeadLine() - 2) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Highest column top, never below 0.
	 */
	public int getMaxColumn(Field f) {
		int maxColumn = 0;
		for (int i = 0; i < f.getWidth(); i++) {
			if (f.getTop(i) > maxColumn) {
				maxColumn = f.getTop(i);

			}
		}
		return maxColumn;
	}

	public int getMinColumn(Field f) {
		// Starts at 13, so 13 is returned if every top is above that. A -1 top is clamped to 0.
		int minColumn = 13;
		for (int i = 0; i < f.getWidth(); i++) {
			if (f.getTop(i) < minColumn) {
				minColumn = f.getTop(i);

			}
		}
		if (minColumn == -1) {
			minColumn = 0;
		}
		return minColumn;
	}

	// フィールド上のぷよの数を調べます
	int getPuyoNum(Field field) {
		int num = 0;
		for (int i = 0; i < field.getWidth(); i++) {

			// Adds top + 1 per column, so a column whose top is -1 adds nothing.
			num += field.getTop(i) + 1;

		}

		return num;

	}

	// 危険な状態を判定します。

	// 画面ギリギリ
	public boolean getDanger(Field f) {
		// Dangerous when any column tops row 9 or the lowest column tops row 8.
		if (getMaxColumn(f) > 9) {
			return true;
		}
		if (getMinColumn(f) > 8) {
			return true;
		}
		return false;
	}

	/**
	 * The garbage checks all share the same threshold: more than 5.
	 */
	public boolean getDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		}
		return false;
	}

	public boolean getnowOjyamaDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		}
		return false;
	}

	public boolean getNextOjyamaDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		}
		return false;
	}

	public boolean getNextNextOjyamaDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		}
		return false;
	}

	// 総個数
	public boolean getDanger2(int numpuyo) {
		// More than 30 puyos triggers the puyo-count handling in doMyTurn.
		if (numpuyo > 30) {
			return true;
		}
		return false;
	}

	// 発火量
	public boolean getChance(int hakka, int mokuhyou) {

		if (hakka >= mokuhyou) {
			return true;
		}
		return false;
	}

	// 攻撃するときの処理を決定する関数です。
	public Action attack(Puyo p, Field f, int max) { // 入力に発火の最大量入れてmaxにいれればいいじゃん
		// Scans every legal placement and keeps the last one, in column-then-direction order,
		// whose fire reaches max. If none reaches it, column 0 with DOWN is returned.
		int maxX = 0;
		PuyoDirection d = PuyoDirection.DOWN;

		int hakkaRyou;
		for (int i = 0; i < f.getWidth(); i++) { // 次のぷよが置ける場所が
			for (PuyoDirection dir : PuyoDirection.values()) {
				p.setDirection(dir);

				if (isEnable(dir, i)) {
					hakkaRyou = fire(p, i, f);

					if (max <= hakkaRyou) {
						d = dir;
						maxX = i;

					}
					// With max 0 nothing fires, so the default action is returned at the first
					// legal placement.
					if (max == 0) {
						return getDefaultAction();
					}
				}

			}

		}

		Action act = new Action(d, maxX);
		return act;
	}

	// デフォルトのアクション(=とりあえずこれ置いとけばいいじゃんってやつ)を決めます。
	Action getDefaultAction() {
		// Reads the board through the game info for this player, independently of the board
		// doMyTurn fetched.
		Board board = getGameInfo().getBoard(getMyPlayerInfo());// ゲーム情報を取得
		Field field = board.getField();

		// 左端で一番高さが低い列を選択
		int x = 0;
		for (int i = 0; i < field.getWidth(); i++) {

			// A strict less-than keeps the leftmost of the tied lowest columns.
			if (field.getTop(i) < field.getTop(x)) {
				x = i;

			}

		}

		// 縦にぷよを置いて終わる
		Action action = new Action(PuyoDirection.DOWN, x);
		return action;
	}

	// 以下テスト用の関数です。
	public void printField(Field field) {
		for (int y = field.getHeight(); y >= 0; y--) {
			for (int x = 0; x < field.getWidth(); x++) {

				field.getPuyoType(x, y);

			}
		}

	}

	/**
	 * Starts a match with this player under the name given here.
	 */
	public static void main(String[] args) {
		// AbstractPlayerはAI名を指定して初期化
		AbstractPlayer player = new Babadevilnewpower("babadevilnewpower");

		// ぷよぷよの試合を開始する
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}

	@Override
	public void initialize() { // 対戦の開始時に呼び出されます．
	}

	@Override
	public void inputResult() { // 対戦の終了時に呼び出されます．
	}
}
