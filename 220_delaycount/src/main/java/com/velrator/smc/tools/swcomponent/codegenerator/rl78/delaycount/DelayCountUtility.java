/*
 * Static helpers shared by the delay-count generators: PLUGIN_ID resolves the OSGi bundle that
 * supplies logging and template entries, and two lookups fetch project-scoped service entries.
 * Each lookup wraps its query in an anonymous ServiceReader subclass whose operation receives the
 * service instance, and run() hands back what operation returned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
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

public class DelayCountUtility {

	/**
	 * Must match the bundle's symbolic name, because both getBundle and the Status plugin id use
	 * it.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount";

	/**
	 * Private so the class is used only through its static members.
	 */
	private DelayCountUtility() {

	}

	public static Bundle getBundle()
	{
		return Platform.getBundle(PLUGIN_ID);
	}

	public static void logException(Exception e)
	{
		Platform.getLog(getBundle()).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(),e));
	}

	/**
	 * The allocatable leads to the project through its allocator's context, and that project keys
	 * the platform entry.
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {

		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

	/**
	 * Callers test getFun(...) on the returned entry for null to learn whether a pin function is
	 * available for the project.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project)
	{
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class)
		{
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service)
			{
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}
}
