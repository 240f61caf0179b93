/*
 * Pushes a configuration's peripheral bindings into the project's peripheral service entry, with
 * one public entry point each for add, load, remove and unload. A public method returns quietly
 * when the configuration is null or has no IConfigurationPeripheralSource adapter. Otherwise it
 * passes the project and the source to a private overload. That overload builds an anonymous
 * ServiceWriter whose operation looks up the project's IPeripheralServiceEntry and makes exactly
 * one binding call, then runs it straight away.
 */
package com.velrator.smc.tools.swcomponent.internal.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.peripheral.IPeripheralServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class PeripheralHandler {

	/**
	 * Returns without any effect when there is nothing to bind, so callers can invoke it for every
	 * configuration, whether or not it exposes peripherals.
	 */
	public static void addPeripheral(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null) {
			return;
		}
		addPeripheral(configuration.getProject(), peripheralSource);
	}

	/**
	 * The project and the source are final because the anonymous ServiceWriter captures them.
	 * getBindings is called only when operation runs, so it sees the source as it is at that
	 * moment.
	 */
	private static void addPeripheral(final ISMCProject project,
			final IConfigurationPeripheralSource peripheralSource) {
		ServiceWriter<IPeripheralService> addPeripheralBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				// The entry is fetched for this project each time, not cached, so an entry the
				// service replaces is picked up on the next call.
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(project);
				peripheralServiceEntry.addBindings(peripheralSource
						.getBindings());
			}

		};
		addPeripheralBindings.run();
	}

	/**
	 * Same null and adapter guards as addPeripheral; the bindings end up in loadBindings.
	 */
	public static void loadPeripheral(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null) {
			return;
		}
		loadPeripheral(configuration.getProject(), peripheralSource);
	}

	private static void loadPeripheral(final ISMCProject project,
			final IConfigurationPeripheralSource peripheralSource) {
		ServiceWriter<IPeripheralService> loadPeripheralBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(project);
				peripheralServiceEntry.loadBindings(peripheralSource
						.getBindings());
			}

		};
		loadPeripheralBindings.run();
	}

	/**
	 * Mirrors addPeripheral, but hands the source's bindings to removeBindings.
	 */
	public static void removePeripheral(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null) {
			return;
		}
		removePeripheral(configuration.getProject(), peripheralSource);
	}

	private static void removePeripheral(final ISMCProject project,
			final IConfigurationPeripheralSource peripheralSource) {
		ServiceWriter<IPeripheralService> removePeripheralBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(project);
				peripheralServiceEntry.removeBindings(peripheralSource
						.getBindings());
			}

		};
		removePeripheralBindings.run();
	}

	/**
	 * Mirrors loadPeripheral, but hands the source's bindings to unloadBindings after the same
	 * guards.
	 */
	public static void unloadPeripheral(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null) {
			return;
		}
		unloadPeripheral(configuration.getProject(), peripheralSource);
	}

	private static void unloadPeripheral(final ISMCProject project,
			final IConfigurationPeripheralSource peripheralSource) {
		ServiceWriter<IPeripheralService> unloadPeripheralBindings = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				IPeripheralServiceEntry peripheralServiceEntry = service
						.getServiceEntry(project);
				peripheralServiceEntry.unloadBindings(peripheralSource
						.getBindings());
			}

		};
		unloadPeripheralBindings.run();
	}
}
