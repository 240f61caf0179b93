/*
 * Creates the pulse-output settings panel for this variant: the allocatable goes to the base
 * source, and the panel built is G24TAUPulseOutputComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TAUPulseOutputCompositeSource extends PulseOutputCompositeSource {

	public G24TAUPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new G24TAUPulseOutputComposite and passes the parent and style straight
	 * to its constructor.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TAUPulseOutputComposite(parent, style);
	}

	
}
