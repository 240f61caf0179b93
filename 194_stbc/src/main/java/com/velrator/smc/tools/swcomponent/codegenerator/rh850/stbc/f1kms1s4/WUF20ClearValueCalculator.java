/*
 * Chooses the clear-macro name for wake-up factor register 20 from the project's device group and
 * pin count. The platform is obtained through a ServiceReader over IPlatformService for the
 * allocatable's project, and a chain of exact pin-count checks then selects one macro string per
 * package variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class WUF20ClearValueCalculator extends AbstractTagValueCalculator {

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
		// RH850F1KMS1 is matched exactly and separates 48, 64 and 80 pins; every other count, not
		// only 100, takes the 100-pin macro.
		if ("RH850F1KMS1".equals(platform.getGroup())) {
			if (platform.getPinCount() == 48) {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S1_48PIN";
			} else if (platform.getPinCount() == 64) {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S1_64PIN";
			} else if (platform.getPinCount() == 80) {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S1_80PIN";
			} else {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S1_100PIN";
			}
		} else {
			// Other groups have distinct macros for 100 and 144 pins, and any other pin count
			// falls to the generic _STBC_WUFC20_CLEAR.
			if (platform.getPinCount() == 100) {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S2S4_100PIN";
			} else if (platform.getPinCount() == 144) {
				clearMacroDef = "_STBC_WUFC20_CLEAR_S2S4_144PIN";
			} else {
				clearMacroDef = "_STBC_WUFC20_CLEAR";
			}
		}

		return clearMacroDef;
	}
}
