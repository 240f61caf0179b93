/*
 * Factory for the DTCD panel: it hands its Allocatable to AbstractCompositeSource and builds a
 * DTCDComposite in createCompositeInternal. DTCComposite fills its first tab only when the "DTCD"
 * child adapts to this type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DTCD Composite source
 * 
 */
public class DTCDCompositeSource extends AbstractCompositeSource {

	/**
	 * DTCDCompositeSource
	 * 
	 * @param allocatable
	 *            Allocatable
	 */
	public DTCDCompositeSource(Allocatable allocatable) {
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
		// Each call constructs a fresh DTCDComposite with the caller's parent and style.
		return new DTCDComposite(parent, style);
	}

}
