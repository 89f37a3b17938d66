/*
 * Estimates how many puyo one firing point can clear. The object holds that point's column, row
 * and colour, plus a field and a board. fire() takes the board's current, next and next-next
 * pieces; for each whose first or second puyo matches the colour, it tries columns x-1 to x+1 in
 * every enabled direction on a simulated field and keeps the largest drop in puyo count.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class FireHakka {
	int x,y;//発火点のxy座標
	PuyoType type;
	Field field;
	Board board;
	
	public FireHakka(Connect.Hakkaten hakkaten, Field f, Board b){
		x = hakkaten.returnx();
		y = hakkaten.returny();
		type = hakkaten.returnPuyoType();
		field = f;
		board = b;
		
	}
	
	/**
	 * Counts puyo as getTop(i) + 1 summed over the columns, so a column whose top is -1 adds
	 * nothing; tops {2, 0, -1} give 3 + 1 + 0 = 4.
	 */
	public int getPuyoNum(Field field){
		int num = 0;
		for(int i = 0; i < field.getWidth(); i++){
			num += field.getTop(i) + 1;
		}
		return num;
	}

	public int fire(){
		// decrease[i]がpuyo[i]発火によるpuyoの減った数
		// puyo[0]が現puyo、puyo[1]がnext、puyo[2]がnextNext
		int[][] decrease = new int[3][2];
		int maxrensa = 0;//最高発火
		
		Puyo[] puyo = new Puyo[3];
		puyo[0] = board.getCurrentPuyo();
		puyo[1] = board.getNextPuyo();
		puyo[2] = board.getNextNextPuyo();
		
		for(int i = 0; i < 3; i++){
			//1st展開
			/*
			 *座標x-1 , x , x+1
			 */
			if(type == puyo[i].getPuyoType(Puyo.PuyoNumber.FIRST)){
				for(int w = x - 1; w < x + 2; w++){
					for(Puyo.PuyoDirection dir: Puyo.PuyoDirection.values()){
						if(!field.isEnable(dir, w)) continue;//置けない配置は飛ばす
						puyo[i].setDirection(dir);//1stの配置方向設定
						Field ifField = field.getNextField(puyo[i], w);
						// Placing a pair adds two puyo, so a move that clears nothing gives -2,
						// which Math.max against the starting 0 discards; only a move that clears
						// more than it adds raises the entry.
						decrease[i][0] = Math.max(decrease[i][0], getPuyoNum(field) - getPuyoNum(ifField));
					}
				}
			}
			//2nd展開
			/*
			 *座標x-1 , x , x+1
			 */
			if(type == puyo[i].getPuyoType(Puyo.PuyoNumber.SECOND)){
				for(int w = x - 1; w < x + 2; w++){
					for(Puyo.PuyoDirection dir: Puyo.PuyoDirection.values()){
						if(!field.isEnable(dir, w)) continue;//置けない配置は飛ばす
						puyo[i].setDirection(dir);//2ndの配置方向設定
						Field ifField = field.getNextField(puyo[i], w);
						decrease[i][1] = Math.max(decrease[i][1], getPuyoNum(field) - getPuyoNum(ifField));
					}
				}
			}
		}
		
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 2; j++){
				if(decrease[i][j] > maxrensa){
					maxrensa = decrease[i][j];
				}
			}
		}
		
		return maxrensa;
	}
}
