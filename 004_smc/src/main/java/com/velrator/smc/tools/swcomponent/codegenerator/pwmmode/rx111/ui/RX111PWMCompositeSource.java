/*
 * Supplies this device's PWM settings UI source by inheriting all of RX231PWMCompositeSource and
 * passing the allocatable straight to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.ui.RX231PWMCompositeSource;

public class RX111PWMCompositeSource extends RX231PWMCompositeSource {

	public RX111PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
