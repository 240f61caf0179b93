/*
 * Maps the four initial-high output tags, A to D, to TRD constant names for the allocated unit.
 * Channel "0" selects the unit-0 names with prefixes 01, 02, 04 and 08. Any other channel selects
 * the unit-1 names with prefixes 10, 20, 40 and 80. The tag id is reread on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class InitialHighTagCalculator extends AbstractTagValueCalculator
{
    private String tagID;

    @Override
    public String getValue()
    {
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

        this.tagID = this.getTag().getId();
        if (this.tagID.equals("AInitialHigh"))
        {
            // Any channel other than "0", not just "1", takes the unit-1 branch, so the name there
            // is always the fixed TRDIOA1 constant.
            if (channel.equals("0"))
            {
                return "_01_TRD_TRDIOA0_INITIAL_OUTPUT_H";
            }
            else
            {
                return "_10_TRD_TRDIOA1_INITIAL_OUTPUT_H";
            }
        }
        else if (this.tagID.equals("BInitialHigh"))
        {
            if (channel.equals("0"))
            {
                return "_02_TRD_TRDIOB0_INITIAL_OUTPUT_H";
            }
            else
            {
                return "_20_TRD_TRDIOB1_INITIAL_OUTPUT_H";
            }
        }
        else if (this.tagID.equals("CInitialHigh"))
        {
            if (channel.equals("0"))
            {
                return "_04_TRD_TRDIOC0_INITIAL_OUTPUT_H";
            }
            else
            {
                return "_40_TRD_TRDIOC1_INITIAL_OUTPUT_H";
            }
        }
        else if (this.tagID.equals("DInitialHigh"))
        {
            if (channel.equals("0"))
            {
                return "_08_TRD_TRDIOD0_INITIAL_OUTPUT_H";
            }
            else
            {
                return "_80_TRD_TRDIOD1_INITIAL_OUTPUT_H";
            }
        }

        // Tag ids that match none of the four cases return null.
        return null;
    }
}
