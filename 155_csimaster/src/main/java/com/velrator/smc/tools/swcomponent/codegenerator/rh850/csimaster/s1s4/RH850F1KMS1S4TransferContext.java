/*
 * Component context whose only customization is its filter: each call to createFilter returns a
 * new RH850F1KMS1S4TransferFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RH850F1KMS1S4TransferContext extends AbstractComponentContext {
	/**
	 * Filter instance for CSI Master Code Generator.
	 */
	@Override
	protected AbstractFilter createFilter () {
		return new RH850F1KMS1S4TransferFilter (this);
	}
}
