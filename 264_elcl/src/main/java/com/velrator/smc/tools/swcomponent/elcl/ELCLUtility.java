/*
 * Reads the name of the active toolchain of a project from the toolchain service. The lookup runs
 * inside a ServiceReader whose operation result is returned by run.
 */
package com.velrator.smc.tools.swcomponent.elcl;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

/**
 * Class name: <B>ELCLUtility</B><BR>
 * Description: Define utility functions for ELCL component. <BR>
 */

public class ELCLUtility {
	
	public static String getToolChain(ISMCProject project) {
		ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {
			@Override
			protected String operation(IToolchainService service) {
				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
				// Each step of this chain must be non-null: the service entry, its active setting
				// and its toolchain. A null at any step throws a NullPointerException inside
				// operation.
				return toolchianServiceEntry.getActive().getToolchain().getName();
			}
		};
		return getToolchainName.run();
	}
}
