/*
 * Page created by RX71MSCIFSyncCompositeSource when the Mode selection id is TransMode; it only
 * passes parent and style to RX64MSCIFSyncTransComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCIFSyncTransComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIFSyncTransComposite extends RX64MSCIFSyncTransComposite
{

	public RX71MSCIFSyncTransComposite(Composite parent, int style)
	{
		super(parent, style);
		
	}

}
