/*
 * CMT allocatable for this device that keeps all RX231CMT behaviour and only swaps in its own
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231.RX231CMT;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx66t.ui.RX66TCMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX66TCMT extends RX231CMT
{
	/**
	 * Passes this allocatable to the source, which builds the panel for it.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TCMTCompositeSource(this);
	}
}
