/*
 * Chooses each move for a Puyo Puyo player by simulating placements of the current pair that
 * isEnable allows. doMyTurn first finds the largest number of puyos any placement clears (fireMax
 * through fire). When the field has shrunk since the last scoring turn, or that amount exceeds 8,
 * it refreshes the target columns line and line2 with getline. Danger checks on stack height,
 * pending ojama and puyo count, then a chance check on the clear amount, can each return the
 * clearing move from attack. Otherwise getScore ranks every placement and getDefaultAction covers
 * the case where none scores above zero. The fields line, line2, wastotal and nowhakka carry state
 * from one turn to the next.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadeviltest4 extends AbstractPlayer {

	public Babadeviltest4(String playerName) {
		super(playerName);

	}

	@Override
	public void initialize() {

	}

	public Action doMyTurn() {
		boolean[] danger = new boolean[5];// getDanger（フィールド高さ、ojama数、ぷよ数）
		boolean[] chance = new boolean[3];// getchance(maxhakka)
		Board board = getMyBoard();
		Field field = board.getField();
		SearchField sf = new SearchField(field);
		Puyo puyo = board.getCurrentPuyo();
		Action action = null;
		int maxScore = 0;
		int maxHakka = 0;


		//発火量の取得
		maxHakka = fireMax(puyo,field);

		// wastotal is the puyo count saved the last time a turn reached the scoring step, so a
		// larger value means puyos were cleared since then; the target column is then recomputed
		// and nowhakka records the new best clear amount.
		if(wastotal>sf.getPuyoNum(field)){
			getline(maxHakka,puyo,field);
			nowhakka = maxHakka;
		}

		// A best clear of 9 refreshes line here even without a recent clear, while 10 or more also
		// sets chance[0] below.
		if(maxHakka>8  ){
			getline(maxHakka,puyo,field);

		}


		System.out.println("");
		System.out.println("現在の個数は"+sf.getPuyoNum(field));
		System.out.println("現在のlineは"+line);
		System.out.println("現在の最大発火量は"+nowhakka);
		System.out.println("この手での最大発火量は"+maxHakka);

		//攻撃を行うか守備を行うかの判断
		chance[0] = getChance(maxHakka);

		danger[0] = getDanger(field);
		danger[1] = getDanger(board.getTotalNumberOfOjama());
		danger[2] = getDanger2(sf.getPuyoNum(field));



		// Flags are checked in index order: the first danger whose attack clears something returns
		// at once, and a failed attack falls through to the next flag, then to the chance and
		// scoring steps.
		for (int i = 0; i < danger.length; i++) {
			if (danger[i]) {
				//puyo消去行動
				System.out.println("危険" + i);
				Action attackaction = attack(puyo, field);

				if(attackaction!=null){
					System.out.println("危険回避成功");
					// Resetting line to -1 drops the held target column until getline sets it
					// again.
					line = -1;
					return attackaction;}
				System.out.println("危険回避失敗");

			}

		}
		// Only chance[0] is ever set, and only when the best clear is at least 10; attack searches
		// the same placements with the same fire measure, so its maximum is also positive and it
		// does not return null here.
		for (int i = 0; i < chance.length; i++) {
			if (chance[i]) {
				//puyo消去行動
				System.out.println("チャンンス" + i+"ラインは"+line);
				Action attackaction = attack(puyo,field);
				System.out.println("チャンス成功");
				line = -1;
				return attackaction;
			}
		}

		// This is saved only when no early return happened, so the next turn compares against the
		// count from before this scoring move.
		wastotal = sf.getPuyoNum(field);

		//納得形の選択
		for(int i=0;i<field.getWidth();i++){
			for(PuyoDirection dir:PuyoDirection.values()){
				puyo.setDirection(dir);
				if(isEnable(dir,i)){
					int score = getScore(puyo,i,field);
					if(score > maxScore){
						action = new Action(dir,i);
						maxScore = score;

					}
				}
			}
		}

		if(action==null){
			action = getDefaultAction();
		}
		sf.setConnect();
		System.out.println("現在のconnect数"+sf.setConnect());



		return action;
	}
	/**
	 * Column where a DOWN or UP placement reaches the target clear, as set by getline; -1 after an
	 * attack or before any getline call.
	 */
	int line = -1;
	/**
	 * Column where a LEFT or RIGHT placement reaches the target clear, as set by getline.
	 */
	int line2 = 0;

	/**
	 * Puyo count saved at the scoring step of the previous turn that got that far.
	 */
	int wastotal=0;
	int nowhakka = 0;

	/**
	 * Starts from 1000 and adjusts it by comparing the field before and after placing p at column
	 * x, using the connection counts from SearchField.setConnect and set2Connect on both fields.
	 * It returns 0 when Field.isEnable rejects the placement.
	 */
	private int getScore(Puyo p, int x, Field f){
		int score = 1000;
		if(!f.isEnable(p.getDirection(),x))return 0;
		Field nextField = f.getNextField(p,x);
		SearchField sf = new SearchField(f);
		SearchField nextSf = new SearchField(nextField);
		sf.setConnect();
		sf.set2Connect();
		int num = sf.setConnect();
		int nextNum = nextSf.setConnect();
		int num2 = sf.set2Connect();
		int nextNum2 = nextSf.set2Connect();


		//lineの列が伸びる手は減点
		if(f.getTop(line)<nextField.getTop(line)){
			score -=50;
		}
		//lineの列が低ければ加点
		if(f.getTop(line)<=2){
			score +=50;
		}

		//置く列や隣の列が高すぎると減点
		if(nextField.getTop(x-1)>9 || nextField.getTop(x)>9 || nextField.getTop(x+1)>9){
			score -=100;
		}

		//つながり
		if(num<nextNum){
			score += (nextNum-num)*40;
		}
		if(num>nextNum){
			score -= (num-nextNum)*100;
		}
		if(num2<nextNum2){
			score +=(nextNum2-num2)*5;
		}

		//最高列の付近は減点
		for(int i = x-1; i<x+2 ;i++ ){
			if( getMaxColumn(f)==f.getTop(i) && getMaxColumn(f) > getMinColumn(f)+5){
			score -=100+10*getMaxColumn(f)-10*getMinColumn(f);
			}
		}

//最小行
		if( getMinColumn(f) == f.getTop(x)){
		score +=20;
		}



		// Rewards placing the bottom puyo where its type matches an entry of sf.connect. Points
		// are added when column x's top is one or two rows above that entry's top, more when
		// another entry that starts at that height overlaps it, and smaller bonuses for columns
		// directly beside it.
		if(num>0){
			//connect数

			for(int i = 0; i<num; i++){
				//つなげるとこ
				if( sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber()) ){

					if( sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()
					){//端っこ
						if(f.getTop(x) == sf.connect[i].getConnectTop()+1){
							for(int j = 0; j<num; j++){//次のつながり

								if( i!=j && sf.connect[j].getConnectTop()==f.getTop(x) //発火点
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
								){
									if( sf.connect[j].getConnectBottom()==sf.connect[i].getConnectTop()+1 ){//かさなるよ
										score += 100;//increase
									}
									score += 10;
								}
							}
							score += 10;//increase
						}

						if(f.getTop(x) == sf.connect[i].getConnectTop()+2){

							for(int j = 0; j<num; j++){

								if( i!=j && sf.connect[j].getConnectTop()==f.getTop(x) //発火点
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
								){
									if( sf.connect[j].getConnectBottom()==sf.connect[i].getConnectTop()+1 ){//かさなるよ
										score += 80;//increase
									}
									score += 10;
								}
							}
							score += 5;//increase
						}

					}

					if( sf.connect[i].getConnectleft()==x+1 || x==sf.connect[i].getConnectRight()+1 ){
						for(int j = 0; j<num; j++){
							//重なる
							if( i!=j && sf.connect[j].getConnectTop()==f.getTop(x) //発火点
									&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
							){
								if( sf.connect[j].getConnectBottom()==sf.connect[i].getConnectTop()+1 ){//かさなるよ
									score += 30;//increase
								}
								score += 10;
							}
						}
						score += 5;//increase
					}

				}

				//端っことつなげたい

				if(f.getTop(x) < getMaxColumn(f) && p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype){
					if(sf.connect[i].getConnectleft()==sf.connect[i].getConnectRight()){
						if(sf.connect[i].getConnectRight()==x+1){
							score +=10;
						}
					}
				}

				if(f.getTop(x) < getMaxColumn(f) && p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype){
					if(sf.connect[i].getConnectleft()==sf.connect[i].getConnectRight()){
						if(sf.connect[i].getConnectRight()==x-1){
							score +=10;
						}
					}
				}

			}
		}

		// The same pattern for the entries of sf.connect2, with an extra 15 plus overlap points
		// when both puyos of p have the same type.
		if(num2>0){
			//connect数

			for(int i = 0; i<num2; i++){
				//つなげるとこ

				if( sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber()) ){
					if( sf.connect2[i].getConnectleft() <= x  && x <= sf.connect2[i].getConnectRight() ){//端っこ



						if(f.getTop(x) == sf.connect2[i].getConnectTop()+1){
							for(int j = 0; j<num; j++){//次のつながり

								if( sf.connect[j].getConnectTop()==f.getTop(x) //発火点
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
								){
									if( sf.connect[j].getConnectBottom()==sf.connect2[i].getConnectTop()+1 ){//かさなるよ
										score += 20;//increase
									}
									score += 5;
								}
							}

							if( p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND) ){


								for(int j = 0; j<num; j++){//次のつながり

									if( sf.connect[j].getConnectTop()==f.getTop(x) //発火点
											&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
									){
										if( sf.connect[j].getConnectBottom()==sf.connect2[i].getConnectTop()+1 ){//かさなるよ
											score += 100;//increase
										}
										score += 10;
									}
								}
								score += 15;//increase
							}


							score += 5;//increase
						}


						if(f.getTop(x) == sf.connect2[i].getConnectTop()+2){

							for(int j = 0; j<num; j++){

								if( sf.connect[j].getConnectTop()==f.getTop(x) //発火点
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()
								){
									if( sf.connect[j].getConnectBottom()==sf.connect2[i].getConnectTop()+1 ){//かさなるよ
										score += 100;//increase
									}
									score += 10;
								}
							}

							score += 3;//increase

						}

					}
				}
			}
			return score;
		}
		return score;
	}


	/*
	 * return value int hakkaryou
	 */
	private int fire(Puyo p, int x, Field f){
		int hakkaryou = 0;
	 SearchField sf = new SearchField(f);

	 Field nextField = f.getNextField(p, x);
	 if(nextField==null){
		 System.out.print("ねくすとないよ");
	 }
	 int nextNum = sf.getPuyoNum(nextField);
	 int num = sf.getPuyoNum(f);

	 if(nextNum < num){
		 hakkaryou = num-nextNum;
	 }
	 return hakkaryou;
	}


	/*-----------発火量の最大値の取得-----------
	 */
	private int fireMax(Puyo p, Field f) {
		int maxHakka = 0;
		int hakka = 0;

		if(f==null){
			 System.out.print("firemaxのfieldとないよ");
		}

		for (int i = 0; i < f.getWidth(); i++) {
			for (PuyoDirection dir : PuyoDirection.values()) {
				if(isEnable(dir,i)){
					p.setDirection(dir);
					hakka = fire(p, i, f);
					if(maxHakka < hakka)maxHakka = hakka;
				}

			}
		}

		return maxHakka;
	}

	/**
	 * Stores in line the last column where a DOWN or UP placement clears at least maxhakka, and in
	 * line2 the last such column for LEFT or RIGHT. Because the if blocks nest, UP is tried only
	 * when DOWN is allowed, LEFT only when UP is, and RIGHT only when LEFT is. If no placement
	 * reaches maxhakka, both fields keep their old values.
	 */
	public void getline(int maxhakka, Puyo puyo,Field f){

		int willhakka = 0;


		for(int i=0;i<f.getWidth();i++){
			puyo.setDirection(Puyo.PuyoDirection.DOWN);
			if(isEnable(puyo.getDirection(),i)){
				willhakka = fire(puyo,i,f);
				if(willhakka>=maxhakka){
					line = i;
				}




			puyo.setDirection(Puyo.PuyoDirection.UP);
			if(isEnable(puyo.getDirection(),i)){
				willhakka = fire(puyo,i,f);
				if(willhakka>=maxhakka){
					line = i;
				}

			puyo.setDirection(Puyo.PuyoDirection.LEFT);
			if(isEnable(puyo.getDirection(),i)){
				willhakka = fire(puyo,i,f);
				if(willhakka>=maxhakka){
					line2 = i;
				}


			puyo.setDirection(Puyo.PuyoDirection.RIGHT);
					if(isEnable(puyo.getDirection(),i)){
						willhakka = fire(puyo,i,f);
						if(willhakka>=maxhakka){
							line2 = i;
							}
							}
						}
					}
				}
			}
	}


	/**
	 * Adds a margin to Field.isEnable: it rejects a placement when any column it lands in already
	 * has a top at deadline minus 2 or higher. It always reads getMyBoard's field, whatever field
	 * the caller is evaluating.
	 */
	private boolean isEnable(PuyoDirection dir,int i){
		Field field = getMyBoard().getField();
		if(!field.isEnable(dir, i)){
		return false;
		}

	if(dir == PuyoDirection.DOWN || dir == PuyoDirection.UP){
		if(field.getTop(i) >= field.getDeadLine()-2){
			return false;
		}
	}else if(dir == PuyoDirection.RIGHT){
		if(field.getTop(i) >= field.getDeadLine()-2 || field.getTop(i+1) >= field.getDeadLine()-2 ){
			return false;
		}
	}else if(dir == PuyoDirection.LEFT){
		if(field.getTop(i) >= field.getDeadLine()-2 || field.getTop(i-1) >= field.getDeadLine()-2 ){
			return false;
		}
	}

	return true;
	}

	/**
	 * Highest getTop over all columns; because it starts at 0, the result is never negative.
	 */
	public int getMaxColumn(Field f) {
		int maxColumn = 0;
		for(int i = 0; i < f.getWidth(); i++){
			if(f.getTop(i) > maxColumn)maxColumn = f.getTop(i);
		}
		return maxColumn;
	}
	/**
	 * Lowest getTop over all columns; starting from 13 caps the result at 13, and a result of -1
	 * is reported as 0.
	 */
	public int getMinColumn(Field f) {
		int minColumn = 13;
		for(int i = 0; i < f.getWidth(); i++){
			if(f.getTop(i) < minColumn)minColumn = f.getTop(i);
		}
		if(minColumn==-1)minColumn = 0;
		return minColumn;
	}



	/*
	 * 危険度の判定
	 */

	public boolean getDanger(Field f) {
		if (getMaxColumn(f) > 7) return true;
		if (getMinColumn(f) > 6) return true;
		return false;
	}

	public boolean getDanger(int ojyama) {
		if (ojyama > 10)
			return true;
		return false;
	}


	//ぷよ数
	public boolean getDanger2(int numpuyo) {
		if (numpuyo > 30)
			return true;
		return false;
	}
	/*
	 * 発火量
	 */

	public boolean getChance(int hakka) {

		if (hakka >=10)
			return true;
		return false;
	}

	//-----------------------------攻撃------------------------------
	public Action attack(Puyo p, Field f) {
		int maxHakka = 0;
		int hakka = 0;

		Puyo.PuyoDirection d = Puyo.PuyoDirection.DOWN;

		int column = 0;



		for (int i = 0; i < f.getWidth(); i++) {
			for (PuyoDirection dir : PuyoDirection.values()) {
				p.setDirection(dir);
				if(isEnable(dir,i)){
					hakka = fire(p, i, f);
					if(maxHakka <= hakka){
					maxHakka = hakka;
					d = dir;
					column = i;
					}
				}

			}
		}
		if(maxHakka==0)return null;

		Action action = new Action(d, column);

		return action;
	}



	/**
	 * Drops the pair with direction DOWN into the lowest column; the strict < keeps the leftmost
	 * of equally low columns.
	 */
	Action getDefaultAction() {
		Board board = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = board.getField();

		int minColumn = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			if (field.getTop(i) < field.getTop(minColumn))
				minColumn = i;
		}
		Action action = new Action(PuyoDirection.DOWN, minColumn);
		return action;
	}


	public void printField(Field field) {
		for (int y = field.getHeight(); y >= 0; y--) {
			for (int x = 0; x < field.getWidth(); x++) {
				field.getPuyoType(x,y);
			}
		}
	}

	public void inputResult() {

	}

	/**
	 * Starts a game with this player by handing it to PuyoPuyo.
	 */
	public static void main(String[] args) {
		AbstractPlayer player = new Babadeviltest4("babadeviltest4");
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}


}
