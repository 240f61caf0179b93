/*
 * Factory for the per-channel DTC settings panel: it hands its Allocatable to
 * AbstractCompositeSource and returns a new DTCDnComposite from createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC channel setting Composite source
 * 
 */
public class DTCDnCompositeSource extends AbstractCompositeSource {

	/**
	 * DTCDnCompositeSource
	 * 
	 * @param allocatable
	 *            Allocatable
	 */
	public DTCDnCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new DTCDnComposite, whose constructor lays out every widget; its
		// initializeOption and initializeUI methods then bind those widgets to the channel's
		// options.
		return new DTCDnComposite(parent, style);
	}

}
