/*
 * Reacts to changes of the TRG4ABN, TRG4AN and TRG4BN options on a PWMComposite by syncing each
 * checkbox and refreshing the AD4AN and AD4BN controls. One class serves all three options: the
 * instance compares itself with the listener fields on the composite to tell which one fired.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPADsetOptionSelection implements IOptionSelectionListener {

	private PWMComposite pwm;

	public OPADsetOptionSelection(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(pwm.optTRG4ABNSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTRG4ABN, pwm.chkTRG4ABN);
			// Enable on the combined option gates both the AN and BN checkboxes.
			boolean isAon = pwm.optTRG4ABN.isActive("Enable");
			pwm.chkTRG4AN.setEnabled(isAon);
			pwm.chkTRG4BN.setEnabled(isAon);
			pwm.enableAD4AN();
			pwm.enableAD4BN();

		} else if (this.equals(pwm.optTRG4ANSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTRG4AN, pwm.chkTRG4AN);
			pwm.enableAD4AN();
		} else if (this.equals(pwm.optTRG4BNSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTRG4BN, pwm.chkTRG4BN);
			pwm.enableAD4BN();
		}
	}
}
