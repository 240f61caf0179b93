/*
 * Keeps one SWT checkbox in step with one option: each selection change passes the option and the
 * checkbox given at construction to UIConstants.changeChkOptionSelection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;

public class OPChkOptionSelection implements IOptionSelectionListener{

	private IOption option;
	private Button checkbox;
	
	public OPChkOptionSelection(IOption opt, Button chk){
		option = opt;
		checkbox = chk;
	}
	
	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		UIConstants.changeChkOptionSelection(option, checkbox);
	}

}
