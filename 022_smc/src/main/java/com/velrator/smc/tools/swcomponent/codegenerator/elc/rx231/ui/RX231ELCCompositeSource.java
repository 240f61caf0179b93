/*
 * Supplies the RX231 ELC settings panel by overriding the inherited factory step to build an
 * RX231ELCComposite; everything else comes from the shared ELC composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231ELCCompositeSource extends ELCCompositeSource
{
	public RX231ELCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{
		return new RX231ELCComposite(parent, style);
	}
}
