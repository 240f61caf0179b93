package com.velrator.smc.tools.swcomponent.fit.e2studio;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Utility Class
 */
public class BundleUtils {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.fit.e2studio"; //$NON-NLS-1$

	private static Bundle fBundle;

	private BundleUtils () {
	}

	/**
	 * Returns Bundle
	 *
	 * @return Bundle
	 */
	public static synchronized Bundle getBundle () {
		// Caches the bundle on first successful lookup. If Platform.getBundle returns null,
		// nothing is cached and the lookup is retried on the next call.
		if (fBundle == null) {
			fBundle = Platform.getBundle(PLUGIN_ID);
		}
		return fBundle;
	}

	/**
	 * Returns Log of this Bundle
	 *
	 * @return Log Object
	 */
	private static ILog getLog () {

		final Bundle bdl = getBundle();
		// With no bundle there is no log, so this returns null and callers must check for it.
		if (bdl != null) {
			return Platform.getLog(bdl);
		}
		return null;
	}

	/**
	 * Logs an Exception
	 *
	 * @param e Exception Object
	 */
	public static void logException (final Exception e) {
		final ILog log = getLog();
		// When the bundle cannot be found, the exception is dropped without being logged.
		if (log != null) {
			// Logs at error severity with the exception attached, so the stack trace is kept
			// alongside the message.
			log.log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
		}
	}

	/**
	 * Returns IProject from the given ISMCProject
	 *
	 * @param smcProject Velrator Project
	 * @return Eclipse Project
	 */
	public static IProject getProject (final ISMCProject smcProject) {
		// Gets the main project information
		final ServiceReader<IProjectService, IProject> projectService = new ServiceReader<IProjectService, IProject>(IProjectService.class) {
			@Override
			protected IProject operation (IProjectService service) {
				// The attachment is cast to IProject, so an attachment of any other type throws
				// ClassCastException here.
				return (IProject)service.getAttachment(smcProject);
			}
		};
		return projectService.run();
	} // getProject

	/**
	 * Returns the Device Name for the project
	 *
	 * @param project Velrator Project
	 * @return Device Name
	 */
	public static String getDeviceName (final ISMCProject project) {
		final ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation (final IPlatformService service) {
				final IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				// Returns the platform's id, which SampleProject then trims to a device prefix.
				return platformEntry.getPlatform().getId();
			}
		};
		return platformService.run();
	}

	public static String getGroupName(final ISMCProject project) {
		// Gets the device group of the project's platform
		final ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getGroup();
			}
		};
		return platformService.run();

	}

	public static String getFamilyName(final ISMCProject project) {
		// Gets the device family of the project's platform
		final ServiceReader<IPlatformService, String> platformService = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
			@Override
			protected String operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getPlatform().getFamily();
			}
		};
		return platformService.run();

	}

}
