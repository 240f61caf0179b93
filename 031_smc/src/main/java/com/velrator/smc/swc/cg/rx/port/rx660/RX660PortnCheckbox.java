/*
 * RX660 checkbox node whose only change to the base PortnCheckbox is supplying, as its panel
 * source, an RX660PortnCheckboxCompositeSource built around itself.
 */
package com.velrator.smc.swc.cg.rx.port.rx660;

import com.velrator.smc.swc.cg.rx.port.rx660.ui.RX660PortnCheckboxCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;

public class RX660PortnCheckbox extends PortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new RX660PortnCheckboxCompositeSource(this);
	}
	
}
