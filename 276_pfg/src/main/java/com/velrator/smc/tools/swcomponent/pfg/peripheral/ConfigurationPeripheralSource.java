/*
 * Presents a PFG configuration as a peripheral source. Display text and description both return
 * the configuration's name, and the in-use flag comes from the configuration. Bindings are copied
 * out of the configuration model's peripheral bindings. The listener methods have empty bodies, so
 * registered listeners are neither stored nor notified.
 */
package com.velrator.smc.tools.swcomponent.pfg.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralSourceNameListener;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.peripheral.IPeripheralSourceInuseListener;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPeripheralSource implements
		IConfigurationPeripheralSource {

	/**
	 * Set in the constructor and read by every getter; getConfiguration hands back this same
	 * object.
	 */
	private PFGConfiguration configuration;
	

	/**
	 * constructor
	 * @param configuration
	 */
	public ConfigurationPeripheralSource(PFGConfiguration configuration){
		this.configuration = configuration;
	}
	
	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}
	
	public boolean getInuse() {
		return this.configuration.getInuse();
	}

	public IConfiguration getConfiguration() {
		return this.configuration;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<IPeripheralBinding> getBindings() {
		Collection<IPeripheralBinding> results = new LinkedList<IPeripheralBinding>();
		// The raw Collection cast lets the model's binding collection be added as peripheral
		// bindings with no compile-time element check, so a wrong element type shows up only when
		// a caller reads it. Copying into a new list lets callers change the result without
		// touching the model's collection.
		results.addAll((Collection<? extends IPeripheralBinding>)(Collection)this.configuration.getModel().getPeripheralBindings());
		return results;
	}

	/**
	 * Empty body: listeners added here are not kept, so later name changes are not reported to
	 * them.
	 */
	public void addNameListener(
			IPeripheralSourceNameListener listener) {

	}

	public void removeNameListener(
			IPeripheralSourceNameListener listener) {

	}

	public void addInuseListener(
			IPeripheralSourceInuseListener listener) {

	}

	public void removeInuseListener(
			IPeripheralSourceInuseListener listener) {

	}

}
