/*
 * Listens on the asynchronous configuration-added topic and passes each added configuration to
 * SoftwareConfigurationUpdate.addConfiguration, keyed by its component's display name. It uses the
 * component service from this plug-in's bundle context.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.tools.pins.sw.Activator;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationAdded" })
public class ConfigurationAddedEventHandler implements EventHandler {
	public void handleEvent(final Event event) {
		IConfiguration config = null;
		String componentName = "";
		// The event is cast directly, so this topic must deliver only AsynConfigurationAddedEvent
		// instances.
		Collection<IConfiguration> configCollection = ((AsynConfigurationAddedEvent) event).getConfiguration();

		final IComponentService compService = Activator.getDefault().getService(IComponentService.class);
		for (IConfiguration c : configCollection) {
			config = c;
			// Configurations whose component id the service does not resolve are skipped without
			// any update.
			if (compService.getComponent(config.getComponent()) != null) {
				componentName = compService.getComponent(config.getComponent()).getDisplay();
				SoftwareConfigurationUpdate.addConfiguration(componentName, config);
			} else {
				continue;
			}
		}
	}
}
