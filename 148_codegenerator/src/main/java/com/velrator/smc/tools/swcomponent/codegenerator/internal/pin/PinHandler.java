/*
 * Mirrors the peripheral handler for pins: addPin and removePin add or remove the bindings of a
 * configuration's IConfigurationPinSource adapter in the pin service entry of its project. Each
 * method ignores a null configuration. Otherwise it runs an anonymous ServiceWriter for
 * IPinService whose operation fetches the entry and calls the matching private helper.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.pin;

import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;

public class PinHandler {

	public static void removePin(final Configuration configuration) {
		if (configuration == null) {
			return;
		}

		ServiceWriter<IPinService> refreshBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				// The entry is looked up inside the operation, from the IPinService instance
				// passed to it.
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(configuration.getProject());
				removeBinding(pinServiceEntry,
						configuration.getAdapter(IConfigurationPinSource.class));
			}
		};

		refreshBindings.run();
	}

	public static void addPin(final Configuration configuration) {
		if (configuration == null) {
			return;
		}

		ServiceWriter<IPinService> refreshBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(configuration.getProject());
				addBinding(pinServiceEntry,
						configuration.getAdapter(IConfigurationPinSource.class));
			}
		};

		refreshBindings.run();
	}

	private static void removeBinding(IPinServiceEntry pinServiceEntry,
			IConfigurationPinSource pinSource) {
		// Without a pin source adapter there are no bindings, so the entry is not changed.
		if (pinSource == null) {
			return;
		}

		pinServiceEntry.removeBindings(pinSource.getBindings());
	}

	private static void addBinding(IPinServiceEntry pinServiceEntry,
			IConfigurationPinSource pinSource) {
		if (pinSource == null) {
			// Same null guard as in removeBinding.
			return;
		}

		pinServiceEntry.addBindings(pinSource.getBindings());
	}
}
