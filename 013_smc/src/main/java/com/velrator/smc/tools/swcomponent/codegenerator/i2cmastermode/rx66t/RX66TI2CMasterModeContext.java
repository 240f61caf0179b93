/*
 * Gives the RX66T an I2C master-mode context that only calls the RX64M context constructor and
 * adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

public class RX66TI2CMasterModeContext extends RX64MI2CMasterModeContext {
    public RX66TI2CMasterModeContext() {
        super();
    }
}
