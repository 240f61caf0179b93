/*
 * Supplies the UI for an allocatable module. The constructor passes the module to the base source,
 * and createCompositeInternal builds a TRGOutCompComposite on the given SWT parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TRGOutCompCompositeSource extends AbstractCompositeSource
{

	public TRGOutCompCompositeSource(Allocatable allocatableModule)
	{
		super(allocatableModule);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new TRGOutCompComposite(parent, style);
	}

}
