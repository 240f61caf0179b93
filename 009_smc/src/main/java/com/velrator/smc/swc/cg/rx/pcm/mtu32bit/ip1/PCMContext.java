/*
 * Creates this context's allocator filter as a PCMFilter that holds a reference back to this
 * context.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class PCMContext extends AbstractRXComponentContext {

	@Override
	public AbstractFilter createFilter() {
		return new PCMFilter(this);
	}
}
