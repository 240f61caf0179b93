/*
 * Makes the inherited layout source create this device's RH850U2CComposite, passing the
 * allocatable straight to the parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class RH850U2CCompositeSource extends MspiMasterLayoutSource {

	public RH850U2CCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new composite under the given parent.
		return new RH850U2CComposite(parent, style);
	}
}
