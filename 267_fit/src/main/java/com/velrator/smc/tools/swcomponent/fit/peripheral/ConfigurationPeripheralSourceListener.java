/*
 * Holds one shared listener instance that mirrors binding changes into the project's peripheral
 * service. It takes the project from the event source's configuration and then dispatches on the
 * event type. For Added it adds each binding to the project's service entry, and for Removed it
 * removes each binding. The service and the entry are looked up again through the Activator on
 * every event, not cached.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.Collection;

public class ConfigurationPeripheralSourceListener {
	/**
	 * A single static instance, so a HashSet of source listeners holds at most one entry for it.
	 */
	public static IConfigurationPeripheralSourceListener configurationPeripheralSourceListener = new IConfigurationPeripheralSourceListener() {
		
		@Override
		public void peripheralBindingChanged(ConfigurationPeripheralSourceEvent event) {
			ISMCProject project = event.getSource().getConfiguration().getProject();
			
			switch( event.getType()) {
			case Added:
				addBinding(project, event.getBindings());
				break;
			case Removed:
				removeBinding(project, event.getBindings());
				break;
			default:
				break;
			}
		}
		
		private void addBinding(ISMCProject project, Collection<IPeripheralBinding> bindings) {
			IPeripheralService peripheralService = Activator.getInstance().getService(IPeripheralService.class);
			IPeripheralServiceEntry peripheralServiceEntry = peripheralService.getServiceEntry(project);
			
			// Bindings are passed on one at a time, in the collection's iteration order.
			for( IPeripheralBinding item : bindings ) {
				peripheralServiceEntry.addBinding(item);
			}
		}
		
		private void removeBinding(ISMCProject project, Collection<IPeripheralBinding> bindings) {
			IPeripheralService peripheralService = Activator.getInstance().getService(IPeripheralService.class);
			IPeripheralServiceEntry peripheralServiceEntry = peripheralService.getServiceEntry(project);

			for( IPeripheralBinding item : bindings ) {
				peripheralServiceEntry.removeBindng(item);
			}
		}
		
	};
}
