/*
 * Decides whether an allocator is included for a given filter setting. Modes other than SlaveFull
 * and SlaveTx always match, including a missing "Mode" entry. The two slave modes defer to the
 * subclass's getSupport, which receives the project platform's pin count and the allocator id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;

public abstract class AbstractSCISupport extends Allocator.IncludeSupport {

	public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
		int pinCount = getPinCount(allocator.getProject());
		String mode = filterSetting.get("Mode");
		String resourceID = allocator.getId();
		// Comparing from the literal side makes a null mode count as non-slave, so the result is
		// true.
		if (!"SlaveFull".equals(mode) && 
				!"SlaveTx".equals(mode)){
			return true;
		}
		
		return getSupport(pinCount, resourceID);
	}

	protected int getPinCount(final ISMCProject project) {
		// The ServiceReader looks up IPlatformService and returns the platform of the project's
		// service entry.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}

	protected abstract boolean getSupport(int pinCount, String resourceId);

}
