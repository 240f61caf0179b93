/*
 * CMT allocatable for this device; it keeps all RX64MCMT behaviour and only swaps in its own
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMT;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.ui.RX651CMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX651CMT extends RX64MCMT {

	/**
	 * Hands this allocatable to the new source, so the panel built from it belongs to this
	 * channel.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX651CMTCompositeSource(this);
	}
}
