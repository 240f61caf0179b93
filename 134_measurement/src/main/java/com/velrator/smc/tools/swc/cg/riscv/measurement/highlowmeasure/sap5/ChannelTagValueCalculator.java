/*
 * Builds a tag value from the level-1 channel number of the tag's allocatable. The value is a mask
 * with only that channel's bit set, written as four uppercase hex digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ChannelTagValueCalculator extends AbstractTagValueCalculator
{
    @Override
    public String getValue ()
    {
        Allocatable allocatablle = this.getTag().getPeers().getAllocatalbe();
        String cahleval = allocatablle.getChannel(ChannelLevel.Level1);
        // The channel string is parsed as a double and used as a power of two. For example, "3"
        // gives 8, and the format below turns that into "0008". A channel that is not numeric
        // throws NumberFormatException.
        int nCh = (int)Math.pow(2.0, Double.parseDouble(cahleval));
        String val = String.format(Locale.ENGLISH, "%04X", nCh);
        return val;
    }
}
