/*
 * A PWM filter for this device that reuses RX64MPWMFilter unchanged, passing the component context
 * through to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;

public class RX130PWMFilter extends RX64MPWMFilter {

	public RX130PWMFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
}
