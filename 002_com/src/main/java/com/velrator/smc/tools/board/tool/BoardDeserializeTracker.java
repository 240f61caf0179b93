/*
 * Deserialize tracker for the board tool. Every descriptor returns "Device", match and transfer
 * are always true, and no adapters are offered.
 */
package com.velrator.smc.tools.board.tool;

import com.velrator.smc.service.project.IToolDeserializeTracker;

public class BoardDeserializeTracker implements IToolDeserializeTracker {

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public String getId() {
		return "Device";
	}

	public String getName() {
		return "Device";
	}

	public String getDescription() {
		return "Device";
	}

	public boolean getMatch() {
		return true;
	}

	public boolean getTransfer() {
		return true;
	}
	/**
	 * The argument is ignored, so getTransfer stays true.
	 */
	public void setTransfer(boolean transfer) {}
}
