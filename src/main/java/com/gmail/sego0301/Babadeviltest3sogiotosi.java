/*
 * Picks each turn's placement for a Puyo Puyo player by trying every column and direction the
 * board allows, scoring the field each would produce, and otherwise dropping straight into the
 * lowest column. doMyTurn first uses fireMax to find the most puyos the current piece could
 * remove. It keeps the best such figure across turns in nowhakka and the field's puyo count in
 * nowtotal, then asks getScore about each move. getScore compares SearchField connection data
 * before and after the placement and adds height and colour-placement bonuses. It also rewards
 * moves after which the next piece could remove more than nowhakka. isEnable narrows the library's
 * legality check with a margin below the deadline.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadeviltest3sogiotosi extends AbstractPlayer{
	
	/**
	 * Puyo count of the field at the start of the previous turn; a drop of more than 6 since then
	 * resets nowhakka.
	 */
	int nowtotal = 0;
	/**
	 * Largest removal count fireMax has found, kept between turns and read by getScore as the bar
	 * a move's follow-up must beat.
	 */
	int nowhakka = 0;		

	/**
	 * このプレイヤーが処理を制するときに呼ばれる．
	 * 全ての列と向きについて得点を計算し，最も得点の高い行動を返す．
	 */
	@Override
	public Action doMyTurn() {
		Board board = getMyBoard();

		Field field = board.getField();
		SearchField sf = new SearchField(field);
		Puyo p = board.getCurrentPuyo();
		Action action = null;
		// Starts at 0 and is replaced only on a strictly higher score, so a move must score above
		// 0 to be chosen; among equal scores the first found wins, by lowest column and then enum
		// order.
		int maxScore = 0; 
		int maxhakka = 0;
		
		// fireMax leaves p turned to the last direction it tried, which is why the loop below sets
		// the direction again before every score.
		maxhakka = fireMax(p,field);
		// Resets the remembered best ignition once the field holds more than 6 fewer puyos than
		// when nowtotal was recorded on the last turn, and raises it when this turn's is higher.
		if(nowtotal > sf.getPuyoNum(field) + 6 || nowhakka < maxhakka){

			nowhakka = maxhakka;
		}
		nowtotal = sf.getPuyoNum(field);
		System.out.println("現在の最大発火量は"+nowhakka);
		System.out.println("この手での最大発火量は"+maxhakka);
		for(int i=0; i<field.getWidth(); i++){
			for(Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()){
				// The direction must be set before getScore because getScore reads the colour of
				// p's bottom puyo, which depends on how the pair is turned.
				p.setDirection(dir);
				
				if(isEnable(dir,i)){
					
					int score = getScore(p, i, field);
					
					if(score > maxScore){
						action = new Action(dir, i);
						maxScore = score;
						
					}
					
				}
			}
		

		}

		// Reached when no enabled move scored above 0, including when no move is enabled at all.
		if(action == null){
			action = getDefaultAction();
		}
		
		sf.setConnect();
		System.out.println("現在のconnect数"+sf.setConnect());

		return action;
	}
	

	
	// scoreを返すメソッド
	/*あるpuyoのfieldにおける一つの行動の得点をscoreとして返す
	 * 
	 */
	private int getScore(Puyo p, int x, Field f){

		// 比較するとき現在のfieldで設置ぶよなしのもの・設置ありのものを先に定義
		
		Field nextField = f.getNextField(p, x);
		SearchField sf = new SearchField(f);
		SearchField nextSf= new SearchField(nextField);

		
		//最高連結二つ分について
		sf.setConnect();
		sf.set2Connect();
		
		
		
		
		int score = 0;
		// setConnect and set2Connect return counts that the loops below use as the number of
		// entries to read from connect and connect2.
		int cnum = sf.setConnect();
		int cnnum = nextSf.setConnect();
		int c2num = sf.set2Connect();
		int c2nnum = nextSf.set2Connect();
				
		
		// Adding to a column whose top is already above 9 costs 200, e.g. a column with top 10.
		if (f.getTop(x) > 9  && nextField.getTop(x) >= f.getTop(x) )  score-=200;
		
		// Each connection gained by the placement adds 30 and each one lost costs 100, so losing
		// one outweighs gaining three.
		if(cnum < cnnum) score += 30 * (cnnum - cnum);
		if(cnum > cnnum) score -= 100 *(cnum - cnnum);  //最大連結消失に罰則
		if(c2num < c2nnum) score += 10 * (c2nnum - c2num);
			
		//最も高い列に置く場合で，高低差が５を超えるとき
		if((getMaxColumn(f) == f.getTop(x)) 
					&& (getMaxColumn(f) > getMinColumn(f) + 5))  score -= 80 + 5* getMaxColumn(f)-5*getMinColumn(f);
		
		// The tallest-column penalty just above is 80 + 5 × (max − min), e.g. max 10 and min 3
		// cost 115. Together with this 30 bonus it pushes pieces toward the lowest column.
		if(getMinColumn(f) == f.getTop(x)){
			score += 30;		
		}
			
		
		// 最高連結についての詳しい判断
		if(cnum > 0){
				
			// For each connection of the bottom puyo's colour, landing inside its column span
			// directly on its top earns 30, two rows above earns 10, and a neighbouring column
			// earns 5. Each is raised by 10 for every other connection whose top is at this
			// column's height and spans x, and by more when that connection's bottom sits right
			// above connection i's top.
			for(int i = 0; i < cnum; i++){

				//下のぶよの色がconnectと同じとき

				if(sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){
					
					//connectと同じ列の範囲においたときのこと
					if(sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()){
						if(f.getTop(x) == (sf.connect[i].getConnectTop() + 1)){
	
							for(int j = 0; j < cnum; j++){
								if((i != j) && (sf.connect[j].getConnectTop() == f.getTop(x)) 	&&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
									if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop()+1){
										score += 100;
									}
									score += 10;
								}
							}
							score += 30;
						}
		
						//connectのtopより２段上のとき
						if(f.getTop(x) == (sf.connect[i].getConnectTop() + 2)){
								for(int j = 0; j < cnum; j++){
									if((i != j) && (sf.connect[j].getConnectTop() == f.getTop(x)) &&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
										if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop()+1){
											score += 20;
										}
										score += 10;
									}
		
								}
								score += 10;
						}
					}
						
					
						//最高連結「隣接」
					if((sf.connect[i].getConnectleft() == x+1) || (x == sf.connect[i].getConnectRight()+1)){
						for(int j = 0; j < cnum; j++){
							if((i != j) && (sf.connect[j].getConnectTop() == f.getTop(x)) &&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
								if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop()+1){
									score += 30;
								}
								score += 10;
							}
		
						}
							score += 5;
					}
				}//connect[i].puyotype == p.bottom			
				
				//最も高い列より低い列で，幅1のconnectの隣に同じ色を置くとき
				if(f.getTop(x)  < getMaxColumn(f) 
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype
						&&(sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()) 
							&& (sf.connect[i].getConnectRight() == x + 1) )
					score += 20;

				// A single-column connection of the same colour one column to the left or right
				// earns 20 each, but only when column x is lower than the tallest column.
				if(f.getTop(x)  < getMaxColumn(f) 
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype
						&&(sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()) 
							&& (sf.connect[i].getConnectRight() == x - 1) )
					score += 20;
			}
		}	
			
			
		//最高連結二つ目について
		
		if(c2num > 0){
			// Second-tier connections get a similar treatment, but the nested checks read the
			// first-tier connect list and do not skip index i.
			for(int i = 0; i < c2num; i++){

				//下のぶよの色がconnect2と同じとき
				if(sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){
					
					if(sf.connect2[i].getConnectleft() <= x && x <= sf.connect2[i].getConnectRight()){
					
						if(f.getTop(x) == (sf.connect2[i].getConnectTop() + 1)){
						
						for(int j = 0; j < cnum; j++){

							if((sf.connect[j].getConnectTop() == f.getTop(x)) &&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
								if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()+1){
									score += 20;
								}
								score += 10;
							}
						}
						// When both puyos share a colour the same check is repeated and 15 more is
						// added, so a matching pair landing on the connection doubles those
						// bonuses.
						if(p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND)){
							for(int j = 0; j < cnum; j++){
									if((sf.connect[j].getConnectTop() == f.getTop(x)) &&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
										if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()+1){
											score += 20;
										}
										score += 10;
								}
	
							}
								
								score += 15;
						}
					score += 10;
					}
					if(f.getTop(x) == (sf.connect2[i].getConnectTop() + 2)){
						for(int j = 0; j < cnum; j++){
								if((sf.connect[j].getConnectTop() == f.getTop(x)) &&(sf.connect[j].getConnectleft() <= x) && (sf.connect[j].getConnectRight() >= x)){
									if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop()+1){
										score += 10;
									}
									score += 10;
							}
	
						}
							
							score += 5;
					}
					}
					
					// A single-column second-tier connection standing in column x itself earns 30.
					if(p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype
							&&(sf.connect2[i].getConnectleft() == sf.connect2[i].getConnectRight()) 
									&&(sf.connect2[i].getConnectRight() == x) )
							score += 30;
				}
			}
		}
		// The fire the next puyo can make after this placement, against the turn's nowhakka.
		int willhakka = fireMax(getMyBoard().getNextPuyo(), nextField);
		// Up to 80 is added when the next piece, placed on the resulting field, could remove more
		// than nowhakka and reach 14. Falling more than 10 below nowhakka costs 100, e.g. nowhakka
		// 15 and willhakka 4.
		if(nowhakka < willhakka) {
			score += 40;
		}
		//現在の最大発火量が14未満で，14以上の発火ができるとわかった場合
		if(nowhakka < 14 && 14 <= willhakka) score += 40;
		
		//最大発火量より10を超えて少なくなる手には罰則
		if(nowhakka > willhakka + 10) score -= 100;

		return score;
		
	}
	
	private int fire(Puyo p, int x, Field f){
		
		
		SearchField sf = new SearchField(f);
		
		int hakkaryou = 0;
		int num;
		int num2;
		
		Field nextField = f.getNextField(p, x);
		// A placement that getNextField cannot produce counts as 0.
		if(nextField == null) {
			System.out.print("ねくすとないよ");
			return hakkaryou;
		}
		num = sf.getPuyoNum(nextField);
		num2 = sf.getPuyoNum(f);
		

		// The result is the net drop in puyo count with the two placed puyos included: 20 before
		// and 16 after give 4, and no drop gives 0.
		if(num < num2){
			
			// 消えたぷよの数を発火量とする
			hakkaryou = num2 - num; 

		}
		
		return hakkaryou;
	}
	
	private int fireMax(Puyo p, Field f){
		
		int maxhakka = 0;
		int hakka = 0;
		
		
		if(f == null) System.out.print("firemaxのfieldとないよ");
		for(int i=0; i<f.getWidth(); i++){
			for(Puyo.PuyoDirection dir : Puyo.PuyoDirection.values()){
			
				// Enablement is checked against the live board field from getMyBoard, not against
				// the field f being searched.
				if(isEnable(dir, i)){
					p.setDirection(dir);
					hakka = fire(p, i, f);
					if(maxhakka < hakka) maxhakka = hakka;
					
				}
			}
		}
		return maxhakka;
	}
	
	private boolean isEnable(Puyo.PuyoDirection dir , int i){
		Field field = getMyBoard().getField();
		
		// The library check runs first, and the rest only adds a margin: each column the pair
		// touches must have its top below the deadline minus 2.
		if(!field.isEnable(dir, i))	return false;
		
		if(dir == Puyo.PuyoDirection.DOWN || dir == Puyo.PuyoDirection.UP){
			if(field.getTop(i) >= field.getDeadLine() - 2) return false;
		}
		else if(dir == Puyo.PuyoDirection.RIGHT){
			if(field.getTop(i) >= field.getDeadLine() - 2 || field.getTop(i+1) >= field.getDeadLine() - 2 ) return false;
		}
		else if(dir == Puyo.PuyoDirection.LEFT){
			if(field.getTop(i) >= field.getDeadLine() - 2 || field.getTop(i-1) >= field.getDeadLine() - 2 ) return false;
		}
		
		return true;
	}
	
		// 最も高い列のtopを返す
		public int getMaxColumn(Field f){
			// Starting at 0 means a field whose tops are all 0 or below yields 0.
			int z = 0; 
			for(int x = 0; x  < f.getWidth(); x++){
				if(f.getTop(x) > z){
					z = f.getTop(x);
				}
			}
			return z;
		}
		
		// 最も低い列のtopを返す（-1のときは0）
		public int getMinColumn(Field f){
			// Starting at 13 means tops of 13 or more never become the minimum, and a result of -1
			// is reported as 0.
			int z = 13; 
			for(int x = 0; x  < f.getWidth(); x++){
				if(f.getTop(x) < z) z = f.getTop(x);
			}
			if(z == -1){
				z = 0;
			}
			return z;
		}
		
		
		
	

	Action getDefaultAction(){
		
		Board board = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = board.getField();
		
		// 一番低いところに向けて落とす
		int minColumn = 0;
		// The strict comparison keeps the leftmost column among equal tops.
		for(int i = 0; i < field.getWidth(); i++){
			if(field.getTop(i) < field.getTop(minColumn)){
				minColumn = i;
			}
		}
		
		Action action = new Action(Puyo.PuyoDirection.DOWN, minColumn);
		
		return action;
		
	}
	
	/**
	 * フィールドの各マスを上から順に参照する
	 * @param field 画面の状態
	 */
	public void printField(Field field){
		for(int i=field.getHeight(); i>=0; i--){
			for(int j=0; j<field.getWidth(); j++){
				field.getPuyoType(j, i);
			}
		}
	}
	
	public Babadeviltest3sogiotosi(String playerName){
		super(playerName);
    }
	
    public static void main(String[] args){
		AbstractPlayer player = new Babadeviltest3sogiotosi("babadeviltest3");
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
    }

	@Override
	public void initialize() {
	}

	@Override
	public void inputResult() {
	}
	
	
	
}
