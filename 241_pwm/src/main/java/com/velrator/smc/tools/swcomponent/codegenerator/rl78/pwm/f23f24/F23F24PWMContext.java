/*
 * Component context whose filter is a ModeFilter built around this context, so filtering follows
 * that class's logic.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * PWM component context using the mode filter
 */
public class F23F24PWMContext extends AbstractComponentContext {

    protected AbstractFilter createFilter() {
        return new ModeFilter(this);
    }

}
