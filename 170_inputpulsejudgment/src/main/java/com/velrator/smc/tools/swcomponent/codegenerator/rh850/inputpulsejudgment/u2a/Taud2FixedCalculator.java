/*
 * Produces the tag value for a fixed TAUD2 input. For unit 2 on an RH850U2A6 platform, it passes
 * the pin count, unit and channel to U2ATAUOptionPinTools.taud2OptionIdList. For any other case,
 * it yields the string "empty". The platform comes through a ServiceReader, using the project
 * reached from the allocatable's allocator context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * Taud2FixedCalculator
 * 
 * Function: Get the fixed TAUD2 input of an RH850U2A6 device, or "empty"
 */
public class Taud2FixedCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// "empty" is returned for any other unit or platform group. U2ATAUDInputPulseJudgment
		// compares against this same literal to decide whether a fixed input applies.
		String value = "empty";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String unit = allocatable.getChannel(ChannelLevel.Level0);
		String channel = allocatable.getChannel(ChannelLevel.Level1);
		IPlatform platform = getPlatform();
		if ("2".equals(unit) && "RH850U2A6".equals(platform.getGroup())){
			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
			value = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()),unit, channel);
		}
		return value;
	}
	
	/**
	 * Resolves the project's IPlatform through IPlatformService. The project is taken from the
	 * allocatable's allocator context, so that context must be set before this runs.
	 */
	private IPlatform getPlatform() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
		ServiceReader<IPlatformService, IPlatform> platFormReader = 
		new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

				@SuppressWarnings("unused")
				@Override
				protected IPlatform operation(IPlatformService service) {
					IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
					IPlatform platform = platformServiceEntry.getPlatform();
					return platform;
		}
			
			
		};
		IPlatform obj = platFormReader.run();
		return obj;
	}

	
	
	
}
