/*
 * Panel source for the master child; its only change from MasterCompositeSource is which panel
 * class it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHMasterComositeSource extends MasterCompositeSource {

	public F1KHMasterComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,	int style) {
		// A new F1KHMasterComosite is built on each call with the caller's parent and style.
		return new F1KHMasterComosite(parent, style);
	}

}
