/*
 * Builds the MTU PWM allocatable for this device by reusing everything in RX113MTU and changing
 * only the settings composite, which becomes an RX111PWMCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx111.ui.RX111PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx113.RX113MTU;

public class RX111MTU extends RX113MTU {
	
	protected AbstractCompositeSource initializeComposite() {
		return new RX111PWMCompositeSource(this);
	}
	

	
	
}
