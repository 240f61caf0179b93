/*
 * Gives the SCI3 synchronous-mode component context a U2ASCISyncFilter as its filter, which
 * supplies the "Mode" option that the mode class reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class U2AContext extends AbstractComponentContext {
  
  protected AbstractFilter createFilter() {
    return new U2ASCISyncFilter(this);
  }
}
