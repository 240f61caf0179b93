/*
 * RX651 I2C peripheral model that inherits all of its behaviour from the RX72M I2C model and swaps
 * in only the RX651 settings panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m.RX72MI2C;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx651.ui.RX651I2CCompositeSource;

public class RX651I2C extends RX72MI2C {

    /**
     * Passes this instance as the Allocatable that the panel source reads from.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX651I2CCompositeSource(this);
    }
    
}
