/*
 * Component context whose only customisation is the filter: createFilter returns a
 * U2ASCIAsyncFilter bound to this context, supplying the Mode selection read by the component.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * The Class U2AContext.
 */
public class U2AContext extends AbstractComponentContext {
	 
	  
  @Override
  protected AbstractFilter createFilter() {
    return new U2ASCIAsyncFilter(this);
  }
}
