/*
 * Extends an interrupt source with an in-use flag and the adding and removing of listeners for
 * that flag.
 */
package com.velrator.smc.tools.swcomponent.interrupt;

import com.velrator.smc.service.interrupt.IInterruptSource;

public interface IConfigurationInterruptSource  extends IInterruptSource {
	boolean getInuse();

	void addInuseListener(IInterruptSourceInuseListener listener);
	
	void removeInuseListener(IInterruptSourceInuseListener listener);
}
