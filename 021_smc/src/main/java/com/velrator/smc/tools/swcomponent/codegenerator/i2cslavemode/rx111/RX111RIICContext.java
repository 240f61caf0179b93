/*
 * Provides the RX111 RIIC context, inheriting all RX130RIICContext behavior unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.RX130RIICContext;

public class RX111RIICContext extends RX130RIICContext
{
}
