/*
 * Slave-channel panel for S1S4 that adds nothing to SlaveComposite beyond passing the parent and
 * style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4multiSlaveComosite extends SlaveComposite {

	public S1S4multiSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}

}
