/*
 * Computes the interrupt number text for a UART channel from its level-0 channel, which is parsed
 * as a decimal int, so a non-numeric channel throws NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class INTRLIN3nUR0IntNumCalculator.
 */
public class INTRLIN3nUR0IntNumCalculator extends AbstractTagValueCalculator {

	/** The Constant BASE_NUM. */
	private static final int BASE_NUM = 621;
	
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
			// Channels 0-4 step by SPAN: channel 2 gives 621 + 2*5 = 631.
			ret = Integer.toString(BASE_NUM + ch * SPAN);
		} else if (ch==5) {
			// Channel 5 sits one below the linear step: 621 + 25 - 1 = 645.
			ret = Integer.toString(BASE_NUM + ch * SPAN - 1);
		} else if (ch==23) {
			ret = Integer.toString(649);
		}
		
		// Any other channel, such as 6-22, returns the empty string.
		return ret;
	}

}
