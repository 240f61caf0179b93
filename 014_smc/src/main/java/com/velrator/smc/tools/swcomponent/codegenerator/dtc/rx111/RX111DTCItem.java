package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111.ui.RX111DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTCItem;

/**
 * DTC Item class for RX111.
 */
public class RX111DTCItem extends RX113DTCItem {

	/**
	 * Create the composite source for this item.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Only the composite source changes; all option and tag handling is inherited from
		// RX113DTCItem.
		return new RX111DTCItemCompositeSource(this);
	}
}
