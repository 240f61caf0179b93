/*
 * F1KH settings panel; it adds nothing to DCRALayout and passes parent and SWT style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayout;

import org.eclipse.swt.widgets.Composite;

public class F1KHComposite extends DCRALayout{

	public F1KHComposite(Composite parent, int style) {
		super(parent, style);
	}
}
