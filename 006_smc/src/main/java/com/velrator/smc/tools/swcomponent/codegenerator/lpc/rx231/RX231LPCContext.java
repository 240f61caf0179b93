/*
 * Adds nothing to the RX71M context and exists only as a separate RX231 type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPCContext;

public class RX231LPCContext extends RX71MLPCContext {

}
