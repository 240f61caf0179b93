/*
 * Builds a UI by reusing the RX113CSMComposite panel, then removing one reference-voltage radio
 * button and one note label and replacing the remaining note text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;

import org.eclipse.swt.widgets.Composite;

public class RX111CSMComposite extends RX113CSMComposite {
	public RX111CSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createHiRefVoltGrp() {
		super.createHiRefVoltGrp();
		// This must follow the super call, because that call creates the radio button disposed
		// here.
		rdoInternal.dispose();
	}

	@Override
	protected void updateNote() {
		// Only one note label is shown for this device.
		lblNotePort2.dispose();

		lblNotePort.setText(lblNotePort.getText().replace(lblNotePort.getText(),
				Messages.labelNote4));
	}
}
