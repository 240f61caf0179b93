// Stand-in for the host IDE's board download from GitHub (the maker's plug-in, not published): without the host there is no remote board catalogue, so no board file has an update.
package com.velrator.tools.github.common.boards;

import org.eclipse.core.runtime.CoreException;

public final class BoardsDownloadManager {

	private static final BoardsDownloadManager INSTANCE = new BoardsDownloadManager();

	private BoardsDownloadManager() {
	}

	public static BoardsDownloadManager getInstance() {
		return INSTANCE;
	}

	public boolean hasBoardFileUpdate(String boardId) throws CoreException {
		return false;
	}

	public void updateBoardFiles() throws CoreException {
	}

	/**
	 * Turns the update check for the board on or off.
	 */
	public void setBoardFileUpdateCheck(String boardId, boolean check) throws CoreException {
	}
}
