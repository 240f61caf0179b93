/*
 * U2B diagnostic scan group panel; it only forwards parent and style to
 * AbstractADCDiagScanGroupComposite and adds nothing of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCDiagScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BADCDiagScanGroupComposite extends AbstractADCDiagScanGroupComposite {

  public U2BADCDiagScanGroupComposite(Composite parent, int style) {
    super(parent, style);
  }
}
