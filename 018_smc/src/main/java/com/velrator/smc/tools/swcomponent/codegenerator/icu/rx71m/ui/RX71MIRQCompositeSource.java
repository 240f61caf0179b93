/*
 * Creates one IRQ channel's settings panel under the given parent; unlike the controller source,
 * it builds no child panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MIRQCompositeSource extends AbstractCompositeSource {

  public RX71MIRQCompositeSource( Allocatable allocatalbe ) {
    super( allocatalbe );
  }

  @Override
  protected AbstractComposite createCompositeInternal( Composite parent, int style ) {
    RX71MIRQComposite irq = new RX71MIRQComposite( parent, style );
    return irq;
  }
}
