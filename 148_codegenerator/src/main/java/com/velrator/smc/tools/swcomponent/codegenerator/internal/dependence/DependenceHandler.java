/*
 * Registers and unregisters a configuration's capabilities and requirements in the project's entry
 * of the dependence service. The public methods drop a null configuration, or one that cannot be
 * adapted to IConfigurationDependenceSource. Otherwise they hand the project and source to a
 * private overload, which wraps the edit in a ServiceWriter and runs it at once. Add and remove
 * pass the same two collections, so a removal undoes an earlier add only if the source still
 * reports the same capabilities and requirements.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.dependence;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;

/**
 * The handler for dependence.
 *
 */
public class DependenceHandler
{

	/**
	 * Remove configuration's capability and requirement from service.
	 * 
	 * @param configuration The configuration.
	 */
	public static void removeDependence(IConfiguration configuration)
	{
		if(configuration == null){
			return;
		}
		
		// A configuration without a dependence source has nothing to register, so returning here
		// leaves the service untouched.
		IConfigurationDependenceSource configurationSource = configuration.getAdapter(IConfigurationDependenceSource.class);
		if (configurationSource == null) {
			return;
		}
		removeDependence(configuration.getProject(), configurationSource);
	}

	/**
	 * Add configuration's capability and requirement into service.
	 * 
	 * @param configuration The configuration.
	 */	
	public static void addDependence(IConfiguration configuration)
	{
		if(configuration == null){
			return;
		}

		IConfigurationDependenceSource configurationSource = configuration.getAdapter(IConfigurationDependenceSource.class);
		if (configurationSource == null) {
			return;
		}
		addDependence(configuration.getProject(), configurationSource);

	}
	
	private static void addDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource) {
		// Project and source are final so the anonymous writer's operation can capture them; the
		// service instance itself is handed to operation by the writer, which is run straight
		// after construction.
		ServiceWriter<IDependenceService> addDependenceBinding = new ServiceWriter<IDependenceService>(IDependenceService.class) {
			@Override
			protected void operation(IDependenceService service) {
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				dependenceServiceEntry.addCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.addRequirementes(configurationSource.getRequirements());
			}
		};
		addDependenceBinding.run();
	}
	
	private static void removeDependence(final ISMCProject project, final IConfigurationDependenceSource configurationSource) {
		ServiceWriter<IDependenceService> removeDependenceBinding = new ServiceWriter<IDependenceService>(IDependenceService.class) {

			@Override
			protected void operation(IDependenceService service) {
				IDependenceServiceEntry dependenceServiceEntry = service.getServiceEntry(project);
				dependenceServiceEntry.removeCapabilities(configurationSource.getCapabilities());
				dependenceServiceEntry.removeRequirementes(configurationSource.getRequirements());
			}
		};
		removeDependenceBinding.run();
	}

}
