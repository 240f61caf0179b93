/*
 * Reuses the RX64M WDT behaviour for RX651 and replaces only the composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651.ui.RX651WDTIWDTCompositeSource;

/**
 * RX651 WDT class.<br>
 * 
 */
public class RX651WDT extends RX64MWDT {

  /**
   * {@inheritDoc}
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
    // The same RX651 composite source type serves both the WDT and IWDT classes; here it is bound
    // to this instance.
    return new RX651WDTIWDTCompositeSource(this);
  }
  
}
