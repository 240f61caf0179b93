/*
 * Supplies the filter for the RX64M TMR; RX64MTMR.initializePeripherals casts the context filter
 * to RX64MTMRFilter to read CountMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;

/**
 * RX64MTMRContext : filter definition
 */
public class RX64MTMRContext extends AbstractRXComponentContext {

  public AbstractFilter createFilter() {
    return new RX64MTMRFilter(this);

  }

}
