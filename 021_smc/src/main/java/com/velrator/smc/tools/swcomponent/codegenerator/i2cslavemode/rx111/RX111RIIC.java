/*
 * Provides the RX111 RIIC type, inheriting all RX113RIIC behavior unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx113.RX113RIIC;

public class RX111RIIC extends RX113RIIC
{
}
