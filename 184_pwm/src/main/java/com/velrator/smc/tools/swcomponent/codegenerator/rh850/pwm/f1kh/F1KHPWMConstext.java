/*
 * Empty subclass that adds no members and inherits everything from AbstractComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

public class F1KHPWMConstext extends AbstractComponentContext {
}
