/*
 * Subclass of the shared slave composite that only forwards the SWT parent and style and adds
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4SlaveComosite extends SlaveComposite {

	public S1S4SlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

}
