// Stand-in for the host IDE's board download extension (the maker's plug-in, not published): the class an extension of com.velrator.tools.boarddownload.ui.download contributes.
package com.velrator.tools.boarddownload.ui.extension;

public interface IBoardDownloadProvider {

	/**
	 * Downloads the board packages of a device family.
	 * 
	 * @return true when the download succeeded
	 */
	boolean downloadBoards(String device, String deviceFamily);
}
