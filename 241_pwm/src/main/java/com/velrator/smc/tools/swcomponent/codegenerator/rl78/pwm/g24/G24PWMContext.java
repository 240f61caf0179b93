/*
 * Component context that supplies a ModeFilter built on this context as its filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G24PWMContext extends  AbstractComponentContext
{
	
	protected AbstractFilter createFilter()
	{
		return new  ModeFilter(this);
	}
	
}
