package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * Declares no members; all behavior comes from AbstractComponentContext.
 */
public class U2AECMContext extends AbstractComponentContext {
}
