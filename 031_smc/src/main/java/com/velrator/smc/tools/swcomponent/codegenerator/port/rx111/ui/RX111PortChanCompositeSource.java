/*
 * Panel source for port channels that keeps the inherited behaviour but overrides the factory
 * hook, so the widget it builds is RX111PortChanComposite and the channel panel lacks the
 * cmbHighdriveAll control.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111PortChanCompositeSource extends PortChanCompositeSource{

  public RX111PortChanCompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }
  
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style){
    return new RX111PortChanComposite(parent, style);
  }

}
