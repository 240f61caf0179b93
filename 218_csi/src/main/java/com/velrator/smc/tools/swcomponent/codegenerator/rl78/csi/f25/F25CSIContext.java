/*
 * Supplies a component context for this CSI variant that differs from its base only in the filter
 * it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F25CSIContext extends AbstractComponentContext {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.control.context.
	 * AbstractComponentContext#createFilter()
	 */
	@Override
	protected AbstractFilter createFilter() {
		// Passes itself so that the filter can later return this context's allocators.
		return new F25CSIFilter(this);
	}
}
