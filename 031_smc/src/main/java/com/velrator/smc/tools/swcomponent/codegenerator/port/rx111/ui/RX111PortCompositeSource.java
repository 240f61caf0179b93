/*
 * Panel source for the port component; its factory hook returns RX111PortComposite, which behaves
 * like PortComposite, while construction and all other behaviour come from PortCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX111PortCompositeSource extends PortCompositeSource{

  public RX111PortCompositeSource(Allocatable allocatalbe){
    super(allocatalbe);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style){
    return new RX111PortComposite(parent, style);
  }


}
