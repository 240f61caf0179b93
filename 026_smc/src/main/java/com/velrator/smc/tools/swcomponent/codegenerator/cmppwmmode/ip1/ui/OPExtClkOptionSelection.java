package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * This class implemented the IOptionSelectionListener interface. Every
 * checkbox creates an OPExtClkOptionSelection object, when the ExtNoise
 * option changed,it will response for refresh the UI. the object will
 * response every option's changed-action.
 * 
 */
public class OPExtClkOptionSelection implements IOptionSelectionListener {
	/**
	 * CMPPWM
	 */
	private CmppwmComposite cmppwm;

	/**
	 * The constructor of IP1's ExtClk selection. It will be actived
	 * when the option changed.
	 * 
	 * @param pwmCom
	 *            the CMPPWM UI
	 */
	public OPExtClkOptionSelection(CmppwmComposite pwmCom) {
		this.cmppwm = pwmCom;
	}

	/**
	 * response for option's changed-action.operation the selection of
	 * ExtNoise
	 */
	public void selectionChanged(OptionSelectionEvent event) {
		// Each branch is an identity test against the composite's listener fields, since equals is
		// not overridden here.
		if (this.equals(cmppwm.optExtNoiseASelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optExtNoiseA,
					cmppwm.chkExtNoiseA);
		} else if (this.equals(cmppwm.optExtNoiseBSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optExtNoiseB,
					cmppwm.chkExtNoiseB);
		}

		// This runs for every event, even when neither field matched, so the noise clock is
		// refreshed after either checkbox sync.
		cmppwm.enableExtNoiseClk();
	}

}
