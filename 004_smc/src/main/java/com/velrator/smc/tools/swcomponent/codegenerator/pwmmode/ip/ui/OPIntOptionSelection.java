/*
 * Syncs the interrupt checkboxes for TGIA to TGIF and TCIV with their options on a PWMComposite,
 * then refreshes the priority control of the same channel. One class serves all seven options. The
 * instance finds which one fired by comparing itself with the listener fields stored on the
 * composite, and it does nothing if it matches none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPIntOptionSelection implements IOptionSelectionListener {

	private PWMComposite pwm;
	
	public OPIntOptionSelection(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// A new channel needs its own branch here and a matching listener field on the composite.
		if (this.equals(pwm.optTgiaSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgia, pwm.chkTgia);
			pwm.enablePrioA();
		} else if (this.equals(pwm.optTgibSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgib, pwm.chkTgib);
			pwm.enablePrioB();
		} else if (this.equals(pwm.optTgicSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgic, pwm.chkTgic);
			pwm.enablePrioC();
		} else if (this.equals(pwm.optTgidSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgid, pwm.chkTgid);
			pwm.enablePrioD();
		} else if (this.equals(pwm.optTgieSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgie, pwm.chkTgie);
			pwm.enablePrioE();
		} else if (this.equals(pwm.optTgifSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTgif, pwm.chkTgif);
			pwm.enablePrioF();
		} else if (this.equals(pwm.optTcivSelectionChanged)) {
			UIConstants.changeChkOptionSelection(pwm.optTciv, pwm.chkTciv);
			pwm.enablePrioV();
		}
	}
}
