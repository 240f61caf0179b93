/*
 * Returns "hasPMC" or an empty string for the PMCexist tag, based on the allocatable's type, its
 * level-1 channel and the platform group. A type starting with J qualifies only on channel 0. A
 * type starting with PORT qualifies when its channel is in the group's list: s1 when the group
 * contains S1, and s4 otherwise.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PortPMCisExistCalculator extends AbstractTagValueCalculator
{
    /**
     * Channels of PORT-type allocatables that give hasPMC on S1 groups; s4 below plays the same
     * role for every other group.
     */
    private Collection<String> s1 = new ArrayList<String>(Arrays.asList("0", "8","9","10","11"));
    private Collection<String> s4 = new ArrayList<String>(Arrays.asList("0","1","2","3","8","9","10","11","12","13","18","20"));

    public String getValue()
    {
        Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
        String channel = allocator.getChannel(ChannelLevel.Level1);
        ISMCProject smcProject = allocator.getAllocator().getContext().getProject();
        IPlatformService platformService = PORTPlugin.getDefault().getService(IPlatformService.class);
        IPlatformServiceEntry platformEntry = platformService.getServiceEntry(smcProject);
        IPlatform platform = platformEntry.getPlatform();
        String devicename = platform.getGroup();
        if (devicename.contains("S1"))
        {
            // Example: on an S1 group, a PORT allocatable on channel 9 gives hasPMC and one on
            // channel 12 does not, while a JPORT on channel 0 matches through the J test.
            if (((allocator.getType().startsWith("J")) && "0".equalsIgnoreCase(channel)) || (s1.contains(channel) && allocator.getType().startsWith("PORT")))
            {
                return "hasPMC";
            }
        }
        else
        {

            if (((allocator.getType().startsWith("J")) && "0".equalsIgnoreCase(channel)) || (s4.contains(channel) && allocator.getType().startsWith("PORT")))
            {
                return "hasPMC";
            }
        }
        return "";
    }
}
