/*
 * Supplies the TAUJ input-interval composite for an allocatable: the allocatable is passed to the
 * inherited input-timer source, and createCompositeInternal returns this package's composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.ui.InputtimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUJInputintervalCompositeSource extends InputtimerCompositeSource {

	public U2CTAUJInputintervalCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new composite in the given parent with the given SWT style bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CTAUJInputintervalComposite(parent, style);
	}

}
