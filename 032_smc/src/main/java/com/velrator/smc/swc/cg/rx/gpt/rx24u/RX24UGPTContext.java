/*
 * Supplies the RX64M GPT filter for the RX24U GPT component and inherits every other context
 * behaviour unchanged.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.RX64MGPTFilter;

public class RX24UGPTContext extends AbstractRXComponentContext {
	@Override
	public AbstractFilter createFilter() {
		return new RX64MGPTFilter(this);
	}
}
