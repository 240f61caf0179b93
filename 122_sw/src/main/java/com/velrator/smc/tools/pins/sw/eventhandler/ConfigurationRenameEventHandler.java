/*
 * Handles a renamed configuration. If the component service resolves the configuration's
 * component, it passes that component's display name and the configuration to
 * SoftwareConfigurationUpdate.renameConfiguration.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.tools.pins.sw.Activator;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRenameEvent;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/swcomponent/asyn/ConfigurationRename" })
public class ConfigurationRenameEventHandler implements EventHandler {
	public void handleEvent(final Event event) {
		final IConfiguration config = ((AsynConfigurationRenameEvent) event).getConfiguration();
		String componentName = "";
		final IComponentService compService = Activator.getDefault().getService(IComponentService.class);
		// A null component lookup means nothing is renamed for this event.
		if (compService.getComponent(config.getComponent()) != null) {
			componentName = compService.getComponent(config.getComponent()).getDisplay();
			SoftwareConfigurationUpdate.renameConfiguration(componentName, config);
		}

	}
}
