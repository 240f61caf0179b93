/*
 * Gives the F22 CSI component context its filter: createFilter returns a new F22CSIFilter bound to
 * this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F22CSIContext extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new F22CSIFilter(this);
	}
}
