/*
 * RX24U version of the DA settings panel, built on DA1BComposite. It removes the
 * conversion-control, amplifier, analog-switch and reference-voltage widgets and relabels the
 * S12AD1 checkbox. The remaining checkboxes and the alignment radios are tied to their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * DA composite for RX24U.
 */
public class RX24UDAComposite extends DA1BComposite {

	/**
	 * @param parent
	 * @param style
	 */
	public RX24UDAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void commonInitializeUI() {
		// Binds only the two data-format radios, one to the Left item and one to the Right item;
		// the S12AD1 checkbox is bound in deviceInitialzeUI instead.
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment,
				optDataFormat.getItem("Left"));
		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment,
				optDataFormat.getItem("Right"));

	}

	@Override
	protected void deviceInitialzeUI() {
		// Remove the controls that RX24U does not use
		grpDAConverControl.dispose();
		chkDA0Amplif.dispose();
		chkDA1Amplif.dispose();
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		grpRefVol.dispose();
		// The S12AD1 checkbox gets fixed text from Messages rather than a binding to its option's
		// name.
		chkS12AD1.setText(Messages.DAADSyncChk);
		new CheckButtonSelectionBindingToOptionSelection(chkDA0, optDA0
				.getItem("Enable"));
		new CheckButtonSelectionBindingToOptionSelection(chkDA1, optDA1
				.getItem("Enable"));
		new CheckButtonSelectionBindingToOptionSelection(chkS12AD1, optS12AD1
				.getItem("Enable"));
	}
}
