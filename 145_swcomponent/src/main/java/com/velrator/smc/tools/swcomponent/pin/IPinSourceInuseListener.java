/*
 * Callback that receives an event naming the pin source whose in-use state is reported.
 */
package com.velrator.smc.tools.swcomponent.pin;

public interface IPinSourceInuseListener {

	void inuseChanged(PinSourceInuseEvent event);
}
