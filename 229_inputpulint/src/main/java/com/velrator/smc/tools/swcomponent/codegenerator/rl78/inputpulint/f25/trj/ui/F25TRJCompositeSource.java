/*
 * Supplies the F25 TRJ settings panel for an allocatable: the constructor hands the allocatable to
 * the base composite source, and createCompositeInternal builds an F25TRJComposite on the given
 * SWT parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>F25TRJCompositeSource</p>
 */
public class F25TRJCompositeSource extends AbstractCompositeSource {

	/*=============================================================================================
	 *                                      Constructor
	 *===========================================================================================*/

	/**
	 * Constructor
	 *
	 * @param allocatable Allocatable
	 */
	public F25TRJCompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * createCompositeInternal
	 *
	 * @param parent Composite
	 * @param style int
	 * @return AbstractComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		// Each call builds a new composite; this class keeps no reference to it.
		return new F25TRJComposite(parent, style);
	}
}
