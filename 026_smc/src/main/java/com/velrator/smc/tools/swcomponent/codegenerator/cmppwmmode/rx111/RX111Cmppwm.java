/*
 * Cmppwm component for RX111. It keeps all RX113 behaviour, including the template code and the
 * clock binding, and only swaps in the RX111 composite source for the UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx111.ui.RX111CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx113.RX113Cmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX111Cmppwm extends RX113Cmppwm {

	@SuppressWarnings("rawtypes")
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passing this gives the composite source the allocatable it works on.
		return new RX111CmppwmCompositeSource(this);
	}
}
