/*
 * SWT panel for a U2C master channel; it adds no behavior to MasterComposite and passes parent and
 * style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CMasterComosite extends MasterComposite {

  public U2CMasterComosite(Composite parent, int style) {
    super(parent, style);
  }
	
}
