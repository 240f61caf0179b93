/*
 * Uses the RX113 panel with an RX23W-specific warning text and no software group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui.RX113LPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23WLPCComposite extends RX113LPCComposite {

	public RX23WLPCComposite(Composite parent, int style) {
		super(parent, style);

		// Set Warning label
		lblWarning.setText(Messages.warningIcFcPdPbPa);

		// Hide the software settings group
		grpSoftware.dispose();
	}
}
