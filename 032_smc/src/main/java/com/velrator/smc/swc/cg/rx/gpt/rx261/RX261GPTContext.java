package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The Context of GPT component.
 * <p>
 */
public class RX261GPTContext extends AbstractRXComponentContext {

	/**
	 * Creates a filter for this context.
	 * <p>
	 */
	public AbstractFilter createFilter() {
		// Each call returns a new RX261 filter bound to this context.
		return new RX261GPTFilter(this);
	}
}
