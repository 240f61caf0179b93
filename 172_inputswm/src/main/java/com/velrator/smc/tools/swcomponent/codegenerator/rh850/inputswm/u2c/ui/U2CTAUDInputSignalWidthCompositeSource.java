/*
 * Lets the framework create, for a given allocatable, the U2C TAUD input panel rather than the
 * generic input signal width panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUDInputSignalWidthCompositeSource
		extends InputSignalWidthCompositeSource {

	public U2CTAUDInputSignalWidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new panel is returned on each call, attached to the given parent with the given SWT
		// style.
		return new U2CTAUDInputSignalWidthComposite(parent, style);
	}

}
