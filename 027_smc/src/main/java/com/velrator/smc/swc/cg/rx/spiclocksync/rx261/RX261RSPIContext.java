/*
 * Component context for RX261 RSPI whose only customisation is supplying an RX261 filter built
 * with this context.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX261RSPIContext extends AbstractComponentContext {

	 protected AbstractFilter createFilter() {
	  return new RX261RSPIFilter(this);
	 }
}
