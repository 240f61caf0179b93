/*
 * Plugs an RX72MSDCSComposite factory into AbstractCompositeSource, keeping the given module with
 * the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MSDCSCompositeSource extends AbstractCompositeSource {

  /**
   * @param module The module that contains the properties displayed in this
   *          abstract composite
   */
  public RX72MSDCSCompositeSource(Allocatable module) {
    // The module goes only to the base class; createCompositeInternal gets just parent and style,
    // so the composite it builds receives no module from here.
    super(module);
  }

  /*
   * (non-Javadoc)
   * @see
   * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal
   * (org.eclipse.swt.widgets.Composite, int)
   */
  @Override
  protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
    // Each call builds a new composite under parent, passing the SWT style bits through unchanged.
    return new RX72MSDCSComposite(parent, style);
  }
}
