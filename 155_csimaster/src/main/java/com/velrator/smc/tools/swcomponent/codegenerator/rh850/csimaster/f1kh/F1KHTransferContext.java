/*
 * Component context for F1KH transfers whose only customisation is to create an F1KHTransferFilter
 * bound to this context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class F1KHTransferContext extends AbstractComponentContext {
  @Override protected AbstractFilter createFilter() {
    return new F1KHTransferFilter(this);
  }
}
