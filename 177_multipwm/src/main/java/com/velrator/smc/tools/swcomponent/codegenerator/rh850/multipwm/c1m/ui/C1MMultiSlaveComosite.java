/*
 * A slave composite that passes its parent and SWT style straight to SlaveComposite and adds
 * nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiSlaveComosite extends SlaveComposite {

	public C1MMultiSlaveComosite(Composite parent, int style) 
	{
		super(parent, style);
	}
}
