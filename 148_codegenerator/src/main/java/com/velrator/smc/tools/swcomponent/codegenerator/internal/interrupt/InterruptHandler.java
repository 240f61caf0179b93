/*
 * Adds or removes a configuration's interrupt bindings in the project's entry of the interrupt
 * service. Each public method returns at once on a null configuration. Otherwise it runs a
 * ServiceWriter whose operation fetches the entry and passes it, together with the configuration's
 * IConfigurationInterruptSource adapter, to a private helper. That helper applies or drops the
 * source's bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.interrupt;

import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

/**
 * The handler for interrupt.
 *
 */
public class InterruptHandler
{
	/**
	 * Remove the configuration's interrupt bindings from service.
	 * 
	 * @param configuration The configuration.
	 */
	public static void removeInterrupt(final Configuration configuration)
	{
		if(configuration == null){
			return;
		}
		
		// Unlike the dependence handler, the adapter is looked up inside operation, so the writer
		// runs and the service entry is fetched even when the configuration has no interrupt
		// source.
		ServiceWriter<IInterruptService> refreshInterruptBinding = new ServiceWriter<IInterruptService>(IInterruptService.class){

			@Override
			protected void operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(configuration.getProject());
				removeBinding(interruptServiceEntry, configuration.getAdapter(IConfigurationInterruptSource.class));
			}
			
		};
		refreshInterruptBinding.run();
	}

	/**
	 * Add the configuration's interrupt bindings into service.
	 * 
	 * @param configuration The configuration.
	 */	
	public static void addInterrupt(final Configuration configuration)
	{
		if(configuration == null){
			return;
		}

		ServiceWriter<IInterruptService> refreshInterruptBinding = new ServiceWriter<IInterruptService>(IInterruptService.class){

			@Override
			protected void operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(configuration.getProject());
				addBinding(interruptServiceEntry, configuration.getAdapter(IConfigurationInterruptSource.class));
			}
		};
		refreshInterruptBinding.run();
	}

	private static void removeBinding(IInterruptServiceEntry interruptServiceEntry, IConfigurationInterruptSource interruptSource) {
		// A configuration without an interrupt source has no bindings, so the entry is left
		// unchanged; addBinding follows the same rule.
		if (interruptSource == null) {
			return;
		}
		interruptServiceEntry.removeBindings(interruptSource.getBindings());
	}

	private static void addBinding(IInterruptServiceEntry interruptServiceEntry, IConfigurationInterruptSource interruptSource) {
		if (interruptSource == null){
			return;
		}
		interruptServiceEntry.addBindings(interruptSource.getBindings());
	}
	
}
