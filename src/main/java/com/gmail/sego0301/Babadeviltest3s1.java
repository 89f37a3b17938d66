/*
 * Chooses each move for a Puyo Puyo player by trying every column and rotation of the current pair
 * on simulated fields. doMyTurn first measures how many puyo the best placement would clear
 * (fireMax, built on fire). It then checks danger and chance conditions, and when one holds,
 * attack picks a placement that reaches that clear count. Otherwise getScore rates every placement
 * from the groups SearchField finds, the column heights and the clear the next pair could reach
 * afterwards; the highest positive score wins, with getDefaultAction as the fallback. The fields
 * wastotal and nowhakka carry the puyo count and the remembered best clear from turn to turn, and
 * getScore reads the nowhakka value that doMyTurn has just updated.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class Babadeviltest3s1 extends AbstractPlayer {
	/**
	 * Puyo count of the field at the previous turn, kept so the next turn can notice that puyo
	 * were cleared.
	 */
	int wastotal = 0;
	/**
	 * Best clear count remembered across turns; doMyTurn raises or resets it before any placement
	 * is scored, and getScore compares candidate moves against it.
	 */
	int nowhakka = 0;
    public Babadeviltest3s1(String playerName) {
        super(playerName);
    }

    @Override
    public void initialize() {
        //読み込み時の処理
    }

    public Action doMyTurn() {
        boolean[] danger = new boolean[5]; //危険ゾーン
        boolean[] chance = new boolean[3];
        Board board =getMyBoard();
        Field field = board.getField();
        SearchField sf = new SearchField(field);
        Puyo puyo = board.getCurrentPuyo();
        Action action = null;
        int maxScore = 0;
        int maxHakka = 0;
        maxHakka = fireMax(puyo,field);
        // A drop in the puyo count since the last turn resets the baseline to this turn's maximum
        // even if it is smaller; otherwise the baseline only grows. Example: 30 puyo last turn, 22
        // now and maxHakka 4 gives nowhakka 4.
        if(wastotal > sf.getPuyoNum(field) || nowhakka < maxHakka){
        	nowhakka = maxHakka;
        }
        wastotal = sf.getPuyoNum(field);
        System.out.println("");
        System.out.println("現在の個数は"+sf.getPuyoNum(field));
        System.out.println("現在の最大発火量は"+nowhakka);
        System.out.println("この手での最大発火量は"+maxHakka);

        // A placement that clears 10 or more puyo counts as an opening to attack.
        chance[0] = getChance(maxHakka);

        // Indices 0 to 2 hold the three danger tests: stack height, more than 10 pending ojama,
        // and more than 30 puyo on the field.
        danger[0] = getDanger(field);
        danger[1] = getDanger(board.getTotalNumberOfOjama());
        danger[2] = getDanger2(sf.getPuyoNum(field));
        // Each danger that holds tries attack; a null result (nothing clears) falls through to the
        // next test and then to normal scoring.
        for(int i=0;i<danger.length;i++){
            if(danger[i]){
            	System.out.println("危険"+i);
            	//危険回避
            	Action attackaction =  attack(puyo,field,maxHakka);
            	if(attackaction !=null ){
            		System.out.println("危険回避成功");
            		return attackaction;
            	}
            	System.out.println("危険回避失敗");
            }
        }
        // A chance needs maxHakka of at least 10, so attack cannot return null here.
        for(int i=0;i<chance.length;i++){
            if(chance[i]){
            	System.out.println("チャンス"+i);
            	//攻撃モード
                Action attackaction =  attack(puyo,field,maxHakka);
                System.out.println("チャンス成功");
                return attackaction;
            }
        }
        // Only a strictly higher score replaces the kept action. Ties therefore keep the earliest
        // column and direction, and a best score of 0 or below leaves action null.
        for (int i = 0; i < field.getWidth(); i++) {
            for(PuyoDirection dir :PuyoDirection.values()){
                // The direction is set on the shared pair first because getScore simulates the
                // drop with the pair as it stands.
                puyo.setDirection(dir);
                if(isEnable(dir,i)){
                    int score = getScore(puyo,i,field);
                    if(score > maxScore){
                    	action = new Action(dir,i);
                    	maxScore=score;//一番スコアの高いとこを残す
                    }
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
     * Rates dropping p at column x by comparing the current field with the simulated field after
     * the drop. It weighs the entry counts of SearchField's connect and connect2, the column
     * heights, how the pair's bottom puyo lines up with existing groups, and the clear the next
     * pair could reach afterwards.
     */
    private int getScore(Puyo p,int x,Field f){
        Field nextField = f.getNextField(p , x);

        SearchField sf = new SearchField(f);//currentfield
        SearchField nextSf = new SearchField(nextField);//nextfield
        sf.setConnect();
        sf.set2Connect();

        int score = 0;
        int num = sf.setConnect();//currentfield
        int nextNum = nextSf.setConnect();//nextFIeld
        int num2 = sf.set2Connect();//currentfield
        int nextNum2 = nextSf.set2Connect();//nextfield

        // A column already above row 9 that the placement does not lower costs 200.
        if (f.getTop(x)>9&&nextField.getTop(x)>=f.getTop(x)){
            score -= 200;
        }
        // Each group gained adds 30 and each group lost subtracts 100, so breaking one group
        // outweighs building three.
        if (num < nextNum){
            score += (nextNum-num) * 30;//4連結を作った時
        }
        if (num > nextNum){
            score -= (num - nextNum) * 100;// 4連結を崩した時
       }
        if (num2 < nextNum2){
            score += (nextNum2-num2) * 10;//2連結を作った時
       }
        // Placing on the tallest column while it stands more than 5 above the lowest costs 80 plus
        // 5 per row of difference; with tops 10 and 3 that is 80 + 35 = 115.
        if (getMaxColumn(f)==f.getTop(x)&&getMaxColumn(f)>(getMinColumn(f)+5)){
        	score -= 80 + 5 * getMaxColumn(f) - 5 * getMinColumn(f);// 一番高い列に置いたらマイナス
       }
        if (getMinColumn(f)==f.getTop(x)){
        	score += 30;// 最小の高さのとこにおいたらプラス
       }

        // Only groups of the same colour as the pair's bottom puyo earn points below, and num
        // bounds every index into connect.
        if (num > 0){
            for (int i = 0; i < num; i++) {
                if (sf.connect[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){
                    if(sf.connect[i].getConnectleft() <= x && x <= sf.connect[i].getConnectRight()){
                        //下の空きプラスか
                        if(f.getTop(x) == sf.connect[i].getConnectTop() + 1){
                            //横繋げれるか
                            for(int j = 0;j < num ;j++){
                                if(i != j && sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                    if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
                                        score += 100;//段差リフト作った時
                                   }
                                    score += 10;//横繋げる時にプラス
                               }
                           }
                            //繋がるときにプラス
                            score += 30;//最下段繋げる時にプラス
                       }
                        // Column top two above the group's top runs the same search with 20 and
                        // 10, then adds 10.
                        if(f.getTop(x) == sf.connect[i].getConnectTop() + 2){
                            //横繋げれるか
                            for(int j = 0;j < num ;j++){
                                if(i != j && sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                    if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
                                        score += 20;//段差リフト作った時
                                   }
                                    score += 10;//横繋げる時にプラス
                               }
                           }
                            //繋がるときにプラス
                            score += 10;//最下段繋げる時にプラス
                       }
                   }
                    // A group that starts just right of x or ends just left of it gets the same
                    // search with 30 and 10, then 5.
                    if (sf.connect[i].getConnectleft()== x+1||x==sf.connect[i].getConnectRight()+1){
                        for(int j = 0;j < num ;j++){
                            if(i != j && sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                if(sf.connect[j].getConnectBottom() == sf.connect[i].getConnectTop() + 1){
                                    score += 30;//段差リフト作った時
                               }
                                score += 10;//横繋げる時にプラス
                           }
                       }
                        //繋がるときにプラス
                        score += 5;//最下段繋げる時
                   }
               }

                // A single-column group of this colour directly right of x adds 20 while x is
                // below the tallest column; the next check mirrors it on the left.
                if (f.getTop(x)<getMaxColumn(f) && p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype){
                    if (sf.connect[i].getConnectleft()==sf.connect[i].getConnectRight() && sf.connect[i].getConnectRight() == x+1){
                        score += 20;// くっつけた時に段差ができたらプラス
                   }
               }
                if (f.getTop(x)<getMaxColumn(f) && p.getPuyoType(p.getBottomPuyoNumber()) == sf.connect[i].puyotype){
                    if (sf.connect[i].getConnectleft()==sf.connect[i].getConnectRight() && sf.connect[i].getConnectRight() == x-1){
                        score += 20;// くっつけた時に段差ができたらプラス
                   }
               }
           }
       }

        // connect2 groups are scored the same way, but their inner searches run over connect with
        // bound num and skip no index.
        if (num2 > 0){
            for (int i = 0; i < num2; i++) {
                if (sf.connect2[i].puyotype == p.getPuyoType(p.getBottomPuyoNumber())){
                    if(sf.connect2[i].getConnectleft() <= x && x <= sf.connect2[i].getConnectRight() ){
                            //下の空きプラスか
                            if(f.getTop(x) == sf.connect2[i].getConnectTop() + 1){
                                //横繋げれるか
                                for(int j = 0;j < num ;j++){
                                    if(sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                        if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
                                            score += 20;//段差リフト作った時
                                       }
                                        score += 10;//横繋げる時にプラス
                                   }
                               }
                                // When both puyo of the pair share a colour, the connect search is
                                // repeated and 15 is added, doubling those bonuses.
                                if (p.getPuyoType(Puyo.PuyoNumber.FIRST) == p.getPuyoType(Puyo.PuyoNumber.SECOND)){
                                    for(int j = 0;j < num ;j++){
                                        if(sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                            if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
                                                score += 20;//段差リフト作った時
                                           }
                                            score += 10;//横繋げる時にプラス
                                       }
                                   }
                                    //繋がるときにプラス
                                    score += 15;
                               }

                                //繋がるときにプラス
                                score += 10;//最下段繋げる時にプラス
                           }
                            if(f.getTop(x) == sf.connect2[i].getConnectTop() + 2){
                                //横繋げれるか
                                for(int j = 0;j < num ;j++){
                                    if(sf.connect[j].getConnectTop() == f.getTop(x) && sf.connect[j].getConnectleft() <= x && x<= sf.connect[j].getConnectRight() ){
                                        if(sf.connect[j].getConnectBottom() == sf.connect2[i].getConnectTop() + 1){
                                            score += 10;//段差リフト作った時
                                       }
                                        score += 10;//横繋げる時にプラス
                                   }
                               }
                                //繋がるときにプラス
                                score += 5;//最下段繋げる時にプラス
                           }
                       }
                    // A single-column connect2 group of this colour in column x itself adds 30.
                    if(sf.connect2[i].getConnectleft() == sf.connect2[i].getConnectRight() && sf.connect2[i].getConnectRight() == x){
                        score += 30;// くっつけた時に段差ができたらプラス
                   }
               }
           }
       }

        // The fire the next puyo can make after this placement, against the turn's nowhakka.
        int willhakka=fireMax(getMyBoard().getNextPuyo(),nextField);
        // Example: nowhakka 12 and willhakka 16 earn 40 here and 40 more for crossing 14, while
        // nowhakka 20 and willhakka 8 lose 100 because 20 exceeds 8 + 10.
        if(nowhakka<willhakka){
        	score += 40;//撃ちやすいとこ
        }
        if(nowhakka<14&&14<=willhakka){
        	score += 40;
        }
        if(nowhakka>willhakka+10){
        	score -= 100;// 発火量が大きく減るならマイナス
       }
        return score;

   }

    /**
     * Returns how far the puyo count falls when p is dropped at x. It returns 0 when the count
     * does not fall or the simulated field is null; for example, 40 before and 34 after gives 6.
     */
    private int fire(Puyo p,int x,Field f){
    	SearchField sf = new SearchField(f);
    	int hakkaryou = 0;

    	Field nextField = f.getNextField(p,x);
    	if (nextField==null){
    		System.out.print("ねくすとないよ");
    		return hakkaryou;
    	}
    	int nextNum = sf.getPuyoNum(nextField);
    	int num= sf.getPuyoNum(f);

    	if (nextNum < num){
    		hakkaryou =num-nextNum;
    	}
    	return hakkaryou;

    }

    /**
     * Keeps the largest fire result over every column and direction that isEnable allows, or 0
     * when nothing clears. isEnable reads the live board rather than f, so the same placements are
     * tried whichever field is passed, and p keeps the last enabled direction tried.
     */
    private int fireMax(Puyo p,Field f){
    	int Hakka = 0;
    	int MaxHakka = 0;
    	if (f==null){
    		System.out.print("firemaxのfieldとないよ");
    	}
    	for (int i = 0; i < f.getWidth(); i++) {
            for(PuyoDirection dir :PuyoDirection.values()){
            	if(isEnable(dir, i)){
                    p.setDirection(dir);
                    Hakka=fire(p,i,f);
                    if (MaxHakka<Hakka){
                    	MaxHakka = Hakka;
                    }
            	}
            }
        }
		return MaxHakka;

    }

    /**
     * Accepts a placement only when the field allows it and each column it lands in has its top
     * below the dead line minus 2. For UP and DOWN that is x alone; RIGHT also checks x+1 and LEFT
     * also checks x-1.
     */
    private boolean isEnable(Puyo.PuyoDirection dir, int i) {
        boolean enable = true;
        Board board =getMyBoard();
        Field field = board.getField();
        if (!field.isEnable(dir, i)) {
            return false;
        }
        if (dir == PuyoDirection.DOWN || dir == PuyoDirection.UP) {
            if (field.getTop(i) >= field.getDeadLine() -2) {
                enable = false;
            }
        } else if (dir == PuyoDirection.RIGHT) {
            if (field.getTop(i) >= field.getDeadLine() - 2 ||
                    field.getTop(i+1) >= field.getDeadLine()-2) {
                enable = false;
            }
        } else if (dir == PuyoDirection.LEFT) {
            if (field.getTop(i) >= field.getDeadLine() - 2 ||
                    field.getTop(i-1) >= field.getDeadLine()-2) {
                enable = false;
            }
        }
        return enable;
    }

    /**
     * Highest getTop over all columns; starting from 0 means an all-empty field returns 0.
     */
    public int getMaxColumn(Field f){
    	int maxColumn = 0;
    	for (int i = 0; i < f.getWidth(); i++) {
    		if (f.getTop(i) > maxColumn){
    			maxColumn = f.getTop(i);
    		}
    	}
    	return maxColumn;

    }

    public int getMinColumn(Field f){
    	// The start value 13 is replaced by any lower column top.
    	int minColumn = 13;
    	for (int i = 0; i < f.getWidth(); i++) {
    		if (f.getTop(i) < minColumn){
    			minColumn = f.getTop(i);
    		}
    	}
        // An empty column reporting -1 is counted as height 0, so in getScore the minimum never
        // matches a -1 top.
        if (minColumn == -1){
            minColumn = 0;
        }
    	return minColumn;

    }



    /**
     * Reports danger when the tallest column exceeds 7 or when even the lowest column exceeds 6.
     */
    public boolean getDanger(Field f){
    	 if (getMaxColumn(f) >7){
    		 return true;
    	 }
    	 if (getMinColumn(f) >6){
    		 return true;
    	 }
    	return false;

    }
    /**
     * True with more than 10 ojama pending; exactly 10 is not danger.
     */
    public boolean getDanger(int ojyama){
   	 if (ojyama >10){
   		 return true;
   	 }
   	return false;

   }
    /**
     * True with more than 30 puyo counted on the field.
     */
    public boolean getDanger2(int numpuyo){
      	 if (numpuyo >30){
      		 return true;
      	 }
      	return false;

      }
    public boolean getChance(int hakka){
      	 if (hakka >=10){
      		 return true;
      	 }
      	return false;

      }
    /**
     * Returns the last enabled placement, in column-then-direction order, whose fire reaches max;
     * because the test is <=, later ties replace earlier ones. With max 0 it returns null at the
     * first enabled placement, and with no enabled placement it falls back to DOWN at column 0.
     */
    public Action attack(Puyo p,Field f,int max){
   	 	PuyoDirection d = PuyoDirection.DOWN;
   	 	int column =0;

    	for (int i = 0; i < f.getWidth(); i++) {
           for(PuyoDirection dir :PuyoDirection.values()){
               p.setDirection(dir);
               if(isEnable(dir, i)){

                   int hakka=fire(p,i,f);
                   if (max<=hakka){
                   	d = dir;
                   	column = i;
                   }
                   if (max==0){
                   	return null;
                   }
               }
           }
       }
    	Action action = new Action(d,column);
   	return action;
    }
    /**
     * Picks the leftmost of the lowest columns and drops the pair straight down there.
     */
    Action getDefaultAction() {
        Board board = getGameInfo().getBoard(getMyPlayerInfo());
        Field field = board.getField();

        int minColumn = 0;
        for (int i = 0; i < field.getWidth(); i++) {
            if (field.getTop(i) < field.getTop(minColumn)) minColumn = i;
        }
        Action action = new Action(PuyoDirection.DOWN, minColumn);
        return action;

    }
    /**
     * Visits every cell row by row from getHeight() down to 0, left to right within each row.
     */
    public void printField(Field field) {
    	for(int y=field.getHeight(); y>=0; y--) {
    		for(int x=0; x<field.getWidth(); x++) {
                field.getPuyoType(x, y);
            }

            }
        }
        @Override
        public void inputResult() {
        }

        /**
         * Starts a game through PuyoPuyo with this player under the name given here.
         */
        public static void main(String[] args) {
            AbstractPlayer player1 = new Babadeviltest3s1("babadeviltest3");
            PuyoPuyo puyopuyo = new PuyoPuyo(player1);
            puyopuyo.puyoPuyo();
    }

}
