/*
 * Gives static access to this plug-in's OSGi bundle and to the pin count of a project's platform.
 * getPinCounts wraps the lookup in a ServiceReader over IPlatformService and returns whatever that
 * reader's run() yields.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class SPIUtility {

	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi";

	private SPIUtility() {
	}

	public static Bundle getBundle() {
		// Platform.getBundle returns null when no bundle with this id is resolved.
		return Platform.getBundle(PLUGINID);
	}

	public static Integer getPinCounts(final ISMCProject project) {
		ServiceReader<IPlatformService, Integer> getPinCounts =
				new ServiceReader<IPlatformService, Integer>(IPlatformService.class) {

					@Override
					protected Integer operation(IPlatformService service) {
						// The project's service entry supplies the platform, whose pin count is
						// boxed as the result.
						IPlatformServiceEntry platformServiceEntry =
								service.getServiceEntry(project);
						return Integer.valueOf(platformServiceEntry.getPlatform().getPinCount());
					}
				};
		return getPinCounts.run();
	}
}
