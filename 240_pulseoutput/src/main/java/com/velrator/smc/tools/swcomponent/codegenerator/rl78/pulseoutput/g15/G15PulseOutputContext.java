/*
 * Component context whose filter is a G15PulseOutputModeFilter, so that G15 components get the
 * operation-mode choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

public class G15PulseOutputContext extends AbstractComponentContext
{
  protected AbstractFilter createFilter(){
    return new G15PulseOutputModeFilter(this);
  }
}
