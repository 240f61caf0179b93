/*
 * Computes a two-hex-digit tag value for the channel's allocator from three inputs: whether the
 * platform group contains "S1", the level-0 channel, and the platform's "PinCount" property.
 * getValue stores the allocator and channel in fields, and the S1 or S4 helper then reads them.
 * Each helper looks up the platform again through the plugin's service. Example: an S1 group with
 * channel "0" and PinCount "64" yields "0F".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ChipSumTagValueCalculator extends AbstractTagValueCalculator
{
    private Allocator allocator;

    private String    channel;

    /**
     * S1 table: channel "0" gives "03" at 48 pins, "0F" at 64 pins and stays "FF" otherwise;
     * channel "1" gives "0F" at 80 pins and "3F" otherwise; any other channel gives "0F".
     */
    private String getChipSumS1()
    {
        ISMCProject smcProject = allocator.getContext().getProject();
        IPlatformServiceEntry serviceEntry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
        IPlatform platform = serviceEntry.getPlatform();

        // Kept only for channel "0" on pin counts other than 48 and 64, because every other path
        // overwrites it.
        String chipsum = "FF";
        String pinpack = platform.getProperty("PinCount");

        if ("0".equals(channel))
        {
            if ("48".equals(pinpack))
            {
                chipsum = "03";
            }
            else if ("64".equals(pinpack))
            {
                chipsum = "0F";
            }
        }
        else if ("1".equals(channel))
        {
            if ("80".equals(pinpack))
            {
                chipsum = "0F";
            }
            else
            {
                chipsum = "3F";
            }
        }
        else
        {
            chipsum = "0F";
        }
        return chipsum;

    }

    /**
     * S4 table: channel "0" gives "FF"; channels "1" and "2" give "3F" unless the pin count is
     * "100", where they give "37" and "0F"; other channels give "0F". Example: channel "1" at 100
     * pins yields "37".
     */
    private String getChipSumS4()
    {
        ISMCProject smcProject = allocator.getContext().getProject();
        IPlatformServiceEntry serviceEntry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
        IPlatform platform = serviceEntry.getPlatform();

        String chipsum = "";
        String pinpack = platform.getProperty("PinCount");
        if ("0".equals(channel))
        {
            chipsum = "FF";
        }
        else if ("1".equals(channel))
        {
            if ("100".equals(pinpack))
            {
                chipsum = "37";
            }
            else
            {
                chipsum = "3F";
            }
        }
        else if ("2".equals(channel))
        {
            if ("100".equals(pinpack))
            {
                chipsum = "0F";
            }
            else
            {
                chipsum = "3F";
            }
        }
        else
        {
            chipsum = "0F";
        }
        return chipsum;

    }

    public String getValue()
    {
        // Both fields are refreshed here on every call, so the helpers always see the allocator
        // and channel of the current tag.
        allocator = this.getTag().getPeers().getAllocatalbe().getAllocator();

        this.channel = allocator.getChannelLevel0();

        ISMCProject smcProject = allocator.getContext().getProject();
        IPlatformServiceEntry serviceEntry = CSIPlugin.getDefault().getService(IPlatformService.class).getServiceEntry(smcProject);
        IPlatform platform = serviceEntry.getPlatform();
        String devicename = platform.getGroup();
        // Any group not containing "S1" is treated with the S4 table.
        if (devicename.contains("S1"))
        {
            return getChipSumS1();
        }
        else
        {
            return getChipSumS4();
        }

    }

}
