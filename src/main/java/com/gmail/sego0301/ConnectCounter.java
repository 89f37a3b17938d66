/*
 * Counts how many of a cell's four side neighbours share its colour, leaving the total in the
 * public count field, which the caller reads after each getNeighborPuyoNum call.
 */
package com.gmail.sego0301;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * 指定された座標周囲の同じ色のぷよを数える
 */
public class ConnectCounter {
	Field field;
	public int count = 0;

	public ConnectCounter(Field field) {
		this.field = field;
	}

	/**
	 * countに(x, y)の周囲4点の同じ色のぷよの数を入れる。空、フィールド外、おじゃまは0
	 */
	public void getNeighborPuyoNum(int x, int y) {
		count = 0;
		PuyoType puyoType = field.getPuyoType(x, y);
		// An empty cell and a cell off the field both read as null, so both leave here with count
		// already 0.
		if (puyoType == null || puyoType == PuyoType.OJAMA) {
			return;
		}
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
	}
}
