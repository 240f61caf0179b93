/*
 * Checkbox allocatable created next to each port channel, with the same Level1 channel. It
 * supplies only its RX64M panel source and the portcheck binding id; everything else is inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx64m.ui.RX64MPortnCheckboxCompositeSource;

public class RX64MPortnCheckbox extends AbstractPortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPortnCheckboxCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
	}


}
