package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * U2COSTMContext class.
 */
public class U2COSTMContext extends AbstractComponentContext {
}
