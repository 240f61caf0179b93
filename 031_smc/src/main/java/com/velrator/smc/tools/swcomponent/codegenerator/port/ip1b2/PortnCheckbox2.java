/*
 * Adds nothing to PortnCheckbox except its panel source, which builds this variant's checkbox
 * panel for the checkbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui.PortnCheckbox2CompositeSource;

public class PortnCheckbox2 extends PortnCheckbox {	

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortnCheckbox2CompositeSource(this);
	}
}
