/*
 * RX130 settings page source that defers wholly to RX64MCRCCompositeSource, passing its
 * Allocatable on.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx64m.ui.RX64MCRCCompositeSource;

public class RX130CRCCompositeSource extends RX64MCRCCompositeSource {
	public RX130CRCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
