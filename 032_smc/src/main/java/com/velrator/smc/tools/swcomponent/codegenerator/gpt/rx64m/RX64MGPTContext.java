/*
 * Gives the RX64M GPT component context, whose createFilter builds an RX64MGPTFilter tied to this
 * context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MGPTContext extends AbstractRXComponentContext {

	@Override
	public AbstractFilter createFilter() {
		return new RX64MGPTFilter(this);
	}

}
