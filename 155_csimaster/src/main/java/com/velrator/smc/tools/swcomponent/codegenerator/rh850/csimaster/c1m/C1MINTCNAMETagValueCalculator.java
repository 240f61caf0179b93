/*
 * Always returns the fixed text "INTC2", whatever the channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTCNAMETagValueCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		
		
		
		return "INTC2";
	
	}

}
