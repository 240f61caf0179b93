/*
 * Command child that RX130RSPI's addChildRX130 creates; it keeps RX651RSPICMD behaviour and swaps
 * in the RX130 command UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui.RX130RSPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651RSPICMD;

/**
 * @brief Allocatable Class for RSPICMD for RX130
 */
public class RX130RSPICMD extends RX651RSPICMD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Only the UI source differs from RX651.
		return new RX130RSPICMDCompositeSource(this);
	}
}
