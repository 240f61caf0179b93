/*
 * Makes the inherited IWDT allocatable build the RX71M composite source and report its own setting
 * id; all other behaviour comes from the parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MIWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.ui.RX71MWDTIWDTCompositeSource;

public class RX71MIWDT extends RX64MIWDT {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MWDTIWDTCompositeSource(RX71MIWDT.this);
	}

	@Override
	protected String getSettingId() {
		// This id differs from the one in RX71MWDT only in its last segment, iwdt rather than wdt.
		return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1b.iwdt"; //$NON-NLS-1$
	}
}
