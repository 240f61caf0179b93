/*
 * Computes the interrupt number text for a UART channel from its level-0 channel, which is parsed
 * as a decimal int, so a non-numeric channel throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class INTRLIN3nUR1IntNumCalculator.
 */
public class INTRLIN3nUR1IntNumCalculator extends AbstractTagValueCalculator {

	/** The Constant BASE_NUM. */
	private static final int BASE_NUM = 622;
	
	/** The Constant SPAN. */
	private static final int SPAN = 5;
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		int ch = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		String ret = "";
		if (ch>=0 && ch<=4) {
			// Channels 0-4 step by SPAN: channel 2 gives 622 + 2*5 = 632.
			ret = Integer.toString(BASE_NUM + ch * SPAN);
		} else if (ch==5) {
			// Channel 5 sits one below the linear step: 622 + 25 - 1 = 646.
			ret = Integer.toString(BASE_NUM + ch * SPAN - 1);
		} if (ch==23) {
			// This test is not chained to the ones above, but none of them can match 23, so
			// channel 23 gets 650 and other channels keep the empty string.
			ret = Integer.toString(650);
		}
		
		return ret;
	}

}
