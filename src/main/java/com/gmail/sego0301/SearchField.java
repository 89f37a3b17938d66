/*
 * Scans a field for small same-colour groups and records them. setConnect builds a Connect for
 * each cell whose ConnectCounter count is 2, and set2Connect builds a Connect2 for each cell whose
 * count is 1. setConnectHakka then has each stored Connect set its firing points and prints them.
 * Rows are visited from y = getHeight() down to 0, each row left to right, and setConnectHakka
 * relies on the connectnum left by the last setConnect call.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class SearchField {
	Field field;
	ConnectCounter cc;
	Connect[] connect = new Connect[90];//ループが見るマス(6列×15行)ごとに1つまで
	Connect2[] connect2 = new Connect2[90];
	int connectnum = 0;
	int connect2num = 0;
	
	public SearchField(Field f){
		field = f;
		cc = new ConnectCounter(field);

	}
	
	public int getPuyoNum(Field f){
		int num = 0;
		for(int i = 0; i < f.getWidth(); i++){
			num += f.getTop(i) + 1;
		}
		return num;
	}
	
	public int setConnect(){
		connectnum = 0;
		if(field == null){
			System.out.print("ぬるぽ");
		}
		for(int y = field.getHeight(); y >=  0; y--){
			for(int x = 0; x < field.getWidth(); x++){
				cc.getNeighborPuyoNum(x, y);
				if(cc.count == 2){
					int[] a = new int[4];
					int[] b = new int[4];
					int connectingpuyonum = 1;//繋がっているぷよの数。a.lengthに合わせる
					a[0] = x;
					b[0] = y;
					PuyoType type = field.getPuyoType(x, y);//繋がるぷよの色を設定。
					// Neighbours are checked right, left, below, above and appended in that order
					// after the cell itself, so only the first two matches reach the Connect;
					// slots never filled stay 0.
					if(field.isOnField(x + 1, y) && field.getPuyoType(x+1, y) == type){//右が繋がるか
						a[connectingpuyonum] = x + 1;
						b[connectingpuyonum] = y;
						connectingpuyonum++;
					}
					if(field.isOnField(x - 1, y) && field.getPuyoType(x - 1, y) == type){//左が繋がるか
						a[connectingpuyonum] = x - 1;
						b[connectingpuyonum] = y;
						connectingpuyonum++;
					}
					if(field.isOnField(x, y + 1) && field.getPuyoType(x, y + 1) == type){//下が繋がるか
						a[connectingpuyonum] = x;
						b[connectingpuyonum] = y + 1;
						connectingpuyonum++;
					}
					if(field.isOnField(x, y - 1) && field.getPuyoType(x, y - 1) == type){//上が繋がるか
						a[connectingpuyonum] = x;
						b[connectingpuyonum] = y - 1;
						connectingpuyonum++;
					}
					
					connect[connectnum] = new Connect(a[0], b[0], a[1], b[1], a[2], b[2], type, field);
					connectnum++;
				}
			}
		
		}
		return connectnum;
	}
	
	public int set2Connect(){
		// This local count is what the method returns and where each Connect2 is stored, so every
		// call starts writing at slot 0.
		int connect2num = 0;
		for(int y = field.getHeight(); y >=  0; y--){
			for(int x = 0; x < field.getWidth(); x++){
				cc.getNeighborPuyoNum(x, y);
				if(cc.count == 1){
					int[] a = new int[2];
					int[] b = new int[2];
					int connectingpuyonum = 1;//繋がっているぷよの数
					a[0] = x;
					b[0] = y;
					PuyoType type = field.getPuyoType(x, y);//繋がるぷよの色を設定。
					// Each match overwrites slot 1, so when several neighbours share the colour,
					// the last in the order right, left, below, above is kept.
					if(field.isOnField(x + 1, y) && field.getPuyoType(x+1, y) == type){//右が繋がるか
						a[1] = x + 1;
						b[1] = y;
						connectingpuyonum++;
					}
					if(field.isOnField(x - 1, y) && field.getPuyoType(x - 1, y) == type){//左が繋がるか
						a[1] = x - 1;
						b[1] = y;
						connectingpuyonum++;
					}
					if(field.isOnField(x, y + 1) && field.getPuyoType(x, y + 1) == type){//下が繋がるか
						a[1] = x;
						b[1] = y + 1;
						connectingpuyonum++;
					}
					if(field.isOnField(x, y - 1) && field.getPuyoType(x, y - 1) == type){//上が繋がるか
						a[1] = x;
						b[1] = y - 1;
						connectingpuyonum++;
					}
					
					connect2[connect2num] = new Connect2(a[0], b[0], a[1], b[1], type, field);
					connect2num++;
				}
			}
		
		}
		return connect2num;
	}

	public void setConnectHakka(){
		for(int n = 0; n < connectnum; n++){
			for(int i = 0; i < 3; i++){
				// Each Connect's three stored puyo, puyo[0] to puyo[2], are passed to setHakkaten
				// in turn.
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
	}
}
