/*
 * Component context for RX130 I2C master mode; its only addition is the filter it hands out.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX130I2CMasterModeContext extends AbstractRXComponentContext {

    /**
     * フィルタを作成します
     *
     * @return フィルタ
     */
    public AbstractFilter createFilter() {
        // Each call builds a new filter bound to this context.
        return new RX130I2CMasterModeFilter(this);
    }
}
