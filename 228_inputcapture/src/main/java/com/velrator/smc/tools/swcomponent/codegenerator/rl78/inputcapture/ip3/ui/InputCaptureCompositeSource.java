/*
 * Factory that the component framework uses to get an InputCaptureComposite for a given
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The allocatable goes to the base class; this subclass only chooses which composite to build.
 */
public class InputCaptureCompositeSource extends AbstractCompositeSource {

	public InputCaptureCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Each call builds a new composite on the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new InputCaptureComposite(parent, style);
	}

}
