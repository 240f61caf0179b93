/*
 * Flags one specific case: unit "2", channel "3" on an RH850U2A6 platform with 156 pins. Only that
 * combination returns "true", and anything else returns "empty". The platform is read through an
 * anonymous ServiceReader that asks IPlatformService for the project's service entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * The calculator class is to calculate the fixed tauj23
 */
public class Tauj23Calculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Callers receive "empty", not "false", when the condition does not hold.
		String value = "empty"; //$NON-NLS-1$

		Allocatable allo = getTag().getPeers().getAllocatalbe();
		String unit = allo.getChannel(ChannelLevel.Level0);
		String channel = allo.getChannel(ChannelLevel.Level1);

		// The platform lookup runs before the unit and channel tests, so it happens even when
		// those tests would fail.
		IPlatform platform = getPlatform();
		// The pin count is compared as text, so only an exact value of 156 matches.
		if ("2".equals(unit) && "3".equals(channel) && "RH850U2A6".equals(platform.getGroup())
				&& "156".equals(String.valueOf(platform.getPinCount()))) { //$NON-NLS-1$ //$NON-NLS-2$
			value = "true"; //$NON-NLS-1$
		}
		return value;
	}

	private IPlatform getPlatform() {
		Allocatable allo = getTag().getPeers().getAllocatalbe();
		// The project is made final for capture by the anonymous reader class.
		final ISMCProject smcProject = allo.getAllocator().getContext().getProject();

		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
}
