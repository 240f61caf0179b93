/*
 * Per-port checkbox node that RX66TPort adds beside each port channel; its only RX66T-specific
 * part is the composite source it supplies for the UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui.RX66TPortnCheckboxCompositeSource;

/**
 * RX66T Portn configure checkbox
 *
 */
public class RX66TPortnCheckbox extends AbstractPortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPortnCheckboxCompositeSource(this);
	}
}
