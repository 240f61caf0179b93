/*
 * Checkbox panel subclass with no changes; it passes parent and style straight to
 * PortnCheckboxComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111PortnCheckboxComposite extends PortnCheckboxComposite{

  public RX111PortnCheckboxComposite(Composite parent, int style){
    super(parent, style);
  }
}
