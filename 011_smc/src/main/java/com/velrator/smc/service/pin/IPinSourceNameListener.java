/*
 * Callback told when a pin source's name changes.
 */
package com.velrator.smc.service.pin;

public interface IPinSourceNameListener {
	void nameChanged(PinSourceNameEvent event);
}
