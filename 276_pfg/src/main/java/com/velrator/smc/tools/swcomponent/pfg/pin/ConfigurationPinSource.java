/*
 * Presents a PFG configuration as a pin source, in the same way the peripheral source does. The
 * name serves as display text and description, the in-use flag comes from the configuration, and
 * bindings are copied from the model's pin bindings. Listener registration does nothing.
 */
package com.velrator.smc.tools.swcomponent.pfg.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinSourceNameListener;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pin.IPinSourceInuseListener;

import java.util.Collection;
import java.util.LinkedList;

public class ConfigurationPinSource implements IConfigurationPinSource {

	private PFGConfiguration configuration;
	

	/**
	 * constructor
	 * @param configuration
	 */
	public ConfigurationPinSource(PFGConfiguration configuration){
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

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<IPinBinding> getBindings() {
		Collection<IPinBinding> results = new LinkedList<IPinBinding>();
		// The raw cast passes the model's pin bindings through unchecked, and the copy into a
		// fresh LinkedList keeps caller changes away from the model.
		results.addAll((Collection<? extends IPinBinding>)(Collection)this.configuration.getModel().getPinBindings());
		return results;
	}

	/**
	 * Empty body: name listeners are not kept or notified.
	 */
	public void addNameListener(
			IPinSourceNameListener listener) {

	}

	public void removeNameListener(
			IPinSourceNameListener listener) {

	}

	public void addInuseListener(
			IPinSourceInuseListener listener) {

	}

	public void removeInuseListener(
			IPinSourceInuseListener listener) {

	}

}
