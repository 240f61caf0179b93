/*
 * Factory returned by RX671SCIFAsync.initializeComposite: createCompositeInternal builds a new
 * RX671SCIFAsyncComposite for each given parent and style. The allocatable handed to the
 * constructor is passed straight to AbstractCompositeSource.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * composite source for SCIF
 */
public class RX671SCIFAsyncCompositeSource extends AbstractCompositeSource {

  /**
   * initialize the composite source
   * 
   * @param allocatalbe
   */
  public RX671SCIFAsyncCompositeSource( final Allocatable allocatalbe ) {
    super(allocatalbe);
  }

  protected AbstractComposite createCompositeInternal(
      final Composite parent,
      final int style) {
    return new RX671SCIFAsyncComposite(parent, style);
  }

}
