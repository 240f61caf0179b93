package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;

/**
 * PWM Context class
 *
 */
public class G22PWMContext extends AbstractComponentContext {
}
