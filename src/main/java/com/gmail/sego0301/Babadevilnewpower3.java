/*
 * A Puyo Puyo player picks each move with hand-set rules over simulated placements. Each turn
 * doMyTurn measures the largest clear for the current piece, and the best clears one and two
 * pieces ahead, on both its own board and the enemy's. It then tries, in a fixed order: too many
 * puyo on its board, incoming ojama, the stack getting too high, a lead it can press, and finally
 * the best getScore placement. fire and fireMax do all clear measuring by comparing puyo counts
 * before and after Field.getNextField. The weight fields are reset at the start of every turn and
 * tuned before getScore reads them; wastotal, ewastotal, nowhakka and enowhakka carry over between
 * turns.
 */
package com.gmail.sego0301;

import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadevilnewpower3 extends AbstractPlayer {
	/**
	 * Puyo count seen last turn; if the count falls below it, a clear happened since then and
	 * nowhakka is refreshed.
	 */
	int wastotal = 0;
	int ewastotal = 0;
	/**
	 * Largest clear measured on the most recent turn whose count fell; it only changes on those
	 * turns.
	 */
	int nowhakka = 0;
	int enowhakka = 0;
		/**
		 * Weights read by getScore; doMyTurn resets these values at the start of every turn and
		 * then tunes them, so a change here only sets the first value before a turn starts.
		 */
		int connectlike = 40;
		int connect2like = 10;
		int hasamilike = 100;
		int uelike = 40;
		int highd = 100;
		int mokuhyou = 8;
		int downlike = 40;

	public Babadevilnewpower3(String playerName) {
		super(playerName);

	}

	/**
	 * Each lookahead maximum keeps the first placement that reaches it, because the comparisons
	 * use a strict less-than.
	 */
	public Action doMyTurn() {
		

		connectlike = 40;
		connect2like = 10;
		hasamilike = 100;
		uelike = 40;
		highd = 100;
		mokuhyou = 8;
		downlike = 40;

		boolean danger[] = new boolean[10];
		boolean chance[] = new boolean[3];
		Board board = getMyBoard();
		Board eboard = getEnemyBoard();
		Field field = board.getField();
		Field eField = eboard.getField();
		SearchField sf = new SearchField(field);
		SearchField esf = new SearchField(eField);
		Puyo puyo = board.getCurrentPuyo();
		Puyo epuyo = eboard.getCurrentPuyo();
		Puyo nextPuyo = board.getNextPuyo();
		Puyo nextnextPuyo = board.getNextNextPuyo();
		Puyo enextPuyo = eboard.getNextPuyo();
		Puyo enextnextPuyo = eboard.getNextNextPuyo();
		int maxScore = 0;
		Action action = null;

		int maxHakka = 0;
		int nextMaxHakka = 0;
		int nextNextMaxHakka = 0;
		int emaxHakka = 0;
		int enextMaxHakka = 0;
		int enextNextMaxHakka = 0;
	

		// Refresh nowhakka only when the count fell, e.g. 24 last turn and 20 now; at 24 or more
		// it keeps its old value.
		maxHakka = fireMax(puyo, field);
		if(wastotal > sf.getPuyoNum(field)){
		nowhakka = maxHakka;
		}
		wastotal = sf.getPuyoNum(field);
	
		emaxHakka= fireMax(epuyo,eField);
		if(ewastotal > esf.getPuyoNum(eField)){
			enowhakka = emaxHakka;
		}
		ewastotal = esf.getPuyoNum(eField);
		
		System.out.println("");
		System.out.println("現在の個数は" + sf.getPuyoNum(field));
		System.out.println("現在の最大発火量は" + nowhakka);
		System.out.println("この手での最大発火量は" + maxHakka);
		// connectNum is the group count from SearchField; below 4 it raises connectlike, e.g. 2
		// gives 80-20 = 60, and at 4 or more it raises hasamilike, e.g. 5 gives 150, and sets
		// mokuhyou to 14.
		int connectNum = sf.setConnect();
		System.out.println("現在のconnect数" + sf.setConnect());
		if (connectNum < 4){
			if (sf.getPuyoNum(field) > 13){
				connectlike = 80-10*connectNum;
				connect2like = 30;
				mokuhyou = 8;
			} else {
				connectlike = 80-10*connectNum;
				connect2like = 20;
				hasamilike = 100;
				mokuhyou = 8;
			}
		}
		else if (4 <= connectNum) {
			connectlike = 40;
			hasamilike = 100+10*connectNum;
			mokuhyou = 14;
			connect2like = 10;
		}


		int column1 = 0;
		Puyo.PuyoDirection d1 = Puyo.PuyoDirection.DOWN;
		// Best clear the next piece can make after each legal placement of the current piece;
		// column1 and d1 remember the placement that leads to it.
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {

				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					
					if (nextMaxHakka < fireMax(nextPuyo, nextField)) {
						nextMaxHakka = fireMax(nextPuyo, nextField);
						column1 = i;
						d1 = dir;
					}
				}
			}
		}
		// The enemy's one-piece lookahead needs a placement to be legal on both fields, because
		// isEnable only reads this player's own field.
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {

				if (isEnable(dir, i) && eField.isEnable(dir, i)) {
					epuyo.setDirection(dir);
					Field enextField = eField.getNextField(epuyo, i);
					
					if (enextMaxHakka < fireMax(enextPuyo, enextField)) {
						enextMaxHakka = fireMax(enextPuyo, enextField);
					}
				}
			}
		}
		int column2 = 0;
		Puyo.PuyoDirection d2 = Puyo.PuyoDirection.DOWN;

		// The two-piece lookahead keeps only the first move (column2, d2) of the best path, since
		// that is the move that can be played now.
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
				if (isEnable(dir, i)) {
					puyo.setDirection(dir);
					Field nextField = field.getNextField(puyo, i);
					for (int j = 0; j < field.getWidth(); j++) {
						for (Puyo.PuyoDirection dir1 : Puyo.PuyoDirection
								.values()) {
							if (isEnable(dir1, j) && nextField.isEnable(dir1, j)) {
								puyo.setDirection(dir1);
								nextPuyo.setDirection(dir1);
								Field nextnextField = nextField.getNextField(
										nextPuyo, j);
								if (nextNextMaxHakka < fireMax(nextnextPuyo,
										nextnextField)) {
									nextNextMaxHakka = fireMax(nextnextPuyo,
											nextnextField);
									column2 = i;
									d2 = dir;
								}
							}
						}
					}

				}
			}
		}
		for (int i = 0; i < field.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {

				if (isEnable(dir, i) && eField.isEnable(dir, i)) {
					epuyo.setDirection(dir);
					Field enextField = eField.getNextField(epuyo, i);
					for (int j = 0; j < field.getWidth(); j++) {
						for (Puyo.PuyoDirection dir1 : Puyo.PuyoDirection
								.values()) {
							if (isEnable(dir1, j) && enextField.isEnable(dir1, j)) {
								enextPuyo.setDirection(dir1);
								Field enextnextField = enextField.getNextField(enextPuyo, j);
								if (enextNextMaxHakka < fireMax(enextnextPuyo,enextnextField)) {
									enextNextMaxHakka = fireMax(enextnextPuyo,enextnextField);
								}
							}
						}
					}

				}
			}
		}
		

	
		boolean tubusi = false;
		// danger[2] tests total ojama above 5 and danger[3] tests this turn's ojama above 10;
		// ojyanum must hold at least three entries for get(1) and get(2).
		chance[0] = getChance(maxHakka,mokuhyou);
		danger[0] = getDanger(field);
		danger[1] = getDanger2(sf.getPuyoNum(field));
		danger[2] = getDanger(board.getTotalNumberOfOjama());
		danger[3] = getnowOjyamaDanger(board.getCurrentTurnNumberOfOjama());
		List<Integer> ojyanum = board.getNumbersOfOjamaList();
		danger[4] = getNextOjyamaDanger(ojyanum.get(1));
		danger[5] = getNextNextOjyamaDanger(ojyanum.get(2));
		
			// Puyo count above 40 wins over every other rule, and this branch always returns the
			// placement that leaves the fewest puyo.
			if (danger[1]) {
				System.out.println("ぷよの数が危険");
				int column = 0;
				int column3 = 0;
				Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;
				Puyo.PuyoDirection d3 = Puyo.PuyoDirection.DOWN;
				int puyonum2 = 100;
				int puyonum = 100;
				for (int i = 0; i < field.getWidth(); i++) {
					for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
						if (isEnable(dir, i)) {
							puyo.setDirection(dir);
							Field nextField = field.getNextField(puyo, i);
							if (getPuyoNum(nextField) < puyonum2) {
								puyonum2 = getPuyoNum(nextField);
								column3 = i;
								d3 = dir;
							}
						}
					}
				}
				for (int i = 0; i < field.getWidth(); i++) {
					for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
						if (isEnable(dir, i)) {
							puyo.setDirection(dir);
							Field nextField = field.getNextField(puyo, i);
							for (int j = 0; j < field.getWidth(); j++) {
								for (Puyo.PuyoDirection dir1 : Puyo.PuyoDirection
										.values()) {
									if (isEnable(dir1, j) && nextField.isEnable(dir1, j)) {
										puyo.setDirection(dir1);
										nextPuyo.setDirection(dir1);
										Field nextnextField = nextField
												.getNextField(nextPuyo, j);
										if (getPuyoNum(nextnextField) < puyonum) {
											puyonum = getPuyoNum(nextnextField);
											column = i;
											d = dir;
										}
									}
								}
							}

						}
					}
				}
				System.out.println("ぷよの数の危険は処理");
				// The two-piece plan is used only when it ends strictly below the one-piece best;
				// on a tie the single placement is played.
				if (puyonum < puyonum2) {
					puyo.setDirection(d);
					Action act = new Action(puyo, column);
					return act;
				} else if (puyonum >= puyonum2) {
					puyo.setDirection(d3);
					Action act = new Action(puyo, column3);
					return act;
				}
			}		

			if (danger[3]) {
				System.out.print("おじゃまきてる！");
				return attack(puyo, field, maxHakka);
			} else if (danger[4] && getMaxColumn(field) < 10) {
				System.out.print("おじゃまあと①ターン");
				if (maxHakka < nextMaxHakka) {
					puyo.setDirection(d1);
					Action act = new Action(puyo, column1);
					return act;
				}
				else {
					return attack(puyo, field, maxHakka);
 
				}

			} else if (danger[5] && getMaxColumn(field) < 10) {
				System.out.print("おじゃまあと2ターン");
				if (maxHakka < nextMaxHakka) {
					// When the two-piece clear is at least the one-piece clear, play the first
					// move of the two-piece path.
					if (nextMaxHakka <= nextNextMaxHakka) {
						System.out.println("このターンつなぎ");
						puyo.setDirection(d2);
						Action act = new Action(puyo, column2);
						return act;
					} else {
						puyo.setDirection(d1);
						Action act = new Action(puyo, column1);
						return act;
					}
				} else {
					return attack(puyo, field, maxHakka);
				}
			}
			 else if (danger[0]) {
				System.out.println("フィールドの高さが危険");
				int column = 0;
				Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;
				int height = 13;

				for (int i = 0; i < field.getWidth(); i++) {
					for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {
						if (isEnable(dir, i)) {
							puyo.setDirection(dir);
							Field nextField = field.getNextField(puyo, i);
							if (getMaxColumn(nextField) < height) {
								height = getMaxColumn(nextField);
								column = i;
								d = dir;
							}
						}
					}
				}
				puyo.setDirection(d);
				System.out.println("フィールドの高さの危機は処理");
				Action act = new Action(puyo, column);
				return act;
			}
		else {
		

			
		

		// Few puyo make the lowest column more attractive, e.g. 10 puyo gives downlike 200.
		if (getPuyoNum(field) < 15) {
			downlike = 100 + 10*getPuyoNum(field);
		}
		if (getPuyoNum(field) >= 15) {
			downlike = 40;
		}
		// A lowest column below row 2 sets downlike to 100 minus the tallest top, e.g. tallest 7
		// gives 93.
		if (getMinColumn(field) < 2) {
			downlike = 100 - getMaxColumn(field);
		}
		if (getMinColumn(field) >= 2) {
			downlike = 40;
		}
		

		
		// maxpoint floors at 0, so each side's best over now and the two lookaheads is never
		// negative.
		int eHakka = maxpoint(emaxHakka,enextMaxHakka,enextNextMaxHakka);
		int myHakka = maxpoint(maxHakka, nextMaxHakka, nextNextMaxHakka);
		if (myHakka > 8){
			System.out.println("チャンスつくるよ");
			uelike = 60;
			hasamilike = 120;
			downlike = 60;
		}
			
		// A lead of more than 5 over the enemy's best marks a chance even if mokuhyou was not
		// reached.
		if (eHakka + 5 < myHakka) {
		chance[0] = true;
		uelike = 40;
		}
		if( eHakka > myHakka){
			uelike = 60;
			connectlike = 100;
			hasamilike = 160;
		}
		// Enemy already holds more than 10 ojama: clear as much as possible right away.
		if (eboard.getTotalNumberOfOjama() > 10){
			tubusi = true;
			Action attackaction = attack(puyo,field,maxHakka);
			System.out.println("潰す。さらに追い打ちで"+ maxHakka);
			return attackaction;
		}
		
		// With a chance and a bigger or equal clear coming, grow the chain instead of clearing,
		// going two pieces deep when that is no worse.
		if (chance[0] && maxHakka <= nextMaxHakka) {
			if (nextMaxHakka <= nextNextMaxHakka) {
						System.out.println("チャンススーパー倍増");
						puyo.setDirection(d2);
						Action act = new Action(puyo, column2);
						return act;
					} else {
						System.out.println("チャンス倍増");
						puyo.setDirection(d1);
						Action act1 = new Action(puyo, column1);
						return act1;
					}

		}
		// Uneven stacks raise the tall-column penalty, e.g. tallest 11 and lowest 4 gives
		// 100+550-200 = 450.
		if( getMaxColumn(field) > getMinColumn(field) + 4){
				highd = 100 + 50 * getMaxColumn(field) - 50*getMinColumn(field);
			
		}
		if (getMaxColumn(field) <= getMinColumn(field) + 4) {
			highd = 100;
		}
		for (int i = 0; i < chance.length; i++) {
			// Clear now only if the clear is above 14 and beats the enemy's current best by more
			// than 2.
			if (chance[i] && maxHakka > 14 && maxHakka > emaxHakka + 2) {
				System.out.println("チャンンス" + i);
				Action attackaction = attack(puyo, field, maxHakka);
				System.out.println("チャンス成功");
				return attackaction;
			}
		}
		// maxScore starts at 0, so only a strictly positive score picks a move; if every score is
		// 0 or below, the default action is used.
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

		if (action == null) {
			action = getDefaultAction();

		}
		return action;
	}
	}

	/**
	 * Score for placing p at column x: it compares SearchField group counts before and after the
	 * placement, then adds bonuses based on where the bottom puyo's type meets existing groups in
	 * f.
	 */
	private int getScore(Puyo p, int x, Field f) {


		Field nextField = f.getNextField(p, x);
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		sf.setConnect();
		sf.set2Connect();
		int score = 0;
		int num = sf.setConnect();
		int nextNum = nextSf.setConnect();
		int num2 = sf.set2Connect();
		int nextNum2 = nextSf.set2Connect();
		
		// Dropping onto a column above row 7 that leaves it or a neighbour above 9 costs 200.
		if( f.getTop(x) > 7 && (nextField.getTop(x-1)>9 || nextField.getTop(x)>9 || nextField.getTop(x+1)>9)){
			score -= 200;
		}

		if (num < nextNum) {
			score += (nextNum - num) * connectlike;
		}
		// Each lost group costs a fixed 100, while each new group earns connectlike.
		if (num > nextNum) {
			score -= (num - nextNum) * 100;
		}

		if (num2 < nextNum2) {
			score += (nextNum2 - num2) * connect2like;
		}

		// Landing on the tallest column is penalised only when it is more than 5 above the lowest,
		// e.g. 10 and 3 with highd 100 gives -135.
		if (getMaxColumn(f) == f.getTop(x)
				&& getMaxColumn(f) > getMinColumn(f) + 5) {
			score -= highd + 5 * getMaxColumn(f) - 5 * getMinColumn(f);
		}
		if (getMinColumn(f) == f.getTop(x)) {
			score += downlike;
		}
		// For each group of the bottom puyo's type, reward landing directly on it (top one or two
		// above) or beside it; a second group whose top sits at x and whose bottom is one above
		// the first's top adds hasamilike.
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				if (sf.connect[i].puyotype == p
						.getPuyoType(p.getBottomPuyoNumber())) {
					if (sf.connect[i].getConnectleft() <= x
							&& x <= sf.connect[i].getConnectRight()) {
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 1) {
							for (int j = 0; j < num; j++) {
								if (i != j
										&& sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {
									if (sf.connect[j].getConnectBottom() == sf.connect[i]
											.getConnectTop() + 1) {
										score += hasamilike;
									}
									score += uelike + 30;
								}
							}
							score += uelike + 5;
						}
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {
								if (i != j
										&& sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {
									if (sf.connect[j].getConnectBottom() == sf.connect[i]
											.getConnectTop() + 1) {
										score += hasamilike - 50;
									}
									score += uelike + 20;
								}
							}
							score += uelike;
						}
					}

					if (sf.connect[i].getConnectleft() == x + 1
							|| x == sf.connect[i].getConnectRight() + 1) {
						for (int j = 0; j < num; j++) {
							if (i != j
									&& sf.connect[j].getConnectTop() == f
											.getTop(x)
									&& sf.connect[j].getConnectleft() <= x
									&& x <= sf.connect[j].getConnectRight()) {
								if (sf.connect[j].getConnectBottom() == sf.connect[i]
										.getConnectTop() + 1) {
									score += hasamilike - 30 + uelike;
								}
								score += uelike + 5;
							}
						}
						score += uelike;
					}
				}
				// Away from the tallest column, reward being next to a one-column-wide group of
				// the same type.
				if (f.getTop(x) < getMaxColumn(f)) {
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype) {
						if (sf.connect[i].getConnectleft() == sf.connect[i]
								.getConnectRight()
								&& sf.connect[i].getConnectRight() == x + 1) {
							score += uelike;
						}
					}
				}
				if (f.getTop(x) < getMaxColumn(f)) {
					if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype) {
						if (sf.connect[i].getConnectleft() == sf.connect[i]
								.getConnectRight()
								&& sf.connect[i].getConnectRight() == x - 1) {
							score += uelike;
						}
					}
				}
			}
		}
		// Same pattern for the connect2 groups, with smaller rewards; when both puyo share a type,
		// extra terms apply.
		if (num2 > 0) {
			for (int i = 0; i < num2; i++) {
				if (sf.connect2[i].puyotype == p
						.getPuyoType(p.getBottomPuyoNumber())) {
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
											.getConnectTop() + 1) {
										score += hasamilike - 50;
									}
									score += uelike;
								}
							}
							if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p
									.getPuyoType(Puyo.PuyoNumber.SECOND)) {
								for (int j = 0; j < num; j++) {
									if (sf.connect[j].getConnectTop() == f
													.getTop(x)
											&& sf.connect[j].getConnectleft() <= x
											&& x <= sf.connect[j]
													.getConnectRight()) {
										if (sf.connect[j].getConnectBottom() == sf.connect2[i]
												.getConnectTop() + 1) {
											score += hasamilike + 10;
										}
										score += uelike - 20;
									}
								}
								score += uelike - 40;
							}
							score += uelike - 20;
						}
						if (f.getTop(x) == sf.connect2[i].getConnectTop() + 2) {
							for (int j = 0; j < num; j++) {
								if (sf.connect[j].getConnectTop() == f
												.getTop(x)
										&& sf.connect[j].getConnectleft() <= x
										&& x <= sf.connect[j]
												.getConnectRight()) {
									if (sf.connect[j].getConnectBottom() == sf.connect2[i]
											.getConnectTop() + 1) {
										score += hasamilike - 80;
									}
									score += uelike - 10;
								}
							}
							score += uelike - 20;
						}
					}
				}
				// A one-column connect2 group of the same type exactly at x earns uelike.
				if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype) {
					if (sf.connect2[i].getConnectleft() == sf.connect2[i]
							.getConnectRight()
							&& sf.connect2[i].getConnectRight() == x) {
						score += uelike;
					}
				}
			}
			return score;
		} else {
			return score;
		}
	}

	/**
	 * Clear size for one placement: the drop in total count from f to the field after p lands at
	 * x, e.g. 30 before and 26 after gives 4; if the count holds or rises, 0.
	 */
	private int fire(Puyo p, int x, Field f) {
		SearchField sf = new SearchField(f);

		int hakkaryou = 0;
		Field nextField = f.getNextField(p, x);
		// A null next field is scored as no clear.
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
	 * Best clear size for p over every legal column and direction.
	 * p's direction is left at the last direction tried.
	 */
	private int fireMax(Puyo p, Field f) {
		int maxHakka = 0;

		if (f == null) {
			System.out.print("firemaxのfieldとないよ");
		}

		for (int i = 0; i < f.getWidth(); i++) {
			for (Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()) {

				// Legality is always checked on this player's own field, even when f is the
				// enemy's.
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
	 * Legal on the game field and, for the columns the pair uses, the top is still below
	 * deadLine-2; horizontal pairs also check the neighbouring column.
	 */
	private boolean isEnable(Puyo.PuyoDirection dir, int i) {
		Field field = getMyBoard().getField();

		if (!field.isEnable(dir, i)) {
			return false;
		}


		if (dir == Puyo.PuyoDirection.DOWN || dir == Puyo.PuyoDirection.UP) {
			if (field.getTop(i) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == Puyo.PuyoDirection.RIGHT) {
			if (field.getTop(i) >= field.getDeadLine() - 2
					|| field.getTop(i + 1) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == Puyo.PuyoDirection.LEFT) {
			if (field.getTop(i) >= field.getDeadLine() - 2
					|| field.getTop(i - 1) >= field.getDeadLine() - 2) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Highest getTop across columns, floored at 0.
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
	 * Lowest getTop, starting from 13; a -1 result becomes 0.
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
	 * Counts puyo as getTop+1 per column, so a top of -1 adds 0 and a top of 3 adds 4.
	 */
	int getPuyoNum(Field field) {
		int num = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			num += field.getTop(i) + 1;
		}

		return num;
	}
	/**
	 * Stack danger when any top is above 9 or even the lowest top is above 8.
	 */
	public boolean getDanger(Field f) {

		if (getMaxColumn(f) > 9) {
			return true;
		} else if (getMinColumn(f) > 8) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getnowOjyamaDanger(int ojyama) {
		if (ojyama > 10) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getNextOjyamaDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getNextNextOjyamaDanger(int ojyama) {
		if (ojyama > 5) {
			return true;
		} else {
			return false;
		}
	}

	public boolean getDanger2(int numpuyo) {
		if (numpuyo > 40) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Chance once the clear reaches mokuhyou, e.g. 8 meets 8.
	 */
	public boolean getChance(int hakka,int mokuhyou) {
		if (hakka >= mokuhyou) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Largest of the three values, never below 0.
	 */
	public int maxpoint(int x, int y,int z){
		int point = 0;
		if(x>point){
			point = x;
		}
		if(y>point){
			point = y;
		}
		if(z>point){
			point = z;
		}
		return point;
	}
	/**
	 * Returns the last legal placement whose clear is at least max, or column 0 facing DOWN if
	 * none matches. When max is 0 nothing clears, and it returns the default action at the first
	 * legal placement.
	 */
	public Action attack(Puyo p, Field f, int max) {
		// Direction is set on p before the legality test, so p ends facing the last direction
		// scanned.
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
	 * Drop pointing DOWN into the lowest column, the leftmost one on ties.
	 */
	Action getDefaultAction() {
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

	/**
	 * Reads every cell from row getHeight down to 0 and drops the value, so nothing is printed.
	 */
	public void printField(Field field) {
		for (int y = field.getHeight(); y >= 0; y--) {
			for (int x = 0; x < field.getWidth(); x++) {
				field.getPuyoType(x, y);
			}
		}
	}

	public void inputResult() {

	}

	public void initialize() {
	}

	public static void main(String[] args) {
		// PuyoPuyo runs the game loop with this player.
		AbstractPlayer player = new Babadevilnewpower3("babadevilnewpower3");
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}

}
