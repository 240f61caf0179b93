/*
 * Supplies the settings page for an allocatable: the constructor passes the allocatable to the
 * base source, and createCompositeInternal builds the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SCI3SynModeCompositeSource extends AbstractCompositeSource
{

  public SCI3SynModeCompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }

  /**
   * Returns a new composite on each call, forwarding the parent and style.
   */
  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
    return new SCI3SynModeComposite(parent, style);
  }
}
