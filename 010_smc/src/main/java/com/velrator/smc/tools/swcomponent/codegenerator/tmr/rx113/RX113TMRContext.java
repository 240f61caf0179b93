/*
 * Provides the RX113 timer context, whose filter is an RX64MTMRFilter, the type RX113TMR casts its
 * context's filter to when reading CountMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMRFilter;

public class RX113TMRContext extends AbstractRXComponentContext {

	public AbstractFilter createFilter() {
		return new RX64MTMRFilter(this);
	}

}
