/*
 * Inherits everything from RX64MLPCContext and adds no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m.RX64MLPCContext;

public class RX71MLPCContext extends RX64MLPCContext {

}
