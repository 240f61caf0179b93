/*
 * Provides one shared listener that mirrors configuration pin source events into the project's pin
 * service. An ADDED event adds each binding to the project's pin service entry, and a REMOVED
 * event removes each one. The project is taken from the configuration of the event's source.
 */
package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.Collection;

/**
 * ConfigurationPinSourceListener listens for FIT configuration pin source events and
 * updates the pin manager accordingly.
 *
 */
public class ConfigurationPinSourceListener {

	/**
	 * Holder for the static listener only, so it cannot be instantiated.
	 */
	private ConfigurationPinSourceListener() {
	}

	/**
	 * Configuration pin source listener to add / remove pins from pin manager.
	 */
	public static final IConfigurationPinSourceListener configurationPinBindingSourceListener = new IConfigurationPinSourceListener() {

		@Override
		public void pinBindingChanged(ConfigurationPinSourceEvent event) {
			// The project is read through the event's source, so that source must have a
			// configuration.
			ISMCProject project = event.getSource().getConfiguration().getProject();
			switch(event.getType()) {
			case ADDED:
				addBinding(project, event.getBindings());
				break;
			case REMOVED:
				removeBinding(project, event.getBindings());
				break;
			default:
			}
		}

		private void addBinding(ISMCProject project, Collection<IPinBinding> bindings) {
			// The pin service entry is looked up again on each event.
			IPinService pinService = Activator.getInstance().getService(IPinService.class);
			IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
			for(IPinBinding binding : bindings) {
				pinServiceEntry.addBinding(binding);
			}	
		}

		private void removeBinding(ISMCProject project, Collection<IPinBinding> bindings) {
			IPinService pinService = Activator.getInstance().getService(IPinService.class);
			IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
			for(IPinBinding binding : bindings) {
				pinServiceEntry.removeBinding(binding);
			}	
		}
	};

}
