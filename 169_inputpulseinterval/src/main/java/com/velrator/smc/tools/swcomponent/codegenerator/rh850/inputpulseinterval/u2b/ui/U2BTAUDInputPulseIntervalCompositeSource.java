package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the U2B TAUD input pulse interval measurement; it shows the ip2 panel
 * without the input groups of masked options (U2BTAUDInputPulseIntervalComposite).
 */
public class U2BTAUDInputPulseIntervalCompositeSource extends InputPulseIntervalCompositeSource {

	public U2BTAUDInputPulseIntervalCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2BTAUDInputPulseIntervalComposite(parent, style);
	}
}
