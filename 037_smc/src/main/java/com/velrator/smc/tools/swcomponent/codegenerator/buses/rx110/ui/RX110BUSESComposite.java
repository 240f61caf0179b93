/*
 * Reuses the RX130 bus settings panel and overrides only setMessagetoLbl, so the two labels it
 * receives show RX110-specific message texts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx110.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130.ui.RX130BUSESComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX110BUSESComposite extends RX130BUSESComposite {

	public RX110BUSESComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void setMessagetoLbl(Label lblBusP4, Label lblBusP6) {
		// The P4 label gets the ONLY2 message, and the P6 label gets the message variant named for
		// 110.
		lblBusP4.setText(Messages.BUSES_INTERNALPERIPHERAL_ONLY2);
		lblBusP6.setText(Messages.BUSES_INTERNALPERIPHERAL6_110);
	}
}
