/*
 * Factory for the top-level DTC panel: it hands its Allocatable to AbstractCompositeSource, and
 * its createCompositeInternal override returns a new DTCComposite with the caller's parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTC Composite source
 * 
 */
public class DTCCompositeSource extends AbstractCompositeSource {

	/**
	 * DTCCompositeSource
	 * 
	 * @param allocatable
	 *            Allocatable
	 */
	public DTCCompositeSource(Allocatable allocatable) {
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
		// A new panel is constructed on every call; this class keeps no reference to it.
		return new DTCComposite(parent, style);
	}

}
