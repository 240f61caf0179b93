/*
 * Supplies the G16 comparator settings page: it hands the allocatable to the shared composite
 * source and, when the page is built, returns a G16COMPComposite instead of the base composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G16COMPCompositeSource.
 */
public class G16COMPCompositeSource extends COMPCompositeSource
{

	/**
	 * Instantiates a new g16 comp composite source.
	 *
	 * @param allocatable
	 *            the allocatable
	 */
	public G16COMPCompositeSource(Allocatable allocatable)
	{
		// Only forwards the allocatable; the one G16 difference is which composite the factory
		// method below builds.
		super(allocatable);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Factory hook used by the base source. The returned composite disposes the voltage range
		// label and combo and adds a note to the reference voltage group.
		return new G16COMPComposite(parent, style);
	}

}
