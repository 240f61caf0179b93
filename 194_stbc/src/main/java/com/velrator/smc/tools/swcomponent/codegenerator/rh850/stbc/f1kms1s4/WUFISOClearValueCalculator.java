/*
 * Selects the clear-macro name for the ISO0 wake-up factor register from the project's platform,
 * which is read through a ServiceReader over IPlatformService. Only the RH850F1KMS1 group varies
 * by pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class WUFISOClearValueCalculator extends AbstractTagValueCalculator {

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
		// Under RH850F1KMS1, 48 pins has its own macro, 64 and 80 share one, and any other count
		// takes the 100-pin macro. Every other group gets the generic macro whatever its pin
		// count.
		if ("RH850F1KMS1".equals(platform.getGroup())) {
			if (platform.getPinCount() == 48) {
				clearMacroDef = "_STBC_WUFC_ISO0_CLEAR_S1_48PIN";
			} else if (platform.getPinCount() == 64 || platform.getPinCount() == 80) {
				clearMacroDef = "_STBC_WUFC_ISO0_CLEAR_S1_6480PIN";
			} else {
				clearMacroDef = "_STBC_WUFC_ISO0_CLEAR_S1_100PIN";
			}
		} else {
			clearMacroDef = "_STBC_WUFC_ISO0_CLEAR";
		}

		return clearMacroDef;
	}
}
