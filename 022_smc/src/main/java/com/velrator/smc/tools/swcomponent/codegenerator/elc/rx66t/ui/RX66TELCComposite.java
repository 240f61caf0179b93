/*
 * SWT composite for RX66T that keeps the inherited ELC screen and sends each child-link request to
 * its RX66TELC allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.RX66TELC;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T-ELC component composite
 *
 */
public class RX66TELCComposite extends ELCComposite
{
	public RX66TELCComposite(Composite parent, int style)
	{
		super(parent, style);
	}
	
	/**
	 * The cast means any allocatable that is not an RX66TELC throws ClassCastException; the same
	 * allocatable is also passed as the first argument.
	 */
	@Override
	protected void addChildLink(String childNo, String tabType)
	{
		((RX66TELC)getAllocatable()).addChildLink(getAllocatable(), childNo, tabType);
	}
}
