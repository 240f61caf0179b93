/*
 * Keeps the hardware register table in step with a configuration: addRegister and removeRegister
 * each look up the register service entry for the configuration's project, then add or remove the
 * bindings supplied by the configuration's IConfigurationRegisterSource adapter. Each public
 * method wraps this work in a ServiceWriter over IRegisterService. The writer's operation override
 * does the lookup and delegates to the private helpers. A null configuration, or one that cannot
 * adapt to a register source, is ignored without error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.register;

import com.velrator.smc.service.register.IRegisterService;
import com.velrator.smc.service.register.IRegisterServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.register.IConfigurationRegisterSource;

/**
 * @ingroup SwcomponentCodegeneratorInternal
 */
public class RegisterHandler {
	/**
	 * Remove the configuration's bindings from the hardware register table
	 * @param configuration configuration whose bindings are removed
	 */
	public static void removeRegister(final Configuration configuration) {
		// A null configuration is a no-op rather than an error, so callers need not check first.
		if (configuration == null) {
			return;
		}
		ServiceWriter<IRegisterService> refreshBinding = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service
						.getServiceEntry(configuration.getProject());
				removeBinding(regServiceEntry, configuration
						.getAdapter(IConfigurationRegisterSource.class));
			}
		};
		// The bindings are only removed once the writer is run; building the anonymous writer
		// alone changes nothing.
		refreshBinding.run();
	}

	/**
	 * Add the configuration's bindings to the hardware register table
	 * @param configuration configuration whose bindings are added
	 */
	public static void addRegister(final Configuration configuration) {
		if (configuration == null) {
			return;
		}
		ServiceWriter<IRegisterService> refreshBinding = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service
						.getServiceEntry(configuration.getProject());
				addBinding(regServiceEntry, configuration
						.getAdapter(IConfigurationRegisterSource.class));
			}
		};
		// The bindings are only added once the writer is run.
		refreshBinding.run();
	}

	/**
	 * remove bindings data from RegisterServiceEntry
	 */
	private static void removeBinding(IRegisterServiceEntry regServiceEntry,
			IConfigurationRegisterSource regSource) {
		// A configuration without an IConfigurationRegisterSource adapter has no bindings to
		// remove, so the entry is left untouched.
		if (regSource == null) {
			return;
		}
		regServiceEntry.removeBindings(regSource.getBindings());
	}

	/**
	 * add bindings data to RegisterServiceEntry
	 */
	private static void addBinding(IRegisterServiceEntry regServiceEntry,
			IConfigurationRegisterSource regSource) {
		// Without a register source adapter there is nothing to add, so the entry is left as it
		// was.
		if (regSource == null) {
			return;
		}
		regServiceEntry.addBindings(regSource.getBindings());
	}

}
