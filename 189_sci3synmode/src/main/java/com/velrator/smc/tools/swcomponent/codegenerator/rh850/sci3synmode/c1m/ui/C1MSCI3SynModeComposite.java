/*
 * Adjusts the shared synchronous-mode settings panel for this device variant. After the base class
 * builds the panel, initializeUI looks up each callback and interrupt-priority option in the
 * allocatable's option source and disposes the controls whose option does not exist; it also
 * always removes the data length group. initDriveStrengthSettingGUI likewise lets the base build
 * the drive strength group and then drops its caution label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui.SCI3SynModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class C1MSCI3SynModeComposite extends SCI3SynModeComposite {

	public C1MSCI3SynModeComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Runs the base initializeUI first so the full panel exists, then prunes it; a null option
	 * means the option source has no such option for this allocatable.
	 */
	protected void initializeUI() {
		super.initializeUI();
		IAllocatableOptionSource optSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption transmitEnd = optSource.getOption(IP1Constants.OPT_TRANSEND);
		IOption error = optSource.getOption(IP1Constants.OPT_ERROR);
		IOption receiveEnd = optSource.getOption(IP1Constants.OPT_RECEIVEEND);
		IOption txiPriority = optSource.getOption(IP1Constants.OPT_TXIPRI);
		IOption rxiPriority = optSource.getOption(IP1Constants.OPT_RXIPRI);
		IOption eriPriority = optSource.getOption(IP1Constants.OPT_ERIPRI);
		IOption teiPriority = optSource.getOption(IP1Constants.OPT_TEIPRI);
		
		if(transmitEnd == null)
			btnTransmitEnd.dispose();
		if(error == null)
			btnError.dispose();
		if(receiveEnd == null)
			btnReceiveEnd.dispose();
		// Each priority option owns a combo and a caption label, and both are disposed so no
		// orphan caption stays on the panel.
		if(txiPriority == null){
			comboTxiPriority.dispose();
			lblTransmitDataEmpty.dispose();
		}
		if(rxiPriority == null){
			comboRxiPriority.dispose();
			lblRecevieDataFull.dispose();
		}
		if(eriPriority == null){
			comboEriPriority.dispose();
			lblRecevieErroreri.dispose();
		}
		if(teiPriority == null){
			comboTeiPriority.dispose();
			lblTransmitEndtei.dispose();
		}
		
		grpDataLengthSetting.dispose();
	}
	@Override
	protected void initDriveStrengthSettingGUI() {
		super.initDriveStrengthSettingGUI();
		// The null check covers the case where the base did not create the caution label.
		if(lblDriveStrengthCaution != null)
			lblDriveStrengthCaution.dispose();
	}
}
