/*
 * Supplies the pulse output settings panel for one allocatable. The constructor hands the
 * allocatable to AbstractCompositeSource, and createCompositeInternal builds a new
 * PulseOutputComposite under the given parent and SWT style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PulseOutputCompositeSource extends AbstractCompositeSource {

	public PulseOutputCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PulseOutputComposite(parent, style);
	}

}
