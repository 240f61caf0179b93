/*
 * Computes a tag value for TAUD unit 2 on the RH850U2A6 platform group. getValue reads the unit
 * (Level0) and channel (Level1) from the tag's allocatable and resolves the project platform
 * through getPlatform. It then asks U2ATAUOptionPinTools.taud2OptionIdList for the fixed input id.
 * Any other unit or platform group yields the literal "empty", the same marker that
 * U2ATAUDOnePulseOutput compares against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class Taud2FixedCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		// Default result when the unit/platform test fails; callers test for this exact string, so
		// it must not change.
		String value = "empty";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		final String unit = allocatable.getChannel(ChannelLevel.Level0);
		final String channel = allocatable.getChannel(ChannelLevel.Level1);
		IPlatform platform = getPlatform();
		// Both tests are needed: unit 2 on another platform group also falls back to "empty".
		if("2".equals(unit) && U2AOnePulseOutputConstants.RH850U2A6.equals(platform.getGroup())) {
			//Get the OPT options
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			// The pin count is passed as its decimal string, e.g. 100 becomes "100", along with
			// the unit and channel strings unchanged.
			value = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), unit, channel);
		}
		return value;
	}
	
	/**
	 * Reaches the project through the allocatable's allocator context, then reads that project's
	 * platform from the platform service.
	 */
	private IPlatform getPlatform()
	{
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
		//Get the platform of the project
		ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class)
		{

			@Override
			protected IPlatform operation(IPlatformService service)
			{
				// smcProject is captured by the anonymous ServiceReader; run() returns whatever
				// operation returns.
				IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
				return platformServiceEntry.getPlatform();
			}
		};
		return platFormReader.run();
	}
}
