/*
 * Page created by RX71MSCISyncCompositeSource when the Mode selection id is TransMode; it only
 * passes parent and style to RX64MSCISyncTransComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCISyncTransComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCISyncTransComposite extends RX64MSCISyncTransComposite
{

	public RX71MSCISyncTransComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
