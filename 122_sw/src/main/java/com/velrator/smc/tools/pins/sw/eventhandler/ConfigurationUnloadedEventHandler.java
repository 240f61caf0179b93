/*
 * Removes the configurations of a synchronously unloaded set from a project's pin data. This
 * happens only when that project already has an allocator. Each configuration is matched to a
 * component in one of two ways: by display name when the component service still resolves it, or
 * through a project lookup by configuration when it does not. The removal is then applied to that
 * project explicitly.
 */
package com.velrator.smc.tools.pins.sw.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.model.info.component.HwCategory;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationUnloadedEvent;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(name = "SynConfigurationUnloadedEvent", property = { "event.topics:String=com/velrator/smc/swcomponent/syn/ConfigurationUnloaded" })
public class ConfigurationUnloadedEventHandler implements EventHandler {
	
	public void handleEvent(final Event event) {
		final SynConfigurationUnloadedEvent synConfigurationUnloadedEvent = (SynConfigurationUnloadedEvent) event;
		final ISMCProject project = synConfigurationUnloadedEvent.getProject();
		// Unlike the added-pin path, getExistingAllocator is used here, and a null result ends
		// handling before any configuration is examined.
		if (PinAllocatorService.getExistingAllocator(project) == null) {
			return;
		}
		Collection<IConfiguration> configCollection = synConfigurationUnloadedEvent.getConfiguration();
		final IComponentService compService = SoftwareConfigurationUpdate.getComponentService();
		for (IConfiguration config : configCollection) {
			// When the component service no longer resolves the component, the HwCategory is found
			// from the configuration itself and its id is used as the key.
			if (compService.getComponent(config.getComponent()) == null) {
				final HwCategory component = SoftwareConfigurationUpdate.getComponentByConfiguration(project, config);
				if (component != null) {
					SoftwareConfigurationUpdate.removeConfiguration(component.getId(), config, project);
				}
			} else {
				final String componentName = compService.getComponent(config.getComponent()).getDisplay();
				// Removal by display name happens only when the project holds a component under
				// that name; otherwise the configuration is skipped.
				if (SoftwareConfigurationUpdate.hasComponent(project, componentName)) {
					SoftwareConfigurationUpdate.removeConfiguration(componentName, config, project);
				}
			}
		}
	}
}
