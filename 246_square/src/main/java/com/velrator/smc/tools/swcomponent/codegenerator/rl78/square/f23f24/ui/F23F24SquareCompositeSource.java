/*
 * Creates the F23F24 square-wave settings panel for an allocatable through the base
 * composite-source factory.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24SquareCompositeSource extends AbstractCompositeSource {

	public F23F24SquareCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new panel, and that panel does its slow-mode label setup in
		// initializeUI.
		return new F23F24SquareComposite(parent, style);
	}

}
