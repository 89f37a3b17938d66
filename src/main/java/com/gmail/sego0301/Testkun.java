/*
 * Defines a player that scans the lowest five rows of the opponent's field on each turn, looking
 * for cells whose ConnectCounter count is 2. It wraps each such cell with its same-colour
 * neighbours in a Connect and prints the count grid and every firing point found. It then drops
 * its own piece vertically into the column holding the fewest puyo. The main method starts a game
 * with this player.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Testkun extends AbstractPlayer {

	@Override
	public void initialize() {
	}

	@Override
	public void inputResult() {
	}
	
	public Testkun(String playerName) {
		/*
		 * name : String
		 */
		super(playerName);
	}

	@Override
	public Action doMyTurn() {
		Field field = getMyBoard().getField();
		//相手のField取得
		Field enemyfield = getEnemyBoard().getField();

		//fieldの一番左のぷよの数取得
		int columnNum = 0;
		// Column 0 seeds the minimum, so the later strict comparison keeps the leftmost column on
		// ties.
		int minPuyoNum = field.getTop(0) + 1;
		
		ConnectCounter cc = new ConnectCounter(enemyfield);
		
		Connect[] connect = new Connect[19];
		
		int connectnum = 0;
		// Only rows 4 to 0 are scanned, printing each cell's count followed by a space and ending
		// each row with a newline, so the output forms a grid.
		for(int y = 4; y >=  0; y--){
			for(int x = 0; x < enemyfield.getWidth(); x++){
				cc.getNeighborPuyoNum(x, y);
				System.out.print(cc.count);
				if(cc.count == 2){
					int[] a = new int[4];
					int[] b = new int[4];
					int connectingpuyonum = 1;//繋がっているぷよの数。a.lengthに合わせる
					a[0] = x;
					b[0] = y;
					PuyoType type = enemyfield.getPuyoType(x, y);//繋がるぷよの色を設定。
					// Matches are appended after the cell itself in the order right, left, below,
					// above; only the first two reach the Connect.
					if(enemyfield.isOnField(x + 1, y) && enemyfield.getPuyoType(x+1, y) == type){//右が繋がるか
						a[connectingpuyonum] = x + 1;
						b[connectingpuyonum] = y;
						connectingpuyonum++;
					}
					if(enemyfield.isOnField(x - 1, y) && enemyfield.getPuyoType(x - 1, y) == type){//左が繋がるか
						a[connectingpuyonum] = x - 1;
						b[connectingpuyonum] = y;
						connectingpuyonum++;
					}
					if(enemyfield.isOnField(x, y + 1) && enemyfield.getPuyoType(x, y + 1) == type){//下が繋がるか
						a[connectingpuyonum] = x;
						b[connectingpuyonum] = y + 1;
						connectingpuyonum++;
					}
					if(enemyfield.isOnField(x, y - 1) && enemyfield.getPuyoType(x, y - 1) == type){//上が繋がるか
						a[connectingpuyonum] = x;
						b[connectingpuyonum] = y - 1;
						connectingpuyonum++;
					}
					
					connect[connectnum] = new Connect(a[0], b[0], a[1], b[1], a[2], b[2], type, enemyfield);
					connectnum++;
				}
				System.out.print(" ");
			}
			System.out.println("");
		}
		System.out.println("");
		
		for(int n = 0; n < connectnum; n++){//発火点を設置する
			for(int i = 0; i < 3; i++){
				connect[n].setHakkaten(connect[n].puyo[i]);
			}	
		}
		
		
		for(int n = 0; n < connectnum; n++){//標準出力
			int hakkaNum = connect[n].returnHakkatenNum();
			System.out.println("connect" + n + "の発火点個数" + hakkaNum);
			for(int i = 0; i < hakkaNum; i++){
				if(hakkaNum > 0){
					System.out.println("connect" + n + "の発火点" + i + "のx座標は" + connect[n].hakkaten[i].returnx() 
							+ ",y座標は" + connect[n].hakkaten[i].returny() + ",色は" + connect[n].hakkaten[i].returnPuyoType());
					System.out.println(" ");
				}
			}
		}
		
		//ぷよの数が最小の列を選択
		for(int i = 0; i < field.getWidth(); i++){
			int puyoNum = field.getTop(i) + 1;
			// Example: with column heights 3, 1, 1, 4, 5, 2 the minimum becomes 1 at column 1, and
			// column 2 does not replace it.
			if(puyoNum < minPuyoNum){
				minPuyoNum = puyoNum;
				columnNum = i;
			}
		}
		Action action = new Action(Puyo.PuyoDirection.DOWN, columnNum);

		// アクションを返す
		return action;
	}
	
	public static void main(String[] args){
		AbstractPlayer player1 = new Testkun("テスト君");
		PuyoPuyo puyopuyo = new PuyoPuyo(player1);
		puyopuyo.puyoPuyo();
	}
}
