/*
 * Reuses the RX64M DTC item for the RX71M and only swaps in the RX71M item settings panel, which
 * is built by RX71MDTCItemCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m.ui.RX71MDTCItemCompositeSource;

/**
 * <p>
 * DTC item class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCItem extends RX64MDTCItem {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MDTCItemCompositeSource(this);
	}
}
