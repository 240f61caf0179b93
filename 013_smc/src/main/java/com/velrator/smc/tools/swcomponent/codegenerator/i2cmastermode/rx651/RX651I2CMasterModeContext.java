/*
 * Component context for RX651 I2C master mode whose only addition is to create the RX651 filter
 * bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX651I2CMasterModeContext extends AbstractRXComponentContext {

    public AbstractFilter createFilter() {
        return new RX651I2CMasterModeFilter(this);
    }
}
