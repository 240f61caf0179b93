/*
 * Returns the pair partner of the allocatable's level-1 channel as the input channel tag: an even
 * channel n gives n+1 and an odd one gives n-1, so 4 gives 5 and 7 gives 6.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * InputChannelTagCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Change Input channel tagg value.</I>
 * </PRE>
 */
public class InputChannelTagCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		int ln1 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
			if (ln1 % 2 == 0) {
				return String.valueOf(ln1 + 1);
			} else if (ln1 % 2 != 0) {
				return String.valueOf(ln1 -1);
			} else {
				return null;
			}
	}
}
