/*
 * Filter for RX651 I2C master mode that reuses the RX64M filter logic unchanged and passes the
 * given context through to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;

public class RX651I2CMasterModeFilter extends RX64MI2CMasterModeFilter {

    public RX651I2CMasterModeFilter(AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }
}
