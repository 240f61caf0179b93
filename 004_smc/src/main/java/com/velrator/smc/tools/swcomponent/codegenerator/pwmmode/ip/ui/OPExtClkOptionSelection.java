/*
 * Syncs the external noise checkboxes A to D with their options on a PWMComposite. The instance
 * tells which option fired by comparing itself with the listener fields stored on the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPExtClkOptionSelection implements IOptionSelectionListener {

	private PWMComposite pwm;

	public OPExtClkOptionSelection(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(pwm.optExtNoiseASelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optExtNoiseA, pwm.chkExtNoiseA);
		} else if (this.equals(pwm.optExtNoiseBSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optExtNoiseB, pwm.chkExtNoiseB);
		} else if (this.equals(pwm.optExtNoiseCSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optExtNoiseC, pwm.chkExtNoiseC);
		} else if (this.equals(pwm.optExtNoiseDSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optExtNoiseD, pwm.chkExtNoiseD);
		}
		// Runs after every change, even for an instance that matches none of the four fields, so
		// the external clock controls are always refreshed.
		pwm.enableExtNoiseClk();
	}
}
