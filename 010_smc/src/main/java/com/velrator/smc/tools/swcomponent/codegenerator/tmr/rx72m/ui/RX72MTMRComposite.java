/*
 * Builds the RX72M timer settings panel on top of the RX66T layout. initialOptionPart looks up the
 * TCORA, TCORB, TCNT and, for some channels, S12ADEnable options by key and stores them in
 * inherited fields. initializeUIpart then binds each priority label and combo to those fields, so
 * it relies on them already being filled. The S12AD check button is bound only when an S12ADEnable
 * option was found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui.RX66TTMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MTMRComposite extends RX66TTMRComposite {

	public RX72MTMRComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initialOptionPart(IAllocatableOptionSource option) {
		optEnableTCORA = option.getOption("TCORAOption");
		optEnableTCORB = option.getOption("TCORBOption");
		optEnableTCNT = option.getOption("TCNTOption");
		// Other channels leave optS12ADEnable untouched, so the null check in initializeUIpart
		// skips the S12AD binding for them.
		if ("0".equals(this.chanNo) || "2".equals(this.chanNo)){
    		optS12ADEnable = option.getOption("S12ADEnable");
    	}
	}

	@Override
	protected void removeRX113TMRUIItems() {
		// Despite the method name, this override hides nothing: it makes all three TCORA, TCORB
		// and TCNT label and combo pairs visible.
		lblPriority1.setVisible(true);
		cmbEnableTCORA.setVisible(true);

		lblPriority2.setVisible(true);
		cmbEnableTCORB.setVisible(true);

		lblPriority3.setVisible(true);
		cmbEnableTCNT.setVisible(true);
	}

	@Override
	protected void initializeUIpart() {
		new LabelBindingOption(lblPriority1, this.optEnableTCORA);
		new ComboBindingOption(cmbEnableTCORA, this.optEnableTCORA);

		new LabelBindingOption(lblPriority2, this.optEnableTCORB);
		new ComboBindingOption(cmbEnableTCORB, this.optEnableTCORB);

		new LabelBindingOption(lblPriority3, this.optEnableTCNT);
		new ComboBindingOption(cmbEnableTCNT, this.optEnableTCNT);

		// The RX113-specific priority widgets are disposed rather than hidden, so nothing may use
		// them after this call.
		this.lblRX113Priority.dispose();
		this.cmbRX113Priroty.dispose();
		
		if(this.optS12ADEnable != null){
    		new CheckButtonBindingItem(this.btnS12AD, this.optS12ADEnable.getItem("Enable"));
    	}
	}
}
