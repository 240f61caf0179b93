/*
 * Bus configuration component for the RX72T that keeps all inherited RX66T behaviour, except that
 * its panel comes from an RX72T composite source.
 */
package com.velrator.smc.swc.cg.rx.buses.rx72t;

import com.velrator.smc.swc.cg.rx.buses.rx72t.ui.RX72TBSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.RX66TBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

public class RX72TBSC extends RX66TBSC {

	public RX72TBSC() {
		super();
	}
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new RX72TBSCCompositeSource(this);
	}
}
