/*
 * Copies new input for the A and B cycle values and their b variants from the value objects into
 * their text fields on a PWMComposite. It then refreshes each field's label through updateIntText.
 * The instance finds which value changed by comparing itself with the listener fields stored on
 * the composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class OPTxtADValueInput implements IItemInputListener {

	private PWMComposite pwm;

	public OPTxtADValueInput(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void inputChanged(ItemInputEvent event) {
		if (this.equals(pwm.valCycAInputChanged)) {
			pwm.txtCycA.setText(pwm.valCycA.getInput());
			pwm.updateIntText(pwm.txtCycA, pwm.elblCycA, pwm.valCycA);
		} else if (this.equals(pwm.valCycAbInputChanged)) {
			pwm.txtCycAb.setText(pwm.valCycAb.getInput());
			pwm.updateIntText(pwm.txtCycAb, pwm.elblCycAb, pwm.valCycAb);
		} else if (this.equals(pwm.valCycBInputChanged)) {
			pwm.txtCycB.setText(pwm.valCycB.getInput());
			pwm.updateIntText(pwm.txtCycB, pwm.elblCycB, pwm.valCycB);
		} else if (this.equals(pwm.valCycBbInputChanged)) {
			pwm.txtCycBb.setText(pwm.valCycBb.getInput());
			pwm.updateIntText(pwm.txtCycBb, pwm.elblCycBb, pwm.valCycBb);
		}
	}
}
