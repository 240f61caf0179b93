/*
 * Implements IStartPlugin with a start hook that does nothing when called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gcc.e2studio;

import com.velrator.smc.ui.page.IStartPlugin;

public class StartGCCE2SPlugin implements IStartPlugin {

	public StartGCCE2SPlugin() {
		
	}
	
	@Override
	public void start() {
	}
}
