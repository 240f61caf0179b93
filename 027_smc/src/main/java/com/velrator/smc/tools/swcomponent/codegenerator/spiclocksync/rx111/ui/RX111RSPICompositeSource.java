package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui.RX113RSPICompositeSource;

/**
 * @brief Composite class for RSPI UI of RX111 microcontrollers. 
 */
public class RX111RSPICompositeSource extends RX113RSPICompositeSource {
	
	/**
	 * Constructor for RX111RSPICompositeSource
	 * 
     * @param allocatalbe Current Allocatable
	 */
	public RX111RSPICompositeSource(Allocatable allocatalbe) {
		// This class adds nothing, so RX111 gets the RX113 RSPI page, which has the AutoStp group
		// removed.
		super(allocatalbe);
	}

}
