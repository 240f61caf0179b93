/*
 * Picks the clear macro name from the pin count of the platform that the platform service reports
 * for the tag's project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Depend on Pin Count, the clear value is different.
 *
 */
public class WUFISO0ClearValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// The project is reached through the tag's peers and their allocatable, and is final so
		// the anonymous reader can use it.
		final ISMCProject project = getTag().getPeers().getAllocatalbe().getProject();

		ServiceReader<IPlatformService, IPlatform> getPlatform =
		new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
	
		@Override
		protected IPlatform operation(IPlatformService service) {

				// The platform service entry for the project is resolved inside the reader, and
				// only its platform is handed back.
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		
		String clearMacroDef;
		// A platform reporting 324 pins gets _STBC_WUFC_ISO0_CLEAR_324PIN; any other count, such
		// as 100, gets _STBC_WUFC_ISO0_CLEAR.
		if (platform.getPinCount() == 324) {
			clearMacroDef = "_STBC_WUFC_ISO0_CLEAR_324PIN";
		} else {
			clearMacroDef = "_STBC_WUFC_ISO0_CLEAR";
		}

		return clearMacroDef;
	}

}
