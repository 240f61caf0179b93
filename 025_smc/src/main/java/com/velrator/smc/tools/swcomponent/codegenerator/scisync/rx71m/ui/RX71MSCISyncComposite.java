/*
 * Default page that RX71MSCISyncCompositeSource creates when Mode is neither RecvMode nor
 * TransMode; it only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCISyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCISyncComposite extends RX64MSCISyncComposite
{

	public RX71MSCISyncComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
