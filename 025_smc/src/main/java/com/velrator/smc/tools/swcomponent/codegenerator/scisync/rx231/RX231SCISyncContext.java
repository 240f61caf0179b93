/*
 * Component context for RX231 SCI synchronous mode whose createFilter returns a new
 * RX231SCISyncFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX231SCISyncContext extends AbstractRXComponentContext {
	
	public AbstractFilter createFilter() {
		return new RX231SCISyncFilter(this);
	}

}
