/*
 * Creates the master settings panel for a master allocatable. Its only change from the shared
 * source is that createCompositeInternal returns the device's own master composite, built with the
 * given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AMasterComositeSource extends MasterCompositeSource {

  public U2AMasterComositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

@Override
protected AbstractComposite createCompositeInternal(Composite parent, int style) {
	
	return new U2AMasterComosite(parent, style);
}

}
