/*
 * Keeps the trigger checkboxes of an NMComposite in step with their options. One class serves
 * three listener fields of the composite. It tells them apart by identity, so each instance must
 * already be stored in its matching field when events arrive.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPADsetOptionSelection implements IOptionSelectionListener {
	private NMComposite nm;
	public OPADsetOptionSelection(NMComposite nmCom) {
		nm = nmCom;
	}
	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// equals is not overridden, so this is a reference comparison with the stored listener.
		if (this.equals(nm.optTRG4ABNSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTRG4ABN, nm.chkTRG4ABN);
			// The AN and BN checkboxes are enabled only while the ABN option has "Enable" active,
			// and both AD4 enable states are then re-evaluated.
			boolean enabled = nm.optTRG4ABN.isActive("Enable");
			nm.chkTRG4AN.setEnabled(enabled);
			nm.chkTRG4BN.setEnabled(enabled);

			nm.enableAD4AN();
			nm.enableAD4BN();

		}else if (this.equals(nm.optTRG4ANSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTRG4AN, nm.chkTRG4AN);
			nm.enableAD4AN();

		} else if (this.equals(nm.optTRG4BNSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTRG4BN, nm.chkTRG4BN);
			nm.enableAD4BN();

		}
	}
	

}
