/*
 * A motor context whose only change from MOTORContext is to return this device's filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

public class RX13T_MOTORContext extends MOTORContext {

	@Override
	public AbstractFilter createFilter() {
		return new RX13T_MOTORFilter(this);
	}
}
