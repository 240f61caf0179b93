/*
 * Keeps the RX231 port item behaviour unchanged and only swaps its panel source for
 * RX111PortItemCompositeSource, so the item's panel omits the cmbHighdrive control.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui.RX111PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx231.RX231PortItem;

public class RX111PortItem extends RX231PortItem{

  @Override
  protected AbstractCompositeSource initializeComposite()
  {
    return new RX111PortItemCompositeSource(this);
  }

}
