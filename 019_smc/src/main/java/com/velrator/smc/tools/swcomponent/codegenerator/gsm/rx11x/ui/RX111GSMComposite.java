/*
 * Adjusts the IP3 group-scan panel for RX111: it removes the internal high-reference radio button
 * once that group is built, and replaces the two-label note with a single label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3.ui.GSMIP3Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * group scan mode UI for RX111 composite class.
 *
 */


public class RX111GSMComposite extends GSMIP3Composite {

	public RX111GSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createHiRefVoltGrp() {

		super.createHiRefVoltGrp();

		rdoInternal.dispose();

	}

	@Override
	protected void updateNote() {

		lblNote2.dispose();

		// Replacing the whole current text always leaves exactly labelNote4, even when the text is
		// empty.
		lblNote.setText(lblNote.getText().replace(lblNote.getText(),
				Messages.labelNote4));

	}

}
