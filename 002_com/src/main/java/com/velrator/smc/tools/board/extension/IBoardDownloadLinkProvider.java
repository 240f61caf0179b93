package com.velrator.smc.tools.board.extension;

/**
 * The boolean result tells the caller how the download for that board went.
 */
public interface IBoardDownloadLinkProvider {
	
	/**
	 * download board from a target
	 * @param boardName
	 * @param url
	 */
	boolean downloadBoards(String boardName, String url);
	
	

}
