/*
 * Per-port checkbox allocatable for RL78/G22. It differs from the base class only in the composite
 * source it creates and the binding id it reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui.G22PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;

/**
 * Port_occupocation Allocatable
 */
public class G22PortnCheckbox extends PortnCheckbox {

	/**
	 * Initialize UI Component
	 *
	 * @return AbstractCompositeSource port checkbox composite source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22PortnCheckboxCompositeSource(this);
	}

	/**
	 * Returns the G22 checkbox id, which the parent port uses in addPortChildren.
	 */
	@Override
	protected String getBindingId() {
		return G22Constants.PORTCHECK_BINDINGID;

	}

}
