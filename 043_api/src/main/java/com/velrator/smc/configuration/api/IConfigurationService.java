/*
 * Declares a per-project query service that returns string-keyed maps of device, clock, pin and
 * component data, with clock values as Double.
 */
package com.velrator.smc.configuration.api;

import java.util.Map;

import org.eclipse.core.resources.IProject;

public interface IConfigurationService 
{	
	Map<String, String> getDeviceInfo(IProject project_p);
	
	Map<String, Double> getClockInfo(IProject project_p);
	
	Map<String, String> getAssignedPinInfo(IProject project_p);
	
	Map<String, String> getAddedComponentInfo(IProject project_p);
}
