/*
 * Component context for RX64M RIIC whose filter is an RX64MRIICFilter bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class RX64MRIICContext extends AbstractRXComponentContext{

	@Override
	public AbstractFilter createFilter(){
		return new RX64MRIICFilter(this);
	}
}
