/*
 * Peripheral source that belongs to one configuration and carries an in-use flag with add and
 * remove of listeners for it.
 */
package com.velrator.smc.tools.swcomponent.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

public interface IConfigurationPeripheralSource extends IPeripheralSource {

	boolean getInuse();
	
	IConfiguration getConfiguration();
	
	/**
	 * By default the hooked bindings are exactly what getBindings returns; an implementer may
	 * override this to return a different set.
	 */
	default public Collection<IPeripheralBinding> getHookedBindings(){
		return getBindings();
	};
	
	void addInuseListener(IPeripheralSourceInuseListener listener);
	
	void removeInuseListener(IPeripheralSourceInuseListener listener);
	
}
