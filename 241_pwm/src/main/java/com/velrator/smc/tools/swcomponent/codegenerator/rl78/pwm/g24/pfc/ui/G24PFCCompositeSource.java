/*
 * Factory that ties the G24 PFC panel to an allocatable: the base class receives the allocatable,
 * and the createCompositeInternal hook returns a new G24PFCComposite for each parent and style it
 * is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24PFCCompositeSource extends AbstractCompositeSource
{
  public G24PFCCompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
    return new G24PFCComposite(parent, style);
  }
}
