/*
 * Settings-UI source for this chip that inherits the RX231 composite source unchanged and only
 * gives the type its own name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui.RX231ICUCompositeSource;

public class RX113ICUCompositeSource extends RX231ICUCompositeSource {

	/**
	 * The allocatable is passed unchanged to the RX231 constructor.
	 */
	public RX113ICUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
