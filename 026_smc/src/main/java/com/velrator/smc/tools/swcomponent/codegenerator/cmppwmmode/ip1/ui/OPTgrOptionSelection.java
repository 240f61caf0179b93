package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Listener for the unit and dead-time unit options. Each change syncs the combo first and then
 * recomputes the count range.
 */
public class OPTgrOptionSelection implements IOptionSelectionListener {

	/**
	 * CMPPWM
	 */
	private CmppwmComposite cmppwm;

	/**
	 * The constructor of IP1's Tgr selection. It will be actived when
	 * the option changed.
	 * 
	 * @param cmpCom
	 *            the CMPPWM UI
	 */
	public OPTgrOptionSelection(CmppwmComposite cmpCom) {
		this.cmppwm = cmpCom;
	}

	/**
	 * response for option's changed-action.
	 */
	public void selectionChanged(OptionSelectionEvent event) {
		if (this.equals(cmppwm.optUnitSelectionChanged)) {
			IP1UIConstants.changeCmbOptionSelection(cmppwm.optUnit,
					cmppwm.cmbUnit);
			cmppwm.setCntRange();
		} else {
			// Every event not from optUnitSelectionChanged lands here, so this listener must be
			// registered only on the unit and DT-unit options.
			IP1UIConstants.changeCmbOptionSelection(cmppwm.optDTUnit,
					cmppwm.cmbScale1);
			cmppwm.setDTCntRange();
		}
	}

}
