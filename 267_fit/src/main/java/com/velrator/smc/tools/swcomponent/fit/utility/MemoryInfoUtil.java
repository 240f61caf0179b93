/*
 * When a FIT configuration carries heap memory info, re-evaluates the memory-related constraints
 * of the project's r_bsp configuration and then re-checks that configuration for issues. The
 * caller passes any configuration, which is cast to FitConfiguration.
 */
package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;

import java.util.List;

public class MemoryInfoUtil {
	
	static public void handleHeapBspConstraint(IConfiguration configuration) {
		FitConfiguration fitConfiguration = (FitConfiguration)configuration;
		if( hasMemoryInfo(fitConfiguration)){
			evaluateBspConstraint(fitConfiguration.getProject());
		}
	}

	private static Boolean hasMemoryInfo(FitConfiguration fitConfiguration) {
		// Only the first package of the reference info is consulted; a non-null heap there counts
		// as memory info.
		if(fitConfiguration.getFitComponent().getRefInfo().packages.get(0).heap != null){
			return true;
		}else{
		return false;
		}
	}

	/**
	 * Re-evaluate the constraints of the r_bsp properties for the "Memory." prefix and re-run the issue check.
	 * @param project
	 */
	private static void evaluateBspConstraint(ISMCProject project) {
		// The r_bsp configuration is looked up in the same project; without one, nothing is
		// evaluated or checked.
		FitConfiguration config = (FitConfiguration) SmcServiceUtil.getComponentServiceEntry(project).getConfiguration("r_bsp");
		if(config != null){
			List<Property> list = config.getModuleInfo().getConfigInfo().getPropertyList();
			for (Property property : list) {
				property.evaluateContraintsByPrefix(true, "Memory.");
			}
			// Runs after every property is re-evaluated, so the check sees the updated constraint
			// results.
			config.getAdapter(IConfigurationIssueChecker.class).check();
		}
	}
}
