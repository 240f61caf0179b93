/*
 * Settings source that builds an F25TAUPulseOutputComposite in place of the base panel. All other
 * behaviour comes from PulseOutputCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25TAUPulseOutputCompositeSource extends PulseOutputCompositeSource
{
  public F25TAUPulseOutputCompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }

  protected AbstractComposite createCompositeInternal(Composite parent, int style)
  {
    return new F25TAUPulseOutputComposite(parent, style);
  }

}
