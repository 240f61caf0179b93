/*
 * Adjusts the IP3 group-scan panel for RX113: updateNote removes the second note label and sets
 * the first label to labelNote49. The high-reference group is left as inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3.ui.GSMIP3Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * group scan mode UI for RX113 composite class.
 *
 */

public class RX113GSMComposite extends GSMIP3Composite {

	public RX113GSMComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateNote() {

		lblNote2.dispose();

		lblNote.setText(Messages.labelNote49);

	}

}
