/*
 * Listens on the synchronous configuration-loaded topic and registers each loaded configuration
 * through SoftwareConfigurationUpdate.addConfiguration, keyed by its component's display name.
 * Unlike the asynchronous handlers, it takes the component service from
 * SoftwareConfigurationUpdate.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationLoadedEvent;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(name = "SynConfigurationLoadedEvent", property = { "event.topics:String=com/velrator/smc/swcomponent/syn/ConfigurationLoaded" })
public class ConfigurationLoadedEventHandler implements EventHandler {
	public void handleEvent(final Event event) {
		IConfiguration config = null;
		String componentName = "";
		// The event is cast directly, so this topic must deliver SynConfigurationLoadedEvent
		// instances.
		Collection<IConfiguration> configCollection = ((SynConfigurationLoadedEvent) event).getConfiguration();

		final IComponentService compService = SoftwareConfigurationUpdate.getComponentService();
		for (IConfiguration c : configCollection) {
			config = c;
			// An unresolved component id skips that configuration and moves on to the next one.
			if (compService.getComponent(config.getComponent()) != null) {
				componentName = compService.getComponent(config.getComponent()).getDisplay();
				SoftwareConfigurationUpdate.addConfiguration(componentName, config);
			} else {
				continue;
			}
		}
	}
}
