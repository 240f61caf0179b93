/*
 * Adds nothing to the RX231 context and exists only as a separate RX113 type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.RX231LPCContext;

public class RX113LPCContext extends RX231LPCContext {
}
