/*
 * Reuses the RX23T slave-mode code generator unchanged for the RX261.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx261;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;

public class RX261RIIC extends RX23TRIIC {

}
