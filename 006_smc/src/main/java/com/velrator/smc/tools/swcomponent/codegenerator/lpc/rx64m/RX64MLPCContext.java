/*
 * Adds no behavior of its own to the base RX component context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX64MLPCContext extends AbstractRXComponentContext {

}
