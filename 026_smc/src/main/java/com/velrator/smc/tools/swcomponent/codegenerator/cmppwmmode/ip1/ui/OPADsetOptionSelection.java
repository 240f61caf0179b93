package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * This class implemented the IOptionSelectionListener interface. Every IP
 * creates an OPADsetOptionSelection object, when the AD4A/AD4B, AD4N,
 * ADAVaen,ADBVaen/ AN,BN/ ADBen,ADAen and TrDat option changed,it will
 * response for refresh the UI. pay attention to that,the different of
 * IP mean differences of UI, which only need to add option name, no need
 * refresh details that are the same in fact. the object will
 * response every option's changed-action.
 * 
 */
public class OPADsetOptionSelection implements IOptionSelectionListener {
	/**
	 * CMPPWM
	 */
	private CmppwmComposite cmppwm;

	/**
	 * The constructor of IP1's ADarts option. It will be actived when
	 * the option changed.
	 * 
	 * @param cmppwmCom
	 *            the CMPPWM UI
	 */
	public OPADsetOptionSelection(CmppwmComposite cmppwmCom) {
		this.cmppwm = cmppwmCom;
	}

	/**
	 * response for option's changed-action,it will finish refreshing UI.
	 */
	public void selectionChanged(OptionSelectionEvent event) {
		// One class serves several options. This class does not override equals, so each branch is
		// an identity test against the listener fields of the composite. An instance that matches
		// no field does nothing.
		if (this.equals(cmppwm.optAD4NSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optAD4N,
					cmppwm.chkCmpAD4N);
		} else if (this.equals(cmppwm.optADANSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optADAN,
					cmppwm.chkCmpADAN);
		} else if (this.equals(cmppwm.optADBNSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optADBN,
					cmppwm.chkCmpADBN);
			// With ADBN off, ADAVa and ADBVa are both disabled. AD4AN, AD4BN and TrDat are then
			// recomputed, and enableTrDat reads the enabled states set just above.
			boolean bCmpADBNenable = cmppwm.optADBN
					.isActive(IP1UIConstants.VAL_EN);
			// refresh ADAVa,ADBVa,AD4AN, AD4BN, ,TrDat
			cmppwm.chkCmpADAVa.setEnabled(bCmpADBNenable);
			cmppwm.chkCmpADBVa.setEnabled(bCmpADBNenable);
			cmppwm.enableAD4AN();
			cmppwm.enableAD4BN();
			enableTrDat();
		} else if (this.equals(cmppwm.optADAVaSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optADAVa,
					cmppwm.chkCmpADAVa);

			cmppwm.enableAD4AN();
			enableTrDat();
		} else if (this.equals(cmppwm.optAD4skiSelectionChanged)) {
			IP1UIConstants.changeChkOptionSelection(cmppwm.optAD4ski,
					cmppwm.chkCmpAD4ski);
		} else if (this.equals(cmppwm.optADBVaSelectionChanged)){
			IP1UIConstants.changeChkOptionSelection(cmppwm.optADBVa,
					cmppwm.chkCmpADBVa);
			
			cmppwm.enableAD4BN();
			enableTrDat();
		} else if (this.equals(cmppwm.optTrDatSelectionChanged)) {
			/* optButton selection has been changed */
			IP1UIConstants.changeChkOptionSelection(cmppwm.optTrDat,
					cmppwm.chkCmpTrDat);
			// chkCmpTrDat selected means cmbCmpTrDat can be select(enabled).
			boolean bTrDat = cmppwm.chkCmpTrDat.getEnabled()
					&& cmppwm.chkCmpTrDat.getSelection();
			cmppwm.cmbCmpTrDat.setEnabled(bTrDat);
		}
	}

	/**
	 * The TrDat checkbox is enabled only if ADAVa or ADBVa is both enabled and checked. The combo
	 * then needs TrDat enabled and checked, which is why it reads the checkbox state set one line
	 * earlier.
	 */
	private void enableTrDat() {
		boolean bADAVaAble = cmppwm.chkCmpADAVa.getEnabled()
				&& cmppwm.chkCmpADAVa.getSelection();
		boolean bADBVaAble = cmppwm.chkCmpADBVa.getEnabled()
				&& cmppwm.chkCmpADBVa.getSelection();
		cmppwm.chkCmpTrDat.setEnabled(bADAVaAble || bADBVaAble);
		boolean bTrDatAble = cmppwm.chkCmpTrDat.getEnabled()
				&& cmppwm.chkCmpTrDat.getSelection();
		cmppwm.cmbCmpTrDat.setEnabled(bTrDatAble);
	}

}
