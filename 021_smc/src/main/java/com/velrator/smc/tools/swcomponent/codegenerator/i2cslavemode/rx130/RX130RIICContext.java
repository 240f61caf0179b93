/*
 * RX130 RIIC context that takes all its behaviour from the RX64M context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICContext;

public class RX130RIICContext extends RX64MRIICContext {

}
