/*
 * Context whose createFilter returns a new RX651SCIFilter bound to this context.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX651SCIContext extends AbstractRXComponentContext {


	public AbstractFilter createFilter() {
		return new RX651SCIFilter(this);
	}
}
