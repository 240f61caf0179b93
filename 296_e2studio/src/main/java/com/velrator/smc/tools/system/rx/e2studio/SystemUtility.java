/*
 * Static helpers for this plug-in. They look up its OSGi bundle by a fixed plug-in id, log
 * exceptions as error statuses under that id, and resolve a project's workspace IProject and
 * platform through services reached via ServiceReader subclasses. The private constructor keeps
 * the class from being instantiated.
 */
package com.velrator.smc.tools.system.rx.e2studio;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

public class SystemUtility {
	/**
	 * The same id is used for the bundle lookup and as the plug-in id of every logged status.
	 */
	private static final String PLUGINID = "com.velrator.smc.tools.system.rx.e2studio";

	private SystemUtility() {
	}

	public static Bundle getBundle() {
		return Platform.getBundle(PLUGINID);
	}

	public static void logException(String string, Exception e) {
		Platform.getLog(SystemUtility.class).log(
				new Status(IStatus.ERROR, PLUGINID, string, e));
	}

	public static IProject getIProject(final ISMCProject project) {
		ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class) {
			@Override
			protected IProject operation(IProjectService service) {
				// The attachment is cast to IProject, so an attachment of any other type throws
				// ClassCastException here.
				return (IProject) service.getAttachment(project);
			}
		};
		return getProject.run();
	}

	public static IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getService = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				// Chains from the project's service entry to its platform, so this expects an
				// entry to exist for the project.
				return service.getServiceEntry(project).getPlatform();
			}
		};
		return getService.run();
	}

}
