/*
 * Inherits all behaviour from RX130IP1BRIIC2 without change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.RX130IP1BRIIC2;

public class RX231RIIC extends RX130IP1BRIIC2
{
}
