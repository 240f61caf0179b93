/*
 * RX24U RSPI variant that takes over all RX24T RSPI behaviour without any overrides.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24u;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx24t.RX24TRSPI;

public class RX24URSPI extends RX24TRSPI {

}
