/*
 * Settings panel that reuses the RX231 panel but reorders and trims its setup. initializeOption
 * adjusts the inherited items, pin names and multiple-interrupt controls, and disposes the
 * modulate checkbox. Only then does it read the general options and store the PinFunction option.
 * initializeUI builds the general and multiple-interrupt parts and then binds the GSM radio
 * buttons and the SCK pin label and combo to their options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx231.ui.RX231SCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class RX113SCIComposite extends RX231SCIComposite {

	public RX113SCIComposite(Composite parent, int style) {
		super(parent, style);
		
	}

	/**
	 * Disposes the modulate checkbox before the inherited controls.
	 */
	protected void disposeControlsPecific() {
		
		chkModulate.dispose();
		disposeControls();
	}

	/**
	 * Overridden as a no-op so no RX231-specific GUI update runs for this panel.
	 */
	@Override
	protected void updateRX231GUI() {
		
	}

	@Override	
	protected void initializeOption() {
		
		IAllocatableOptionSource options = getGenenalInfo();
		
		changeRX231UIItems();
		changePinName();
		initializeMulInt();
		// Runs after the item and pin-name changes and before the option tabs are filled, so the
		// disposed controls are gone before any binding step.
		disposeControlsPecific();
		// General Option tab
		initializeOptionGeneral(options);		
		// special for Tab
		initializeOptionSpecific(options);

	}

	@Override
	protected void initializeOptionSpecific(IAllocatableOptionSource options) {
		
		// The only specific option kept; it is stored in optSCK for the label and combo bindings
		// below.
		optSCK = options.getOption("PinFunction");
		
	}

	@Override
	protected void initializeUI() {
			
		// Tab General Tab
		initializeUIGeneral();
		initializeUIMulInt();
		initializeUISpecific();
	}

	/**
	 * Binds the normal and GSM radio buttons to the two GSM items, and the label and combo to the
	 * optSCK value stored by initializeOptionSpecific.
	 */
	@Override
	protected void initializeUISpecific() {
		
		// [Advance Mode Setting]
		new RadioButtonBindingItem(rdoGSMNormalMode, optGSM.getItem("GSMNomalMode"));
		new RadioButtonBindingItem(rdoGSM, optGSM.getItem("GSMMode"));
		
		// SCK Pin 
		new LabelBindingOption(lblPinFunction, optSCK);
		new ComboBindingOption(cmbPinFunction, optSCK);
		
	}
}
