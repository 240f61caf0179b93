/*
 * Static helpers for this plugin: they find the plugin's OSGi bundle by its id, write exceptions
 * to that bundle's log, and look up platform data for a project. Each lookup builds an anonymous
 * ServiceReader for one service interface, puts the query in operation(), and returns whatever
 * run() yields. getPlatform reaches the project through the allocatable's allocator context, while
 * the other two take the project directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class ExtEvtCountUtility {

	private static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount";

	/**
	 * Private constructor: the class offers only static methods and is not meant to be
	 * instantiated.
	 */
	private ExtEvtCountUtility() {
	}

	public static Bundle getBundle() {
		// Platform.getBundle returns null when no bundle with this symbolic name is resolved, so a
		// later getEntry or getLog call would then fail.
		return Platform.getBundle(PLUGIN_ID);
	}

	public static void logException(Exception e) {
		// Logged at ERROR severity with the exception's own message, and the exception attached so
		// its stack trace is kept.
		Platform.getLog(getBundle()).log(
				new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	public static IPlatform getPlatform(final Allocatable allocatable) {
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator()
						.getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service
						.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}

	public static Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts = new ServiceReader<IPlatformService, Integer>(
				IPlatformService.class) {
			@Override
			protected Integer operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
				// Same IPlatform.getPinCount value that F22ExtEvtCount.isPinCount compares, here
				// reached from a project instead of an allocatable.
				return platformServiceEntry.getPlatform().getPinCount();
			}
		};
		return getPinCounts.run();
	}

	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}
}
