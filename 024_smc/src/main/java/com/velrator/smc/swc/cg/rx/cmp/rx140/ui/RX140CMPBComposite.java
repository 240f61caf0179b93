/*
 * Builds the RX140 comparator B panel on the shared CMPB layout, then either removes the
 * output-setting group or binds its widgets to options. The removal test matches RX140CMPB's
 * masking: 32 pins, or 48 pins on channel "0".
 */
package com.velrator.smc.swc.cg.rx.cmp.rx140.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip1.ui.CMPBComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX140CMPBComposite extends CMPBComposite{
	
	public RX140CMPBComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void initializeUI() {
		int pin =0;
		// The super call runs first so that grpOutputSetting, btnOutput, lblPolarity and
		// cmbPolarity exist before they are disposed or bound.
		super.initializeUI();
		
		pin = IP1Constants.getPinCounts(getAllocatable().getProject());
		if(pin == 32 || (pin == 48 && "0".equalsIgnoreCase(getAllocatable().getChannel(ChannelLevel.Level0)))){
			// Each child is disposed first, then the group itself.
			for (Control activeChild : grpOutputSetting.getChildren()) {
				activeChild.dispose();				
			}
			grpOutputSetting.dispose();			
		}else{
			// The binding objects are not stored; creating them ties the checkbox to
			// OutputEnable's "Enable" item, and the label and combo to Polarity.
			CheckButtonBindingItem ckbOutItem = new CheckButtonBindingItem(btnOutput, optOutputEnable.getItem("Enable"));
			LabelBindingOption lblBindingOption = new LabelBindingOption(lblPolarity, optPolarity);
			ComboBindingOption comboBindingOption = new ComboBindingOption(cmbPolarity, optPolarity);
		}		
	}
}
