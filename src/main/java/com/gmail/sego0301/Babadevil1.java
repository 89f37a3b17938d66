/*
 * Plays each turn of a PuyoPuyo game by choosing a column and rotation for the current piece.
 * doMyTurn first uses fireMax and fire to measure how many puyos the best single placement would
 * remove, and updates the nowhakka baseline from that. If a height, ojama or puyo-count check, or
 * the chance check, fires, it returns a placement from attack. Otherwise it searches every legal
 * move for the current, next and next-next pieces, scores each final placement with getScore, and
 * keeps only the first move of the best sequence, with getDefaultAction as the fallback. Legality
 * always goes through isEnable, which reads the live board from getMyBoard rather than the
 * simulated field.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadevil1 extends AbstractPlayer {

	/**
	 * Puyo count seen by the previous doMyTurn call; comparing it with the current count shows
	 * whether something was cleared in between.
	 */
	int wastotal = 0;
	/**
	 * Kept across turns; doMyTurn resets it to this turn's best clear when the puyo count has
	 * fallen since the last turn, and raises it to that best when it is higher.
	 */
	int nowhakka = 0;

	public Babadevil1(String playerName) {
		super(playerName);
	}

	@Override
	public void initialize() {

	}

	@Override
	public Action doMyTurn() {
		// Only indices 0 to 3 are ever set, and the rest stay false; likewise only chance[0] is
		// set.
		boolean[] danger = new boolean[10];
		boolean[] chance = new boolean[3];
		Board board = getMyBoard();
		Field field = board.getField();
		SearchField sf = new SearchField(field);
		Puyo puyo = board.getCurrentPuyo();

		Action action = null;
		int maxScore = 0;
		int maxHakka = 0;

		maxHakka = fireMax(puyo, field);

		// Example: 20 puyos last turn and 14 now means a clear happened, so nowhakka drops to this
		// turn's maxHakka even if that is lower; otherwise it only ever rises.
		if (wastotal > sf.getPuyoNum(field) || nowhakka < maxHakka) {
			nowhakka = maxHakka;
		}
		wastotal = sf.getPuyoNum(field);

		System.out.println("");
		System.out.println("現在の個数は" + sf.getPuyoNum(field));
		System.out.println("現在の最大発火量は" + nowhakka);
		System.out.println("この手での最大発火量は" + maxHakka);


		//予め危険判定を用意しておく
		//大きく発火できるチャンス
		chance[0] = getChance(maxHakka);

		//最大高さによる危険
		danger[0] = getDanger(field);

		//相手からのおじゃまによる危険
		danger[1] = getDanger(board.getTotalNumberOfOjama());

		//自分の持ちおじゃまによる危険
		danger[3] = getDanger(board.getTotalNumberOfOjama());

		//個数による危険
		danger[2] = getDanger2(sf.getPuyoNum(field));

		//危険判定と発火量
		for (int i = 0; i < danger.length; i++) {
			if (danger[i] == true) {
				System.out.println("危険" + i);
				// attack returns null only when maxHakka is 0 and some placement is legal, so a
				// danger with nothing to clear falls through to the later checks and the normal
				// search.
				Action attackaction = attack(puyo, field, maxHakka);
				if (attackaction != null) {
					System.out.println("危険回避成功");
					return attackaction;
				}
				System.out.println("危険回避失敗");
			}
		}

		//チャンス判定
		for (int i = 0; i < chance.length; i++) {
			if (chance[i] == true) {
				System.out.println("チャンンス" + i);

				// chance[0] needs a maxHakka of at least 10, so attack never reaches its zero case
				// here and the action is non-null.
				Action attackaction = attack(puyo, field, maxHakka);
				System.out.println("チャンス成功");
				return attackaction;
			}

		}

		int column = 0;

		Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;

		// Three-ply search: the first move for the current piece, the second for the next piece on
		// nextField, the third for the next-next piece on nextNextField. Each full sequence's
		// score is credited to its first move only.
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				// isEnable checks the real board; the later moves are also checked on nextField and
				// nextNextField.
				if (isEnable(dir, i)) {
					// The direction must be set again before getNextField because the inner loops
					// overwrite the current piece's direction on each pass.
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					for (int j = 0; j < field.getWidth(); j++) {
						for (Puyo.PuyoDirection nextdir : Puyo.PuyoDirection.values()) {
							if (isEnable(nextdir, j) && nextField.isEnable(nextdir, j)) {
								puyo.setDirection(nextdir);
								Puyo nextPuyo = board.getNextPuyo(); //次のぷよの取得
								nextPuyo.setDirection(nextdir); //ぷよの向き．
								Field nextNextField = nextField.getNextField(nextPuyo, j);

								if (nextNextField == null) {
									System.out.print("nextnextぬるぽ");
								}

								for (int k = 0; k < field.getWidth(); k++) {
									for (Puyo.PuyoDirection nextnextdir : Puyo.PuyoDirection.values()) {
										if (isEnable(nextnextdir, k) && nextNextField.isEnable(nextnextdir, k)) {
											puyo.setDirection(nextnextdir);
											Puyo nextNextPuyo = board.getNextNextPuyo();
											nextNextPuyo.setDirection(nextnextdir);

											// getScore simulates the third placement itself, so it
											// receives the field before the next-next piece lands.
											int score = getScore(nextNextPuyo, k, nextNextField);
											// Must be strictly greater, starting from 0: sequences
											// scoring 0 or less never pick a move, and ties keep
											// the earliest column and direction in loop order.
											if (score > maxScore) {

												action = new Action(dir, i);
												maxScore = score;
											}
										}
									}
								}
							}
						}
					}

				}
			}
		}
		// 手が無かった場合
		if (action == null) {
			// Reached only when no searched sequence scored above zero.
			action = getDefaultAction();
		}
		sf.setConnect();
		System.out.println("現在のconnect数" + sf.setConnect());

		return action;
	}

	// 重みづけ
	private int getScore(Puyo p, int x, Field f) {
		// Compares group counts in f with those in the field after placing p at x; gains and
		// losses feed the weights below.
		Field nextField = f.getNextField(p, x);
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		sf.setConnect();
		sf.set2Connect();
		int score = 0;
		// The counts returned by setConnect and set2Connect bound the loops over sf.connect and
		// sf.connect2 further down.
		int num = sf.setConnect();
		int nextNum = nextSf.setConnect();
		int num2 = sf.set2Connect();
		int nextNum2 = nextSf.set2Connect();

		//見えない高さには置かない
		if (f.getTop(x) > 9 && nextField.getTop(x) >= f.getTop(x)) {
			// Penalty when column x's top is already above 9 and this placement does not lower it.
			score -= 200;
		}

		if (num < nextNum) {
			// Each group gained is worth 30 and each group lost costs 100, so 2 groups before and
			// 1 after gives -100.
			score += (nextNum - num) * 30;
		}
		if (num > nextNum) {
			score -= (num - nextNum) * 100;
		}

		if (num2 < nextNum2) {
			score += (nextNum2 - num2) * 10;
		}

		if (getMaxColumn(f) == f.getTop(x) && getMaxColumn(f) > getMinColumn(f) + 5) {

			// Penalty for placing on the tallest column when it stands more than 5 above the
			// lowest; for example, max 10 and min 3 costs 80 + 50 - 15 = 115.
			score -= 80 + 5 * getMaxColumn(f) - 5 * getMinColumn(f);

		}

		if (getMinColumn(f) == f.getTop(x)) {
			// Bonus for placing on a column whose top equals the lowest top.
			score += 30;

		}

		//3つ以上つながっているのとの連結
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				// Only groups matching the colour of the piece's bottom puyo earn the bonuses in
				// this block.
				if (sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())) {

					//同じ場所
					if (sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()) {

						//一個上にのる
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 1) {
							// Counts other groups whose top equals column x's top and whose span
							// covers x; one whose bottom starts right above group i's top adds 100
							// more.
							for (int j = 0; j < num; j++) { //積まれる個数数える

								//同じぷよじゃない
								if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {

										score += 100;
									}
									score += 10;

								}

							}
							score += 30;
						}

						//二個上にのる
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) { //つなげる個数数える
								if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {
										score += 20;

									}
									score += 10;

								}

							}
							score += 10;
						}
					}

					//隣の列との連結
					if (sf.connect[i].getConnectleft() == x + 1 || x == sf.connect[i].getConnectRight() + 1) {

						// The same count, for a placement in the column just left or right of
						// group i's span.
						for (int j = 0; j < num; j++) { //積まれる個数数える
							if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
									&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {
								if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {
									score += 30;

								}
								score += 10;
							}
						}
						score += 5;
					}
				}

				//一番高い場所を壊す
				if (f.getTop(x) < getMaxColumn(f)) {
					// Two checks for group i being a single column directly right of x, then
					// directly left of x; each adds 20 when x's top is below the maximum.
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype) {
						if (sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()) {
							if (sf.connect[i].getConnectRight() == x + 1) {
								score += 20;
							}
						}
					}
				}
				if (f.getTop(x) < getMaxColumn(f)) {
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype) {
						if (sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()) {
							if (sf.connect[i].getConnectRight() == x - 1) {
								score += 20;

							}
						}
					}
				}
			}
		}

		//2つつながっているのとの連結
		if (num2 > 0) {
			for (int i = 0; i < num2; i++) {
				if (sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())) {

					//同じ場所
					if (sf.connect2[i].getConnectleft() <= x && x <= sf.connect2[i].getConnectRight()) {
						//一個上にのる
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 1) {
							// This loop has no i != j test because j indexes connect while i
							// indexes connect2.
							for (int j = 0; j < num; j++) { //積まれる個数数える
								//同じぷよじゃない
								if (sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {
									if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1) {
										score += 20;
									}
									score += 10;
								}
							}

							// When both puyos of the piece share a colour, the same count is added
							// once more, plus 15.
							if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND)) {
								for (int j = 0; j < num; j++) { //つなげる個数数える
									if (sf.connect[j].getConnectTop() == f.getTop(x)
											&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {

										if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1) {
											score += 20;

										}
										score += 10;
									}

								}
								score += 15;
							}
							score += 10;
						}
						//２個上にのる
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) { //つなげる個数数える
								if (sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()) {

									if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1) {
										score += 10;

									}
									score += 10;

								}

							}
							score += 5;
						}
					}
					//同じ色を上に置くかもしれないからな
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype) {
						// A single-column group in column x itself gains 30.
						if (sf.connect2[i].getConnectleft() == sf.connect2[i].getConnectRight()) {
							if (sf.connect2[i].getConnectRight() == x) {
								score += 30;
							}
						}
					}
				}
			}
		}

		//火力の最大値
		int willhakka = fireMax(p, f);
		// Rewards lifting the best clear reachable from f above nowhakka: nowhakka 8 and willhakka
		// 15 adds 40 twice, while nowhakka 20 and willhakka 9 costs 100.
		if (nowhakka < willhakka) {

			score += 40;
		}
		if (nowhakka < 14 && 14 <= willhakka) {
			score += 40;

		}
		if (nowhakka > willhakka + 10) {
			score -= 100;
		}

		return score;
	}

	/**
	 * Puyos removed by placing p at x, measured as the drop in puyo count from f to the simulated
	 * next field. It is 0 when nothing is removed or no next field is produced.
	 */
	private int fire(Puyo p, int x, Field f) {

		SearchField sf = new SearchField(f);

		Field nextField;
		int hakkaryou = 0;
		nextField = f.getNextField(p, x);
		if (nextField == null) {
			System.out.print("ねくすとないよ");
			return hakkaryou;
		}
		int nextNum = sf.getPuyoNum(nextField);
		int num = sf.getPuyoNum(f);
		if (nextNum < num) {
			hakkaryou = num - nextNum;
		}

		return hakkaryou;

	}

	/**
	 * Largest fire value over every column and direction that isEnable allows on the live board;
	 * it is 0 when no placement removes anything.
	 */
	private int fireMax(Puyo p, Field f) {
		int maxHakka = 0;
		if (f == null) {
			System.out.print("firemaxのfieldとないよ");
		}

		for (int i = 0; i < f.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					// The direction is set on p itself, so p is left in the last enabled direction
					// tried.
					p.setDirection(dir);
					int hakka = fire(p, i, f);

					if (maxHakka < hakka) {
						maxHakka = hakka;
					}
				}
			}
		}

		return maxHakka;
	}

	/**
	 * Stricter than Field.isEnable: it also rejects a placement when any column the piece occupies
	 * already has a top at or above two rows below the dead line.
	 */
	private boolean isEnable(Puyo.PuyoDirection dir, int i) {
		Board board = getMyBoard();
		Field field = board.getField();

		if (!field.isEnable(dir, i)) {
			return false;
		}
		// 横(上下)のぷよが置けない場合を排除
		// 縦だったら
		if (dir == Puyo.PuyoDirection.DOWN || dir == Puyo.PuyoDirection.UP) {
			if (field.getTop(i) >= field.getDeadLine() - 2) {// deadline2段上になるくらい
				return false; //置けない

			}
		} else { //横だったら
			// A RIGHT placement occupies columns i and i+1, and a LEFT placement occupies i-1 and
			// i, so both columns are tested.
			if (dir == Puyo.PuyoDirection.RIGHT) {
				if (field.getTop(i) >= field.getDeadLine() - 2
						|| field.getTop(i + 1) >= field.getDeadLine() - 2) { //右の列も高すぎたら
					return false; //置けない
				}
			} else if (dir == Puyo.PuyoDirection.LEFT) {
				if (field.getTop(i) >= field.getDeadLine() - 2 || field.getTop(i - 1) >= field.getDeadLine() - 2) { //左の列も高すぎたら
					return false; //置けない
				}
			}
		}
		return true;
	}

	/**
	 * Highest top over all columns, never below 0.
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

	/**
	 * Lowest top over all columns; it starts from 13 and reports a result of -1 as 0.
	 */
	public int getMinColumn(Field f) {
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

	/**
	 * Danger when the tallest top exceeds 7, or when even the lowest top exceeds 6.
	 */
	public boolean getDanger(Field f) {

		if (getMaxColumn(f) > 7) { //max8上で火力投してみる
			return true;
		}

		if (getMinColumn(f) > 6) { //min7上で火力を投げる
			return true;
		}

		return false;
	}

	//おじゃま数による危険
	public boolean getDanger(int ojyama) {

		// More than 5 counts as danger; doMyTurn passes board.getTotalNumberOfOjama() for both
		// danger[1] and danger[3].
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

	//ぷよの個数による危険
	public boolean getDanger2(int numpuyo) {

		// More than 30 puyos on the field counts as danger.
		if (numpuyo > 30) {
			return true;
		}

		return false;
	}

	//大きく発火できるならそのとき投げればおｋ
	public boolean getChance(int hakka) {

		// A best clear of 10 or more puyos is taken at once.
		if (hakka >= 10) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the last column and direction, in loop order, whose fire value reaches max. When max
	 * comes from fireMax, that placement removes exactly max puyos.
	 */
	public Action attack(Puyo p, Field f, int max) {
		Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;
		int column = 0;

		for (int i = 0; i < f.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {

				p.setDirection(dir);
				if (isEnable(dir, i)) {
					int hakka = fire(p, i, f);
					if (max <= hakka) { //最大発火量になるなら
						d = dir;
						column = i;

					}
					// With max 0, the first legal placement returns null so the caller can go on;
					// if no placement is legal, DOWN at column 0 is returned.
					if (max == 0) {
						return null;
					}
				}

			}
		}

		Action action = new Action(d, column);
		return action;

	}

	Action getDefaultAction() {
		// 現状の自分の盤面を取得
		Board board = getGameInfo().getBoard(getMyPlayerInfo());

		// フィールドを取得
		Field field = board.getField();

		// 最も高さが低い列を取得
		int minColumn = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			// 最も高さが低い列よりも更に低い列が見つかればそれを列としておく
			if (field.getTop(i) < field.getTop(minColumn)) {
				minColumn = i;
			}
		}

		// 向きは下で,最も高さが低い列に落とす
		Action action = new Action(Puyo.PuyoDirection.DOWN, minColumn);
		return action;
	}

	@Override
	public void inputResult() {

	}

	public void printField(Field field) {
		for (int y = field.getHeight(); y >= 0; y--) {
			for (int x = 0; x < field.getWidth(); x++) {
				field.getPuyoType(x, y);
			}
		}
	}

	/**
	 * Runs a one-player game with this agent alone.
	 */
	public static void main(String args[]) {

		// プレイヤーが使うインターフェース
		AbstractPlayer player = new Babadevil1("babadeviltest3");

		// ゲームの生成
		PuyoPuyo puyopuyo = new PuyoPuyo(player);

		puyopuyo.puyoPuyo();
	}

}
