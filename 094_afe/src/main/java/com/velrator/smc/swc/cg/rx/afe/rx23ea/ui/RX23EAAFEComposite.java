/*
 * Builds the settings panel for this family and, on the 40-pin package, removes the controls for
 * the unavailable inputs.
 */
package com.velrator.smc.swc.cg.rx.afe.rx23ea.ui;

import com.velrator.smc.swc.cg.rx.afe.Messages;
import com.velrator.smc.swc.cg.rx.afe.ip1.ui.AFEComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

import org.eclipse.swt.widgets.Composite;

public class RX23EAAFEComposite extends AFEComposite {

	public RX23EAAFEComposite(Composite parent, int style, Allocatable allocatable) {
		super(parent, style, allocatable);
	}

	@Override
	protected void initializeOption() {
		// The inherited setup runs first so the note label and pin checkboxes exist before they
		// are edited or disposed; the note text has every AIN11 replaced by AIN9.
		super.initializeOption();
		if (40 == pinCount) {
			lblNote.setText(Messages.lblPinNote.replace("AIN11", "AIN9"));
			chkAIN2Pin.dispose();
			chkAIN3Pin.dispose();
			chkAIN10Pin.dispose();
			chkAIN11Pin.dispose();
		}

	}
}
