/*
 * Chooses each move for a Puyo Puyo player by trying every legal column and rotation of the
 * current pair and keeping the one with the highest positive score. doMyTurn first measures the
 * largest clear any placement can cause (fireMax, built on fire) and refreshes the shared nowhakka
 * and nowtotal fields. It then asks getScore about each placement, and getScore reads nowhakka, so
 * that refresh has to come first. Scores come from SearchField connection counts before and after
 * the placement, from where the column stands against those groups, and from how much the next
 * pair could clear afterwards. If no placement scores above zero, getDefaultAction drops the pair
 * into the lowest column.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Babadeviltest2 extends AbstractPlayer {
	

	/**
	 * @param playerName
	 * @see jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer#AbstractPlayer(java.lang.String)
	 */
	public Babadeviltest2(String playerName) {
		super(playerName);
	}
	/**
	 * Largest clear count seen so far on the field; set here in doMyTurn, and read by getScore.
	 */
	int nowhakka=0;
	/**
	 * Puyo count recorded when nowhakka was last refreshed; the refresh rule compares the current
	 * count against this value plus 10.
	 */
	int nowtotal = 0;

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
		maxHakka = fireMax(puyo, field);
		
		//nowhakka最新化
		if(nowtotal+10 < sf.getPuyoNum(field) || nowhakka < maxHakka){
		// Refreshes once the field holds more than 10 puyo beyond the last refresh, e.g.
		// nowtotal 20 needs 31 or more, or when this turn's best clear is higher.
		nowtotal = sf.getPuyoNum(field);
		nowhakka = maxHakka;
		}
		System.out.println("現在の最大発火量は" + nowhakka);
		
		
		System.out.println("この手での最大発火量は" + maxHakka);
		// fireMax above leaves the puyo turned to the last direction it tried, so each iteration
		// sets the direction again before isEnable and getScore see it.
		for (int i = 0; i < field.getWidth(); i++) { //各列について 0 < i < fieldのwitdhで周る
			for (PuyoDirection dir : PuyoDirection.values()) { //各方向について PuyoDirectionUPとかDOWNとかが列挙される
				puyo.setDirection(dir); //ここによって向きが変わる
				if (!isEnable(dir, i)) { //置けない向きのときは次
					continue;
				}
				int score = getScore(puyo, i, field); //この列と向きで置ける場合、以下の通りに評価
				// Strict > keeps the first placement among equal scores, and because maxScore
				// starts at 0, a placement is chosen only if its score is positive.
				if (score > maxScore) //評価が最大値を下回っていたら無視-maxScore最大スコア
				{
					action = new Action(dir, i);
					maxScore = score;
				}
			}
		}
		// Reached when every placement was refused by isEnable or scored 0 or less.
		if (action == null) {
			action = getDefaultAction();
		}
		// The count printed below comes from a second setConnect call on the same SearchField.
		sf.setConnect();
		
		System.out.println("現在のconnect数"+sf.setConnect());
		
		return action;
	}

	/**
	 * Scores putting pair p at column x by comparing f with f.getNextField(p, x). Count terms: 3
	 * connect groups before and 5 after add 20; 3 before and 2 after subtract 40; 2-connect groups
	 * only add, 5 for each new one.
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
		if(num < nextNum){score += (nextNum - num) * 10;}
		if(num > nextNum){score -= (num - nextNum) * 40;}
		if(num2 < nextNum2){score += (nextNum2 - num2) * 5;}
		// Only groups of the pair's bottom puyo type count. If the group spans x, a column top one
		// above the group's top adds 30 and two above adds 10. If the group starts just right of x
		// or ends just left of it, the placement adds 5. Each of these adds 20 more for every
		// other group whose top equals getTop(x) and that spans x, e.g. a one-above landing with
		// one such group gives 50.
		if(num>0){
			for(int i=0; i<num; i++){ //ぷよつなげたパターン
			if(sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){	
			if(sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()){
				if(f.getTop(x) == sf.connect[i].getConnectTop() + 1){
					for(int j=0; j<num; j++){
					if(i != j && sf.connect[j].getConnectTop() == f.getTop(x) 
							&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){//追加のpuyoが浮いていない場合加点する
						score += 20;}}
					score += 30;}
				if(f.getTop(x) == sf.connect[i].getConnectTop() + 2){
					for(int j=0; j<num; j++){
						if(i != j && sf.connect[j].getConnectTop() == f.getTop(x)
								&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){//絶対発火もしくはつみ
							score += 20;}}
					score += 10;}
			}
			if(sf.connect[i].getConnectleft() == x + 1 || x == sf.connect[i].getConnectRight() + 1){
				for(int j=0; j<num; j++){
					if(i != j && sf.connect[j].getConnectTop() == f.getTop(x)
							&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
						score += 20;}}
				score += 5;}
			}}}
		// 2-connect groups use the same tests with smaller weights. One above adds 10, plus 10 per
		// other matching group. It adds a further 15, plus 20 per matching group, when both puyo
		// of the pair share a type. Two above adds 5, plus 10 per matching group.
		if(num2>0){
			for(int i=0; i<num2; i++){
			if(sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){
			if(sf.connect2[i].getConnectleft() <= x && x <= sf.connect2[i].getConnectRight()){
				if(f.getTop(x) == sf.connect2[i].getConnectTop() + 1){
					for(int j=0; j<num2; j++){
					if(i != j && sf.connect2[j].getConnectTop() == f.getTop(x)
							&& sf.connect2[j].getConnectleft() <= x && x <= sf.connect2[j].getConnectRight()){//追加のpuyoが連結している場合加点
						score += 10;}}
					if((p.getPuyoType(Puyo.PuyoNumber.FIRST))
							==p.getPuyoType(Puyo.PuyoNumber.SECOND)){
						for(int j=0; j<num2; j++){
							if(i != j && sf.connect2[j].getConnectTop() == f.getTop(x)
									&& sf.connect2[j].getConnectleft() <= x && x <= sf.connect2[j].getConnectRight()){//2-1 発火の可能性が上がる
								score += 20;}}
						score += 15;}
					score += 10;}
				
					if(f.getTop(x) == sf.connect2[i].getConnectTop() + 2){//不必要な場合もありえる
						for(int j=0; j<num2; j++){
							if(i != j && sf.connect2[j].getConnectTop() == f.getTop(x)
									&& sf.connect2[j].getConnectleft() <= x && x <= sf.connect2[j].getConnectRight()){//絶対発火もしくはつみ
								score += 10;}}
						score += 5;}}
			}}}
		
		// The fire the next puyo can make after this placement, against the turn's nowhakka.
		int willhakka = fireMax(getMyBoard().getNextPuyo(), nextField);
		// Example: nowhakka 12 and willhakka 16 earn both 40-point bonuses, 80 in all; nowhakka 25
		// and willhakka 12 lose 100 because 25 > 12 + 10.
		if(nowhakka < willhakka){
			score += 40;}
			
		if(nowhakka <14 && 14 <= willhakka){
			score += 40;}

		
		if(nowhakka > willhakka + 10){
			score -= 100;}
		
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
	 * A placement's clear is the drop in SearchField.getPuyoNum from f to the field after placing.
	 * A null next field, or a count that stays level or rises, gives 0. The two placed puyo are in
	 * the after count, so placing 2 and clearing 6 from 30 gives 26, a result of 4.
	 */
	private int fire(Puyo p, int x, Field f){
		SearchField sf = new SearchField(f);
		int hakkaryou = 0;
		Field nextField = f.getNextField(p, x);
		if(nextField == null){
			System.out.print("ねくすとないよ");
			return hakkaryou;}
		
		int nextNum = sf.getPuyoNum(nextField);
		int num = sf.getPuyoNum(f);
		if(nextNum < num){
			hakkaryou = num - nextNum;}
		return hakkaryou;
	}
	
	/**
	 * Largest fire over every column and rotation allowed by isEnable. isEnable judges the
	 * player's current board, not f, and p is left turned to the last direction tried.
	 */
	private int fireMax( Puyo p, Field f){
		int maxHakka = 0;
		if(f == null){
			System.out.print("firemaxのfieldとないよ");}
		
		for(int i=0; i<f.getWidth(); i++){//横
						
			for(PuyoDirection dir : PuyoDirection.values()){
				if(isEnable(dir,i)){
					p.setDirection(dir);
					int hakka = fire(p, i, f);
					if(maxHakka < hakka){
						maxHakka = hakka;}

				}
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
		// Beyond the library check, refuses a placement whose column, or for RIGHT or LEFT the
		// neighbour column, already has getTop at or above getDeadLine() - 2. With a dead line of
		// 12, a top of 10 is refused.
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
		// Counts the four orthogonal neighbours of type puyoType, giving 0 to 4; isOnField is
		// tested before each cell is read so edge cells stay in bounds.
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
	 * Picks the column with the smallest getTop, the leftmost on ties because of strict <, and
	 * places the pair with DOWN.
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

	/**
	 * Reads each cell row by row from getHeight() down to 0, left to right within a row.
	 */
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
		AbstractPlayer player = new Babadeviltest2("babadeviltest2");
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}

}
