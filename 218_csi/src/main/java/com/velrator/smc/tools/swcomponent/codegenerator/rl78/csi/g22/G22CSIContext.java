/*
 * Supplies the component context for this device, which builds its filter on demand, passing
 * itself to the filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G22CSIContext extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new G22CSIFilter(this);
	}
	

}
