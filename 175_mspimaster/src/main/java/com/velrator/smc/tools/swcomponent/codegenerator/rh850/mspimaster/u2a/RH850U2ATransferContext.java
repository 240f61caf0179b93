/*
 * Component context whose createFilter supplies the transfer-mode filter defined in the same
 * package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RH850U2ATransferContext extends AbstractComponentContext{
	protected AbstractFilter createFilter() {
		return new RH850U2ATransferFilter(this);
	}
}
