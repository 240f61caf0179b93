/*
 * Port-n checkbox variant for this device that supplies its own composite source and binding id to
 * the common checkbox base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui.RX651PortnCheckboxCompositeSource;

public class RX651PortnCheckbox extends AbstractPortnCheckbox {
	/**
	 * The composite source receives this checkbox, so the UI side can read and change its state.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651PortnCheckboxCompositeSource(this);
	}
	
	/**
	 * The returned id is the shared ip1 port-check binding, not one specific to this device.
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1"; //$NON-NLS-1$
	}
}
