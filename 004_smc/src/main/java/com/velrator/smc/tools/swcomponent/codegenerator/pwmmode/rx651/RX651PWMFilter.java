/*
 * Reuses the RX64M PWM filter unchanged, passing the component context straight to its
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MPWMFilter;

public class RX651PWMFilter extends RX64MPWMFilter {

    public RX651PWMFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

}
