package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * This class implemented the IOptionSelectionListener interface. Every
 * checkbox creates an OPIntOptionSelection object, when the Prio/TgiA/TgiB/TgiA4/TgiB4/TgiV4
 * option changed,it will response for refresh the UI. pay attention to
 * that,the different of IP mean differences of UI, which only need to add
 * option name,no need refresh details that are the same in fact.
 * the object will response every option's changed-action.
 * 
 */
public class OPIntOptionSelection implements IOptionSelectionListener {
	/**
	 * CMPPWM
	 */
	private CmppwmComposite cmppwm;

	/**
	 * The constructor of IP1's Int selection. It will be actived when
	 * the option changed.
	 * 
	 * @param cmppwmCom
	 *            the CMPPWM UI
	 */
	public OPIntOptionSelection(CmppwmComposite cmppwmCom) {
		this.cmppwm = cmppwmCom;
	}

	/**
	 * response for option's changed-action, it will finish refreshing
	 * Int option's selection.
	 * Priority,PrioA,PrioB,PrioA4,PrioB4,PrioV4,.............
	 */
	public void selectionChanged(OptionSelectionEvent event) {

		// Each branch is an identity test against the composite's listener fields. An instance
		// that matches none of them does nothing.
		if (this.equals(cmppwm.optTgiaSelectionChanged)) {
			// refresh AD4A, AD4B, DtrfTmSetting when modified tgia
			IP1UIConstants.changeChkOptionSelection(cmppwm.optTgia,
					cmppwm.chkCmpIntA3);
			// Priority
			cmppwm.enablePrioA();
			// refresh AD4A/AD4B enable
			cmppwm.enableAD4AN();
			cmppwm.enableAD4BN();

			cmppwm.enableDtrfTm();
		} else if (this.equals(cmppwm.optTgibSelectionChanged)) {
			// Only TGIA and TGIV4 changes trigger the AD4A/AD4B and DtrfTm refresh. TGIB, TGIA4
			// and TGIB4 refresh only their own checkbox and priority.
			IP1UIConstants.changeChkOptionSelection(
					cmppwm.optTgib, cmppwm.chkCmpIntB3);
			// PrioB
			cmppwm.enablePrioB();
		} else if (this.equals(cmppwm.optTgia4SelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optTgia4,
					cmppwm.chkCmpIntA4);
			// Priority
			cmppwm.enablePrioA4();
		} else if (this.equals(cmppwm.optTgib4SelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optTgib4,
					cmppwm.chkCmpIntB4);
			// Priority
			cmppwm.enablePrioB4();
		} else if (this.equals(cmppwm.optTgiv4SelectionChanged)) {
			// refresh AD4A, AD4B, DtrfTmSetting when modified tgiv4
			IP1UIConstants.changeChkOptionSelection(cmppwm.optTgiv4,
					cmppwm.chkCmpIntV4);
			// Priority
			cmppwm.enablePrioV4();
			// refresh AD4A/AD4B enable
			cmppwm.enableAD4AN();
			cmppwm.enableAD4BN();

			cmppwm.enableDtrfTm();
		}

	}

}
