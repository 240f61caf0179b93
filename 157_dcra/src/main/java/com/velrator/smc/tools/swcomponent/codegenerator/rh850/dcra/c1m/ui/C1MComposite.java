/*
 * C1M settings panel; it adds nothing to DCRALayout and passes parent and SWT style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayout;

import org.eclipse.swt.widgets.Composite;

public class C1MComposite extends DCRALayout{

	public C1MComposite(Composite parent, int style) {
		super(parent, style);
	}
}
