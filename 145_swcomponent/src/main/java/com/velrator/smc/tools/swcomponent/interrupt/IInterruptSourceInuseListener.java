/*
 * Callback that receives an event naming the interrupt source whose in-use state is reported.
 */
package com.velrator.smc.tools.swcomponent.interrupt;

public interface IInterruptSourceInuseListener {

	void inuseChanged(InterruptSourceInuseEvent event);
}
