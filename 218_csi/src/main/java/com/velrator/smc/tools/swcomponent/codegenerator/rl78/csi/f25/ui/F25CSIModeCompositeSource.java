/*
 * Factory for the F25 CSI mode panel: createCompositeInternal returns a new F25CSIModeComposite
 * for the given parent and SWT style, while the allocatable passed in goes to the base source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25CSIModeCompositeSource extends AbstractCompositeSource
{
	public F25CSIModeCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25CSIModeComposite(parent, style);
	}
}
