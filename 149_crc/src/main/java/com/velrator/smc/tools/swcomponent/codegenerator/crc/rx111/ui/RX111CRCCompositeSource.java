/*
 * Settings page source for RX111 that reuses RX231CRCCompositeSource unchanged, passing its
 * Allocatable straight to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.ui.RX231CRCCompositeSource;

public class RX111CRCCompositeSource extends RX231CRCCompositeSource {
	public RX111CRCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
