/*
 * Gives a component a single pin source capability in the project. The constructor reuses a
 * capability already registered under the same namespace and component id; otherwise it creates
 * and registers a new one. The update methods then write the pin map and pin source into that
 * capability, where readers of the service entry can fetch them. The namespace here must equal the
 * one in FITPinSourceCapability, or existing capabilities are never found and duplicates get
 * registered.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.pin.IPinSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Map;

/**
 * Provides the actual pin map and pin source of a component through a FIT pin source capability.
 *
 */
public class FITPinSourceDependance
{
	private static final String FIT_PIN_SOURCE_INFO_NAMESPACE = "com.velrator.smc.tools.swcomponent.fit.dependency.fitpinsource";

	private ISMCProject smcProject;

	private FITPinSourceCapability capability;

	public FITPinSourceDependance(ISMCProject smcProject, String componentID)
	{
		this.smcProject = smcProject;
		boolean isCapabilityExist = false;
		
		// Lookup goes through SmcServiceUtil, while creation below obtains the entry through a
		// ServiceReader on IDependenceService.
		Collection<ICapability> capabilityList = SmcServiceUtil.getDependenceServiceEntry(smcProject).getCapabilities(FIT_PIN_SOURCE_INFO_NAMESPACE);
		for (ICapability oldCapability : capabilityList) {
			if (componentID.equals(oldCapability.getId())) {
				isCapabilityExist = true;
				// The cast assumes every capability in this namespace is a FITPinSourceCapability.
				capability = (FITPinSourceCapability) oldCapability;
				break;
			}
		}

		if (!isCapabilityExist) {
			createDependencies(componentID);
		}
	}

	public void updateActualPinMap(Map<String, String> actualPinMap)
	{
		this.capability.updateActualPinMap(actualPinMap);
	}
	
	public void updatePinSource(IPinSource pinsource)
	{
		this.capability.updatePinSource(pinsource);
	}

	/**
	 * Creates the pin source capability for the component and registers it
	 * at the project's dependence service entry.
	 * 
	 * @param componentID
	 */
	private void createDependencies(String componentID)
	{
		ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {

			@Override
			protected IDependenceServiceEntry operation(IDependenceService service)
			{
				return service.getServiceEntry(smcProject);
			}

		};

		final IDependenceServiceEntry serviceEntry = projectService.run();

		this.capability = new FITPinSourceCapability(componentID);
		// The capability is initialized against the entry before being added to it.
		this.capability.initialize(serviceEntry);
		serviceEntry.addCapability(this.capability);
	}
}
