/*
 * Component context for SAP5 interval timers that differs from its parent only in the filter it
 * supplies: a ModeFilter built around this context.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class SAP5ITContext extends AbstractComponentContext {
	@Override
	protected AbstractFilter createFilter() {
		return new ModeFilter(this);
	}
}
