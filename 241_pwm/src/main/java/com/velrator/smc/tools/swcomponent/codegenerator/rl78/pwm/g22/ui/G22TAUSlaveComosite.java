/*
 * Slave-channel settings page that adds nothing to SlaveComposite; G22TAUSlaveComositeSource
 * creates it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G22TAUSlaveComosite extends SlaveComposite{

	public G22TAUSlaveComosite(Composite parent, int style) {
		super(parent, style);
		
	}

}
