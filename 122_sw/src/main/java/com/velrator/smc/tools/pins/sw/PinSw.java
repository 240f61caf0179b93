/*
 * Provides an IStartPlugin implementation whose start method does nothing.
 */
package com.velrator.smc.tools.pins.sw;

import com.velrator.smc.ui.page.IStartPlugin;

public class PinSw implements IStartPlugin {

	/**
	 * constructor
	 */
	public PinSw() {
	}

	/**
	 * start plug-in
	 */
	@Override
	public void start() {
	}

}
