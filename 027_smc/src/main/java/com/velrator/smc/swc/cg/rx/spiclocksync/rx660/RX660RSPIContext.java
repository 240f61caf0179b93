/*
 * Wires the RX660 RSPI component context to RX660RSPIFilter, which decides the allocators offered
 * for each mode.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * RX660RSPIContext
 * 
 */
public class RX660RSPIContext extends AbstractRXComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new RX660RSPIFilter(this);
	}

}
