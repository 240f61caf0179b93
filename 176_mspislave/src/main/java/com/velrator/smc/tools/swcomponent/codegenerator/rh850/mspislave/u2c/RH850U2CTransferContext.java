/*
 * Component context whose only customization is supplying an RH850U2CTransferFilter, built with
 * this context, as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RH850U2CTransferContext extends AbstractComponentContext {

	@Override
	protected AbstractFilter createFilter() {
		return new RH850U2CTransferFilter(this);
	}
}
