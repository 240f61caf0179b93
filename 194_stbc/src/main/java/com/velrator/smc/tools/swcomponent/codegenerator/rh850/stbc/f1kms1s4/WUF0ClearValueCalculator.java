/*
 * Computes the clear-macro name for wake-up factor register 0, so the generated code uses the
 * variant that matches the device package. The platform is read for the allocatable's project
 * through a ServiceReader over IPlatformService, and the macro is then chosen from the platform
 * group and pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class WUF0ClearValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String clearMacroDef;

		final ISMCProject project = getTag().getPeers().getAllocatalbe().getProject();

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}

		};
		IPlatform platform = getPlatform.run();
		// The group is matched exactly. RH850F1KMS1 with 48 or 64 pins shares one macro and 80
		// pins has its own, while any other count, not only 100, falls to the 100-pin macro. Other
		// groups use the S2S4 100-pin macro at exactly 100 pins and the generic macro otherwise.
		if ("RH850F1KMS1".equals(platform.getGroup())) {
			if (platform.getPinCount() == 48 || platform.getPinCount() == 64) {
				clearMacroDef = "_STBC_WUFC0_CLEAR_S1_4864PIN";
			} else if (platform.getPinCount() == 80) {
				clearMacroDef = "_STBC_WUFC0_CLEAR_S1_80PIN";
			} else {
				clearMacroDef = "_STBC_WUFC0_CLEAR_S1_100PIN";
			}
		} else {
			if (platform.getPinCount() == 100) {
				clearMacroDef = "_STBC_WUFC0_CLEAR_S2S4_100PIN";
			} else {
				clearMacroDef = "_STBC_WUFC0_CLEAR";
			}
		}

		return clearMacroDef;
	}
}
