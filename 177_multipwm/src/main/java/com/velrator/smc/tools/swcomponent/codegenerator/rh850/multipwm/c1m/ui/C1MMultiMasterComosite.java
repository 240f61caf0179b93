/*
 * A master composite that passes its parent and SWT style straight to MasterComposite and adds
 * nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiMasterComosite extends MasterComposite {

	public C1MMultiMasterComosite(Composite parent, int style) 
	{
		super(parent, style);
	}

}
