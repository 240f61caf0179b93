/*
 * Gives RX66T its own context type, with all RX64M context behaviour inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICContext;

public class RX66TRIICContext extends RX64MRIICContext {

}
