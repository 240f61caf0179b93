/*
 * Panel source for the per-port checkbox; its factory hook returns RX111PortnCheckboxComposite,
 * which adds nothing to PortnCheckboxComposite, so the panel looks and behaves like the base one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111PortnCheckboxCompositeSource extends PortnCheckboxCompositeSource{
  
  public RX111PortnCheckboxCompositeSource(Allocatable allocatalbe)
  {
    super(allocatalbe);
  }
  
  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style){
    return new RX111PortnCheckboxComposite(parent, style);
  }

}
