/*
 * Keeps the period, dead-time and three timer register text fields of a CmppwmComposite in step
 * with their input items. It uses the same scheme as the A/D listener: the composite stores each
 * listener in a field, and inputChanged matches itself against those fields to pick a target.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class OPTxtTgrValueInput implements IItemInputListener {

	private CmppwmComposite cmppwm;

	public OPTxtTgrValueInput(CmppwmComposite cmpCom) {
		this.cmppwm = cmpCom;
	}

	public void inputChanged(ItemInputEvent event) {
		// Only the first matching field counts. An instance that matches none of them leaves the
		// composite untouched.
		if (this.equals(this.cmppwm.valPeriodInputChanged)) {
			this.cmppwm.txtPeriod.setText(this.cmppwm.valPeriod.getInput());

			// Period and dead time are refreshed by their own composite methods, which take no
			// widget arguments, instead of by updateIntText.
			this.cmppwm.updatePeriod();
		} else if (this.equals(this.cmppwm.valDTPeriodInputChanged)) {
			this.cmppwm.txtDeadTime.setText(this.cmppwm.valDTPeriod.getInput());

			this.cmppwm.updateDTPeriod();
		} else if (this.equals(this.cmppwm.valTgraInputChanged)) {
			this.cmppwm.txtCmpRegU4A.setText(this.cmppwm.valTgra4.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpRegU4A, this.cmppwm.elblTgra4, this.cmppwm.valTgra4);
		} else if (this.equals(this.cmppwm.valTgrbInputChanged)) {
			this.cmppwm.txtTgrb.setText(this.cmppwm.valTgrb.getInput());

			cmppwm.updateIntText(this.cmppwm.txtTgrb, this.cmppwm.elblTgrb, this.cmppwm.valTgrb);
		} else if (this.equals(this.cmppwm.valTgrb4InputChanged)) {
			this.cmppwm.txtCmpRegU4B.setText(this.cmppwm.valTgrb4.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpRegU4B, this.cmppwm.elblTgrb4, this.cmppwm.valTgrb4);
		}
	}
}
