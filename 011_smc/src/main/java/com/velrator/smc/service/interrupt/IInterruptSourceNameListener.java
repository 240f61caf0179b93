/*
 * Callback that receives an InterruptSourceNameEvent when a source's name changes.
 */
package com.velrator.smc.service.interrupt;

public interface IInterruptSourceNameListener {
	
	void nameChanged(InterruptSourceNameEvent event);
}
