// Stand-in for the host IDE's board list (the maker's plug-in com.velrator.cdt.build, not published): a service that lists the boards of a tool chain.
package com.velrator.cdt.build.boards;

import java.util.Set;

public interface IBoardProvider {

	/**
	 * @return the board with the given id, or null
	 */
	IBoard getBoard(String toolchainId, String boardId);

	Set<IBoard> getAllBoards(String targetId);
}
