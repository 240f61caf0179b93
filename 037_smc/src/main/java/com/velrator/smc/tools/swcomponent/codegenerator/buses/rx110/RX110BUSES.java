/*
 * Reuses the RX130 bus component unchanged, except that it builds the RX110 settings panel source
 * instead of the RX130 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx110.ui.RX110BUSESCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.RX130BUSES;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX110BUSES extends RX130BUSES {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX110BUSESCompositeSource(this);
	}

}
