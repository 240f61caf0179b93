/*
 * Syncs one of seven interrupt checkboxes (Tgia to Tgif, plus Tciv) with its option, then
 * re-evaluates the matching priority control. The pair is chosen by comparing this listener with
 * the composite's stored listener fields by reference. An instance that matches none of them does
 * nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class OPIntOptionSelection implements IOptionSelectionListener {
	private NMComposite nm;
	public OPIntOptionSelection(NMComposite nmCom) {
		nm = nmCom;
	}

	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// Each branch updates the checkbox first, so the enablePrio call that follows reads the
		// new state.
		if (this.equals(nm.optTgiaSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgia, nm.chkTgia);
			
			nm.enablePrioA();
		} else if (this.equals(nm.optTgibSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgib, nm.chkTgib);
			nm.enablePrioB();
			
		} else if (this.equals(nm.optTgicSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgic, nm.chkTgic);

			nm.enablePrioC();
		} else if (this.equals(nm.optTgidSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgid, nm.chkTgid);
			nm.enablePrioD();
			
		} else if (this.equals(nm.optTgieSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgie, nm.chkTgie);
			nm.enablePrioE();
			
		} else if (this.equals(nm.optTgifSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTgif, nm.chkTgif);
			
			nm.enablePrioF();
		}
		else if (this.equals(nm.optTcivSelectionChanged)) {
			UIConstants.changeChkOptionSelection(nm.optTciv, nm.chkTciv);
			
			nm.enablePrioV();
		}
	}
}
