/*
 * Settings source that builds an F25TAUSlaveComosite in place of the base slave panel. All other
 * behaviour comes from SlaveCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUSlaveComositeSource extends SlaveCompositeSource
{

  public F25TAUSlaveComositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }

  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
    return new F25TAUSlaveComosite(parent,style);
  }

}
