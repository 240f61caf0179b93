/*
 * Page created by RX71MSCIFSyncCompositeSource when the Mode selection id is RecvMode; it only
 * passes parent and style to RX64MSCIFSyncRecvComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCIFSyncRecvComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIFSyncRecvComposite extends RX64MSCIFSyncRecvComposite
{

	public RX71MSCIFSyncRecvComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
}
