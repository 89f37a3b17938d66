/*
 * Chooses each move for a Puyo Puyo player by scoring every legal column and rotation of the
 * current pair with getScore, keeping the highest positive score and otherwise falling back to the
 * lowest column. doMyTurn also measures the largest drop in puyo count any placement causes, but
 * only prints it; getScore does not use it. getScore weighs the change in SearchField connection
 * counts. For each group matching either puyo of the pair and spanning the column, it also adds a
 * bonus that shrinks by 5 for each row the column top stands above the group's top.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoNumber;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Babadeviltest2kasetu extends AbstractPlayer {

	/**
	 * @param playerName
	 * @see jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer#AbstractPlayer(java.lang.String)
	 */
	public Babadeviltest2kasetu(String playerName) {
		super(playerName);
	}

	@Override
	public Action doMyTurn() {
		Board board = getMyBoard();
		Field field = board.getField(); //自分のフィールドを得る
		SearchField sf = new SearchField(field);
		Puyo puyo = board.getCurrentPuyo();
		Action action = null;
		int maxScore = 0;
		int maxHakka = 0;
		
		//最大火力を測る
		for (int i = 0; i < field.getWidth(); i++) { //各列について
			for (PuyoDirection dir : PuyoDirection.values()) { //各方向について PuyoDirectionUPとかDOWNとかが列挙される
				if (isEnable(dir, i)) {
					puyo.setDirection(dir); //ここによって向きが変わる
					Field nextField = field.getNextField(puyo, i);
					if(nextField == null){
						System.out.print("ねくすとないよ");}
					
					// Uses the private getPuyoNum. nextField includes the 2 placed puyo, so num -
					// nextNum turns positive only when more than 2 are cleared, e.g. 30 plus 2
					// minus 4 cleared leaves 28, a drop of 2.
					int nextNum = getPuyoNum(nextField);
					int num = getPuyoNum(field);
					if(maxHakka < num - nextNum){
						maxHakka = num - nextNum;}					
				}
			}
		}
		System.out.println("この手での最大発火量は" + maxHakka);
		
		// Same selection rule as the other player: direction set before isEnable, strict > so the
		// first of equal scores wins, and a placement needs a positive score to be chosen.
		for (int i = 0; i < field.getWidth(); i++) { //各列について 0 < i < fieldのwitdhで周る
			for (PuyoDirection dir : PuyoDirection.values()) { //各方向について PuyoDirectionUPとかDOWNとかが列挙される
				puyo.setDirection(dir); //ここによって向きが変わる
				if (!isEnable(dir, i)) { //置けない向きのときは次
					continue;
				}
				int score = getScore(puyo, i, field); //この列と向きで置ける場合、以下の通りに評価
				if (score > maxScore) //評価が最大値を下回っていたら無視-maxScore最大スコア
				{
					action = new Action(dir, i);
					maxScore = score;
				}
			}
		}
		if (action == null) {
			action = getDefaultAction();
		}
		sf.setConnect();
		System.out.println("現在のconnect数"+sf.setConnect());
	
		return action;
	}

	/**
	 * Returns 0 when f.getNextField yields null. Count terms: each new connect group adds 10, each
	 * lost one subtracts 40, each new 2-connect group adds 5.
	 */
	private int getScore(Puyo p, int x, Field f) {
		Field nextField = f.getNextField(p, x);
		if(nextField == null){return 0;}
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		sf.setConnect();
		sf.set2Connect();
		
		int score = 0;
		
		int num = sf.setConnect();
		int nextNum = nextSf.setConnect();
		int num2 = sf.set2Connect();
		int nextNum2 = nextSf.set2Connect();
		if(num < nextNum){score += (nextNum - num) * 10;}
		if(num > nextNum){score -= (num - nextNum) * 40;}
		if(num2 < nextNum2){score += (nextNum2 - num2) * 5;}
		// The test left < x+1 && x < right+1 means the group spans x. Each such group of the first
		// puyo's type adds 20 - 5 * (getTop(x) - group top): one row above gives 15, four above
		// gives 0, and higher goes negative. The second puyo is checked the same way, so a
		// single-colour pair counts each group twice.
		if(num>0){
			for(int i=0; i<num; i++){
			if(sf.connect[i].puyotype == p.getPuyoType(PuyoNumber.FIRST)){	
			if(sf.connect[i].getConnectleft() < x+1 && x < sf.connect[i].getConnectRight()+1){
				score += 20 - 5 * f.getTop(x) + 5 * sf.connect[i].getConnectTop();
			}
			}}}
		if(num>0){
			for(int i=0; i<num; i++){
			if(sf.connect[i].puyotype == p.getPuyoType(PuyoNumber.SECOND)){
			if(sf.connect[i].getConnectleft() < x+1 && x < sf.connect[i].getConnectRight()+1){
				score += 20 - 5 * f.getTop(x) + 5 * sf.connect[i].getConnectTop();
			}
			}}}
		// 2-connect groups use the same form with base 15, e.g. a column top one above the group
		// gives 10.
		if(num2>0){
			for(int i=0; i<num2; i++){
			if(sf.connect2[i].puyotype == p.getPuyoType(PuyoNumber.FIRST)){
			if(sf.connect2[i].getConnectleft() < x+1 && x < sf.connect2[i].getConnectRight()+1){
				score += 15 - 5 * f.getTop(x) + 5 * sf.connect2[i].getConnectTop();
			}
			}}}
		if(num2>0){
			for(int i=0; i<num2; i++){
			if(sf.connect2[i].puyotype == p.getPuyoType(PuyoNumber.SECOND)){
			if(sf.connect2[i].getConnectleft() < x+1 && x < sf.connect2[i].getConnectRight()+1){
				score += 15 - 5 * f.getTop(x) + 5 * sf.connect2[i].getConnectTop();
			}
			}}}
	
		return score;
	}
	
	/**
	 * Adds getTop(i) + 1 for each column, so tops of 3 and 0 in two columns give 5.
	 */
	private int getPuyoNum(Field f){
		int num = 0;
		for(int i=0; i<f.getWidth(); i++){
			num += f.getTop(i) + 1;
		}
		return num;
	}
	
	/**
	 * Returns how far the private getPuyoNum count falls from f to f.getNextField(p, x), or 0 if
	 * it does not fall; the printed messages only report whether the fields exist.
	 */
	private int fire(Puyo p, int x, Field f){
		int hakkaryou = 0;
		if(f != null){
			System.out.print("fieldあるよ");}
		Field nextField = f.getNextField(p, x);
		if(nextField == null){
			System.out.print("ねくすとないよ");}
		
		int nextNum = getPuyoNum(nextField);
		int num = getPuyoNum(f);
		if(nextNum < num){
			hakkaryou = num - nextNum;}
		return hakkaryou;
	}
	
	/**
	 * Tries every direction in every column without an isEnable check and keeps the largest fire.
	 */
	private int fireMax( Puyo p, Field f){
		int maxHakka = 0;
		if(f == null){
			System.out.print("firemaxのfieldとないよ");}
		
		for(int i=0; i<f.getWidth(); i++){//横
						
			for(PuyoDirection dir : PuyoDirection.values()){
						
					p.setDirection(dir);
					int hakka = fire(p, i, f);
					if(maxHakka < hakka){
						maxHakka = hakka;}
			}
			
		}
			
			
		return maxHakka;
	
	}
	
	
	/**
	 * そこに置くことができるかを返す
	 *
	 * @param dir
	 * 		方向 (<code>PuyoDirection.DOWN, PuyoDirection.RIGHT,
	 *                    PuyoDirection.UP, PuyoDirection.LEFT</code>)
	 * @param i
	 *      ぷyoを置くカラム
	 * @return 置ける場合true
	 */
	private boolean isEnable(PuyoDirection dir, int i) {
		// The column, and for RIGHT or LEFT its neighbour, must have getTop below getDeadLine() -
		// 2, in addition to passing the library check.
		Field field = getMyBoard().getField();

		if (!field.isEnable(dir, i)) {
			return false;
		}
		if (dir == PuyoDirection.DOWN || dir == PuyoDirection.UP) {
			if (field.getTop(i) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == PuyoDirection.RIGHT) {
			if (field.getTop(i) >= field.getDeadLine() - 2
					|| field.getTop(i + 1) >= field.getDeadLine() - 2) {
				return false;
			}
		} else if (dir == PuyoDirection.LEFT) {
			if (field.getTop(i) >= field.getDeadLine() - 2
					|| field.getTop(i - 1) >= field.getDeadLine() - 2) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ある座標の周囲4点を調べる
	 * @param x
	 * @param y
	 * @param puyoType
	 * @param field
	 * @return 指定された座標周囲の同じタイプのぷよの数
	 */
	private int getNeighborPuyoNum(int x, int y, PuyoType puyoType, Field field) {
		// Counts matching orthogonal neighbours, 0 to 4, testing isOnField before reading each
		// cell.
		int count = 0;
		//右
		if (field.isOnField(x + 1, y) && field.getPuyoType(x + 1, y) == puyoType) {
			count++;
		}
		//左
		if (field.isOnField(x - 1, y) && field.getPuyoType(x - 1, y) == puyoType) {
			count++;
		}
		//上
		if (field.isOnField(x, y + 1) && field.getPuyoType(x, y + 1) == puyoType) {
			count++;
		}
		//下
		if (field.isOnField(x, y - 1) && field.getPuyoType(x, y - 1) == puyoType) {
			count++;
		}
		return count;
	}
	
	/**
	 * Smallest getTop wins, leftmost on ties, placed with DOWN.
	 */
	Action getDefaultAction() {
		Board b = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = b.getField();
		//0 < i < fieldのwitdhで周る
		int minColumn = 0;
		for (int i = 0; i < field.getWidth(); i++) { //0~5+,最小のtopがminColmとなる　カラムチェンジ
			if (field.getTop(i) < field.getTop(minColumn)) {
				minColumn = i;
			}
		}
		Action action = new Action(PuyoDirection.DOWN, minColumn);
		return action;
	}

	@Override
	public void inputResult() {

	}

	@Override
	public void initialize() {

	}

	public void printField(Field field){
		for (int i = field.getHeight(); i >= 0; i--) {
			for(int j = 0; j < field.getWidth(); j++){
				field.getPuyoType(j, i);
			}
		}
	}

	
	/**
	 * Runs a game with this player through PuyoPuyo.puyoPuyo().
	 */
	public static void main(String[] args) {
		AbstractPlayer player = new Babadeviltest2kasetu("babadeviltest2kasetu");
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}

}
