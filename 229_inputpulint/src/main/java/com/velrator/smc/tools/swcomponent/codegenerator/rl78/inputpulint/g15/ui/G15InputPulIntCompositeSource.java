/*
 * Factory that hands the framework a G15 settings panel for the given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15InputPulIntCompositeSource extends AbstractCompositeSource {
	public G15InputPulIntCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new composite under the given parent and style. The allocatable passed to
	 * the constructor is not passed on here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G15InputPulIntComposite(parent, style);
	}
}
