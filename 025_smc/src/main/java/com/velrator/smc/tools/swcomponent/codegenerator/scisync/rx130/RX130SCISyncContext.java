/*
 * Component context for the RX130 SCISync code generator; createFilter returns a new
 * RX130SCISyncFilter bound to this same context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX130SCISyncContext extends AbstractRXComponentContext {



	@Override
	public AbstractFilter createFilter() {
		return new RX130SCISyncFilter(this);
	}
}
