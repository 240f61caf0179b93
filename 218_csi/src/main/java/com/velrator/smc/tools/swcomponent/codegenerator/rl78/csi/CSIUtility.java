/*
 * Holds static helpers for the CSI code generator: a lookup of the plugin's bundle by its
 * identifier, and the pin count of a project's platform, read through an IPlatformService service
 * reader.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * <p>Utility methods for the <b>CSI</b> code generator.</p>
 * 
 */
public class CSIUtility {
	private CSIUtility() {
	};

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}
	
	/**
	 * Returns what the reader's run yields. Its operation maps the project to its platform service
	 * entry and then to that platform's pin count.
	 */
	public static Integer getPinCounts(ISMCProject project){
		ServiceReader<IPlatformService, Integer> getPinCounts=
			new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry= service.getServiceEntry(project);
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

}
