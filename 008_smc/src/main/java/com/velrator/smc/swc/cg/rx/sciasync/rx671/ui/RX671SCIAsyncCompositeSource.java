/*
 * Factory for the non-FIFO serial composite: createCompositeInternal returns a new
 * RX671SCIAsyncComposite with the given parent and style, tied to the allocatable passed to the
 * constructor. RX671SCIFAsync uses the SCIF source instead.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * composite source for SCI
 */
public class RX671SCIAsyncCompositeSource extends AbstractCompositeSource {

  /**
   * initialize the composite source
   * 
   * @param allocatalbe
   */
  public RX671SCIAsyncCompositeSource( final Allocatable allocatalbe ) {
    super(allocatalbe);
  }

  protected AbstractComposite createCompositeInternal(
      final Composite parent,
      final int style) {
    return new RX671SCIAsyncComposite(parent, style);
  }

}
