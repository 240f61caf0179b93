package com.velrator.smc.tools.pins.codes.rz;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;
import java.util.Map;

/**
 * Tells, per software configuration of a project, the function ids of its effective pin bindings.
 */
public interface IConfigPinSource {

	/**
	 * @return configuration name to the function ids of its effective pin bindings
	 */
	Map<String, List<String>> getConfigPinSources(ISMCProject project);
}
