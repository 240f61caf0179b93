/*
 * The factory that S1S4DMACComposite uses for each DMAC channel. It hands the channel allocatable
 * to its base class and, when asked for the actual composite, creates a S1S4DMACnmComposite on the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * the composite source
 */
public class S1S4DMACnmCompositeSource extends AbstractCompositeSource {
	public S1S4DMACnmCompositeSource(Allocatable allocatable) 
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
		return new S1S4DMACnmComposite(parent, style);
	}
}
