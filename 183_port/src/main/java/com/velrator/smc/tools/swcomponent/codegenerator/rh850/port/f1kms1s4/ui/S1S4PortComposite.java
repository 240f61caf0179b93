/*
 * Gives the S1S4 port level its own SWT composite type, adding nothing to PortComposite and
 * passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4PortComposite extends PortComposite
{

	public S1S4PortComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
