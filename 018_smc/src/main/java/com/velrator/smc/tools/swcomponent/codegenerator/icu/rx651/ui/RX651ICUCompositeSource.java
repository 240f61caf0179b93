/*
 * Supplies the interrupt controller settings panel for this device by reusing the inherited
 * composite source unchanged, passing the allocatable through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui.RX64MICUCompositeSource;

public class RX651ICUCompositeSource extends RX64MICUCompositeSource {
  public RX651ICUCompositeSource( Allocatable allocatalbe ) {
    super( allocatalbe );
  }
}
