package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * U2AOSTMContext class.
 */
public class U2AOSTMContext extends AbstractComponentContext {
}
