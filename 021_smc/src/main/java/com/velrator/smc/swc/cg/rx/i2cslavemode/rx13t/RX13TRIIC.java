/*
 * Reuses the RX23T slave-mode code generator unchanged for the RX13T.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx13t;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;

public class RX13TRIIC extends RX23TRIIC {
    
}
