/*
 * Copies new input for the period and for the TGRA to TGRF values into their text fields on a
 * PWMComposite. Each branch is chosen by comparing the instance with the listener fields stored on
 * the composite. An instance that matches none does nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class OPTxtTgrValueInput  implements IItemInputListener {

	private PWMComposite pwm;
	
	public OPTxtTgrValueInput(PWMComposite pwmCom) {
		pwm = pwmCom;
	}

	@Override
	public void inputChanged(ItemInputEvent event) {
		if (this.equals(pwm.valPeriodInputChanged)){
			pwm.txtPeriod.setText(pwm.valPeriod.getInput());
			// The period uses updatePeriod and has no label argument, unlike the six TGR branches
			// below, which use updateIntText.
			pwm.updatePeriod();
		} else if (this.equals(pwm.valTgraInputChanged)) {
			pwm.txtTgra.setText(pwm.valTgra.getInput());
			// The text is set first so updateIntText receives the field already holding the new
			// input.
			pwm.updateIntText(pwm.txtTgra, pwm.elblTgra, pwm.valTgra);
		} else if (this.equals(pwm.valTgrbInputChanged)) {
			pwm.txtTgrb.setText(pwm.valTgrb.getInput());
			pwm.updateIntText(pwm.txtTgrb, pwm.elblTgrb, pwm.valTgrb);
		} else if (this.equals(pwm.valTgrcInputChanged)) {
			pwm.txtTgrc.setText(pwm.valTgrc.getInput());
			pwm.updateIntText(pwm.txtTgrc, pwm.elblTgrc, pwm.valTgrc);
		} else if (this.equals(pwm.valTgrdInputChanged)) {
			pwm.txtTgrd.setText(pwm.valTgrd.getInput());
			pwm.updateIntText(pwm.txtTgrd, pwm.elblTgrd, pwm.valTgrd);
		} else if (this.equals(pwm.valTgreInputChanged)) {
			pwm.txtTgre.setText(pwm.valTgre.getInput());
			pwm.updateIntText(pwm.txtTgre, pwm.elblTgre, pwm.valTgre);
		} else if (this.equals(pwm.valTgrfInputChanged)) {
			pwm.txtTgrf.setText(pwm.valTgrf.getInput());
			pwm.updateIntText(pwm.txtTgrf, pwm.elblTgrf, pwm.valTgrf);
		}
	}

}
