/*
 * Component context whose filter is a G24ModeFilter built around this context, so mode filtering
 * for the interval timer goes through that class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G24IntervaltimerContext extends AbstractComponentContext {

  @Override
  protected AbstractFilter createFilter() {
    return new G24ModeFilter(this);
  }
}
