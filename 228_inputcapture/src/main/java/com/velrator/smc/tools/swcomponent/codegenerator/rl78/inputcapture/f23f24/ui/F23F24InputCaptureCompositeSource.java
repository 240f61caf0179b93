/*
 * Factory that ties the F23/F24 panel to an allocatable. It keeps the inherited source behaviour
 * and only overrides createCompositeInternal, so the panel built is F23F24InputCaptureComposite
 * with its RL78F23 ELC trimming.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24InputCaptureCompositeSource extends InputCaptureCompositeSource {
	public F23F24InputCaptureCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24InputCaptureComposite(parent, style);
	}
}
