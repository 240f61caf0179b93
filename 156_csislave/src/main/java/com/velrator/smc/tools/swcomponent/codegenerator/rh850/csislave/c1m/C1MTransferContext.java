/*
 * Component context for the C1M variant; its only specialization is that createFilter builds a
 * C1MTransferFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class C1MTransferContext extends AbstractComponentContext {
	@Override
	protected AbstractFilter createFilter() {
		return new C1MTransferFilter(this);
	}
}
