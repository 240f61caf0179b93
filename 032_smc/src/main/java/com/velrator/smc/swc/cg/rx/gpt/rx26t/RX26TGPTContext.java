/*
 * Supplies the mode filter for these timer components: createFilter returns a new RX26TGPTFilter
 * bound to this context.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX26TGPTContext extends AbstractRXComponentContext {

	public AbstractFilter createFilter() {
		return new RX26TGPTFilter(this);
	}

}
