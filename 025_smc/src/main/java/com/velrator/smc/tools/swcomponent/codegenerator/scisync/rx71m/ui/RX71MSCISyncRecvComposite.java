/*
 * Page created by RX71MSCISyncCompositeSource when the Mode selection id is RecvMode; it only
 * passes parent and style to RX64MSCISyncRecvComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCISyncRecvComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCISyncRecvComposite extends RX64MSCISyncRecvComposite
{

	public RX71MSCISyncRecvComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
