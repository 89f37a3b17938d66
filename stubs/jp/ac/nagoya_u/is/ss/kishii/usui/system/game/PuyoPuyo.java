// Stand-in for the game framework, which is not in this repository: the game loop that runs players.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * A game of one or two players on the same sequence of pairs. The system property puyo.seed seeds
 * the sequence, and puyo.turns (default 50) ends the game.
 */
public class PuyoPuyo {
	private final AbstractPlayer[] players;

	public PuyoPuyo(AbstractPlayer... players) {
		this.players = players;
	}

	public void puyoPuyo() {
		String seed = System.getProperty("puyo.seed");
		Random random = seed == null ? new Random() : new Random(Long.parseLong(seed));
		int turns = Integer.getInteger("puyo.turns", 50);
		List<PuyoType[]> pairs = new ArrayList<>();
		int n = players.length;
		Field[] fields = new Field[n];
		List<List<Integer>> ojama = new ArrayList<>();
		int[] cleared = new int[n];
		for (int p = 0; p < n; p++) {
			fields[p] = new Field();
			ojama.add(new ArrayList<>(Arrays.asList(0, 0, 0)));
			players[p].initialize();
		}
		boolean[] lost = new boolean[n];
		boolean over = false;
		int turn = 0;
		while (turn < turns && !over) {
			while (pairs.size() < turn + 3) {
				// The four colours come before OJAMA.
				PuyoType first = PuyoType.values()[random.nextInt(4)];
				pairs.add(new PuyoType[] { first, PuyoType.values()[random.nextInt(4)] });
			}
			GameInfo info = new GameInfo();
			for (int p = 0; p < n; p++) {
				info.setBoard(players[p].getMyPlayerInfo(), new Board(fields[p], pair(pairs, turn),
						pair(pairs, turn + 1), pair(pairs, turn + 2), new ArrayList<>(ojama.get(p))));
			}
			turn++;
			System.out.println("=== turn " + turn + " ===");
			Action[] actions = new Action[n];
			for (int p = 0; p < n; p++) {
				players[p].setGameInfo(info);
				actions[p] = players[p].doMyTurn();
			}
			int[] attack = new int[n];
			for (int p = 0; p < n; p++) {
				Action action = actions[p];
				if (action == null || !fields[p].isEnable(action.getDirection(), action.getColumn())) {
					action = new Action(PuyoDirection.UP, 2);
				}
				Puyo puyo = pair(pairs, turn - 1);
				puyo.setDirection(action.getDirection());
				fields[p] = fields[p].getNextField(puyo, action.getColumn());
				cleared[p] += fields[p].getClearedPuyo();
				attack[p] = fields[p].getClearedPuyo() * fields[p].getChains() / 4;
				System.out.println(name(p) + ": " + actions[p] + ", cleared " + fields[p].getClearedPuyo() + " in "
						+ fields[p].getChains() + " chain steps");
			}
			if (n == 2) {
				for (int p = 0; p < n; p++) {
					// An attack first cancels the mover's own pending ojama.
					List<Integer> own = ojama.get(p);
					for (int i = 0; i < own.size(); i++) {
						int cancel = Math.min(attack[p], own.get(i));
						own.set(i, own.get(i) - cancel);
						attack[p] -= cancel;
					}
					List<Integer> enemy = ojama.get(1 - p);
					enemy.set(2, enemy.get(2) + attack[p]);
				}
			}
			for (int p = 0; p < n; p++) {
				players[p].inputResult();
				fields[p] = fields[p].dropOjama(ojama.get(p).remove(0));
				ojama.get(p).add(0);
				for (int x = 0; x < fields[p].getWidth(); x++) {
					lost[p] |= fields[p].getTop(x) >= fields[p].getDeadLine();
				}
				over |= lost[p];
				System.out.print(name(p) + " ojama " + ojama.get(p) + "\n" + fields[p]);
			}
		}
		String result = "turn limit";
		for (int p = 0; p < n; p++) {
			if (lost[p]) {
				result = n == 1 ? name(p) + " lost" : lost[1 - p] ? "draw" : name(1 - p) + " wins";
			}
		}
		StringBuilder end = new StringBuilder("game over: " + result);
		for (int p = 0; p < n; p++) {
			end.append(" | ").append(name(p)).append(": ").append(turn).append(" turns, ").append(cleared[p])
					.append(" puyo cleared");
		}
		System.out.println(end);
	}

	private static Puyo pair(List<PuyoType[]> pairs, int index) {
		return new Puyo(pairs.get(index)[0], pairs.get(index)[1]);
	}

	private String name(int p) {
		return players[p].getMyPlayerInfo().getName();
	}
}
