/*
 * Reuses all RX64MGPT behaviour and only supplies its own composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.RX64MGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx71m.ui.RX71MGPTCompositeSource;

public class RX71MGPT extends RX64MGPT {

	/**
	 * Passes this component in as the allocatable the composite source reads.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MGPTCompositeSource(this); 
	}
	

}
