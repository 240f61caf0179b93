/*
 * Supplies the settings panel for an SCI3 asynchronous-mode allocatable: the constructor hands the
 * allocatable to the base source, and the factory hook builds an SCI3AsynModeComposite when asked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class SCI3AsynModeCompositeSource.
 */
public class SCI3AsynModeCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new sCI3 asyn mode composite source.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public SCI3AsynModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Builds a fresh composite on each call, passing the parent and SWT style bits through
		// unchanged.
		return new SCI3AsynModeComposite(parent, style);
	}
}
