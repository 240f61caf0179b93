/*
 * Supplies the TAUJ variant of the input signal width panel. The allocatable is handed to the
 * inherited source, and each composite request builds a U2CTAUJInputSignalWidthComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui.InputSignalWidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUJInputSignalWidthCompositeSource extends InputSignalWidthCompositeSource {

	public U2CTAUJInputSignalWidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is built on every call, under the given parent and with the given style.
		return new U2CTAUJInputSignalWidthComposite(parent, style);
	}
}
