/*
 * Per-port checkbox that builds its panel through RX111PortnCheckboxCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui.RX111PortnCheckboxCompositeSource;

public class RX111PortnCheckbox extends AbstractPortnCheckbox{

  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new RX111PortnCheckboxCompositeSource(this);
  }

  @Override
  protected String getBindingId()
  {
    return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";
  }

  
}
