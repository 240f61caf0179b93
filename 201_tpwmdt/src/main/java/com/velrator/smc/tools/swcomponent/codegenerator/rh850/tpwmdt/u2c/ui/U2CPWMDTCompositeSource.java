/*
 * Creates the settings panel of the U2C triangle PWM unit: createCompositeInternal builds a
 * U2CPWMDTComposite on the given SWT parent and style, and the allocatable goes to
 * TPWMDTCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CPWMDTCompositeSource extends TPWMDTCompositeSource {

	public U2CPWMDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CPWMDTComposite(parent, style);
	}

}
