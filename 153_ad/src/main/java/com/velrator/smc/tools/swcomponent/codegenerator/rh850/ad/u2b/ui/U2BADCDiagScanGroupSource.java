/*
 * Creates the U2B diagnostic scan group panel for an allocatable. U2BADCComposite.addSGDiagUI
 * builds one after checking that the child is a U2BADCDiagScanGroup, and createCompositeInternal
 * supplies the concrete U2BADCDiagScanGroupComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BADCDiagScanGroupSource extends AbstractCompositeSource {
  public U2BADCDiagScanGroupSource(Allocatable allocatable) {
    super(allocatable);
  }

  protected AbstractComposite createCompositeInternal(Composite parent,
      int style) {
    return new U2BADCDiagScanGroupComposite(parent, style);
  }
}
