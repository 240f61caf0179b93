/*
 * Factory for the slave settings panel. It passes the allocatable to the shared slave source and
 * returns the device's slave composite, which drops option groups the allocatable lacks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASlaveComositeSource extends SlaveCompositeSource {

	  public U2ASlaveComositeSource(Allocatable allocatalbe) {
	    super(allocatalbe);
	  }

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new U2ASlaveComosite(parent, style);
	}
}
