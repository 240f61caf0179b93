/*
 * Calculates the fixed option id list for TAUD unit 2. It reads the unit (Level0) and the channel
 * (Level1) from the tag's peer allocatable and looks up the project's platform through
 * getPlatform. Only when the unit is "2" and the platform group is RH850U2A6 does it delegate to
 * U2ATAUOptionPinTools, passing the pin count, unit and channel. In every other case it returns
 * "empty".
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
 * The calculator class is to calculate the fixed option id list of the
 * "TAUD2" input selection.
 */

public class Taud2FixedCalculator extends AbstractTagValueCalculator {

	public Taud2FixedCalculator() {
		super();
	}

	@Override
	public String getValue() {

		// This default is returned unchanged whenever the unit or platform-group check below
		// fails.
		String fixed = "empty"; //$NON-NLS-1$

		Allocatable allo = getTag().getPeers().getAllocatalbe();

		String unit = allo.getChannel(ChannelLevel.Level0);
		String channel = allo.getChannel(ChannelLevel.Level1);

		IPlatform platform = getPlatform();
		// Both comparisons put the constant first, so a null unit or null group evaluates to false
		// instead of throwing.
		if ("2".equals(unit) && "RH850U2A6".equals(platform.getGroup())) { //$NON-NLS-1$ //$NON-NLS-2$
			U2ATAUOptionPinTools optionPins = new U2ATAUOptionPinTools();
			// The pin count is turned into text first, so a count of 156 is passed as "156".
			fixed = optionPins.taud2OptionIdList(String.valueOf(platform.getPinCount()), unit, channel);
		}

		return fixed;
	}

	private IPlatform getPlatform() {
		Allocatable allo = getTag().getPeers().getAllocatalbe();
		// The project is final so the anonymous ServiceReader below can capture it.
		final ISMCProject smcProject = allo.getAllocator().getContext().getProject();

		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				// The entry is looked up per project, so each project resolves its own platform.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		// The platform is looked up again on every getValue call; nothing is cached.
		return platFormReader.run();

	}
}
