/*
 * Static helpers for the key return code generator: they find this plugin's OSGi bundle, write
 * exceptions to that bundle's Eclipse log, and read a project's pin count from the platform
 * service. The F22 and F23F24 classes use getBundle to load their C templates and pinCount
 * thresholds to hide pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Key return utility.
 */
public class KRUtility {

	/**
	 * The private constructor blocks instantiation, so the methods are used only through the
	 * class.
	 */
	private KRUtility() {
	}

	/**
	 * get bundle
	 * @return  bundle
	 */
	public static Bundle getBundle(){
		// Platform.getBundle returns null when no bundle with this symbolic name is installed.
		return Platform.getBundle("com.velrator.smc.tools.swcomponent.codegenerator.rl78.key");
	}

	/**
	 * log exception
	 * @param ex exception
	 */
	public static void logException(Exception ex) {
		// Each exception is logged with ERROR severity under the same plugin id, with its own
		// message.
		Platform.getLog(KRUtility.getBundle()).log(new Status(IStatus.ERROR,
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.key", ex.getMessage(), ex));
	}
	
	/**
	 * Get the pin count.
	 * 
	 * @param project
	 * 				The project.
	 * @return The pin count.
	 */
	public static int getPinCount(final ISMCProject project) {
		// get platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				// The platform is found through the project's service entry in IPlatformService.
				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// The pin count comes from the platform returned by run.
		return platform.getPinCount();
	}

}
