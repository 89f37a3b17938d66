/*
 * Chooses each move for a Puyo Puyo player by trying every allowed column and rotation of the
 * current pair on board copies made with Field.getNextField. doMyTurn first measures how many puyo
 * the current, next and next-next pairs could clear. It then picks a move in a fixed order: a
 * height rescue, a puyo-count rescue, a delayed or immediate fire when a large clear is available,
 * and otherwise the best getScore result, falling back to the lowest column. fire and fireMax
 * measure a clear as a drop in puyo count, and the nowhakka and wastotal fields carry the best
 * clear seen across turns into getScore.
 */
package com.gmail.sego0301;

import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadevilnew extends AbstractPlayer {


	/**
	 * Puyo count at the end of the previous doMyTurn call; a smaller count now means puyo were
	 * removed since then, which resets nowhakka.
	 */
	int wastotal = 0;
	int nowhakka = 0;
	/* コンストラクタ */
	public Babadevilnew(String playerName){
		super(playerName);
	}
	/**
	 * Every search loop below turns p, so each branch sets p's direction again right before
	 * building its Action.
	 */
	public Action doMyTurn(){
		//プレイヤーの大半の関数、定数がAbstractPlayerに
		//書かれている。	
		boolean[] d = new boolean[10];	//危機判定
		boolean[] c = new boolean[3];	//チャンス状態の判定
		Board b = getMyBoard();
		Field f = b.getField();
		SearchField sf = new SearchField(f);
		Puyo p = b.getCurrentPuyo();
		Puyo p2 = b.getNextPuyo();
		Puyo p3 = b.getNextNextPuyo();
		Action act = null;
		int maxpoint = 0;
		int maxhakka = 0;
		int nextmaxhakka = 0;
		int nextnextmaxhakka = 0;
		maxhakka = fireMax(p,f);	//今のPuyoの最大火力を求める
		
		// nowhakka persists across turns. It is reset to this turn's best when the puyo count has
		// fallen since the last turn, and raised to it when this turn's best is higher.
		if (wastotal > sf.getPuyoNum(f) || nowhakka < maxhakka){
			nowhakka = maxhakka;
		}
		wastotal = sf.getPuyoNum(f);
		System.out.println("");
		System.out.println("現在の個数は" + sf.getPuyoNum(f));
		System.out.println("現在の最大発火量は" + nowhakka);
		System.out.println("この手での最大発火量は" + maxhakka);
		int nextnextmax = 0; //2手目(nextPuyoを置いた場合の最大火力のときの列数と方向を格納
		int nextmax = 0;	 //1手目(currentPuyoを置いた場合の最大火力のときの列数と方向を格納
		
		//次の最大発火量求める
		Puyo.PuyoDirection nextNd = Puyo.PuyoDirection.DOWN;//次手目の回転を格納
		// Each first placement is tried on a board copy and rated by the best clear the next pair
		// could make there; only a strictly larger value replaces the stored move, so among equals
		// the first one tried is kept.
		for(int i = 0; i < f.getWidth(); i++){
			for(Puyo.PuyoDirection nNd : Puyo.PuyoDirection.values()){		
				// isEnable reads the live board, not nextf, so whether a placement is allowed here
				// and inside fireMax is judged by the current field.
				if(isEnable(nNd, i)){
					p.setDirection(nNd);	//回転させる
					//1手目のfieldを生成
					Field nextf = f.getNextField(p, i);
					if (nextmaxhakka < fireMax(p2,nextf)){
						nextmaxhakka = fireMax(p2,nextf);
						nextmax = i;
						nextNd = nNd;
					}
				}
			}
		}
		
		//次の次の最大発火量求める
		Puyo.PuyoDirection nextnextNd = Puyo.PuyoDirection.DOWN;//次手目の回転を格納
		// Searches two placements deep (current pair at i, next pair at j, then the next-next
		// pair's best clear) but keeps only the first move, since that is all this turn can play.
		for(int i = 0; i < f.getWidth(); i++){
			for(Puyo.PuyoDirection nNd : Puyo.PuyoDirection.values()){		
				if(isEnable(nNd, i)){//i手目で回転させられるなら回転
					p.setDirection(nNd);	
					//1手目のfieldを生成
					Field nextf = f.getNextField(p, i);
					for(int j = 0; j < f.getWidth(); j++){
						for(Puyo.PuyoDirection nNd2 : Puyo.PuyoDirection.values()){	//2手目の回転		
							// The second move must be allowed both on the live board and on the
							// board left after the first move.
							if(isEnable(nNd2, j) && nextf.isEnable(nNd2, j)){//i手目で回転させられるなら回転
								p.setDirection(nNd2);	
								p2.setDirection(nNd2);
								//2手目のfieldを生成
								Field nextnextf = nextf.getNextField(p2, j);
								if (nextnextmaxhakka < fireMax(p3,nextnextf)){
									nextnextmaxhakka = fireMax(p3,nextnextf);
									nextnextmax = i;
									nextnextNd = nNd;
								}
							}
						}
					}
				}
			}
		}
		// A clear of at least 10 puyo counts as a chance: maxhakka 12 sets c[0], maxhakka 9 leaves
		// it false.
		int mokuhyou = 10;
		c[0] = getChance(maxhakka,mokuhyou);	//チャンス目発動状態チェック
		d[0] = getDanger(f);					//危険状態チェック
		d[1] = getDanger2(sf.getPuyoNum(f));	//Puyoの数が危険
		d[2] = getDanger(b.getTotalNumberOfOjama());
		d[3] = getnowOjyamaDanger(b.getCurrentTurnNumberOfOjama());	//今おじゃまが来るときが危険
		// Indexes 1 and 2 are read, so the list needs at least three entries or get throws.
		List<Integer> ojyanum = b.getNumbersOfOjamaList();
		d[4] = getNextOjyamaDanger(ojyanum.get(1));	//次おじゃまが来るとき危険
		d[5] = getNextNextOjyamaDanger(ojyanum.get(2));	//次の次おじゃまが来るとき危険
		
		// Height rescue: picks the placement whose resulting tallest column is lowest. kouzyou
		// starts at 13 so any lower result is taken, and strict < keeps the first placement among
		// equals.
		if(d[0] == true){							//危険状態
			System.out.println("フィールドの高さが危険");
			int dd = 0;
			Puyo.PuyoDirection dkaiten = Puyo.PuyoDirection.DOWN;
			int kouzyou = 13;
			for (int i = 0; i < f.getWidth(); i++) {
				for (Puyo.PuyoDirection dNd : Puyo.PuyoDirection.values()) { // 1手目の回転を選ぶ
					if (isEnable(dNd, i)) {
						p.setDirection(dNd); // 回転させる
						// 1手目のfieldを生成
						Field nextf = f.getNextField(p, i);
							if (getMaxColumn(nextf) < kouzyou){
								kouzyou = getMaxColumn(nextf);
								dd = i;
								dkaiten = dNd;
							}
						}
					}
				}	
				p.setDirection(dkaiten);
				System.out.println("フィールドの高さの危機は処理");
				act = new Action(p,dd);
				return act;	
		}
		// Count rescue, reached only when the height check did not fire: picks the placement
		// leaving the smallest getPuyoNum total, so a placement that clears beats any that does
		// not.
		if(d[1] == true){							//Puyoの数が危険
			System.out.println("ぷよの数が危険");
			int dd = 0;
			Puyo.PuyoDirection dkaiten = Puyo.PuyoDirection.DOWN;
			int puyonum = 100;
			for (int i = 0; i < f.getWidth(); i++) {
				for (Puyo.PuyoDirection dNd : Puyo.PuyoDirection.values()) { // 1手目の回転を選ぶ
					if (isEnable(dNd, i)) {
						p.setDirection(dNd); // 回転させる
						// 1手目のfieldを生成
						Field nextf = f.getNextField(p, i);
							if (getPuyoNum(nextf) < puyonum){
								puyonum = getPuyoNum(nextf);
								dd = i;
								dkaiten = dNd;
							}
						}
					}
				}	
				p.setDirection(dkaiten);
				System.out.println("ぷよの数の危険は処理");
				act = new Action(p,dd);
				return act;	
		}
		// Delays firing while waiting loses nothing: with maxhakka 12, nextmaxhakka 15 and
		// nextnextmaxhakka 18 it plays the first move of the two-step line; with nextnextmaxhakka
		// 14 it plays the one-step line's move instead.
		if ((c[0] == true) && maxhakka <= nextmaxhakka){	//スーパー倍チャンス
			if(nextmaxhakka <= nextnextmaxhakka){
				System.out.println("チャンススーパー倍増");
				p.setDirection(nextnextNd);	
				act = new Action(p,nextnextmax);
				return act;
			}else{
				System.out.println("チャンス倍増");
				p.setDirection(nextNd);	
				act = new Action(p,nextmax);
				return act;
			}
		}
		
		// Reached with c[0] true only when waiting would clear less, so attack fires now; maxhakka
		// is at least 10 here, so attack does not return null.
		for (int i = 0; i < c.length; i++){				//チャンス目発動チェック
			if (c[i] == true){	//チャンス目が発動需要	
				System.out.println("チャンンス" + i);
				Action attackaction = attack(p,f,maxhakka);
				System.out.println("チャンス成功");
				return attackaction;
			}
		}	


		
		// Scores every allowed placement; a placement replaces the choice only with a score above
		// maxpoint, which starts at 0, so when no score is positive act stays null.
		for (int i = 0; i < f.getWidth(); i++) {
		// i+1列目に置く
			for (Puyo.PuyoDirection d1 : Puyo.PuyoDirection.values()) {
				
				// d方向を向かせる
				p.setDirection(d1);
				
				// d方向を向かせて、i+1列目に置けるか（i+1列目が空いているか）
				if (isEnable(d1, i)) {
					// 得られるスコア
					int s = getScore(p, i, f);
					
					// 得られるスコアが最大なら更新
					if (s > maxpoint) {
						act = new Action(d1, i);
						maxpoint = s;
					}
				}
			}
		}
		
		if (act == null) {
			act = getDefaultAction();
		}
		sf.setConnect();
		System.out.println("現在のconnect数" + sf.setConnect());
		
		return act;
	}
	// 得点計算
	private int getScore(Puyo p, int x, Field f) {
		
		// Puyo p で x+1列目に置いたときのField を取得
		Field nextf = f.getNextField(p, x);
		
		//SearchFieldの取得
		SearchField sf = new SearchField(f);
		// Groups are counted on the board before (sf) and after (nsf) the placement, and the
		// differences below reward new groups and punish lost ones.
		SearchField nsf = new SearchField(nextf);
		sf.setConnect();
		sf.set2Connect();
		
		//得点計算は基本ここ
		int point = 0;
		int polnum = sf.setConnect();
		int npolnum = nsf.setConnect();
		int pol2num = sf.set2Connect();
		int npol2num = nsf.set2Connect();
		
		//高すぎて置けない
		if (f.getTop(x) > 9 && nextf.getTop(x) >= f.getTop(x)){	//一番上に積む
			// A column whose top is already above 9 costs 200 unless this placement lowers it.
			point -= 200;
		}
		
		// Example: polnum 4 and npolnum 6 give +60, while polnum 4 and npolnum 3 give -100, so
		// losing a group weighs more than gaining one.
		if (polnum < npolnum){
			point += (npolnum - polnum) * 30;
		}
		if (polnum > npolnum){
			point -= (polnum - npolnum)*100;
		}
		if (pol2num < npol2num){
			point += (npol2num - pol2num)*10;
		}
		// Stacking on the tallest column when it stands more than 5 above the lowest costs 80 plus
		// 5 per row of spread: tallest 11 and lowest 4 give -(80 + 35) = -115.
		if (getMaxColumn(f) == f.getTop(x) && getMaxColumn(f) > getMinColumn(f) + 5){
			point -= 80 + (5 * getMaxColumn(f)) - (5 * getMinColumn(f));
		}
		if (getMinColumn(f) == f.getTop(x) ){
			point += 30;
		}
 		//既存の連結との位置関係で得点加算
		if (polnum > 0){
			for (int i = 0; i < polnum; i++){
				
				// Only groups whose puyotype matches the pair's bottom puyo earn these bonuses:
				// landing one above the group's top (+30), two above it (+10) or just beside its
				// span (+5). Each gains 10 more per other group whose top equals column x's top
				// and whose span covers x, plus extra when that group's bottom sits just above
				// group i's top.
				if (sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){	//自分のPuyoの下と同じ色見つける
					if (sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()){	//自分のPuyoの下と同じぷよの左右に置く
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 1){											//同じぷよの列の一番上に積める
							//他方の整理チェック
							for (int j = 0; j < polnum; j++){
								//自分の使っていないconnectの列のうち
								if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
									//j行目のconnectもi行目も一番上で更に同じ色
									if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
										point += 100;
									}
									point+= 10;
								}
							}
							point += 30;
						}
						if (f.getTop(x) == sf.connect[i].getConnectTop() + 2){											//同じぷよの列の一番上の2列上に積める
							//他方の整理チェック
							for (int j = 0; j < polnum; j++){
								//自分の使っていないconnectの列のうち
								if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
									//j行目のconnectもi行目も一番上で更に同じ色
									if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
										point += 20;
									}
									point+= 10;
								}
							}
							point += 10;
						}
					}
					if(sf.connect[i].getConnectleft() == x + 1 || x == sf.connect[i].getConnectRight() + 1){	//同じぷよの左右に置く
						//他方の整理チェック
						for (int j = 0; j < polnum; j++){
							//自分の使っていないconnectの列のうち
							if (i != j && sf.connect[j].getConnectTop() == f.getTop(x)
									&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
								//j行目のconnectもi行目も一番上で更に同じ色
								if (sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
									point += 30;
								}
								point+= 10;
							}
						}
						point += 5;
					}
				}
				
				// Adds 20 on each side when x is below the tallest column and sits right next to a
				// matching group whose left and right are the same column.
				if (f.getTop(x) < getMaxColumn(f) 
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype 
						&& sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()
						&& sf.connect[i].getConnectRight() == x + 1){//端を積み上げていく
					point += 20;
				}
				if (f.getTop(x) < getMaxColumn(f) 
						&& p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype 
						&& sf.connect[i].getConnectleft() == sf.connect[i].getConnectRight()
						&& sf.connect[i].getConnectRight() == x - 1){//端を積み上げていく
					point += 20;

				}
			}			
		}
		
		
			if (pol2num > 0){
			for (int i = 0; i < pol2num; i++){
				// Gapped groups from set2Connect earn bonuses the same way, checked against the
				// plain groups for the neighbor terms.
				if (sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())//自分のPuyoの下と同じ色見つける
						&& sf.connect2[i].getConnectleft() <= x && x <= sf.connect2[i].getConnectRight()){	//自分のPuyoの下と同じぷよの左右1つ空きに置く
					if (f.getTop(x) == sf.connect2[i].getConnectTop() + 1){//同じぷよの1つ空きの一番上に積める
						//他方の整理チェック
						for (int j = 0; j < polnum; j++){
							//自分の使っていないconnectの列のうち
							if (sf.connect[j].getConnectTop() == f.getTop(x)
									&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
								//j行目のconnectもi行目も一番上で更に同じ色
								if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
									point += 20;
								}
								point+= 10;
							}
						}
						// When both puyo of the pair share a color, the neighbor bonuses are
						// counted a second time and 15 more is added.
						if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND)){
							//他方の整理チェック
							for (int j = 0; j < polnum; j++){
								//自分の使っていないconnectの列のうち
								if (sf.connect[j].getConnectTop() == f.getTop(x)
										&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
									//j行目のconnectもi行目も一番上で更に同じ色
									if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
										point += 20;
									}
									point+= 10;
								}
							}
							point += 15;
						}
						point += 10;
					}
					if (f.getTop(x) == sf.connect2[i].getConnectTop() + 2){//同じぷよの1つ空きの一番上の2つ上に積める
						//他方の整理チェック
						for (int j = 0; j < polnum; j++){
							//自分の使っていないconnectの列のうち
							if (sf.connect[j].getConnectTop() == f.getTop(x)
									&& sf.connect[j].getConnectleft() <= x && x <= sf.connect[j].getConnectRight()){
								//j行目のconnectもi行目も一番上で更に同じ色
								if (sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
									point += 10;
								}
								point+= 10;
							}
						}
						point += 5;
					}
				}
				// Adds 30 when a matching gapped group's left and right both equal x.
				if (p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect2[i].puyotype//自分のPuyoの下と同じ色見つける
						&& sf.connect2[i].getConnectleft() == sf.connect2[i].getConnectRight()//2puyoの一つ空きのものがconectし、
						&& sf.connect2[i].getConnectRight() == x){	//自分のPuyoの下と同じぷよの左右1つ空きに置く
					point += 30;
				}
			}			
		}
		// The fire the next puyo can make after this placement, against the turn's nowhakka.
		int willhakka = fireMax(getMyBoard().getNextPuyo(),nextf);
		// Example: nowhakka 8 and willhakka 15 earn 40 here and 40 more below for crossing 14;
		// nowhakka 20 and willhakka 9 lose 100.
		if ( nowhakka < willhakka ){
			point += 40;
		}
		if( willhakka >= 14 && nowhakka < 14){
			point += 40;
		}
		
		if( nowhakka > willhakka + 10){
			point -= 100;
		}
		return point;
	}
	
	
	/**
	 * Measures a clear as the drop in sf.getPuyoNum from the board to the board after the
	 * placement: 20 before and 18 after returns 2, while 20 and 22 returns 0. A null next board
	 * also returns 0.
	 */
	private int fire(Puyo p,int i,Field f){	//発火量
		SearchField sf = new SearchField(f);
		int hakkaryou= 0;
		Field nextfield = f.getNextField(p, i);
		if (nextfield == null){
			System.out.print("ねくすとないよ");
			return hakkaryou;
		}
		int nowpon = sf.getPuyoNum(nextfield);
		int past = sf.getPuyoNum(f);
		
		if (nowpon < past){
			hakkaryou = past - nowpon;
		}
		return hakkaryou;
	}
	
	/**
	 * Tries every enabled column 0..5 and direction and keeps the largest number of puyo that one
	 * placement removes. The caller's puyo is left turned to the last direction tried; callers set
	 * the direction again before using it.
	 */
	private int fireMax(Puyo p,Field f){		//完全手順に置いたときの最大発火量
		int maxhakka = 0;
		if (f == null){
			System.out.print("firemaxのfieldとないよ");
		}
		for (int i = 0; i < f.getWidth(); i++) {		
			for (Puyo.PuyoDirection d : Puyo.PuyoDirection.values()) {	
				if (isEnable(d, i)){
					p.setDirection(d); // 回転させる
					int hakka = fire(p, i,f);

					if (maxhakka < hakka){
						maxhakka = hakka;
					}
				}	
			}
		}
		return maxhakka;
	}
	
	
	/**
	 * Adds a margin to Field.isEnable: each column a rotation lands in must have its top below
	 * getDeadLine() - 2. DOWN and UP check column i only, RIGHT also checks i+1 and LEFT also
	 * checks i-1. It always reads the live board from getMyBoard, whatever field the caller is
	 * searching.
	 */
	private boolean isEnable(Puyo.PuyoDirection dir, int i) {
		// i+1 列に置けるかの確認
		Board myboard = getMyBoard();
		Field field = myboard.getField();
		if (!field.isEnable(dir, i)) {
		    return false;
		}
		
		if (dir == Puyo.PuyoDirection.DOWN || dir == Puyo.PuyoDirection.UP) {
		    if (field.getTop(i) >= field.getDeadLine() - 2) {
		    	return false;
		    }
		}
		else if (dir == Puyo.PuyoDirection.RIGHT) {
			if (field.getTop(i) >= field.getDeadLine() - 2 ||
			    field.getTop(i+1) >= field.getDeadLine() - 2) {
			    return false;
			}
		}
		else if (dir == Puyo.PuyoDirection.LEFT) {
			if (field.getTop(i) >= field.getDeadLine() - 2 ||
			    field.getTop(i-1) >= field.getDeadLine() - 2) {
			    return false;
			}
		}
		
		return true;
	}
	//フィールドの高さに関するメソット
	public int getMaxColumn(Field f){  ////フィールドのトップの最大値を返す
		// Starts at 0, so a board whose tops are all negative reports 0.
		int maxColumn = 0;
		for(int i = 0; i < f.getWidth(); i++){
		    if(f.getTop(i) > maxColumn){
		    	maxColumn = f.getTop(i);
		    }
		  }
		return maxColumn;
	}
	//フィールドの高さに関するメソット
	public int getMinColumn(Field f){  ////フィールドのトップの最小値を返す
		// Starts at 13 and maps a top of -1 to 0, so tops 3, -1 and 5 give 0.
		int min = 13;
		for(int i = 0; i < f.getWidth(); i++){
		    if(f.getTop(i) < min){
		    	min = f.getTop(i);
		    }
		}
		if (min == -1){
			min = 0;
		}
		return min;
	}
	
	/**
	 * Treats each top as the index of its column's highest puyo: tops 2, -1 and 0 give 3 + 0 + 1 =
	 * 4.
	 */
	int getPuyoNum(Field f){
		int pol = 0;
		for(int x = 0; x < f.getWidth(); x++)
			pol += f.getTop(x) + 1;		
		return pol;
	}
	
	/**
	 * Danger when the tallest top is above 9, or when even the lowest top is above 8.
	 */
	public boolean getDanger(Field f){
		if(getMaxColumn(f) > 9){
			return true;
		}
		if(getMinColumn(f) > 8){
			return true;
		}
		return false;
	}
	
	/**
	 * More than 5 garbage puyo counts as danger; the three methods below apply the same test to
	 * this turn's, next turn's and the following turn's counts.
	 */
	public boolean getDanger(int ojyama){
		if(ojyama > 5){			//おじゃまが大きいシチュエーション
			return true;
		}
		return false;
	}
	
	public boolean getnowOjyamaDanger(int ojyama){
		if(ojyama > 5){			//おじゃまが大きいシチュエーション
			return true;
		}
		return false;
	}
	
	public boolean getNextOjyamaDanger(int ojyama){
		if(ojyama > 5){			//おじゃまが大きいシチュエーション
			return true;
		}
		return false;
	}
	
	public boolean getNextNextOjyamaDanger(int ojyama){
		if(ojyama > 5){			//おじゃまが大きいシチュエーション
			return true;
		}
		return false;
	}
	
	public boolean getDanger2(int numpuyo){
		// More than 35 puyo sets d[1] in doMyTurn, which triggers the count rescue.
		if(numpuyo > 35){	//ぷよの数が大きい
			return true;
		}
		return false;
	}
	
	//チャンス状態
	public boolean getChance(int hakka,int mokuhyou){
		// A clear equal to the target already counts.
		if(hakka >= mokuhyou){							
			return true;
		}
		return false;
	}
	
	/**
	 * Keeps the last allowed placement, in column-then-direction order, whose clear reaches maxh,
	 * so among equals the rightmost column wins. It returns null at the first allowed placement
	 * when maxh is 0, and returns column 0 facing DOWN if none reaches maxh.
	 */
	public Action attack(Puyo p,Field f,int maxh){
		Puyo.PuyoDirection Nd = Puyo.PuyoDirection.DOWN;
		int column = 0;
		for (int i = 0; i < f.getWidth(); i++) {		
			for (Puyo.PuyoDirection d : Puyo.PuyoDirection.values()) {	
				p.setDirection(d); // 回転させる
				if (isEnable(d, i)){
				int hakka = fire(p, i,f);
					if (maxh <= hakka){
						Nd = d;
						column = i;
					}
					if (maxh == 0){
						return null;	//発火できないことを返す
					}
				}
			}
		}
		Action act = new Action(Nd,column);
		return act;
	}
	Action getDefaultAction() {
		
		// 自分のボードを取得する
		Board b = getGameInfo().getBoard(getMyPlayerInfo());
		// フィールドを取得する
		Field f = b.getField();
		
		
		// 最も低いところに置く
		int column = 0;
		// Strict < keeps the leftmost of equally low columns.
		for (int i = 0; i < f.getWidth(); i++) {
		    if (f.getTop(i) < f.getTop(column)) {
		    	column = i;
		    }
		}
		
		// 置き方を選んで返す
		return new Action(Puyo.PuyoDirection.DOWN, column);
		}
		
	/**
	 * フィールドの各マスを走査します．
	 * @param f フィールド
	 */
	public void printField(Field f) {
		for(int y=f.getHeight(); y>=0; y--){
			for(int x=0; x<f.getWidth(); x++){
				f.getPuyoType(x,y);
			}
		}
	}
	
	/**
	 * Builds the player and starts a game through PuyoPuyo.puyoPuyo.
	 */
	public static void main(String[] args) {
		// プレイヤーインスタンス作成
		AbstractPlayer player = new Babadevilnew("babadevilnew");
		
		
		PuyoPuyo game = new PuyoPuyo(player);
		game.puyoPuyo();
		}
	
	
	@Override
	public void initialize() {
	}
	
	@Override
	public void inputResult() {
	}
}
