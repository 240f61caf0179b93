/*
 * Adds or removes a configuration's peripheral bindings in the peripheral service entry of the
 * configuration's project. Each public method returns at once for a null configuration. Otherwise
 * it wraps its work in an anonymous ServiceWriter for IPeripheralService and starts it with run().
 * The operation looks up the project's entry and hands the bindings from the configuration's
 * IConfigurationPeripheralSource adapter to the matching private helper.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;

public class PeripheralHandler {

	/**
	 * The parameter is final so that the anonymous writer can capture it.
	 */
	public static void addPeripheral(final Configuration configuration) {
		if (configuration == null) {
			return;
		}

		ServiceWriter<IPeripheralService> refreshBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(configuration.getProject());
				addBinding(peripheralServiceEntry,
						configuration
								.getAdapter(IConfigurationPeripheralSource.class));
			}
		};
		refreshBindings.run();
	}

	public static void removePeripheral(final Configuration configuration) {
		if (configuration == null) {
			return;
		}

		ServiceWriter<IPeripheralService> refreshBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(configuration.getProject());
				removeBinding(peripheralServiceEntry,
						configuration
								.getAdapter(IConfigurationPeripheralSource.class));
			}
		};
		refreshBindings.run();
	}

	private static void removeBinding(
			IPeripheralServiceEntry peripheralServiceEntry,
			IConfigurationPeripheralSource peripheralSource) {
		// A configuration that does not adapt to IConfigurationPeripheralSource has no bindings to
		// remove, so the entry is left untouched.
		if (peripheralSource == null) {
			return;
		}

		peripheralServiceEntry.removeBindings(peripheralSource.getBindings());
	}

	private static void addBinding(
			IPeripheralServiceEntry peripheralServiceEntry,
			IConfigurationPeripheralSource peripheralSource) {
		// Same guard as in removeBinding: without a peripheral source, nothing is added.
		if (peripheralSource == null) {
			return;
		}

		peripheralServiceEntry.addBindings(peripheralSource.getBindings());
	}

}
