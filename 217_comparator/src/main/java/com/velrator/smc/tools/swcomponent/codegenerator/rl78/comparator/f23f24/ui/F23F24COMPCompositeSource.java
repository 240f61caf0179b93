/*
 * UI composite source created by F23F24COMP; it keeps the COMPCompositeSource behaviour and only
 * picks the concrete widget class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24COMPCompositeSource extends COMPCompositeSource
{

  public F23F24COMPCompositeSource (Allocatable allocatable)
  {
    super(allocatable);
  }

  /**
   * Builds the F23/F24 widget from the parent and SWT style given by the base source.
   */
  @Override
  protected AbstractComposite createCompositeInternal (Composite parent, int style)
  {
    return new F23F24COMPComposite(parent, style);
  }

}
