/*
 * Reuses the RX23T I2C component for RX13T with no added behavior.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx13t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TI2C;

public class RX13TI2C extends RX23TI2C
{
    
}
