/*
 * Adapts the DA1B settings panel to RX71M by disposing the reference-voltage group and both ASW
 * check boxes, renaming the S12AD1 option and binding buttons to option items. On a 100-pin device
 * the converter-control and channel 0 groups are disposed, so only channel 1 gets bindings. On
 * other devices the panel also binds the independent/sync radio buttons, the channel 0 check boxes
 * and the channel 1 issue decoration. The deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MDAComposite extends DA1BComposite {

	public RX71MDAComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void deviceInitialzeUI() {
		/* overwrite DA1B properties */
		grpRefVol.dispose();
		chkDA0ASW.dispose();
		chkDA1ASW.dispose();
		optS12AD1.setName(Messages.s12AD1);
		new CheckButtonSelectionBindingToOptionSelection(chkDA1, optDA1.getItem("Enable"));
		// This mirrors RX71MDA, which disables EnableDA0, EnableDA0Amp and DAConverControl on
		// 100-pin projects.
		if (100 == pinNo) {
			grpDAConverControl.dispose();
			grpChannel0.dispose();
		} else {			
			new RadioButtonSelectionBindingToOptionSelection(rdoIndep, optDAConverControl.getItem("Indep"));
			new RadioButtonBindingItem(rdoSync, optDAConverControl.getItem("Sync"));			
			new CheckButtonSelectionBindingToOptionSelection(chkDA0, optDA0.getItem("Enable"));
			new CheckButtonDecorationBindingToItemIssue(chkDA0, optDA0.getItem("Disable"));
			new ButtonEnableBindingToOptionEnable(chkDA0Amplif, optDA0Amp);
			new CheckButtonSelectionBindingToOptionSelection(chkDA0Amplif, optDA0Amp.getItem("Enable"));		
			new CheckButtonDecorationBindingToItemIssue(chkDA1, optDA1.getItem("Disable"));
		}
		// The channel 1 amplifier enable and selection bindings apply to every pin count.
		new ButtonEnableBindingToOptionEnable(chkDA1Amplif, optDA1Amp);
		new CheckButtonSelectionBindingToOptionSelection(chkDA1Amplif, optDA1Amp.getItem("Enable"));		
	}

	/**
	 * Both empty overrides replace the base behaviour with no action.
	 */
	@Override
	protected void deinitializeUI() {}
	@Override
	protected void deinitializeOption() {}
}
