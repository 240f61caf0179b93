/*
 * Builds the inherited TGPS settings UI, then checks the allocatable's option source for the
 * "cictrlSetting" option and, if it is missing, disposes the channel input label and combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1.ui.TgpsLayout;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class U2ATgpsComposite extends TgpsLayout {

	public U2ATgpsComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		// The inherited setup runs first, so the option lookup and any disposal act on the UI it
		// has already built.
		super.initializeUI();
		
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optChannelInput = optionSource.getOption("cictrlSetting");
		
		// Remove the channel input control when the device has no such option
		if ( optChannelInput == null)
		{
			lblChannelInputControl.dispose();
			cmbChannelInput.dispose();
		}
		
	}

}
