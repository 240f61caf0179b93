package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * Define multipwm context.
 */
public class S1S4MultiPWMConstext extends AbstractComponentContext {

}
