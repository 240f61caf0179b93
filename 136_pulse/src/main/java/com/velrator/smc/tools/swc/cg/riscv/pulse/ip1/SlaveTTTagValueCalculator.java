/*
 * Builds the stop-trigger tag for a slave channel from the allocatable's Level2 channel n: "_",
 * then 2^n as uppercase hex padded to four digits, then "_TAU_CH<n>_STOP_TRG_ON". For example,
 * channel "2" gives "_0004_TAU_CH2_STOP_TRG_ON".
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SlaveTTTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
   	 	String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
   	 	
   	 	return "_"+String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Double.parseDouble(channel)))
   	 		+ "_TAU_CH" + channel + "_STOP_TRG_ON";
    }
}
