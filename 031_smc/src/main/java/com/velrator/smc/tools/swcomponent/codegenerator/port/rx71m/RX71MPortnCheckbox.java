/*
 * Per-port checkbox allocatable that differs from AbstractPortnCheckbox only by returning, from
 * initializeComposite, an RX71MPortnCheckboxCompositeSource bound to itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx71m.ui.RX71MPortnCheckboxCompositeSource;

public class RX71MPortnCheckbox extends AbstractPortnCheckbox {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MPortnCheckboxCompositeSource(this);
	}

}
