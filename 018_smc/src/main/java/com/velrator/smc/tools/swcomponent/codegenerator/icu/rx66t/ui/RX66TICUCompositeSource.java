/*
 * Builds the interrupt controller settings panel for this device by inheriting the parent panel
 * source, which also nests one panel per IRQ child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui.RX71MICUCompositeSource;

public class RX66TICUCompositeSource extends RX71MICUCompositeSource {

  public RX66TICUCompositeSource( Allocatable allocatalbe ) {
    super( allocatalbe );
  }
}
