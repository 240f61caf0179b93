/*
 * Maps the four pin-disable tags, TRDIOA to TRDIOD, to TRD output-disable constant names for the
 * allocated unit. Channel "0" selects the unit-0 names with prefixes 01, 02, 04 and 08. Any other
 * channel selects the unit-1 names with prefixes 10, 20, 40 and 80. The tag id is reread on every
 * call, so one instance serves all four tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class OutputDisTagCalculator extends AbstractTagValueCalculator
{
    private String tagID;

    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

        this.tagID = this.getTag().getId();
        if (this.tagID.equals("TRDIOAPinDisable"))
        {
            // A channel other than "0" always falls to the unit-1 name, for example
            // "_10_TRD_TRDIOA1_OUTPUT_DISABLE".
            if (channel.equals("0"))
            {
                return "_01_TRD_TRDIOA0_OUTPUT_DISABLE";
            }
            else
            {
                return "_10_TRD_TRDIOA1_OUTPUT_DISABLE";
            }
        }
        else if (this.tagID.equals("TRDIOBPinDisable"))
        {
            if (channel.equals("0"))
            {
                return "_02_TRD_TRDIOB0_OUTPUT_DISABLE";
            }
            else
            {
                return "_20_TRD_TRDIOB1_OUTPUT_DISABLE";
            }
        }
        else if (this.tagID.equals("TRDIOCPinDisable"))
        {
            if (channel.equals("0"))
            {
                return "_04_TRD_TRDIOC0_OUTPUT_DISABLE";
            }
            else
            {
                return "_40_TRD_TRDIOC1_OUTPUT_DISABLE";
            }
        }
        else if (this.tagID.equals("TRDIODPinDisable"))
        {
            if (channel.equals("0"))
            {
                return "_08_TRD_TRDIOD0_OUTPUT_DISABLE";
            }
            else
            {
                return "_80_TRD_TRDIOD1_OUTPUT_DISABLE";
            }
        }

        // Unmatched tag ids return null.
        return null;
    }
}
