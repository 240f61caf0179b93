/*
 * Defines the DTC item used for children of the RX231 DTC. It keeps the RX64M item's behaviour and
 * only swaps in RX231DTCItemCompositeSource to build its settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui.RX231DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCItem;

public class RX231DTCItem extends RX64MDTCItem {
	/**
	 * initialize the composite screen.
	 */
    @Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231DTCItemCompositeSource(this);
	}  
   
}
