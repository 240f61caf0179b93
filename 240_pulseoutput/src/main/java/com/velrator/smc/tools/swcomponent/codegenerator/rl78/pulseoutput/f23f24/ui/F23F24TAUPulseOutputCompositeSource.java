/*
 * Factory that binds an allocatable to the F23F24 pulse output panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TAUPulseOutputCompositeSource extends PulseOutputCompositeSource{

	public F23F24TAUPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		
		// Returns a new panel for the given parent and style on each call, so the panel type can
		// change here while the inherited source logic stays the same.
		return new F23F24TAUPulseOutputComposite(parent, style);
	}
}
