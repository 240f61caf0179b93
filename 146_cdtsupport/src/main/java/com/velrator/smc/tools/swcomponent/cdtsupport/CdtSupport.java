/*
 * Satisfies IStartPlugin with a start method that does nothing.
 */
package com.velrator.smc.tools.swcomponent.cdtsupport;

import com.velrator.smc.ui.page.IStartPlugin;

public class CdtSupport implements IStartPlugin {
	@Override
	public void start() {
		// NOP
	}
}
