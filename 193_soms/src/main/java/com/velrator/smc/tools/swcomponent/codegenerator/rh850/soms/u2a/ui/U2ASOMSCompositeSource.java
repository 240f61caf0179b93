/*
 * Provides the U2A SOMS panel to the shared composite-source base: the constructor hands the
 * allocatable to the base class, and the factory override builds a U2ASOMSComposite with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2ASOMSCompositeSource extends AbstractCompositeSource
{

	/**
	 * ctr
	 * @param allocatable the allocatable
	 */
	public U2ASOMSCompositeSource( final Allocatable allocatable )
	{
		super( allocatable );
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal( final Composite parent, final int style )
	{
		// Each call returns a new composite; nothing here keeps or reuses it.
		return (new U2ASOMSComposite(parent, style));
	}

}
