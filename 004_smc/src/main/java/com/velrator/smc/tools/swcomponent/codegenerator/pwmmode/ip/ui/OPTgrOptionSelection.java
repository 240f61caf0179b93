/*
 * Handles changes of the TGRC, TGRD and TGRF register mode options and of the unit option on a
 * PWMComposite. It picks the branch by comparing itself with the listener fields stored there. For
 * TGRC, TGRD and TGRF, the Buf selection enables the matching buffer combo and disables that
 * channel's interrupt checkbox, and then the channel's priority control is refreshed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPTgrOptionSelection implements IOptionSelectionListener {

	private PWMComposite pwm;

	public OPTgrOptionSelection(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(pwm.optTgrcSelectionChanged)) {
			optTgrcChanged();
		} else if (this.equals(pwm.optTgrdSelectionChanged)) {
			optTgrdChanged();
		} else if (this.equals(pwm.optTgrfSelectionChanged)) {
			optTgrfChanged();
		} else if (this.equals(pwm.optUnitSelectionChanged)){
			UIConstants.changeCmbOptionSelection(pwm.optUnit, pwm.cmbUnit);
            pwm.setCntRange();
		}
	}

	protected void optTgrcChanged() {
		// Unlike TGRF, TGRC and TGRD are synced through their ClrSrc update methods rather than
		// changeCmbOptionSelection.
		pwm.updateTGRCbyClrSrc();

		boolean isBuffer = pwm.optTgrc.isActive("Buf");
		pwm.cmbBufA.setEnabled(isBuffer);
        pwm.chkTgic.setEnabled(!isBuffer);
        pwm.enablePrioC();
	}

	protected void optTgrdChanged() {
		pwm.updateTGRDbyClrSrc();
		boolean isBuffer = pwm.optTgrd.isActive("Buf");
		pwm.cmbBufB.setEnabled(isBuffer);
        pwm.chkTgid.setEnabled(!isBuffer);
        pwm.enablePrioD();
	}
	
    protected void optTgrfChanged() {
        UIConstants.changeCmbOptionSelection(pwm.optTgrf, pwm.cmbTgrf);

        boolean isBuffer = pwm.optTgrf.isActive("Buf");
        pwm.cmbBufE.setEnabled(isBuffer);
        pwm.chkTgif.setEnabled(!isBuffer);
        pwm.enablePrioF();
    }

}
