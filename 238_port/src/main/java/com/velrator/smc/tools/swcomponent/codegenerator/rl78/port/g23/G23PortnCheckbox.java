/*
 * Port-unit checkbox for the G23 board that supplies its own UI composite source and tag-binding
 * identifier; all other behaviour comes from PortnCheckbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui.G23PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;

public class G23PortnCheckbox extends PortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new G23PortnCheckboxCompositeSource(this);
	}

	@Override
	protected String getBindingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g23";
	}
}
