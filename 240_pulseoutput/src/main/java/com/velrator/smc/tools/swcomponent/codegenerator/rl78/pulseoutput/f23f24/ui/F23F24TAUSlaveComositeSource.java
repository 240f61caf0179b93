/*
 * Factory that binds an allocatable to the F23F24 slave panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TAUSlaveComositeSource extends SlaveCompositeSource{

	public F23F24TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		
		// Builds a new slave panel for each call, using the given parent and style.
		return new F23F24TAUSlaveComosite(parent, style);
	}

}
