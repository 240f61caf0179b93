/*
 * Computes a tag string for a TAUD channel on unit 2 of the RH850U2A6 platform group. It does this
 * by passing the platform pin count, the unit and the channel to
 * U2ATAUOptionPinTools.taud2OptionIdList. Any other unit or platform group yields "empty". The
 * platform is read again from the allocator's project through an IPlatformService reader on every
 * getValue call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class Taud2FixedCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// "empty" is the same marker that U2ATAUDExternaleventcount compares taud2OptionIdList
		// results against, so callers see one value for the no-input case whether or not the tool
		// ran.
		String value = "empty";
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String unitNo = allocatable.getChannel(ChannelLevel.Level0);
		String channelNo = allocatable.getChannel(ChannelLevel.Level1);
		// Read latest platform from project
		IPlatform platform = this.getPlatform();
		// Both conditions must hold: for example, unit "2" on another group, or unit "0" on
		// RH850U2A6, skips the tool and returns "empty".
		if ("2".equals(unitNo) && "RH850U2A6".equals(platform.getGroup())) {
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			value = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
		}

		return value;
	}

	/**
	 * Wraps the lookup in a ServiceReader over IPlatformService, whose operation maps the service
	 * to this project's entry and then to its platform, and run returns that platform; nothing is
	 * cached between calls.
	 */
	private IPlatform getPlatform() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		// The project is held in a final local so that the anonymous reader below can capture it.
		final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				IPlatform platFormInfo = platformServiceEntry.getPlatform();
				return platFormInfo;
			}
		};
		IPlatform platFormInfo = platFormReader.run();
		return platFormInfo;
	}
}
