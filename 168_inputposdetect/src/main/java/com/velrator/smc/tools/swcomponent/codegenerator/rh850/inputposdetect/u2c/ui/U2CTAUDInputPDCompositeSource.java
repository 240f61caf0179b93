/*
 * Supplies the U2C TAUD input position detection panel: the inherited composite source is built
 * with the allocatable and creates a U2CTAUDInputPDComposite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUDInputPDCompositeSource extends InputPositionDetectionCompositeSource {

	public U2CTAUDInputPDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CTAUDInputPDComposite(parent, style);
	}

}
