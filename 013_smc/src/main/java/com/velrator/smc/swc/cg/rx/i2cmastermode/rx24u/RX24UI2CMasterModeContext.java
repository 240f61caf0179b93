/*
 * Adds nothing, so the master mode context behaves exactly like its parent.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeContext;

public class RX24UI2CMasterModeContext extends RX64MI2CMasterModeContext {

}
