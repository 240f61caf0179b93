/*
 * Pin source extended with an in-use flag and the adding and removing of listeners for it.
 */
package com.velrator.smc.tools.swcomponent.pin;

import com.velrator.smc.service.pin.IPinSource;

public interface IConfigurationPinSource extends IPinSource {

	boolean getInuse();

	void addInuseListener(IPinSourceInuseListener listener);

	void removeInuseListener(IPinSourceInuseListener listener);
}
