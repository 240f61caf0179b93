/*
 * Panel source for the slave child; its only change from SlaveCompositeSource is which panel class
 * it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHSlaveComositeSource extends SlaveCompositeSource {

	public F1KHSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,	int style) {
		// A new F1KHSlaveComosite is built on each call with the caller's parent and style.
		return new F1KHSlaveComosite(parent, style);
	}
}
