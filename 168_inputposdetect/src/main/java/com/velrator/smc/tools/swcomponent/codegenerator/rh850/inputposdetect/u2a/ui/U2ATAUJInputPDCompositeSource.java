package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the U2A TAUJ input position detection; it shows the ip2 panel
 * without the input groups of masked options (U2AInputPDComposite).
 */
public class U2ATAUJInputPDCompositeSource extends InputPositionDetectionCompositeSource {

	public U2ATAUJInputPDCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2AInputPDComposite(parent, style);
	}
}
