/*
 * Supplies the U2C one pulse output panel, keeping the behaviour of OnePulseOutputCompositeSource
 * and changing only which composite its factory step creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2COnePulseOutputCompositeSource extends OnePulseOutputCompositeSource{

	public U2COnePulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,	int style) {
		return new U2COnePulseOutputComposite(parent, style);
	}

}
