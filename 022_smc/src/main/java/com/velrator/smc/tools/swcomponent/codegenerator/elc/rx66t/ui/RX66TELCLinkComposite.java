/*
 * RX66T link composite that adds nothing to ELCLinkComposite; it only forwards parent and SWT
 * style to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T-ELC link composite
 *
 */
public class RX66TELCLinkComposite extends ELCLinkComposite
{
	public RX66TELCLinkComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
