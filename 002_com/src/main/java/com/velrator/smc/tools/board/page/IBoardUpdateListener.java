/*
 * Single-method callback, boardUpdated, taking no arguments and returning nothing.
 */
package com.velrator.smc.tools.board.page;

public interface IBoardUpdateListener {
	void boardUpdated();
}
