/*
 * Forwards a configuration's interrupt bindings to the project's interrupt service entry through
 * four operations: add, load, remove and unload. Each public method ignores a null configuration
 * and asks it to adapt to an interrupt source. When that succeeds, it passes the project and the
 * source to a private overload. The overload wraps one IInterruptServiceEntry call in an anonymous
 * ServiceWriter and runs it at once, so the class keeps no state between calls.
 */
package com.velrator.smc.tools.swcomponent.internal.interrupt;

import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class InterruptHandler {

	/**
	 * A null configuration, or one that cannot adapt to IConfigurationInterruptSource, is a silent
	 * no-op, and nothing tells the caller that no bindings were passed on.
	 */
	public static void addInterrupt(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null) {
			return;
		}
		addInterrupt(configuration.getProject(), interruptSource);
	}

	/**
	 * The parameters are final so the anonymous ServiceWriter can capture them. The bindings are
	 * read from the source inside operation, when run() executes, not when the writer is built.
	 */
	private static void addInterrupt(final ISMCProject project,
			final IConfigurationInterruptSource interruptSource) {
		ServiceWriter<IInterruptService> addInterruptBindings = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				// The entry is looked up from the project on every call, so the service decides
				// which entry a project maps to.
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(project);
				interruptServiceEntry.addBindings(interruptSource
						.getBindings());
			}

		};
		addInterruptBindings.run();
	}

	/**
	 * Uses the same guards as addInterrupt; only the entry method differs, here loadBindings.
	 */
	public static void loadInterrupt(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null) {
			return;
		}
		loadInterrupt(configuration.getProject(), interruptSource);
	}

	private static void loadInterrupt(final ISMCProject project,
			final IConfigurationInterruptSource interruptSource) {
		ServiceWriter<IInterruptService> loadInterruptBindings = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(project);
				interruptServiceEntry.loadBindings(interruptSource
						.getBindings());
			}

		};
		loadInterruptBindings.run();
	}

	/**
	 * Counterpart of addInterrupt: the source's binding set goes to removeBindings instead of
	 * addBindings.
	 */
	public static void removeInterrupt(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null) {
			return;
		}
		removeInterrupt(configuration.getProject(), interruptSource);
	}

	private static void removeInterrupt(final ISMCProject project,
			final IConfigurationInterruptSource interruptSource) {
		ServiceWriter<IInterruptService> removeInterruptBindings = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(project);
				interruptServiceEntry.removeBindings(interruptSource
						.getBindings());
			}

		};
		removeInterruptBindings.run();
	}

	/**
	 * Counterpart of loadInterrupt: after the same null checks, the source's bindings go to
	 * unloadBindings.
	 */
	public static void unloadInterrupt(IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null) {
			return;
		}
		unloadInterrupt(configuration.getProject(), interruptSource);
	}

	private static void unloadInterrupt(final ISMCProject project,
			final IConfigurationInterruptSource interruptSource) {
		ServiceWriter<IInterruptService> unloadInterruptBindings = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(project);
				interruptServiceEntry.unloadBindings(interruptSource
						.getBindings());
			}

		};
		unloadInterruptBindings.run();
	}
}
