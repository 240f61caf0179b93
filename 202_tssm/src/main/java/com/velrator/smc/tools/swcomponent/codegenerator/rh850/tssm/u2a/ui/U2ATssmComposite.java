/*
 * Extends the TSSM layout for U2A: once the base UI is initialized, it disposes the channel-input
 * label and combo if the allocatable has no cictrlSetting option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.ip1.ui.TssmLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2ATssmComposite extends TssmLayout {

	public U2ATssmComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI(){
		super.initializeUI();
		
		
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optChannelInput = optionSource.getOption("cictrlSetting");
		
	    // The cictrlSetting id is the same one U2ATssm.initializeOptionSource masks and selects.
	    if (optChannelInput == null) {
	        lblChannelInputControl.dispose();
	        cmbChannelInput.dispose();
	      }
	}
}
