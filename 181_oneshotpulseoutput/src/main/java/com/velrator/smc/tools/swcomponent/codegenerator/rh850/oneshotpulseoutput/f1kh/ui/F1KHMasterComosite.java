/*
 * Master settings panel for this device family; it adds nothing to MasterComposite and passes
 * parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMasterComosite extends MasterComposite {

	public F1KHMasterComosite(Composite parent, int style) {
		super(parent, style);
	}

}
