/*
 * Builds the RX66N DA settings panel on top of the DA1B composite by disposing controls it does
 * not use and binding the remaining check boxes and radio buttons to options. deviceInitialzeUI
 * removes the reference voltage group and both analog switch check boxes and renames the S12AD1
 * option. Depending on pin count, it either removes the DA0 and conversion control groups or wires
 * them up. The DA1 check box and its amplifier are bound in every case.
 */
package com.velrator.smc.swc.cg.rx.da.rx66n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66NDAComposite extends DA1BComposite {

	public RX66NDAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void deviceInitialzeUI() {
		// These controls are disposed unconditionally, so no binding below may reference them.
		grpRefVol.dispose();
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		
		optS12AD1.setName(Messages.s12AD1);
		
		// On a 100-pin part the DA0 channel and conversion control groups are disposed instead of
		// bound, matching the options RX66NDA disables for that pin count.
		if(100 == pinNo.intValue()){
			grpDAConverControl.dispose();
			grpChannel0.dispose();
		}else{
			
			// Radio button selection binding
			new RadioButtonSelectionBindingToOptionSelection(rdoIndep,
					optDAConverControl.getItem("Indep"));
			new RadioButtonBindingItem(rdoSync,optDAConverControl.getItem("Sync"));
			
			//check button selection binding
			new CheckButtonSelectionBindingToOptionSelection(chkDA0,
					optDA0.getItem("Enable"));
			// chkDA0's selection follows the Enable item, while its issue decoration is tied to
			// the Disable item.
			new CheckButtonDecorationBindingToItemIssue(chkDA0,
					optDA0.getItem("Disable"));
			
			// The amplifier check box is enabled according to the DA0Amp option, and its checked
			// state follows that option's Enable item.
			new ButtonEnableBindingToOptionEnable(chkDA0Amplif, optDA0Amp);
			new CheckButtonSelectionBindingToOptionSelection(chkDA0Amplif,
					optDA0Amp.getItem("Enable"));
			
			// The DA1 issue decoration is attached only in the non-100-pin branch; the DA1
			// selection binding below applies to every pin count.
			new CheckButtonDecorationBindingToItemIssue(chkDA1,
					optDA1.getItem("Disable"));
		}
		//check button selection binding
		new CheckButtonSelectionBindingToOptionSelection(chkDA1,
				optDA1.getItem("Enable"));
		// The DA1 amplifier enable and selection bindings run for every pin count, since DA1
		// controls are never disposed here.
		new ButtonEnableBindingToOptionEnable(chkDA1Amplif, optDA1Amp);
		new CheckButtonSelectionBindingToOptionSelection(chkDA1Amplif,
				optDA1Amp.getItem("Enable"));
	}
}
