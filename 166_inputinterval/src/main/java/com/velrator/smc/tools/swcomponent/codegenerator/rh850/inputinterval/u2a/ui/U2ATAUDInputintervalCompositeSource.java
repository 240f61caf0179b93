/*
 * Plugs U2ATAUDInputintervalComposite into the InputtimerCompositeSource mechanism. The
 * constructor passes the allocatable to the parent class, and each call to createCompositeInternal
 * builds a new composite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ATAUDInputintervalCompositeSource extends InputtimerCompositeSource {

  public U2ATAUDInputintervalCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

  @Override
  protected AbstractComposite createCompositeInternal(Composite parent, int style) {
    return new U2ATAUDInputintervalComposite(parent, style);
  }
}
