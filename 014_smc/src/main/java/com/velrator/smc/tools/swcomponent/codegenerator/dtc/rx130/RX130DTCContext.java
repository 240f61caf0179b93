/*
 * Gives the RX130 DTC a context type that adds nothing to the RX64M context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCContext;

public class RX130DTCContext extends RX64MDTCContext {
}
