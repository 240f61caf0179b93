/*
 * Reuses the RX71M IWDT behaviour for RX66T and replaces only the composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx66t.ui.RX66TWDTIWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.RX71MIWDT;

/**
 * RX66T IWDT class.
 * 
 */
public class RX66TIWDT extends RX71MIWDT {

  /**
   * {@inheritDoc}
   */
  @Override
  protected AbstractCompositeSource initializeComposite() {
    // Each call returns a new RX66T composite source bound to this IWDT instance.
    return new RX66TWDTIWDTCompositeSource(this);
  }
  
}
