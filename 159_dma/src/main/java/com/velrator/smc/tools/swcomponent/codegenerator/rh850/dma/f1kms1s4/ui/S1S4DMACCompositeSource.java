/*
 * A factory that keeps an allocatable for its base class and, when the actual composite is
 * requested, creates a S1S4DMACComposite on the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the composite source
 */
public class S1S4DMACCompositeSource extends AbstractCompositeSource {
	public S1S4DMACCompositeSource(Allocatable allocatable) 
	{
		super(allocatable);
	}

	/**
	 * create actual composite
	 *
	 * @param parent
	 *
	 * @param style
	 *
	 * @return composite
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4DMACComposite(parent, style);
	}
}
