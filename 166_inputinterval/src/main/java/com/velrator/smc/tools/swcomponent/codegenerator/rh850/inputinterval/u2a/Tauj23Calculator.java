/*
 * Flags the single allocatable that is unit 2, channel 3 on a 156-pin RH850U2A6. getValue reads
 * the unit and channel from the tag's allocatable and the group and pin count from the platform
 * returned by getPlatform. It returns "true" when all four match and the literal "empty"
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

/**
 * U2A Tauj23 setting option calculator
 *
 *
 */
public class Tauj23Calculator extends AbstractTagValueCalculator
{
    public String getValue() {
    		String value = "empty";
    		//Check whether unit is 2 and channel is 3
    		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    		String unit = allocatable.getChannel(ChannelLevel.Level0);
    		String channel = allocatable.getChannel(ChannelLevel.Level1);
    		// Check whether platform group is RH850U2A6 or not
    		IPlatform platform = getPlatform();
    		// All four tests must hold: for example, unit "2", channel "3", group "RH850U2A6" with
    		// 144 pins gives "empty". The pin count is compared as text, so only 156 matches.
    		if ("2".equals(unit) && "3".equals(channel) && U2AInputintervalConstants.RH850U2A6.equals(platform.getGroup())
    				&& "156".equals(String.valueOf(platform.getPinCount()))){
					value = "true";
    		}
    		return value;
    }

    //Get the current platform
    private IPlatform getPlatform() {
    		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // The project is held in a final local so the anonymous reader can capture it.
        final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
        ServiceReader<IPlatformService,IPlatform> platFormReader =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                    // Looks up this project's platform service entry and returns its platform,
                    // which becomes the result of run().
                    protected IPlatform operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                        IPlatform platform = platformServiceEntry.getPlatform();
                        return platform;
                    }
                };

        return platFormReader.run();
    }

}
