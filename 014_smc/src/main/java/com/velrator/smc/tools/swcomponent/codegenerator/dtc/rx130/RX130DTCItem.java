/*
 * Represents an RX130 DTC child item, reusing the RX64M item and only switching its settings panel
 * source to RX130DTCItemCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui.RX130DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCItem;

public class RX130DTCItem extends RX64MDTCItem{
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130DTCItemCompositeSource(this);
	}
}
