/*
 * RX113 RIIC context that behaves exactly like the RX130 context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.RX130RIICContext;

public class RX113RIICContext extends RX130RIICContext {

}
