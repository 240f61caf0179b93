/*
 * Maintains a project's dependence bindings for a configuration through four public entry points:
 * unload, add, load and remove. Each one adapts the configuration to
 * IConfigurationDependenceSource. If the configuration is null or offers no such adapter, the call
 * does nothing. Otherwise the matching private overload builds a ServiceWriter over
 * IDependenceService. That writer's operation fetches the project's service entry and applies the
 * source's capabilities first, then its requirements. No state is kept between calls.
 */
package com.velrator.smc.tools.swcomponent.internal.dependence;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public class DependenceHandler
{
	/**
	 * Entry point for unloading; a null configuration or a configuration without a dependence
	 * source is silently ignored.
	 */
	public static void unloadDependence(IConfiguration configuration)
	{
		if (configuration == null)
		{
			return;
		}

		// Only configurations that adapt to a dependence source take part; for all others nothing
		// is sent to the service.
		IConfigurationDependenceSource dependenceSource = configuration.getAdapter(IConfigurationDependenceSource.class);

		if (dependenceSource == null)
		{
			return;
		}

		unloadDependence(configuration.getProject(), dependenceSource);
	}

	/**
	 * Project and source are final so that the anonymous ServiceWriter's operation can capture
	 * them.
	 */
	private static void unloadDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource)
	{
		ServiceWriter<IDependenceService> unloadDepnedenceBindings = new ServiceWriter<IDependenceService>(IDependenceService.class)
		{

			@Override
			protected void operation(IDependenceService service)
			{
				// The entry is looked up per project, so bindings from different projects are kept
				// apart.
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				// Capabilities are handled before requirements; the other three operations follow
				// the same order.
				dependenceServiceEntry.unloadCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.unloadRequirementes(configurationSource.getRequirements());
			}
		};
		unloadDepnedenceBindings.run();
	}

	/**
	 * Entry point for adding bindings, guarded in the same way as unloadDependence.
	 */
	public static void addDependence(IConfiguration configuration)
	{
		if (configuration == null)
		{
			return;
		}

		IConfigurationDependenceSource configurationSource = configuration.getAdapter(IConfigurationDependenceSource.class);

		if (configurationSource == null)
		{
			return;
		}

		addDependence(configuration.getProject(), configurationSource);
	}

	/**
	 * Same shape as the unload overload, but it calls the add methods on the entry.
	 */
	private static void addDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource)
	{
		ServiceWriter<IDependenceService> addDepnedenceBindings = new ServiceWriter<IDependenceService>(IDependenceService.class)
		{

			@Override
			protected void operation(IDependenceService service)
			{
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				dependenceServiceEntry.addCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.addRequirementes(configurationSource.getRequirements());
			}
		};
		addDepnedenceBindings.run();
	}

	/**
	 * Entry point for loading bindings, guarded in the same way as unloadDependence.
	 */
	public static void loadDependence(IConfiguration configuration)
	{
		if (configuration == null)
		{
			return;
		}

		IConfigurationDependenceSource configurationSource = configuration.getAdapter(IConfigurationDependenceSource.class);

		if (configurationSource == null)
		{
			return;
		}

		loadDependence(configuration.getProject(), configurationSource);
	}

	/**
	 * Same shape as the unload overload, but it calls the load methods on the entry.
	 */
	private static void loadDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource)
	{
		ServiceWriter<IDependenceService> loadDepnedenceBindings = new ServiceWriter<IDependenceService>(IDependenceService.class)
		{

			@Override
			protected void operation(IDependenceService service)
			{
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				dependenceServiceEntry.loadCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.loadRequirementes(configurationSource.getRequirements());
			}
		};
		loadDepnedenceBindings.run();
	}

	/**
	 * Entry point for removing bindings, guarded in the same way as unloadDependence.
	 */
	public static void removeDependence(IConfiguration configuration)
	{
		if (configuration == null)
		{
			return;
		}

		IConfigurationDependenceSource dependenceSource = configuration.getAdapter(IConfigurationDependenceSource.class);

		if (dependenceSource == null)
		{
			return;
		}

		removeDependence(configuration.getProject(), dependenceSource);
	}

	/**
	 * Same shape as the unload overload, but it calls the remove methods on the entry.
	 */
	private static void removeDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource)
	{
		ServiceWriter<IDependenceService> removeDepnedenceBindings = new ServiceWriter<IDependenceService>(IDependenceService.class)
		{

			@Override
			protected void operation(IDependenceService service)
			{
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				dependenceServiceEntry.removeCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.removeRequirementes(configurationSource.getRequirements());
			}
		};
		removeDepnedenceBindings.run();
	}

}
