/*
 * Builds the TAUB input-signal macro name from the level-1 channel and its pair partner, so
 * channel 4 gives _TAUB_INPUT_SIGNAL_CH4_TAUBI5.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaubInputSelectionTagCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Change TaubInputSelection tagg value for Taub.</I>
 * </PRE>
 */
public class TaubInputSelectionTagCalculator extends AbstractTagValueCalculator {
	

	public String getValue() {
		int ln1 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));

		// An even channel n pairs with n+1 and an odd channel with n-1, so channel 5 names TAUBI4.
		if (ln1 % 2 == 0) {			
			return  "_TAUB_INPUT_SIGNAL_CH" + String.valueOf(ln1) +"_TAUBI"+ String.valueOf(ln1 + 1);
		} else if (ln1 % 2 != 0) {
			return  "_TAUB_INPUT_SIGNAL_CH" + String.valueOf(ln1) +"_TAUBI"+ String.valueOf(ln1 - 1);
		} else {
			return null;
		}
	}
}
