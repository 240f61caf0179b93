/*
 * Port panel subclass that adds nothing; it only forwards the parent and style to PortComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111PortComposite extends PortComposite{

  public RX111PortComposite(Composite parent, int style){
    super(parent, style);
  }
}
