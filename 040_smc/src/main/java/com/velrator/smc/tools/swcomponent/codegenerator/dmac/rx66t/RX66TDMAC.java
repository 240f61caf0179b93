/*
 * Provides the RX66T DMAC component by reusing the RX71M one, including its interrupt and code
 * handling, and overriding only the settings-panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx66t.ui.RX66TDMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.RX71MDMAC;

public class RX66TDMAC extends RX71MDMAC {
	
	/**
	 * Constructor.
	 */
	public RX66TDMAC() {
		super();
	}
	
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TDMACCompositeSource(this);
	}
}
