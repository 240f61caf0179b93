/*
 * Implements the start-plugin hook with a start method that performs no work.
 */
package com.velrator.smc.tools.clocks.rh850.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

public class ClockExtendStart implements IStartPlugin {

	@Override
	public void start() {

	}
}
