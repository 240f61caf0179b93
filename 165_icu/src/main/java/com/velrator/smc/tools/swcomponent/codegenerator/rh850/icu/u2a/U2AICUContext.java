package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * Interrupt Control Unit context for U2A device.
 */
public class U2AICUContext extends AbstractComponentContext {

}
