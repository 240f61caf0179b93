/*
 * Callback that receives an event naming the peripheral source whose in-use state is reported.
 */
package com.velrator.smc.tools.swcomponent.peripheral;

public interface IPeripheralSourceInuseListener {

	void inuseChanged(PeripheralSourceInuseEvent event);
}
