/*
 * SCI component for RX24T that inherits all RX23T SCI behaviour unchanged.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23t.RX23TSCI;

public class RX24TSCI extends RX23TSCI {

}
