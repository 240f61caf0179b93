/*
 * Supplies the RX130 settings panel. It reuses the RX651 source's behavior and overrides only the
 * factory step, so the composite it creates is an RX130ELCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130ELCCompositeSource extends RX651ELCCompositeSource
{
	public RX130ELCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{
		RX130ELCComposite composite = new RX130ELCComposite(parent, style);
		return composite;
	}

}
