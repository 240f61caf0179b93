/*
 * Factory for the component's main panel. The superclass handles setup from the allocatable, and
 * createCompositeInternal returns the device-specific panel that adds children through the
 * component's static helpers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2APWMDTCompositeSource extends TPWMDTCompositeSource {

  public U2APWMDTCompositeSource(Allocatable allocatalbe) {
    super(allocatalbe);
  }

@Override
protected AbstractComposite createCompositeInternal(Composite parent, int style) {
	
	return new U2APWMDTComposite(parent, style);
}

}
