/*
 * Per-channel checkbox element that RX231Port adds beside each channel; it supplies only an
 * RX231-specific composite source and inherits everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.ui.RX231PortnCheckboxCompositeSource;

public class RX231PortnCheckbox extends AbstractPortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231PortnCheckboxCompositeSource(this);
	}
}
