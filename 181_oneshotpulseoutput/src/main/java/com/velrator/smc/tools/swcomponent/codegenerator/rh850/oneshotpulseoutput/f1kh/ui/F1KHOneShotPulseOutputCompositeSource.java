/*
 * Panel source for the timer unit itself; its only change from OneShotPulseOutputCompositeSource
 * is the panel class it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.OneShotPulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHOneShotPulseOutputCompositeSource extends
		OneShotPulseOutputCompositeSource {

	public F1KHOneShotPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Returns the panel whose addChildma and addChildslave choose the TAUB or TAUD helpers by
		// id.
		return new F1KHOneShotPulseOutputComposite(parent, style);
	}
}
