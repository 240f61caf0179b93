/*
 * Connects an allocatable to the F22 pulse output form. The constructor hands the allocatable to
 * the base composite source, and the createCompositeInternal hook builds the form on whatever
 * parent and style it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui.PulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TAUPulseOutputCompositeSource extends PulseOutputCompositeSource {

	/**
	 * @param allocatalbe
	 */
	public F22TAUPulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	
	
	/*
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		// Each call constructs a new form; this class keeps no reference to it.
		return new F22TAUPulseOutputComposite(parent, style);
	}
}
