/*
 * Sets up the SCI-based I2C settings panel on top of the inherited panel. addOptionListeners runs
 * the inherited lookups, then fetches the DutyCorrection and IntTEIPriority options into optDuty
 * and optTEIPriority. addUIControlListeners later binds those options to the duty check box and to
 * the TEI priority label and combo, so the lookups must come first. initializeUI hides the
 * bit-rate error display, writes the channel number into three texts, and then binds controls.
 * disposeUIItem removes the RXI and TXI priority controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui.RX23TSCIComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;

import org.eclipse.swt.widgets.Composite;

public class RX130SCIComposite extends RX23TSCIComposite {
	public RX130SCIComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Add option listeners and look up the duty correction and TEI priority options.
	 */
	@Override
	protected void addOptionListeners() {
		super.addOptionListeners();
		optDuty = options.getOption("DutyCorrection");
		optTEIPriority = options.getOption("IntTEIPriority");
	}

	/**
	 * Replace the channel placeholder "#x" in the labels and bind the controls.
	 */
	@Override
	protected void initializeUI() {
		bitRateErr.hide();

		// With channel "5", a text such as "SDA #x" becomes "SDA 5". Every "#x" in each of the
		// three texts is replaced.
		String channelNo = this.getAllocatable().getChannel(ChannelLevel.Level0);
		
		String strName = lblSDADelay.getText();
		strName = strName.replace("#x", channelNo);
		lblSDADelay.setText(strName);
		
		strName = grpSDASetting.getText();
		strName = strName.replace("#x", channelNo);
		grpSDASetting.setText(strName);
		
		strName = lblTEIPrority.getText();
		strName = strName.replace("#x", channelNo);
		lblTEIPrority.setText(strName);
		
		// Listeners and bindings are attached only after the label texts hold the real channel
		// number.
		this.addUIControlListeners();
		this.bindingMulInt();
	}
	
	
	@Override
	protected void disposeUIItem(){
		lblRXIPriority.dispose();
		cmbRXIPriority.dispose();
		
		lblTXIPriority.dispose();
		cmbTXIPriority.dispose();
		
	}

	@Override
	protected void addUIControlListeners(){
		super.addUIControlListeners();
		
		// Relies on addOptionListeners having already filled optDuty and optTEIPriority. The check
		// box follows the Enable item of the duty option, and the TEI label and combo share one
		// option.
		new CheckButtonBindingItem(btnMdlDuty, optDuty.getItem("Enable"));
		new LabelBindingOption(lblTEIPrority, optTEIPriority);
		new ComboBindingOption(cmbTEIPriority, optTEIPriority);		
	}

}

//END OF FILE
