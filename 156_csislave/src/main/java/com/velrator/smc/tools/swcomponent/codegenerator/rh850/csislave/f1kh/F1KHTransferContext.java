/*
 * Component context for the F1KH variant; its only specialization is that createFilter builds an
 * F1KHTransferFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F1KHTransferContext  extends AbstractComponentContext {
	@Override
	protected AbstractFilter createFilter() {
		return new F1KHTransferFilter(this);
	}

}
