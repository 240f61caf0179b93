/*
 * Pin item panel identical to PortItemComposite except that its cmbHighdrive widget is disposed
 * once the base constructor returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111PortItemComposite extends PortItemComposite{

  public RX111PortItemComposite(Composite parent, int style){
    super(parent, style);
    cmbHighdrive.dispose();
  }
}
