/*
 * Factory that ties an allocatable to its settings panel: the base class receives the allocatable,
 * and each composite it requests is built here as a new G22HighLowComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22HighLowCompositeSource extends AbstractCompositeSource
{
	public G22HighLowCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new G22HighLowComposite(parent, style);
	}

}
