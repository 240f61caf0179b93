package com.velrator.smc.tools.swc.cg.riscv.delaycount;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * @brief       Create SWC utility
 *
 */
public class DelayCountUtility {
	/*!
	   @brief       : the PLUGIN_ID
	 */
	public static final String	PLUGIN_ID	= "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount";

	/*!
	   @brief       : Constructor
	   @param[in]  :None
	   @return       :None
	 */
	private DelayCountUtility() {

	}

	/*!
	   @brief       : get Bundle from ID
	   @param[in] :
	   No.|            Parameters      |                     Description
	   ---|----------------------------|---------------------------------
	    1 |No argument                 |No argument
	   @return Bundle
	 */
	public static Bundle getBundle() {
		// Returns null when no bundle with PLUGIN_ID is installed, and logException passes that
		// result to Platform.getLog.
		return Platform.getBundle(PLUGIN_ID);
	}

	/*!
	   @brief       : log exception
	   @param[in] :
	   No.|            Parameters      |                     Description
	   ---|----------------------------|---------------------------------
	    1 |Exception e                 |the error
	   @return void
	 */
	public static void logException(Exception e) {
		// Entries go to the log of this plug-in's bundle, so PLUGIN_ID must match the bundle's
		// symbolic name.
		ILog log = Platform.getLog(getBundle());
		// Logged at ERROR severity, with the exception attached so its stack trace is kept along
		// with the message.
		log.log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
	}

	/*!
	   @brief       : get the platform
	   @param[in]  :
	   No.|            Parameters      |                      Description
	   ---|----------------------------|-----------------------------------
	    1 |allocatable                 |Allocatable
	   @return IPlatform
	 */
	public static IPlatform getPlatform(final Allocatable allocatable) {
		// The platform is looked up for the project of the allocatable's allocator context, so
		// allocatable must already be attached to an allocator.
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		// The result of operation() is returned as is, with no null check on the service entry or
		// the platform.
		return platFormReader.run();
	}

}
