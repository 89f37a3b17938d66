/*
 * Defines a player that runs SearchField on the opponent's field to find groups and their firing
 * points. For each firing point it runs FireHakka with the opponent's board pieces and prints the
 * largest puyo drop. It then drops its own piece into its least-filled column.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Testkun1 extends AbstractPlayer {

	@Override
	public void initialize() {
	}

	@Override
	public void inputResult() {
	}
	
	public Testkun1(String playerName) {
		/*
		 * name : String
		 */
		super(playerName);
	}

	@Override
	public Action doMyTurn() {
		Field field = getMyBoard().getField();
		//相手のField取得する
		Field enemyfield = getEnemyBoard().getField();

		//fieldの一番左のぷよの数取得
		int columnNum = 0;
		int minPuyoNum = field.getTop(0) + 1;
		
		int connectNum = 0;
		// Sized to match SearchField's 90 Connect slots, with one firing-point count per recorded
		// Connect.
		int[] hakkatenNum = new int[90];
		
		SearchField searchenemyField = new SearchField(enemyfield);//発火させるのはenemyfield
		
		connectNum = searchenemyField.setConnect();
		// setConnect must run first, since setConnectHakka reads the connectnum it sets and fills
		// the firing points read below.
		searchenemyField.setConnectHakka();
		
		if(connectNum > 0){
			for(int i = 0; i < connectNum; i++){
				hakkatenNum[i] = searchenemyField.connect[i].hakkatennum;
				for(int n = 0; n < hakkatenNum[i]; n++){
					FireHakka fH = new FireHakka(searchenemyField.connect[i].hakkaten[n], enemyfield, getEnemyBoard());
					
					int decrease = fH.fire();
					
					System.out.println(" ");
					System.out.println("connect" + i + "の発火点" + n + "をネクネクまでのpuyoで発火させたときのぷよの最大減少数は" 
					+ decrease);	
				}
			}
		}
		
		//ぷよの数が最小の列を選択
		for(int i = 0; i < field.getWidth(); i++){
			int puyoNum = field.getTop(i) + 1;
			// Strict less-than keeps the leftmost column when counts tie, with column 0 as the
			// starting choice.
			if(puyoNum < minPuyoNum){
				minPuyoNum = puyoNum;
				columnNum = i;
			}
		}
		Action action = new Action(Puyo.PuyoDirection.DOWN, columnNum);

		return action;//アクションをreturn
	}
	
	public static void main(String[] args){
		AbstractPlayer player1 = new Testkun1("テスト君");
		PuyoPuyo puyopuyo = new PuyoPuyo(player1);
		puyopuyo.puyoPuyo();
	}
}
