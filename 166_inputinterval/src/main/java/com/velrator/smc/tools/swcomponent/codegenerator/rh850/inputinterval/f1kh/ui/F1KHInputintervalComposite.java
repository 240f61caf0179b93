/*
 * Composite that adds nothing to InputtimerComposite; it only passes the parent and SWT style to
 * the inherited constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHInputintervalComposite extends InputtimerComposite {

	public F1KHInputintervalComposite(Composite parent, int style) {
		super(parent, style);
	}

}
