/*
 * Plugs the device-specific panel into the inherited composite source: the allocatable is passed
 * straight to the parent, and the creation hook returns a U2BOnePulseOutputComposite instead of
 * the parent's composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BOnePulseOutputCompositeSource extends OnePulseOutputCompositeSource {

	/**
	 * Constructor
	 */
	public U2BOnePulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call creates a new panel under the given parent with the given SWT style bits.
		return new U2BOnePulseOutputComposite(parent, style);
	}
}
