/*
 * Component context for the S1S4 PWM group; all behaviour comes from AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class S1S4PWMConstext extends AbstractComponentContext
{
}
