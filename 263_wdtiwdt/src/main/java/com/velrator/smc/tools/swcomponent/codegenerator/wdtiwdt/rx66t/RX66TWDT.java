/*
 * Reuses the RX71M WDT behaviour for RX66T and replaces only the composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx66t.ui.RX66TWDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.RX71MWDT;

/**
 * RX66T WDT class.<br>
 * 
 */
public class RX66TWDT extends RX71MWDT {

  /**
   * {@inheritDoc}
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Each call returns a new RX66T composite source bound to this WDT instance.
    return new RX66TWDTIWDTCompositeSource(this);
  }
  
}
