/*
 * Holds a group of three cells sharing one PuyoType, together with the field they came from. The
 * bound getters scan the three cells for the leftmost, rightmost, highest and lowest coordinates.
 * setHakkaten records the cell above a given cell as a candidate point, and hakkatennum counts the
 * candidates.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Connect {
	ConnectingPuyo[] puyo = new ConnectingPuyo[3];
	PuyoType puyotype;


	public int hakkatennum=0;
	/**
	 * Fixed at five slots; each setHakkaten call adds at most one entry, so a sixth addition
	 * throws ArrayIndexOutOfBoundsException.
	 */
	Hakkaten hakkaten[]=new Hakkaten[5];

	Field field;

	public Connect(int x0,int y0,int x1,int y1, int x2 ,int y2, PuyoType connectype,Field field){
		puyo[0] = new ConnectingPuyo(x0,y0);
		puyo[1] = new ConnectingPuyo(x1,y1);
		puyo[2] = new ConnectingPuyo(x2,y2);

		puyotype = connectype;
		this.field = field;
	}


	class ConnectingPuyo{
		int x;
		int y;

		 public ConnectingPuyo(int x,int y){
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * Starting at 5 keeps the result at most 5 even when every x is larger; likewise
	 * getConnectBottom starts at 13, and getConnectRight and getConnectTop start at 0.
	 */
	public int getConnectleft(){
		int left = 5;

		for(int i = 0; i < 3 ; i++){
			if (puyo[i].x < left){
				left = puyo[i].x;
			}
		}

		return left;
	}

	public int getConnectRight() {
		int Right=0;
				for(int i=0;i<3;i++){
					if(puyo[i].x>Right) Right=puyo[i].x;
				}
				return Right;
			}

	public int getConnectTop(){
		int Top=0;
		for(int i=0;i<3;i++){
			if(puyo[i].y>Top) Top=puyo[i].y;
		}
		return Top;
	}

	public int getConnectBottom(){
		int Bottom=13;
		for(int i=0;i<3;i++){
			if(puyo[i].y<Bottom) Bottom=puyo[i].y;
		}
		return Bottom;
	}

	public void setHakkaten(ConnectingPuyo puyo){
		// Adds the cell directly above only when it is on the field and holds no puyo.
		if(field.getPuyoType(puyo.x, puyo.y+1)==null&&field.isOnField(puyo.x, puyo.y+1)){
			hakkaten[hakkatennum]=new Hakkaten(puyo.x,puyo.y+1,puyotype);
			hakkatennum++;
		}
	}

	public int returnHakkatenNum(){
		return hakkatennum;
	}

	class Hakkaten{
		int x2;
		int y2;
		PuyoType type;

		public Hakkaten(int x,int y,PuyoType t){
			x2=x;
			y2=y;
			type=t;
		}

		public int returnx(){
			return x2;
		}

		public int returny(){
			return y2;
		}

		public PuyoType returnPuyoType(){
			return type;
		}
	}



}
