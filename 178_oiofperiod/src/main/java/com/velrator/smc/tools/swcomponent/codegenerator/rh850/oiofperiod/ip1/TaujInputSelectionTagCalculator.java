/*
 * Builds the TAUJ input macro name from the level-0 unit and the level-1 channel, only for
 * channels 2 and 3 of units 0 and 2; every other combination gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaujInputSelectionTagCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Change TaujInputSelection tagg value for Tauj.</I>
 * </PRE>
 */
public class TaujInputSelectionTagCalculator extends AbstractTagValueCalculator {
	

	public String getValue() {
		
		int ln0 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level0));
		int ln1 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		// Unit 0 names TAUJ1OUT0 as the input and unit 2 names TAUJ3OUT0, so unit 2 with channel 3
		// gives _TAUJ2_CHANNEL3_INPUT_TAUJ3OUT0.
		if (ln1 == 2 || ln1 == 3) {			
			if (ln0 == 0) {
				return  "_TAUJ" + Integer.toString(ln0) + "_CHANNEL" + Integer.toString(ln1) + "_INPUT_"+"TAUJ1"+"OUT0";
			} else if (ln0 == 2) {
				return "_TAUJ" + Integer.toString(ln0) + "_CHANNEL" + Integer.toString(ln1)+ "_INPUT_"+"TAUJ3"+"OUT0";
			}
		}
		return null;
	}
}
