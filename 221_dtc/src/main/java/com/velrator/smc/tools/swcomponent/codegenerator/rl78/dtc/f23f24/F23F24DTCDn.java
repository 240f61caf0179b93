/*
 * Per-channel DTCD setting for RL78F23/F24 that differs from its parent only in building an
 * F23F24DTCDnComositeSource for its composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24.ui.F23F24DTCDnComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.DTCDn;

public class F23F24DTCDn extends DTCDn {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F23F24DTCDnComositeSource(this);
	}

}
