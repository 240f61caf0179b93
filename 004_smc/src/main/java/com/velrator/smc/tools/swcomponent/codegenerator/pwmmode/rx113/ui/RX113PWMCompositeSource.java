/*
 * Supplies this device's PWM settings UI source by inheriting all of RX231PWMCompositeSource and
 * passing the allocatable to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui.RX231PWMCompositeSource;

public class RX113PWMCompositeSource extends RX231PWMCompositeSource {

	public RX113PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
