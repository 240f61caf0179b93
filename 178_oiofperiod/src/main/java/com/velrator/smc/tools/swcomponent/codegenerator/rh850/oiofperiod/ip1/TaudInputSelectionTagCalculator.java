/*
 * Builds the TAUD input-signal macro name from the level-1 channel and its pair partner, so
 * channel 6 gives _TAUD_INPUT_SIGNAL_CH6_TAUDI7.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaudInputSelectionTagCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Change TaudInputSelection tagg value for Taud.</I>
 * </PRE>
 */
public class TaudInputSelectionTagCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		int ln1 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
		
			// An even channel n pairs with n+1 and an odd channel with n-1, so channel 7 names
			// TAUDI6.
			if (ln1 % 2 == 0) {			
				return  "_TAUD_INPUT_SIGNAL_CH" + String.valueOf(ln1) +"_TAUDI"+ String.valueOf(ln1 + 1);
			} else if (ln1 % 2 != 0) {
				return  "_TAUD_INPUT_SIGNAL_CH" + String.valueOf(ln1) +"_TAUDI"+ String.valueOf(ln1 - 1);
			} else {
				return null;
			}
	}
}
