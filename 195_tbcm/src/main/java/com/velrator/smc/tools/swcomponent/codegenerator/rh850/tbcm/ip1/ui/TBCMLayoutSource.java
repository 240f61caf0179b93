/*
 * Supplies the UI for an allocatable: when the composite framework asks for its content,
 * createCompositeInternal builds a TBCMLayout under the given SWT parent and passes the integer
 * data through unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TBCMLayoutSource extends AbstractCompositeSource
{

	public TBCMLayoutSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int data)
	{
		return new TBCMLayout(parent, data);
	}

}
