/*
 * Slave settings panel for G22 TAU that adds nothing to SlaveComposite; its constructor only
 * forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G22TAUSlaveComosite extends SlaveComposite {

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public G22TAUSlaveComosite(Composite parent, int style) {
		
		super(parent, style);

	}



}
