/*
 * A component context whose only addition is the factory method that supplies a C1MTransferFilter
 * bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class C1MTransferContext extends AbstractComponentContext {

	protected AbstractFilter createFilter() {
		return new C1MTransferFilter(this);
	}
}
