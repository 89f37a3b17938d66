/*
 * Two-cell counterpart of Connect. It stores a pair of cells sharing one PuyoType along with their
 * field, gives the pair's column and row bounds, and collects candidate cells around a given cell
 * in hakkaten, counted by hakkatennum.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Connect2 {
	ConnectingPuyo[] puyo = new ConnectingPuyo[2];
	PuyoType puyotype;


	public int hakkatennum=0;
	/**
	 * Five slots. One setHakkaten call can add up to three entries (above, left and right), so
	 * repeated calls can exceed the capacity and throw ArrayIndexOutOfBoundsException.
	 */
	Hakkaten hakkaten[]=new Hakkaten[5];

	Field field;

	public Connect2(int x0,int y0,int x1,int y1, PuyoType connectype,Field field){
		puyo[0] = new ConnectingPuyo(x0,y0);
		puyo[1] = new ConnectingPuyo(x1,y1);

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
	 * Starts at 5 and getConnectBottom at 13, which cap the results; getConnectRight and
	 * getConnectTop start at 0.
	 */
	public int getConnectleft(){
		int left = 5;

		for(int i = 0; i < 2 ; i++){
			if (puyo[i].x < left){
				left = puyo[i].x;
			}
		}

		return left;
	}

	public int getConnectRight() {
		int Right=0;
				for(int i=0;i<2;i++){
					if(puyo[i].x>Right) Right=puyo[i].x;
				}
				return Right;
			}

	public int getConnectTop(){
		int Top=0;
		for(int i=0;i<2;i++){
			if(puyo[i].y>Top) Top=puyo[i].y;
		}
		return Top;
	}

	public int getConnectBottom(){
		int Bottom=13;
		for(int i=0;i<2;i++){
			if(puyo[i].y<Bottom) Bottom=puyo[i].y;
		}
		return Bottom;
	}

	/**
	 * The cell above is taken when it is empty and on the field. A side cell in the same row is
	 * taken when it is empty and on the field and that side column's getTop equals the row or the
	 * row minus 1; the two getTop cases are exclusive and record the same cell.
	 */
	public void setHakkaten(ConnectingPuyo puyo){
		if(field.getPuyoType(puyo.x, puyo.y+1)==null&&field.isOnField(puyo.x, puyo.y+1)){//up
			hakkaten[hakkatennum]=new Hakkaten(puyo.x,puyo.y+1,puyotype);
			hakkatennum++;
		}
		if(field.getPuyoType(puyo.x-1, puyo.y)==null&&field.isOnField(puyo.x-1, puyo.y )){//左
			if(field.getTop(puyo.x-1)==puyo.y){
				hakkaten[hakkatennum]=new Hakkaten(puyo.x-1,puyo.y,puyotype);
				hakkatennum++;
			}
			if(field.getTop(puyo.x-1)==puyo.y-1){
				hakkaten[hakkatennum]=new Hakkaten(puyo.x-1,puyo.y,puyotype);
				hakkatennum++;
			}
		}
		if(field.getPuyoType(puyo.x+1, puyo.y)==null&&field.isOnField(puyo.x+1, puyo.y )){//右
			if(field.getTop(puyo.x+1)==puyo.y){
				hakkaten[hakkatennum]=new Hakkaten(puyo.x+1,puyo.y,puyotype);
				hakkatennum++;
			}
			if(field.getTop(puyo.x+1)==puyo.y-1){
				hakkaten[hakkatennum]=new Hakkaten(puyo.x+1,puyo.y,puyotype);
				hakkatennum++;
			}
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
