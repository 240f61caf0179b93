/*
 * Adds nothing, so all I2C behavior comes from the inherited class.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx24u;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TI2C;

public class RX24UI2C extends RX23TI2C {

}
