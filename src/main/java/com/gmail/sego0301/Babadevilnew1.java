/*
 * Chooses where and in which direction to drop each falling pair by simulating placements on
 * copies of the field. doMyTurn measures how many puyos each legal move clears (fire, fireMax),
 * and looks one and two pairs ahead for setups that clear more. It then checks thresholds on puyo
 * count, ojama and stack height, and the first check that matches picks the move. Without a match,
 * getScore rates each placement by changes in SearchField's connect groups and column heights,
 * using the weights connectlike and hasamilike that doMyTurn resets beforehand. The simulations
 * turn the shared Puyo objects, so every chosen move sets its direction again just before building
 * the Action.
 */
package com.gmail.sego0301;

import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

/**
 * The fields below persist across doMyTurn calls, unlike its locals.
 */
public class Babadevilnew1 extends AbstractPlayer {
	/**
	 * Puyo count recorded by the previous doMyTurn call; it starts at 0, so the first turn never
	 * updates nowhakka.
	 */
	int wastotal = 0;
	/**
	 * Set to this turn's maxHakka whenever the count fell since the previous turn; otherwise only
	 * printed.
	 */
	int nowhakka = 0;
	/**
	 * Reward per connect group gained in getScore; doMyTurn rewrites it every turn from the group
	 * count, so 40 holds only until then.
	 */
	int connectlike = 40;
	/**
	 * Bonus in getScore for the group layouts checked there; from four groups on, doMyTurn raises
	 * it by 5 per group.
	 */
	int hasamilike=100;
	public Babadevilnew1(String playerName) {
		super(playerName);
	};

	public void initialize() {

	}

	public Action doMyTurn() {
		boolean[] danger = new boolean[10];
		boolean[] chance = new boolean[3];
		Board board = getMyBoard();
		Field field = board.getField();
		SearchField sf = new SearchField(field);
		Puyo puyo = board.getCurrentPuyo();
		Puyo nextPuyo = board.getNextPuyo();
		Puyo nextnextPuyo = board.getNextNextPuyo();
		Action action = null;
		int maxScore = 0;
		int maxHakka = 0;
		int nextMaxHakka = 0;
		int nextNextMaxHakka = 0;

		// Largest net drop in puyo count that the current pair can reach this turn.
		maxHakka = fireMax(puyo, field);
		// A lower count than last turn means puyos cleared, e.g. 24 last turn and 18 now copies
		// maxHakka into nowhakka.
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

		// Few groups favour building connections: 0 groups gives connectlike 80, and 3 gives 50.
		if(connectNum<4){
			connectlike=80-10*connectNum;
			hasamilike=100;
		}

		// From four groups on, connectlike falls to 40 and hasamilike gains 5 per group, e.g. 6
		// groups give 130.
		if(4<=connectNum){
			connectlike=40;
			hasamilike=100+5*connectNum;
		}

		// Best first placement for the one-ahead and two-ahead searches; column 0 DOWN stays when
		// no clear beats 0.
		int nextmaxcolumn = 0;
		int nextnextmaxcolumn = 0;
		Puyo.PuyoDirection nextmaxdirection = Puyo.PuyoDirection.DOWN;
		Puyo.PuyoDirection nextnextmaxdirection = Puyo.PuyoDirection.DOWN;
		// nextpuyo読むアルゴリズム
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				// isEnable always checks the live board, not the simulated field.
				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);

