/*
 * Adapts the inherited RX231 smart card settings panel for RX24T by adding a plain normal mode
 * label to the GSM group. Per device, it then decides whether that label or the GSM radio buttons
 * remain. createContents builds the parent controls before adding the label, because the label is
 * placed in grpGSM. initializeUISpecific binds the controls to their options, and updateRX231GUI
 * disposes one of the two alternatives.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCIComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX24TSCIComposite extends RX231SCIComposite {
	
	
	/**
	 * Text-only label shown in place of the GSM radio buttons for 64 pin channel 5 and disposed in
	 * every other case.
	 */
	protected Label lblrdoGSMNormalMode;
	
	public RX24TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUISpecific() {
		// Both radio buttons are bound only when the GSM option has a GSMMode item, and otherwise
		// they stay unbound.
		if(optGSM.getItem("GSMMode") != null) {
			new RadioButtonBindingItem(rdoGSM, optGSM.getItem("GSMMode"));
			new RadioButtonBindingItem(rdoGSMNormalMode, optGSM.getItem("GSMNomalMode"));
		}
		
		new CheckButtonBindingItem(chkModulate , optModulate.getItem("Enable"));
		new LabelBindingOption(lblPinFunction, optSCK);
		new ComboBindingOption(cmbPinFunction, optSCK);
	}	
	
	
	/**
	 * This override does not call the superclass version, and it compares pinCount and chanNo as
	 * strings.
	 */
	@Override
	protected void updateRX231GUI() {
		// 64 pin, channel 5: only the normal mode label stays
		if("64".equals(pinCount) && "5".equals(chanNo)) {
			// removes the GSM mode radio buttons
			rdoGSM.dispose();
			rdoGSMNormalMode.dispose();
		} else {
			// In every other case the label goes and both radio buttons remain.
			lblrdoGSMNormalMode.dispose();
		}
	}
	
	@Override
	protected void createContents(Composite com1) {
		super.createContents(com1);
		lblrdoGSMNormalMode = new Label(grpGSM, SWT.NONE);
		lblrdoGSMNormalMode.setText(Messages.textrdoNormalMode);
	}
}
