/*
 * Factory that links an allocatable component to CMPCComposite: the superclass receives the
 * component, and createCompositeInternal builds a new CMPCComposite on the given parent with the
 * given style each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CMPCCompositeSource extends AbstractCompositeSource
{
	public CMPCCompositeSource(Allocatable component)
	{
		super(component);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new CMPCComposite(parent,style);
	}

}
