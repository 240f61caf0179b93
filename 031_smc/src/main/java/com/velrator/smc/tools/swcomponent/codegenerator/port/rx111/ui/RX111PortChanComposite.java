/*
 * Channel panel identical to PortChanComposite except that cmbHighdriveAll is disposed as soon as
 * the base constructor returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111PortChanComposite extends PortChanComposite{

  public RX111PortChanComposite(Composite parent, int style){
    super(parent, style);
    cmbHighdriveAll.dispose();
  }
}
