/*
 * Settings-UI source for this chip that inherits the RX231 composite source unchanged and only
 * gives the type its own name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui.RX231ICUCompositeSource;

public class RX111ICUCompositeSource extends RX231ICUCompositeSource {

	/**
	 * The allocatable is passed unchanged to the RX231 constructor.
	 */
	public RX111ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
