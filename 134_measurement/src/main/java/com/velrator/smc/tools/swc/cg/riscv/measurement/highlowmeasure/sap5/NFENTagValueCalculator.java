/*
 * Builds a tag value from the level-1 channel number: a mask with only that channel's bit set,
 * written as at least two uppercase hex digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class NFENTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatablle = this.getTag().getPeers().getAllocatalbe();
        String cahleval = allocatablle.getChannel(ChannelLevel.Level1);
        
        // The value is 2 raised to the channel number. For example, channel "5" gives 32 and so
        // "20", and channel "7" gives 128 and so "80".
        int nCh = (int) Math.pow(2.0, Double.parseDouble(cahleval));
        String val = String.format(Locale.ENGLISH, "%02X", nCh);
        return val;
    }
}
