/*
 * Reuses the RX72M RIIC behaviour unchanged for the RX651 device.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx651;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx72m.RX72MRIIC;

public class RX651RIIC extends RX72MRIIC  {
}
