/*
 * Exposes a project's device, clock, assigned-pin and added-component data as an OSGi declarative
 * service registered under IConfigurationService. Each method asks the shared ModelManager for the
 * project's ModelInfo, which rereads the saved model on that call, and returns the matching map. A
 * null project yields null.
 */
package com.velrator.smc.configuration.internal.qe;

import com.velrator.smc.configuration.api.IConfigurationService;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;

@Component(service = IConfigurationService.class)
public class ConfigurationService implements IConfigurationService {

	@Override
	public Map<String, String> getDeviceInfo(IProject project) {
		if (project != null) {
			ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
			if (modelInfo != null) {
				// The returned map is the live instance held by ModelInfo, so it is cleared and
				// refilled the next time any caller fetches this project's model.
				return modelInfo.getDeviceInfoMap();
			}
		}
		return null;
	}

	@Override
	public Map<String, Double> getClockInfo(IProject project) {
		if (project != null) {
			ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
			if (modelInfo != null) {
				return modelInfo.getClockInfoMap();
			}
		}
		return null;
	}

	@Override
	public Map<String, String> getAssignedPinInfo(IProject project) {
		if (project != null) {
			ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
			if (modelInfo != null) {
				return modelInfo.getPinInfoMap();
			}
		}
		return null;
	}

	@Override
	public Map<String, String> getAddedComponentInfo(IProject project) {
		if (project != null) {
			ModelInfo modelInfo = ModelManager.getInstance().getModelInfo(project);
			if (modelInfo != null) {
				return modelInfo.getComponentInfoMap();
			}
		}
		return null;
	}
}
