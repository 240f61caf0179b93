/*
 * Master settings panel that adds nothing to MasterComposite; it only passes parent and style
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMasterComosite extends MasterComposite {

	public F1KHMasterComosite(Composite parent, int style) {
		super(parent, style);
	}

}
