/*
 * Reuses the RX23T slave-mode code generator unchanged for the RX24U.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx24u;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;

public class RX24URIIC extends RX23TRIIC {
	
}
