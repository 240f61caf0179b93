/*
 * Gives the pulse code generator shared helpers: it looks up its own OSGi bundle by plugin id,
 * reads the device pin count for a project through the platform service, and writes error entries
 * to that bundle's log.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class PulseUtility {
	private PulseUtility() {
	}

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse";

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGIN_ID);
	}
	
	/**
	 * The anonymous operation fetches the project's platform service entry and returns that
	 * platform's pin count, and run() supplies the service to it.
	 */
	public static Integer getPinCounts(final ISMCProject project){
		ServiceReader<IPlatformService, Integer>  getPinCounts = new ServiceReader<IPlatformService, Integer>(
		                IPlatformService.class) {
		            @Override
		            protected Integer operation(IPlatformService service) {
		                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);				
		                return platformServiceEntry.getPlatform().getPinCount();
		            }
		        };
		 return getPinCounts.run();
	}

	/**
	 * Logs at ERROR severity under PLUGIN_ID and attaches the exception, so its stack trace is
	 * kept with the entry.
	 */
	public static void logException(String message, Exception e) {
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
	}}
