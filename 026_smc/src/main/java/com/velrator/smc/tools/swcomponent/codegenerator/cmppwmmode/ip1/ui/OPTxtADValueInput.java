/*
 * Keeps four A/D value text fields of a CmppwmComposite in step with their input items. The
 * composite holds these listeners in named fields, and inputChanged compares itself against those
 * fields to decide which text field, label and item to refresh. The event argument is never read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;

public class OPTxtADValueInput implements IItemInputListener {

	private CmppwmComposite cmppwm;

	public OPTxtADValueInput(CmppwmComposite cmpCom) {
		this.cmppwm = cmpCom;
	}

	public void inputChanged(ItemInputEvent event) {
		// The branch is chosen by comparing this object with the composite's stored listener
		// fields rather than by the event. An instance that is not stored in any of the four
		// fields does nothing.
		if (this.equals(this.cmppwm.valCycAInputChanged)) {
			// The text is set before updateIntText runs, and that call receives the same widget
			// together with its label and item.
			this.cmppwm.txtCmpADregA.setText(this.cmppwm.valCycA.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpADregA, this.cmppwm.elblCycA, this.cmppwm.valCycA);
		} else if (this.equals(this.cmppwm.valCycAbInputChanged)) {
			this.cmppwm.txtCmpADregAv.setText(this.cmppwm.valCycAb.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpADregAv, this.cmppwm.elblCycAb, this.cmppwm.valCycAb);
		} else if (this.equals(this.cmppwm.valCycBInputChanged)) {
			this.cmppwm.txtCmpADregB.setText(this.cmppwm.valCycB.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpADregB, this.cmppwm.elblCycB, this.cmppwm.valCycB);
		} else if (this.equals(this.cmppwm.valCycBbInputChanged)) {
			this.cmppwm.txtCmpADregBv.setText(this.cmppwm.valCycBb.getInput());

			cmppwm.updateIntText(this.cmppwm.txtCmpADregBv, this.cmppwm.elblCycBb, this.cmppwm.valCycBb);
		}
	}
}
