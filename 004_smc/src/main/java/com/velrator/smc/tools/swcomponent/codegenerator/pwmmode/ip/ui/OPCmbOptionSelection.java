/*
 * Keeps one SWT combo in step with one option: each selection change passes the option and the
 * combo given at construction to UIConstants.changeCmbOptionSelection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

public class OPCmbOptionSelection implements IOptionSelectionListener{

	private IOption option;
	private Combo combo;
	
	public OPCmbOptionSelection(IOption opt, Combo cmb){
		option = opt;
		combo = cmb;
	}
	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		UIConstants.changeCmbOptionSelection(option, combo);
	}

}
