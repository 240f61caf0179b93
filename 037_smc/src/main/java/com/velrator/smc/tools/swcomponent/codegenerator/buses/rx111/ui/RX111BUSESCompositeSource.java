/*
 * Passes its allocatable straight to RX130BUSESCompositeSource and otherwise behaves exactly like
 * that class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui.RX130BUSESCompositeSource;

public class RX111BUSESCompositeSource extends RX130BUSESCompositeSource {

	public RX111BUSESCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
