/*
 * Static helpers for this plugin: finding its OSGi bundle, logging an exception as an ERROR status
 * in that bundle's Eclipse log, and reading platform data for a project. Both platform readers use
 * a ServiceReader over IPlatformService. Each one gets the project's service entry and reads
 * either the IPlatform or its pin count from it, then returns what run() yields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class SquareUtility {

    private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square";

    /**
     * The private constructor keeps the class static-only.
     */
    private SquareUtility() {
    }

    /**
     * Bundle lookup is by PLUGIN_ID, so the resource paths other classes pass to getEntry resolve
     * inside this plugin.
     */
    public static Bundle getBundle() {
        return Platform.getBundle(PLUGIN_ID);
    }

    public static void logException(Exception e) {
        Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
    }
    
    public static IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform =
				new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
					@Override
					protected IPlatform operation(IPlatformService service) {
						IPlatformServiceEntry entry = service.getServiceEntry(project);
						return entry.getPlatform();
					}
				};
		return getPlatform.run();
	}
    
    public static Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts =
				new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {
					@Override
					protected Integer operation(IPlatformService service) {
						IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
						// The pin count comes from the same platform object that getPlatform
						// returns.
						return platformServiceEntry.getPlatform().getPinCount();
					}
				};
		return getPinCounts.run();
	}
}
