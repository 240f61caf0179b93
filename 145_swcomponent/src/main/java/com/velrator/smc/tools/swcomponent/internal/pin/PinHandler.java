/*
 * Passes a configuration's pin bindings to the project's pin service entry for four operations:
 * add, load, remove and unload. Public methods filter out a null configuration or one with no
 * IConfigurationPinSource adapter, then delegate to a private overload. The overload runs an
 * anonymous ServiceWriter that fetches the project's IPinServiceEntry and calls the matching
 * binding method once.
 */
package com.velrator.smc.tools.swcomponent.internal.pin;

import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class PinHandler {

	/**
	 * Returns silently when the configuration is null or cannot adapt to a pin source, so no pin
	 * bindings are touched.
	 */
	public static void addPin(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPinSource pinSource = configuration
				.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		addPin(configuration.getProject(), pinSource);
	}

	/**
	 * Final parameters let the anonymous writer capture them. The bindings are read from pinSource
	 * when operation runs, not when the writer is created.
	 */
	private static void addPin(final ISMCProject project,
			final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> addPinBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				// The entry is looked up per call from the project rather than held by this class.
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(project);
				pinServiceEntry.addBindings(pinSource.getBindings());
			}

		};
		addPinBindings.run();
	}

	/**
	 * Same guards as addPin; the source's bindings go to loadBindings.
	 */
	public static void loadPin(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPinSource pinSource = configuration
				.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		loadPin(configuration.getProject(), pinSource);
	}

	private static void loadPin(final ISMCProject project,
			final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> loadPinBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(project);
				pinServiceEntry.loadBindings(pinSource.getBindings());
			}

		};
		loadPinBindings.run();
	}

	/**
	 * Reverse of addPin, passing the same source's bindings to removeBindings.
	 */
	public static void removePin(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPinSource pinSource = configuration
				.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		removePin(configuration.getProject(), pinSource);
	}

	private static void removePin(final ISMCProject project,
			final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> removePinBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(project);
				pinServiceEntry.removeBindings(pinSource.getBindings());
			}

		};
		removePinBindings.run();
	}

	/**
	 * Reverse of loadPin, passing the source's bindings to unloadBindings.
	 */
	public static void unloadPin(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPinSource pinSource = configuration
				.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		unloadPin(configuration.getProject(), pinSource);
	}

	private static void unloadPin(final ISMCProject project,
			final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> unloadPinBindings = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service
						.getServiceEntry(project);
				pinServiceEntry.unloadBindings(pinSource.getBindings());
			}

		};
		unloadPinBindings.run();
	}
}
