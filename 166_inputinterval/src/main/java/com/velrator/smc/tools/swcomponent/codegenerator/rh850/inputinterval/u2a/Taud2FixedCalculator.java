/*
 * Computes a tag value for unit 2 on the RH850U2A6 platform group. getValue reads the unit (level
 * 0) and channel (level 1) from the tag's allocatable, then fetches the project's platform through
 * getPlatform. Only when both checks pass does it hand the pin count, unit and channel to
 * U2ATAUOptionPinTools for the option id list.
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
 * U2A Taud2Fixed option calculator
 *
 *
 */
public class Taud2FixedCalculator extends AbstractTagValueCalculator
{
    public String getValue() {
    		// The result for any other unit or platform group is the literal text "empty", not an
    		// empty string.
    		String value = "empty";
    		//Check whether the unit is 2 or not
    		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    		String unit = allocatable.getChannel(ChannelLevel.Level0);
    		String channel = allocatable.getChannel(ChannelLevel.Level1);
    		// Check whether platform group is RH850U2A6 or not
    		IPlatform platform = getPlatform();
    		// The constants are on the left of equals, so a null unit or group fails the test
    		// instead of throwing; for example, unit "2" with group "RH850U2A6" and pin count 156
    		// passes.
    		if ("2".equals(unit) && U2AInputintervalConstants.RH850U2A6.equals(platform.getGroup())){
    			U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
    			// The int pin count is passed as text, so 156 becomes "156", along with the unit
    			// and the level 1 channel.
    			value = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()),unit,channel);
    		}
    		return value;
    }

    //Get the current platform
    private IPlatform getPlatform() {
    		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // The project is held in a final local so the anonymous reader below can capture it.
        final ISMCProject smcProject = allocatable.getAllocator().getContext().getProject();
        ServiceReader<IPlatformService,IPlatform> platFormReader =
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
                    // Looks up this project's platform service entry and returns its platform; the
                    // enclosing method returns whatever run() yields.
                    protected IPlatform operation(IPlatformService service) {
                        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                        IPlatform platform = platformServiceEntry.getPlatform();
                        return platform;
                    }
                };

        return platFormReader.run();
    }
}
