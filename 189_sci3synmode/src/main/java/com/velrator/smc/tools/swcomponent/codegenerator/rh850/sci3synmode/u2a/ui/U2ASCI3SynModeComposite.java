/*
 * Adapts the parent serial-synchronous-mode settings panel by removing interrupt controls the
 * current allocatable has no option for. Initialization first runs the parent setup, then looks up
 * seven options by key and disposes the matching widgets for each key that returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.ui.SCI3SynModeComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2ASCI3SynModeComposite extends SCI3SynModeComposite {
	
	public U2ASCI3SynModeComposite(Composite parent, int style) {
		super(parent, style);
	}
	/**
	 * Overrides the method defined in Parent class, do disposed the control of interrupt whose option is not available.
	 */
	@Override
	protected void initializeUI() {
		// Runs before any lookup so the inherited controls are in place; the rest of this method
		// only takes widgets away.
		super.initializeUI();
		IAllocatableOptionSource optSource = getAllocatable().getAdapter (IAllocatableOptionSource.class);
		IOption transEnd = optSource.getOption ("TransEnd");
		IOption recvError = optSource.getOption ("RecvError");
		IOption recvEnd = optSource.getOption ("RecvEnd");

		IOption txiPriority= optSource.getOption ("TXIPriority");
		IOption rxiPriority= optSource.getOption ("RXIPriority");
		IOption eriPriority= optSource.getOption ("ERIPriority");
		IOption teiPriority= optSource.getOption ("TEIPriority");	
		

		if (transEnd == null) {
			btnTransmitEnd.dispose();
		}
		if (recvError == null) {
			btnError.dispose();
		}
		if (recvEnd == null) {
			btnReceiveEnd.dispose();	
		}
		// Each priority option governs two widgets, a combo box and its label, so both are
		// disposed together and no orphan label is left.
		if(txiPriority==null){
			comboTxiPriority.dispose();
			lblTransmitDataEmpty.dispose();
		}
		if(rxiPriority==null){
			comboRxiPriority.dispose();
			lblRecevieDataFull.dispose();
		}
		if(eriPriority==null){
			comboEriPriority.dispose();
			lblRecevieErroreri.dispose();
		}
		if(teiPriority==null){
			comboTeiPriority.dispose();
			lblTransmitEndtei.dispose();
		}
	}
}
