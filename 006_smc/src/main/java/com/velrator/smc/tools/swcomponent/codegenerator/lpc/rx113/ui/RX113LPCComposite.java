/*
 * Reuses the RX231 settings panel, but swaps in the shared warning message and disposes the
 * software group. Its UI initialization then builds only the common controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui.RX231LPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX113LPCComposite extends RX231LPCComposite {
 
	public RX113LPCComposite(Composite parent, int style) {
		super(parent, style);	
		lblWarning.setText(Messages.warning);
		grpSoftware.dispose();
	}

	@Override
	protected void initializeUI() {
		super.initCommUI();
	}
}
