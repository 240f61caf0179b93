/*
 * Supplies the F1KH ADCA panel for an ADCA model. The base source keeps the allocatable passed to
 * the constructor, and createCompositeInternal builds a new F1KHADCAComposite with the given
 * parent and style each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of ADCA.
 * 
 */
public class F1KHADCACompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor.
	 * 
	 * @param allocatable
	 *            model instance
	 */
	public F1KHADCACompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new F1KHADCAComposite(parent, style);
	}

}
