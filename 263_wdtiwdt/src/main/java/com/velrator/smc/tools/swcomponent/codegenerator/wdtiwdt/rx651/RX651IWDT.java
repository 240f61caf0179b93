/*
 * Reuses the RX64M IWDT behaviour for RX651 and replaces only the composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MIWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651.ui.RX651WDTIWDTCompositeSource;

/**
 * RX651 IWDT class.
 * 
 */
public class RX651IWDT extends RX64MIWDT {

  /**
   * {@inheritDoc}
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Each call returns a new RX651 composite source bound to this IWDT instance.
    return new RX651WDTIWDTCompositeSource(this);
  }
  
}
