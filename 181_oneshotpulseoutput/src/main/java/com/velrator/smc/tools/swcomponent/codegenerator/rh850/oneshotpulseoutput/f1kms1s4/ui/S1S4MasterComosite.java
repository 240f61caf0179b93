/*
 * Subclass of the shared master composite that only forwards the SWT parent and style and adds no
 * behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.MasterComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4MasterComosite extends MasterComposite {

	public S1S4MasterComosite(Composite parent, int style) {
		super(parent, style);
	}

}
