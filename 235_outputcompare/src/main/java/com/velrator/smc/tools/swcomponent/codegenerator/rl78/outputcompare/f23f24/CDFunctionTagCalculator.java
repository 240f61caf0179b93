/*
 * Computes template values for the four TRD C and D function tags by building a constant name from
 * the tag id and the allocated level-0 channel. Each call rereads both the channel and the tag id,
 * so one instance can serve any of these tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CDFunctionTagCalculator extends AbstractTagValueCalculator
{
    private String tagID;

    @Override
    public String getValue()
    {
        // The level-0 channel is embedded in every returned name; for example, "1" with tag
        // CFuncGeneral gives "_00_TRD_TRDGRC1_GENERAL".
        String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

        this.tagID = this.getTag().getId();
        if (this.tagID.equals("CFuncGeneral"))
        {
            return "_00_TRD_TRDGRC" + channel + "_GENERAL";
        }
        else if (this.tagID.equals("CFuncBuffer"))
        {
            // Buffer tags take a prefix that depends on the unit. Channel "0" gives
            // "_10_TRD_TRDGRC0_BUFFER", and any other channel, such as "1", gives
            // "_40_TRD_TRDGRC1_BUFFER".
            if (channel.equals("0"))
            {
                return "_10_TRD_TRDGRC" + channel + "_BUFFER";
            }
            else
            {
                return "_40_TRD_TRDGRC" + channel + "_BUFFER";
            }
        }
        else if (this.tagID.equals("DFuncGeneral"))
        {
            return "_00_TRD_TRDGRD" + channel + "_GENERAL";
        }
        else if (this.tagID.equals("DFuncBuffer"))
        {
            if (channel.equals("0"))
            {
                return "_20_TRD_TRDGRD" + channel + "_BUFFER";
            }
            else
            {
                return "_80_TRD_TRDGRD" + channel + "_BUFFER";
            }
        }

        // Any tag id not matched above yields null rather than a default.
        return null;
    }

}
