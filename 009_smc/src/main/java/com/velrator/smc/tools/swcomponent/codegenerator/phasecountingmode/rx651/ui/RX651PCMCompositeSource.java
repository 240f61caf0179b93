/*
 * Creates RX651PCMComposite panels for an allocatable. It extends AbstractCompositeSource
 * directly, so the panel factory is the only code supplied here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * PhasecountingMode composite's create source
 */
public class RX651PCMCompositeSource extends AbstractCompositeSource {

	public RX651PCMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new panel is built on every call, using the given parent and style.
		return new RX651PCMComposite(parent, style);
	}
}
