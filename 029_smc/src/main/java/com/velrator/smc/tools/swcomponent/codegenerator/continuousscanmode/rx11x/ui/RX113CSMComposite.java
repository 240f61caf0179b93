/*
 * Reuses the CSMIP4Composite panel unchanged except for its note area, where the second note label
 * is disposed and the first shows Messages.labelNote49.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4.ui.CSMIP4Composite;

import org.eclipse.swt.widgets.Composite;

public class RX113CSMComposite extends CSMIP4Composite {
	public RX113CSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateNote() {
		// Only one note label is shown for this device.
		lblNotePort2.dispose();

		lblNotePort.setText(Messages.labelNote49);
	}
}
