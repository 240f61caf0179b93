/*
 * Returns INTC1 when the allocator's level-0 channel is "0", and INTC2 for any other channel,
 * including null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * INT Name Tag calculator for CSI slave.
 */
public class INTCNAMETagValueCalculator extends
		AbstractTagValueCalculator {

		public String getValue() {
			
			String channel = getTag().getPeers().getAllocatalbe().getAllocator().getChannelLevel0();
			
			if("0".equals(channel)){
				return "INTC1";
			}else{
				return "INTC2";
			}
	
		}
	}
