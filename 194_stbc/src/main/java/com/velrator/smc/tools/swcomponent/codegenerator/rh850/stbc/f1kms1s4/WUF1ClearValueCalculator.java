/*
 * Picks the clear-macro name for wake-up factor register 1 from the project's platform, which is
 * read through a ServiceReader over IPlatformService. The choice depends on the platform group
 * and, for some groups, on the pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class WUF1ClearValueCalculator extends AbstractTagValueCalculator {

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
		// For the exact group RH850F1KMS1 the pin count is ignored and one S1 macro is used. Other
		// groups get the S2S4 100-pin macro only at exactly 100 pins, so for example 144 pins
		// yields the generic _STBC_WUFC1_CLEAR.
		if ("RH850F1KMS1".equals(platform.getGroup())) {
			clearMacroDef = "_STBC_WUFC1_CLEAR_S1";
		} else {
			if (platform.getPinCount() == 100) {
				clearMacroDef = "_STBC_WUFC1_CLEAR_S2S4_100PIN";
			} else {
				clearMacroDef = "_STBC_WUFC1_CLEAR";
			}
		}

		return clearMacroDef;
	}
}
