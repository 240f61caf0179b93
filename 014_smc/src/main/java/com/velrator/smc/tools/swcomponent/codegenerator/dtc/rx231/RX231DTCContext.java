/*
 * Declares an RX231 DTC context that inherits everything from RX64MDTCContext and adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCContext;

public class RX231DTCContext extends RX64MDTCContext {

}
