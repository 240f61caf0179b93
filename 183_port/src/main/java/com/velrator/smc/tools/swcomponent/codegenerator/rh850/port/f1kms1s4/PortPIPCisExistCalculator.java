/*
 * Decides the PIPCexist tag value for a port channel and returns either "hasPIPC" or an empty
 * string. It reads the allocatable's level-1 channel, then the platform group and PinCount
 * property from the project's platform service entry. Only types starting with PORT are checked
 * further. A group containing S1 uses the S1 rules, and every other group uses the S4 rules.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.PORTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPIPCisExistCalculator extends AbstractTagValueCalculator
{
    private static final String HAVEPIPC = "hasPIPC";

    public String getValue()
    {
        Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
        String channel = allocator.getChannel(ChannelLevel.Level1);
        ISMCProject smcProject = allocator.getAllocator().getContext().getProject();
        IPlatformService platformService = PORTPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
        IPlatform platform = platformEntry.getPlatform();
        String devicename = platform.getGroup();
        String pinpack = platform.getProperty("PinCount");
        // Types such as JPORT start with J, not PORT, so they fail this test and get an empty
        // string.
        if (allocator.getType().startsWith("PORT"))
        {
            if (devicename.contains("S1"))
            {
                return getResultS1(channel, pinpack);
            }
            else
            {
                return getResultS4(channel, pinpack);
            }
        }
        return "";
    }

    private String getResultS1(String channel, String pinpack)
    {
        if ("0".equals(channel) || "10".equals(channel))
        {
            return HAVEPIPC;
        }
        // On S1, channel 11 counts only for the 100 and 80 pin counts; for example, channel 11 at
        // 144 pins gives an empty string.
        if ("11".equals(channel) && ("100".equals(pinpack) || "80".equals(pinpack)))
        {
            return HAVEPIPC;
        }
        return "";
    }

    private String getResultS4(String channel, String pinpack)
    {
        if ("0".equals(channel) || "10".equals(channel) || "11".equals(channel))
        {
            return HAVEPIPC;
        }
        // From here, only channels 12 and 20 can give hasPIPC, and only when the pin count is
        // neither 100 nor 144; for example, channel 20 at 100 pins gives an empty string, and
        // channel 5 gives one at any pin count.
        if (!("12".equals(channel) || "20".equals(channel))
                || "100".equals(pinpack) || "144".equals(pinpack))
        {
            return "";
        }
        return HAVEPIPC;
    }

}
