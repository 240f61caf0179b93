/*
 * Interrupt handler type for PFG bindings; it adds nothing to the inherited handler.
 */
package com.velrator.smc.tools.swcomponent.pfg.interupt;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;

public class InterruptHandler extends AbstractInterruptHandler {
}
