/*
 * Creates the RX130 link panel for the ELC link setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130ELCLinkCompositeSource extends ELCLinkCompositeSource
{
	public RX130ELCLinkCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{
		RX130ELCLinkComposite composite = new RX130ELCLinkComposite(parent,
				style);
		// Adds the link row for this source's table, item and tab type right after construction,
		// so the panel is populated when it is returned.
		composite.addOneLink(table, item, tabType);
		return composite;
	}

}
