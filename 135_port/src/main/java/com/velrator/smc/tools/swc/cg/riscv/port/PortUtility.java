package com.velrator.smc.tools.swc.cg.riscv.port;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Utility methods for the port code generator plug-in
 */
public class PortUtility {
	// The plug-in ID
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port"; //$NON-NLS-1$

	/**
	 * This is a Utility class and has no public constructor
	 */
	private PortUtility() {
		// no operation
	}

	/**
	 * This method returns the bundle object of this plug-in
	 * 
	 * @return the bundle of this plug-in
	 */
	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	/**
	 * Logs at ERROR severity under this plug-in's ID, and attaches the exception so the log keeps
	 * its stack trace.
	 */
	public static void logException(String message, Exception e) {
		Platform.getLog(getBundle())
				.log(new Status(IStatus.ERROR, PLUGINID, message, e));
	}

	/**
	 * Resolves the platform of the project that owns the allocatable, through the platform
	 * service. The allocatable is read only when run() invokes operation(), not when the reader is
	 * built.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		IPlatform result = null;
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		result = platFormReader.run();
		return result;
	}
}
