/*
 * Wires the RX26T RSPI component context to its own filter, so mode options and allocator
 * filtering follow RX26T rules.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * RX26TRSPIContext
 * 
 */
public class RX26TRSPIContext extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new RX26TRSPIFilter(this);
	}

}
