/*
 * Provides the master settings panel for this device and inherits all of its behaviour from the
 * shared master composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AMasterComosite extends MasterComposite {

  public U2AMasterComosite(Composite parent, int style) {
    super(parent, style);
  }

}
