/*
 * Factory for the RX66T single-scan-mode settings page: createCompositeInternal returns a new
 * RX66TSSMComposite built on the given parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TSSMCompositeSource extends AbstractCompositeSource 
{
	public RX66TSSMCompositeSource(Allocatable allocatable) 
	{
		// The allocatable is handed to the base source unchanged.
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) 
	{
		return new RX66TSSMComposite(parent, style);
	}
}
