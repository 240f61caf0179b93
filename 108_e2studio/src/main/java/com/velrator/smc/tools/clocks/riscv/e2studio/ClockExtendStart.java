package com.velrator.smc.tools.clocks.riscv.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

/**
* The Class ClockExtendStart. 
* Start entry when plugin is initializing
*/
public class ClockExtendStart implements IStartPlugin {
    
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.ui.page.IStartPlugin#start()
	 */
	@Override
	public void start() {
		// nothing to do
	}

}
