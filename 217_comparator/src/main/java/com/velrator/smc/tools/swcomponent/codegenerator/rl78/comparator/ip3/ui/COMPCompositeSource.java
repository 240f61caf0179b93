/*
 * Supplies the comparator settings page: the allocatable goes to the AbstractCompositeSource base,
 * and createCompositeInternal returns a new COMPComposite on each call, built with the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class COMPCompositeSource extends AbstractCompositeSource
{
    public COMPCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new COMPComposite(parent,style);
	}
}
