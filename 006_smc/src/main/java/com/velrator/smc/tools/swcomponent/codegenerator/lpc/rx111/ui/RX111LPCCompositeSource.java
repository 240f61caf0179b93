/*
 * Provides the RX111 settings composite source by reusing the RX113 composite source, and so the
 * RX113 panel, with no changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui.RX113LPCCompositeSource;

public class RX111LPCCompositeSource extends RX113LPCCompositeSource {

	public RX111LPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
