/*
 * Orders boards by display name but always puts the id "user_board" last; if both are user boards,
 * the first argument ranks greater.
 */
package com.velrator.smc.tools.board.model;

import java.util.Comparator;

public class BoardInfoComparator2 implements Comparator<BoardInfo> {

	private static final String USERBOARD = "user_board";
	

	@Override
	public int compare(BoardInfo o1, BoardInfo o2) {
		
		if (o1.getBoardItem().getId().equals(USERBOARD)) {
			
			return 1;
		}
		if (o2.getBoardItem().getId().equals(USERBOARD)) {
			return -1;
		}
		return o1.getBoardItem().getName().compareTo(o2.getBoardItem().getName());
	}


}
