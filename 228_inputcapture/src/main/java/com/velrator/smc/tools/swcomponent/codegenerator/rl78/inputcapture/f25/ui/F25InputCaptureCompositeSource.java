/*
 * Factory used by F25InputCapture.initializeComposite. It keeps the inherited source behaviour and
 * only overrides createCompositeInternal, which builds an F25InputCaptureComposite, a panel that
 * adds nothing to the inherited input capture composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * An extension of composite factory 
 */
public class F25InputCaptureCompositeSource extends InputCaptureCompositeSource {
	/**
	 * Constructor of this class.
	 * 
	 * @param allocatable
	 *            The allocatable.
	 */
	public F25InputCaptureCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new panel for the given parent and style.
		return new F25InputCaptureComposite(parent, style);
	}
}
