/*
 * Composite source that builds the TAUB unit panel for the allocatable it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUBPWMDTCompositeSource extends TPWMDTCompositeSource {

	public F1KHTAUBPWMDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
		 }

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F1KHTAUBPWMDTComposite(parent,style);
	}
}