					// fireMax also turns nextPuyo through every legal direction, so its direction
					// afterwards is whatever the last check left.
					if (nextMaxHakka < fireMax(nextPuyo, nextField)) {
						nextMaxHakka = fireMax(nextPuyo, nextField);
						nextmaxcolumn = i;
						nextmaxdirection = dir;
					}
				}

			}
		}

		// nextPuyo読むアルゴリズム
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					for (int j = 0; j < field.getWidth(); j++) {
						for (Puyo.PuyoDirection dir2 : Puyo.PuyoDirection.values()) {
							// The second drop must pass both the live-board check and the
							// simulated field's own isEnable.
							if (isEnable(dir2, j) && nextField.isEnable(dir2, j)) {
								puyo.setDirection(dir2);
								nextPuyo.setDirection(dir2);
								Field nextnextField = nextField.getNextField(nextPuyo, j);

								if (nextNextMaxHakka < fireMax(nextnextPuyo, nextnextField)) {
									nextNextMaxHakka = fireMax(nextnextPuyo, nextnextField);
									// Only the first placement is recorded; j and dir2 serve just
									// to reach the best two-move outcome.
									nextnextmaxcolumn = i;
									nextnextmaxdirection = dir;

								}
							}
						}
					}

				}

			}
		}
		// Threshold for chance[0]; chance[1] and chance[2] are never set and stay false.
		int mokuhyou = 8;
		chance[0] = getChance(maxHakka, mokuhyou);

		danger[0] = getDanger(field);
		danger[1] = getDanger2(sf.getPuyoNum(field));
		danger[2] = getDanger(board.getTotalNumberOfOjama());
		danger[3] = getnowOjyamaDanger(board.getCurrentTurnNumberOfOjama());
		// get(1) and get(2) need the list to hold at least three entries, else an
		// IndexOutOfBoundsException is thrown.
		List<Integer> ojyanum = board.getNumbersOfOjamaList();
		danger[4] = getNextOjyamaDanger(ojyanum.get(1));
		danger[5] = getNextNextOjyamaDanger(ojyanum.get(2));

		// Over 30 puyos: play the move, or the first move of a two-move pair, leaving the fewest
		// puyos by getPuyoNum; this branch always returns.
		if (danger[1]) {
			System.out.println("ぷよの数が危険");
			int mincolumn = 0;
			int nextmincolumn = 0;
			// 100 is a starting value above the expected counts; if no placement is legal, column
			// 0 DOWN is used.
			int minpuyonum = 100;
			int puyonum = 100;
			Puyo.PuyoDirection mindirection = Puyo.PuyoDirection.DOWN;
			Puyo.PuyoDirection nextmindirection = Puyo.PuyoDirection.DOWN;
			// nextpuyo読むアルゴリズム
			for (int i = 0; i < field.getWidth(); i++) {
				for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);

						if (getPuyoNum(nextField) < minpuyonum) {
							minpuyonum = getPuyoNum(nextField);
							nextmincolumn = i;
							nextmindirection = dir;
						}
					}
				}
			}

			// nextPuyo読むアルゴリズム
			for (int i = 0; i < field.getWidth(); i++) {
				for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);
						for (int j = 0; j < field.getWidth(); j++) {
							for (Puyo.PuyoDirection dir2 : Puyo.PuyoDirection.values()) {
								if (isEnable(dir2, j) && nextField.isEnable(dir2, j)) {
									puyo.setDirection(dir2);
									nextPuyo.setDirection(dir2);
									Field nextnextField = nextField.getNextField(nextPuyo, j);

									if (getPuyoNum(nextnextField) < puyonum) {
										puyonum = getPuyoNum(nextnextField);
										mincolumn = i;
										mindirection = dir;

									}
								}
							}
						}
					}
				}
			}
			System.out.println("ぷよの数の危険は処理");
			// The two-move result wins only when strictly lower; ties go to the one-move choice.
			if (puyonum < minpuyonum) {
				puyo.setDirection(mindirection);
				Action act = new Action(puyo, mincolumn);
				return act;
			} else if (puyonum >= minpuyonum) {
				puyo.setDirection(nextmindirection);
				Action act = new Action(puyo, nextmincolumn);
				return act;
			}
		}

		// おじゃま処理
		if (danger[3]) {
			// Ojama checks run in order: this turn, one turn ahead, two turns ahead; the first
			// that exceeds 5 decides.
			System.out.print("おじゃまきてる！");
			return attack(puyo, field, maxHakka);
		} else if (danger[4]) {

			System.out.print("おじゃまあと①ターン");
			// With one turn left, a setup move is played only if the next pair can clear more than
			// the current one.
			if (maxHakka < nextMaxHakka) {
				puyo.setDirection(nextmaxdirection);
				Action act = new Action(puyo, nextmaxcolumn);
				return act;
			} else {
				return attack(puyo, field, maxHakka);
			}

		} else if (danger[5]) {
			System.out.print("おじゃまあと2ターン");
			if (maxHakka < nextMaxHakka) {
				// Two turns away, the two-move setup is preferred when it matches or beats the
				// one-move one, e.g. clears 4, 6, 6 pick the two-move placement.
				if (nextMaxHakka <= nextNextMaxHakka) {
					System.out.println("このターンつなぎ");
					puyo.setDirection(nextnextmaxdirection);
					Action act = new Action(puyo, nextnextmaxcolumn);
					return act;
				} else {
					puyo.setDirection(nextmaxdirection);
					Action act = new Action(puyo, nextmaxcolumn);
					return act;
				}
			} else {
				return attack(puyo, field, maxHakka);
			}
		} else if (danger[0]) {
			// Stack too tall: play whichever placement leaves the lowest tallest column, first
			// found on ties, since only a strictly lower value replaces it.
			System.out.println("フィールドの高さが危険");
			int mincolumn = 0;
			Puyo.PuyoDirection mindirection = Puyo.PuyoDirection.DOWN;
			int minmaxcolumn = 13;
			// nextpuyo読むアルゴリズム
			for (int i = 0; i < field.getWidth(); i++) {
				for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
					if (isEnable(dir, i)) {
						puyo.setDirection(dir);
						Field nextField = field.getNextField(puyo, i);

						if (getMaxColumn(nextField) < minmaxcolumn) {
							minmaxcolumn = getMaxColumn(nextField);
							mincolumn = i;
							mindirection = dir;
						}
					}
				}
			}
			puyo.setDirection(mindirection);
			System.out.println("フィールドの高さの危機は処理");
			Action act = new Action(puyo, mincolumn);
			return act;
		} else if (chance[0] && maxHakka <= nextMaxHakka) {
			if (nextMaxHakka <= nextNextMaxHakka) {
				System.out.println("チャンススーパー倍増");
				puyo.setDirection(nextnextmaxdirection);
				Action act = new Action(puyo, nextnextmaxcolumn);
				return act;
			} else {
				System.out.println("チャンス倍増");
				puyo.setDirection(nextmaxdirection);
				Action act = new Action(puyo, nextmaxcolumn);
				return act;
			}
		} else {
			// chance[0] reaches this loop only when waiting would clear less, so the pair attacks
			// now.
			for (int i = 0; i < chance.length; i++) {
				if (chance[i] == true) {
					System.out.println("チャンンス" + i);
					Action attackaction = attack(puyo, field, maxHakka);
					System.out.println("チャンス成功");
					return attackaction;
				}
			}
		}

		// 座標の取得をするアルゴリズム
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				puyo.setDirection(dir);
				if (isEnable(dir, i)) {
					int score = getScore(puyo, i, field);
					if (score > maxScore) {
						action = new Action(dir, i);
						maxScore = score;
					}
				}
			}
		}

		// When every score is 0 or below, the pair drops into the lowest column.
		if (action == null) {
			action = getDefaultAction();
		}

		return action;
	}// do myturnの終わり

	/**
	 * Scores are only meaningful compared with other placements of the same pair on the same
	 * field.
	 */
	private int getScore(Puyo p, int x, Field f) {
		Field nextField = f.getNextField(p, x);
		int score = 0;
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		// The loops below read sf.connect and sf.connect2 after these calls.
		sf.setConnect();
		sf.set2Connect();
		int num = sf.setConnect();
		int nextNum = nextSf.setConnect();
		int num2 = sf.set2Connect();
		int nextNum2 = nextSf.set2Connect();

		// Dropping onto a column taller than 7 costs 200 if the result leaves it or a neighbour
		// above 9.
		if (f.getTop(x) > 7) {
			if (nextField.getTop(x - 1) > 9 || nextField.getTop(x) > 9 || nextField.getTop(x + 1) > 9) {
				score -= 200;
			}
		}

		// Each group gained earns connectlike and each group lost costs 100, e.g. 3 to 5 groups at
		// connectlike 60 adds 120.
		if (num < nextNum) {
			score += (nextNum - num) * connectlike;
		}
		if (num > nextNum) {
			score -= (num - nextNum) * 100;
		}
		if (num2 < nextNum2) {
			score += (nextNum2 - num2) * 10;
		}

		// minとmaxの下部分
		if (getMaxColumn(f) == f.getTop(x)) {
			if (getMaxColumn(f) > getMinColumn(f) + 5) {
				score -= 100 + 5 * getMaxColumn(f) - 5 * getMinColumn(f);
			}
		}
		if (getMinColumn(f) == f.getTop(x)) {
			score += 30;
		}

		// Group bonuses match only the bottom puyo's type.
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				if (sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())) {
					// Column x lies within group i's horizontal span.
					if ((sf.connect[i].getConnectleft() <= x) && (x <= sf.connect[i].getConnectRight())) {
						// Column top exactly one row above group i: each other group whose top is
						// that row and whose span covers x adds 10, and hasamilike more when its
						// bottom equals that row too.
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 1) {
							for (int j = 0; j < num; j++) {
								if (i != j) {
									if (sf.connect[j].getConnectTop() == f.getTop(x)) {
										if ((sf.connect[j].getConnectleft() <= x)
												&& (x <= sf.connect[j].getConnectRight())) {
											if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {
												score += hasamilike;
											}
											score += 10;
										}
									}
								}
							}
							score += 30;
						}
						// Two rows above group i: the same checks with hasamilike-50 when the
						// other group's bottom sits one row above group i's top, and a base of 10.
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {
								if (i != j) {
									if (sf.connect[j].getConnectTop() == f.getTop(x)) {
										if ((sf.connect[j].getConnectleft() <= x)
												&& (x <= sf.connect[j].getConnectRight())) {
											if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {
												score += hasamilike-50;
											}
											score += 10;
										}
									}
								}
							}
							score += 10;
						}
					}
					// Group i touches column x from the side; the same checks apply with
					// hasamilike-50 and a base of 5.
					if ((sf.connect[i].getConnectleft() == x + 1 || x == sf.connect[i].getConnectRight() + 1)) {
						for (int j = 0; j < num; j++) {
							if (i != j) {
								if (sf.connect[j].getConnectTop() == f.getTop(x)) {
									if ((sf.connect[j].getConnectleft() <= x)
											&& (x <= sf.connect[j].getConnectRight())) {
										if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1) {
											score += hasamilike-50;
										}
										score += 10;
									}
								}
							}
						}
						score += 5;
					}

				}
				// 輪っか
				if (f.getTop(x) < getMaxColumn(f)) {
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

		// connect2 groups are rated like connect groups, but the inner loops still check
		// sf.connect groups at the column top.
		if (num2 > 0) {
			for (int i = 0; i < num2; i++) {
				if (sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())) {
					if ((sf.connect2[i].getConnectleft() <= x) && (x <= sf.connect2[i].getConnectRight())) {
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 1) {
							for (int j = 0; j < num; j++) {
								if (i != j) {
									if (sf.connect[j].getConnectTop() == f.getTop(x)) {
										if ((sf.connect[j].getConnectleft() <= x)
												&& (x <= sf.connect[j].getConnectRight())) {
											if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()
													+ 1) {
												score += 20;
											}
											score += 10;
										}
									}
								}
							}
							// When both puyos share a type, another round of the same checks runs
							// at hasamilike, plus 15.
							if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND)) {
								for (int j = 0; j < num; j++) {
									if (i != j) {
										if (sf.connect[j].getConnectTop() == f.getTop(x)) {
											if ((sf.connect[j].getConnectleft() <= x)
													&& (x <= sf.connect[j].getConnectRight())) {
												if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()
														+ 1) {
													score += hasamilike;
												}
												score += 10;
											}
										}
									}
								}
								score += 15;
							}
							score += 10;
						}
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {
								if (i != j) {
									if (sf.connect[j].getConnectTop() == f.getTop(x)) {
										if ((sf.connect[j].getConnectleft() <= x)
												&& (x <= sf.connect[j].getConnectRight())) {
											if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()
													+ 1) {
												score += 10;
											}
											score += 10;
										}
									}
								}
							}
							score += 5;
						}
					}
				}
				// A single-column connect2 group of the bottom puyo's type in column x itself adds
				// 30.
				if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype) {
					if (sf.connect2[i].getConnectleft() == sf.connect2[i].getConnectRight()) {
						if (sf.connect2[i].getConnectRight() == x) {
							score += 30;
						}
					}
				}

			}

			return score;
		}

		return score;

	}

	/**
	 * Net drop in the count SearchField reports, from f to the field after dropping p at x; e.g.
	 * 20 before and 14 after gives 6, and any rise gives 0.
	 */
	private int fire(Puyo p, int x, Field f) {
		SearchField sf = new SearchField(f);
		int hakkaryou = 0;
		Field nextField = f.getNextField(p, x);
		// A null next field is reported and scored 0.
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
	 * Best fire over every legal column and direction, leaving p turned to the last legal
	 * direction tried.
	 */
	private int fireMax(Puyo p, Field f) {
		int maxHakka = 0;
		if (f == null) {
			System.out.print("firemaxのfieldとないよ");
		}

		for (int i = 0; i < f.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				if (isEnable(dir, i)) {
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
	 * Legality is always judged on the live board, whatever field the caller simulates.
	 */
	private boolean isEnable(Puyo.PuyoDirection dir, int i) {
		Field field = getMyBoard().getField();

		// 壁に行かないように
		if (!field.isEnable(dir, i)) {
			return false;
		}
		// Rejects a drop when any column the pair occupies already reaches two rows below the dead
		// line; RIGHT also checks i+1 and LEFT checks i-1.
		if (dir == Puyo.PuyoDirection.DOWN || dir == Puyo.PuyoDirection.UP) {
			if (field.getTop(i) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == Puyo.PuyoDirection.RIGHT) {
			if (field.getTop(i) >= field.getDeadLine() - 2 || field.getTop(i + 1) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == Puyo.PuyoDirection.LEFT) {
			if (field.getTop(i) >= field.getDeadLine() - 2 || field.getTop(i - 1) >= field.getDeadLine() - 2) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Highest getTop over all columns, never below 0.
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
	 * Lowest getTop, starting from 13; a minimum of -1 is reported as 0.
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
	 * Treats getTop as the highest occupied row, so top+1 counts a column; e.g. tops 2, -1, 0 give
	 * 3+0+1=4.
	 */
	int getPuyoNum(Field field) {
		int num = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			num = num + field.getTop(i) + 1;
		}

		return num;
	}

	/**
	 * True when the tallest top exceeds 9 or even the lowest exceeds 8.
	 */
	public boolean getDanger(Field f) {
		if (getMaxColumn(f) > 9) {
			return true;
		}
		if (getMinColumn(f) > 8) {
			return true;
		}
		return false;

	}

	/**
	 * The three ojama checks below use the same threshold: six or more returns true.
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

	/**
	 * More than 30 puyos sets danger[1].
	 */
	public boolean getDanger2(int numpuyo) {
		if (numpuyo > 30) {
			return true;
		}
		return false;

	}

	/**
	 * True at or above the target, e.g. 8 against 8.
	 */
	public boolean getChance(int hakka, int mokuhyou) {
		if (hakka >= mokuhyou) {
			return true;
		}
		return false;
	}

	/**
	 * Keeps the last placement, in column and direction order, whose fire is at least max. If none
	 * reaches it, DOWN in column 0 is returned. When max is 0, nothing fires, and the default action
	 * is returned at the first legal placement.
	 */
	public Action attack(Puyo p, Field f, int max) {
		Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;
		int column = 0;
		for (int i = 0; i < f.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				p.setDirection(dir);

				if (isEnable(dir, i)) {
					int hakka = fire(p, i, f);
					if (max <= hakka) {
						d = dir;
						column = i;
					}
					if (max == 0) {
						return getDefaultAction();
					}
				}
			}
		}
		Action action = new Action(d, column);
		return action;
	}

	/**
	 * Lowest column by getTop, leftmost on ties because only a strictly lower top replaces it,
	 * dropped DOWN.
	 */
	Action getDefaultAction() {
		@SuppressWarnings("deprecation")
		Board board = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = board.getField();

		int minColumn = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			if (field.getTop(i) < field.getTop(minColumn)) {
				minColumn = i;
			}
		}

		Action action = new Action(Puyo.PuyoDirection.DOWN, minColumn);
		return action;
	}

	public void printField(Field field) {
		for (int y = field.getHeight(); y >= 0; y--) {
			for (int x = 0; x < field.getWidth(); x++) {
				field.getPuyoType(x, y);
			}
		}
	}

	@Override
	public void inputResult()// 勝敗などゲームの結果を入力する
	{
	}

	/**
	 * Builds this player, hands it to PuyoPuyo and starts the game.
	 */
	public static void main(String args[]) {
		AbstractPlayer ob = new Babadevilnew1("babadevilnew1");
		PuyoPuyo po = new PuyoPuyo(ob);
		po.puyoPuyo();
	}
}
