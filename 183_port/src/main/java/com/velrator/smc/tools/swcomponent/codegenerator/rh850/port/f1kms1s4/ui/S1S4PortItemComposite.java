/*
 * Gives the S1S4 port item its own SWT composite type, adding nothing to PortItemComposite and
 * passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4PortItemComposite extends PortItemComposite
{

	public S1S4PortItemComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
