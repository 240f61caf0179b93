/*
 * Supplies the RX64M phase-counting panel. The inherited PCMCompositeSource keeps its setup from
 * the allocatable, and only the factory step that builds the widget is replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip1.ui.PCMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MPCMCompositeSource extends PCMCompositeSource {

	public RX64MPCMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new panel under the given parent, so RX64M screens get
		// RX64MPCMComposite instead of the base composite.
		return new RX64MPCMComposite(parent, style);
	}
}
