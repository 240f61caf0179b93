/*
 * Applies a configuration's register bindings to its project's register service entry in four
 * ways: add, load, remove and unload. Each public method returns without effect when the
 * configuration is null or does not adapt to IConfigurationRegisterSource, then passes the project
 * and source to a private overload. That overload builds an anonymous ServiceWriter over
 * IRegisterService, whose operation fetches the project's entry and hands it the source's
 * bindings, and then calls run. The four paths share no state, and each call does its own adapter
 * lookup and service access.
 */
package com.velrator.smc.tools.swcomponent.internal.register;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.register.IRegisterService;
import com.velrator.smc.service.register.IRegisterServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.register.IConfigurationRegisterSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class RegisterHandler {
	/**
	 * Both null cases are checked before the service is touched, so callers may pass any
	 * configuration. One without a register source adapter leaves the project entry unchanged.
	 */
	public static void addRegister(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationRegisterSource registerSource = configuration
				.getAdapter(IConfigurationRegisterSource.class);
		if (registerSource == null) {
			return;
		}
		RegisterHandler.addRegister(configuration.getProject(), registerSource);
	}

	/**
	 * The anonymous writer captures project and registerSource. getBindings is read inside
	 * operation, so the bindings used are the ones current when operation executes, not when the
	 * writer is built.
	 */
	private static void addRegister(final ISMCProject project, final IConfigurationRegisterSource registerSource) {
		ServiceWriter<IRegisterService> addRegisterBindings = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service.getServiceEntry(project);
				regServiceEntry.addBindings(registerSource.getBindings());
			}
		};
		addRegisterBindings.run();
	}

	public static void loadRegister(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationRegisterSource registerSource = configuration
				.getAdapter(IConfigurationRegisterSource.class);
		if (registerSource == null) {
			return;
		}
		RegisterHandler.loadRegister(configuration.getProject(), registerSource);
	}

	/**
	 * Same shape as addRegister, except that the entry's loadBindings receives the bindings.
	 */
	private static void loadRegister(final ISMCProject project, final IConfigurationRegisterSource registerSource) {
		ServiceWriter<IRegisterService> loadBindings = new ServiceWriter<IRegisterService>(IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service.getServiceEntry(project);
				regServiceEntry.loadBindings(registerSource.getBindings());
			}
		};
		loadBindings.run();
	}

	public static void removeRegister(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationRegisterSource regSource = configuration
				.getAdapter(IConfigurationRegisterSource.class);
		if (regSource == null) {
			return;
		}
		RegisterHandler.removeRegister(configuration.getProject(), regSource);
	}

	/**
	 * Mirror of addRegister that passes the same bindings list to removeBindings.
	 */
	private static void removeRegister(final ISMCProject project,
			final IConfigurationRegisterSource registerSource) {
		ServiceWriter<IRegisterService> removeRegisterBindings = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service.getServiceEntry(project);
				regServiceEntry.removeBindings(registerSource.getBindings());
			}
		};
		removeRegisterBindings.run();
	}

	public static void unloadRegister(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		IConfigurationRegisterSource regSource = configuration
				.getAdapter(IConfigurationRegisterSource.class);
		if (regSource == null) {
			return;
		}
		RegisterHandler.unloadRegister(configuration.getProject(), regSource);
	}

	/**
	 * Mirror of loadRegister that passes the bindings to unloadBindings.
	 */
	private static void unloadRegister(final ISMCProject project, final IConfigurationRegisterSource registerSource) {
		ServiceWriter<IRegisterService> unloadBindings = new ServiceWriter<IRegisterService>(IRegisterService.class) {
			@Override
			protected void operation(IRegisterService service) {
				IRegisterServiceEntry regServiceEntry = service.getServiceEntry(project);
				regServiceEntry.unloadBindings(registerSource.getBindings());
			}
		};
		unloadBindings.run();
	}
}
