/*
 * Component context whose filter is a TransferFilter built with this context, which the filter
 * later reads to list its allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class TransferContext extends AbstractComponentContext{
	protected AbstractFilter createFilter() {
		return new TransferFilter(this);
	}

}
