package com.velrator.smc.tools.board.devicemigration;

/**
 * Callbacks run when the project's device or board changes.
 */
public interface IDeviceChange {
	
	/**
	 * update platform for device part change
	 */
	void updatePlatformDevice(String device);
	
	
	/**
	 * update the board
	 * @param boardId
	 */
	void updateBoard(String boardId);
	
	
	
	/**
	 * force update the board
	 * @param boardId
	 */
	void forceUpdateBoard(String boardId);
	

}
