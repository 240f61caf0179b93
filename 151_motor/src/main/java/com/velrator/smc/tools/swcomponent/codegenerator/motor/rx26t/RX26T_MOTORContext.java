/*
 * Motor context for the RX26T, whose createFilter returns an RX26T_MOTORFilter built with this
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

public class RX26T_MOTORContext extends MOTORContext
{
	
	@Override
	public AbstractFilter createFilter(){
		return new RX26T_MOTORFilter(this);
	}
}
