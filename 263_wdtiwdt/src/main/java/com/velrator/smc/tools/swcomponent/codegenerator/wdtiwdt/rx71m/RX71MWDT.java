/*
 * Makes the inherited WDT allocatable build the RX71M composite source and report its own setting
 * id; all other behaviour comes from the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui.RX71MWDTIWDTCompositeSource;

public class RX71MWDT extends RX64MWDT {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this object as the allocatable that the composite source is built around.
		return new RX71MWDTIWDTCompositeSource(RX71MWDT.this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1b.wdt"; //$NON-NLS-1$
	}

}
