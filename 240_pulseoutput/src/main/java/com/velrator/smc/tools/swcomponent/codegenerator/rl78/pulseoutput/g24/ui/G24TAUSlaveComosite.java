/*
 * Slave-channel settings panel for this variant; it adds no behaviour and passes the parent and
 * style straight to the base SlaveComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G24TAUSlaveComosite extends SlaveComposite {

	public G24TAUSlaveComosite(Composite parent,int style) {
		super(parent,style);
	}
	
	
	
}
