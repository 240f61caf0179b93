/*
 * Default page that RX71MSCIFSyncCompositeSource creates when Mode is neither RecvMode nor
 * TransMode; it only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCIFSyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIFSyncComposite extends RX64MSCIFSyncComposite
{

	public RX71MSCIFSyncComposite(Composite parent, int style)
	{
		super(parent, style);

	}
}
