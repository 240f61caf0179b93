/*
 * Defines the RX72M DTC item on the IP2 item base, giving it its own binding id and the RX72M item
 * settings panel built by RX72MDTCItemCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AbstractIP2DTCItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui.RX72MDTCItemCompositeSource;

/**
 * <p>
 * Data Transfer Controller (DTC) Item Class for RX72M.
 * </p>
 * 
 * 
 */
public class RX72MDTCItem extends AbstractIP2DTCItem {
	protected String getBindingId() {
		// The value returned is the IP2 item binding id with the rx11x suffix, the same suffix
		// RX72MDTC uses for its own binding id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.item.rx11x";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MDTCItemCompositeSource(this);
	}
}
