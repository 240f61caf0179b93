/*
 * Adds nothing, so all SCI behavior comes from the inherited class.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx24t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TSCI;

public class RX24TSCI extends RX23TSCI {

}
