/*
 * Uses the RX64M I2C master-mode context unchanged for RX23T.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

public class RX23TI2CMasterModeContext extends RX64MI2CMasterModeContext
{

}
