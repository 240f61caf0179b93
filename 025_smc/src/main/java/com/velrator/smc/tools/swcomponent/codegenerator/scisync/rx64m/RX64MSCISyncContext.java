/*
 * Supplies RX64MSCISyncFilter as this component's filter and otherwise keeps the behavior of
 * AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MSCISyncContext extends AbstractRXComponentContext {

	public RX64MSCISyncContext() {
		super();
	}

	public AbstractFilter createFilter() {
		return new RX64MSCISyncFilter(this);
	}

}
