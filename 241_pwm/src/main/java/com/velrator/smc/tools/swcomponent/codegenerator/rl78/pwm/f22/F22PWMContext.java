/*
 * Component context for this PWM group, whose createFilter returns a ModeFilter bound to this
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F22PWMContext extends AbstractComponentContext
{
	protected AbstractFilter createFilter()
	{
		return new ModeFilter( this );
	}
}
