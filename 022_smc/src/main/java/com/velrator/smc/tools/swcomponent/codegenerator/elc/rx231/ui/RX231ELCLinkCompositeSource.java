/*
 * Creates the RX231 link panel for the ELC link setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231ELCLinkCompositeSource extends ELCLinkCompositeSource
{
	public RX231ELCLinkCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{
		RX231ELCLinkComposite composite = new RX231ELCLinkComposite(parent,
				style);
		// Fills the new panel with the link for this source's table, item and tab type before
		// returning it, so the panel is populated when returned.
		composite.addOneLink(table, item, tabType);
		return composite;
	}
}
